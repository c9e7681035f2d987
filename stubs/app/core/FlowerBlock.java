// Stand-in for the game's flower block base: a plant block of a given flower colour.
package app.core;

import java.util.ArrayList;
import java.util.List;

import com.google.common.base.Predicate;

/**
 * The game's flower derives from its bush block, which checks the soil it stands on and has no
 * collision box. This stub derives from the plain block base and adds neither.
 */
public abstract class FlowerBlock extends Block {
   protected FlowerBlock() {
      super(Material.PLANTS);
   }

   private PropertyEnum<FlowerType> type;

   public abstract SignalColor getFlowerColor();

   /** The flower kinds of this block's colour. */
   public PropertyEnum<FlowerType> getTypeProperty() {
      if (this.type == null) {
         final SignalColor color = this.getFlowerColor();
         this.type = PropertyEnum.create("type", FlowerType.class, new Predicate<FlowerType>() {
            @Override
            public boolean apply(FlowerType flower) {
               return flower.getBlockType() == color;
            }
         });
      }
      return this.type;
   }

   @Override
   protected StateContainer createBlockState() {
      return new StateContainer(this, this.getTypeProperty());
   }

   @Override
   public int getMetaFromState(BlockState state) {
      return new ArrayList<FlowerType>(this.getTypeProperty().getAllowedValues()).indexOf(state.getValue(this.getTypeProperty()));
   }

   @Override
   public BlockState getStateFromMeta(int meta) {
      List<FlowerType> kinds = new ArrayList<FlowerType>(this.getTypeProperty().getAllowedValues());
      return this.getDefaultState().withValue(this.getTypeProperty(), kinds.get(meta >= 0 && meta < kinds.size() ? meta : 0));
   }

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
