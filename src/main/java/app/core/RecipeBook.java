/*
 * Holds one trade: one or two input stacks, an output stack, a use count with a limit, and an
 * experience-reward flag. It is built from values or from a CompoundTag via readFromTag, and
 * writeToTag produces the shape readFromTag reads back.
 */
package app.core;

public class RecipeBook {
	/**
	 * Stacks start EMPTY, so a tag without buyB leaves hasBuyB false.
	 */
	private ItemStack buy = ItemStack.EMPTY;
	private ItemStack buyB = ItemStack.EMPTY;
	private ItemStack sell = ItemStack.EMPTY;
	private int uses;
	private int maxUses;
	private boolean rewardExp;

	public RecipeBook(CompoundTag tagIn) {
		this.readFromTag(tagIn);
	}

	public RecipeBook(ItemStack buyStack, ItemStack buyBStack, ItemStack sellStack) {
		// Starts at 0 uses with a limit of 7, the same limit readFromTag applies when maxUses is
		// absent.
		this(buyStack, buyBStack, sellStack, 0, 7);
	}

	public RecipeBook(ItemStack buyStack, ItemStack buyBStack, ItemStack sellStack, int uses, int maxUses) {
		this.buy = buyStack;
		this.buyB = buyBStack;
		this.sell = sellStack;
		this.uses = uses;
		this.maxUses = maxUses;
		this.rewardExp = true;
	}

	public RecipeBook(ItemStack buyStack, ItemStack sellStack) {
		this(buyStack, ItemStack.EMPTY, sellStack);
	}

	public RecipeBook(ItemStack buyStack, Item sellItem) {
		this(buyStack, new ItemStack(sellItem));
	}

	public ItemStack getBuy() {
		return this.buy;
	}

	public ItemStack getBuyB() {
		return this.buyB;
	}

	public boolean hasBuyB() {
		return !this.buyB.isEmpty();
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

	/**
	 * Returns {@code true} if this recipe has been disabled.
	 */
	public boolean isMaxedOut() {
		// Uses 7 of 7 counts as maxed out; addMaxUses(3) reopens it for three more uses.
		return this.uses >= this.maxUses;
	}

	public void resetUses() {
		this.uses = 0;
	}

	public boolean isRewardExp() {
		return this.rewardExp;
	}

	public void readFromTag(CompoundTag tagIn) {
		CompoundTag compoundtag = tagIn.getCompound("buy");
		this.buy = new ItemStack(compoundtag);

		CompoundTag compoundtag1 = tagIn.getCompound("sell");
		this.sell = new ItemStack(compoundtag1);

		if (tagIn.hasTagOfType("buyB", 10)) {
			this.buyB = new ItemStack(tagIn.getCompound("buyB"));
		}

		// When uses is absent the field keeps its current value: 0 on a fresh object, the old
		// count when called again on an existing one.
		if (tagIn.hasTagOfType("uses", 99)) {
			this.uses = tagIn.getInt("uses");
		}

		if (tagIn.hasTagOfType("maxUses", 99)) {
			this.maxUses = tagIn.getInt("maxUses");
		} else {
			this.maxUses = 7;
		}

		if (tagIn.hasTagOfType("rewardExp", 1)) {
			this.rewardExp = tagIn.getBoolean("rewardExp");
		} else {
			this.rewardExp = true;
		}

	}

	public CompoundTag writeToTag() {
		CompoundTag tag = new CompoundTag();
		tag.put("buy", this.buy.save(new CompoundTag()));
		tag.put("sell", this.sell.save(new CompoundTag()));
		// buyB is written only when present, matching readFromTag, which leaves it unchanged when
		// the key is missing.
		if (!this.buyB.isEmpty()) {
			tag.put("buyB", this.buyB.save(new CompoundTag()));
		}

		tag.putInt("uses", this.uses);
		tag.putInt("maxUses", this.maxUses);
		tag.putBoolean("rewardExp", this.rewardExp);
		return tag;
	}
}
