/*
 * Small checks on helpers: the order and edge cases of CartesianIterable, SpellNameGenerator's
 * seeded output and line wrapping, CobblestoneVariant lookup by number, and MainHand flipping and
 * labels. Each test builds its input inline and compares it with literal expected values.
 */
package app.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.junit.Test;

public class MiscUtilTest {
   @Test
   @SuppressWarnings("unchecked")
   public void cartesianProductRunsTheLastListFastest() {
      // Two items in the first list and three in the second give 2 * 3 = 6 combinations, each a
      // String array with one element per list.
      CartesianIterable<String> product = new CartesianIterable<String>(String.class, new Iterable[] {Arrays.asList("a", "b"), Arrays.asList("1", "2", "3")});
      List<String> seen = new ArrayList<String>();
      for (String[] combination : product) {
         seen.add(combination[0] + combination[1]);
      }
      assertEquals(Arrays.asList("a1", "a2", "a3", "b1", "b2", "b3"), seen);
   }

   @Test
   @SuppressWarnings("unchecked")
   public void productOfNothingIsOneEmptyArrayAndOfAnEmptyListIsNothing() {
      Iterator<String[]> none = new CartesianIterable<String>(String.class, new Iterable[0]).iterator();
      // With no lists the product has exactly one combination, the empty array, as an empty
      // product in arithmetic is 1.
      assertArrayEquals(new String[0], none.next());
      assertFalse(none.hasNext());
      Iterable<String>[] withEmpty = new Iterable[] {Arrays.asList("a"), new ArrayList<String>()};
      // Any empty list gives zero combinations, since 1 * 0 = 0.
      assertFalse(new CartesianIterable<String>(String.class, withEmpty).iterator().hasNext());
   }

   @Test
   public void spellNamesAreThreeOrFourWordsAndRepeatForASeed() {
      SpellNameGenerator generator = SpellNameGenerator.getInstance();
      FontRenderer font = new FontRenderer();
      // The generator is a shared instance, so the seed is set again right before each call being
      // compared.
      generator.setSeed(1234L);
      String first = generator.generateName(font, 100000);
      generator.setSeed(1234L);
      assertEquals(first, generator.generateName(font, 100000));
      int words = first.split(" ").length;
      assertTrue(first, words == 3 || words == 4);
   }

   @Test
   public void spellNamesKeepOnlyTheFirstTwoWrappedLines() {
      SpellNameGenerator generator = SpellNameGenerator.getInstance();
      generator.setSeed(99L);
      // A width of 1 wraps every word onto its own line, so only two words stay.
      assertEquals(2, generator.generateName(new FontRenderer(), 1).split(" ").length);
   }

   @Test
   public void cobblestoneVariantLookupFallsBackToNormal() {
      assertSame(CobblestoneVariant.MOSSY, CobblestoneVariant.fromValue(1));
      // Values outside the defined range, high or negative, fall back to NORMAL instead of
      // throwing.
      assertSame(CobblestoneVariant.NORMAL, CobblestoneVariant.fromValue(7));
      assertSame(CobblestoneVariant.NORMAL, CobblestoneVariant.fromValue(-1));
      assertEquals("mossy_cobblestone", CobblestoneVariant.MOSSY.toString());
   }

   @Test
   public void mainHandFlipsAndShowsItsLabel() {
      // Each side flips to the other, so opposite applied twice returns the starting value.
      assertSame(MainHand.RIGHT, MainHand.LEFT.opposite());
      assertSame(MainHand.LEFT, MainHand.RIGHT.opposite());
      assertEquals("options.mainHand.left", MainHand.LEFT.toString());
   }
}
