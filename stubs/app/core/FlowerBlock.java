// Stand-in for the game's flower block base: a plant block of a given flower colour.
package app.core;

public abstract class FlowerBlock extends Block {
   protected FlowerBlock() {
      super(Material.SHRUB);
   }

   public abstract SignalColor getFlowerColor();

   @Override
   public boolean isOpaqueCube(BlockState state) {
      return false;
   }

   @Override
   public boolean isFullCube(BlockState state) {
      return false;
   }

   @Override
   public OffsetType getRenderType() {
      return OffsetType.XZ;
   }
}
