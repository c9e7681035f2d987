// Stand-in for the game's hostile mob base (monsters that attack players), under the monsters' marker.
package app.core;

import net.minecraft.world.World;
import net.minecraft.entity.Entity;

public abstract class HostileMob extends MobEntity implements EntitySelectors {
   public HostileMob(World world) {
      super(world);
   }

   @Override
   protected void registerAttributes() {
      super.registerAttributes();
      this.getAttributeMap().registerAttribute(AttributeSerializer.attackDamage);
   }

   // Monsters favour dark spots: 0.5 less the brightness there.
   @Override
   public float getPathWeight(BlockPos pos) {
      return 0.5F - this.world.getBrightness(pos);
   }

   public boolean canAttack(AbstractPlayer player) {
      return true;
   }

   protected boolean canPickUpItem(ItemStack stack) {
      return true;
   }

   public int getArmorValue() {
      return (int)this.getEntityAttribute(AttributeSerializer.armor).getValue();
   }

   public boolean isNonBoss() {
      return true;
   }

   public void moveEntityWithHeading(float strafe, float forward) {
   }

   public void onDeathUpdate() {
      this.updateDeath();
   }

   public void onKillEntity(BaseLivingEntity killed) {
   }

   protected void setEquipmentByDifficulty(RegionalDifficulty difficulty) {
   }

   protected void setEnchantmentByDifficulty(RegionalDifficulty difficulty) {
   }

   public void spawnSpellParticles() {
   }

   @Override
   public SoundCategory getSoundCategory() {
      return SoundCategory.HOSTILE;
   }

   // Whether the mob is showing copies of itself (illusioners do while casting).
   public boolean isCastingIllusion() {
      return false;
   }
}
