// Stand-in for the server's scoreboard: the scoreboard that tells its listeners when it changes.
package app.core;

import com.google.common.collect.Lists;

import java.util.List;

public class TrackerSync extends Scoreboard {
   private final MinecraftServer2 server;
   private final List<Runnable> listeners = Lists.<Runnable>newArrayList();

   public TrackerSync(MinecraftServer2 server) {
      this.server = server;
   }

   public void addListener(Runnable listener) {
      this.listeners.add(listener);
   }

   @Override
   public void onEntryChanged(PropertyEntry entry) {
      super.onEntryChanged(entry);
      for (Runnable listener : this.listeners) {
         listener.run();
      }
   }

   /** The packets that show the objective and all its scores to a player who joins. */
   public List<PacketCodec<?>> buildFullSnapshot(PropertyEntry objective) {
      return Lists.<PacketCodec<?>>newArrayList();
   }
}
