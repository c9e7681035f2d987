// Stand-in for the game's progress of one player on one advancement: which criteria are done, and
// the requirements (each a group of criteria of which one must be done).
package app.core;

import com.google.common.collect.Sets;

import java.util.Collection;
import java.util.Set;

public class AdvancementProgress {
   private final Set<String> done = Sets.newHashSet();
   private String[][] requirements = new String[0][];

   public void update(Collection<String> criteria, String[][] requirements) {
      this.done.retainAll(criteria);
      this.requirements = requirements;
   }

   public boolean grantCriterion(String criterion) {
      return this.done.add(criterion);
   }

   public boolean isDone(String criterion) {
      return this.done.contains(criterion);
   }

   public Collection<String> getCompletedCriteria() {
      return this.done;
   }

   public boolean areRequirementsMet() {
      if (this.requirements.length == 0) {
         return false;
      }
      for (String[] group : this.requirements) {
         if (this.countDone(group) == 0) {
            return false;
         }
      }
      return true;
   }

   /** The share of requirement groups with a criterion done, 0 to 1. */
   public float getPercent() {
      if (this.requirements.length == 0) {
         return 0.0F;
      }
      int met = 0;
      for (String[] group : this.requirements) {
         if (this.countDone(group) > 0) {
            ++met;
         }
      }
      return (float)met / (float)this.requirements.length;
   }

   /** "met/total" while some but not all groups are met; otherwise null. */
   public String getProgressText() {
      int met = Math.round(this.getPercent() * this.requirements.length);
      return met == 0 || met == this.requirements.length ? null : met + "/" + this.requirements.length;
   }

   private int countDone(String[] group) {
      int count = 0;
      for (String criterion : group) {
         if (this.done.contains(criterion)) {
            ++count;
         }
      }
      return count;
   }
}
