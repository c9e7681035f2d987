package app.core;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.entity.Entity;

public class EnchantmentUtil {
    private static final DamageAccumulator intSummer = new DamageAccumulator();
    private static final Accumulator floatSummer = new Accumulator();
    private static final EntityTargetedAction entitySummer = new EntityTargetedAction();
    private static final EntityCommand itemSummer = new EntityCommand();

    public static int getEnchantmentLevel(Enchantment enchantment, ItemStack stack) {
        if (stack.isEmpty()) {
            return 0;
        } else {
            NbtList tags = stack.getEnchantmentTags();

            for (int i = 0; i < tags.size(); ++i) {
                CompoundTag tag = tags.get(i);
                Enchantment current = Enchantment.getEnchantmentByID(tag.getShort("id"));
                int level = tag.getShort("lvl");
                if (current == enchantment) {
                    return level;
                }
            }

            return 0;
        }
    }

    public static Map<Enchantment, Integer> getEnchantments(ItemStack stack) {
        Map<Enchantment, Integer> result = Maps.newLinkedHashMap();
        NbtList tags = stack.getItem() == Items.ENCHANTED_BOOK ? EnchantedBookItem.getStoredEnchantments(stack) : stack.getEnchantmentTags();

        for (int i = 0; i < tags.size(); ++i) {
            CompoundTag tag = tags.get(i);
            Enchantment enchantment = Enchantment.getEnchantmentByID(tag.getShort("id"));
            int level = tag.getShort("lvl");
            result.put(enchantment, level);
        }

        return result;
    }

    public static void setEnchantments(Map<Enchantment, Integer> enchantments, ItemStack stack) {
        NbtList tags = new NbtList();
        Iterator iterator = enchantments.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry<Enchantment, Integer> entry = (Map.Entry) iterator.next();
            Enchantment enchantment = entry.getKey();
            if (enchantment != null) {
                int level = entry.getValue();
                CompoundTag tag = new CompoundTag();
                tag.putShort("id", (short) Enchantment.getEnchantmentID(enchantment));
                tag.putShort("lvl", (short) level);
                tags.add(tag);
                if (stack.getItem() == Items.ENCHANTED_BOOK) {
                    EnchantedBookItem.addStoredEnchantment(stack, new SizedHolder(enchantment, level));
                }
            }
        }

