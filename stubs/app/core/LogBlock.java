// Stand-in for the game's second log block: the logs of the woods past the first four (acacia and dark oak).
package app.core;

import com.google.common.base.Predicate;

public class LogBlock extends AxisBlock2 {
   public static final PropertyEnum<WoodType> WOOD_VARIANT = PropertyEnum.create("variant", WoodType.class, new Predicate<WoodType>() {
      @Override
      public boolean apply(WoodType type) {
         return type.getId() >= 4;
      }
   });
   /** The axis kept in meta bits 2 and 3, in the order of those two bits. */
   private static final Axis2[] AXES = new Axis2[]{Axis2.Y, Axis2.X, Axis2.Z, Axis2.NONE};

   public LogBlock() {
      this.setDefaultState(this.getStateContainer().getBaseState().withValue(WOOD_VARIANT, WoodType.ACACIA).withValue(AXIS2, Axis2.Y));
   }

   @Override
   protected StateContainer createBlockState() {
      return new StateContainer(this, WOOD_VARIANT, AXIS2);
   }

   /** The low two bits hold the wood id less four, the next two the axis. */
   @Override
   public BlockState getStateFromMeta(int meta) {
      return this.getDefaultState().withValue(WOOD_VARIANT, WoodType.byId((meta & 1) + 4)).withValue(AXIS2, AXES[meta >> 2 & 3]);
   }

   @Override
   public int getMetaFromState(BlockState state) {
      int axis = 0;
      while (AXES[axis] != state.getValue(AXIS2)) {
         ++axis;
      }
      return state.getValue(WOOD_VARIANT).getId() - 4 | axis << 2;
   }

   @Override
   public int getDamageValue(BlockState state) {
      return state.getValue(WOOD_VARIANT).getId() - 4;
   }
}
