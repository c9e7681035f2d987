// Stand-in for the renderer's mod-loader bridge helpers; with no mod loader they ask the game's
// own classes.
package optifine;

import app.core.BlockAccess;
import app.core.BlockPos;
import app.core.BlockState;
import app.core.Item;
import app.core.ItemStack;
import app.core.MapItem;
import app.core.MapItemSavedData;

import net.minecraft.world.World;

public class ReflectorForge {
   public static int getLightValue(BlockState state, BlockAccess world, BlockPos pos) {
      return state.getLightValue();
   }

   // Asks the block (the state's own hasTileEntity is its comparator query).
   public static boolean blockHasTileEntity(BlockState state) {
      return state.getBlock().hasTileEntity(state);
   }

   public static MapItemSavedData getMapData(Item item, ItemStack stack, World world) {
      return ((MapItem)item).getOrCreateMapData(stack, world);
   }
}
