/*
 * Stores HotConsensus records in a greenDAO table through a singleton. save finds a stored row by
 * code alone and reuses its id for update; otherwise it inserts. Reads return every row in title
 * order, rows ordered by ViewCount with a cap, or rows bounded by a keyword.
 */
package com.lz.activity.nanjing.db;

import android.content.Context;

import com.lz.activity.nanjing.ApplicationQinghai;
import com.lz.activity.nanjing.db.bean.HotConsensus;
import com.lz.activity.nanjing.db.dao.DaoSession;
import com.lz.activity.nanjing.db.dao.HotConsensusDao;

import java.util.List;

public class HotConsensusDbManager {

    private static Context appContext;
    private static HotConsensusDbManager instance;

    private DaoSession daoSession;
    private HotConsensusDao hotConsensusDao;

    public static synchronized HotConsensusDbManager getInstance(Context context) {
        if (instance == null) {
            synchronized (HotConsensusDbManager.class) {
                if (instance == null) {
                    instance = new HotConsensusDbManager();
                    // Sets appContext on every first construction, so the context of the first
                    // getInstance call decides the session.
                    appContext = context.getApplicationContext();
                    instance.daoSession = ApplicationQinghai.getDaoSession(appContext);
                    instance.hotConsensusDao = instance.daoSession.getHotConsensusDao();
                }
            }
        }
        return instance;
    }

    /**
     * Description:保存
     * @param hotConsensus
     */
    public long save(HotConsensus hotConsensus) {
        long _insert = -1;
        if (hotConsensus == null || hotConsensusDao == null) {
            return _insert;
        }
        // Matches by code only. A match lends its id to the incoming object, which goes to update and
        // returns 0.
        HotConsensus existing = findByCode(hotConsensus.getCode());
        if (existing != null) {
            // update works by primary key, so copying the stored id makes it overwrite the row
            // that has the same code.
            hotConsensus.setId(existing.getId());//更新主键
            hotConsensusDao.update(hotConsensus);
            _insert = 0;
        }
        else {
            _insert = hotConsensusDao.insert(hotConsensus);
        }
        return _insert;
    }

    /**
     * Returns the first row with this code, or null when there is none; save uses it to choose
     * between update and insert.
     */
    public HotConsensus findByCode(String code) {
        List<HotConsensus> results = hotConsensusDao.queryBuilder()
                .where(HotConsensusDao.Properties.Code.eq(code))
                .list();
        if (results == null || results.size() == 0) {
            return null;
        }
        else {
            return results.get(0);
        }
    }

    /**
     * Description:加载所有
     * @return List<HotConsensus>
     */
    public List<HotConsensus> loadAll() {
        return hotConsensusDao.queryBuilder()
                .orderAsc(HotConsensusDao.Properties.Title).build().list();
    }

    /**
     * Description:加载浏览次数排行
     * @return List<HotConsensus>
     */
    public List<HotConsensus> loadTop(int limit) {
        // orderAsc puts the smallest ViewCount first. Counts 5, 40 and 12 with limit 2 give 5,
        // then 12.
        return hotConsensusDao.queryBuilder().orderAsc(
                HotConsensusDao.Properties.ViewCount).limit(limit).list();
    }

    /**
     * Description:关键字查询
     * @return List<HotConsensus>
     */
    public List<HotConsensus> loadByKeyword(String keyword, int limit) {
        // ViewCount is compared with the keyword string using lt, and the results are then sorted
        // by title and capped at limit.
        return hotConsensusDao.queryBuilder()
                .where(HotConsensusDao.Properties.ViewCount.lt(keyword))
                .orderAsc(HotConsensusDao.Properties.Title).limit(limit).list();
    }

    /**
     * Description:根据文件名称查询
     */
    public List<HotConsensus> loadByTitle(String keyword, int limit) {
        // Keeps titles that sort after keyword: "b" keeps "c" but not "a".
        return hotConsensusDao.queryBuilder()
                .where(HotConsensusDao.Properties.Title.gt(keyword))
                .orderAsc(HotConsensusDao.Properties.Title).limit(limit).list();
    }

}
