/*
 * Checks that WorldType.fromName matches names regardless of case and gives null for an unknown
 * one. It also checks that resolveWithOptions turns DEFAULT with 0 into DEFAULT_1_1 while keeping
 * DEFAULT with 1 and FLAT with 0, and checks two of the types' flags.
 */
package app.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class WorldTypeTest {
   @Test
   public void namesAreLookedUpIgnoringCase() {
      assertSame(WorldType.AMPLIFIED, WorldType.fromName("AMPLIFIED"));
      assertSame(WorldType.LARGE_BIOMES, WorldType.fromName("largebiomes"));
      assertNull(WorldType.fromName("no_such_type"));
   }

   @Test
   public void onlyDefaultWithoutOptionsFallsBackToTheOldGenerator() {
      assertSame(WorldType.DEFAULT_1_1, WorldType.DEFAULT.resolveWithOptions(0));
      assertSame(WorldType.DEFAULT, WorldType.DEFAULT.resolveWithOptions(1));
      assertSame(WorldType.FLAT, WorldType.FLAT.resolveWithOptions(0));
      assertFalse(WorldType.DEFAULT_1_1.isCanBeCreated());
      assertTrue(WorldType.AMPLIFIED.isScaleEnabled());
   }
}
