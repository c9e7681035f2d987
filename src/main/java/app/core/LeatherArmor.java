package app.core;

import com.google.common.base.Predicates;
import com.google.common.collect.Multimap;

import java.util.List;
import java.util.UUID;

import net.minecraft.world.World;

/**
 * An equippable armor item whose slot, armor points, toughness, durability and enchantability all
 * come from its ArmorMaterial and EquipmentSlot. Dye colors are supported only for the LEATHER
 * material.
 */
public class LeatherArmor extends Item {
   /** The slot this armor piece occupies. */
   public final EquipmentSlot slot;
   /** Armor points this piece grants, taken from its material. */
   public final int armorValue;
   public final int variant;
   private final ArmorMaterial material;
   static final int[] ARMOR_SLOTS = new int[] {13, 15, 16, 11};
   /**
    * Indexed by equipmentSlot.getId() in getAttributeModifiers, so slot ids must stay within 0-3.
    * The armor and toughness modifiers of one slot share the same UUID.
    */
   private static final UUID[] MODIFIER_UUIDS = new UUID[] {UUID.fromString("845DB27C-C624-495F-8C9F-6020A9A58B6B"), UUID.fromString("D8499B04-0E66-4726-AB29-64469D734E0D"), UUID.fromString("9F3D476D-C118-4544-8365-64846904B48E"), UUID.fromString("2AD3F246-FEE1-4E67-B886-69FD380BB150")};
   public static final String[] EMPTY_SLOT_TEXTURES = new String[] {"minecraft:items/empty_armor_slot_boots", "minecraft:items/empty_armor_slot_leggings", "minecraft:items/empty_armor_slot_chestplate", "minecraft:items/empty_armor_slot_helmet"};
   public static final Transformer DISPENSE_BEHAVIOR = new FallbackWrapper();
   /** The toughness level of the material this armor piece is made from. */
   public final float armorToughness;

   /**
    * Equips one item of the stack onto the first valid living entity in front of the dispenser.
    */
   public static ItemStack dispenseArmor(Movable source, ItemStack stack) {
      // The target is the single block directly in front of the dispenser's facing side.
      BlockPos blockpos = source.getBlockPos().offset(source.getLookVec().getValue(DispenserBlock.FACING));
      List<BaseLivingEntity> list = source.getWorld().getEntitiesInBox(BaseLivingEntity.class, new AxisAlignedBox(blockpos), Predicates.and(EntityPredicates.IS_ENTITY_VALID, new EntityTargetPredicate(stack)));
      if (list.isEmpty()) {
         // With no valid entity there, the incoming stack is left untouched and an empty stack is
         // returned.
         return ItemStack.EMPTY;
      } else {
         BaseLivingEntity entitylivingbase = list.get(0);
         EquipmentSlot entityequipmentslot = MobEntity.getSlotForItemStack(stack);
         // Takes exactly one item off the stack, so the returned stack holds the remainder.
         ItemStack itemstack = stack.split(1);
         entitylivingbase.setItemStackToSlot(entityequipmentslot, itemstack);
         if (entitylivingbase instanceof MobEntity) {
            ((MobEntity)entitylivingbase).setSlotDropChance(entityequipmentslot, 2.0F);
         }

         return stack;
      }
   }

   public LeatherArmor(ArmorMaterial materialIn, int renderIndexIn, EquipmentSlot equipmentSlotIn) {
      this.material = materialIn;
      this.variant = renderIndexIn;
      this.slot = equipmentSlotIn;
      this.armorValue = materialIn.getDamageReduction(equipmentSlotIn);
      this.setDamage(materialIn.getDurability(equipmentSlotIn));
      this.armorToughness = materialIn.getToughness();
      this.maxStackSize = 1;
      this.setToolClass(CreativeTabs.COMBAT);
      // Each constructed piece registers itself, so every armor instance gets the shared dispense
      // behavior.
      DispenserBlock.BEHAVIOR_REGISTRY.putObject(this, DISPENSE_BEHAVIOR);
   }

   /**
    * Return the slot this armor piece fits in
    */
   public EquipmentSlot getSlot() {
      return this.slot;
   }

   /**
    * Return the enchantability factor of the item, taken from its material.
    */
   @Override
   public int getItemEnchantability() {
      return this.material.getEnchantability();
   }

   /**
    * Return the armor material for this armor piece.
    */
   public ArmorMaterial getMaterial() {
      return this.material;
   }

