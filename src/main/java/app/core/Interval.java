/*
 * Holds an immutable numeric range made of a start, an end, and whether the bounds are inclusive.
 * The protected constructor limits creation to this package and to subclasses.
 */
package app.core;

public class Interval
{
    private final double start;
    private final double end;
    private final boolean inclusive;

    protected Interval(double start, double end, boolean inclusive)
    {
        this.start = start;
        this.end = end;
        this.inclusive = inclusive;
    }

    public double getStart()
    {
        return this.start;
    }

    public double getEnd()
    {
        return this.end;
    }

    public boolean isInclusive()
    {
        return this.inclusive;
    }
}
