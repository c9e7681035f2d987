// Stand-in for the game's illusioner.
package app.core;

import net.minecraft.world.World;

public class SpellcastingRaider extends HostileMob {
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

   public Vec3[] getInterpolatedOffsets(float partialTicks) {
      return this.offsets;
   }
}
