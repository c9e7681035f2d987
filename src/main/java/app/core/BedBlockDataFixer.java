/*
 * Scans every section of a chunk compound and appends a "bed" tile entity for each block byte that
 * matches the bed id, turning the section index into world coordinates. The input compound is
 * changed in place and returned. Any exception raised while reading tags or arrays ends the scan
 * with a warning.
 */
package app.core;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class BedBlockDataFixer implements StackTransformer
{
    private static final Logger logger = LogManager.getLogger();
    @Override
    public int getSlotCount()
    {
        return 1125;
    }

    @Override
    public CompoundTag transformStack(CompoundTag inCompound)
    {
        // bed block id shifted into the upper bits, as compared against the section block bytes
        int bedBlockId = 416;

        try
        {
            CompoundTag level = inCompound.getCompound("Level");
            int x = level.getInt("xPos");
            int z = level.getInt("zPos");
            NbtList tileentities = level.getList("TileEntities", 10);
            NbtList sections = level.getList("Sections", 10);

            for (int k1 = 0; k1 < sections.size(); ++k1)
            {
                CompoundTag nbttagcompound1 = sections.get(k1);
                int j1 = nbttagcompound1.getByte("Y");
                byte[] abyte = nbttagcompound1.getByteArray("Blocks");

                for (int i1 = 0; i1 < abyte.length; ++i1)
                {
                    // The byte is widened unsigned and shifted left by four before the compare, so
                    // only byte value 26 matches (26 << 4 = 416).
                    if (bedBlockId == (abyte[i1] & 255) << 4)
                    {
                        // The index packs y in bits 8-11, z in bits 4-7 and x in bits 0-3; for
                        // example i1 = 291 (0x123) gives x = 3, y = 1, z = 2.
                        int l = i1 & 15;
                        int k = i1 >> 8 & 15;
                        int j = i1 >> 4 & 15;
                        CompoundTag nbttagcompound = new CompoundTag();
                        nbttagcompound.putString("id", "bed");
                        // World coordinates are the local offset plus the chunk or section origin
                        // times 16; with xPos = 2 and l = 3, x = 35.
                        nbttagcompound.putInt("x", l + (x << 4));
                        nbttagcompound.putInt("y", k + (j1 << 4));
                        nbttagcompound.putInt("z", j + (z << 4));
                        tileentities.add(nbttagcompound);
                    }
                }
            }
        }
        catch (Exception exception)
        {
            // Tile entities added before the failure stay in the list, because the compound is
            // still returned.
            logger.warn("Unable to datafix Bed blocks, level format may be missing tags.");
        }
        return inCompound;
    }
}
