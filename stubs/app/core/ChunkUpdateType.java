// Stand-in for the kinds of chunk build task: a full rebuild or a re-sort of the translucent layer.
package app.core;

public enum ChunkUpdateType {
   REBUILD_CHUNK,
   RESORT_TRANSPARENCY;
}
