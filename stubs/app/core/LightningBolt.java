// Stand-in for the game's lightning bolt entity: where it strikes, and whether it is only the effect (no fire, no harm).
package app.core;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class LightningBolt extends Entity {
   private final boolean effectOnly;

   public LightningBolt(World world) {
      this(world, 0.0D, 0.0D, 0.0D, false);
   }

   public LightningBolt(World world, double x, double y, double z, boolean effectOnly) {
      super(world);
      this.effectOnly = effectOnly;
      this.setLocationAndAngles(x, y, z, 0.0F, 0.0F);
   }

   public boolean isEffectOnly() {
      return this.effectOnly;
   }
}
