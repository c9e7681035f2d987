/*
 * Tracks a village as a set of door records in a world, deriving a center and radius from their
 * positions and using that box to count villagers and iron golems. A caller drives it by passing a
 * running tick counter to tick. Each tick drops stale doors and aggressor entries, refreshes the
 * villager count every 20 ticks and the golem count every 30, and may spawn a golem. Per-player
 * reputations are keyed by name, clamped to -30..10, and count as hostile at -15 or below.
 * readFromNBT and writeToNBT persist the state, storing players by UUID resolved through the
 * server profile cache.
 */
package app.core;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.mojang.authlib.GameProfile;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.world.World;

public class Village
{
    private World world;
    private final List<DirectionalEdge> doorInfos = Lists.newArrayList();
    /**
     * Running sum of all door origins, kept in step with doorInfos by addDoor and removeStaleDoors
     * so the center can be computed as an integer mean without rescanning.
     */
    private BlockPos doorSum = BlockPos.ZERO;
    private BlockPos center = BlockPos.ZERO;
    private int radius;
    /**
     * Set from the limit of the most recently added door; getStableAge measures the current tick
     * against it.
     */
    private int stableTick;
    /**
     * Last counter passed to tick, used as the clock for door, aggressor and mTick ages.
     */
    private int tick;
    private int population;
    /**
     * Stamp set by resetMTick; zero is treated by isMTickDue as never set.
     */
    private int mTick;
    private final Map<String, Integer> reputations = Maps.newHashMap();
    /**
     * Each slot pairs an entity with the tick at which addAggressor last reported it.
     */
    private final List<ComponentSlot> aggressors = Lists.newArrayList();
    private int golemCount;

    public Village()
    {
    }

    /**
     * The world must be set, here or through setWorld, before tick runs, since tick reads the
     * world's random source.
     */
    public Village(World worldIn)
    {
        this.world = worldIn;
    }

    public void setWorld(World worldIn)
    {
        this.world = worldIn;
    }

    public void tick(int tickCounterIn)
    {
        this.tick = tickCounterIn;
        this.removeStaleDoors();
        this.removeStaleAggressors();

        // Population is refreshed only on multiples of 20; between refreshes the stored count is
        // used.
        if (tickCounterIn % 20 == 0)
        {
            this.updatePopulation();
        }

        if (tickCounterIn % 30 == 0)
        {
            this.updateGolemCount();
        }

        // One golem is allowed per ten villagers, so a population of 35 gives 3 and a spawn needs
        // fewer than 3 golems.
        int i = this.population / 10;

        // Besides the golem shortfall, a spawn needs more than 20 doors and wins a one-in-7000
        // roll each tick.
        if (this.golemCount < i && this.doorInfos.size() > 20 && this.world.random.nextInt(7000) == 0)
        {
            Vec3 vec3d = this.findSpawnPosition(this.center, 2, 4, 2);

            if (vec3d != null)
            {
                IronGolemEntity entityirongolem = new IronGolemEntity(this.world);
                entityirongolem.setPosition(vec3d.xCoord, vec3d.yCoord, vec3d.zCoord);
                this.world.spawnEntity(entityirongolem);
                // Counting the new golem at once keeps it from being ignored until the next
                // recount on a multiple of 30.
                ++this.golemCount;
            }
        }
    }

    /**
     * Tries 10 random offsets around pos, with x and z in -8..7 and y in -3..2, and returns the
     * first that is inside the village and passes isAreaClear; returns null if all 10 fail.
     */
    private Vec3 findSpawnPosition(BlockPos pos, int width, int height, int depth)
    {
        for (int i = 0; i < 10; ++i)
        {
            BlockPos blockpos = pos.addInt(this.world.random.nextInt(16) - 8, this.world.random.nextInt(6) - 3, this.world.random.nextInt(16) - 8);

            // The width, height and depth are packed into a BlockPos that isAreaClear reads as a
            // size, not as a position.
            if (this.isInRange(blockpos) && this.isAreaClear(new BlockPos(width, height, depth), blockpos))
            {
                return new Vec3(blockpos.getX(), blockpos.getY(), blockpos.getZ());
            }
        }

        return null;
    }

