// Stand-in for the game's mob head item.
package app.core;

public class SkullItem2 extends Item {
   public SkullItem2() {
   }
}
