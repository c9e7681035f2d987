// Stand-in for the game's sand block: its VARIANT property.
package app.core;

public class SandVariantBlock extends Block {
   public static final PropertyEnum<SandType> VARIANT = PropertyEnum.<SandType>create("variant", SandType.class);

   public SandVariantBlock() {
      super(Material.DIRT);
   }

   @Override
   protected StateContainer createBlockState() {
      return new StateContainer(this, VARIANT);
   }
}
