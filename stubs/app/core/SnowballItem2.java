// Stand-in for the game's bottle of experience.
package app.core;

public class SnowballItem2 extends Item {
   public SnowballItem2() {
   }
}
