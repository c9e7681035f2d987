/*
 * Two slab halves whose lowercase label serves as both the toString and getName result.
 */
package app.core;

public enum SlabHalf implements Named
{
    TOP("top"),
    BOTTOM("bottom");

    private final String label;

    private SlabHalf(String labelIn)
    {
        label = labelIn;
    }

    @Override
    public String toString()
    {
        return label;
    }

    @Override
    public String getName()
    {
        return label;
    }
}
