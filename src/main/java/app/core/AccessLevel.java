/*
 * Three access levels looked up by ordinal; any out-of-range ordinal, such as -1 or 3, yields
 * DISALLOWED.
 */
package app.core;

public enum AccessLevel {
   DISALLOWED,
   ALLOWED,
   CREATIVE_ONLY;

   public static AccessLevel fromOrdinal(int ordinal) {
      if (ordinal < 0 || ordinal >= values().length) {
         ordinal = 0;
      }

      return values()[ordinal];
   }
}
