/*
 * Maps chunk coordinates to region files that each cover 32x32 chunks, and caches the open files
 * by path. Every method that touches the cache is synchronized on the class. getRegionFile creates
 * the region directory and the file when needed, while getExistingRegionFile returns null instead
 * of creating anything. Once the cache holds 256 entries, every open file is closed and the map is
 * emptied before the next one is added. Stream and hasChunk calls pass the chunk's local index
 * inside its region.
 */
package app.core;

import com.google.common.collect.Maps;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.Map;

public class RegionFileCache
{
    private static final Map<File, RegionFile> regionCache = Maps.newHashMap();

    public static synchronized RegionFile getRegionFile(File saveDir, int chunkX, int chunkZ)
    {
        File file = new File(saveDir, "region");
        // Arithmetic shift floors toward negative infinity, so chunkX = -1 gives region -1 and
        // chunkX = 33 gives region 1.
        File file1 = new File(file, "r." + (chunkX >> 5) + "." + (chunkZ >> 5) + ".mca");
        RegionFile regionfile = regionCache.get(file1);

        if (regionfile != null)
        {
            return regionfile;
        }
        else
        {
            if (!file.exists())
            {
                file.mkdirs();
            }
            // The whole cache is closed and cleared, not a single entry, so earlier RegionFile
            // references obtained from it should no longer be used.
            if (regionCache.size() >= 256)
            {
                closeAll();
            }
            RegionFile rg = new RegionFile(file1);
            regionCache.put(file1, rg);
            return rg;
        }
    }

    public static synchronized RegionFile getExistingRegionFile(File saveDir, int chunkX, int chunkZ)
    {
        File file1 = new File(saveDir, "region");
        File file2 = new File(file1, "r." + (chunkX >> 5) + "." + (chunkZ >> 5) + ".mca");
        RegionFile regionFile = regionCache.get(file2);

        if (regionFile != null)
        {
            return regionFile;
        }

        // A missing directory or file yields null, so a lookup never creates anything on disk.
        if (!file1.exists() || !file2.exists())
        {
            return null;
        }

        if (regionCache.size() >= 256)
        {
            closeAll();
        }

        RegionFile rg = new RegionFile(file2);
        regionCache.put(file2, rg);
        return rg;
    }

    public static synchronized void closeAll()
    {
        for (RegionFile regionFile : regionCache.values())
        {
            try
            {
                if (regionFile != null)
                {
                    regionFile.close();
                }
            }
            catch (IOException e)
            {
                // A failed close is printed and the loop goes on; the map is cleared regardless.
                e.printStackTrace();
            }
        }

        regionCache.clear();
    }

    public static DataInputStream getInputStream(File saveDir, int chunkX, int chunkZ)
    {
        RegionFile regionFile = getRegionFile(saveDir, chunkX, chunkZ);
        // Masking with 31 gives the local index 0-31 even for negative coordinates, for example -1
        // & 31 = 31.
        return regionFile.getChunkInputStream(chunkX & 31, chunkZ & 31);
    }

    public static DataOutputStream getOutputStream(File saveDir, int chunkX, int chunkZ)
    {
        RegionFile regionFile = getRegionFile(saveDir, chunkX, chunkZ);
        return regionFile.getChunkOutputStream(chunkX & 31, chunkZ & 31);
    }

    public static boolean hasChunk(File saveDir, int chunkX, int chunkZ)
    {
        RegionFile regionFile = getExistingRegionFile(saveDir, chunkX, chunkZ);
        // Reports false when the region file does not exist, without creating it.
        return regionFile != null ? regionFile.hasChunk(chunkX & 31, chunkZ & 31) : false;
    }
}
