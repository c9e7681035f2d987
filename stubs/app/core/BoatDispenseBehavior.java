// Stand-in for the game's boat item of one wood type.
package app.core;

public class BoatDispenseBehavior extends Item {
   private final WoodType2 woodType;

   public BoatDispenseBehavior(WoodType2 woodType) {
      this.woodType = woodType;
      this.maxStackSize = 1;
      this.setToolClass(CreativeTabs.TRANSPORTATION);
      this.setUnlocalizedName("boat." + woodType.getName());
   }
}
