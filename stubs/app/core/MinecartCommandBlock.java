// Stand-in for the game's command block minecart: it carries command block logic of its own, placed where the cart is,
// and runs its command when it passes a powered activator rail (at most once every 4 ticks).
package app.core;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class MinecartCommandBlock extends AbstractMinecart {
   private final CommandSenderBase commandBlockLogic = new CommandSenderBase() {
      @Override
      public BlockPos getSenderPos() {
         return new BlockPos(MinecartCommandBlock.this.posX, MinecartCommandBlock.this.posY + 0.5D, MinecartCommandBlock.this.posZ);
      }

      @Override
      public Vec3 getPositionVector() {
         return new Vec3(MinecartCommandBlock.this.posX, MinecartCommandBlock.this.posY, MinecartCommandBlock.this.posZ);
      }

      @Override
      public World getEntityWorld() {
         return MinecartCommandBlock.this.world;
      }

      @Override
      public Entity getLinkedEntity() {
         return MinecartCommandBlock.this;
      }

      @Override
      public void updateCommand() {
      }

      /** The kind of command block in its packets: 1 for a minecart. */
      @Override
      public int getPermissionLevel() {
         return 1;
      }

      @Override
      public void writeCommandPos(ByteBuf buf) {
         buf.writeInt(MinecartCommandBlock.this.getEntityId());
      }

      @Override
      public MinecraftServer2 getServer() {
         return MinecartCommandBlock.this.world.getMinecraftServer();
      }
   };
   private int lastActivated;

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

   public CommandSenderBase getCommandBlockLogic() {
      return this.commandBlockLogic;
   }

   @Override
   public void onActivatorRailPass(int x, int y, int z, boolean receivingPower) {
      if (receivingPower && this.ticksExisted - this.lastActivated >= 4) {
         this.commandBlockLogic.trigger(this.world);
         this.lastActivated = this.ticksExisted;
      }
   }
}
