/*
 * Stores and queries community notices through a singleton that wraps CommunityNoticeDao. save
 * looks up an existing row by code plus type with findExisting. If one is found, its primary key
 * is reused so that update overwrites that row; otherwise insertOrReplace adds the notice. The
 * read methods return a notice by id, a type's notices, or notices bounded by a title keyword,
 * with the lists sorted by Title and capped by limit. save is synchronized on the instance, so two
 * threads calling it cannot both miss the lookup and insert the same notice twice.
 */
package com.lz.activity.nanjing.db;

import de.greenrobot.dao.query.WhereCondition;

import android.content.Context;

import com.renbevel.library.core.util.StringUtils;
import com.lz.activity.nanjing.ApplicationQinghai;
import com.lz.activity.nanjing.db.bean.CommunityNotice;
import com.lz.activity.nanjing.db.dao.CommunityNoticeDao;
import com.lz.activity.nanjing.db.dao.DaoSession;

import java.util.List;

public class CommunityNoticeDbManager {

    private static Context appContext;
    private static CommunityNoticeDbManager instance;

    private DaoSession daoSession;
    private CommunityNoticeDao communityNoticeDao;

    /**
     * The first call needs a non-null context. Later calls return the same instance and ignore
     * their argument.
     */
    public static synchronized CommunityNoticeDbManager getInstance(Context context) {
        if (instance == null) {
            synchronized (CommunityNoticeDbManager.class) {
                if (instance == null) {
                    instance = new CommunityNoticeDbManager();
                    if (appContext == null) {
                        appContext = context.getApplicationContext();
                    }
                    instance.daoSession = ApplicationQinghai.getDaoSession(appContext);
                    instance.communityNoticeDao = instance.daoSession.getCommunityNoticeDao();
                }
            }
        }
        return instance;
    }

    /**
     * Description:保存并反回ID
     * @param communityNotice
     * @return long
     */
    public synchronized long save(CommunityNotice communityNotice) {
        long _insert = -1;
        if (communityNotice == null || communityNoticeDao == null) {
            return _insert;
        }
        // Existing means the same code and type. If one exists, the incoming object takes the
        // stored row's id before going to update, and 0 is returned. New notices return the value from
        // insertOrReplace, not insert.
        CommunityNotice existing = findExisting(communityNotice);
        if (existing != null) {
            // update finds the row by primary key, so copying the stored id makes it overwrite the
            // matched row rather than whatever id the incoming object carries.
            communityNotice.setId(existing.getId());//更新主键
            communityNoticeDao.update(communityNotice);
            _insert = 0;
        }
        else {
            // With no match on code and type, insertOrReplace writes the row. If the object's own
            // id already belongs to a stored row, that row is replaced rather than duplicated.
            _insert = communityNoticeDao.insertOrReplace(communityNotice);
        }
        return _insert;
    }

    /**
     * 通过主键id获取该物管通知
     * @return CommunityNotice
     */
    public CommunityNotice findById(Long id) {
        // The empty WhereCondition array only fills the varargs slot of where. The first match is
        // returned, or null when there is none.
        List<CommunityNotice> results = communityNoticeDao.queryBuilder()
                .where(CommunityNoticeDao.Properties.Id.eq(id), new WhereCondition[0])
                .list();
        if (results == null || results.size() == 0) {
            return null;
        }
        else {
            return results.get(0);
        }
    }

    /**
     * 根据类型加载资源
     * @return List<CommunityNotice>
     */
    public List<CommunityNotice> loadByType(int limit, String type) {
        // Unlike loadPageByFilter, an empty type gets no special case here and is compared
        // literally.
        return communityNoticeDao
                .queryBuilder()
                .where(CommunityNoticeDao.Properties.Type.eq(type), new WhereCondition[0])
                .orderAsc(CommunityNoticeDao.Properties.Title)
                .limit(limit)
                .list();
    }

    /**
     * 根据关键字和类型从数据库中分页查询
     * @return List<CommunityNotice>
     */
    public List<CommunityNotice> loadPageByFilter(String keyword,
                                                  int limit,
                                                  String type) {
        // An empty type drops the Type condition; both branches order by Title with limit applied.
        // 类型为全部的话直接查询
        if (StringUtils.isEmpty(type)) {
            // Title lt keyword keeps titles that sort before the keyword. With keyword "m",
            // "apple" is returned and "zebra" is not.
            return communityNoticeDao.queryBuilder().where(
                    CommunityNoticeDao.Properties.Title.lt(keyword), new WhereCondition[0])
                    .orderAsc(CommunityNoticeDao.Properties.Title).limit(limit).list();
        }
        else {
            // 带入类型查询
            return communityNoticeDao.queryBuilder().where(
                    CommunityNoticeDao.Properties.Type.eq(type),
                    CommunityNoticeDao.Properties.Title.lt(keyword))
                    .orderAsc(CommunityNoticeDao.Properties.Title).limit(limit).list();
        }
    }

    /**
     * 根据关键字和类型从数据库中分页查询
     * @return List<CommunityNotice>
     */
    public List<CommunityNotice> loadPageBySearch(String keyword,
                                                  int limit,
                                                  String type) {
        // Same as loadPageByFilter, except the Title condition uses gt instead of lt.
        // 类型为全部的话直接查询
        if (StringUtils.isEmpty(type)) {
            return communityNoticeDao.queryBuilder().where(
                    CommunityNoticeDao.Properties.Title.gt(keyword), new WhereCondition[0])
                    .orderAsc(CommunityNoticeDao.Properties.Title).limit(limit).list();
        }
        else {
            // 带入类型查询
            return communityNoticeDao.queryBuilder().where(
                    CommunityNoticeDao.Properties.Type.eq(type),
                    CommunityNoticeDao.Properties.Title.gt(keyword))
                    .orderAsc(CommunityNoticeDao.Properties.Title).limit(limit).list();
        }
    }

    /**
     * 根据code和类型查找已存在的记录
     * @return CommunityNotice
     */
    public CommunityNotice findExisting(CommunityNotice communityNotice) {
        // Both code and type must match, so the same code under another type counts as a different
        // notice. If duplicates exist, the first row the query yields is used.
        List<CommunityNotice> results = communityNoticeDao.queryBuilder()
                .where(CommunityNoticeDao.Properties.Code.eq(communityNotice.getCode()),
                        CommunityNoticeDao.Properties.Type.eq(communityNotice.getType()))
                .list();
        if (results == null || results.size() == 0) {
            return null;
        }
        else {
            return results.get(0);
        }
    }
}
