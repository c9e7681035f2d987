// Stand-in for the game's fire block: fire that comes into an obsidian frame lights the portal; other fire ages by its
// scheduled ticks and burns out where nothing beside it burns, and burns on over netherrack and magma. It does not
// spread.
package app.core;

import java.util.Random;

import net.minecraft.world.World;

public class FireBlock extends Block {
   public static final IntegerProperty AGE = IntegerProperty.create("age", 0, 15);

   public FireBlock() {
      super(Material.FIRE);
      this.setDefaultState(this.blockState.getBaseState().withValue(AGE, 0));
   }

   @Override
   protected StateContainer createBlockState() {
      return new StateContainer(this, AGE);
   }

   @Override
   public int getMetaFromState(BlockState state) {
      return state.getValue(AGE);
   }

   @Override
   public BlockState getStateFromMeta(int meta) {
      return this.getDefaultState().withValue(AGE, meta);
   }

   @Override
   public int tickRate(World worldIn) {
      return 30;
   }

   /** Fire stands on a solid top face or beside a block that burns. */
   @Override
   public boolean canPlaceBlockAt(World worldIn, BlockPos pos) {
      return this.onSolidGround(worldIn, pos) || this.besideBurnable(worldIn, pos);
   }

   @Override
   public void onBlockAdded(World worldIn, BlockPos pos, BlockState state) {
      if (!Blocks.PORTAL.tryCreatePortal(worldIn, pos)) {
         if (this.canPlaceBlockAt(worldIn, pos)) {
            worldIn.scheduleUpdate(pos, this, this.tickRate(worldIn) + worldIn.rand.nextInt(10));
         } else {
            worldIn.setBlockToAir(pos);
         }
      }
   }

   /**
    * Fire that can no longer stand goes out. A third of the ticks age the fire by one, up to 15. Away from anything
    * that burns it goes out once older than 3; beside something that burns, fully aged over a block that does not, it
    * goes out one tick in four.
    */
   @Override
   public void updateTick(World worldIn, BlockPos pos, BlockState state, Random rand) {
      if (!this.canPlaceBlockAt(worldIn, pos)) {
         worldIn.setBlockToAir(pos);
         return;
      }
      BlockState below = worldIn.getBlockState(pos.down());
      int age = state.getValue(AGE);
      if (age < 15) {
         worldIn.setBlockState(pos, state.withValue(AGE, age + rand.nextInt(3) / 2), 4);
      }
      worldIn.scheduleUpdate(pos, this, this.tickRate(worldIn) + rand.nextInt(10));
      if (below.getBlock() == Blocks.NETHERRACK || below.getBlock() == Blocks.MAGMA) {
         return;
      }
      if (!this.besideBurnable(worldIn, pos)) {
         if (age > 3) {
            worldIn.setBlockToAir(pos);
         }
      } else if (!burns(below) && age == 15 && rand.nextInt(4) == 0) {
         worldIn.setBlockToAir(pos);
      }
   }

   private boolean onSolidGround(World worldIn, BlockPos pos) {
      return worldIn.getBlockState(pos.down()).getBlockFaceShape(worldIn, pos.down(), Direction.UP) == FaceShape.SOLID;
   }

   private boolean besideBurnable(World worldIn, BlockPos pos) {
      for (Direction facing : Direction.values()) {
         if (burns(worldIn.getBlockState(pos.offset(facing)))) {
            return true;
         }
      }
      return false;
   }

   /** Wood, leaves, cloth, TNT and plants burn. */
   private static boolean burns(BlockState state) {
      Material material = state.getMaterialInfo();
      return material == Material.WOOD || material == Material.LEAVES || material == Material.CLOTH || material == Material.TNT || material == Material.PLANTS || material == Material.VINE || material == Material.CARPET_LAYER;
   }
}
