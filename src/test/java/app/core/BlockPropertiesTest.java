/*
 * Checks the property types blocks are built from: equality, hashing and printing of
 * AbstractProperty, two filters over rail shapes and wood types, and the fallbacks of the
 * wood-type and red sandstone look-ups. property builds a minimal AbstractProperty from a caller's
 * name, value class and values, and it parses nothing. accepted runs a Guava Predicate over an
 * enum's values and keeps the matches in order, so filter results can be compared as ordered
 * lists.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import com.google.common.base.Optional;
import com.google.common.base.Predicate;

import org.junit.Test;

public class BlockPropertiesTest {
   /**
    * getAllowedValues hands back the caller's list, so two properties can share a name and class
    * while holding different values.
    */
   private static <T extends Comparable<T>> AbstractProperty<T> property(String name, Class<T> valueClass, final List<T> values) {
      return new AbstractProperty<T>(name, valueClass) {
         @Override
         public Collection<T> getAllowedValues() {
            return values;
         }

         @Override
         public Optional<T> parseValue(String value) {
            // Parsing always yields absent; none of these tests parse text.
            return Optional.absent();
         }

         @Override
         public String getValueName(T value) {
            return value.toString();
         }
      };
   }

   /**
    * Keeps accepted values in array order; values() gives declaration order, so the expected lists
    * below follow it.
    */
   private static <T> List<T> accepted(Predicate<T> filter, T[] values) {
      List<T> kept = new ArrayList<T>();
      for (T value : values) {
         if (filter.apply(value)) {
            kept.add(value);
         }
      }
      return kept;
   }

   @Test
   public void propertiesAreEqualByNameAndValueClassWhateverTheirValues() {
      AbstractProperty<Integer> small = property("level", Integer.class, Arrays.asList(0, 1, 2, 3));
      AbstractProperty<Integer> large = property("level", Integer.class, Arrays.asList(0, 15));
      // The values differ, 0 to 3 against 0 and 15, yet the two are equal with the same hash; a
      // different name or value class breaks equality.
      assertEquals(small, large);
      assertEquals(small.hashCode(), large.hashCode());
      assertFalse(small.equals(property("age", Integer.class, Arrays.asList(0, 1, 2, 3))));
      assertFalse(small.equals(property("level", Boolean.class, Arrays.asList(true, false))));
   }

   @Test
   public void aPropertyPrintsItsNameValueClassAndValues() {
      String text = property("level", Integer.class, Arrays.asList(0, 1, 2, 3)).toString();
      assertTrue(text, text.contains("name=level"));
      assertTrue(text, text.contains("clazz=class java.lang.Integer"));
      assertTrue(text, text.contains("values=[0, 1, 2, 3]"));
   }

   @Test
   public void theNonDiagonalFilterLeavesOutOnlyTheFourCurvedRailShapes() {
      // Only the straight and ascending shapes are expected to pass, in declaration order.
      assertEquals(Arrays.asList(RailShape.NORTH_SOUTH, RailShape.EAST_WEST, RailShape.ASCENDING_EAST, RailShape.ASCENDING_WEST, RailShape.ASCENDING_NORTH, RailShape.ASCENDING_SOUTH), accepted(new NonDiagonalShapePredicate(), RailShape.values()));
   }

   @Test
   public void theMinimumLevelFilterKeepsTheWoodTypesFromIdFourOn() {
      assertEquals(Arrays.asList(WoodType.ACACIA, WoodType.DARK_OAK), accepted(new MinLevelPredicate(), WoodType.values()));
   }

   @Test
   public void anUnknownWoodIdOrNameFallsBackToOak() {
      // An unknown name, null, and ids 6 and -1 all give OAK; id 5 gives DARK_OAK.
      assertEquals(WoodType2.BIRCH, WoodType2.fromName("birch"));
      assertEquals(WoodType2.OAK, WoodType2.fromName("willow"));
      assertEquals(WoodType2.OAK, WoodType2.fromName(null));
      assertEquals(WoodType2.DARK_OAK, WoodType2.fromId(5));
      assertEquals(WoodType2.OAK, WoodType2.fromId(6));
      assertEquals(WoodType2.OAK, WoodType2.fromId(-1));
   }

   @Test
   public void aRedSandstoneMetaOutOfRangeGivesTheFirstType() {
      // Metas 7 and -3 are both out of range and give the first type, RED_SANDSTONE.
      assertEquals(RedSandstoneType.RED_SANDSTONE, RedSandstoneType.byMeta(7));
      assertEquals("red_sandstone", RedSandstoneType.byMeta(-3).getVariantName());
   }
}
