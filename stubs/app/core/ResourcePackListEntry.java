// Stand-in for the game's row of a resource pack list.
package app.core;

public interface ResourcePackListEntry extends RegionListener {
}
