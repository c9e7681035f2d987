// Stand-in for the game's village road piece base: roads do not count as buildings of a village.
package app.core;

public abstract class AbstractBlockContainer extends VillagePiece {
   public AbstractBlockContainer() {
   }

   public AbstractBlockContainer(VillageStart start, int type) {
      super(start, type);
   }
}
