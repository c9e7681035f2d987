package app.core;

import com.google.common.collect.Lists;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;

public abstract class Enchantment {
    public static final BiMapRegistry<ResourceLocation, Enchantment> REGISTRY = new BiMapRegistry<>();
    private final EquipmentSlot[] applicableSlots;
    private final Rarity2 rarity;
    @Nullable
    public EnchantmentCategory type;
    protected String name;

    @Nullable
    public static Enchantment getEnchantmentByID(int id) {
        return REGISTRY.getById(id);
    }

    public static int getEnchantmentID(Enchantment enchantmentIn) {
        return REGISTRY.getId(enchantmentIn);
    }

    @Nullable
    public static Enchantment getEnchantmentByLocation(String location) {
        return REGISTRY.get(new ResourceLocation(location));
    }

    protected Enchantment(Rarity2 rarityIn, EnchantmentCategory typeIn, EquipmentSlot[] slots) {
        this.rarity = rarityIn;
        this.type = typeIn;
        this.applicableSlots = slots;
    }

    public List<ItemStack> getEquipment(LivingEntity livingInstance) {
        List<ItemStack> list = Lists.newArrayList();
        EquipmentSlot[] slots = this.applicableSlots;

        for (EquipmentSlot slot : slots) {
            ItemStack itemstack = livingInstance.getItemInSlot(slot);
            if (!itemstack.isEmpty()) {
                list.add(itemstack);
            }
        }

        return list;
    }

    public Rarity2 getRarity() {
        return this.rarity;
    }

    public int getMinLevel() {
        return 1;
    }

    public int getMaxLevel() {
        return 1;
    }

    public int getMinEnchantability(int enchantmentLevel) {
        return 1 + enchantmentLevel * 10;
    }

    public int getMaxEnchantability(int enchantmentLevel) {
        return this.getMinEnchantability(enchantmentLevel) + 5;
    }

    public int calcModifierDamage(int level, DamageSource source) {
        return 0;
    }

    public float calcDamageByCreature(int level, MobType creatureType) {
        return 0.0F;
    }

    public final boolean isCompatibleWith(Enchantment ench) {
        return this.canApplyTogether(ench) && ench.canApplyTogether(this);
    }

    protected boolean canApplyTogether(Enchantment ench) {
        return this != ench;
    }

    public Enchantment setName(String unlocalizedName) {
        this.name = unlocalizedName;
        return this;
    }

    public String getName() {
        return "enchantment." + this.name;
    }

    public String getTranslatedName(int level) {
        String s = I18n.translateToLocal(this.getName());
        if (this.isCurse()) {
            s = ChatFormatting2.RED + s;
        }

        return level == 1 && this.getMaxLevel() == 1 ? s : s + " " + I18n.translateToLocal("enchantment.level." + level);
    }

    public boolean canApply(ItemStack stack) {
        return this.type.canEnchantItem(stack.getItem());
    }

    public void onUserHurt(LivingEntity user, Entity attacker, int level) {
    }

    public void onTargetHurt(LivingEntity user, Entity target, int level) {
    }

    public boolean isTreasure() {
        return false;
    }

    public boolean isCurse() {
        return false;
    }

