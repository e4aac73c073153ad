package com.lz.activity.nanjing.db;

import de.greenrobot.dao.query.WhereCondition;

import android.content.Context;

import com.lz.activity.nanjing.ApplicationQinghai;
import com.lz.activity.nanjing.db.bean.QingHaiFavourite;
import com.lz.activity.nanjing.db.dao.DaoSession;
import com.lz.activity.nanjing.db.dao.QingHaiFavouriteDao;

import java.util.List;

public class QingHaiFavouriteDbManager {

    /**
     * Only the first caller's context is kept, reduced to the application context.
     */
    private static Context appContext;
    private static QingHaiFavouriteDbManager instance;

    private DaoSession daoSession;
    private QingHaiFavouriteDao qingHaiFavouriteDao;

    /**
     * Returns the one shared manager, built under the class lock on first use.
     */
    public static synchronized QingHaiFavouriteDbManager getInstance(Context context) {
        if (instance == null) {
            synchronized (QingHaiFavouriteDbManager.class) {
                if (instance == null) {
                    instance = new QingHaiFavouriteDbManager();
                    if (appContext == null) {
                        appContext = context.getApplicationContext();
                    }
                    instance.daoSession = ApplicationQinghai.getDaoSession(appContext);
                    instance.qingHaiFavouriteDao = instance.daoSession.getQingHaiFavouriteDao();
                }
            }
        }
        return instance;
    }

    /**
     * 保存数据
     * @param qingHaiFavourite
     */
    public long save(QingHaiFavourite qingHaiFavourite) {
        // -1 means the favourite or the dao was null. Otherwise 0 is returned when exists() is
        // true, after the stored row with that ResourceId is updated, and the value from insert when
        // it is not.
        long _insert = -1;
        if (qingHaiFavourite == null || qingHaiFavouriteDao == null) {
            return _insert;
        }
        if (exists(qingHaiFavourite)) {
            qingHaiFavourite.setId(qingHaiFavouriteDao.queryBuilder().where(QingHaiFavouriteDao.Properties.ResourceId
                    .eq(qingHaiFavourite.getResourceId()), new WhereCondition[0]).list().get(0).getId());
            qingHaiFavouriteDao.update(qingHaiFavourite);
            _insert = 0;
        }
        else {
            _insert = qingHaiFavouriteDao.insert(qingHaiFavourite);
        }
        return _insert;
    }

    /**
     * Description:加载所有
     * @return List<QingHaiFavourite>
     */
    public List<QingHaiFavourite> loadAll() {
        // All favourites, ordered by SaveTime.
        return qingHaiFavouriteDao
                .queryBuilder()
                .orderAsc(QingHaiFavouriteDao.Properties.SaveTime)
                .build()
                .list();
    }

    /**
     * Description:根据我的收藏ID删除该条
     * @param id
     */
    public void deleteById(Long id) {
        // The id is passed straight to deleteByKey, with no null check.
        qingHaiFavouriteDao.deleteByKey(id);
    }

    public boolean exists(QingHaiFavourite qingHaiFavourite) {
        // Existing means the same ResourceId. Any number of matches counts.
        List<QingHaiFavourite> results = qingHaiFavouriteDao
                .queryBuilder()
                .where(QingHaiFavouriteDao.Properties.ResourceId.eq(qingHaiFavourite.getResourceId()),
                        new WhereCondition[0])
                .list();
        return results.size() == 0 ? false : true;
    }

    /**
     * 通过具体ID查找该条资源
     * @param qingHaiFavourite
     * @return QingHaiFavourite
     */
    public QingHaiFavourite findByConcreteId(QingHaiFavourite qingHaiFavourite) {
        // concreteId is a primitive long, so only digits are appended to the raw SQL below. The
        // column name CONCRETE_ID must match the table.
        long concreteId = qingHaiFavourite.getConcreteId();
        List<QingHaiFavourite> results = qingHaiFavouriteDao
                .queryBuilder()
                .where(new WhereCondition.StringCondition("CONCRETE_ID=" + concreteId), new WhereCondition[0])
                .build().list();
        // Returns the first match, or null when there is none.
        return results == null || results.size() == 0 ? null : results.get(0);

    }
}
