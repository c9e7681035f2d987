// Stand-in for the game's map item base: an item whose data is kept outside the stack.
package app.core;

import net.minecraft.world.World;

public class TileEntityBlock extends Item {
   @Override
   public boolean isSpecial() {
      return true;
   }

   /** The packet that tells a player about the map's data; a plain map item has none. */
   public PacketCodec<?> createBlockEntity(ItemStack stack, World world, AbstractPlayer player) {
      return null;
   }
}
