// Stand-in for the game's block hung on a wall (ladder): its FACING property.
package app.core;

public class WallAttachedBlock extends Block {
   public static final PropertyDirection FACING = PropertyDirection.create("facing", facing -> !facing.isVertical());

   public WallAttachedBlock() {
      super(Material.SHRUB);
   }

   @Override
   protected StateContainer createBlockState() {
      return new StateContainer(this, FACING);
   }
}
