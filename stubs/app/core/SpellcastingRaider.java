// Stand-in for the game's illusioner, an illager (the first commit's FlaggedEntity).
package app.core;

import net.minecraft.world.World;

public class SpellcastingRaider extends FlaggedEntity {
   public SpellcastingRaider(World world) {
      super(world);
   }

   public boolean spellcasting;
   public boolean bowEquipped;
   private final Vec3[] offsets = {Vec3.ZERO, Vec3.ZERO, Vec3.ZERO, Vec3.ZERO};

   public boolean isSpellcasting() {
      return this.spellcasting;
   }

   public boolean isBowEquipped() {
      return this.bowEquipped;
   }

   /**
    * Fixed zero offsets; the game's interpolates them by partialTicks.
    */
   public Vec3[] getInterpolatedOffsets(float partialTicks) {
      return this.offsets;
   }
}
