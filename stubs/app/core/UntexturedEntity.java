// Stand-in for the game's entity drawn without a texture.
package app.core;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class UntexturedEntity extends Entity {
   public UntexturedEntity(World world) {
      super(world);
   }
}
