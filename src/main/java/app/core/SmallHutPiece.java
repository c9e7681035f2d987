/*
 * Builds one small village hut as a structure piece. createPiece fits a 4 by 6 by 5 box at a
 * position and facing and gives up when the box is invalid or overlaps existing pieces; the
 * constructor then rolls two random choices. Both choices are saved to and loaded from NBT, so a
 * reloaded piece draws the same hut. addComponentParts settles the box on the ground on its first
 * call and then lays floor, walls, ceiling, decoration and entrance in local coordinates, where
 * later placements overwrite earlier ones.
 */
package app.core;

import java.util.List;
import java.util.Random;

import net.minecraft.world.World;

public class SmallHutPiece extends VillagePiece
{
    /**
     * Picks the ceiling height: true puts the cobblestone ceiling at y 4, false at y 5.
     */
    private boolean hasGap;
    /**
     * Value 0, 1 or 2; 0 means no flower, otherwise it is the x column of the pot.
     */
    private int variant;

    /**
     * Leaves both fields at false and 0 until readStructureFromNBT fills them.
     */
    public SmallHutPiece() {}

    public SmallHutPiece(VillageStart context, int genDepth, Random random, StructureBoundingBox boundingBox, Direction facing)
    {
        super(context, genDepth);
        this.setFacing(facing);
        this.boundingBox = boundingBox;
        this.hasGap = random.nextBoolean();
        this.variant = random.nextInt(3);
    }

    @Override
    protected void writeStructureToNBT(CompoundTag tagCompound)
    {
        super.writeStructureToNBT(tagCompound);
        // Keys "T" and "C" must match those read in readStructureFromNBT.
        tagCompound.putInt("T", this.variant);
        tagCompound.putBoolean("C", this.hasGap);
    }

    @Override
    protected void readStructureFromNBT(CompoundTag tagCompound, StructureTemplateStorage readContext)
    {
        super.readStructureFromNBT(tagCompound, readContext);
        this.variant = tagCompound.getInt("T");
        this.hasGap = tagCompound.getBoolean("C");
    }

    public static SmallHutPiece createPiece(VillageStart context, List < StructureComponent3 > parts, Random random, int x, int y, int z, Direction facing, int genDepth)
    {
        // The box is 4 wide, 6 high and 5 deep from (x, y, z), turned by facing.
        StructureBoundingBox structureboundingbox = StructureBoundingBox.createBox(x, y, z, 0, 0, 0, 4, 6, 5, facing);
        // Returns null when the box is invalid or hits an existing piece, so the caller places
        // nothing here.
        return isValidBox(structureboundingbox) && StructureComponent3.findIntersecting(parts, structureboundingbox) == null ? new SmallHutPiece(context, genDepth, random, structureboundingbox, facing) : null;
    }

