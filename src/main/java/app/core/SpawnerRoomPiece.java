/*
 * Generates a fixed nether-brick room piece with one mob spawner set to Blaze2. createPiece
 * decides placement from a bounding box. addComponentParts then lays blocks clipped to whichever
 * box it is given, and it can be called more than once. spawnerPlaced is saved as "Mob" in NBT, so
 * once set, later calls and reloads do not place the spawner again.
 */
package app.core;

import java.util.List;
import java.util.Random;

import net.minecraft.world.World;

public class SpawnerRoomPiece extends RoadPiece
{
	/**
	 * Set to true only when the spawner's position fell inside a box passed to addComponentParts.
	 */
	private boolean spawnerPlaced;

	/**
	 * Leaves spawnerPlaced false until readStructureFromNBT sets it.
	 */
	public SpawnerRoomPiece()
	{
	}

	public SpawnerRoomPiece(int componentType, Random random, StructureBoundingBox boundingBox, Direction facing)
	{
		super(componentType);
		setFacing(facing);
		this.boundingBox = boundingBox;
	}

	@Override
	protected void readStructureFromNBT(CompoundTag tag, StructureTemplateStorage structureManager)
	{
		super.readStructureFromNBT(tag, structureManager);
		spawnerPlaced = tag.getBoolean("Mob");
	}

	@Override
	protected void writeStructureToNBT(CompoundTag tag)
	{
		super.writeStructureToNBT(tag);
		tag.putBoolean("Mob", spawnerPlaced);
	}

	public static SpawnerRoomPiece createPiece(List<StructureComponent3> pieces, Random random, int x, int y, int z, int componentType, Direction facing)
	{
		// Offsets -2, 0, 0 and size 7x8x9 relative to (x, y, z), turned by facing.
		StructureBoundingBox boundingBox = StructureBoundingBox.createOriented(x, y, z, -2, 0, 0, 7, 8, 9, facing);
		// Returns null when the box is not high enough or overlaps an existing piece, so callers
		// must handle null.
		return isHighEnough(boundingBox) && StructureComponent3.findIntersecting(pieces, boundingBox) == null ? new SpawnerRoomPiece(componentType, random, boundingBox, facing) : null;
	}

	@Override
	public boolean addComponentParts(World world, Random random, StructureBoundingBox boundingBox)
	{
		// Fills the box from y 2 to 7 with air before the brick layers go in.
		generateBoxOutline(world, boundingBox, 0, 2, 0, 6, 7, 7, Blocks.AIR.getDefaultState(), Blocks.AIR.getDefaultState(), false);
		generateBoxOutline(world, boundingBox, 1, 0, 0, 5, 1, 7, Blocks.NETHER_BRICK.getDefaultState(), Blocks.NETHER_BRICK.getDefaultState(), false);
		// The layers at y 2, 3 and 4 each start one step further along z, forming steps up toward
		// z 7.
		generateBoxOutline(world, boundingBox, 1, 2, 1, 5, 2, 7, Blocks.NETHER_BRICK.getDefaultState(), Blocks.NETHER_BRICK.getDefaultState(), false);
		generateBoxOutline(world, boundingBox, 1, 3, 2, 5, 3, 7, Blocks.NETHER_BRICK.getDefaultState(), Blocks.NETHER_BRICK.getDefaultState(), false);
		generateBoxOutline(world, boundingBox, 1, 4, 3, 5, 4, 7, Blocks.NETHER_BRICK.getDefaultState(), Blocks.NETHER_BRICK.getDefaultState(), false);
		generateBoxOutline(world, boundingBox, 1, 2, 0, 1, 4, 2, Blocks.NETHER_BRICK.getDefaultState(), Blocks.NETHER_BRICK.getDefaultState(), false);
		generateBoxOutline(world, boundingBox, 5, 2, 0, 5, 4, 2, Blocks.NETHER_BRICK.getDefaultState(), Blocks.NETHER_BRICK.getDefaultState(), false);
		generateBoxOutline(world, boundingBox, 1, 5, 2, 1, 5, 3, Blocks.NETHER_BRICK.getDefaultState(), Blocks.NETHER_BRICK.getDefaultState(), false);
		generateBoxOutline(world, boundingBox, 5, 5, 2, 5, 5, 3, Blocks.NETHER_BRICK.getDefaultState(), Blocks.NETHER_BRICK.getDefaultState(), false);
		generateBoxOutline(world, boundingBox, 0, 5, 3, 0, 5, 8, Blocks.NETHER_BRICK.getDefaultState(), Blocks.NETHER_BRICK.getDefaultState(), false);
		generateBoxOutline(world, boundingBox, 6, 5, 3, 6, 5, 8, Blocks.NETHER_BRICK.getDefaultState(), Blocks.NETHER_BRICK.getDefaultState(), false);
		generateBoxOutline(world, boundingBox, 1, 5, 8, 5, 5, 8, Blocks.NETHER_BRICK.getDefaultState(), Blocks.NETHER_BRICK.getDefaultState(), false);
		setBlockState(world, Blocks.NETHER_BRICK_FENCE.getDefaultState(), 1, 6, 3, boundingBox);
		setBlockState(world, Blocks.NETHER_BRICK_FENCE.getDefaultState(), 5, 6, 3, boundingBox);
		generateBoxOutline(world, boundingBox, 0, 6, 3, 0, 6, 8, Blocks.NETHER_BRICK_FENCE.getDefaultState(), Blocks.NETHER_BRICK_FENCE.getDefaultState(), false);
		generateBoxOutline(world, boundingBox, 6, 6, 3, 6, 6, 8, Blocks.NETHER_BRICK_FENCE.getDefaultState(), Blocks.NETHER_BRICK_FENCE.getDefaultState(), false);
		generateBoxOutline(world, boundingBox, 1, 6, 8, 5, 7, 8, Blocks.NETHER_BRICK_FENCE.getDefaultState(), Blocks.NETHER_BRICK_FENCE.getDefaultState(), false);
		generateBoxOutline(world, boundingBox, 2, 8, 8, 4, 8, 8, Blocks.NETHER_BRICK_FENCE.getDefaultState(), Blocks.NETHER_BRICK_FENCE.getDefaultState(), false);

		if (!spawnerPlaced)
		{
			// The spawner goes at local (3, 5, 5), converted to world coordinates through the
			// piece's facing.
			BlockPos spawnerPos = new BlockPos(getXWithOffset(3, 5), getYWithOffset(5), getZWithOffset(3, 5));

			// If that spot lies outside the current box nothing is placed and spawnerPlaced stays
			// false, so a later call whose box covers it still places the spawner.
			if (boundingBox.contains(spawnerPos))
			{
				spawnerPlaced = true;
				world.setBlockState(spawnerPos, Blocks.MOB_SPAWNER.getDefaultState(), 2);
				BlockEntity blentity = world.getTileEntity(spawnerPos);

				// The spawned entity is only set when the block entity is a MobSpawnerTile.
				if (blentity instanceof MobSpawnerTile)
				{
					((MobSpawnerTile)blentity).getSpawnerLogic().setEntityId(EntityRegistry2.idOf(Blaze2.class));
				}
			}
		}

		// For each x and z from 0 to 6, fills nether brick downward from y -1 under the room.
		for (int x = 0; x <= 6; ++x)
		{
			for (int z = 0; z <= 6; ++z)
			{
				fillColumnDown(world, Blocks.NETHER_BRICK.getDefaultState(), x, -1, z, boundingBox);
			}
		}

		return true;
	}
}
