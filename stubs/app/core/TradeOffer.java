// Stand-in for the game's villager trade: what is bought (one or two stacks), what is sold, and how often it has been used.
package app.core;

public class TradeOffer {
   private ItemStack buy;
   private ItemStack secondBuy;
   private ItemStack sell;
   private int uses;
   private int maxUses;
   private boolean rewardExp;

   public TradeOffer(ItemStack buy, ItemStack secondBuy, ItemStack sell, int uses, int maxUses) {
      this.buy = buy;
      this.secondBuy = secondBuy;
      this.sell = sell;
      this.uses = uses;
      this.maxUses = maxUses;
      this.rewardExp = true;
   }

   public TradeOffer(ItemStack buy, ItemStack secondBuy, ItemStack sell) {
      this(buy, secondBuy, sell, 0, 7);
   }

   public TradeOffer(ItemStack buy, ItemStack sell) {
      this(buy, ItemStack.EMPTY, sell);
   }

   public TradeOffer(ItemStack buy, Item sellItem) {
      this(buy, new ItemStack(sellItem));
   }

   public TradeOffer(CompoundTag tag) {
      this.readFromTags(tag);
   }

   public ItemStack getBuy() {
      return this.buy;
   }

   public ItemStack getSecondBuy() {
      return this.secondBuy;
   }

   public boolean hasSecondBuy() {
      return !this.secondBuy.isEmpty();
   }

   public ItemStack getSell() {
      return this.sell;
   }

   public int getUses() {
      return this.uses;
   }

   public int getMaxUses() {
      return this.maxUses;
   }

   public void incrementUses() {
      ++this.uses;
   }

   public void addMaxUses(int amount) {
      this.maxUses += amount;
   }

   public boolean isMaxedOut() {
      return this.uses >= this.maxUses;
   }

   public void setMaxedOut() {
      this.uses = this.maxUses;
   }

   public boolean isRewardExp() {
      return this.rewardExp;
   }

   public void readFromTags(CompoundTag tag) {
      this.buy = new ItemStack(tag.getCompound("buy"));
      this.sell = new ItemStack(tag.getCompound("sell"));
      this.secondBuy = tag.contains("buyB") ? new ItemStack(tag.getCompound("buyB")) : ItemStack.EMPTY;
      this.uses = tag.getInt("uses");
      this.maxUses = tag.contains("maxUses") ? tag.getInt("maxUses") : 7;
      this.rewardExp = !tag.contains("rewardExp") || tag.getBoolean("rewardExp");
   }

   public CompoundTag writeToTags() {
      CompoundTag tag = new CompoundTag();
      tag.put("buy", this.buy.save(new CompoundTag()));
      tag.put("sell", this.sell.save(new CompoundTag()));
      if (!this.secondBuy.isEmpty()) {
         tag.put("buyB", this.secondBuy.save(new CompoundTag()));
      }
      tag.putInt("uses", this.uses);
      tag.putInt("maxUses", this.maxUses);
      tag.putBoolean("rewardExp", this.rewardExp);
      return tag;
   }
}