    /**
     * pos holds the box size, not a location. The block under center must be a full normal cube.
     * The box then spans the size in x and z, centered by halving, and rises from center's y;
     * width 2 at x=10 scans x 9..10. Any block in the box whose state reports air makes the result
     * false.
     */
    private boolean isAreaClear(BlockPos pos, BlockPos center)
    {
        boolean flag = this.world.getBlockState(center.down()).isNormalCubeFullBlock();

        if (!flag)
        {
            return false;
        }
        else
        {
            int i = center.getX() - pos.getX() / 2;
            int j = center.getZ() - pos.getZ() / 2;

            for (int k = i; k < i + pos.getX(); ++k)
            {
                for (int l = center.getY(); l < center.getY() + pos.getY(); ++l)
                {
                    for (int i1 = j; i1 < j + pos.getZ(); ++i1)
                    {
                        if (this.world.getBlockState(new BlockPos(k, l, i1)).isAir())
                        {
                            return false;
                        }
                    }
                }
            }

            return true;
        }
    }

    private void updateGolemCount()
    {
        // The search box reaches radius blocks out horizontally from the center and 4 blocks above
        // and below it.
        List<IronGolemEntity> list = this.world.getEntitiesWithinAABB(IronGolemEntity.class, new AxisAlignedBox(this.center.getX() - this.radius, this.center.getY() - 4, this.center.getZ() - this.radius, this.center.getX() + this.radius, this.center.getY() + 4, this.center.getZ() + this.radius));
        this.golemCount = list.size();
    }

    private void updatePopulation()
    {
        List<Villager> list = this.world.getEntitiesWithinAABB(Villager.class, new AxisAlignedBox(this.center.getX() - this.radius, this.center.getY() - 4, this.center.getZ() - this.radius, this.center.getX() + this.radius, this.center.getY() + 4, this.center.getZ() + this.radius));
        this.population = list.size();

        // A village with no villagers in range forgets every player reputation.
        if (this.population == 0)
        {
            this.reputations.clear();
        }
    }

    public BlockPos getCenter()
    {
        return this.center;
    }

    public int getRadius()
    {
        return this.radius;
    }

    public int getDoorCount()
    {
        return this.doorInfos.size();
    }

    public int getStableAge()
    {
        return this.tick - this.stableTick;
    }

    public int getPopulation()
    {
        return this.population;
    }

    /**
     * Compares squared distances with a strict less-than, so with radius 32 a position must lie
     * under 1024 squared units from the center.
     */
    public boolean isInRange(BlockPos pos)
    {
        return this.center.distanceSqrTo(pos) < this.radius * this.radius;
    }

    public List<DirectionalEdge> getDoorInfos()
    {
        return this.doorInfos;
    }

    /**
     * Linear scan keeping the lowest computeDistance; ties keep the earlier door, and an empty
     * list gives null.
     */
    public DirectionalEdge getNearestDoor(BlockPos pos)
    {
        DirectionalEdge directionalEdge = null;
        int i = Integer.MAX_VALUE;

        for (DirectionalEdge directionalEdge1 : this.doorInfos)
        {
            int j = directionalEdge1.computeDistance(pos);

            if (j < i)
            {
                directionalEdge = directionalEdge1;
                i = j;
            }
        }

        return directionalEdge;
    }

    public DirectionalEdge getNearestValidDoor(BlockPos pos)
    {
        DirectionalEdge directionalEdge = null;
        int i = Integer.MAX_VALUE;

        // Scores each door, and a door replaces the best only when it scores lower and passes the
        // opening test below; null when none qualify.
        for (DirectionalEdge directionalEdge1 : this.doorInfos)
        {
            int j = directionalEdge1.computeDistance(pos);

            // A door whose distance exceeds 256 scores distance times 1000, so a door at 300
            // scores 300000, while a nearer door scores its own count, for example 5.
            if (j > 256)
            {
                j *= 1000;
            }
            else
            {
                j = directionalEdge1.getCount();
            }

            if (j < i)
            {
                BlockPos blockpos = directionalEdge1.getOrigin();
                Direction horizontalfacing = directionalEdge1.getFacing();

                // Accepts the door only if the blocks on both sides of its origin along its
                // facing, at the origin's level and one above, all report open through
                // isOpenInWorld.
                if (this.world.getBlockState(blockpos.offset(horizontalfacing, 1)).getBlock().isOpenInWorld(this.world, blockpos.offset(horizontalfacing, 1)) && this.world.getBlockState(blockpos.offset(horizontalfacing, -1)).getBlock().isOpenInWorld(this.world, blockpos.offset(horizontalfacing, -1)) && this.world.getBlockState(blockpos.up().offset(horizontalfacing, 1)).getBlock().isOpenInWorld(this.world, blockpos.up().offset(horizontalfacing, 1)) && this.world.getBlockState(blockpos.up().offset(horizontalfacing, -1)).getBlock().isOpenInWorld(this.world, blockpos.up().offset(horizontalfacing, -1)))
                {
                    directionalEdge = directionalEdge1;
                    i = j;
                }
            }
        }

        return directionalEdge;
    }

