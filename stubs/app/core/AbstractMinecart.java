// Stand-in joined to Input, the first commit's minecart base: the same class under the name other files use.
package app.core;

import net.minecraft.world.World;

public abstract class AbstractMinecart extends Input {
   public AbstractMinecart(World world) {
      super(world);
   }

   public AbstractMinecart(World world, double x, double y, double z) {
      super(world, x, y, z);
   }

   // Minecarts keep no item or entity data of other kinds apart from what their subclasses register.
   public static void registerFixes(DataFixerChain fixer, Class<?> type) {
   }
}
