/*
 * Defines a fixed palette of map colours, each with an id from 0 to 63 and a packed RGB int. Two
 * lookup tables go with it: BY_ID, filled by the constructor itself, and BY_DYE, filled by a
 * static block from dye ids. getColorWithShade turns a colour into an opaque ARGB value darkened
 * by one of four shade levels.
 */
package app.core;

public class MapColor {
    /**
     * Must stay declared above the constants, because static fields initialize in text order and
     * each constructor call writes into this array; below them it would still be null and the
     * writes would throw. Ids 52 to 63 are never assigned and stay null.
     */
    public static final MapColor[] BY_ID = new MapColor[64];
    /**
     * Sixteen slots indexed by dye id; fromDyeColor returns whatever sits in them.
     */
    public static final MapColor[] BY_DYE = new MapColor[16];
    public static final MapColor TRANSPARENT = new MapColor(0, 0);
    public static final MapColor GRASS = new MapColor(1, 8368696);
    public static final MapColor SAND = new MapColor(2, 16247203);
    public static final MapColor WOOL = new MapColor(3, 13092807);
    public static final MapColor FIRE = new MapColor(4, 16711680);
    public static final MapColor ICE = new MapColor(5, 10526975);
    public static final MapColor IRON = new MapColor(6, 10987431);
    public static final MapColor FOLIAGE = new MapColor(7, 31744);
    public static final MapColor SNOW = new MapColor(8, 16777215);
    public static final MapColor CLAY = new MapColor(9, 10791096);
    public static final MapColor DIRT = new MapColor(10, 9923917);
    public static final MapColor STONE = new MapColor(11, 7368816);
    public static final MapColor WATER = new MapColor(12, 4210943);
    public static final MapColor WOOD = new MapColor(13, 9402184);
    public static final MapColor QUARTZ = new MapColor(14, 16776437);
    public static final MapColor ORANGE = new MapColor(15, 14188339);
    public static final MapColor MAGENTA = new MapColor(16, 11685080);
    public static final MapColor LIGHT_BLUE = new MapColor(17, 6724056);
    public static final MapColor YELLOW = new MapColor(18, 15066419);
    public static final MapColor LIME = new MapColor(19, 8375321);
    public static final MapColor PINK = new MapColor(20, 15892389);
    public static final MapColor GRAY = new MapColor(21, 5000268);
    public static final MapColor SILVER = new MapColor(22, 10066329);
    public static final MapColor CYAN = new MapColor(23, 5013401);
    public static final MapColor PURPLE = new MapColor(24, 8339378);
    public static final MapColor BLUE = new MapColor(25, 3361970);
    public static final MapColor BROWN = new MapColor(26, 6704179);
    public static final MapColor GREEN = new MapColor(27, 6717235);
    public static final MapColor RED = new MapColor(28, 10040115);
    public static final MapColor BLACK = new MapColor(29, 1644825);
    public static final MapColor GOLD = new MapColor(30, 16445005);
    public static final MapColor AQUA = new MapColor(31, 6085589);
    public static final MapColor LAPIS = new MapColor(32, 4882687);
    public static final MapColor EMERALD = new MapColor(33, 55610);
    public static final MapColor PODZOL = new MapColor(34, 8476209);
    public static final MapColor NETHER = new MapColor(35, 7340544);
    public static final MapColor TERRACOTTA = new MapColor(36, 13742497);
    public static final MapColor CRIMSON = new MapColor(37, 10441252);
    public static final MapColor WARPED = new MapColor(38, 9787244);
    public static final MapColor GRAY_VIOLET = new MapColor(39, 7367818);
    public static final MapColor OCHRE = new MapColor(40, 12223780);
    public static final MapColor OLIVE = new MapColor(41, 6780213);
    public static final MapColor DUSTY_RED = new MapColor(42, 10505550);
    public static final MapColor DARK_BROWN = new MapColor(43, 3746083);
    public static final MapColor TAUPE = new MapColor(44, 8874850);
    public static final MapColor SLATE_GRAY = new MapColor(45, 5725276);
    public static final MapColor MAUVE = new MapColor(46, 8014168);
    public static final MapColor DARK_PURPLE = new MapColor(47, 4996700);
    public static final MapColor UMBER = new MapColor(48, 4993571);
    public static final MapColor DARK_OLIVE = new MapColor(49, 5001770);
    public static final MapColor RUST = new MapColor(50, 9321518);
    public static final MapColor DARK_UMBER = new MapColor(51, 2430480);

    static {
        BY_DYE[DyeColor.WHITE.getId()] = SNOW;
        BY_DYE[DyeColor.ORANGE.getId()] = ORANGE;
        BY_DYE[DyeColor.MAGENTA.getId()] = MAGENTA;
        BY_DYE[DyeColor.LIGHT_BLUE.getId()] = LIGHT_BLUE;
        BY_DYE[DyeColor.YELLOW.getId()] = YELLOW;
        BY_DYE[DyeColor.LIME.getId()] = LIME;
        BY_DYE[DyeColor.PINK.getId()] = PINK;
        BY_DYE[DyeColor.GRAY.getId()] = GRAY;
        BY_DYE[DyeColor.SILVER.getId()] = SILVER;
        BY_DYE[DyeColor.CYAN.getId()] = CYAN;
        BY_DYE[DyeColor.PURPLE.getId()] = PURPLE;
        BY_DYE[DyeColor.BLUE.getId()] = BLUE;
        BY_DYE[DyeColor.BROWN.getId()] = BROWN;
        BY_DYE[DyeColor.GREEN.getId()] = GREEN;
        BY_DYE[DyeColor.RED.getId()] = RED;
        BY_DYE[DyeColor.BLACK.getId()] = BLACK;
    }

    /**
     * Packed as 0xRRGGBB; getColorWithShade reads only the low 24 bits. It is not final, so it can
     * change after creation.
     */
    public int rgb;

    public final int id;

    /**
     * Registers itself in BY_ID, so a second colour with the same id would replace the first
     * there.
     */
    private MapColor(int colorId, int colorValue) {
        // Guards the BY_ID write; the range matches the 64-slot array.
        if (colorId < 0 || colorId > 63)
            throw new IndexOutOfBoundsException("Map colour ID must be between 0 and 63 (inclusive)");
        this.id = colorId;
        this.rgb = colorValue;
        BY_ID[colorId] = this;
    }

    /**
     * Shades 0 to 3 select brightness 180, 220, 255 and 135; any other value keeps the default
     * 220, the same as shade 1. Each channel is scaled by brightness/255 with integer division, so
     * a channel of 200 at shade 0 becomes 200 * 180 / 255 = 141.
     */
    public int getColorWithShade(int shade) {
        int brightness = 220;
        if (shade == 3)
            brightness = 135;
        if (shade == 2)
            brightness = 255;
        if (shade == 1)
            brightness = 220;
        if (shade == 0)
            brightness = 180;
        int red = (this.rgb >> 16 & 0xFF) * brightness / 255;
        int green = (this.rgb >> 8 & 0xFF) * brightness / 255;
        int blue = (this.rgb & 0xFF) * brightness / 255;
        // Forces full alpha; the scaled channels stay within 0 to 255, so none spills into a
        // neighbouring byte.
        return 0xFF000000 | red << 16 | green << 8 | blue;
    }

    /**
     * Throws ArrayIndexOutOfBoundsException for a dye id outside 0 to 15 and returns null for any
     * slot the static block left empty.
     */
    public static MapColor fromDyeColor(DyeColor dyeColor) {
        return BY_DYE[dyeColor.getId()];
    }
}
