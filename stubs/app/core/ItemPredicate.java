// Stand-in for the game's item condition in advancement JSON: an item, its data value, count and durability.
package app.core;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import javax.annotation.Nullable;

public class ItemPredicate {
   public static final ItemPredicate ANY = new ItemPredicate(null, null, SlotRange.UNBOUNDED, SlotRange.UNBOUNDED);
   private final Item item;
   private final Integer data;
   private final SlotRange count;
   private final SlotRange durability;

   public ItemPredicate(@Nullable Item item, @Nullable Integer data, SlotRange count, SlotRange durability) {
      this.item = item;
      this.data = data;
      this.count = count;
      this.durability = durability;
   }

   public boolean test(ItemStack stack) {
      if (this.item != null && stack.getItem() != this.item) {
         return false;
      } else if (this.data != null && stack.getDamage() != this.data) {
         return false;
      } else if (!this.count.test((float)stack.getCount())) {
         return false;
      }
      return this.durability == SlotRange.UNBOUNDED || stack.isDamageableItem() && this.durability.test((float)(stack.getMaxDamage() - stack.getDamage()));
   }

   public static ItemPredicate deserialize(@Nullable JsonElement element) {
      if (element == null || element.isJsonNull()) {
         return ANY;
      }
      JsonObject object = element.getAsJsonObject();
      Item item = null;
      if (object.has("item")) {
         String name = object.get("item").getAsString();
         item = Item.getItemByName(name);
         if (item == null) {
            throw new JsonSyntaxException("Unknown item id '" + name + "'");
         }
      }
      Integer data = object.has("data") ? object.get("data").getAsInt() : null;
      // Only item, data, count and durability are read and tested here, so enchantments, nbt and
      // potion keys are ignored, where the game's predicate checks them too.
      return new ItemPredicate(item, data, SlotRange.deserialize(object.get("count")), SlotRange.deserialize(object.get("durability")));
   }
}
