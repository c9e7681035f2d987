// Stand-in for the game's spell goal of a spell-casting mob: after a warm-up it casts its spell,
// then waits out its cooldown before it can cast again.
package app.core;

public abstract class AbstractAttackGoal extends Goal {
   protected final RaiderMob caster;
   protected int cooldown;
   protected int cooldownEnd;

   public AbstractAttackGoal(RaiderMob caster) {
      this.caster = caster;
   }

   @Override
   public boolean canUse() {
      return this.caster.getAttackTarget() != null && !this.caster.isSpellcasting() && this.caster.ticksExisted >= this.cooldownEnd;
   }

   @Override
   public boolean canContinueToUse() {
      return this.caster.getAttackTarget() != null && this.cooldown > 0;
   }

   @Override
   public void start() {
      this.cooldown = this.getCooldownTicks();
      this.caster.spellTicks = this.getAttackAnimation();
      this.cooldownEnd = this.caster.ticksExisted + this.getAttackDuration();
      this.caster.setSpellType(this.getAttackEffect());
   }

   @Override
   public void tick() {
      --this.cooldown;
      if (this.cooldown == 0) {
         this.performAttack();
      }
   }

   protected abstract void performAttack();

   /** Ticks of warm-up before the spell goes off. */
   protected abstract int getCooldownTicks();

   /** Ticks the caster shows its casting pose. */
   protected abstract int getAttackAnimation();

   /** Ticks from one cast to the next. */
   protected abstract int getAttackDuration();

   protected abstract SoundEvent getAttackSound();

   protected abstract EffectType getAttackEffect();
}
