/*
 * Thin short-name layer over greenDAO 1.3.7 (de.greenrobot:greendao): a raw SQL condition,
 * the same thing as de.greenrobot.dao.query.WhereCondition.StringCondition.
 */
package a.a.a.c;

import de.greenrobot.dao.query.WhereCondition;

/**
 * Raw SQL put into the where clause as it is.
 */
public class l extends WhereCondition.StringCondition implements i {

    public l(String sql) {
        super(sql);
    }
}
