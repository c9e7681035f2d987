package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class GoalManagerTest {
   static class CountingGoal extends Goal {
      boolean usable = true;
      boolean continuing = true;
      int starts;
      int stops;
      int ticks;

      CountingGoal(int flags) {
         this.setMutexBits(flags);
      }

      @Override
      public boolean canUse() {
         return this.usable;
      }

      @Override
      public boolean canContinueToUse() {
         return this.continuing;
      }

      @Override
      public void start() {
         ++this.starts;
      }

      @Override
      public void stop() {
         ++this.stops;
      }

      @Override
      public void tick() {
         ++this.ticks;
      }
   }

   @Test
   public void higherPriorityGoalDisplacesLowerOneWithSameFlags() {
      GoalManager manager = new GoalManager(new SectionProfiler());
      CountingGoal low = new CountingGoal(1);
      CountingGoal high = new CountingGoal(1);
      manager.addGoal(2, low);
      manager.addGoal(1, high);

      manager.tick();
      // The low goal started first with nothing running; the high one may start beside it
      // because the low one is interruptable.
      assertEquals(1, low.starts);
      assertEquals(1, high.starts);

      manager.tick();
      manager.tick();
      manager.tick();
      // The next setup pass (every third tick) stops the low goal: it shares a flag with a goal
      // of higher priority.
      assertEquals(1, low.stops);
      assertEquals(0, high.stops);
      assertEquals(4, high.ticks);
      assertEquals(3, low.ticks);
   }

   @Test
   public void goalsWithDisjointFlagsRunTogetherAndDisabledFlagsBlockStart() {
      GoalManager manager = new GoalManager(new SectionProfiler());
      CountingGoal move = new CountingGoal(1);
      CountingGoal look = new CountingGoal(2);
      CountingGoal jump = new CountingGoal(4);
      manager.addDisabledFlags(4);
      manager.addGoal(1, move);
      manager.addGoal(1, look);
      manager.addGoal(1, jump);

      manager.tick();
      manager.tick();
      manager.tick();
      manager.tick();
      assertEquals(1, move.starts);
      assertEquals(1, look.starts);
      assertEquals(0, look.stops);
      // The first goal to start has nothing running yet, so it is not checked against the flags.
      assertEquals(0, jump.starts);
      assertTrue(manager.hasDisabledFlag(4));
      manager.setDisabledFlag(4, true);
      assertFalse(manager.hasDisabledFlag(4));
   }

   @Test
   public void runningGoalStopsBetweenSetupPassesWhenItCannotContinue() {
      GoalManager manager = new GoalManager(new SectionProfiler());
      CountingGoal goal = new CountingGoal(1);
      manager.addGoal(0, goal);
      manager.tick();
      goal.continuing = false;
      manager.tick();
      assertEquals(1, goal.stops);
      assertEquals(1, goal.ticks);

      manager.removeGoal(goal);
      goal.continuing = true;
      manager.tick();
      manager.tick();
      assertEquals(1, goal.starts);
   }
}
