/*
 * Thin short-name layer over greenDAO 1.3.7 (de.greenrobot:greendao): a where condition,
 * the same thing as de.greenrobot.dao.query.WhereCondition.
 */
package a.a.a.c;

import de.greenrobot.dao.query.WhereCondition;

/**
 * A condition for a query builder's where clause.
 */
public interface i extends WhereCondition {
}
