// Stand-in for the command source of a sign: commands in its text run as the sign, at its place, with op rights.
package app.core;

import net.minecraft.world.World;

public class SignCommandSource implements CommandSender {
   private final SignTileEntity sign;

   public SignCommandSource(SignTileEntity sign) {
      this.sign = sign;
   }

   @Override
   public String getName() {
      return "Sign";
   }

   @Override
   public boolean canUseCommand(int permissionLevel, String commandName) {
      return permissionLevel <= 2;
   }

   @Override
   public BlockPos getUpdateMode() {
      return this.sign.getPos();
   }

   @Override
   public World getWorld() {
      return this.sign.getWorld();
   }

   @Override
   public MinecraftServer2 getLocation() {
      return this.sign.getWorld() == null ? null : this.sign.getWorld().getMinecraftServer();
   }
}
