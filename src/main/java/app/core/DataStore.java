/*
 * Caches named processors read from compressed NBT files supplied by a save handler, and writes
 * back those flagged as enabled when saveAll runs. loadData checks the cache first, then builds
 * the given class through its String constructor and feeds it the stored "data" compound. addData
 * replaces any existing entry. A separate uncompressed "idcounts" file holds a short counter per
 * type; the constructor reads it once, and each nextId call rewrites it in full. With a null save
 * handler every file step is skipped, leaving only in-memory state.
 */
package app.core;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

/**
 * Handles data storage and retrieval for named categories of data.
 */
public class DataStore {

    /**
     * Provides files for saving this data.
     */
    private final SaveHandler fileProvider;

    /**
     * loaded and ordered hold the same processors, kept in step by loadData and addData; ordered
     * keeps insertion order, which is the order saveAll writes them in.
     */
    protected Map<String, Processor> loaded = Maps.newHashMap();
    private final List<Processor> ordered = Lists.newArrayList();
    /**
     * Last id handed out per type; a type with no entry has had none yet.
     */
    private final Map<String, Short> idCounts = Maps.newHashMap();

    public DataStore(SaveHandler saveHandler) {
        this.fileProvider = saveHandler;
        // Counters are read at construction, so nextId continues from the persisted values rather
        // than from zero.
        loadIdCounts();
    }

    /**
     * Loads data from an NBT file.
     *
     * @param clazz the processor class to instantiate
     * @param name the name of the data to load
     * @return the processor after it is finished loading, or null if no data exists
     */
    @Nullable
    public Processor loadData(Class<? extends Processor> clazz, String name) {
        // A cached hit returns without touching disk, so repeated calls yield the same instance
        // and never reload it.
        Processor proc = loaded.get(name);
        if (proc != null) {
            return proc;
        } else if (fileProvider != null) {
            try {
                File file = fileProvider.getFile(name);
                if (file != null && file.exists()) {
                    try {
                        // The class needs a public constructor taking one String. The
                        // RuntimeException thrown here is caught by the outer handler below, so
                        // the method logs it and returns null instead of throwing.
                        proc = clazz.getConstructor(String.class).newInstance(name);
                    } catch (Exception e) {
                        throw new RuntimeException("Failed to instantiate " + clazz, e);
                    }

                    FileInputStream fileInputStream = new FileInputStream(file);
                    CompoundTag nbtTagCompound;
                    try {
                        nbtTagCompound = NbtIo.readCompressed(fileInputStream);
                    } finally {
                        fileInputStream.close();
                    }


                    // Only the "data" sub-compound is passed in; writeData nests transform output
                    // under the same key.
                    proc.process(nbtTagCompound.getCompound("data"));
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }

        // A missing file leaves proc null, so nothing is cached and a later call checks the disk
        // again.
        if (proc != null) {
            loaded.put(name, proc);
            ordered.add(proc);
        }

        return proc;
    }

    public void addData(String name, Processor data) {
        if (loaded.containsKey(name)) {
            // The old instance is also dropped from ordered, so saveAll does not write both; the
            // value returned by remove is what locates it in the list.
            ordered.remove(loaded.remove(name));
        }

        loaded.put(name, data);
        ordered.add(data);
    }

    public void saveAll() {
        for (int i = 0; i < ordered.size(); ++i) {
            Processor data = ordered.get(i);

            // Only enabled processors are written. The flag is cleared first so unchanged data is
            // not rewritten on the next save; a failed write sets it again.
            if (data.isEnabled()) {
                data.setEnabled(false);
                writeData(data);
            }
        }
    }

    private void writeData(Processor data) {
        if (fileProvider != null) {
            try {
                File file1 = fileProvider.getFile(data.name);

                if (file1 != null) {
                    CompoundTag nbtTagCompound = new CompoundTag();
                    // Wrapping under "data" mirrors the key loadData reads back.
                    nbtTagCompound.put("data", data.transform(new CompoundTag()));
                    FileOutputStream fileoutputstream = new FileOutputStream(file1);
                    try {
                        NbtIo.writeCompressed(nbtTagCompound, fileoutputstream);
                    } finally {
                        fileoutputstream.close();
                    }
                }
            } catch (Exception exception) {
                exception.printStackTrace();
                data.setEnabled(true);
            }
        }
    }

    private void loadIdCounts() {
        try {
            idCounts.clear();

            if (fileProvider == null) {
                return;
            }

            File idfile = fileProvider.getFile("idcounts");
            if (idfile != null && idfile.exists()) {
                // Counters use plain NbtIo.read, while per-name data files use the compressed
                // format.
                DataInputStream fileInputStream = new DataInputStream(new FileInputStream(idfile));
                CompoundTag nbtTagCompound;
                try {
                    nbtTagCompound = NbtIo.read(fileInputStream);
                } finally {
                    fileInputStream.close();
                }

                for (String tagName : nbtTagCompound.getAllKeys()) {
                    Tag nbtBase = nbtTagCompound.get(tagName);
                    // Only ShortTag entries are kept; tags of any other type are ignored.
                    if (nbtBase instanceof ShortTag) {
                        ShortTag shortTag = (ShortTag) nbtBase;
                        short value = shortTag.shortValue();
                        this.idCounts.put(tagName, value);
                    }
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public int nextId(String type) {
        Short lastId = idCounts.get(type);
        if (lastId == null) {
            // The first id for a type is 0; a stored 4 yields 5 on the next call.
            lastId = (short) 0;
        } else {
            // The short cast wraps, so 32767 plus one becomes -32768.
            lastId = (short) (lastId + 1);
        }

        idCounts.put(type, lastId);
        if (fileProvider == null) {
            return lastId;
        }

        try {
            File idfile = fileProvider.getFile("idcounts");
            if (idfile != null) {
                CompoundTag nbtTagCompound = new CompoundTag();

                // The whole map is written on every call, not just the changed type.
                for (String tagName : idCounts.keySet()) {
                    nbtTagCompound.putShort(tagName, idCounts.get(tagName));
                }

                DataOutputStream fileoutputstream = new DataOutputStream(new FileOutputStream(idfile));
                try {
                    NbtIo.write(nbtTagCompound, fileoutputstream);
                } finally {
                    fileoutputstream.close();
                }
            }
        } catch (Exception exception) {
            // A failed write is only logged; the in-memory counter has already advanced, so ids
            // stay distinct for the rest of this run.
            exception.printStackTrace();
        }

        return lastId;
    }
}
