// Stand-in for the game's base of blocks that face one of the four horizontal directions, such as wall hangings.
package app.core;

public abstract class DirectionalBlock extends Block {
   public static final PropertyDirection FACING = PropertyDirection.FACING;

   protected DirectionalBlock() {
      super(Material.WOOD);
   }

   @Override
   public boolean isOpaqueCube(BlockState state) {
      return false;
   }

   @Override
   public boolean isFullCube(BlockState state) {
      return false;
   }
}
