// Stand-in for the game's trigger that never fires by itself: its criteria are only granted by hand.
package app.core;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;

public class SimpleTrigger implements CriterionSerializer<ItemSimple> {
   public static final ResourceLocation ID = new ResourceLocation("impossible");

   @Override
   public ResourceLocation getDisplayName() {
      return ID;
   }

   @Override
   public void writeToBuffer(PlayerAdvancements advancements, TypedEntry<ItemSimple> listener) {
   }

   @Override
   public void readFromBuffer(PlayerAdvancements advancements, TypedEntry<ItemSimple> listener) {
   }

   @Override
   public void writeDefaults(PlayerAdvancements advancements) {
   }

   @Override
   public ItemSimple deserialize(JsonObject json, JsonDeserializationContext context) {
      return new ItemSimple();
   }
}
