/*
 * Base for named, typed properties. Two properties are equal when both name and value class match,
 * and the allowed values are left out of the comparison. toString adds the allowed values, which
 * subclasses supply through ValueCodec.
 */
package app.core;

import com.google.common.base.MoreObjects;

public abstract class AbstractProperty<T extends Comparable<T>> implements ValueCodec<T> {
    private final Class<T> valueClass;
    private final String name;

    protected AbstractProperty(String name, Class<T> valueClass) {
        this.valueClass = valueClass;
        this.name = name;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public Class<T> getValueClass() {
        return this.valueClass;
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this).add("name", this.name).add("clazz", this.valueClass).add("values", this.getAllowedValues()).toString();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AbstractProperty)) {
            return false;
        } else {
            AbstractProperty<?> property = (AbstractProperty)other;
            // Two properties with the same name and class but different allowed values count as
            // equal.
            return this.valueClass.equals(property.valueClass) && this.name.equals(property.name);
        }
    }

    @Override
    public int hashCode() {
        // Mixes only the fields equals compares, so equal properties hash alike.
        return 31 * this.valueClass.hashCode() + this.name.hashCode();
    }
}
