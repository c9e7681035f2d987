/*
 * Lookup tables that map constants of StructureMode, Rotation and Mirror to fixed case numbers
 * counting from 1. Each table is sized to its enum's constant count at class initialization. Every
 * entry is set in its own try block that ignores NoSuchFieldError. A constant missing at run time
 * leaves its slot at 0, while the other slots are still filled.
 */
package app.core;

public class EnumSwitchMaps4 {
   /**
    * Indexed by ordinal. A slot left at 0 matches no case number, since all assigned values are 1
    * or higher.
    */
   static final int[] MIRROR_SWITCH;
   static final int[] ROTATION_SWITCH;
   static final int[] STRUCTURE_MODE_SWITCH = new int[StructureMode.values().length];

   static {
      try {
         STRUCTURE_MODE_SWITCH[StructureMode.SAVE.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         STRUCTURE_MODE_SWITCH[StructureMode.LOAD.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         STRUCTURE_MODE_SWITCH[StructureMode.CORNER.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      try {
         STRUCTURE_MODE_SWITCH[StructureMode.DATA.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }
      // Sized from Rotation.values() when the class initializes, so every ordinal of the loaded
      // enum is in range.
      ROTATION_SWITCH = new int[Rotation.values().length];
      try {
         ROTATION_SWITCH[Rotation.NONE.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         ROTATION_SWITCH[Rotation.CLOCKWISE_180.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         ROTATION_SWITCH[Rotation.COUNTERCLOCKWISE_90.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      try {
         ROTATION_SWITCH[Rotation.CLOCKWISE_90.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }
      MIRROR_SWITCH = new int[Mirror.values().length];
      try {
         MIRROR_SWITCH[Mirror.NONE.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         MIRROR_SWITCH[Mirror.LEFT_RIGHT.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         MIRROR_SWITCH[Mirror.FRONT_BACK.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
   }
}
