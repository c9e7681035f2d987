// Stand-in for the game's command block minecart: it carries command block logic of its own.
package app.core;

import net.minecraft.world.World;

public class MinecartCommandBlock extends AbstractMinecart {
   private final CommandBlockLogic commandBlockLogic = new CommandBlockLogic(null);

   public MinecartCommandBlock(World world) {
      super(world);
   }

   public MinecartCommandBlock(World world, double x, double y, double z) {
      super(world, x, y, z);
   }

   @Override
   public MinecartType getMinecartType() {
      return MinecartType.COMMAND_BLOCK;
   }

   public CommandBlockLogic getCommandBlockLogic() {
      return this.commandBlockLogic;
   }
}
