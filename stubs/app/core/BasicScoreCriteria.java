// Stand-in for the game's plain scoreboard criterion: a name entered in the shared registry,
// writable, shown as a number.
package app.core;

public class BasicScoreCriteria implements ScoreCriteria {
   private final String name;

   public BasicScoreCriteria(String name) {
      this.name = name;
      ScoreCriteria.CRITERIA_REGISTRY.put(name, this);
   }

   @Override
   public String getName() {
      return this.name;
   }

   @Override
   public boolean isReadOnly() {
      return false;
   }

   @Override
   public Identifier2 getRenderType() {
      return Identifier2.INTEGER;
   }
}
