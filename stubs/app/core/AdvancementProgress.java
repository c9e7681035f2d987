// Stand-in for the game's progress of one player on one advancement: which criteria are done and when, and
// the requirements (each a group of criteria of which one must be done).
package app.core;

import com.google.common.collect.Maps;

import java.util.Collection;
import java.util.Date;
import java.util.Map;

public class AdvancementProgress {
   private final Map<String, Date> done = Maps.newLinkedHashMap();
   private String[][] requirements = new String[0][];

   public void update(Collection<String> criteria, String[][] requirements) {
      this.done.keySet().retainAll(criteria);
      this.requirements = requirements;
   }

   public boolean grantCriterion(String criterion) {
      return this.grantCriterion(criterion, new Date());
   }

   public boolean grantCriterion(String criterion, Date obtained) {
      return this.done.putIfAbsent(criterion, obtained) == null;
   }

   public Date getObtained(String criterion) {
      return this.done.get(criterion);
   }

   public boolean isDone(String criterion) {
      return this.done.containsKey(criterion);
   }

   public Collection<String> getCompletedCriteria() {
      return this.done.keySet();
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
         if (this.done.containsKey(criterion)) {
            ++count;
         }
      }
      return count;
   }
}
