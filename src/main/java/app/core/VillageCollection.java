/*
 * Tracks villages as groups of doors and saves them. Positions queued through addPendingBlock are
 * scanned for wooden doors, one position per tick. Each new door joins the nearest village in
 * reach or starts a new one, and villages left with no doors are dropped. The tick counter drives
 * each village's tick and stamps doors when they are seen. enable() runs whenever the village list
 * changes and every 400 ticks. process and transform read and write the counter and the villages
 * to a compound tag.
 */
package app.core;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.world.World;

public class VillageCollection extends Processor
{
    private World world;
    private final List<BlockPos> pendingBlocks = Lists.newArrayList();
    /**
     * Doors found by this tick's scan. addNewDoors drains this list within the same tick.
     */
    private final List<DirectionalEdge> newDoors = Lists.newArrayList();
    private final List<Village> villages = Lists.newArrayList();
    private int tickCounter;

    /**
     * This constructor leaves world null until setWorld is called.
     */
    public VillageCollection(String name)
    {
        super(name);
    }

    public VillageCollection(World world)
    {
        super(getFileName(world.provider));
        this.world = world;
        enable();
    }

    public void setWorld(World worldIn)
    {
        this.world = worldIn;

        // Villages loaded by process are built without a world, so it is handed down here.
        for (Village village : this.villages)
        {
            village.setWorld(worldIn);
        }
    }

    public void addPendingBlock(BlockPos pos)
    {
        // The check is <= 64, so the queue can hold up to 65 entries. Duplicates are rejected by a
        // linear scan.
        if (this.pendingBlocks.size() <= 64)
        {
            if (!this.isPendingBlock(pos))
            {
                this.pendingBlocks.add(pos);
            }
        }
    }

    public void tick()
    {
        ++this.tickCounter;

        for (Village village : this.villages)
        {
            village.tick(this.tickCounter);
        }

        // The order matters: doorless villages go before scanning, so findDoorInfo never returns a
        // door from a removed village, and doors found in the scan are attached before the tick
        // ends.
        this.removeDeadVillages();
        this.processPendingBlock();
        this.addNewDoors();

        if (this.tickCounter % 400 == 0)
        {
            enable();
        }
    }

    private void removeDeadVillages()
    {
        Iterator<Village> iterator = this.villages.iterator();

        while (iterator.hasNext())
        {
            Village village = iterator.next();

            if (village.hasNoDoors())
            {
                iterator.remove();
                enable();
            }
        }
    }

    public List<Village> getVillages()
    {
        return this.villages;
    }

    public Village findNearestVillage(BlockPos doorBlock, int radius)
    {
        Village village = null;
        // Float.MAX_VALUE widened to double, so the first in-reach village always wins.
        double closestDistSq = 3.4028234663852886E38D;

        for (Village candidate : this.villages)
        {
            double distSq = candidate.getCenter().distanceSqrTo(doorBlock);

            if (distSq < closestDistSq)
            {
                // Reach is the search radius plus the village's own radius. For radius 32 and a
                // village radius of 10, a door matches when distSq <= 42² = 1764. The closest
                // match wins, and null is returned when none is in reach.
                float range = (float)(radius + candidate.getRadius());

                if (distSq <= (double)(range * range))
                {
                    village = candidate;
                    closestDistSq = distSq;
                }
            }
        }

        return village;
    }

    private void processPendingBlock()
    {
        if (!this.pendingBlocks.isEmpty())
        {
            BlockPos pos = this.pendingBlocks.remove(0);
            this.scanAreaForDoors(pos);
        }
    }

    private void addNewDoors()
    {
        // Villages created earlier in this loop are already in the list, so later doors can join
        // them.
        for (int i = 0; i < this.newDoors.size(); ++i)
        {
            DirectionalEdge door = this.newDoors.get(i);
            Village village = this.findNearestVillage(door.getOrigin(), 32);

            if (village == null)
            {
                village = new Village(this.world);
                this.villages.add(village);
                enable();
            }

            village.addDoor(door);
        }

        this.newDoors.clear();
    }

