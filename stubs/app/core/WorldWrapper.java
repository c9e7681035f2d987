// Stand-in for the server's secondary dimension world: shares the save and world info of the
// overworld it wraps.
package app.core;

public class WorldWrapper extends core.World2 {
   private final core.World2 delegate;

   public WorldWrapper(MinecraftServer2 server, SaveHandler saveHandler, int dimensionId, core.World2 delegate, SectionProfiler profiler) {
      super(server, saveHandler, new ForwardingWorldInfo(delegate.getLevelData()), dimensionId, profiler);
      this.delegate = delegate;
      delegate.getWorldBorder().addListener(new ForwardingListener(this));
   }

   /** The border of this world, which follows the wrapped world's border. */
   public IRenderHandler getDelegate() {
      return this.getWorldBorder();
   }

   /** Writes nothing of its own: the wrapped world saves the shared data. */
   public void flushCache() {
   }
}
