// Stand-in for the game's spawn egg item.
package app.core;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class SpawnEggItem2 extends Item {
   public SpawnEggItem2() {
      this.setToolClass(CreativeTabs.MISC);
   }

   /** Makes the entity registered under the id at the position and adds it to the world; null when none is registered. */
   @Nullable
   public static Entity spawnCreature(World world, @Nullable ResourceLocation id, double x, double y, double z) {
      Class<? extends Entity> type = id == null ? null : EntityRegistry2.registry.get(id);
      if (type == null) {
         return null;
      }
      try {
         Entity entity = type.getConstructor(World.class).newInstance(world);
         entity.setPosition(x, y, z);
         world.spawnEntity(entity);
         return entity;
      } catch (ReflectiveOperationException e) {
         return null;
      }
   }
}
