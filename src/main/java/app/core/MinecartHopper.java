/*
 * A minecart entity with a five-slot inventory. While it is enabled and not on the remote side, it
 * keeps trying to move items through the hopper helpers and waits on a short cooldown after each
 * success. An activator rail turns it off when powered and back on when not. The cooldown and
 * enabled flag are saved and restored with the entity, and destroying it can also drop a hopper
 * item.
 */
package app.core;

import java.util.List;

import net.minecraft.world.World;

public class MinecartHopper extends LootableEntity implements WorldPosition {
   private boolean enabled = true;
   /**
    * Counts down toward a transfer. Any value of 0 or less means a transfer may be tried.
    */
   private int transferCooldown = -1;
   private final BlockPos lastPosition = BlockPos.ZERO;

   public MinecartHopper(World world) {
      super(world);
   }

   public MinecartHopper(World world, double x, double y, double z) {
      super(world, x, y, z);
   }

   @Override
   public MinecartType getMinecartType() {
      return MinecartType.HOPPER;
   }

   @Override
   public BlockState getDefaultDisplayTile() {
      return Blocks.HOPPER.getDefaultState();
   }

   @Override
   public int getDefaultDisplayOffset() {
      return 1;
   }

   @Override
   public int getSizeInventory() {
      return 5;
   }

   @Override
   public boolean processInteract(AbstractPlayer player, Hand hand) {
      // Only when world.isRemote is false. It always reports the interaction as handled.
      if (!this.world.isRemote) {
         player.onPlayerHit(this);
      }

      return true;
   }

   @Override
   public void onActivatorRailPass(int x, int y, int z, boolean powered) {
      boolean enabled = !powered;
      // Sets the flag only when it changes. The rail coordinates are not used.
      if (enabled != this.isEnabled()) {
         this.setEnabled(enabled);
      }
   }

   public boolean isEnabled() {
      return this.enabled;
   }

   public void setEnabled(boolean enabled) {
      this.enabled = enabled;
   }

   @Override
   public World getWorld() {
      return this.world;
   }

   @Override
   public double getX() {
      return this.posX;
   }

   @Override
   public double getY() {
      // Reports a point half a block above the entity's position.
      return this.posY + 0.5;
   }

   @Override
   public double getZ() {
      return this.posZ;
   }

   @Override
   public void onUpdate() {
      super.onUpdate();
      // Only when world.isRemote is false, the entity is alive and it is enabled.
      if (!this.world.isRemote && this.isAlive() && this.isEnabled()) {
         BlockPos current = new BlockPos(this);
         // Matching the stored position counts the cooldown down. Any other block resets it to 0,
         // which allows a transfer in the same call.
         if (current.equals(this.lastPosition)) {
            --this.transferCooldown;
         } else {
            this.setTransferCooldown(0);
         }

         if (!this.isOnCooldown()) {
            this.setTransferCooldown(0);
            // A success restarts the cooldown at 4 and marks the inventory changed. The cooldown
            // then counts down only on calls where the position check above matched.
            if (this.suckInItems()) {
               this.setTransferCooldown(4);
               this.markDirty();
            }
         }
      }
   }

   public boolean suckInItems() {
      // A successful push ends the call with true. Otherwise, the first item entity found in the
      // box widened by 0.25 horizontally is handed to pickupItem, and the method returns false
      // whatever the pickup did, so only a push starts the cooldown.
      if (HopperTileEntity.pushItemsOut(this)) {
         return true;
      } else {
         List<ItemEntity> items = this.world.getEntitiesWithinAABB(ItemEntity.class, this.getEntityBoundingBox().inflate(0.25, 0.0, 0.25), EntityPredicates.NOT_SPECTATOR);
         if (!items.isEmpty()) {
            HopperTileEntity.pickupItem(null, this, items.get(0));
         }

         return false;
      }
   }

   @Override
   public void destroyWithDrops(DamageSource source) {
      super.destroyWithDrops(source);
      // The hopper item is dropped after the parent's own drops, and only when the doEntityDrops
      // rule is on.
      if (this.world.getGameRules().getBoolean("doEntityDrops")) {
         this.dropItem(Item.getItemFromBlock(Blocks.HOPPER), 1, 0.0F);
      }
   }

   public static void registerDataFixes(DataFixerChain fixer) {
      LootableEntity.registerFixes4(fixer, MinecartHopper.class);
   }

   @Override
   protected void writeEntityToNBT(CompoundTag tag) {
      super.writeEntityToNBT(tag);
      tag.putInt("TransferCooldown", this.transferCooldown);
      tag.putBoolean("Enabled", this.enabled);
   }

   @Override
   protected void readEntityFromNBT(CompoundTag tag) {
      super.readEntityFromNBT(tag);
      this.transferCooldown = tag.getInt("TransferCooldown");
      // A tag without Enabled loads as enabled, matching the field's default.
      this.enabled = tag.contains("Enabled") ? tag.getBoolean("Enabled") : true;
   }

   public void setTransferCooldown(int transferCooldown) {
      this.transferCooldown = transferCooldown;
   }

   public boolean isOnCooldown() {
      return this.transferCooldown > 0;
   }

   @Override
   public String getGuiID() {
      return "minecraft:hopper";
   }

   @Override
   public ContainerMenu createContainer(PlayerInventory inventory, AbstractPlayer player) {
      return new TileInventoryContainer(inventory, this, player);
   }
}
