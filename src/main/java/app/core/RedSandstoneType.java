/*
 * Block variant enum looked up by metadata through an array filled in a static block. Out-of-range
 * metadata falls back to index 0, which is the only constant.
 */
package app.core;

public enum RedSandstoneType implements Named {
    RED_SANDSTONE(0, "red_sandstone", SandType.RED_SAND.getBlock());

    /**
     * Sized by the number of constants, so every meta must be unique and below that count.
     */
    private static final RedSandstoneType[] BY_META = new RedSandstoneType[values().length];
    private final int meta;
    private final String name;
    private final MapColor block;

    private RedSandstoneType(int meta, String name, MapColor mapColor) {
        this.meta = meta;
        this.name = name;
        this.block = mapColor;
    }

    public int getMeta() {
        return this.meta;
    }

    public MapColor getBaseState() {
        return this.block;
    }

    @Override
    public String toString() {
        return this.name;
    }

    public static RedSandstoneType byMeta(int meta) {
        // Example: byMeta(-1) and byMeta(5) both return RED_SANDSTONE.
        if (meta < 0 || meta >= BY_META.length) {
            meta = 0;
        }

        return BY_META[meta];
    }

    @Override
    public String getName() {
        return this.name;
    }

    public String getVariantName() {
        return this.name;
    }

    static {
        // Runs after every constant exists, filling BY_META at each constant's meta index.
        RedSandstoneType[] types = values();
        int count = types.length;

        for(int i = 0; i < count; ++i) {
            RedSandstoneType type = types[i];
            BY_META[type.getMeta()] = type;
        }

    }
}
