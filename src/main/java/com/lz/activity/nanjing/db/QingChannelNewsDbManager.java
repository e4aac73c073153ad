/*
 * Writes channel news items and reads one channel's items back inside a map. save inserts every
 * non-null item without looking for an existing row. loadNewsMap queries at most 25 items for a
 * channel, sorted by SortOrder, and stores them under the key "newChannelNewsSet".
 */
package com.lz.activity.nanjing.db;

import de.greenrobot.dao.query.WhereCondition;

import android.content.Context;

import com.lz.activity.nanjing.ApplicationQinghai;
import com.lz.activity.nanjing.db.bean.QingChannelNews;
import com.lz.activity.nanjing.db.dao.DaoSession;
import com.lz.activity.nanjing.db.dao.QingChannelNewsDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class QingChannelNewsDbManager {

    private static Context appContext;
    private static QingChannelNewsDbManager instance;

    private DaoSession daoSession;
    private QingChannelNewsDao qingChannelNewsDao;

    /**
     * The first call needs a non-null context; later calls return the same instance.
     */
    public static synchronized QingChannelNewsDbManager getInstance(Context context) {
        if (instance == null) {
            synchronized (QingChannelNewsDbManager.class) {
                if (instance == null) {
                    instance = new QingChannelNewsDbManager();
                    if (appContext == null) {
                        appContext = context.getApplicationContext();
                    }
                    instance.daoSession = ApplicationQinghai.getDaoSession(appContext);
                    instance.qingChannelNewsDao = instance.daoSession.getQingChannelNewsDao();
                }
            }
        }
        return instance;
    }

    /**
     * There is no existence check, so every non-null item is passed to insert. A null item returns -1.
     */
    public long save(QingChannelNews qingChannelNews) {
        long _insert = -1;
        if (qingChannelNews == null) {
            return _insert;
        }
        // insert's row id is handed straight back, so saving the same item twice adds two rows.
        _insert = qingChannelNewsDao.insert(qingChannelNews);
        return _insert;
    }

    /**
     * 加载频道新闻，出错时返回null
     * @param channelId
     * @return Map
     */
    public Map loadNewsMap(Long channelId) {
        // A failure in the query or in the ArrayList cast prints the trace and returns null rather
        // than a partial map, so callers must check for null.
        Map map;
        try {
            map = new HashMap();
            // The cast expects list() to give an ArrayList; a different List type would raise
            // ClassCastException, which the catch below turns into a null result.
            ArrayList<QingChannelNews> newChannelNewsSet = (ArrayList<QingChannelNews>) qingChannelNewsDao
                    .queryBuilder()
                    .where(QingChannelNewsDao.Properties.ChannelId
                                    .eq(channelId),
                            new WhereCondition[0])
                    .limit(25)
                    .orderAsc(QingChannelNewsDao.Properties.SortOrder)
                    .list();
            // Callers read the list back through this exact key, so the string has to match on
            // both sides.
            map.put("newChannelNewsSet", newChannelNewsSet);
            boolean showNewsPic = false;
            if (showNewsPic) {
                map.put("newChannelNewsSet_Top", null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            map = null;
        }
        return map;
    }
}
