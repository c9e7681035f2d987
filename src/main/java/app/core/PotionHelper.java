/*
 * Reads and writes potion data stored in an item's tag. The data is a base potion name under
 * "Potion" plus a "CustomPotionEffects" list. The effect getters combine the base type's effects
 * with the custom ones, in that order. getColor and getColorFromEffects derive a display colour
 * from an explicit colour tag or from an amplifier-weighted mix of effect colours.
 * addPotionTooltip turns the same effect list into coloured lore lines, with an attribute section
 * after them.
 */
package app.core;

import com.google.common.base.MoreObjects;
import com.google.common.collect.Lists;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import optifine.Config;
import optifine.CustomColors;

public class PotionHelper {
	public static List<EffectInstance> getPotionEffects(ItemStack stack) {
		// Reads the item's tag, which may be null.
		return getEffectsFromTag(stack.getTag());
	}

	public static List<EffectInstance> mergeEffects(PotionType type, Collection<EffectInstance> customEffects) {
		List<EffectInstance> list = Lists.newArrayList();
		list.addAll(type.getEffects());
		list.addAll(customEffects);
		return list;
	}

	public static List<EffectInstance> getEffectsFromTag(@Nullable CompoundTag tag) {
		List<EffectInstance> list = Lists.newArrayList();
		// The base effects come first and the custom effects are appended after them. A null tag
		// yields the EMPTY type's effects.
		list.addAll(getPotionFromTag(tag).getEffects());
		addCustomEffects(tag, list);
		return list;
	}

	public static List<EffectInstance> getCustomEffects(ItemStack stack) {
		return getCustomEffectsFromTag(stack.getTag());
	}

	public static List<EffectInstance> getCustomEffectsFromTag(@Nullable CompoundTag tag) {
		List<EffectInstance> list = Lists.newArrayList();
		addCustomEffects(tag, list);
		return list;
	}

	public static void addCustomEffects(@Nullable CompoundTag tag, List<EffectInstance> effects) {
		// Does nothing for a null tag or when the list is absent. Entries that EffectInstance.read
		// returns as null are skipped.
		if (tag != null && tag.hasTagOfType("CustomPotionEffects", 9)) {
			NbtList nbttaglist = tag.getList("CustomPotionEffects", 10);

			for (int i = 0; i < nbttaglist.size(); ++i) {
				CompoundTag nbttagcompound = nbttaglist.getCompoundTagAt(i);
				EffectInstance potioneffect = EffectInstance.read(nbttagcompound);

				if (potioneffect != null) {
					effects.add(potioneffect);
				}
			}
		}
	}

	public static int getColor(ItemStack stack) {
		CompoundTag nbttagcompound = stack.getTag();
		// The custom colour tag wins. Next, the EMPTY potion gets its fixed colour. Otherwise the
		// colour is mixed from the effects.
		return nbttagcompound != null && nbttagcompound.hasTagOfType("CustomPotionColor", 99) ? nbttagcompound.getInt("CustomPotionColor") : (getPotion(stack) == CreativeTab.EMPTY ? 16253176 : getColorFromEffects(getPotionEffects(stack)));
	}

	public static int getColorFromPotion(PotionType type) {
		return type == CreativeTab.EMPTY ? 16253176 : getColorFromEffects(type.getEffects());
	}

	public static int getColorFromEffects(Collection<EffectInstance> effects) {
		// Default colour for an empty effect list. When custom colours are enabled it is passed
		// through CustomColors with a null effect type.
		int i = 3694022;

		if (effects.isEmpty()) {
			return Config.isCustomColors() ? CustomColors.getPotionColor((PotionEffectType) null, i) : 3694022;
		} else {
			float f = 0.0F;
			float f1 = 0.0F;
			float f2 = 0.0F;
			int j = 0;

			// weighted average of the visible effects' colours, weighted by amplifier + 1
			for (EffectInstance potioneffect : effects) {
				if (potioneffect.isShowParticles()) {
					int k = potioneffect.getEffectType().getLiquidColor();

					if (Config.isCustomColors()) {
						k = CustomColors.getPotionColor(potioneffect.getEffectType(), k);
					}

					// Example: red 0xFF0000 at amplifier 0 (weight 1) and blue 0x0000FF at
					// amplifier 1 (weight 2) give f=1, f2=2, j=3. That yields 85 and 170, so the
					// result is 0x5500AA.
					int l = potioneffect.getAmplifier() + 1;
					f += (float) (l * (k >> 16 & 255)) / 255.0F;
					f1 += (float) (l * (k >> 8 & 255)) / 255.0F;
					f2 += (float) (l * (k >> 0 & 255)) / 255.0F;
					j += l;
				}
			}

			// j stays 0 when every effect hides its particles, and then the result is 0 rather
			// than the default colour.
			if (j == 0) {
				return 0;
			} else {
				f = f / (float) j * 255.0F;
				f1 = f1 / (float) j * 255.0F;
				f2 = f2 / (float) j * 255.0F;
				// Each channel is truncated by the int cast before the channels are packed.
				return (int) f << 16 | (int) f1 << 8 | (int) f2;
			}
		}
	}

	public static PotionType getPotion(ItemStack stack) {
		return getPotionFromTag(stack.getTag());
	}

	public static PotionType getPotionFromTag(@Nullable CompoundTag tag) {
		return tag == null ? CreativeTab.EMPTY : PotionType.getByName(tag.getString("Potion"));
	}