    @Override
    public boolean addComponentParts(World worldIn, Random randomIn, StructureBoundingBox structureBoundingBoxIn)
    {
        // A negative value means the ground height has not been measured yet, so the box is moved
        // only once.
        if (this.horizontalPos < 0)
        {
            this.horizontalPos = this.getAverageGroundHeight(worldIn, structureBoundingBoxIn);

            if (this.horizontalPos < 0)
            {
                // No usable ground: nothing is placed, and horizontalPos stays negative so a later
                // call measures again.
                return true;
            }

            // This shifts the box so that maxY becomes ground + 5 and minY becomes ground. For
            // example, with ground 70 and maxY 69 the shift is 6, giving minY 70.
            this.boundingBox.offset(0, this.horizontalPos - this.boundingBox.maxY + 6 - 1, 0);
        }

        // Each state goes through applyVariant before use, so every block choice below uses the
        // adjusted states.
        BlockState iblockstate = this.applyVariant(Blocks.PLANKS.getDefaultState());
        BlockState iblockstate1 = this.applyVariant(Blocks.LOG.getDefaultState());
        BlockState iblockstate2 = this.applyVariant(Blocks.OAK_STAIRS.getDefaultState().withValue(BlockStairs.FACING, Direction.NORTH));
        BlockState iblockstate3 = this.applyVariant(Blocks.COBBLESTONE.getDefaultState() );
        BlockState iblockstate4 = this.applyVariant(Blocks.FLOWER_POT.getDefaultState());

        // Clears the inside from (1,1,1) to (3,5,4) first; walls placed later overwrite the parts
        // of this region on x 3 and z 4.
        this.generateBoxOutline(worldIn, structureBoundingBoxIn, 1, 1, 1, 3, 5, 4, Blocks.AIR.getDefaultState(), Blocks.AIR.getDefaultState(), false);
        // Plank floor over the whole 4 by 5 footprint at y 0, then dirt replaces its middle from
        // (1,0,1) to (2,0,3).
        this.generateBoxOutline(worldIn, structureBoundingBoxIn, 0, 0, 0, 3, 0, 4, iblockstate, iblockstate, false);
        this.generateBoxOutline(worldIn, structureBoundingBoxIn, 1, 0, 1, 2, 0, 3, Blocks.DIRT.getDefaultState(), Blocks.DIRT.getDefaultState(), false);

        if (this.hasGap)
        {
            this.generateBoxOutline(worldIn, structureBoundingBoxIn, 1, 4, 1, 2, 4, 3, iblockstate3, iblockstate3, false);
        }
        else
        {
            this.generateBoxOutline(worldIn, structureBoundingBoxIn, 1, 5, 1, 2, 5, 3, iblockstate3, iblockstate3, false);
        }

        // Cobblestone ring at y 4 on the edge blocks between the corners, framing the ceiling
        // layer.
        this.setBlockState(worldIn, iblockstate3, 1, 4, 0, structureBoundingBoxIn);
        this.setBlockState(worldIn, iblockstate3, 2, 4, 0, structureBoundingBoxIn);
        this.setBlockState(worldIn, iblockstate3, 1, 4, 4, structureBoundingBoxIn);
        this.setBlockState(worldIn, iblockstate3, 2, 4, 4, structureBoundingBoxIn);
        this.setBlockState(worldIn, iblockstate3, 0, 4, 1, structureBoundingBoxIn);
        this.setBlockState(worldIn, iblockstate3, 0, 4, 2, structureBoundingBoxIn);
        this.setBlockState(worldIn, iblockstate3, 0, 4, 3, structureBoundingBoxIn);
        this.setBlockState(worldIn, iblockstate3, 3, 4, 1, structureBoundingBoxIn);
        this.setBlockState(worldIn, iblockstate3, 3, 4, 2, structureBoundingBoxIn);
        this.setBlockState(worldIn, iblockstate3, 3, 4, 3, structureBoundingBoxIn);

        // Cobblestone corner posts from y 1 to 3 at the four corners, then log panels fill the
        // walls between them.
        this.generateBoxOutline(worldIn, structureBoundingBoxIn, 0, 1, 0, 0, 3, 0, iblockstate3, iblockstate3, false);
        this.generateBoxOutline(worldIn, structureBoundingBoxIn, 3, 1, 0, 3, 3, 0, iblockstate3, iblockstate3, false);
        this.generateBoxOutline(worldIn, structureBoundingBoxIn, 0, 1, 4, 0, 3, 4, iblockstate3, iblockstate3, false);
        this.generateBoxOutline(worldIn, structureBoundingBoxIn, 3, 1, 4, 3, 3, 4, iblockstate3, iblockstate3, false);
        this.generateBoxOutline(worldIn, structureBoundingBoxIn, 0, 1, 1, 0, 3, 3, iblockstate1, iblockstate1, false);
        this.generateBoxOutline(worldIn, structureBoundingBoxIn, 3, 1, 1, 3, 3, 3, iblockstate1, iblockstate1, false);
        this.generateBoxOutline(worldIn, structureBoundingBoxIn, 1, 1, 0, 2, 3, 0, iblockstate1, iblockstate1, false);
        this.generateBoxOutline(worldIn, structureBoundingBoxIn, 1, 1, 4, 2, 3, 4, iblockstate1, iblockstate1, false);

        // Iron bars in the middle of each side wall, at (0,2,2) and (3,2,2).
        this.setBlockState(worldIn, Blocks.IRON_BARS.getDefaultState(), 0, 2, 2, structureBoundingBoxIn);
        this.setBlockState(worldIn, Blocks.IRON_BARS.getDefaultState(), 3, 2, 2, structureBoundingBoxIn);

        if (this.variant > 0)
        {
            // For example variant 2 puts the pot at (2,1,3) and the poppy directly above at
            // (2,2,3).
            this.setBlockState(worldIn, iblockstate4, this.variant, 1, 3, structureBoundingBoxIn);
            this.setBlockState(worldIn, Blocks.POPPY.getDefaultState(), this.variant, 2, 3, structureBoundingBoxIn);
        }

        // Cuts a two-high opening in the front log wall at (1,1,0) and (1,2,0), the same spot then
        // passed to placeRoof facing north.
        this.setBlockState(worldIn, Blocks.AIR.getDefaultState(), 1, 1, 0, structureBoundingBoxIn);
        this.setBlockState(worldIn, Blocks.AIR.getDefaultState(), 1, 2, 0, structureBoundingBoxIn);
        this.placeRoof(worldIn, structureBoundingBoxIn, randomIn, 1, 1, 0, Direction.NORTH);

        // A stair goes just outside the opening only when that spot is air and the block below is
        // not, so it is never left floating.
        if (this.getBlockStateIfInside(worldIn, 1, 0, -1, structureBoundingBoxIn).getMaterialInfo() == BlockProperties.AIR && this.getBlockStateIfInside(worldIn, 1, -1, -1, structureBoundingBoxIn).getMaterialInfo() != BlockProperties.AIR)
        {
            this.setBlockState(worldIn, iblockstate2, 1, 0, -1, structureBoundingBoxIn);

            // If that supporting block is grass, a torch replaces it.
            if (this.getBlockStateIfInside(worldIn, 1, -1, -1, structureBoundingBoxIn).getBlock() == Blocks.GRASS)
            {
                this.setBlockState(worldIn, Blocks.TORCH.getDefaultState(), 1, -1, -1, structureBoundingBoxIn);
            }
        }

        // Covers every column of the footprint, x 0 to 3 and z 0 to 4, going up from y 6 and down
        // with planks from y -1.
        for (int i = 0; i < 5; ++i)
        {
            for (int j = 0; j < 4; ++j)
            {
                this.fillColumnUp(worldIn, j, 6, i, structureBoundingBoxIn);
                this.fillColumnDown(worldIn, iblockstate, j, -1, i, structureBoundingBoxIn);
            }
        }

        // Villagers are spawned from local position (1,1,2) inside the hut, with the last argument
        // 1.
        this.spawnVillagers(worldIn, structureBoundingBoxIn, 1, 1, 2, 1);
        return true;
    }
}
