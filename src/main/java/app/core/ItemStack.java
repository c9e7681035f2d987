/*
 * Models a stack of one item kind: a count, a damage value that also carries the block
 * constructors' meta, and an optional compound tag. The tag holds enchantments, display name and
 * lore, attribute modifiers, repair cost and block whitelists. Emptiness is worked out by isEmpty
 * and cached in the empty field by the constructors and setCount, and getItem, getCount, hasTag
 * and getHolder read that cache to act as air, zero, false and null for an empty stack. Most
 * gameplay calls such as use, mining, hitting, crafting and ticking are passed on to the Item, and
 * some also record a statistic when the item reports success. Stacks are saved and loaded through
 * the id, Count, Damage and tag keys.
 */
package app.core;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Lists;
import com.google.common.collect.Multimap;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public final class ItemStack {
    /**
     * Shared empty stack built with a null item; isEmpty returns true for it by identity, so
     * getItem yields the air item instead of null.
     */
    public static final ItemStack EMPTY = new ItemStack((Item)null);
    /**
     * Shows at most two decimal places with no trailing zeros, so 1.6000000000000001 prints as 1.6
     * and 4.0 as 4 in tooltip modifier lines.
     */
    public static final DecimalFormat DECIMAL_FORMAT = new DecimalFormat("#.##");

    /**
     * Writing this field directly does not refresh the empty cache; setCount, grow and shrink do.
     */
    public int count;
    /**
     * Counts down by one per inventoryTick until it reaches zero; copy carries it over to the new
     * stack.
     */
    private int popTime;
    private final Item item;
    private CompoundTag tag;
    /**
     * Cached result of isEmpty, refreshed only by updateEmpty, so count changes must go through
     * setCount for it to stay right.
     */
    private boolean empty;
    private int damage;
    private ItemFrameEntity holder;
    /**
     * lastDestroyBlock and canDestroyCached form a one-entry cache for canDestroy, and the two
     * place fields below do the same for canPlaceOn.
     */
    private Block lastDestroyBlock;
    private boolean canDestroyCached;
    private Block lastPlaceBlock;
    private boolean canPlaceCached;

    public ItemStack(Block block) {
        this(block, 1);
    }

    public ItemStack(Block block, int amount) {
        this(block, amount, 0);
    }

    /**
     * The meta argument becomes the stack's damage value, and the block is first turned into its
     * item.
     */
    public ItemStack(Block block, int amount, int meta) {
        this(Item.getItemFromBlock(block), amount, meta);
    }

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int amount) {
        this(item, amount, 0);
    }

    /**
     * A negative damage is clamped to 0 before the emptiness cache is filled, so new
     * ItemStack(item, 4, -3) ends up with damage 0 and count 4.
     */
    public ItemStack(Item item, int amount, int damage) {
        this.item = item;
        this.damage = damage;
        this.count = amount;
        if (this.damage < 0) {
            this.damage = 0;
        }
        updateEmpty();
    }

    private void updateEmpty() {
        this.empty = this.isEmpty();
    }

    /**
     * Loads a stack written by save; Count is read as a byte and Damage as a short clamped to at
     * least 0, and the nested tag is kept only when it has the compound type the check asks for.
     */
    public ItemStack(CompoundTag compound) {
        this.item = Item.getItemByName(compound.getString("id"));
        this.count = compound.getByte("Count");
        this.damage = Math.max(0, compound.getShort("Damage"));
        if (compound.hasTagOfType("tag", 10)) {
            this.tag = compound.getCompound("tag");
            if (this.item != null) {
                // The whole saved compound, not just its tag, is given to the item so it can
                // adjust skull owner data before use.
                this.item.fixSkullOwner(compound);
            }
        }
        this.updateEmpty();
    }

    /**
     * A stack is empty when it is the EMPTY singleton, has a null or air item, a count of 0 or
     * less, or a damage outside -32768..65535; for example count 0 with any item gives true.
     */
    public boolean isEmpty() {
        if (this == EMPTY) {
            return true;
        } else if (item != null && item != Item.getItemFromBlock(Blocks.AIR)) {
            if (this.count <= 0) {
                return true;
            } else {
                return this.damage < -32768 || this.damage > 65535;
            }
        } else {
            return true;
        }
    }

    /**
     * Registers two walkers for item data, the id fix first and the damage fix second.
     */
    public static void registerBehaviors(DataFixerChain dataFixer) {
        dataFixer.registerWalker(DataFixTypes.ITEM_INSTANCE, new ItemIdFix());
        dataFixer.registerWalker(DataFixTypes.ITEM_INSTANCE, new ItemDamageFix());
    }


    /**
     * Takes up to amount items into a copy and removes them from this stack; with count 5 and
     * amount 8 the copy gets 5 and this stack drops to 0, so it becomes empty.
     */
    public ItemStack split(int amount) {
        int splitAmount = Math.min(amount, this.count);
        ItemStack splitStack = this.copy();
        splitStack.setCount(splitAmount);
        this.shrink(splitAmount);
        return splitStack;
    }

    public Item getItem() {
        // Returns air for an empty stack so callers never need a null check on the item.
        return this.empty ? Item.getItemFromBlock(Blocks.AIR) : this.item;
    }

    public ActionResultType useOn(AbstractPlayer player, World world, BlockPos pos, Hand hand, Direction direction, float hitX, float hitY, float hitZ) {
        ActionResultType result = this.getItem().onItemUse(player, world, pos, hand, direction, hitX, hitY, hitZ);
        if (result == ActionResultType.SUCCESS) {
            // The statistic is keyed on the stored item rather than getItem, and it is recorded
            // only on SUCCESS.
            player.addStat(StatList.getUsedStat(this.item));
        }
        return result;
    }

    public float getDestroySpeed(BlockState state) {
        return this.getItem().getDestroySpeed(this, state);
    }

    public ActionResult<ItemStack> use(World world, AbstractPlayer player, Hand hand) {
        return this.getItem().onItemRightClick(world, player, hand);
    }

    public ItemStack finishUsingItem(World world, BaseLivingEntity user) {
        return this.getItem().onItemUseFinish(this, world, user);
    }

    /**
     * Writes into the given tag and returns it; an item with no registry key is saved as
     * minecraft:air, and the byte cast wraps large counts, so a count of 200 is stored as -56.
     */
    public CompoundTag save(CompoundTag tag) {
        ResourceLocation resourceLocation = Item.REGISTRY.getKey(this.item);
        tag.putString("id", resourceLocation == null ? "minecraft:air" : resourceLocation.toString());
        tag.putByte("Count", (byte)this.count);
        tag.putShort("Damage", (short)this.damage);
        if (this.tag != null) {
            tag.put("tag", this.tag);
        }
        return tag;
    }

    public int getMaxStackSize() {
        return this.getItem().getMaxStackSize();
    }

    public boolean isStackable() {
        // Stacking needs a max stack size above 1 and, for damageable items, zero damage; a sword
        // with max size 1 is never stackable.
        return this.getMaxStackSize() > 1 && (!this.isDamageableItem() || !this.isDamaged());
    }

    /**
     * Damageable means the stack is not empty, its item has a positive maximum damage, and it has
     * no true Unbreakable tag flag.
     */
    public boolean isDamageableItem() {
        if (this.empty) {
            return false;
        } else if (this.item.getDamage() <= 0) {
            return false;
        } else {
            return !this.hasTag() || !this.getTag().getBoolean("Unbreakable");
        }
    }

    public boolean getHasSubtypes() {
        return this.getItem().getHasSubtypes();
    }

    public boolean isDamaged() {
        return this.isDamageableItem() && this.damage > 0;
    }

    public int getDamageValue() {
        return this.damage;
    }

    public int getDamage() {
        return this.damage;
    }

    public void setDamageValue(int damage) {
        this.damage = damage;
        if (this.damage < 0) {
            this.damage = 0;
        }
    }

    public int getMaxDamage() {
        return this.getItem().getDamage();
    }

    /**
     * Adds amount to damage and returns true when damage then exceeds getMaxDamage; non-damageable
     * stacks return false and are left unchanged.
     */
    public boolean hurt(int amount, Random random, @Nullable ServerPlayer player) {
        if (!this.isDamageableItem()) {
            return false;
        } else {
            // Each point of a positive amount gets one Unbreaking roll, and each successful roll
            // cancels that point; with amount 3 and two successful rolls only 1 point is applied,
            // and if every roll succeeds nothing changes.
            if (amount > 0) {
                int level = EnchantmentUtil.getEnchantmentLevel(Enchantments.UNBREAKING, this);
                int damage = 0;
                for(int i = 0; level > 0 && i < amount; ++i) {
                    if (DurabilityEnchantment.shouldDamageItem(this, level, random)) {
                        ++damage;
                    }
                }
                amount -= damage;
                if (amount <= 0) {
                    return false;
                }
            }
            // The durability criterion is told the damage value that is about to be set, before
            // the field is updated.
            if (player != null && amount != 0) {
                Criteria.ITEM_DURABILITY.trigger(player, this, this.damage + amount);
            }
            // A negative amount skips the Unbreaking rolls and lowers damage, which works as a
            // repair.
            this.damage += amount;
            return this.damage > this.getMaxDamage();
        }
    }

    /**
     * Creative-mode players never wear down items here.
     */
    public void hurtAndBreak(int amount, LivingEntity owner) {
        if ((!(owner instanceof AbstractPlayer) || !((AbstractPlayer) owner).abilities.isCreativeMode) &&
                this.isDamageableItem()) {
            // The owner's random source drives the Unbreaking rolls, and only server players are
            // passed on for criteria.
            if (this.hurt(amount, owner.getRandom(), owner instanceof ServerPlayer ? (ServerPlayer)owner : null)) {
                owner.spawnItemParticles(this);
                // A break consumes one item, and damage is then reset to 0 so any item left in the
                // stack starts with full durability.
                this.shrink(1);
                if (owner instanceof AbstractPlayer) {
                    ((AbstractPlayer)owner).addStat(StatList.getBrokenStat(this.item));
                }
                this.damage = 0;
            }
        }
    }

    public void interactLivingEntity(BaseLivingEntity target, AbstractPlayer player) {
        // Calls the stored item directly rather than through getItem, and counts a use only when
        // hitEntity returns true.
        boolean result = this.item.hitEntity(this, target, player);
        if (result) {
            player.addStat(StatList.getUsedStat(this.item));
        }
    }

    public void mineBlock(World world, BlockState block, BlockPos pos, AbstractPlayer player) {
        boolean result = this.getItem().onBlockDestroyed(this, world, block, pos, player);
        if (result) {
            player.addStat(StatList.getUsedStat(this.item));
        }
    }

    public boolean canHarvestBlock(BlockState block) {
        return this.getItem().canHarvestBlock(block);
    }

    public boolean interactWithEntity(AbstractPlayer player, BaseLivingEntity target, Hand hand) {
        return this.getItem().onEntitySwing(this, player, target, hand);
    }

    /**
     * Builds a new stack from item, count and damage, so the constructor's clamping and emptiness
     * check apply again, and gives it tag.copy() instead of the same tag reference. The holder and
     * the destroy and place caches are not carried over.
     */
    public ItemStack copy() {
        ItemStack newStack = new ItemStack(this.item, this.count, this.damage);
        newStack.setPopTime(this.getPopTime());
        if (this.tag != null) {
            newStack.tag = this.tag.copy();
        }
        return newStack;
    }

    /**
     * Compares only emptiness and tags: two empty stacks match, one empty and one not never match,
     * and two stacks with null tags match whatever their item, count or damage.
     */
    public static boolean isSameItem(ItemStack first, ItemStack second) {
        if (first.isEmpty() && second.isEmpty()) {
            return true;
        } else if (!first.isEmpty() && !second.isEmpty()) {
            if (first.tag == null && second.tag != null) {
                return false;
            } else {
                return first.tag == null || first.tag.equals(second.tag);
            }
        } else {
            return false;
        }
    }

    /**
     * Full equality: both empty, or both non-empty with equal count, item, damage and tag.
     */
    public static boolean matches(ItemStack a, ItemStack b) {
        if (a.isEmpty() && b.isEmpty()) {
            return true;
        } else {
            return !a.isEmpty() && !b.isEmpty() ? a.equalsStack(b) : false;
        }
    }

    /**
     * Checks the cheap int and identity fields first, and leaves the tag comparison for last.
     */
    private boolean equalsStack(ItemStack other) {
        if (this.count != other.count) {
            return false;
        } else if (this.getItem() != other.getItem()) {
            return false;
        } else if (this.damage != other.damage) {
            return false;
        } else if (this.tag == null && other.tag != null) {
            return false;
        } else {
            return this.tag == null || this.tag.equals(other.tag);
        }
    }

    /**
     * The identity test lets a stack match itself even when it is empty; otherwise both must be
     * non-empty with the same item and damage.
     */
    public static boolean isSameItemAndDamage(ItemStack a, ItemStack b) {
        if (a == b) {
            return true;
        } else {
            return !a.isEmpty() && !b.isEmpty() ? a.isSameItemAndDamageInstance(b) : false;
        }
    }

    public static boolean isSameItemIgnoringDamage(ItemStack a, ItemStack b) {
        if (a == b) {
            return true;
        } else {
            return !a.isEmpty() && !b.isEmpty() ? a.isSameItemIgnoringDamageInstance(b) : false;
        }
    }

    public boolean isSameItemAndDamageInstance(ItemStack other) {
        return !other.isEmpty() && this.item == other.item && this.damage == other.damage;
    }

    /**
     * Damageable items match on item alone, so a worn sword equals a new one. Other items also
     * need equal damage, because there damage tells subtypes apart.
     */
    public boolean isSameItemIgnoringDamageInstance(ItemStack other) {
        if (!this.isDamageableItem()) {
            return this.isSameItemAndDamageInstance(other);
        } else {
            return !other.isEmpty() && this.item == other.item;
        }
    }

    public String getDescriptionId() {
        return this.getItem().getUnlocalizedNameForStack(this);
    }

    @Override
    public String toString() {
        // Produces count x unlocalized name @ damage, so two of an item with damage 0 print as 2x
        // followed by its name and @0.
        return this.count + "x" + this.getItem().getUnlocalizedName() + "@" + this.damage;
    }

    public void inventoryTick(World world, Entity entity, int slot, boolean selected) {
        // popTime only counts down to 0 and never goes negative.
        if (this.popTime > 0) {
            --this.popTime;
        }
        // Checks the stored item for null because the EMPTY stack has none.
        if (this.item != null) {
            this.item.onUpdate(this, world, entity, slot, selected);
        }
    }

    public void onCraftedBy(World world, AbstractPlayer player, int amount) {
        // Adds amount to the crafted statistic before the item's own onCreated hook runs.
        player.incrementStat(StatList.getCraftedStat(this.item), amount);
        this.getItem().onCreated(this, world, player);
    }

    public int getUseDuration() {
        return this.getItem().getMaxItemUseDuration(this);
    }

    public UseAction getUseAnimation() {
        return this.getItem().getItemUseAction(this);
    }

    public void stopUsing(World world, BaseLivingEntity user, int timeLeft) {
        this.getItem().onPlayerStoppedUsing(this, world, user, timeLeft);
    }

    public boolean hasTag() {
        // Also false for an empty stack that still has a tag object.
        return !this.empty && this.tag != null;
    }

    @Nullable
    public CompoundTag getTag() {
        return this.tag;
    }

    /**
     * Returns the existing child compound under name, or creates one, creating the root tag too if
     * needed. If name holds some other type, the new compound is put under that name.
     */
    public CompoundTag getOrCreateTagElement(String name) {
        if (this.tag != null && this.tag.hasTagOfType(name, 10)) {
            return this.tag.getCompound(name);
        } else {
            CompoundTag compound = new CompoundTag();
            this.addTagElement(name, compound);
            return compound;
        }
    }

    @Nullable
    public CompoundTag getTagElement(String name) {
        return this.tag != null && this.tag.hasTagOfType(name, 10) ? this.tag.getCompound(name) : null;
    }

    /**
     * Only removes the key when it holds a compound; keys of other types are left in place.
     */
    public void removeTagKey(String key) {
        if (this.tag != null && this.tag.hasTagOfType(key, 10)) {
            this.tag.remove(key);
        }
    }

    public NbtList getEnchantmentTags() {
        // Returns a fresh empty list when there is no tag, so adding to that result does not touch
        // the stack.
        return this.tag != null ? this.tag.getList("ench", 10) : new NbtList();
    }

    public void setTag(@Nullable CompoundTag tag) {
        this.tag = tag;
    }

    /**
     * A custom Name wins over LocName, which is translated before it is returned; without either,
     * the item chooses the display name.
     */
    public String getHoverName() {
        CompoundTag compound = this.getTagElement("display");
        if (compound != null) {
            if (compound.hasTagOfType("Name", 8)) {
                return compound.getString("Name");
            }

            if (compound.hasTagOfType("LocName", 8)) {
                return I18n.translate(compound.getString("LocName"));
            }
        }

        return this.getItem().getItemStackDisplayName(this);
    }

    public ItemStack setLocalizedName(String name) {
        CompoundTag compound = this.getOrCreateTagElement("display");
        compound.putString("LocName", name);
        return this;
    }

    public ItemStack setHoverName(String name) {
        CompoundTag compound = this.getOrCreateTagElement("display");
        compound.putString("Name", name);
        return this;
    }

    /**
     * Removes only the custom Name. It then drops an emptied display compound and an emptied root
     * tag, so a stack whose only tag data was the name ends with no tag.
     */
    public void resetHoverName() {
        CompoundTag compound = this.getTagElement("display");
        if (compound != null) {
            compound.remove("Name");
            if (compound.isEmpty()) {
                this.removeTagKey("display");
            }
        }

        if (this.tag != null && this.tag.isEmpty()) {
            this.tag = null;
        }

    }

    public boolean hasCustomHoverName() {
        CompoundTag compound = this.getTagElement("display");
        return compound != null && compound.hasTagOfType("Name", 8);
    }

    /**
     * Builds the tooltip in order: name line, item information, enchantments, dye colour and lore,
     * per-slot modifiers, unbreakable, the can-break and can-place lists, then advanced details.
     * Bits of HideFlags suppress sections: 1 enchantments, 2 modifiers, 4 unbreakable, 8
     * can-break, 16 can-place, 32 item information.
     */
    public List<String> getTooltipLines(@Nullable AbstractPlayer player, Checkable flag) {
        List<String> list = Lists.newArrayList();
        String string = this.getHoverName();
        if (this.hasCustomHoverName()) {
            string = ChatFormatting2.ITALIC + string;
        }

        string += ChatFormatting2.RESET;
        // The advanced view adds the numeric id padded to four digits. With id 42 and damage 3 on
        // an item with subtypes it appends " (#0042/3)", and without subtypes " (#0042)".
        if (flag.isReady()) {
            String suffix = "";
            if (!string.isEmpty()) {
                string += " (";
                suffix = ")";
            }

            int id = Item.getIdFromItem(this.item);
            if (this.getHasSubtypes()) {
                string += String.format("#%04d/%d%s", id, this.damage, suffix);
            } else {
                string += String.format("#%04d%s", id, suffix);
            }
        } else if (!this.hasCustomHoverName() && this.item == Items.NUMBERED_ITEM) {
            string += " #" + this.damage;
        }

        list.add(string);
        int hideFlags = 0;
        if (this.hasTag() && this.tag.hasTagOfType("HideFlags", 99)) {
            hideFlags = this.tag.getInt("HideFlags");
        }

        if ((hideFlags & 32) == 0) {
            this.getItem().addInformation(this, player == null ? null : player.world, list, flag);
        }

        if (this.hasTag()) {
            if ((hideFlags & 1) == 0) {
                NbtList line = this.getEnchantmentTags();

                for(int i = 0; i < line.size(); ++i) {
                    CompoundTag tag = line.getCompound(i);
                    int id = tag.getShort("id");
                    int level = tag.getShort("lvl");
                    Enchantment enchantment = Enchantment.getEnchantmentByID(id);
                    // Unknown enchantment ids are skipped without a line.
                    if (enchantment != null) {
                        list.add(enchantment.getTranslatedName(level));
                    }
                }
            }

            if (this.tag.hasTagOfType("display", 10)) {
                CompoundTag display = this.tag.getCompound("display");
                if (display.hasTagOfType("color", 3)) {
                    if (flag.isReady()) {
                        // The colour int is printed as six uppercase hex digits, so 16711680
                        // becomes #FF0000; the normal view only says the item is dyed.
                        list.add(I18n.format("item.color", String.format("#%06X", display.getInt("color"))));
                    } else {
                        list.add(ChatFormatting2.ITALIC + I18n.translate("item.dyed"));
                    }
                }

                if (display.getTagType("Lore") == 9) {
                    NbtList nbtList = display.getList("Lore", 8);
                    if (!nbtList.isEmpty()) {
                        for(int i = 0; i < nbtList.size(); ++i) {
                            list.add(ChatFormatting2.DARK_PURPLE + "" + ChatFormatting2.ITALIC + nbtList.getString(i));
                        }
                    }
                }
            }
        }

        // Modifiers are listed for every equipment slot, each non-empty slot getting a blank line
        // and a heading.
        for(EquipmentSlot slot : EquipmentSlot.values()) {
            Multimap<String, AttributeModifier> modifiers = this.getAttributeModifiers(slot);
            if (!modifiers.isEmpty() && (hideFlags & 2) == 0) {
                list.add("");
                list.add(I18n.translate("item.modifiers." + slot.getName()));

                for(Map.Entry<String, AttributeModifier> entry : modifiers.entries()) {
                    AttributeModifier modifier = entry.getValue();
                    double amount = modifier.getAmount();
                    boolean isBase = false;
                    // With a player, the attack damage and attack speed modifiers are shown as
                    // totals. For example, a modifier of 5 plus a base damage of 1 and an
                    // enchantment bonus of 0 shows 6 on an equals line.
                    if (player != null) {
                        if (modifier.getId().equals(Item.attackDamageUuid)) {
                            amount += player.getEntityAttribute(AttributeSerializer.attackDamage).getBaseValue();
                            amount += (double)EnchantmentUtil.sumFloatEnchantments(this, MobType.UNDEFINED);
                            isBase = true;
                        } else if (modifier.getId().equals(Item.attackSpeedUuid)) {
                            amount += player.getEntityAttribute(AttributeSerializer.attackSpeed).getBaseValue();
                            isBase = true;
                        }
                    }

                    double display;
                    // Operations 1 and 2 are shown as percentages, so 0.15 is shown as 15; any
                    // other operation shows the raw amount.
                    if (modifier.getOperation() != 1 && modifier.getOperation() != 2) {
                        display = amount;
                    } else {
                        display = amount * 100.0;
                    }

                    // Totals use the equals wording; other modifiers show blue for gains and red
                    // for losses with the sign removed, and a zero amount adds no line.
                    if (isBase) {
                        list.add(" " + I18n.format("attribute.modifier.equals." + modifier.getOperation(), DECIMAL_FORMAT.format(display), I18n.translate("attribute.name." + entry.getKey())));
                    } else if (amount > 0.0) {
                        list.add(ChatFormatting2.BLUE + " " + I18n.format("attribute.modifier.plus." + modifier.getOperation(), DECIMAL_FORMAT.format(display), I18n.translate("attribute.name." + entry.getKey())));
                    } else if (amount < 0.0) {
                        display *= -1.0;
                        list.add(ChatFormatting2.RED + " " + I18n.format("attribute.modifier.take." + modifier.getOperation(), DECIMAL_FORMAT.format(display), I18n.translate("attribute.name." + entry.getKey())));
                    }
                }
            }
        }

        if (this.hasTag() && this.getTag().getBoolean("Unbreakable") && (hideFlags & 4) == 0) {
            list.add(ChatFormatting2.BLUE + I18n.translate("item.unbreakable"));
        }

        if (this.hasTag() && this.tag.hasTagOfType("CanDestroy", 9) && (hideFlags & 8) == 0) {
            NbtList listTagx = this.tag.getList("CanDestroy", 8);
            if (!listTagx.isEmpty()) {
                list.add("");
                list.add(ChatFormatting2.GRAY + I18n.translate("item.canBreak"));

                for(int i = 0; i < listTagx.size(); ++i) {
                    // Names that do not resolve to a block are listed as missingno rather than
                    // dropped.
                    Block block2 = Block.byName(listTagx.getString(i));
                    if (block2 != null) {
                        list.add(ChatFormatting2.DARK_GRAY + block2.getName());
                    } else {
                        list.add(ChatFormatting2.DARK_GRAY + "missingno");
                    }
                }
            }
        }

        if (this.hasTag() && this.tag.hasTagOfType("CanPlaceOn", 9) && (hideFlags & 16) == 0) {
            NbtList canPlaceOn = this.tag.getList("CanPlaceOn", 8);
            if (!canPlaceOn.isEmpty()) {
                list.add("");
                list.add(ChatFormatting2.GRAY + I18n.translate("item.canPlace"));

                for(int i = 0; i < canPlaceOn.size(); ++i) {
                    Block block2 = Block.byName(canPlaceOn.getString(i));
                    if (block2 != null) {
                        list.add(ChatFormatting2.DARK_GRAY + block2.getName());
                    } else {
                        list.add(ChatFormatting2.DARK_GRAY + "missingno");
                    }
                }
            }
        }

        if (flag.isReady()) {
            if (this.isDamaged()) {
                // Shows remaining over maximum durability, so a maximum of 250 with damage 10
                // shows 240 of 250.
                list.add(I18n.format("item.durability", this.getMaxDamage() - this.getDamageValue(), this.getMaxDamage()));
            }

            list.add(ChatFormatting2.DARK_GRAY + Item.REGISTRY.getKey(this.item).toString());
            if (this.hasTag()) {
                list.add(ChatFormatting2.DARK_GRAY + I18n.format("item.nbt_tags", this.getTag().getAllKeys().size()));
            }
        }

        return list;
    }

    public boolean isEnchanted() {
        return this.getItem().hasEffectForStack(this);
    }

    public Rarity getRarity() {
        return this.getItem().getRarity(this);
    }

    public boolean isEnchantable() {
        // Returns false whenever the item's isBroken check fails; otherwise the stack is
        // enchantable only while it has no enchantment entries.
        if (!this.getItem().isBroken(this)) {
            return false;
        } else {
            return !this.hasEnchantmentTag();
        }
    }

    /**
     * Creates the tag and ench list when missing and appends an entry, so enchanting twice with
     * the same enchantment gives two entries. The level is cut to a byte first, so 300 is stored
     * as 44 and 200 as -56.
     */
    public void enchant(Enchantment enchantment, int level) {
        if (this.tag == null) {
            this.setTag(new CompoundTag());
        }

        if (!this.tag.hasTagOfType("ench", 9)) {
            this.tag.put("ench", new NbtList());
        }

        NbtList list = this.tag.getList("ench", 10);
        CompoundTag tag = new CompoundTag();
        tag.putShort("id", (short)Enchantment.getEnchantmentID(enchantment));
        tag.putShort("lvl", (short)((byte)level));
        list.add(tag);
    }

    public boolean hasEnchantmentTag() {
        if (this.tag != null && this.tag.hasTagOfType("ench", 9)) {
            return !this.tag.getList("ench", 10).isEmpty();
        } else {
            return false;
        }
    }

    /**
     * Creates the root tag on first use, then puts tag under key, replacing any value already
     * stored there.
     */
    public void addTagElement(String key, Tag tag) {
        if (this.tag == null) {
            this.setTag(new CompoundTag());
        }

        this.tag.put(key, tag);
    }

    public boolean isFoil() {
        return this.getItem().hasEffect();
    }

    public boolean hasHolder() {
        return this.holder != null;
    }

    public void setHolder(ItemFrameEntity entity) {
        this.holder = entity;
    }

    @Nullable
    public ItemFrameEntity getHolder() {
        // Returns null for an empty stack even when a holder is set, while hasHolder still reports
        // true.
        return this.empty ? null : this.holder;
    }

    public int getRepairCost() {
        return this.hasTag() && this.tag.hasTagOfType("RepairCost", 3) ? this.tag.getInt("RepairCost") : 0;
    }

    public void setRepairCost(int cost) {
        // When hasTag is false a new root tag is created before the cost is written.
        if (!this.hasTag()) {
            this.tag = new CompoundTag();
        }

        this.tag.putInt("RepairCost", cost);
    }

    /**
     * A tag with an AttributeModifiers list replaces the item's default modifiers completely, even
     * if no entry applies to this slot. An entry is used when it reads as a modifier, has no Slot
     * or a Slot matching this one, and both halves of its id are non-zero; entries are keyed by
     * AttributeName.
     */
    public Multimap<String, AttributeModifier> getAttributeModifiers(EquipmentSlot slot) {
        Multimap<String, AttributeModifier> map;
        if (this.hasTag() && this.tag.hasTagOfType("AttributeModifiers", 9)) {
            map = HashMultimap.create();
            NbtList list = this.tag.getList("AttributeModifiers", 10);

            for(int i = 0; i < list.size(); ++i) {
                CompoundTag compound = list.getCompound(i);
                AttributeModifier modifier = AttributeSerializer.readModifier(compound);
                if (modifier != null && (!compound.hasTagOfType("Slot", 8) || compound.getString("Slot").equals(slot.getName())) && modifier.getId().getLeastSignificantBits() != 0L && modifier.getId().getMostSignificantBits() != 0L) {
                    map.put(compound.getString("AttributeName"), modifier);
                }
            }
        } else {
            map = this.getItem().getAttributeModifiers(slot);
        }

        return map;
    }

    /**
     * Appends a modifier entry; with a null slot no Slot is written, so getAttributeModifiers
     * applies it to every slot. After the first call the item's default modifiers are no longer
     * shown.
     */
    public void addAttributeModifier(String key, AttributeModifier modifier, @Nullable EquipmentSlot slot) {
        if (this.tag == null) {
            this.tag = new CompoundTag();
        }

        if (!this.tag.hasTagOfType("AttributeModifiers", 9)) {
            this.tag.put("AttributeModifiers", new NbtList());
        }

        NbtList list = this.tag.getList("AttributeModifiers", 10);
        CompoundTag compound = AttributeSerializer.serializeModifier(modifier);
        compound.putString("AttributeName", key);
        if (slot != null) {
            compound.putString("Slot", slot.getName());
        }

        list.add(compound);
    }

    public ConfigNode getHoverComponent() {
        TextComponent textComponent = new TextComponent(this.getHoverName());
        if (this.hasCustomHoverName()) {
            textComponent.getValue().setItalic(true);
        }
        // Produces "[name]" with custom names in italics. Only non-empty stacks get the hover event
        // with the saved stack and the rarity color.
        ConfigNode chatComponent = new TextComponent("[").merge(textComponent).child("]");
        if (!this.empty) {
            CompoundTag compound = this.save(new CompoundTag());
            chatComponent.getValue().setHoverEvent(new HoverEvent(HoverAction.SHOW_ITEM, new TextComponent(compound.toString())));
            chatComponent.getValue().setColor(this.getRarity().color);
        }
        return chatComponent;
    }

    /**
     * Whitelist check against the CanDestroy names, remembering the last block asked about. Asking
     * again for the same block returns the stored answer without reading the tag again.
     */
    public boolean canDestroy(Block toDestroy) {
        if (toDestroy == this.lastDestroyBlock) {
            return this.canDestroyCached;
        } else {
            this.lastDestroyBlock = toDestroy;
            if (this.hasTag() && this.tag.hasTagOfType("CanDestroy", 9)) {
                NbtList list = this.tag.getList("CanDestroy", 8);
                for(int i = 0; i < list.size(); ++i) {
                    // Names that do not resolve to a block never match.
                    Block block = Block.byName(list.getString(i));
                    if (block == toDestroy) {
                        this.canDestroyCached = true;
                        return true;
                    }
                }
            }
            this.canDestroyCached = false;
            return false;
        }
    }

    /**
     * Same one-entry cache scheme as canDestroy, using the CanPlaceOn list and its own pair of
     * fields.
     */
    public boolean canPlaceOn(Block pBlock) {
        if (pBlock == this.lastPlaceBlock) {
            return this.canPlaceCached;
        } else {
            this.lastPlaceBlock = pBlock;
            if (this.hasTag() && this.tag.hasTagOfType("CanPlaceOn", 9)) {
                NbtList listTag = this.tag.getList("CanPlaceOn", 8);

                for(int i = 0; i < listTag.size(); ++i) {
                    Block block = Block.byName(listTag.getString(i));
                    if (block == pBlock) {
                        this.canPlaceCached = true;
                        return true;
                    }
                }
            }
            this.canPlaceCached = false;
            return false;
        }
    }

    public int getPopTime() {
        return this.popTime;
    }

    public void setPopTime(int popTime) {
        this.popTime = popTime;
    }

    public int getCount() {
        // Returns 0 for an empty stack even when the count field holds another value, such as -2
        // after shrinking past zero.
        return this.empty ? 0 : this.count;
    }

    /**
     * The only place outside the constructors that refreshes the emptiness cache, which is why
     * grow and shrink go through it.
     */
    public void setCount(int count) {
        this.count = count;
        this.updateEmpty();
    }

    public void grow(int amount) {
        this.setCount(this.count + amount);
    }

    /**
     * Shrinking by 3 from a count of 2 leaves -1, which isEmpty treats as empty and getCount
     * reports as 0.
     */
    public void shrink(int amount) {
        this.grow(-amount);
    }

}
