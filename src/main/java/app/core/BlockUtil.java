// The client's block helpers: the player's block and the blocks in a sphere (or cylinder) around a block.
package app.core;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

public class BlockUtil {
   /**
    * Flooring each coordinate maps a negative position to the block below it, so x = -0.3 gives
    * block -1, where an int cast would give 0.
    */
   public static BlockPos getPlayerPos() {
      return new BlockPos(Math.floor(Minecraft.player.posX), Math.floor(Minecraft.player.posY), Math.floor(Minecraft.player.posZ));
   }

   public static List<BlockPos> getSphere(BlockPos center, float radius, int height, boolean hollow, boolean sphere) {
      List<BlockPos> blocks = new ArrayList<>();
      // The loops use the radius cut down to a whole number, while the distance test below keeps
      // the float; radius 2.5 scans 2 blocks each way and still accepts distance² up to 6.25.
      int r = (int) radius;
      for (int x = center.getX() - r; x <= center.getX() + r; x++) {
         for (int z = center.getZ() - r; z <= center.getZ() + r; z++) {
            // In sphere mode y runs from r below the centre to r above it. In cylinder mode it
            // runs from the centre's y for height layers, so height 3 covers y, y+1 and y+2, and
            // height 0 or less adds nothing.
            int yStart = sphere ? center.getY() - r : center.getY();
            int yEnd = sphere ? center.getY() + r + 1 : center.getY() + height;
            for (int y = yStart; y < yEnd; y++) {
               // This is the squared distance in whole blocks. The y term counts only in sphere
               // mode, so a cylinder is tested by its horizontal distance alone.
               double dist = (center.getX() - x) * (center.getX() - x) + (center.getZ() - z) * (center.getZ() - z)
                     + (sphere ? (center.getY() - y) * (center.getY() - y) : 0);
               // A block at exactly the radius is left out. Hollow mode also drops anything inside
               // radius - 1: with radius 2, squared distances 1 to 3 stay and the centre (0) goes.
               if (dist < radius * radius && !(hollow && dist < (radius - 1) * (radius - 1))) {
                  blocks.add(new BlockPos(x, y, z));
               }
            }
         }
      }
      return blocks;
   }
}