   /**
    * Return whether the specified stack has a color stored in its display tag.
    */
   public boolean hasCustomColor(ItemStack stack) {
      // Non-leather pieces never report a custom color.
      if (this.material != ArmorMaterial.LEATHER) {
         return false;
      } else {
         CompoundTag nbttagcompound = stack.getTag();
         return nbttagcompound != null && nbttagcompound.hasTagOfType("display", 10) ? nbttagcompound.getCompound("display").hasTagOfType("color", 3) : false;
      }
   }

   /**
    * Return the color for the specified armor stack
    */
   public int getColor(ItemStack stack) {
      if (this.material != ArmorMaterial.LEATHER) {
         // Non-leather pieces always return this fixed value, whatever the tag holds.
         return 16777215;
      } else {
         CompoundTag nbttagcompound = stack.getTag();
         if (nbttagcompound != null) {
            CompoundTag nbttagcompound1 = nbttagcompound.getCompound("display");
            if (nbttagcompound1 != null && nbttagcompound1.hasTagOfType("color", 3)) {
               return nbttagcompound1.getInt("color");
            }
         }

         // Leather with no stored color falls back to this default.
         return 10511680;
      }
   }

   /**
    * Remove the color from the specified armor stack.
    */
   public void removeColor(ItemStack stack) {
      if (this.material == ArmorMaterial.LEATHER) {
         CompoundTag nbttagcompound = stack.getTag();
         if (nbttagcompound != null) {
            CompoundTag nbttagcompound1 = nbttagcompound.getCompound("display");
            if (nbttagcompound1.contains("color")) {
               nbttagcompound1.remove("color");
            }
         }
      }
   }

   /**
    * Sets the color of the specified armor stack to the specified color. Note that this does not work on anything other
    * than leather armor and will throw an exception.
    */
   public void setColor(ItemStack stack, int color) {
      if (this.material != ArmorMaterial.LEATHER) {
         // Callers must check the material first, because non-leather throws instead of ignoring
         // the call.
         throw new UnsupportedOperationException("Can't dye non-leather!");
      } else {
         CompoundTag nbttagcompound = stack.getTag();
         if (nbttagcompound == null) {
            nbttagcompound = new CompoundTag();
            stack.setTag(nbttagcompound);
         }

         CompoundTag nbttagcompound1 = nbttagcompound.getCompound("display");
         // Attaches the display compound only when the tag lacks one, so an existing compound
         // keeps its other entries.
         if (!nbttagcompound.hasTagOfType("display", 10)) {
            nbttagcompound.put("display", nbttagcompound1);
         }

         nbttagcompound1.putInt("color", color);
      }
   }

   /**
    * Return whether the given stack can repair this item.
    */
   @Override
   public boolean canRepair(ItemStack toRepair, ItemStack repair) {
      return this.material.getEquipSound() == repair.getItem() ? true : super.canRepair(toRepair, repair);
   }

   @Override
   public ActionResult<ItemStack> onItemRightClick(World worldIn, AbstractPlayer playerIn, Hand handIn) {
      ItemStack itemstack = playerIn.getHeldItemFromHand(handIn);
      EquipmentSlot entityequipmentslot = MobEntity.getSlotForItemStack(itemstack);
      ItemStack itemstack1 = playerIn.getItemInSlot(entityequipmentslot);
      // Equips only into an empty slot. An occupied slot fails and leaves the held stack
      // unchanged.
      if (itemstack1.isEmpty()) {
         playerIn.setItemStackToSlot(entityequipmentslot, itemstack.copy());
         // Equips a copy and then empties the held stack, so the item moves rather than
         // duplicates.
         itemstack.setCount(0);
         return new ActionResult<>(ActionResultType.SUCCESS, itemstack);
      } else {
         return new ActionResult<>(ActionResultType.FAIL, itemstack);
      }
   }

   @Override
   public Multimap<String, AttributeModifier> getAttributeModifiers(EquipmentSlot equipmentSlot) {
      Multimap<String, AttributeModifier> multimap = super.getAttributeModifiers(equipmentSlot);
      // Armor and toughness apply only while worn in this piece's own slot. Any other slot gets
      // just the inherited modifiers.
      if (equipmentSlot == this.slot) {
         multimap.put(AttributeSerializer.armor.getName(), new AttributeModifier(MODIFIER_UUIDS[equipmentSlot.getId()], "Armor modifier", this.armorValue, 0));
         multimap.put(AttributeSerializer.armorToughness.getName(), new AttributeModifier(MODIFIER_UUIDS[equipmentSlot.getId()], "Armor toughness", this.armorToughness, 0));
      }

      return multimap;
   }
}