    @Nullable
    public DirectionalEdge getDoorInfoAt(BlockPos pos)
    {
        // Positions outside the radius return null without scanning the doors.
        if (this.center.distanceSqrTo(pos) > this.radius * this.radius)
        {
            return null;
        }
        else
        {
            for (DirectionalEdge directionalEdge : this.doorInfos)
            {
                // x and z must match exactly, while y may differ from the origin by up to one
                // block.
                if (directionalEdge.getOrigin().getX() == pos.getX() && directionalEdge.getOrigin().getZ() == pos.getZ() && Math.abs(directionalEdge.getOrigin().getY() - pos.getY()) <= 1)
                {
                    return directionalEdge;
                }
            }

            return null;
        }
    }

    public void addDoor(DirectionalEdge door)
    {
        // The sum is updated before recentering, because updateCenterAndRadius divides it by the
        // new door count.
        this.doorInfos.add(door);
        this.doorSum = this.doorSum.addVec(door.getOrigin());
        this.updateCenterAndRadius();
        this.stableTick = door.getLimit();
    }

    public boolean hasNoDoors()
    {
        return this.doorInfos.isEmpty();
    }

    public void addAggressor(BaseLivingEntity entityIn)
    {
        // Entries are matched by reference; a known entity only gets its tick stamp refreshed, so
        // each entity appears at most once.
        for (ComponentSlot tracerSlot : this.aggressors)
        {
            if (tracerSlot.component == entityIn)
            {
                tracerSlot.index = this.tick;
                return;
            }
        }

        this.aggressors.add(new ComponentSlot(this, entityIn, this.tick));
    }

    @Nullable
    public BaseLivingEntity getNearestAggressor(BaseLivingEntity entityIn)
    {
        double d0 = Double.MAX_VALUE;
        ComponentSlot tracerSlot = null;

        for (int i = 0; i < this.aggressors.size(); ++i)
        {
            ComponentSlot tracerSlot1 = this.aggressors.get(i);
            double d1 = tracerSlot1.component.getDistanceSq(entityIn);

            // Uses less-or-equal, so on equal distances the later entry wins; an empty list
            // returns null.
            if (d1 <= d0)
            {
                tracerSlot = tracerSlot1;
                d0 = d1;
            }
        }

        return tracerSlot == null ? null : tracerSlot.component;
    }

    public AbstractPlayer getNearestHostilePlayer(BaseLivingEntity entityIn)
    {
        double d0 = Double.MAX_VALUE;
        AbstractPlayer entityplayer = null;

        for (String s : this.reputations.keySet())
        {
            if (this.isHostile(s))
            {
                // Only players the world can find by name take part; names that find no player are
                // skipped.
                AbstractPlayer entityplayer1 = this.world.getPlayerEntityByName(s);

                if (entityplayer1 != null)
                {
                    double d1 = entityplayer1.getDistanceSq(entityIn);

                    if (d1 <= d0)
                    {
                        entityplayer = entityplayer1;
                        d0 = d1;
                    }
                }
            }
        }

        return entityplayer;
    }

    private void removeStaleAggressors()
    {
        Iterator<ComponentSlot> iterator = this.aggressors.iterator();

        while (iterator.hasNext())
        {
            ComponentSlot tracerSlot = iterator.next();

            // Drops entries whose entity is no longer alive or whose last report is more than 300
            // ticks away from the current tick.
            if (!tracerSlot.component.isAlive() || Math.abs(this.tick - tracerSlot.index) > 300)
            {
                iterator.remove();
            }
        }
    }

