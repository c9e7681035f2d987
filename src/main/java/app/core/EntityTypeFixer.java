/*
 * Data fixer that only touches compounds whose "id" names one entity or block entity type. The
 * constructor resolves that type's registry key from the given class. createSource compares each
 * compound's id with the key and passes matches to the subclass's fixMatching. Compounds that
 * don't match are returned unchanged.
 */
package app.core;

import net.minecraft.entity.Entity;

public abstract class EntityTypeFixer implements JvmArgumentCheck {
   private final ResourceLocation entityType;

   public EntityTypeFixer(Class<?> entityClass) {
      if (Entity.class.isAssignableFrom(entityClass)) {
         this.entityType = EntityRegistry2.keyOf((Class)entityClass);
      } else if (BlockEntity.class.isAssignableFrom(entityClass)) {
         this.entityType = BlockEntity.getKey((Class)entityClass);
      } else {
         // Classes that are neither entities nor block entities leave the key null.
         this.entityType = null;
      }

   }

   @Override
   public CompoundTag createSource(RecipeTransformer context, CompoundTag compound, int mod) {
      // The id string is parsed into a ResourceLocation before comparing, so the match is against
      // the parsed form rather than the raw string.
      if (new ResourceLocation(compound.getString("id")).equals(this.entityType)) {
         compound = this.fixMatching(context, compound, mod);
      }

      return compound;
   }

   abstract CompoundTag fixMatching(RecipeTransformer context, CompoundTag compound, int mod);
}
