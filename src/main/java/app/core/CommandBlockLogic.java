package app.core;

import io.netty.buffer.ByteBuf;

import net.minecraft.world.World;

public class CommandBlockLogic extends CommandSenderBase {
   final ActivatorBlockEntity owner;

   CommandBlockLogic(ActivatorBlockEntity owner) {
      this.owner = owner;
   }

   @Override
   public BlockPos getSenderPos() {
      return this.owner.pos;
   }

   @Override
   public Vec3 getPositionVector() {
      return new Vec3((double) this.owner.pos.getX() + 0.5, (double) this.owner.pos.getY() + 0.5, (double) this.owner.pos.getZ() + 0.5);
   }

   @Override
   public World getEntityWorld() {
      return this.owner.getWorld();
   }

   @Override
   public void setCommand(String command) {
      super.setCommand(command);
      this.owner.refreshBlock();
   }

   @Override
   public void updateCommand() {
      BlockState iblockstate = this.owner.world.getBlockState(this.owner.pos);
      this.owner.getWorld().notifyBlockUpdate(this.owner.pos, iblockstate, iblockstate, 3);
   }

   @Override
   public int getPermissionLevel() {
      return 0;
   }

   @Override
   public void writeCommandPos(ByteBuf buf) {
      buf.writeInt(this.owner.pos.getX());
      buf.writeInt(this.owner.pos.getY());
      buf.writeInt(this.owner.pos.getZ());
   }

   @Override
   public MinecraftServer2 getServer() {
      return this.owner.world.getMinecraftServer();
   }
}
