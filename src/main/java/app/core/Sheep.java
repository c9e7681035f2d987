/*
 * Sheep entity. A single synced byte stores the wool colour id in its low four bits and a sheared
 * flag in bit 16. Shearing sets the flag and drops wool, and eating grass through the grass goal
 * clears it again. eatTimer, copied from that goal on the server and counted down locally on the
 * client after status 10, drives the head pitch and neck angle animations. A lamb's colour comes
 * from a recipe lookup on a two-slot grid of wheat stacks whose damage values hold the parents'
 * colour metas.
 */
package app.core;

import com.google.common.collect.Maps;

import java.util.Map;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.world.World;

public class Sheep extends AbstractBreedableEntity {
   /**
    * Low four bits hold the colour id and bit 16 holds the sheared flag. Both setters keep the
    * other part of the byte intact.
    */
   private static final TypeHolder<Byte> colorKey = EntityDataStore.defineId(Sheep.class, DataSerializers.byteSerializer);
   /**
    * A 2-by-1 crafting grid that belongs to this sheep and is reused by each getChildColor call.
    */
   private final CraftingInventory inventory = new CraftingInventory(new NeverPassable(this), 2, 1);
   private static final Map<DyeColor, float[]> colorTints = Maps.newEnumMap(DyeColor.class);
   private int eatTimer;
   private AIEatGrass eatGrassAI;

   static {
      // Each dye gets its components scaled by 0.75. White is then replaced with a fixed light
      // grey.
      for(DyeColor dyecolor : DyeColor.values()) {
         colorTints.put(dyecolor, computeTint(dyecolor));
      }

      colorTints.put(DyeColor.WHITE, new float[]{0.9019608F, 0.9019608F, 0.9019608F});
   }

   private static float[] computeTint(DyeColor color) {
      float[] rgb = color.getColorComponents();
      float factor = 0.75F;
      return new float[]{rgb[0] * 0.75F, rgb[1] * 0.75F, rgb[2] * 0.75F};
   }

   /**
    * Returns the array stored in the shared map, so changing it changes the tint for every caller.
    */
   public static float[] getRgbTint(DyeColor color) {
      return colorTints.get(color);
   }

   public Sheep(World worldIn) {
      super(worldIn);
      this.setSize(0.9F, 1.3F);
      // Both slots are seeded with wheat once, so getChildColor only needs to set their damage
      // values.
      this.inventory.setInventorySlotContents(0, new ItemStack(Items.WHEAT));
      this.inventory.setInventorySlotContents(1, new ItemStack(Items.WHEAT));
   }

   @Override
   protected void registerGoals() {
      // Kept in a field because hapticAI reads its timer on every AI update.
      this.eatGrassAI = new AIEatGrass(this);
      this.goalSelector.addGoal(0, new RandomUseTask(this));
      this.goalSelector.addGoal(1, new BlockApproachGoal(this, 1.25D));
      this.goalSelector.addGoal(2, new CureVillagerGoal(this, 1.0D));
      this.goalSelector.addGoal(3, new TemptGoal(this, 1.1D, Items.TEMPT_ITEM, false));
      this.goalSelector.addGoal(4, new FollowAdultGoal(this, 1.1D));
      this.goalSelector.addGoal(5, this.eatGrassAI);
      this.goalSelector.addGoal(6, new WanderPathNavigate(this, 1.0D));
      this.goalSelector.addGoal(7, new EntityAIBase(this, AbstractPlayer.class, 6.0F));
      this.goalSelector.addGoal(8, new OrbitParticleGoal(this));
   }

   @Override
   protected void hapticAI() {
      // The goal's timer is copied before the base AI update runs, so animation reads use the
      // server-side count.
      this.eatTimer = this.eatGrassAI.getEatTimer();
      super.hapticAI();
   }

   @Override
   public void updateLivingState() {
      if (this.world.isRemote) {
         // On the client the timer only counts down, by 1 per update, and never goes below 0.
         // Status 10 restarts it at 40.
         this.eatTimer = Math.max(0, this.eatTimer - 1);
      }

      super.updateLivingState();
   }

   @Override
   protected void registerAttributes() {
      super.registerAttributes();
      this.getEntityAttribute(AttributeSerializer.maxHealth).setBaseValue(8.0D);
      this.getEntityAttribute(AttributeSerializer.movementSpeed).setBaseValue((double)0.23F);
   }

   @Override
   protected void entityInit() {
      super.entityInit();
      // Starts at 0, which means colour id 0 and not sheared.
      this.dataWatcher.register(colorKey, (byte)0);
   }

