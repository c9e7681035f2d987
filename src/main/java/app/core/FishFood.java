/*
 * Food item whose healing, saturation, sub-items and name depend on the fish type read from the
 * stack and on whether this instance is the cooked variant. Cooked values apply only when this
 * instance is cooked and the type can be cooked; otherwise raw values are used.
 */
package app.core;

import net.minecraft.world.World;

public class FishFood extends EffectItem {
	private final boolean cooked;

	public FishFood(boolean cooked) {
		super(0, 0.0F, false);
		this.cooked = cooked;
	}

	@Override
	public int getDuration(ItemStack stack) {
		FishType type = FishType.fromStack(stack);
		// A raw instance always gets raw healing, even for a type that can be cooked.
		return (this.cooked && type.isCooked()) ? type.getCookedHealing() : type.getRawHealing();
	}

	@Override
	public float getRange(ItemStack stack) {
		FishType type = FishType.fromStack(stack);
		return (this.cooked && type.isCooked()) ? type.getCookedSaturation() : type.getRawSaturation();
	}

	@Override
	protected void applyEffect(ItemStack stack, World world, AbstractPlayer player) {
		FishType type = FishType.fromStack(stack);

		// A pufferfish adds poison, hunger and nausea before the base effect runs; other types get
		// only the base effect.
		if (type == FishType.PUFFERFISH) {
			player.addPotionEffect(new EffectInstance(Effects.POISON, 1200, 3));
			player.addPotionEffect(new EffectInstance(Effects.HUNGER, 300, 2));
			player.addPotionEffect(new EffectInstance(Effects.NAUSEA, 300, 1));
		}

		super.applyEffect(stack, world, player);
	}

	@Override
	public void getSubItems(CreativeTabs tab, FilledList<ItemStack> stacks) {
		if (this.isInToolClass(tab)) {
			for (FishType type : FishType.values()) {
				// A raw instance lists every type, and a cooked instance lists only the types that
				// can be cooked.
				if (!this.cooked || type.isCooked()) {
					stacks.add(new ItemStack(this, 1, type.getMetadata()));
				}
			}
		}
	}

	@Override
	public String getUnlocalizedNameForStack(ItemStack stack) {
		FishType type = FishType.fromStack(stack);
		// A raw item gives a key of the form name.type.raw.
		return getUnlocalizedName() + "." + type.getName() + "." + ((this.cooked && type
			.isCooked()) ? "cooked" : "raw");
	}
}
