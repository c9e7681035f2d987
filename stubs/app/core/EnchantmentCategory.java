// Stand-in for the game's enchantment targets: which items an enchantment can go on.
package app.core;

/**
 * Each target answers canEnchantItem with a test on the item, and ALL accepts any item. Unlike
 * Minecraft, which has a target for leggings, this stub has none for legs.
 */
public enum EnchantmentCategory {
   ALL {
      @Override
      public boolean canEnchantItem(Item item) {
         return true;
      }
   },
   ARMOR {
      @Override
      public boolean canEnchantItem(Item item) {
         return item instanceof LeatherArmor;
      }
   },
   ARMOR_FEET {
      @Override
      public boolean canEnchantItem(Item item) {
         return item instanceof LeatherArmor && ((LeatherArmor)item).getSlot() == EquipmentSlot.FEET;
      }
   },
   ARMOR_HEAD {
      @Override
      public boolean canEnchantItem(Item item) {
         return item instanceof LeatherArmor && ((LeatherArmor)item).getSlot() == EquipmentSlot.HEAD;
      }
   },
   ARMOR_CHEST {
      @Override
      public boolean canEnchantItem(Item item) {
         return item instanceof LeatherArmor && ((LeatherArmor)item).getSlot() == EquipmentSlot.CHEST;
      }
   },
   WEARABLE {
      @Override
      public boolean canEnchantItem(Item item) {
         return item instanceof LeatherArmor || item instanceof BrokenItem;
      }
   },
   WEAPON {
      @Override
      public boolean canEnchantItem(Item item) {
         return item instanceof WeaponItem;
      }
   },
   DIGGER {
      @Override
      public boolean canEnchantItem(Item item) {
         return item instanceof HoeItem2 || item instanceof BlockPathingMob || item instanceof MaterialSpeedRule;
      }
   },
   FISHING_ROD {
      @Override
      public boolean canEnchantItem(Item item) {
         return item instanceof ItemFishingRod;
      }
   },
   BREAKABLE {
      @Override
      public boolean canEnchantItem(Item item) {
         return item.isDamaged();
      }
   },
   BOW {
      @Override
      public boolean canEnchantItem(Item item) {
         return item instanceof CrossbowItem;
      }
   };

   public abstract boolean canEnchantItem(Item item);
}
