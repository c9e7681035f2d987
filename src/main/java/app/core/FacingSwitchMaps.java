/*
 * Builds three lookup tables indexed by enum ordinal, for Mirror, StairShape and Direction, that
 * map chosen constants to case numbers starting at 1 so a switch can branch on a plain int. Each
 * assignment sits in its own try block that catches NoSuchFieldError, so if a listed constant is
 * absent at run time, its slot keeps the default 0 and class initialisation still finishes. Any
 * constant not assigned here also reads 0.
 */
package app.core;

public class FacingSwitchMaps {
   static final int[] FACING_LOOKUP;
   static final int[] STAIRS_SHAPE_LOOKUP;
   /**
    * Sized by values().length so every ordinal has a slot, even for constants that get no case
    * number.
    */
   static final int[] MIRROR_LOOKUP = new int[Mirror.values().length];

   static
{
      try {
         MIRROR_LOOKUP[Mirror.LEFT_RIGHT.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         MIRROR_LOOKUP[Mirror.FRONT_BACK.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
         ;
      }

      STAIRS_SHAPE_LOOKUP = new int[StairShape.values().length];

      try {
         STAIRS_SHAPE_LOOKUP[StairShape.OUTER_LEFT.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         STAIRS_SHAPE_LOOKUP[StairShape.OUTER_RIGHT.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         STAIRS_SHAPE_LOOKUP[StairShape.INNER_RIGHT.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         STAIRS_SHAPE_LOOKUP[StairShape.INNER_LEFT.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         STAIRS_SHAPE_LOOKUP[StairShape.STRAIGHT.ordinal()] = 5;
      } catch (NoSuchFieldError e) {
         ;
      }

      // Only the four horizontal constants get numbers; any other Direction ordinal keeps 0.
      FACING_LOOKUP = new int[Direction.values().length];

      try {
         FACING_LOOKUP[Direction.NORTH.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         FACING_LOOKUP[Direction.SOUTH.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         FACING_LOOKUP[Direction.WEST.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         FACING_LOOKUP[Direction.EAST.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
         ;
      }

   }
}
