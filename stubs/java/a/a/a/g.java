/*
 * Thin short-name layer over greenDAO 1.3.7 (de.greenrobot:greendao): an entity property
 * (a column), extending de.greenrobot.dao.Property.
 */
package a.a.a;

import a.a.a.c.i;
import a.a.a.c.k;

import de.greenrobot.dao.Property;

/**
 * A property of an entity, used for conditions and ordering.
 */
public class g extends Property {

    /** The column name. */
    public final String e;

    public g(int ordinal, Class<?> type, String name, boolean primaryKey, String columnName) {
        super(ordinal, type, name, primaryKey, columnName);
        this.e = columnName;
    }

    /** eq(value): column = value */
    public i a(Object value) {
        return new k(this, "=?", value);
    }

    /** lt(value): the column is less than the value */
    public i b(String value) {
        return new k(this, "<?", value);
    }

    /** gt(value): the column is greater than the value */
    public i c(String value) {
        return new k(this, ">?", value);
    }
}
