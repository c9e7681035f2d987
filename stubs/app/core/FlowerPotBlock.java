// Stand-in for the game's flower pot block: its CONTENTS property.
package app.core;

public class FlowerPotBlock extends Block {
   public static final PropertyEnum<PotContents> CONTENTS = PropertyEnum.<PotContents>create("contents", PotContents.class);

   public FlowerPotBlock() {
      super(Material.SHRUB);
   }

   @Override
   protected StateContainer createBlockState() {
      return new StateContainer(this, CONTENTS);
   }
}
