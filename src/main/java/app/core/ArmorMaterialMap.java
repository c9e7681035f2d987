/*
 * Maps five armor materials, by ordinal, to the fixed numbers 1 to 5 in a static array that is
 * filled once when the class loads.
 */
package app.core;

public class ArmorMaterialMap {
   /**
    * The array has one slot per material constant, and any material not set in the static block
    * keeps the value 0.
    */
   static final int[] MATERIAL_INDEX = new int[ArmorMaterial.values().length];

   // Case numbers per armor material; constants missing at runtime are skipped
   static {
      try {
         MATERIAL_INDEX[ArmorMaterial.LEATHER.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         MATERIAL_INDEX[ArmorMaterial.CHAIN.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         MATERIAL_INDEX[ArmorMaterial.IRON.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      try {
         MATERIAL_INDEX[ArmorMaterial.GOLD.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }
      try {
         MATERIAL_INDEX[ArmorMaterial.DIAMOND.ordinal()] = 5;
      } catch (NoSuchFieldError e) {
      }
   }
}
