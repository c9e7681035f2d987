// Stand-in for the game's command-running logic shared by command blocks and command minecarts: it runs its command
// through the server's command manager, as a sender named "@" at its own place.
package app.core;

import io.netty.buffer.ByteBuf;

import net.minecraft.world.World;

public abstract class CommandSenderBase implements CommandSender {
   private String command = "";
   private int successCount;

   public void setCommand(String command) {
      this.command = command;
   }

   public String getCommand() {
      return this.command;
   }

   /** How many times the last run of the command succeeded. */
   public int getSuccessCount() {
      return this.successCount;
   }

   public void setSuccessCount(int count) {
      this.successCount = count;
   }

   /** Runs the command on the server's side; whether this world runs commands. */
   public boolean trigger(World world) {
      if (world.isRemote) {
         return false;
      }
      MinecraftServer2 server = this.getServer();
      this.successCount = server != null && !this.command.isEmpty() ? server.getCommandManager().executeCommand(this, this.command) : 0;
      return true;
   }

   @Override
   public String getName() {
      return "@";
   }

   @Override
   public boolean canUseCommand(int permissionLevel, String commandName) {
      return permissionLevel <= 2;
   }

   @Override
   public BlockPos getUpdateMode() {
      return this.getSenderPos();
   }

   @Override
   public Vec3 getCategory() {
      return this.getPositionVector();
   }

   @Override
   public World getWorld() {
      return this.getEntityWorld();
   }

   @Override
   public MinecraftServer2 getLocation() {
      return this.getServer();
   }

   public abstract BlockPos getSenderPos();

   public abstract Vec3 getPositionVector();

   public abstract World getEntityWorld();

   public abstract void updateCommand();

   public abstract int getPermissionLevel();

   public abstract void writeCommandPos(ByteBuf buf);

   public abstract MinecraftServer2 getServer();
}
