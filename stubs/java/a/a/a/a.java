/*
 * Thin short-name layer over greenDAO 1.3.7 (de.greenrobot:greendao): the DAO base,
 * extending de.greenrobot.dao.AbstractDao.
 */
package a.a.a;

import a.a.a.c.j;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * Base of the project's DAOs.
 */
public abstract class a<T, K> extends AbstractDao<T, K> {

    public a(DaoConfig config) {
        super(config);
    }

    public a(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    /** queryBuilder() */
    public j<T> g() {
        return new j<T>(queryBuilder());
    }

    /** insert(entity): the row id */
    public long d(T entity) {
        return insert(entity);
    }

    /** insertOrReplace(entity): the row id */
    public long c(T entity) {
        return insertOrReplace(entity);
    }

    /** update(entity) */
    public void f(T entity) {
        update(entity);
    }

    /** deleteByKey(key) */
    public void e(K key) {
        deleteByKey(key);
    }
}
