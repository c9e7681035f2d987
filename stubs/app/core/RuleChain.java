// Stand-in for an item model's override list: the model's override entries, in order.
package app.core;

import java.util.Collections;
import java.util.List;

public class RuleChain {
   public static final RuleChain EMPTY = new RuleChain(Collections.<ThresholdCheck>emptyList());
   private final List<ThresholdCheck> overrides;

   public RuleChain(List<ThresholdCheck> overrides) {
      this.overrides = overrides;
   }

   public List<ThresholdCheck> getOverrides() {
      return this.overrides;
   }
}
