// Stand-in for the game's skeleton base: bow attack and skeleton sounds. It targets players and iron golems, and
// shoots at its target through the bow goal while it holds a bow.
package app.core;

import net.minecraft.world.World;

public abstract class AbstractSkeleton extends HostileMob implements PlayerMoveListener {
   public AbstractSkeleton(World world) {
      super(world);
   }

   @Override
   protected void initEntityAI() {
      this.goalSelector.addGoal(1, new RandomUseTask(this));
      this.goalSelector.addGoal(4, new RangedAttackGoal<AbstractSkeleton>(this, 1.0D, 20, 15.0F));
      this.goalSelector.addGoal(5, new WanderPathNavigate(this, 1.0D));
      this.goalSelector.addGoal(6, new EntityAIBase(this, AbstractPlayer.class, 8.0F));
      this.goalSelector.addGoal(6, new OrbitParticleGoal(this));
      this.targetSelector.addGoal(1, new AbstractPacketHandler(this, false));
      this.targetSelector.addGoal(2, new NearestTargetGoal3<AbstractPlayer>(this, AbstractPlayer.class, true));
      this.targetSelector.addGoal(3, new NearestTargetGoal3<IronGolemEntity>(this, IronGolemEntity.class, true));
   }

   // The arrow the skeleton shoots, before the caller aims it.
   protected AbstractArrow2 getArrow(float distanceFactor) {
      return new TippedArrowEntity(this.world, this);
   }

   // Shoots an arrow at the target's eyes, lifted by a fifth of the distance so that it arcs.
   @Override
   public void onMove(BaseLivingEntity target, float distanceFactor) {
      AbstractArrow2 arrow = this.getArrow(distanceFactor);
      double dx = target.posX - this.posX;
      double dy = target.posY + (double)target.getEyeHeight() - arrow.posY;
      double dz = target.posZ - this.posZ;
      arrow.launch(dx, dy + (double)(MathHelper.sqrt(dx * dx + dz * dz) * 0.2F), dz, 1.6F, 12.0F);
      this.world.spawnEntity(arrow);
   }

   // Raised arms while drawing the bow are only drawn by a renderer; there is none here.
   @Override
   public void setOnGround(boolean drawing) {
   }

   SoundEvent getStepSound() {
      return null;
   }

   public void updateCombatTask() {
   }

   @Override
   protected void playStepSound(BlockPos pos, Block block) {
      this.playSound(this.getStepSound(), 0.15F, 1.0F);
   }
}
