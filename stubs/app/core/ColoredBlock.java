// Stand-in for the game's coloured block (stained clay, wool and the like): its COLOR property.
package app.core;

public class ColoredBlock extends Block {
   public static final PropertyEnum<DyeColor> COLOR = PropertyEnum.<DyeColor>create("color", DyeColor.class);

   public ColoredBlock() {
      super(Material.STONE);
   }

   @Override
   protected StateContainer createBlockState() {
      return new StateContainer(this, COLOR);
   }
}
