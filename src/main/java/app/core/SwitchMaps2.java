/*
 * Fills three int arrays once, when the class initialises, mapping enum ordinals to fixed case
 * numbers starting at 1.
 */
package app.core;

/**
 * Ordinal lookup tables for switches over mushroom block types, rotations and mirrors.
 */
public class SwitchMaps2 {

	   /**
	    * Each array is indexed by a constant's ordinal(); constants not assigned below read 0,
	    * e.g. any mirror other than LEFT_RIGHT (1) or FRONT_BACK (2).
	    */
	   static final int[] MUSHROOM_TYPE_ORDINALS;
	   static final int[] ROTATION_ORDINALS;
	   /**
	    * Sized from values().length, so every ordinal of the enum is a valid index.
	    */
	   static final int[] MIRROR_ORDINALS = new int[Mirror.values().length];

	   static {
	      // Catching NoSuchFieldError lets a constant that is absent at run time leave its slot at
	      // 0 instead of failing class initialisation.
	      try {
	         MIRROR_ORDINALS[Mirror.LEFT_RIGHT.ordinal()] = 1;
	      } catch (NoSuchFieldError e) {
	      }
	      try {
	         MIRROR_ORDINALS[Mirror.FRONT_BACK.ordinal()] = 2;
	      } catch (NoSuchFieldError e) {
	      }
	      // Rotation codes: CLOCKWISE_180 is 1, COUNTERCLOCKWISE_90 is 2, CLOCKWISE_90 is 3; other
	      // rotations read 0.
	      ROTATION_ORDINALS = new int[Rotation.values().length];
	      try {
	         ROTATION_ORDINALS[Rotation.CLOCKWISE_180.ordinal()] = 1;
	      } catch (NoSuchFieldError e) {
	      }
	      try {
	         ROTATION_ORDINALS[Rotation.COUNTERCLOCKWISE_90.ordinal()] = 2;
	      } catch (NoSuchFieldError e) {
	      }
	      try {
	         ROTATION_ORDINALS[Rotation.CLOCKWISE_90.ordinal()] = 3;
	      } catch (NoSuchFieldError e) {
	      }
	      // Mushroom types get codes 1 to 11 in the order assigned below; any type not listed
	      // reads 0.
	      MUSHROOM_TYPE_ORDINALS = new int[MushroomType.values().length];
	      try {
	         MUSHROOM_TYPE_ORDINALS[MushroomType.ALL_STEM.ordinal()] = 1;
	      } catch (NoSuchFieldError e) {
	      }
	      try {
	         MUSHROOM_TYPE_ORDINALS[MushroomType.ALL_INSIDE.ordinal()] = 2;
	      } catch (NoSuchFieldError e) {
	      }
	      try {
	         MUSHROOM_TYPE_ORDINALS[MushroomType.STEM.ordinal()] = 3;
	      } catch (NoSuchFieldError e) {
	      }
	      try {
	         MUSHROOM_TYPE_ORDINALS[MushroomType.NORTH_WEST.ordinal()] = 4;
	      } catch (NoSuchFieldError e) {
	      }
	      try {
	         MUSHROOM_TYPE_ORDINALS[MushroomType.NORTH.ordinal()] = 5;
	      } catch (NoSuchFieldError e) {
	      }
	      try {
	         MUSHROOM_TYPE_ORDINALS[MushroomType.NORTH_EAST.ordinal()] = 6;
	      } catch (NoSuchFieldError e) {
	      }
	      try {
	         MUSHROOM_TYPE_ORDINALS[MushroomType.WEST.ordinal()] = 7;
	      } catch (NoSuchFieldError e) {
	      }
	      try {
	         MUSHROOM_TYPE_ORDINALS[MushroomType.EAST.ordinal()] = 8;
	      } catch (NoSuchFieldError e) {
	      }
	      try {
	         MUSHROOM_TYPE_ORDINALS[MushroomType.SOUTH_WEST.ordinal()] = 9;
	      } catch (NoSuchFieldError e) {
	      }
	      try {
	         MUSHROOM_TYPE_ORDINALS[MushroomType.SOUTH.ordinal()] = 10;
	      } catch (NoSuchFieldError e) {
	      }
	      try {
	         MUSHROOM_TYPE_ORDINALS[MushroomType.SOUTH_EAST.ordinal()] = 11;
	      } catch (NoSuchFieldError e) {
	      }
	   }
	}
