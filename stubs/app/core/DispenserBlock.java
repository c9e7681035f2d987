// Stand-in for the game's dispenser block: its facing, the dispense behaviour registered for each item, and a
// dispense whenever power comes on.
package app.core;

import java.util.Random;

import net.minecraft.world.World;

public class DispenserBlock extends Block {
   public static final PropertyDirection FACING = PropertyDirection.create("facing");
   public static final BooleanProperty TRIGGERED = BooleanProperty.create("triggered");
   /** Items with no registered behaviour get the default one. */
   public static final DefaultMap<Item, Transformer> BEHAVIOR_REGISTRY = new DefaultMap<Item, Transformer>(new DispenseBehavior());

   public DispenserBlock() {
      super();
      this.hasBlockEntity = true;
      this.setDefaultState(this.getStateContainer().getBaseState().withValue(FACING, Direction.NORTH).withValue(TRIGGERED, false));
   }

   @Override
   protected StateContainer createBlockState() {
      return new StateContainer(this, FACING, TRIGGERED);
   }

   @Override
   public BlockState getStateFromMeta(int meta) {
      return this.getDefaultState().withValue(FACING, Direction.byId(meta & 7)).withValue(TRIGGERED, (meta & 8) != 0);
   }

   @Override
   public int getMetaFromState(BlockState state) {
      return state.getValue(FACING).getId() | (state.getValue(TRIGGERED) ? 8 : 0);
   }

   @Override
   public BlockEntity createBlockEntity(World worldIn, int meta) {
      return new DispenserTileEntity();
   }

   /** Power coming on, at the dispenser or the block above it, dispenses four ticks later; once more only after it has gone. */
   @Override
   public void neighborChanged(BlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos) {
      boolean powered = worldIn.isBlockPowered(pos) || worldIn.isBlockPowered(pos.up());
      if (powered != state.getValue(TRIGGERED)) {
         if (powered) {
            worldIn.scheduleUpdate(pos, this, 4);
         }
         worldIn.setBlockState(pos, state.withValue(TRIGGERED, powered), 4);
      }
   }

   /** A filled slot, picked at random, gives its stack to the behaviour registered for its item, which hands back what is left. */
   @Override
   public void updateTick(final World worldIn, final BlockPos pos, BlockState state, Random rand) {
      BlockEntity blockEntity = worldIn.getTileEntity(pos);
      int slot = blockEntity instanceof DispenserTileEntity ? ((DispenserTileEntity)blockEntity).getDispenseSlot(rand) : -1;
      if (!worldIn.isRemote && slot >= 0) {
         DispenserTileEntity dispenser = (DispenserTileEntity)blockEntity;
         ItemStack stack = dispenser.getStack(slot);
         dispenser.setStack(slot, BEHAVIOR_REGISTRY.get(stack.getItem()).transform(new Movable() {
            @Override
            public BlockPos getBlockPos() {
               return pos;
            }

            @Override
            public BlockState getLookVec() {
               return worldIn.getBlockState(pos);
            }

            @Override
            public World getWorld() {
               return worldIn;
            }
         }, stack));
      }
   }
}