    private void removeStaleDoors()
    {
        boolean flag = false;
        // On about one call in 50, every door's count is reset during this pass.
        boolean flag1 = this.world.random.nextInt(50) == 0;

        Iterator<DirectionalEdge> iterator = this.doorInfos.iterator();

        while (true)
        {
            while (iterator.hasNext())
            {
                DirectionalEdge directionalEdge = iterator.next();

                if (flag1)
                {
                    directionalEdge.resetCount();
                }

                // A door is removed when its block is no longer a wooden door or its limit is more
                // than 1200 ticks from the current tick; its origin leaves the sum and it is
                // marked flipped.
                if (!this.isDoorOpen(directionalEdge.getOrigin()) || Math.abs(this.tick - directionalEdge.getLimit()) > 1200)
                {
                    this.doorSum = this.doorSum.subtract(directionalEdge.getOrigin());
                    flag = true;
                    directionalEdge.setFlipped(true);
                    iterator.remove();
                }
            }

            // Recentering only after a removal avoids redundant work; the enclosing loop always
            // exits after one pass.
            if (flag)
            {
                this.updateCenterAndRadius();
            }

            return;
        }
    }

    /**
     * Returns true only for a door block whose material is wood; the block's open or closed state
     * is not read.
     */
    private boolean isDoorOpen(BlockPos pos)
    {
        BlockState iblockstate = this.world.getBlockState(pos);
        Block block = iblockstate.getBlock();

        if (block instanceof DoorBlock)
        {
            return iblockstate.getMaterialInfo() == Material.WOOD;
        }
        else
        {
            return false;
        }
    }

    private void updateCenterAndRadius()
    {
        int i = this.doorInfos.size();

        if (i == 0)
        {
            this.center = BlockPos.ZERO;
            this.radius = 0;
        }
        else
        {
            // Integer division truncates, so doors at (0,64,0) and (11,64,20) sum to (11,128,20)
            // and give center (5,64,10).
            this.center = new BlockPos(this.doorSum.getX() / i, this.doorSum.getY() / i, this.doorSum.getZ() / i);
            int j = 0;

            for (DirectionalEdge directionalEdge : this.doorInfos)
            {
                j = Math.max(directionalEdge.computeDistance(this.center), j);
            }

            // The largest computeDistance from the center is square-rooted and raised by one, with
            // a floor of 32; a largest value of 1600 gives radius 41.
            this.radius = Math.max(32, (int)Math.sqrt((double)j) + 1);
        }
    }

    public int getReputation(String playerName)
    {
        Integer integer = this.reputations.get(playerName);
        return integer == null ? 0 : integer;
    }

    public int modifyReputation(String playerName, int delta)
    {
        int i = this.getReputation(playerName);
        // Clamping keeps scores within -30..10, so 8 plus 5 stores 10 and -28 minus 5 stores -30.
        int j = MathHelper.clamp(i + delta, -30, 10);
        this.reputations.put(playerName, j);
        return j;
    }

    public boolean isHostile(String playerName)
    {
        return this.getReputation(playerName) <= -15;
    }

