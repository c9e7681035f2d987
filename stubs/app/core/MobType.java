// Stand-in for the game's creature kinds that damage enchantments and effects tell apart.
package app.core;

public enum MobType {
   UNDEFINED,
   UNDEAD,
   ARTHROPOD,
   ILLAGER,
   WATER;
}
