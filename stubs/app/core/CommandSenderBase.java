// Stand-in for the game's command-running logic shared by command blocks and command minecarts.
package app.core;

import io.netty.buffer.ByteBuf;

import net.minecraft.world.World;

public abstract class CommandSenderBase {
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

   public abstract BlockPos getSenderPos();

   public abstract Vec3 getPositionVector();

   public abstract World getEntityWorld();

   public abstract void updateCommand();

   public abstract int getPermissionLevel();

   public abstract void writeCommandPos(ByteBuf buf);

   public abstract MinecraftServer2 getServer();
}
