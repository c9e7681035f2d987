// Stand-in for the selector's test of an argument key: a known key, or a score key.
package app.core;

import com.google.common.base.Predicate;

import javax.annotation.Nullable;

public class ScoreObjectiveFilter implements Predicate<String> {
   @Override
   public boolean apply(@Nullable String key) {
      return key != null && (EntitySelector.knownKeys.contains(key) || key.startsWith("score_"));
   }
}
