// Stand-in for the game's tutorial step: told of the player's moves, looks, block hits and items; each step handles what it needs.
package app.core;

public interface GameEventListener {
   default void onPreInit() {
   }

   default void onPostInit() {
   }

   default void onPacketReceived(MouseState input) {
   }

   default void onEntityUpdate(MouseHandler mouse) {
   }

   default void onWorldTick(MultiplayerWorld world, RayTraceResult result) {
   }

   default void onBlockDamage(MultiplayerWorld world, BlockPos pos, BlockState state, float progress) {
   }

   default void onWorldUnload() {
   }

   default void onItemUse(ItemStack stack) {
   }
}
