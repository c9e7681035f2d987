// Stand-in for the game's end portal frame: whether it holds an eye, and the ring of twelve filled frames that opens a portal.
package app.core;

import net.minecraft.world.World;

public class EndPortalFrameBlock extends Block {
   public static final BooleanProperty EYE = BooleanProperty.create("eye");
   private static final BlockPattern PORTAL_PATTERN = new BlockPattern() {
      /**
       * Finds a 3x3 interior whose twelve surrounding blocks (three on each side) are frames with
       * eyes, one of them at pos. The match is reported by the interior's corner moved by 3 in x
       * and z.
       */
      @Override
      public PatternOrientation find(World world, BlockPos pos) {
         for (int[] ring : ringOffsets()) {
            BlockPos corner = pos.addInt(-ring[0], 0, -ring[1]);
            boolean complete = true;
            for (int[] other : ringOffsets()) {
               BlockState state = world.getBlockState(corner.addInt(other[0], 0, other[1]));
               if (state.getBlock() != Blocks.END_PORTAL_FRAME || !state.getValue(EYE)) {
                  complete = false;
                  break;
               }
            }
            if (complete) {
               return new PatternOrientation(corner.addInt(3, 0, 3));
            }
         }
         return null;
      }
   };

   /** The frame places around an interior from (0, 0) to (2, 2). */
   private static int[][] ringOffsets() {
      int[][] offsets = new int[12][];
      for (int i = 0; i < 3; ++i) {
         offsets[i] = new int[]{-1, i};
         offsets[3 + i] = new int[]{3, i};
         offsets[6 + i] = new int[]{i, -1};
         offsets[9 + i] = new int[]{i, 3};
      }
      return offsets;
   }

   public static BlockPattern getPortalPattern() {
      return PORTAL_PATTERN;
   }

   public EndPortalFrameBlock() {
      super(Material.ROCK);
      this.setDefaultState(this.getStateContainer().getBaseState().withValue(EYE, Boolean.FALSE));
   }

   @Override
   protected StateContainer createBlockState() {
      return new StateContainer(this, EYE);
   }

   /** Bit 2 holds the eye. */
   @Override
   public BlockState getStateFromMeta(int meta) {
      return this.getDefaultState().withValue(EYE, (meta & 4) != 0);
   }

   @Override
   public int getMetaFromState(BlockState state) {
      return state.getValue(EYE) ? 4 : 0;
   }
}
