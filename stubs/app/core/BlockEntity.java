// Stand-in for the game's block entity base: the extra state a block keeps at one position.
package app.core;

import net.minecraft.world.World;
import javax.annotation.Nullable;

public class BlockEntity {
   protected World world;
   protected BlockPos pos = BlockPos.ZERO;
   protected boolean tileEntityInvalid;

   public World getWorld() {
      return this.world;
   }

   public void setWorld(World worldIn) {
      this.world = worldIn;
   }

   /** The squared distance from the centre of the block to the given point. */
   public double getDistanceSq(double x, double y, double z) {
      double dx = this.pos.getX() + 0.5D - x;
      double dy = this.pos.getY() + 0.5D - y;
      double dz = this.pos.getZ() + 0.5D - z;
      return dx * dx + dy * dy + dz * dz;
   }

   public BlockPos getPos() {
      return this.pos;
   }

   public void setPos(BlockPos posIn) {
      this.pos = posIn.toImmutable();
   }

   public boolean isInvalid() {
      return this.tileEntityInvalid;
   }

   public void invalidate() {
      this.tileEntityInvalid = true;
   }

   public void validate() {
      this.tileEntityInvalid = false;
   }

   protected Block blockType;

   // Saves the position; subclasses add their own state after calling this.
   public CompoundTag writeToNbt(CompoundTag compound) {
      compound.putInt("x", this.pos.getX());
      compound.putInt("y", this.pos.getY());
      compound.putInt("z", this.pos.getZ());
      return compound;
   }

   public void readFromNbt(CompoundTag compound) {
      this.pos = new BlockPos(compound.getInt("x"), compound.getInt("y"), compound.getInt("z"));
   }

   @Nullable
   public BlockActionPacket getUpdatePacket() {
      return null;
   }

   public CompoundTag getUpdateTag() {
      return this.writeToNbt(new CompoundTag());
   }

   protected void initialize(World world) {
   }

   public boolean shouldRefresh() {
      return false;
   }

   public Block getBlockType() {
      if (this.blockType == null && this.world != null) {
         this.blockType = this.world.getBlockState(this.pos).getBlock();
      }
      return this.blockType;
   }

   // Tells the world the block here changed, so it is saved and sent again.
   public void refreshBlock() {
      if (this.world != null) {
         BlockState state = this.world.getBlockState(this.pos);
         this.world.notifyBlockUpdate(this.pos, state, state, 3);
      }
   }

   // The names that kinds of block entity are saved under, registered at start.
   private static final java.util.Map<Class<? extends BlockEntity>, ResourceLocation> KEYS = new java.util.HashMap<>();

   public static void register(String name, Class<? extends BlockEntity> type) {
      KEYS.put(type, new ResourceLocation(name));
   }

   @Nullable
   public static ResourceLocation getKey(Class<? extends BlockEntity> type) {
      return KEYS.get(type);
   }

   // How far away the block entity is still drawn, squared: 64 blocks.
   public double getMaxRenderDistanceSquared() {
      return 4096.0D;
   }

   // An event the block sent to itself; the base knows none.
   public boolean receiveClientEvent(int id, int type) {
      return false;
   }

   // The block entity's state changed: comparators next to it read it again.
   public void markDirty() {
      if (this.world != null) {
         this.world.updateComparatorOutputLevel(this.pos, this.getBlockType());
      }
   }
}
