// Stand-in for the game's monster egg block (stone that hides a silverfish): its VARIANT property.
package app.core;

public class StoneVariantBlock extends Block {
   public static final PropertyEnum<StoneVariant> VARIANT = PropertyEnum.<StoneVariant>create("variant", StoneVariant.class);

   public StoneVariantBlock() {
      super(Material.STONE);
   }

   @Override
   protected StateContainer createBlockState() {
      return new StateContainer(this, VARIANT);
   }
}
