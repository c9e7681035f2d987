/*
 * Three trend constants, each holding a fixed int color that getColor returns unchanged.
 */
package app.core;

public enum ChangeTrend
{
    GROWING(4259712),
    SHRINKING(16724016),
    STATIONARY(2138367);

    private final int color;

    private ChangeTrend(int debugColor)
    {
        color = debugColor;
    }

    public int getColor()
    {
        return color;
    }
}
