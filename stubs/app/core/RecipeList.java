// Stand-in for the game's list of a villager's trades: finding the trade that the offered stacks pay for, and saving and sending the list.
package app.core;

import java.util.ArrayList;

public class RecipeList extends ArrayList<TradeOffer> {
   public RecipeList() {
   }

   public RecipeList(CompoundTag tag) {
      this.readRecipesFromTags(tag);
   }

   /**
    * The trade at index when the stacks pay for it, else null; with an index out of range, the
    * first trade in the list that they pay for.
    */
   public TradeOffer findRecipe(ItemStack first, ItemStack second, int index) {
      if (index > 0 && index < this.size()) {
         TradeOffer offer = this.get(index);
         return this.pays(offer, first, second) ? offer : null;
      }
      for (TradeOffer offer : this) {
         if (this.pays(offer, first, second)) {
            return offer;
         }
      }
      return null;
   }

   private boolean pays(TradeOffer offer, ItemStack first, ItemStack second) {
      if (!this.sameItem(first, offer.getBuy()) || first.getCount() < offer.getBuy().getCount()) {
         return false;
      }
      if (!offer.hasSecondBuy()) {
         return second.isEmpty();
      }
      return this.sameItem(second, offer.getSecondBuy()) && second.getCount() >= offer.getSecondBuy().getCount();
   }

   private boolean sameItem(ItemStack given, ItemStack wanted) {
      return ItemStack.isSameItemAndDamage(given, wanted) && (!wanted.hasTag() || given.hasTag() && ItemStack.isSameItem(given, wanted));
   }

   public void writeToBuffer(PacketBuffer buffer) {
      buffer.writeByte((byte)(this.size() & 255));
      for (TradeOffer offer : this) {
         buffer.writeItemStack(offer.getBuy());
         buffer.writeItemStack(offer.getSell());
         buffer.writeBoolean(offer.hasSecondBuy());
         if (offer.hasSecondBuy()) {
            buffer.writeItemStack(offer.getSecondBuy());
         }
         buffer.writeBoolean(offer.isMaxedOut());
         buffer.writeInt(offer.getUses());
         buffer.writeInt(offer.getMaxUses());
      }
   }

   public void readRecipesFromTags(CompoundTag tag) {
      NbtList list = tag.getList("Recipes", 10);
      for (int i = 0; i < list.size(); ++i) {
         this.add(new TradeOffer(list.get(i)));
      }
   }

   public CompoundTag writeToNbt() {
      CompoundTag tag = new CompoundTag();
      NbtList list = new NbtList();
      for (TradeOffer offer : this) {
         list.add(offer.writeToTags());
      }
      tag.put("Recipes", list);
      return tag;
   }
}
