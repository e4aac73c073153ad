/*
 * Thin short-name layer over greenDAO 1.3.7 (de.greenrobot:greendao): a query builder,
 * handing on to de.greenrobot.dao.query.QueryBuilder.
 */
package a.a.a.c;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

/**
 * A query builder.
 */
public class j<T> {

    private final QueryBuilder<T> builder;

    public j(QueryBuilder<T> builder) {
        this.builder = builder;
    }

    /** where(cond, condMore...) */
    public j<T> a(i cond, i... condMore) {
        builder.where(cond, condMore);
        return this;
    }

    /** orderAsc(properties...) */
    public j<T> b(Property... properties) {
        builder.orderAsc(properties);
        return this;
    }

    /** orderDesc(properties...) */
    public j<T> a(Property... properties) {
        builder.orderDesc(properties);
        return this;
    }

    /** limit(limit) */
    public j<T> a(int limit) {
        builder.limit(limit);
        return this;
    }

    /** build() */
    public h<T> a() {
        return new h<T>(builder.build());
    }

    /** list() */
    public List<T> b() {
        return builder.list();
    }

    /** list() */
    public List<T> c() {
        return builder.list();
    }
}
