/*
 * On the server only, on every 20th world tick, refreshes the block type and recomputes a daylight
 * detector's signal.
 */
package app.core;

public class TickingBlockEntity extends BlockEntity implements Reloadable {
   @Override
   public void reload() {
      if(world != null && !world.isRemote && world.getTotalWorldTime() % 20L == 0L) {
         blockType = getBlockType();
         if(blockType instanceof DaylightDetectorBlock) {
            ((DaylightDetectorBlock)blockType).updateSignal(world, pos);
         }
      }

   }
}
