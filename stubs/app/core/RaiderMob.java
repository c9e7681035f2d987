// Stand-in for the game's evoker.
package app.core;

import net.minecraft.world.World;

public class RaiderMob extends MobEntity implements EntitySelectors {
   public RaiderMob(World world) {
      super(world);
   }

   // The casting state the spell goals read and set, and the sheep chosen by the colour spell.
   public int spellTicks;
   private EffectType spellType = EffectType.NONE;
   private Sheep raid;

   @Override
   public void onUpdate() {
      super.onUpdate();
      if (this.spellTicks > 0) {
         --this.spellTicks;
      }
   }

   public boolean isSpellcasting() {
      return this.spellTicks > 0;
   }

   public void setSpellType(EffectType type) {
      this.spellType = type;
   }

   public EffectType getSpellType() {
      return this.spellType;
   }

   public void setRaid(Sheep sheep) {
      this.raid = sheep;
   }

   public Sheep getRaid() {
      return this.raid;
   }
}
