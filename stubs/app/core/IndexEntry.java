// Stand-in for the game's per-entity-kind entry (as for spawn eggs): the kind and the statistic counted when one kills a player.
package app.core;

public class IndexEntry {
   public final ResourceLocation id;
   public final Stat stat;

   public IndexEntry(ResourceLocation id, Stat stat) {
      this.id = id;
      this.stat = stat;
   }
}