    public static void registerEnchantments() {
        EquipmentSlot[] armorSlots = new EquipmentSlot[]{EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET};
        REGISTRY.register(0, new ResourceLocation("protection"), new ProtectionEnchantment(Rarity2.COMMON, ProtectionType.ALL, armorSlots));
        REGISTRY.register(1, new ResourceLocation("fire_protection"), new ProtectionEnchantment(Rarity2.UNCOMMON, ProtectionType.FIRE, armorSlots));
        REGISTRY.register(2, new ResourceLocation("feather_falling"), new ProtectionEnchantment(Rarity2.UNCOMMON, ProtectionType.FALL, armorSlots));
        REGISTRY.register(3, new ResourceLocation("blast_protection"), new ProtectionEnchantment(Rarity2.RARE, ProtectionType.EXPLOSION, armorSlots));
        REGISTRY.register(4, new ResourceLocation("projectile_protection"), new ProtectionEnchantment(Rarity2.UNCOMMON, ProtectionType.PROJECTILE, armorSlots));
        REGISTRY.register(5, new ResourceLocation("respiration"), new OxygenEnchantment(Rarity2.RARE, armorSlots));
        REGISTRY.register(6, new ResourceLocation("aqua_affinity"), new WaterWorkerArmor(Rarity2.RARE, armorSlots));
        REGISTRY.register(7, new ResourceLocation("thorns"), new ThornsEnchantment(Rarity2.VERY_RARE, armorSlots));
        REGISTRY.register(8, new ResourceLocation("depth_strider"), new WaterWalkerEnchantment(Rarity2.RARE, armorSlots));
        REGISTRY.register(9, new ResourceLocation("frost_walker"), new FrostWalkerEnchantment(Rarity2.RARE, EquipmentSlot.FEET));
        REGISTRY.register(10, new ResourceLocation("binding_curse"), new BindingCurseEnchantment(Rarity2.VERY_RARE, armorSlots));
        REGISTRY.register(16, new ResourceLocation("sharpness"), new DamageEnchantment(Rarity2.COMMON, 0, EquipmentSlot.MAINHAND));
        REGISTRY.register(17, new ResourceLocation("smite"), new DamageEnchantment(Rarity2.UNCOMMON, 1, EquipmentSlot.MAINHAND));
        REGISTRY.register(18, new ResourceLocation("bane_of_arthropods"), new DamageEnchantment(Rarity2.UNCOMMON, 2, EquipmentSlot.MAINHAND));
        REGISTRY.register(19, new ResourceLocation("knockback"), new KnockbackEnchantment(Rarity2.UNCOMMON, EquipmentSlot.MAINHAND));
        REGISTRY.register(20, new ResourceLocation("fire_aspect"), new FireAspectEnchantment(Rarity2.RARE, EquipmentSlot.MAINHAND));
        REGISTRY.register(21, new ResourceLocation("looting"), new LootBonusEnchantment(Rarity2.RARE, EnchantmentCategory.WEAPON, EquipmentSlot.MAINHAND));
        REGISTRY.register(22, new ResourceLocation("sweeping"), new SweepingEnchantment(Rarity2.RARE, EquipmentSlot.MAINHAND));
        REGISTRY.register(32, new ResourceLocation("efficiency"), new DigSpeedEnchantment(Rarity2.COMMON, EquipmentSlot.MAINHAND));
        REGISTRY.register(33, new ResourceLocation("silk_touch"), new UntouchingEnchantment(Rarity2.VERY_RARE, EquipmentSlot.MAINHAND));
        REGISTRY.register(34, new ResourceLocation("unbreaking"), new DurabilityEnchantment(Rarity2.UNCOMMON, EquipmentSlot.MAINHAND));
        REGISTRY.register(35, new ResourceLocation("fortune"), new LootBonusEnchantment(Rarity2.RARE, EnchantmentCategory.DIGGER, EquipmentSlot.MAINHAND));
        REGISTRY.register(48, new ResourceLocation("power"), new ArrowDamageEnchantment(Rarity2.COMMON, EquipmentSlot.MAINHAND));
        REGISTRY.register(49, new ResourceLocation("punch"), new ArrowKnockbackEnchantment(Rarity2.RARE, EquipmentSlot.MAINHAND));
        REGISTRY.register(50, new ResourceLocation("flame"), new BowModule(Rarity2.RARE, EquipmentSlot.MAINHAND));
        REGISTRY.register(51, new ResourceLocation("infinity"), new ArrowInfinityEnchantment(Rarity2.VERY_RARE, EquipmentSlot.MAINHAND));
        REGISTRY.register(61, new ResourceLocation("luck_of_the_sea"), new LootBonusEnchantment(Rarity2.RARE, EnchantmentCategory.FISHING_ROD, EquipmentSlot.MAINHAND));
        REGISTRY.register(62, new ResourceLocation("lure"), new FishingSpeedEnchantment(Rarity2.RARE, EnchantmentCategory.FISHING_ROD, EquipmentSlot.MAINHAND));
        REGISTRY.register(70, new ResourceLocation("mending"), new MendingEnchantment(Rarity2.RARE, EquipmentSlot.values()));
        REGISTRY.register(71, new ResourceLocation("vanishing_curse"), new CurseOfVanishingEnchantment(Rarity2.VERY_RARE, EquipmentSlot.values()));
    }
}