	public static ItemStack setPotion(ItemStack stack, PotionType potion) {
		ResourceLocation resourcelocation = PotionType.REGISTRY.getNameForObject(potion);

		// Setting EMPTY removes the key and drops the tag entirely if nothing else remains. The
		// looked-up name is used only in the else branch.
		if (potion == CreativeTab.EMPTY) {
			if (stack.hasTag()) {
				CompoundTag nbttagcompound = stack.getTag();
				nbttagcompound.remove("Potion");

				if (nbttagcompound.isEmpty()) {
					stack.setTag((CompoundTag) null);
				}
			}
		} else {
			// Reuses the existing tag so other keys survive, or creates one for a stack without a
			// tag.
			CompoundTag nbttagcompound1 = stack.hasTag() ? stack.getTag() : new CompoundTag();
			nbttagcompound1.putString("Potion", resourcelocation.toString());
			stack.setTag(nbttagcompound1);
		}

		return stack;
	}

	public static ItemStack setCustomEffects(ItemStack itemIn, Collection<EffectInstance> effects) {
		// An empty collection leaves the stack untouched and creates no tag.
		if (effects.isEmpty()) {
			return itemIn;
		} else {
			CompoundTag nbttagcompound = (CompoundTag) MoreObjects.firstNonNull(itemIn.getTag(), new CompoundTag());
			// New effects are appended after any list already stored, and the list is then put
			// back into the tag.
			NbtList nbttaglist = nbttagcompound.getList("CustomPotionEffects", 10);

			for (EffectInstance potioneffect : effects) {
				nbttaglist.appendTag(potioneffect.write(new CompoundTag()));
			}

			nbttagcompound.put("CustomPotionEffects", nbttaglist);
			itemIn.setTag(nbttagcompound);
			return itemIn;
		}
	}

	public static void addPotionTooltip(ItemStack itemIn, List<String> lores, float durationFactor) {
		List<EffectInstance> list = getPotionEffects(itemIn);
		List<Pair<String, AttributeModifier>> list1 = Lists.newArrayList();

		// With no effects, only a gray "effect.none" line is added and the attribute section stays
		// empty.
		if (list.isEmpty()) {
			String s = I18n.translate("effect.none").trim();
			lores.add(ChatFormatting2.GRAY + s);
		} else {
			for (EffectInstance potioneffect : list) {
				String s1 = I18n.translate(potioneffect.getDescriptionName()).trim();
				PotionEffectType potion = potioneffect.getEffectType();
				Map<Expression, AttributeModifier> map = potion.getAttributeModifierMap();

				if (!map.isEmpty()) {
					for (Map.Entry<Expression, AttributeModifier> entry : map.entrySet()) {
						AttributeModifier attributemodifier = (AttributeModifier) entry.getValue();
						// Each modifier is rebuilt with its amount scaled for the effect's
						// amplifier through the potion type.
						AttributeModifier attributemodifier1 = new AttributeModifier(attributemodifier.getName(), potion.getAttributeModifierAmount(potioneffect.getAmplifier(), attributemodifier), attributemodifier.getOperation());
						list1.add(new Pair(((Expression) entry.getKey()).getName(), attributemodifier1));
					}
				}

				// Level 0 shows no potency suffix.
				if (potioneffect.getAmplifier() > 0) {
					s1 = s1 + " " + I18n.translate("potion.potency." + potioneffect.getAmplifier()).trim();
				}

				// Durations of 20 or less are not shown.
				if (potioneffect.getDuration() > 20) {
					s1 = s1 + " (" + PotionEffectType.getPotionDurationString(potioneffect, durationFactor) + ")";
				}

				if (potion.isBadEffect()) {
					lores.add(ChatFormatting2.RED + s1);
				} else {
					lores.add(ChatFormatting2.BLUE + s1);
				}
			}
		}

		// Attribute lines follow a blank line and a "when drunk" header.
		if (!list1.isEmpty()) {
			lores.add("");
			lores.add(ChatFormatting2.DARK_PURPLE + I18n.translate("potion.whenDrank"));

			for (Pair<String, AttributeModifier> pair : list1) {
				AttributeModifier attributemodifier2 = pair.getSecond();
				double d0 = attributemodifier2.getAmount();
				double d1;

				// operations 1 and 2 are multipliers and are shown as percentages
				if (attributemodifier2.getOperation() != 1 && attributemodifier2.getOperation() != 2) {
					d1 = attributemodifier2.getAmount();
				} else {
					d1 = attributemodifier2.getAmount() * 100.0D;
				}

				// Zero amounts are skipped. Negative ones are negated and shown with the "take"
				// key, so operation 1 with amount -0.15 shows as 15.
				if (d0 > 0.0D) {
					lores.add(ChatFormatting2.BLUE + I18n.translateFormatted("attribute.modifier.plus." + attributemodifier2.getOperation(), ItemStack.DECIMAL_FORMAT.format(d1), I18n.translate("attribute.name." + (String) pair.getFirst())));
				} else if (d0 < 0.0D) {
					d1 = d1 * -1.0D;
					lores.add(ChatFormatting2.RED + I18n.translateFormatted("attribute.modifier.take." + attributemodifier2.getOperation(), ItemStack.DECIMAL_FORMAT.format(d1), I18n.translate("attribute.name." + (String) pair.getFirst())));
				}
			}
		}
	}
}
