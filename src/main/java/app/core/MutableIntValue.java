/*
 * A mutable int holder. Because value is public, it can be changed without the setter.
 */
package app.core;

public class MutableIntValue implements Marker2
{
    public int value;

    public void setValue(int value)
    {
        this.value = value;
    }

    public int getValue()
    {
        return this.value;
    }

    public MutableIntValue(int value)
    {
        this.value = value;
    }
}