   @Override
   @Nullable
   protected ResourceLocation getDefaultLootTable() {
      // A sheared sheep uses the SHEARED table whatever its colour. Any colour without its own
      // case falls to WHITE.
      if (this.isSheared()) {
         return LootTables.SHEARED;
      } else {
         switch(this.getFleeceColor()) {
         case WHITE:
         default:
            return LootTables.WHITE;
         case ORANGE:
            return LootTables.ORANGE;
         case MAGENTA:
            return LootTables.MAGENTA;
         case LIGHT_BLUE:
            return LootTables.LIGHT_BLUE;
         case YELLOW:
            return LootTables.YELLOW;
         case LIME:
            return LootTables.LIME;
         case PINK:
            return LootTables.PINK;
         case GRAY:
            return LootTables.GRAY;
         case SILVER:
            return LootTables.SILVER;
         case CYAN:
            return LootTables.CYAN;
         case PURPLE:
            return LootTables.PURPLE;
         case BLUE:
            return LootTables.BLUE;
         case BROWN:
            return LootTables.BROWN;
         case GREEN:
            return LootTables.GREEN;
         case RED:
            return LootTables.RED;
         case BLACK:
            return LootTables.BLACK;
         }
      }
   }

   @Override
   public void handleStatusUpdate(byte id) {
      if (id == 10) {
         // Status 10 starts the 40-tick eating animation on the receiving side.
         this.eatTimer = 40;
      } else {
         super.handleStatusUpdate(id);
      }

   }

   /**
    * The factor ramps 0 to 1 over the first 4 ticks, holds 1 from 36 down to 4, then ramps back to
    * 0. For example, a timer of 38 with no partial tick gives 0.5, and a timer of 3 gives 0.75.
    */
   public float getHeadPitchFactor(float partialTicks) {
      if (this.eatTimer <= 0) {
         return 0.0F;
      } else if (this.eatTimer >= 4 && this.eatTimer <= 36) {
         return 1.0F;
      } else {
         return this.eatTimer < 4 ? ((float)this.eatTimer - partialTicks) / 4.0F : -((float)(this.eatTimer - 40) - partialTicks) / 4.0F;
      }
   }

   public float getNeckAngle(float partialTicks) {
      // While eating, the angle swings around PI/5 on a sine. When not eating, it is the pitch
      // converted from degrees to radians.
      if (this.eatTimer > 4 && this.eatTimer <= 36) {
         // For example, a timer of 20 with no partial tick gives progress 0.5, so the sine
         // argument is 14.35. Ticks 1 to 4, and above 36, hold a fixed PI/5.
         float progress = ((float)(this.eatTimer - 4) - partialTicks) / 32.0F;
         return ((float)Math.PI / 5F) + 0.21991149F * MathHelper.sin(progress * 28.7F);
      } else {
         return this.eatTimer > 0 ? ((float)Math.PI / 5F) : this.rotationPitch * ((float)Math.PI / 180F);
      }
   }

   @Override
   public boolean interactWithItem(AbstractPlayer player, Hand hand) {
      ItemStack heldStack = player.getHeldItemFromHand(hand);
      // Shearing needs shears in hand, wool still on, and isLootDisabled returning false.
      if (heldStack.getItem() == Items.SHEARS && !this.isSheared() && !this.isLootDisabled()) {
         // Only the server side sets the flag and spawns drops. Both sides damage the shears and
         // play the sound.
         if (!this.world.isRemote) {
            this.setSheared(true);
            // Drops 1 to 3 wool items, each with a damage value equal to the colour id.
            int count = 1 + this.random.nextInt(3);

            for(int n = 0; n < count; ++n) {
               ItemEntity drop = this.dropItem(new ItemStack(Item.getItemFromBlock(Blocks.WOOL), 1, this.getFleeceColor().getId()), 1.0F);
               // Adds up to 0.05 upward and between -0.1 and 0.1 on each horizontal axis, so the
               // drops scatter.
               drop.motionY += (double)(this.random.nextFloat() * 0.05F);
               drop.motionX += (double)((this.random.nextFloat() - this.random.nextFloat()) * 0.1F);
               drop.motionZ += (double)((this.random.nextFloat() - this.random.nextFloat()) * 0.1F);
            }
         }

         heldStack.hurtAndBreak(1, player);
         this.playSound(SoundEvents.SHEEP_SHEAR, 1.0F, 1.0F);
      }

      // The base interaction still runs after shearing, and its result is what gets returned.
      return super.interactWithItem(player, hand);
   }

   public static void registerFixesSheep(DataFixerChain fixer) {
      MobEntity.registerFixes(fixer, Sheep.class);
   }

   @Override
   public void writeEntityToNBT(CompoundTag compound) {
      super.writeEntityToNBT(compound);
      compound.putBoolean("Sheared", this.isSheared());
      // The colour is saved as its id byte, and readEntityFromNBT turns it back with
      // DyeColor.byId.
      compound.putByte("Color", (byte)this.getFleeceColor().getId());
   }

   @Override
   public void readEntityFromNBT(CompoundTag compound) {
      super.readEntityFromNBT(compound);
      this.setSheared(compound.getBoolean("Sheared"));
      this.setFleeceColor(DyeColor.byId(compound.getByte("Color")));
   }

