/*
 * Checks that block states behave as fixed values: withValue returns another state and leaves the
 * receiver as it was, setting a value the state already has returns that same instance, and an
 * out-of-range value or a property the block lacks throws IllegalArgumentException. It also covers
 * cycling a property past its last value, the printed form of a state, and BlockStatePredicate
 * matching on block and values.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class BlockStateTest {
   @Test
   public void aStateWithAPropertyChangedReadsTheNewValueAndLeavesTheOldStateAlone() {
      FenceGateBlock gate = new FenceGateBlock(WoodType.OAK);
      BlockState closed = gate.getDefaultState();
      BlockState open = closed.withValue(FenceGateBlock.OPEN, true);
      assertTrue(open.getValue(FenceGateBlock.OPEN));
      assertFalse(closed.getValue(FenceGateBlock.OPEN));
      // assertSame rather than assertEquals: changing back, or setting the current value, must
      // return the identical object.
      assertSame(closed, open.withValue(FenceGateBlock.OPEN, false));
      assertSame(open, open.withValue(FenceGateBlock.OPEN, true));
   }

   @Test(expected = IllegalArgumentException.class)
   public void aValueOutsideThePropertysRangeIsRefused() {
      // LEVEL tops out at 15, as the cycle test shows, so 16 is refused.
      Blocks.WATER.getDefaultState().withValue(LiquidFlowBlock.LEVEL, 16);
   }

   @Test(expected = IllegalArgumentException.class)
   public void readingAPropertyTheBlockDoesNotHaveIsRefused() {
      Blocks.WATER.getDefaultState().getValue(FenceGateBlock.OPEN);
   }

   @Test
   public void cyclingThePropertyWrapsFromTheLastValueToTheFirst() {
      BlockState deepest = Blocks.WATER.getDefaultState().withValue(LiquidFlowBlock.LEVEL, 15);
      // 15 wraps round to 0, and 14 steps to 15.
      assertEquals(0, (int)deepest.cycleProperty(LiquidFlowBlock.LEVEL).getValue(LiquidFlowBlock.LEVEL));
      assertEquals(15, (int)Blocks.WATER.getDefaultState().withValue(LiquidFlowBlock.LEVEL, 14).cycleProperty(LiquidFlowBlock.LEVEL).getValue(LiquidFlowBlock.LEVEL));
   }

   @Test
   public void aStatePrintsItsBlockNameAndItsValues() {
      String text = Blocks.WATER.getDefaultState().withValue(LiquidFlowBlock.LEVEL, 7).toString();
      // Only the end of the string is checked, so whatever comes before the block name is left
      // open.
      assertTrue(text, text.endsWith("water[level=7]"));
   }

   @Test
   public void thePredicateMatchesOnlyItsBlockWithTheGivenValues() {
      Map<ValueCodec<?>, Comparable<?>> wanted = new HashMap<ValueCodec<?>, Comparable<?>>();
      wanted.put(LiquidFlowBlock.LEVEL, 3);
      BlockStatePredicate predicate = new BlockStatePredicate(Blocks.WATER, wanted);
      assertTrue(predicate.apply(Blocks.WATER.getDefaultState().withValue(LiquidFlowBlock.LEVEL, 3)));
      assertFalse(predicate.apply(Blocks.WATER.getDefaultState()));
      assertFalse(predicate.apply(Blocks.LAVA.getDefaultState().withValue(LiquidFlowBlock.LEVEL, 3)));
      // A null state is rejected, not passed on.
      assertFalse(predicate.apply(null));
   }
}
