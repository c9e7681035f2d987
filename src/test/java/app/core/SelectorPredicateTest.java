/*
 * Tests entity predicates: a range that wraps when its minimum is above its maximum, an ordinary
 * range with both ends included, and a tag test in which an empty tag matches only untagged
 * entities. facing makes a LightningBolt in an empty world with the given yaw and pitch.
 */
package app.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

import org.junit.Test;

public class SelectorPredicateTest {
   private final World world = new World() {
   };

   private Entity facing(float yaw, float pitch) {
      Entity entity = new LightningBolt(this.world, 0.0D, 64.0D, 0.0D, true);
      entity.rotationYaw = yaw;
      entity.rotationPitch = pitch;
      return entity;
   }

   @Test
   public void aYawRangeWhoseMinimumIsAboveItsMaximumWrapsAround() {
      // A range from 170 to -170 covers the 20 degrees across ±180.
      EntityTickRangePredicate range = new EntityTickRangePredicate(170, -170);
      assertTrue(range.apply(this.facing(175.0F, 0.0F)));
      // 540 degrees wraps to 180, which lies in the wrapped range as -180.
      assertTrue(range.apply(this.facing(540.0F, 0.0F)));
      // 0 lies outside the wrapped range.
      assertFalse(range.apply(this.facing(0.0F, 0.0F)));
      // A null entity gives false.
      assertFalse(range.apply(null));
   }

   @Test
   public void anOrdinaryRangeIncludesBothEnds() {
      EntityRangePredicate range = new EntityRangePredicate(-10, 10);
      assertTrue(range.apply(this.facing(0.0F, 10.0F)));
      assertTrue(range.apply(this.facing(0.0F, -10.0F)));
      assertFalse(range.apply(this.facing(0.0F, 11.0F)));
   }

   @Test
   public void aTagTestMatchesTaggedEntitiesAndAnEmptyTagMatchesUntaggedOnes() {
      Entity tagged = this.facing(0.0F, 0.0F);
      tagged.addTag("red");
      Entity untagged = this.facing(0.0F, 0.0F);
      assertTrue(new NameTagPredicate("red", false).apply(tagged));
      // The true flag inverts the match, so the tagged entity now fails.
      assertFalse(new NameTagPredicate("red", true).apply(tagged));
      assertFalse(new NameTagPredicate("red", false).apply(untagged));
      assertTrue(new NameTagPredicate("", false).apply(untagged));
      assertFalse(new NameTagPredicate("", false).apply(tagged));
   }
}