    /**
     * Doors read here are appended to any already held, and the saved center, radius and door sum
     * are taken as stored rather than recomputed.
     */
    public void readFromNBT(CompoundTag compound)
    {
        this.population = compound.getInt("PopSize");
        this.radius = compound.getInt("Radius");
        this.golemCount = compound.getInt("Golems");
        this.stableTick = compound.getInt("Stable");
        this.tick = compound.getInt("Tick");
        this.mTick = compound.getInt("MTick");
        this.center = new BlockPos(compound.getInt("CX"), compound.getInt("CY"), compound.getInt("CZ"));
        this.doorSum = new BlockPos(compound.getInt("ACX"), compound.getInt("ACY"), compound.getInt("ACZ"));
        // Type 10 asks for a list of compound tags.
        NbtList nbttaglist = compound.getList("Doors", 10);

        for (int i = 0; i < nbttaglist.size(); ++i)
        {
            CompoundTag nbttagcompound = nbttaglist.get(i);
            DirectionalEdge directionalEdge = new DirectionalEdge(new BlockPos(nbttagcompound.getInt("X"), nbttagcompound.getInt("Y"), nbttagcompound.getInt("Z")), nbttagcompound.getInt("IDX"), nbttagcompound.getInt("IDZ"), nbttagcompound.getInt("TS"));
            this.doorInfos.add(directionalEdge);
        }

        NbtList nbttaglist1 = compound.getList("Players", 10);

        for (int j = 0; j < nbttaglist1.size(); ++j)
        {
            CompoundTag nbttagcompound1 = nbttaglist1.get(j);

            // A UUID is resolved only when a world with a server is present; otherwise, even when
            // a UUID is present, the entry is keyed by its Name string.
            if (nbttagcompound1.contains("UUID") && this.world != null && this.world.getServer() != null)
            {
                ProfileCache usercache = this.world.getServer().getProfileCache();
                GameProfile gameprofile = usercache.getProfileById(UUID.fromString(nbttagcompound1.getString("UUID")));

                // UUIDs the profile cache cannot resolve are dropped along with their score.
                if (gameprofile != null)
                {
                    this.reputations.put(gameprofile.getName(), nbttagcompound1.getInt("S"));
                }
            }
            else
            {
                this.reputations.put(nbttagcompound1.getString("Name"), nbttagcompound1.getInt("S"));
            }
        }
    }

    /**
     * Requires a world with a server, since every reputation entry is looked up through the server
     * profile cache.
     */
    public void writeToNBT(CompoundTag compound)
    {
        compound.putInt("PopSize", this.population);
        compound.putInt("Radius", this.radius);
        compound.putInt("Golems", this.golemCount);
        compound.putInt("Stable", this.stableTick);
        compound.putInt("Tick", this.tick);
        compound.putInt("MTick", this.mTick);
        compound.putInt("CX", this.center.getX());
        compound.putInt("CY", this.center.getY());
        compound.putInt("CZ", this.center.getZ());
        compound.putInt("ACX", this.doorSum.getX());
        compound.putInt("ACY", this.doorSum.getY());
        compound.putInt("ACZ", this.doorSum.getZ());
        NbtList nbttaglist = new NbtList();

        for (DirectionalEdge directionalEdge : this.doorInfos)
        {
            CompoundTag nbttagcompound = new CompoundTag();
            nbttagcompound.putInt("X", directionalEdge.getOrigin().getX());
            nbttagcompound.putInt("Y", directionalEdge.getOrigin().getY());
            nbttagcompound.putInt("Z", directionalEdge.getOrigin().getZ());
            nbttagcompound.putInt("IDX", directionalEdge.getSpanX());
            nbttagcompound.putInt("IDZ", directionalEdge.getSpanZ());
            nbttagcompound.putInt("TS", directionalEdge.getLimit());
            nbttaglist.add(nbttagcompound);
        }

        compound.put("Doors", nbttaglist);
        NbtList nbttaglist1 = new NbtList();

        for (String s : this.reputations.keySet())
        {
            CompoundTag nbttagcompound1 = new CompoundTag();
            ProfileCache usercache = this.world.getServer().getProfileCache();
            try {
                GameProfile gameprofile = usercache.getGameProfileForUsername(s);

                // Only names the cache resolves are written, by UUID; unresolved names and lookups
                // that throw a RuntimeException are left out, so those reputations are not saved.
                if (gameprofile != null)
                {
                    nbttagcompound1.putString("UUID", gameprofile.getId().toString());
                    nbttagcompound1.putInt("S", this.reputations.get(s));
                    nbttaglist1.add(nbttagcompound1);
                }
            } catch (RuntimeException e) {}
        }

        compound.put("Players", nbttaglist1);
    }

    public void resetMTick()
    {
        this.mTick = this.tick;
    }

    public boolean isMTickDue()
    {
        // Due when no stamp has been set yet or at least 3600 ticks have passed since resetMTick.
        return this.mTick == 0 || this.tick - this.mTick >= 3600;
    }

    public void decayReputations(int amount)
    {
        // Putting new values for keys already in the map changes no structure, so iterating the
        // key set while modifyReputation writes back does not fail; each score is still clamped.
        for (String s : this.reputations.keySet())
        {
            this.modifyReputation(s, amount);
        }
    }
}
