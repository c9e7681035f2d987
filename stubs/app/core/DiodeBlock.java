// Stand-in for the game's repeater and comparator blocks: one diode form, powered or not, that knows its other form.
package app.core;

public class DiodeBlock extends BlockRedstoneDiode {
   private final int delay;
   private DiodeBlock otherForm;

   public DiodeBlock(boolean powered, int delay) {
      super(powered);
      this.delay = delay;
      this.setDefaultState(this.blockState.getBaseState().withValue(facingProperty, Direction.NORTH));
   }

   static void pair(DiodeBlock unpowered, DiodeBlock powered) {
      unpowered.otherForm = powered;
      powered.otherForm = unpowered;
   }

   @Override
   protected StateContainer createBlockState() {
      return new StateContainer(this, facingProperty);
   }

   @Override
   protected int getDelay(BlockState state) {
      return this.delay;
   }

   @Override
   protected BlockState getPoweredState(BlockState unpoweredState) {
      return this.powered ? unpoweredState : this.otherForm.getDefaultState().withValue(facingProperty, unpoweredState.getValue(facingProperty));
   }

   @Override
   protected BlockState getUnpoweredState(BlockState poweredState) {
      return this.powered ? this.otherForm.getDefaultState().withValue(facingProperty, poweredState.getValue(facingProperty)) : poweredState;
   }

   /**
    * Only the facing goes into the metadata, whereas the game's repeater also stores its delay
    * there, in bits 2 and 3.
    */
   @Override
   public int getMetaFromState(BlockState state) {
      return state.getValue(facingProperty).getHorizontalIndex();
   }

   @Override
   public BlockState getStateFromMeta(int meta) {
      return this.getDefaultState().withValue(facingProperty, Direction.getHorizontal(meta));
   }
}
