/*
 * Maps horse armor items to a protection value, a texture path and a key, with NONE for empty
 * stacks and for any other item. Ids are enum ordinals, so getId and byId round-trip.
 */
package app.core;

import javax.annotation.Nullable;

public enum HorseArmorType {
   NONE(0),
   IRON(5, "iron", "meo"),
   GOLD(7, "gold", "goo"),
   DIAMOND(11, "diamond", "dio");

   private final String texturePath;
   private final String armorKey;
   private final int protection;

   private HorseArmorType(int armorProtection) {
      protection = armorProtection;
      // NONE has no texture, so getTexturePath returns null for it, and its key is empty.
      texturePath = null;
      armorKey = "";
   }

   private HorseArmorType(int armorProtection, String textureName, String key) {
      protection = armorProtection;
      texturePath = "textures/entity/horse/armor/horse_armor_" + textureName + ".png";
      armorKey = key;
   }

   public int getId() {
      return ordinal();
   }

   public String getArmorKey() {
      return armorKey;
   }

   public int getProtection() {
      return protection;
   }

   @Nullable
   public String getTexturePath() {
      return texturePath;
   }

   public static HorseArmorType byId(int id) {
      // An id outside 0 to 3 throws ArrayIndexOutOfBoundsException.
      return values()[id];
   }

   public static HorseArmorType fromStack(ItemStack stack) {
      return stack.isEmpty()?NONE:getByItem(stack.getItem());
   }

   public static HorseArmorType getByItem(Item item) {
      // Any item other than the three armor items maps to NONE.
      return item == Items.IRON_HORSE_ARMOR?IRON:(item == Items.GOLD_HORSE_ARMOR?GOLD:(item == Items.DIAMOND_HORSE_ARMOR?DIAMOND:NONE));
   }

   public static boolean isArmor(Item item) {
      return getByItem(item) != NONE;
   }
}
