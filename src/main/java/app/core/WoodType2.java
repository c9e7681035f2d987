/*
 * Six wood variants, each pairing an id from WoodType with a lowercase name; lookups by index or
 * by name fall back to OAK for unknown input.
 */
package app.core;

public enum WoodType2
{
    OAK(WoodType.OAK.getId(), "oak"),
    SPRUCE(WoodType.SPRUCE.getId(), "spruce"),
    BIRCH(WoodType.BIRCH.getId(), "birch"),
    JUNGLE(WoodType.JUNGLE.getId(), "jungle"),
    ACACIA(WoodType.ACACIA.getId(), "acacia"),
    DARK_OAK(WoodType.DARK_OAK.getId(), "dark_oak");

    private final String name;
    private final int colorId;

    WoodType2(int colorIdIn, String nameIn)
    {
        name = nameIn;
        colorId = colorIdIn;
    }

    public String getName()
    {
        return name;
    }

    public int getColorId()
    {
        return colorId;
    }

    @Override
    public String toString()
    {
        return name;
    }

    /**
     * Looks up by declaration order, not by colorId. An out-of-range index, such as -1 or 6, maps
     * to index 0, which is OAK.
     */
    public static WoodType2 fromId(int id)
    {
        if (id < 0 || id >= values().length)
        {
            id = 0;
        }

        return values()[id];
    }

    /**
     * Linear search with case-sensitive equals; a null or unknown name returns OAK.
     */
    public static WoodType2 fromName(String nameIn)
    {
        for (int i = 0; i < values().length; ++i)
        {
            if (values()[i].getName().equals(nameIn))
            {
                return values()[i];
            }
        }

        return values()[0];
    }
}
