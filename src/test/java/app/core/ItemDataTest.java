/*
 * Tests small data helpers: an identity-keyed number map, two fixers that rewrite stored tag data,
 * an attribute cache, map colour shades and a map with a default value. Each test builds its own
 * objects, so no state or call order links the tests. The fixers are driven through transformStack
 * on a hand-built CompoundTag, and their output is read back with the tag's typed getters.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.UUID;

import org.junit.Test;

public class ItemDataTest {
   @Test
   public void identityMapNumbersKeysByIdentity() {
      // A capacity of 4 means the twenty adds below must grow the map, which is what checks that
      // growth leaves earlier numbers in place.
      IdentityIntMap<String> map = new IdentityIntMap<String>(4);
      // new String makes two equal but distinct objects, so a map keyed by equals would see one
      // key where this map sees two.
      String first = new String("stone");
      String same = new String("stone");
      // add hands out the lowest free number, which is 0 on an empty map.
      assertEquals(0, map.add(first));
      // -1 means absent: same equals first but is another object, so it has no number yet.
      assertEquals(-1, map.getValueOf(same));
      // put picks the number itself, so add must later step over 5.
      map.put(same, 5);
      // add skips numbers already taken by put, and growing keeps every number.
      for (int i = 0; i < 20; ++i) {
         map.add("key" + i);
      }
      assertEquals(0, map.getValueOf(first));
      assertEquals(5, map.getValueOf(same));
      assertSame(same, map.get(5));
      // first (0), same (5) and the twenty string keys make 22 entries, so no add overwrote number
      // 5.
      assertEquals(22, map.size());
      // A negative number gives null instead of an exception.
      assertNull(map.get(-1));
   }

   @Test
   public void ridingFixerMovesRidersIntoPassengerLists() {
      // The tags chain chicken onto zombie onto pig, each holding its mount under Riding. The
      // fixer must turn this chain over so that the bottom mount becomes the root.
      CompoundTag bottom = new CompoundTag();
      bottom.putString("id", "Pig");
      CompoundTag middle = new CompoundTag();
      middle.putString("id", "Zombie");
      middle.put("Riding", bottom);
      CompoundTag top = new CompoundTag();
      top.putString("id", "Chicken");
      top.put("Riding", middle);

      // The fixer is handed the topmost rider, not the bottom mount.
      CompoundTag fixed = new RidingFixer().transformStack(top);

      assertEquals("Pig", fixed.getString("id"));
      // The list type 10 matches the one hasTagOfType checks below, and the list is read with
      // getCompoundAt, so the passengers are compound tags.
      CompoundTag rider = fixed.getList("Passengers", 10).getCompoundAt(0);
      assertEquals("Zombie", rider.getString("id"));
      assertEquals("Chicken", rider.getList("Passengers", 10).getCompoundAt(0).getString("id"));
      // The rider keeps no Riding compound once its mount has been turned into a Passengers entry.
      assertFalse(rider.hasTagOfType("Riding", 10));
   }

   @Test
   public void uuidFixerSplitsTheStringIntoTwoLongs() {
      // The two halves differ, so swapping the most and least significant longs would fail the
      // check.
      UUID id = UUID.fromString("01234567-89ab-cdef-0123-456789abcdef");
      CompoundTag tag = new CompoundTag();
      tag.putString("UUID", id.toString());
      // The string is replaced by longs that getUUID reads back as the same id.
      CompoundTag fixed = new UuidFixer().transformStack(tag);
      assertEquals(id, fixed.getUUID("UUID"));
      // Checks the stored most significant half directly, not only through getUUID.
      assertEquals(id.getMostSignificantBits(), fixed.getLong("UUIDMost"));

      // A tag without a string UUID is left alone.
      CompoundTag other = new CompoundTag();
      // An int under the same key is not a string UUID, so the value must survive as it was.
      other.putInt("UUID", 3);
      assertEquals(3, new UuidFixer().transformStack(other).getInt("UUID"));
   }

   /**
    * The parse error from the malformed string escapes transformStack instead of the tag being
    * skipped.
    */
   @Test(expected = IllegalArgumentException.class)
   public void uuidFixerRefusesAMalformedId() {
      CompoundTag tag = new CompoundTag();
      tag.putString("UUID", "not-a-uuid");
      new UuidFixer().transformStack(tag);
   }

   @Test
   public void attributeCacheFindsNamesIgnoringCaseAndTracksWatchedOnes() {
      NamedEntryCache attributes = new NamedEntryCache();
      // Only armor is marked with setSerialize(true). The checks below show that this flag is what
      // makes a change to it show up in getRootNodes.
      RangedAttribute armor = new RangedAttribute(null, "generic.armor", 0.0D, 0.0D, 30.0D).setSerialize(true);
      RangedAttribute speed = new RangedAttribute(null, "generic.movementSpeed", 0.7D, 0.0D, 1024.0D);
      attributes.registerAttribute(armor);
      attributes.registerAttribute(speed);

      // A lookup by name ignores case and returns the very instance registered for armor.
      assertSame(attributes.getAttributeInstance(armor), attributes.getAttributeInstanceByName("GENERIC.ARMOR"));
      assertNull(attributes.getAttributeInstanceByName("generic.luck"));

      attributes.getAttributeInstance(speed).setBaseValue(0.3D);
      // Changing the unmarked speed attribute leaves the root nodes empty.
      assertTrue(attributes.getRootNodes().isEmpty());
      attributes.getAttributeInstance(armor).setBaseValue(4.0D);
      assertTrue(attributes.getRootNodes().contains(attributes.getAttributeInstance(armor)));
      // collectRoots sees the single marked armor instance.
      assertEquals(1, attributes.collectRoots().size());
   }

   @Test
   public void mapColourShadesScaleEachChannel() {
      // Shade 2 is full brightness, shade 3 the darkest.
      assertEquals(0xFF000000 | MapColor.SNOW.rgb, MapColor.SNOW.getColorWithShade(2));
      // All three channels come out equal and the alpha byte is 0xFF, so one factor is applied to
      // every colour channel.
      assertEquals(0xFF878787, MapColor.SNOW.getColorWithShade(3));
      assertEquals(0xFFDCDCDC, MapColor.SNOW.getColorWithShade(7));
   }

   @Test
   public void defaultMapGivesItsDefaultForMissingKeys() {
      // The constructor argument is the value returned for keys that were never put.
      DefaultMap<String, Integer> map = new DefaultMap<String, Integer>(-1);
      map.put("one", 1);
      assertEquals(Integer.valueOf(1), map.get("one"));
      // A missing key gives the fallback -1, not null.
      assertEquals(Integer.valueOf(-1), map.get("two"));
   }
}
