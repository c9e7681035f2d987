// Stand-in for the game's equipment slots: the two hands and the four armour slots, with their index.
package app.core;

public enum EquipmentSlot {
   MAINHAND(EquipmentSlotType.HAND, 0, "mainhand"),
   OFFHAND(EquipmentSlotType.HAND, 1, "offhand"),
   FEET(EquipmentSlotType.ARMOR, 0, "feet"),
   LEGS(EquipmentSlotType.ARMOR, 1, "legs"),
   CHEST(EquipmentSlotType.ARMOR, 2, "chest"),
   HEAD(EquipmentSlotType.ARMOR, 3, "head");

   private final EquipmentSlotType slotType;
   private final int index;
   private final String name;

   EquipmentSlot(EquipmentSlotType slotType, int index, String name) {
      this.slotType = slotType;
      this.index = index;
      this.name = name;
   }

   public EquipmentSlotType getSlotType() {
      return this.slotType;
   }

   /**
    * In this stub this gives the same number as getIndex, unlike the game's slot, which keeps a
    * separate index here (feet 1 to head 4, offhand 5).
    */
   public int getSlotIndex() {
      return this.getIndex();
   }

   public int getIndex() {
      return this.index;
   }

   public String getName() {
      return this.name;
   }

   public int getId() {
      return this.index;
   }
}
