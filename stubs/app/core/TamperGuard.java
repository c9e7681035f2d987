// Stand-in for the game's read-only scoreboard criterion: the game sets it, commands cannot.
package app.core;

public class TamperGuard extends BasicScoreCriteria {
   public TamperGuard(String name) {
      super(name);
   }

   @Override
   public boolean isReadOnly() {
      return true;
   }
}
