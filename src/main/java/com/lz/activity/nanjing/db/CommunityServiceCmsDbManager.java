/*
 * Keeps community service items in a greenDAO table behind a singleton. save uses findExisting,
 * which matches on code and type, to decide between two paths. On a match it overwrites the stored
 * row and carries over its primary key; with no match it adds the item with insertOrReplace. The
 * three list queries share one filter — type, social area and Status equal to 1 — and one Title
 * sort. They differ only in the title bound and the row cap.
 */
package com.lz.activity.nanjing.db;

import android.content.Context;

import com.lz.activity.nanjing.ApplicationQinghai;
import com.lz.activity.nanjing.db.bean.CommunityServiceCms;
import com.lz.activity.nanjing.db.dao.CommunityServiceCmsDao;
import com.lz.activity.nanjing.db.dao.DaoSession;

import java.util.List;

public class CommunityServiceCmsDbManager {

    private static Context appContext;
    private static CommunityServiceCmsDbManager instance;

    private DaoSession daoSession;
    private CommunityServiceCmsDao communityServiceCmsDao;

    /**
     * The first call needs a non-null context; after that the same instance comes back whatever is
     * passed.
     */
    public static synchronized CommunityServiceCmsDbManager getInstance(Context context) {
        if (instance == null) {
            synchronized (CommunityServiceCmsDbManager.class) {
                if (instance == null) {
                    instance = new CommunityServiceCmsDbManager();
                    if (appContext == null) {
                        appContext = context.getApplicationContext();
                    }
                    instance.daoSession = ApplicationQinghai.getDaoSession(appContext);
                    instance.communityServiceCmsDao = instance.daoSession.getCommunityServiceCmsDao();
                }
            }
        }
        return instance;
    }

    /**
     * Description:保存并反回ID
     * @param communityServiceCms
     * @return long
     */
    public synchronized long save(CommunityServiceCms communityServiceCms) {
        long _insert = -1;
        if (communityServiceCms == null || communityServiceCmsDao == null) {
            return _insert;
        }
        // A match on code and type lends its id to the incoming object, which goes to update and
        // returns 0. New items return the value from insertOrReplace.
        CommunityServiceCms existing = findExisting(communityServiceCms);
        if (existing != null) {
            // update works by primary key, so taking the stored id makes it overwrite the matched
            // row instead of a row chosen by the incoming object's own id.
            communityServiceCms.setId(existing.getId());//更新主键
            communityServiceCmsDao.update(communityServiceCms);
            _insert = 0;
        }
        else {
            // Reached only when no row shares code and type; the return value is the row id from
            // insertOrReplace.
            _insert = communityServiceCmsDao.insertOrReplace(communityServiceCms);
        }
        return _insert;
    }

    /**
     * 根据关键字类型分页资料获取服务信息
     */
    public List<CommunityServiceCms> loadPageByFilter(String filter,
                                                      int limit,
                                                      String social_area,
                                                      String type) {
        // All four conditions are ANDed. With limit 10, at most ten rows come back, in title
        // order, each with a title that sorts before filter.
        return communityServiceCmsDao
                .queryBuilder()
                .where(CommunityServiceCmsDao.Properties.Type.eq(type),
                        CommunityServiceCmsDao.Properties.SocialArea.eq(social_area),
                        CommunityServiceCmsDao.Properties.Status.eq(Integer.valueOf(1)),
                        CommunityServiceCmsDao.Properties.Title.lt(filter))
                .orderAsc(CommunityServiceCmsDao.Properties.Title)
                .limit(limit)
                .list();
    }

    /**
     * 根据小区域ID类型获取20条服物业服务信息
     */
    public List<CommunityServiceCms> loadRecent(String social_area, String type) {
        // Uses a fixed cap of 20 rows and no keyword bound, so it returns the first 20 matching
        // items in title order.
        return communityServiceCmsDao.queryBuilder()
                .where(CommunityServiceCmsDao.Properties.Type.eq(type),
                        CommunityServiceCmsDao.Properties.SocialArea.eq(social_area),
                        CommunityServiceCmsDao.Properties.Status.eq(Integer.valueOf(1)))
                .orderAsc(CommunityServiceCmsDao.Properties.Title).limit(20)
                .list();
    }

    /**
     * Returns the first row with the same code and type, or null when there is none; save relies
     * on this to choose between update and insert.
     */
    public CommunityServiceCms findExisting(CommunityServiceCms communityServiceCms) {
        List<CommunityServiceCms> results = communityServiceCmsDao.queryBuilder()
                .where(CommunityServiceCmsDao.Properties.Code.eq(communityServiceCms.getCode()),
                        CommunityServiceCmsDao.Properties.Type.eq(communityServiceCms.getType()))
                .list();
        if (results == null || results.size() == 0) {
            return null;
        }
        else {
            return results.get(0);
        }
    }

    /**
     * 根据关键字类型分页资料获取服务信息
     */
    public List<CommunityServiceCms> loadPageByCategory(String keyWords,
                                                        int limit,
                                                        String social_area,
                                                        String type) {
        // Same filters as loadPageByFilter, with the keyword condition using gt instead of lt.
        return communityServiceCmsDao
                .queryBuilder()
                .where(CommunityServiceCmsDao.Properties.Type.eq(type),
                        CommunityServiceCmsDao.Properties.SocialArea.eq(social_area),
                        CommunityServiceCmsDao.Properties.Status.eq(Integer.valueOf(1)),
                        CommunityServiceCmsDao.Properties.Title.gt(keyWords))
                .orderAsc(CommunityServiceCmsDao.Properties.Title).limit(limit).build()
                .list();
    }
}
