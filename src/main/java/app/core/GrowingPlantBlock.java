package app.core;

import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class GrowingPlantBlock extends Block {
    /**
     * Age runs 0 to 15. Reaching 15 triggers growth upward and a reset to 0.
     */
    public static final IntegerProperty AGE = IntegerProperty.create("age", 0, 15);
    /**
     * Inset 1/16 on each horizontal side and 1/16 short of full height.
     */
    protected static final AxisAlignedBox SHAPE_LOW = new AxisAlignedBox(0.0625D, 0.0D, 0.0625D, 0.9375D, 0.9375D, 0.9375D);
    /**
     * Same footprint at full height, used for collisions after being offset to the block.
     */
    protected static final AxisAlignedBox SHAPE_TALL = new AxisAlignedBox(0.0625D, 0.0D, 0.0625D, 0.9375D, 1.0D, 0.9375D);

    protected GrowingPlantBlock() {
        super(Material.CACTUS);
        setDefaultState(BlockDefaults.getBaseState().withValue(AGE, 0));
        setTickRandomly(true);
        setCreativeTab(CreativeTabs.DECORATIONS);
    }

    @Override
    public void updateTick(World worldIn, BlockPos pos, BlockState state, Random rand) {
        BlockPos blockpos = pos.up();

        // Growth happens only while the space directly above is air.
        if(worldIn.isAirBlock(blockpos))
        {
            int i;

            // Count how many blocks of this kind are stacked here
            for(i = 1; worldIn.getBlockState(pos.down(i)).getBlock() == this; ++i)
            {
                // Empty body; the condition does the counting, leaving i as 1 plus the matching
                // blocks below.
                ;
            }

            // At most one matching block below lets it grow, so a column tops out at three. One
            // below gives i=2, two below gives i=3.
            if(i < 3)
            {
                int j = state.getValue(AGE).intValue();

                if(j == 15)
                {
                    worldIn.setBlockState(blockpos, getDefaultState());
                    BlockState iblockstate = state.withValue(AGE, Integer.valueOf(0));
                    worldIn.setBlockState(pos, iblockstate, 4);
                    iblockstate.onPlaced(worldIn, blockpos, this, pos);
                }
                else
                {
                    worldIn.setBlockState(pos, state.withValue(AGE, Integer.valueOf(j + 1)), 4);
                }
            }
        }
    }

    /**
     * Get the bounding box of the block.
     *  
     * @param source The current world
     * @param pos The current block position
     */
    @Override
    public AxisAlignedBox getBoundingBox(BlockState state, BlockAccess source, BlockPos pos){
        return SHAPE_LOW;
    }

    /**
     * Get the collision bounding box of a specific block in the world.
     *  
     * @param state The queried blockstate
     * @param worldIn The world the block is in
     * @param pos The position of the block
     */
    @Override
    public AxisAlignedBox getCollisionBox(BlockState state, World worldIn, BlockPos pos) {
        return SHAPE_TALL.offset(pos);
    }

    /**
     * This block is not a full cube.
     *  
     * @param state The current blockstate
     */
    @Override
    public boolean isFullCube(BlockState state){
        return false;
    }

    /**
     * This block is not solid.
     */
    @Override
    public boolean isSolidBlock(BlockState state){
        return false;
    }

    @Override
    public boolean canPlaceBlockAt(World worldIn, BlockPos pos){
        // Placement needs both the superclass check and canStay to pass.
        return !super.canPlaceBlockAt(worldIn, pos) ? false : this.canStay(worldIn, pos);
    }

    /**
     * Destroys the block when it can no longer stay after a neighbour changes.
     */
    @Override
    public void neighborChanged(BlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos) {
        if(!this.canStay(worldIn, pos)) {
            worldIn.destroyBlock(pos, true);
        }
    }

    /**
     * Every horizontal neighbour must be neither solid nor lava before the block below is
     * checked.
     */
    public boolean canStay(World worldIn, BlockPos pos) {
        for(Direction enumfacing : FacingPlane.HORIZONTAL) {
            Material block = worldIn.getBlockState(pos.offset(enumfacing)).getMaterialInfo();
            if(block.isSolid() || block == Material.LAVA) {
                return false;
            }
        }

        Block soil = worldIn.getBlockState(pos.down()).getBlock();
        // && binds tighter than ||, so the no-liquid-above test applies only to sand, not to
        // Blocks.CACTUS.
        return soil == Blocks.CACTUS || soil == Blocks.SAND && !worldIn.getBlockState(pos.up()).getMaterialInfo().isLiquid();
    }


    @Override
    public void onEntityCollided(World worldIn, BlockPos pos, BlockState state, Entity entityIn) {
        // Any colliding entity takes 1.0 damage from DamageSource.CACTUS.
        entityIn.fEn(DamageSource.CACTUS, 1.0F);
    }

    /**
     * Get the BlockRenderLayer of this Block.
     *  
     * @return The cutout layer.
     */
    @Override
    public BlockRenderLayer getRenderLayer(){
        return BlockRenderLayer.CUTOUT;
    }

    /**
     * Get the blockstate from the metadata.
     *  
     * @param meta The metadata, used as the age.
     */
    @Override
    public BlockState getStateFromMeta(int meta){
        // Meta is used directly as age, so it has to fall within 0 to 15.
        return getDefaultState().withValue(AGE, Integer.valueOf(meta));
    }

    /**
     * Get the metadata of a blockstate, which is its age.
     *  
     * @param state A blockstate in the world
     */
    @Override
    public int getMetaFromState(BlockState state){
        return state.getValue(AGE).intValue();
    }

    /**
     * Create the state container holding the age property.
     */
    @Override
    protected BlockStateContainer createBlockState(){
        return new BlockStateContainer(this, AGE);
    }

    @Override
    public FaceShape getBlockFaceShape(BlockAccess worldIn, BlockState state, BlockPos pos, Direction face) {
        return FaceShape.UNDEFINED;
    }
}
