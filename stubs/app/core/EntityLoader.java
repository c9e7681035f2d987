// Stand-in for the game's loader of saved entities: makes the entity named by the tag's id in the
// world, reads the tag into it, and spawns it when asked.
package app.core;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class EntityLoader {
   /** The entity, or null when the id is unknown or the entity cannot be made. */
   public static Entity load(CompoundTag tag, World world, boolean spawn) {
      Class<? extends Entity> type = EntityRegistry2.findClass(tag.getString("id"));
      if (type == null) {
         return null;
      }
      Entity entity;
      try {
         entity = type.getConstructor(World.class).newInstance(world);
      } catch (ReflectiveOperationException e) {
         return null;
      }
      entity.readFromNbt(tag);
      if (spawn) {
         world.spawnEntity(entity);
      }
      return entity;
   }
}
