/*
 * Thin short-name layer over greenDAO 1.3.7 (de.greenrobot:greendao): a built query,
 * handing on to de.greenrobot.dao.query.Query.
 */
package a.a.a.c;

import de.greenrobot.dao.query.Query;

import java.util.List;

/**
 * A built query.
 */
public class h<T> {

    private final Query<T> query;

    public h(Query<T> query) {
        this.query = query;
    }

    /** Runs the query: list(). */
    public List<T> c() {
        return query.list();
    }

    /** Runs the query: list(). */
    public List<T> d() {
        return query.list();
    }
}
