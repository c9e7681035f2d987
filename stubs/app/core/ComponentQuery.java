// Stand-in for the vindicator's goal of going after anything when named so; no behaviour beyond the goal base here.
package app.core;

public class ComponentQuery extends Goal {
   protected final Vindicator vindicator;

   public ComponentQuery(Vindicator vindicator) {
      this.vindicator = vindicator;
   }
}
