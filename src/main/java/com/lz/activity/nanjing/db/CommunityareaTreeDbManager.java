/*
 * Manages a tree of community areas stored as rows with a code, a parent id and a checked flag.
 * save identifies nodes by code, and on a match it keeps the stored id and checked flag, so saving
 * a node again does not change its checked value. toggleChecked flips that flag, and loadChecked
 * and loadCheckedIds read the checked nodes back. loadByParent returns one level of the tree at a
 * time, starting from a parent id.
 */
package com.lz.activity.nanjing.db;

import de.greenrobot.dao.query.WhereCondition;

import android.content.Context;

import com.renbevel.library.core.util.LogUtil;
import com.renbevel.library.core.util.StringUtils;
import com.lz.activity.nanjing.ApplicationQinghai;
import com.lz.activity.nanjing.db.bean.CommunityareaTree;
import com.lz.activity.nanjing.db.dao.CommunityareaTreeDao;
import com.lz.activity.nanjing.db.dao.DaoSession;

import java.util.List;

public class CommunityareaTreeDbManager {

    private static Context appContext;
    private static CommunityareaTreeDbManager instance;

    private DaoSession daoSession;
    private CommunityareaTreeDao communityareaTreeDao;

    public static synchronized CommunityareaTreeDbManager getInstance(Context context) {
        if (instance == null) {
            synchronized (CommunityareaTreeDbManager.class) {
                if (instance == null) {
                    instance = new CommunityareaTreeDbManager();
                    if (appContext == null) appContext = context.getApplicationContext();
                    instance.daoSession = ApplicationQinghai.getDaoSession(appContext);
                    instance.communityareaTreeDao = instance.daoSession.getCommunityareaTreeDao();
                }
            }
        }
        return instance;
    }

    /**
     * 保存数据，已存在时更新已有的记录
     * @param communityareaTree
     */
    public synchronized long save(CommunityareaTree communityareaTree) {
        long _insert = -1;
        if (communityareaTree == null || communityareaTreeDao == null) {
            return _insert;
        }
        // The lookup is by code only. When a match exists, the incoming node takes the stored
        // row's id and checked flag before going to update, and 0 is returned.
        CommunityareaTree existing = findByIdentity(communityareaTree);
        if (existing != null) {
            communityareaTree.setId(existing.getId());
            // Without this copy, the incoming object's flag would overwrite a value set earlier
            // through toggleChecked.
            communityareaTree.setChecked(existing.getChecked());
            communityareaTreeDao.update(communityareaTree);
            _insert = 0;
        }
        else {
            _insert = communityareaTreeDao.insert(communityareaTree);
        }
        return _insert;
    }

    /**
     * 通过code(唯一标识)查找是否存在该节点
     * @return CommunityareaTree
     */
    public CommunityareaTree findByIdentity(CommunityareaTree communityareaTree) {
        // Code serves as the node's identity; if several rows share a code, the first one returned
        // is used.
        List<CommunityareaTree> results = communityareaTreeDao.queryBuilder()
                .where(CommunityareaTreeDao.Properties.Code.eq(communityareaTree.getCode()), new WhereCondition[0])
                .list();
        return results == null || results.size() == 0 ? null : results.get(0);
    }

    /**
     * 根据父节点获取区域信息，父节点为空时加载父节点列为1的区域
     * @param :父节点 ID
     * @return List<CommunityareaTree>
     */
    public List<CommunityareaTree> loadByParent(String pid, String deepth) {
        // Returns null, not an empty list, when the dao was never set.
        if (communityareaTreeDao == null) return null;
        if (StringUtils.isEmpty(pid)) {// 全部
            // For an empty pid, a raw condition selects rows whose Pid column equals 1, sorted by
            // Id. The column name comes from the dao property, so it follows the schema.
            return communityareaTreeDao.queryBuilder().where(new WhereCondition.StringCondition(
                    CommunityareaTreeDao.Properties.Pid.columnName + " = 1"), new WhereCondition[0])
                    .orderAsc(CommunityareaTreeDao.Properties.Id).list();
        }
        else {
            // Otherwise it returns the direct children of pid, sorted by Code.
            return communityareaTreeDao.queryBuilder()
                    .where(CommunityareaTreeDao.Properties.Pid.eq(pid), new WhereCondition[0]).orderAsc(
                            CommunityareaTreeDao.Properties.Code).list();
        }
    }

    /**
     * Has no body, so calling it has no effect.
     */
    public void init() {}

    /**
     * 得到所有组织结构树
     * @return List<CommunityareaTree>
     */
    public List<CommunityareaTree> loadAll() {
        if (communityareaTreeDao == null) return null;
        return communityareaTreeDao.queryBuilder().orderAsc(CommunityareaTreeDao.Properties.Id)
                .build().list();
    }

    /**
     * 取反勾选状态
     */
    public void toggleChecked(CommunityareaTree resource) {
        // A null resource is ignored. Otherwise the checked flag is flipped and the same object is
        // passed to update.
        if (resource != null) {
            boolean newStatus = !resource.getChecked();
            resource.setChecked(newStatus);
            // The change is written at once, so the caller's object and the stored row agree
            // afterwards.
            communityareaTreeDao.update(resource);
        }
    }

    /**
     * 得到所有已选择的区域ids
     */
    public String[] loadCheckedIds() {
        String[] checkedIds = null;
        LogUtil.info("jinru  ");
        List<CommunityareaTree> list = null;
        // A RuntimeException from the query is logged and swallowed, which leaves list null and
        // makes the method return null.
        try {
            list = communityareaTreeDao
                    .queryBuilder()
                    .where(CommunityareaTreeDao.Properties.Checked.eq(true), new WhereCondition[0])
                    .orderAsc(CommunityareaTreeDao.Properties.Code)
                    .list();
        } catch (RuntimeException e) {
            LogUtil.info("RuntimeException error");
            e.printStackTrace();
        }
        LogUtil.info("jinru2  ");
        // Null, not an empty array, comes back when nothing is checked or the query failed.
        // Otherwise the array holds one code per checked node in code order: checked codes "B" and
        // "A" give ["A", "B"].
        if (list != null && !list.isEmpty()) {
            checkedIds = new String[list.size()];
            LogUtil.info("jinru3  ");
            for (int i = 0; i < list.size(); i++) {
                CommunityareaTree target = list.get(i);
                String cid = target.getCode();
                checkedIds[i] = cid;
            }
            if (checkedIds == null) {
                LogUtil.info("IdArray kong ");
            }

        }
        return checkedIds;
    }

    /**
     * 得到所有已选择的区域
     * @return List<CommunityareaTree>
     */
    public List<CommunityareaTree> loadChecked() {
        // Selects the same rows as loadCheckedIds but returns whole entities ordered by Id instead
        // of Code.
        if (communityareaTreeDao == null) return null;
        return communityareaTreeDao.queryBuilder()
                .where(CommunityareaTreeDao.Properties.Checked.eq(true),new WhereCondition[0])
                .orderAsc(CommunityareaTreeDao.Properties.Id).build().list();
    }
}
