// Stand-in for the game's slime: a hostile mob of a size that jumps about and squishes; magma cubes build on it.
package app.core;

import net.minecraft.world.World;

public class Mob2 extends HostileMob {
   public Mob2(World world) {
      super(world);
      this.moveHelper = new TurnAndMoveGoal(this);
   }

   private static final TypeHolder<Integer> SIZE = EntityDataStore.defineId(Mob2.class, DataSerializers.intSerializer);
   public float squishFactor;
   public float prevSquishFactor;
   protected float jumpVelocity;
   protected boolean airborne;

   @Override
   protected void entityInit() {
      super.entityInit();
      this.dataWatcher.register(SIZE, 1);
   }

   // A size sets the box, the health (size squared) and the speed.
   protected void setSize(int size, boolean resetHealth) {
      this.dataWatcher.set(SIZE, size);
      this.setSize(0.51000005F * size, 0.51000005F * size);
      this.setPosition(this.posX, this.posY, this.posZ);
      this.getEntityAttribute(AttributeSerializer.maxHealth).setBaseValue((double)(size * size));
      this.getEntityAttribute(AttributeSerializer.movementSpeed).setBaseValue((double)(0.2F + 0.1F * size));
      if (resetHealth) {
         this.setHealth(this.getMaxHealth());
      }
      this.experienceValue = size;
   }

   public int getSize() {
      return this.dataWatcher.get(SIZE);
   }

   public boolean isSmall() {
      return this.getSize() <= 1;
   }

   public float getScale2() {
      return 0.0F;
   }

   protected ParticleType2 getParticleType() {
      // Null here; the game's slime uses its slime particle.
      return null;
   }

   protected Mob2 createInstance() {
      // Gives null here; the game's slime returns a new slime of its kind.
      return null;
   }

   public boolean canDropLoot() {
      return this.isSmall();
   }

   protected int getJumpDelay() {
      return this.rand.nextInt(20) + 10;
   }

   protected void decreaseSquish() {
      this.squishFactor *= 0.6F;
   }

   protected void jump() {
      this.motionY = 0.42F;
      this.isAirBorne = true;
   }

   protected void jumpInLava() {
      this.jump();
   }

   protected boolean canAttack() {
      return !this.isSmall();
   }

   protected int getAttackStrength() {
      return this.getSize();
   }

   protected SoundEvent getSquishSound() {
      // Null here, where the game's slime gives a small or a large squish sound by size.
      return null;
   }

   @Override
   protected void writeEntityToNBT(CompoundTag compound) {
      super.writeEntityToNBT(compound);
      compound.putInt("Size", this.getSize() - 1);
   }

   @Override
   protected void readEntityFromNBT(CompoundTag compound) {
      super.readEntityFromNBT(compound);
      this.setSize(Math.max(compound.getInt("Size"), 0) + 1, false);
   }
}
