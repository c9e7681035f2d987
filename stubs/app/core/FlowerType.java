// Stand-in for the game's single flowers that biomes pick from.
package app.core;

public enum FlowerType {
   DANDELION,
   POPPY,
   BLUE_ORCHID,
   ALLIUM,
   HOUSTONIA,
   RED_TULIP,
   ORANGE_TULIP,
   WHITE_TULIP,
   PINK_TULIP,
   OXEYE_DAISY;

   /** The flower block colour the flower grows as: the dandelion is the only yellow one. */
   public SignalColor getBlockType() {
      return this == DANDELION ? SignalColor.YELLOW : SignalColor.RED;
   }
}
