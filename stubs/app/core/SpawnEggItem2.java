// Stand-in for the game's spawn egg item.
package app.core;

public class SpawnEggItem2 extends Item {
   public SpawnEggItem2() {
      this.setToolClass(CreativeTabs.MISC);
   }
}