    private void scanAreaForDoors(BlockPos center)
    {
        // Scans a box 32 × 8 × 32 around the center (offsets -16..15, -4..3, -16..15), which is
        // 8192 positions.
        int i = 16;
        int j = 4;
        int k = 16;

        for (int dx = -i; dx < i; ++dx)
        {
            for (int dy = -j; dy < j; ++dy)
            {
                for (int dz = -k; dz < k; ++dz)
                {
                    BlockPos pos = center.addInt(dx, dy, dz);

                    if (this.isDoorBlock(pos))
                    {
                        DirectionalEdge door = this.findDoorInfo(pos);

                        if (door == null)
                        {
                            this.addDoor(pos);
                        }
                        else
                        {
                            // A known door is only refreshed with the current tick and is never
                            // added twice.
                            door.setLimit(this.tickCounter);
                        }
                    }
                }
            }
        }
    }

    @Nullable
    private DirectionalEdge findDoorInfo(BlockPos doorBlock)
    {
        for (DirectionalEdge door : this.newDoors)
        {
            // A door within one block vertically in the same column counts as the same door, so
            // both halves of a door map to one entry.
            if (door.getOrigin().getX() == doorBlock.getX() && door.getOrigin().getZ() == doorBlock.getZ() && Math.abs(door.getOrigin().getY() - doorBlock.getY()) <= 1)
            {
                return door;
            }
        }

        for (Village village : this.villages)
        {
            DirectionalEdge door = village.getDoorInfoAt(doorBlock);

            if (door != null)
            {
                return door;
            }
        }

        return null;
    }

    private void addDoor(BlockPos pos)
    {
        Direction facing = DoorBlock.getFacingAt(this.world, pos);
        Direction opposite = facing.getOpposite();
        // Each side counts sky-visible blocks, up to 5. The back count is capped at frontCount +
        // 1, since only which side is smaller matters. The door faces the side with fewer
        // sky-visible blocks. Example: front 3, back stops at 4, so the door faces front. Equal
        // counts are not recorded.
        int frontCount = this.countAirBlocks(pos, facing, 5);
        int backCount = this.countAirBlocks(pos, opposite, frontCount + 1);

        if (frontCount != backCount)
        {
            this.newDoors.add(new DirectionalEdge(pos, frontCount < backCount ? facing : opposite, this.tickCounter));
        }
    }

    private int countAirBlocks(BlockPos pos, Direction facing, int limit)
    {
        int count = 0;

        // The loop always checks five positions. The limit only ends it early.
        for (int distance = 1; distance <= 5; ++distance)
        {
            if (this.world.canSeeSky(pos.offset(facing, distance)))
            {
                ++count;

                if (count >= limit)
                {
                    return count;
                }
            }
        }

        return count;
    }

    private boolean isPendingBlock(BlockPos pos)
    {
        for (BlockPos pending : this.pendingBlocks)
        {
            if (pending.equals(pos))
            {
                return true;
            }
        }

        return false;
    }

    private boolean isDoorBlock(BlockPos pos)
    {
        BlockState state = this.world.getBlockState(pos);
        Block block = state.getBlock();

        if (block instanceof DoorBlock)
        {
            // Only door blocks whose getMaterialInfo is WOOD count.
            return state.getMaterialInfo() == BlockProperties.WOOD;
        }

        return false;
    }

    @Override
    public void process(CompoundTag compound)
    {
        this.tickCounter = compound.getInt("Tick");
        // Type 10 is the NBT compound tag id, so only compound entries are read.
        NbtList villageList = compound.getList("Villages", 10);

        for (int i = 0; i < villageList.size(); ++i)
        {
            CompoundTag villageTag = villageList.get(i);
            // Loaded villages get no world here; setWorld supplies it later.
            Village village = new Village();
            village.readFromNBT(villageTag);
            this.villages.add(village);
        }
    }

    @Override
    public CompoundTag transform(CompoundTag compound)
    {
        compound.putInt("Tick", this.tickCounter);
        NbtList villageList = new NbtList();

        for (Village village : this.villages)
        {
            CompoundTag villageTag = new CompoundTag();
            village.writeToNBT(villageTag);
            villageList.add(villageTag);
        }

        compound.put("Villages", villageList);
        return compound;
    }

    public static String getFileName(DimensionSkyInfo provider)
    {
        return "villages" + provider.getWeatherRenderer().getSuffix();
    }
}
