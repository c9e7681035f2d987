package app.core;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.world.World;

public class EnchantedBookItem extends Item {

  /**
   * Determines if an item stack has an effect.
   */
  @Override
  public boolean hasEffectForStack(ItemStack stack) {
    return true;
  }

  @Override
  public boolean isBroken(ItemStack stack) {
    return false;
  }

  /**
   * Returns the rarity; books holding stored enchantments are uncommon.
   */
  @Override
  public Rarity getRarity(ItemStack stack) {
    return this.getStoredEnchantments(stack).isEmpty() ? super.getRarity(stack) : Rarity.UNCOMMON;
  }

  /**
   * Get the list of enchantments stored in this book.
   */
  public static NbtList getStoredEnchantments(final ItemStack stack) {
    final CompoundTag tag = stack.getTag();
    // Type 10 reads compound entries. A stack with no tag gets a new empty list that is not
    // attached to the stack.
    return tag != null ? tag.getList("StoredEnchantments", 10) : new NbtList();
  }

  /**
   * allows items to add custom lines of information to the mouseover description
   */
  @Override
  public void addInformation(ItemStack stack, @Nullable World world, List<String> tooltip, Checkable flag) {
    super.addInformation(stack, world, tooltip, flag);
    NbtList enchantments = getStoredEnchantments(stack);
    for (int i = 0; i < enchantments.size(); ++i) {
      CompoundTag entry = enchantments.getCompoundAt(i);
      int id = entry.getShort("id");
      Enchantment enchantment = Enchantment.getEnchantmentByID(id);

      // Ids with no registered enchantment are skipped and add no tooltip line.
      if (enchantment != null) {
        tooltip.add(enchantment.getTranslatedName(entry.getShort("lvl")));
      }
    }
  }

  /**
   * Adds a stored enchantment to an ItemStack, raising the level if it is already present.
   */
  public static void addStoredEnchantment(ItemStack stack, SizedHolder data) {
    NbtList enchantments = getStoredEnchantments(stack);
    boolean missing = true;
    for (int i = 0; i < enchantments.size(); ++i) {
      CompoundTag entry = enchantments.getCompoundAt(i);
      if (Enchantment.getEnchantmentByID(entry.getShort("id")) == data.source) {
        // An existing entry is only raised, never lowered: stored level 3 stays 3 when level 2 is
        // added.
        if (entry.getShort("lvl") < data.index) entry.putShort("lvl", (short) data.index);
        missing = false;
        break;
      }
    }
    if (missing) {
      CompoundTag entry = new CompoundTag();
      // Id and level are stored as shorts, so a level above 32767 wraps.
      entry.putShort("id", (short) Enchantment.getEnchantmentID(data.source));
      entry.putShort("lvl", (short) data.index);
      enchantments.appendTag(entry);
    }
    // The list must be written back, since for a stack with no tag it was freshly created and not
    // yet part of the stack.
    if (!stack.hasTag()) stack.setTag(new CompoundTag());
    stack.getTag().put("StoredEnchantments", enchantments);
  }

  public static ItemStack createStoredBook(SizedHolder data) {
    final ItemStack stack = new ItemStack(Items.ENCHANTED_BOOK);
    addStoredEnchantment(stack, data);
    return stack;
  }

  /**
   * Adds enchanted books for the given creative tab: every level in the search tab, the maximum
   * level in tabs that list a matching enchantment type.
   */
  @Override
  public void getSubItems(CreativeTabs tab, FilledList<ItemStack> items) {
    if (tab == CreativeTabs.SEARCH) {
      for (Enchantment enchantment : Enchantment.REGISTRY) {
        // Enchantments with no type never appear in the search tab.
        if (enchantment.type != null) {
          for (int level = enchantment.getMinLevel(); level <= enchantment.getMaxLevel(); ++level) {
            items.add(createStoredBook(new SizedHolder(enchantment, level)));
          }
        }
      }
    } else if (tab.getEnchantmentTypes().length != 0) {
      for (Enchantment enchantment : Enchantment.REGISTRY) {
        if (tab.hasEnchantmentType(enchantment.type)) items.add(createStoredBook(new SizedHolder(enchantment, enchantment.getMaxLevel())));
      }
    }
  }
}
