// Stand-in for the game's nether star.
package app.core;

public class NetherStarItem extends Item {
   public NetherStarItem() {
   }
}