        if (tags.isEmpty()) {
            if (stack.hasTag()) {
                stack.getTag().remove("ench");
            }
        } else if (stack.getItem() != Items.ENCHANTED_BOOK) {
            stack.addTagElement("ench", tags);
        }

    }

    private static void accumulateEnchantments(Visitor visitor, ItemStack stack) {
        if (!stack.isEmpty()) {
            NbtList tags = stack.getEnchantmentTags();

            for (int i = 0; i < tags.size(); ++i) {
                int id = tags.get(i).getShort("id");
                int level = tags.get(i).getShort("lvl");
                if (Enchantment.getEnchantmentByID(id) != null) {
                    visitor.accept(Enchantment.getEnchantmentByID(id), level);
                }
            }

        }
    }

    private static void accumulateAllEnchantments(Visitor visitor, Iterable<ItemStack> stacks) {
        Iterator iterator = stacks.iterator();

        while (iterator.hasNext()) {
            ItemStack stack = (ItemStack) iterator.next();
            accumulateEnchantments(visitor, stack);
        }

    }

    public static int sumEnchantmentValues(Iterable<ItemStack> stacks, DamageSource source) {
        intSummer.total = 0;
        intSummer.enchantHelper = source;
        accumulateAllEnchantments(intSummer, stacks);
        return intSummer.total;
    }

    public static float sumFloatEnchantments(ItemStack stack, MobType mobType) {
        floatSummer.total = 0.0F;
        floatSummer.source = mobType;
        accumulateEnchantments(floatSummer, stack);
        return floatSummer.total;
    }

    public static float getPowerDamageBonus(LivingEntity living) {
        int level = getMaxEnchantmentLevel(Enchantments.POWER, living);
        return level > 0 ? SweepingEnchantment.getSweepingDamageRatio(level) : 0.0F;
    }

    public static void applyEnchantmentsToEntity(LivingEntity living, Entity entity) {
        entitySummer.entity = entity;
        entitySummer.actionType = living;
        if (living != null) {
            accumulateAllEnchantments(entitySummer, living.getEquipmentAndArmor());
        }

        if (entity instanceof AbstractPlayer)
            accumulateEnchantments(entitySummer, living.getHeldItemMainhand());


    }

    public static void applyEnchantmentsToHeldEntity(LivingEntity living, Entity entity) {
        itemSummer.target = living;
        itemSummer.source = entity;
        if (living != null) {
            accumulateAllEnchantments(itemSummer, living.getEquipmentAndArmor());
        }

        if (living instanceof AbstractPlayer)
            accumulateEnchantments(itemSummer, living.getHeldItemMainhand());


    }

    public static int getMaxEnchantmentLevel(Enchantment enchantment, LivingEntity living) {
        Iterable<ItemStack> stacks = enchantment.getEquipment(living);
        if (stacks == null) {
            return 0;
        } else {

            int maxLevel = 0;


            for (final ItemStack itemstack : stacks) {

                int level = getEnchantmentLevel(enchantment, itemstack);

                if (level > maxLevel) {


                    maxLevel = level;


                }
            }

            return maxLevel;


        }
    }

    public static int getFortuneLevel(LivingEntity living) {
        return getMaxEnchantmentLevel(Enchantments.FORTUNE, living);
    }

    public static int getLootingLevel(LivingEntity living) {
        return getMaxEnchantmentLevel(Enchantments.LOOTING, living);
    }

    public static int getEfficiencyLevel(LivingEntity living) {
        return getMaxEnchantmentLevel(Enchantments.EFFICIENCY, living);
    }

    public static int getUnbreakingLevel(LivingEntity living) {
        return getMaxEnchantmentLevel(Enchantments.UNBREAKING, living);
    }

    public static int getThornsLevel(LivingEntity living) {
        return getMaxEnchantmentLevel(Enchantments.THORNS, living);
    }

    public static int getSingleEnchantmentLevel(ItemStack stack) {
        return getEnchantmentLevel(Enchantments.SHARPNESS, stack);
    }

    public static int getSecondEnchantmentLevel(ItemStack stack) {
        return getEnchantmentLevel(Enchantments.SMITE, stack);
    }

    public static int getKnockbackLevel(LivingEntity living) {
        return getMaxEnchantmentLevel(Enchantments.KNOCKBACK, living);
    }

    public static boolean hasFireEnchantment(LivingEntity living) {
        return getMaxEnchantmentLevel(Enchantments.FIRE_ASPECT, living) > 0;
    }

    public static boolean hasWaterEnchantment(LivingEntity living) {
        return getMaxEnchantmentLevel(Enchantments.FROST_WALKER, living) > 0;
    }

    public static boolean hasSilkTouchEnchantment(ItemStack stack) {
        return getEnchantmentLevel(Enchantments.SILK_TOUCH, stack) > 0;
    }

    public static boolean hasCurseEnchantment(ItemStack stack) {
        return getEnchantmentLevel(Enchantments.BINDING_CURSE, stack) > 0;
    }

    public static ItemStack pickRandomEnchantment(Enchantment enchantment, LivingEntity living) {


        List<ItemStack> stacks = enchantment.getEquipment(living);
        if (stacks.isEmpty()) {


            return ItemStack.EMPTY;


        } else {


            List<ItemStack> candidates = Lists.newArrayList();
            Iterator iterator = stacks.iterator();

            while (iterator.hasNext()) {


                ItemStack stack = (ItemStack) iterator.next();
                if (!stack.isEmpty() && getEnchantmentLevel(enchantment, stack) > 0) {


                    candidates.add(stack);


                }

            }

            return candidates.isEmpty() ? ItemStack.EMPTY : candidates.get(living.getRandom().nextInt(candidates.size()));


        }


    }

    public static int getEnchantabilityCost(Random random, int slot, int power, ItemStack stack) {
        Item item = stack.getItem();
        int enchantability = item.getItemEnchantability();
        if (enchantability <= 0) {
            return 0;
        } else {
            if (power > 15) {
                power = 15;
            }

            int cost = random.nextInt(8) + 1 + (power >> 1) + random.nextInt(power + 1);
            if (slot == 0) {
                return Math.max(cost / 3, 1);
            } else {
                return slot == 1 ? cost * 2 / 3 + 1 : Math.max(cost, power * 2);
            }
        }
    }

    public static ItemStack buildEnchantedItem(Random random, ItemStack stack, int level, boolean allowTreasure) {
        List<SizedHolder> enchantments = buildEnchantmentList(random, stack, level, allowTreasure);
        boolean isBook = stack.getItem() == Items.BOOK;
        if (isBook) {
            stack = new ItemStack(Items.ENCHANTED_BOOK);
        }

        Iterator iterator = enchantments.iterator();

        while (iterator.hasNext()) {
            SizedHolder data = (SizedHolder) iterator.next();
            if (isBook) {
                EnchantedBookItem.addStoredEnchantment(stack, data);
            } else {
                stack.enchant(data.source, data.index);
            }
        }

        return stack;
    }

    public static List<SizedHolder> buildEnchantmentList(Random random, ItemStack stack, int level, boolean allowTreasure) {
        List<SizedHolder> result = Lists.newArrayList();
        Item item = stack.getItem();
        int enchantability = item.getItemEnchantability();
        if (enchantability <= 0) {
            return result;
        } else {
            level += 1 + random.nextInt(enchantability / 4 + 1) + random.nextInt(enchantability / 4 + 1);
            float spread = (random.nextFloat() + random.nextFloat() - 1.0F) * 0.15F;
            level = MathHelper.clamp(Math.round((float) level + (float) level * spread), 1, Integer.MAX_VALUE);
            List<SizedHolder> available = getAvailableEnchantments(level, stack, allowTreasure);
            if (!available.isEmpty()) {
                result.add(EntryPicker.pick(random, available));

                while (random.nextInt(50) <= level) {
                    removeConflictingEnchantments(available, SystemUtils.lastElement(result));
                    if (available.isEmpty()) {
                        break;
                    }

                    result.add(EntryPicker.pick(random, available));
                    level /= 2;
                }
            }

            return result;
        }
    }

    public static void removeConflictingEnchantments(List<SizedHolder> list, SizedHolder data) {
        Iterator<SizedHolder> iterator = list.iterator();

        while (iterator.hasNext()) {
            if (!data.source.isCompatibleWith(iterator.next().source)) {
                iterator.remove();
            }
        }

    }

    public static List<SizedHolder> getAvailableEnchantments(int level, ItemStack stack, boolean allowTreasure) {
        List<SizedHolder> result = Lists.newArrayList();
        Item item = stack.getItem();
        boolean isBook = stack.getItem() == Items.BOOK;
        Iterator iterator = Enchantment.REGISTRY.iterator();

        while (true) {
            Enchantment enchantment;
            do {
                do {
                    if (!iterator.hasNext()) {
                        return result;
                    }

                    enchantment = (Enchantment) iterator.next();
                } while (enchantment.isTreasure() && !allowTreasure);
            } while (!enchantment.type.canEnchantItem(item) && !isBook);

            // highest level whose enchantability range contains the given level
            for (int enchantmentLevel = enchantment.getMaxLevel(); enchantmentLevel > enchantment.getMinLevel() - 1; --enchantmentLevel) {
                if (level >= enchantment.getMinEnchantability(enchantmentLevel) && level <= enchantment.getMaxEnchantability(enchantmentLevel)) {
                    result.add(new SizedHolder(enchantment, enchantmentLevel));
                    break;
                }
            }
        }
    }
}