   @Override
   protected SoundEvent getLootTable() {
      return SoundEvents.SHEEP_AMBIENT;
   }

   @Override
   protected SoundEvent getHurtSound(DamageSource damageSourceIn) {
      return SoundEvents.SHEEP_HURT;
   }

   @Override
   protected SoundEvent getDeathSound() {
      return SoundEvents.SHEEP_DEATH;
   }

   @Override
   protected void playStepSound(BlockPos pos, Block blockIn) {
      this.playSound(SoundEvents.SHEEP_STEP, 0.15F, 1.0F);
   }

   /**
    * Gets the wool color of this sheep.
    */
   public DyeColor getFleeceColor() {
      return DyeColor.byId(this.dataWatcher.get(colorKey) & 15);
   }

   /**
    * Sets the wool color of this sheep
    */
   public void setFleeceColor(DyeColor color) {
      byte flags = this.dataWatcher.get(colorKey);
      // flags & 240 keeps the high bits, including the sheared flag, and replaces only the colour.
      // For example, 0x13 set to id 14 becomes 0x1E.
      this.dataWatcher.set(colorKey, (byte)(flags & 240 | color.getId() & 15));
   }

   /**
    * returns true if a sheeps wool has been sheared
    */
   public boolean isSheared() {
      return (this.dataWatcher.get(colorKey) & 16) != 0;
   }

   /**
    * make a sheep sheared if set to true
    */
   public void setSheared(boolean sheared) {
      byte flags = this.dataWatcher.get(colorKey);
      if (sheared) {
         this.dataWatcher.set(colorKey, (byte)(flags | 16));
      } else {
         // -17 is every bit except 16, so only the sheared flag is cleared.
         this.dataWatcher.set(colorKey, (byte)(flags & -17));
      }

   }

   public static DyeColor getRandomFleeceColor(Random random) {
      // A roll of 0 to 4 gives black, 5 to 9 gray, 10 to 14 silver and 15 to 17 brown. The
      // remaining 82 percent is white, except for a 1-in-500 chance of pink.
      int roll = random.nextInt(100);
      if (roll < 5) {
         return DyeColor.BLACK;
      } else if (roll < 10) {
         return DyeColor.GRAY;
      } else if (roll < 15) {
         return DyeColor.SILVER;
      } else if (roll < 18) {
         return DyeColor.BROWN;
      } else {
         return random.nextInt(500) == 0 ? DyeColor.PINK : DyeColor.WHITE;
      }
   }

   @Override
   public Sheep createChild(AgeableEntity ageable) {
      // The partner must be a Sheep, or the cast throws ClassCastException.
      Sheep mate = (Sheep)ageable;
      Sheep child = new Sheep(this.world);
      child.setFleeceColor(this.getChildColor(this, mate));
      return child;
   }

   @Override
   public void eatGrassBonus() {
      // Eating grass regrows the wool. When isLootDisabled returns true, the sheep also gains 60
      // growth.
      this.setSheared(false);
      if (this.isLootDisabled()) {
         this.addGrowth(60);
      }
   }

   /**
    * Called only once on an entity when first time spawned, via egg, mob spawner, natural spawning etc, but not called
    * when entity is reloaded from nbt. Mainly used for initializing attributes and inventory
    */
   @Override
   @Nullable
   public Marker7 onInitialSpawn(RegionalDifficulty difficulty, @Nullable Marker7 livingdata) {
      livingdata = super.onInitialSpawn(difficulty, livingdata);
      // The colour is rolled only here. Sheep loaded from NBT keep their saved colour.
      this.setFleeceColor(getRandomFleeceColor(this.world.rand));
      return livingdata;
   }

   private DyeColor getChildColor(AbstractBreedableEntity animal, AbstractBreedableEntity mate) {
      int parentMeta = ((Sheep)animal).getFleeceColor().getMeta();
      int mateMeta = ((Sheep)mate).getFleeceColor().getMeta();
      // The parents' colour metas are put into the wheat damage values before the lookup. A wheat
      // result's damage becomes the child's meta; any other result makes the game pick one
      // parent's meta at random.
      this.inventory.getStackInSlot(0).setDamageValue(parentMeta);
      this.inventory.getStackInSlot(1).setDamageValue(mateMeta);
      ItemStack result = RecipeManager.findMatchingResult(this.inventory, ((Sheep)animal).world);
      int childMeta;
      if (result.getItem() == Items.WHEAT) {
         childMeta = result.getDamage();
      } else {
         childMeta = this.world.rand.nextBoolean() ? parentMeta : mateMeta;
      }

      return DyeColor.byMeta(childMeta);
   }

   @Override
   public float getEyeHeight() {
      // Eye height is 0.95 of the current height, so a height of 1.3 gives 1.235.
      return 0.95F * this.height;
   }
}
