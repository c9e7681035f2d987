// Stand-in for the game's kind of equipment slot: hand or armour.
package app.core;

public enum EquipmentSlotType {
   HAND,
   ARMOR;
}
