/*
 * Holds a mod's key, path, title and bundled flag. Equality, hashing and ordering all use only the
 * key, so two instances with the same key are equal whatever their other fields hold.
 */
package app.core;

public class ModInfo implements Comparable<ModInfo> {
    private final String key;
    private final String path;
    private final String title;
    private final boolean bundled;

    /**
     * The name argument is stored as path and fileName as title; toString prints them as "title
     * (path)".
     */
    public ModInfo(String key, String name, String fileName, boolean isDepenent) {
        this.key = key;
        this.path = name;
        this.title = fileName;
        this.bundled = isDepenent;
    }

    public String getKey() {
        return key;
    }

    public boolean isBundled() {
        return bundled;
    }

    @Override
    public String toString() {
        return String.format("%s (%s)", this.title, this.path);
    }

    @Override
    public boolean equals(Object value) {
        if (this == value) {
            return true;
        } else {
            return !(value instanceof ModInfo) ? false : this.key.equals(((ModInfo) value).key);
        }
    }

    @Override
    public int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public int compareTo(ModInfo v) {
        return this.key.compareTo(v.key);
    }
}
