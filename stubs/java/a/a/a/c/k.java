/*
 * Thin short-name layer over greenDAO 1.3.7 (de.greenrobot:greendao): a condition on one column,
 * handing on to de.greenrobot.dao.query.WhereCondition.PropertyCondition.
 */
package a.a.a.c;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.query.WhereCondition;

import java.util.List;

/**
 * Column condition. It wraps the PropertyCondition instead of being one, so the builder matches it
 * by column name and a property of another DAO with the same column works too.
 */
public class k implements i {

    private final WhereCondition.PropertyCondition condition;

    public k(Property property, String op, Object value) {
        condition = new WhereCondition.PropertyCondition(property, op, value);
    }

    @Override
    public void appendTo(StringBuilder builder, String tableAlias) {
        condition.appendTo(builder, tableAlias);
    }

    @Override
    public void appendValuesTo(List<Object> values) {
        condition.appendValuesTo(values);
    }
}
