/*
 * Builds a 5x5x7 structure piece with an entry door at one end, an open doorway at the other, and
 * up to two side openings. The constructor rolls the entry door and the two side flags. The flags
 * are saved under "Left" and "Right", so a reloaded piece keeps them. addChildren reads the flags
 * to request attached pieces, and addComponentParts reads them again to cut the matching wall
 * openings.
 */
package app.core;

import java.util.List;
import java.util.Random;

import net.minecraft.world.World;

public class GrandStructureWing extends DoorStructurePiece
{
	private boolean hasLeftWing;
	private boolean hasRightWing;

	public GrandStructureWing() {}

	public GrandStructureWing(int componenttype, Random rand, StructureBoundingBox bounds, Direction facing)
	{
		super(componenttype);
		this.setFacing(facing);
		this.entryDoor = this.randomDoorType(rand);
		this.boundingBox = bounds;
		// Each side is an independent 50% roll, so each of the four flag combinations has an equal
		// chance.
		this.hasLeftWing = rand.nextInt(2) == 0;
		this.hasRightWing = rand.nextInt(2) == 0;
	}

	@Override
	protected void writeStructureToNBT(CompoundTag tagCompound)
	{
		super.writeStructureToNBT(tagCompound);
		tagCompound.putBoolean("Left", this.hasLeftWing);
		tagCompound.putBoolean("Right", this.hasRightWing);
	}

	@Override
	protected void readStructureFromNBT(CompoundTag tagCompound, StructureTemplateStorage templateStorage)
	{
		super.readStructureFromNBT(tagCompound, templateStorage);
		this.hasLeftWing = tagCompound.getBoolean("Left");
		this.hasRightWing = tagCompound.getBoolean("Right");
	}

	@Override
	public void addChildren(StructureComponent3 componentIn, List<StructureComponent3> listIn, Random rand)
	{
		// The forward piece is requested on every call. Side pieces are requested only when the
		// matching flag is set.
		createNorthSouthPiece((StructureComponent)componentIn, listIn, rand, 1, 1);

		if (this.hasLeftWing)
		{
			createWestEastPiece((StructureComponent)componentIn, listIn, rand, 1, 2);
		}

		if (this.hasRightWing)
		{
			createAltEastPiece((StructureComponent)componentIn, listIn, rand, 1, 2);
		}
	}

	public static GrandStructureWing createPiece(List<StructureComponent3> listIn, Random rand, int x, int y, int z, Direction facing, int componentType)
	{
		// The box starts at offsets -1, -1, 0 from x, y, z and spans 5 wide, 5 high and 7 deep,
		// turned to face the given direction.
		StructureBoundingBox boundingbox = StructureBoundingBox.createBox(x, y, z, -1, -1, 0, 5, 5, 7, facing);
		// Returns null when the box fails isValidBounds or overlaps a piece already in listIn, so
		// callers get null instead of a piece.
		return isValidBounds(boundingbox) && StructureComponent3.findIntersecting(listIn, boundingbox) == null ? new GrandStructureWing(componentType, rand, boundingbox, facing) : null;
	}

	@Override
	public boolean addComponentParts(World worldIn, Random rand, StructureBoundingBox structureBoundingBoxIn)
	{
		// Any liquid in the area makes the method return false before any block is placed.
		if (this.isAnyBlockLiquid(worldIn, structureBoundingBoxIn))
		{
			return false;
		}
		else
		{
			// The shell fills local coordinates 0-4, 0-4, 0-6, matching the box size. The rolled
			// door goes at z=0 and a plain opening at the far wall, z=6.
			this.generateRandomBox(worldIn, structureBoundingBoxIn, 0, 0, 0, 4, 4, 6, true, rand, StructureRegistry.helper);
			this.placeDoorBlocks(worldIn, rand, structureBoundingBoxIn, this.entryDoor, 1, 1, 0);
			this.placeDoorBlocks(worldIn, rand, structureBoundingBoxIn, DoorType.OPENING, 1, 1, 6);
			BlockState iblockstate = Blocks.TORCH.getDefaultState().withValue(TorchBlock.FACING, Direction.EAST);
			BlockState iblockstate1 = Blocks.TORCH.getDefaultState().withValue(TorchBlock.FACING, Direction.WEST);
			// Each of the four torches has an independent 10% chance. The torches at x=1 face
			// east, the ones at x=3 face west, and they sit in the rows z=1 and z=5.
			this.randomlyPlaceBlock(worldIn, structureBoundingBoxIn, rand, 0.1F, 1, 2, 1, iblockstate);
			this.randomlyPlaceBlock(worldIn, structureBoundingBoxIn, rand, 0.1F, 3, 2, 1, iblockstate1);
			this.randomlyPlaceBlock(worldIn, structureBoundingBoxIn, rand, 0.1F, 1, 2, 5, iblockstate);
			this.randomlyPlaceBlock(worldIn, structureBoundingBoxIn, rand, 0.1F, 3, 2, 5, iblockstate1);

			if (this.hasLeftWing)
			{
				// A flagged wing gets an opening in its wall (x=0 left, x=4 right) spanning y 1-3 and
				// z 2-4.
				this.generateBoxOutline(worldIn, structureBoundingBoxIn, 0, 1, 2, 0, 3, 4, Blocks.AIR.getDefaultState(), Blocks.AIR.getDefaultState(), false);
			}

			if (this.hasRightWing)
			{
				this.generateBoxOutline(worldIn, structureBoundingBoxIn, 4, 1, 2, 4, 3, 4, Blocks.AIR.getDefaultState(), Blocks.AIR.getDefaultState(), false);
			}

			return true;
		}
	}
}
