/*
 * Three plant variants, each with a numeric meta and a label that both toString and getName
 * return. fromMeta maps a meta back to its variant.
 */
package app.core;

public enum TallPlantType implements Named
{
    DEAD_BUSH(0, "dead_bush"),
    GRASS(1, "tall_grass"),
    FERN(2, "fern");

    /**
     * Indexed by meta and filled in the static block, so the metas must be distinct and lie in 0
     * to length - 1.
     */
    private static final TallPlantType[] VALUES_BY_META = new TallPlantType[values().length];
    private final int meta;
    private final String label;

    private TallPlantType(int meta, String label)
    {
        this.meta = meta;
        this.label = label;
    }

    public int getMeta()
    {
        return this.meta;
    }

    @Override
    public String toString()
    {
        return this.label;
    }

    public static TallPlantType fromMeta(int meta)
    {
        // Out-of-range metas fall back to 0. For example, fromMeta(7) and fromMeta(-1) both return
        // DEAD_BUSH.
        if (meta < 0 || meta >= VALUES_BY_META.length)
        {
            meta = 0;
        }

        return VALUES_BY_META[meta];
    }

    @Override
    public String getName()
    {
        return this.label;
    }

    /**
     * This runs after the constants exist and fills each slot from its own meta.
     */
    static
    {
        for (TallPlantType enumtype : values())
        {
            VALUES_BY_META[enumtype.getMeta()] = enumtype;
        }
    }
}
