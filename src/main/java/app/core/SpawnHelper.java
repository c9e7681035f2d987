/*
 * Spawns mobs around players. countSpawnable first collects the eligible chunks near non-spectator
 * players in validChunks and counts the area it scanned, which scales each mob category's cap.
 * Then, for each allowed category that is under its cap, it picks a random point in each eligible
 * chunk and tries small groups there, checking placement with canSpawnAt and isPassable.
 * spawnGroupsInArea is a separate path that seeds a rectangle with creature groups from a biome's
 * spawn list. validChunks is instance state that each countSpawnable call clears and rebuilds.
 */
package app.core;

import com.google.common.collect.Sets;

import java.util.List;
import java.util.Random;
import java.util.Set;

import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;

public final class SpawnHelper
{
    /** number of chunks in the 17 by 17 area scanned around each player */
    private static final int MOB_SPAWN_RADIUS = (int)Math.pow(17.0D, 2.0D);

    /**
     * Chunks eligible in this pass: inside a player's 15 by 15 interior, inside the world border,
     * and already sent to players.
     */
    private final Set<ChunkPos> validChunks = Sets.<ChunkPos>newHashSet();

    /**
     * Spawns mob packs in the loaded chunks around all players and returns the number of mobs spawned.
     */
    public int countSpawnable(core.World2 server, boolean hostileCreatures, boolean passiveCreatures, boolean spawnOnSetTick)
    {
        // With both hostile and passive spawning off, nothing is scanned and 0 is returned.
        if (!hostileCreatures && !passiveCreatures)
        {
            return 0;
        }
        else
        {
            this.validChunks.clear();
            int i = 0;

            for (AbstractPlayer entityplayer : server.playerEntities)
            {
                if (!entityplayer.isSpectator())
                {
                    int j = MathHelper.floor(entityplayer.posX / 16.0D);
                    int k = MathHelper.floor(entityplayer.posZ / 16.0D);
                    int l = 8;

                    for (int i1 = -l; i1 <= l; ++i1)
                    {
                        for (int j1 = -l; j1 <= l; ++j1)
                        {
                            // The outer ring of the 17 by 17 square counts toward the cap but is
                            // never made eligible.
                            boolean flag = i1 == -l || i1 == l || j1 == -l || j1 == l;
                            ChunkPos chunkpos = new ChunkPos(i1 + j, j1 + k);

                            // Only chunks already in validChunks are skipped, so shared interior
                            // chunks count once, while ring chunks and rejected chunks are counted
                            // again for each player whose square reaches them.
                            if (!this.validChunks.contains(chunkpos))
                            {
                                ++i;

                                if (!flag && server.getWorldBorder().contains(chunkpos))
                                {
                                    PlayerChunk playerchunk = server.getChunkProviderField().getHolder(chunkpos.chunkX, chunkpos.chunkZ);

                                    if (playerchunk != null && playerchunk.isSentToPlayers())
                                    {
                                        this.validChunks.add(chunkpos);
                                    }
                                }
                            }
                        }
                    }
                }
            }

            int i2 = 0;
            BlockPos blockpos1 = server.getSpawnPosition();

            for (MobCategory enumcreaturetype : MobCategory.values())
            {
                // A category runs only if its peaceful or hostile kind is enabled, and a rare
                // category runs only when spawnOnSetTick is true.
                if ((!enumcreaturetype.isPeaceful() || passiveCreatures) && (enumcreaturetype.isPeaceful() || hostileCreatures) && (!enumcreaturetype.isRare() || spawnOnSetTick))
                {
                    int j2 = server.countEntities(enumcreaturetype.getEntityClass());
                    // The cap scales with the counted area: a lone player counts 289 chunks, which
                    // gives exactly the category's spawn limit; two players far apart count 578,
                    // which doubles it.
                    int k2 = enumcreaturetype.getSpawnLimit() * i / MOB_SPAWN_RADIUS;

                    // A category spawns only while its current count is at most the cap; the count
                    // is taken once and not rechecked during the pass.
                    if (j2 <= k2)
                    {
                        MutableBlockPos mutablePos = new MutableBlockPos();

                        chunkLoop:
                        for (ChunkPos chunkpos1 : this.validChunks)
                        {
                            BlockPos blockpos = findRandomSurfacePos(server, chunkpos1.chunkX, chunkpos1.chunkZ);
                            int k1 = blockpos.getX();
                            int l1 = blockpos.getY();
                            int i4 = blockpos.getZ();
                            BlockState iblockstate = server.getBlockState(blockpos);

                            // An air block at the chosen point skips this chunk; groups start only
                            // from a non-air block.
                            if (!iblockstate.isAir())
                            {
                                int j3 = 0;

                                for (int l2 = 0; l2 < 3; ++l2)
                                {
                                    int x = k1;
                                    int y = l1;
                                    int z = i4;
                                    int k3 = 6;
                                    SpawnEntry2 spawnlistentry = null;
                                    Marker7 groupdata = null;
                                    // Group size is ceil(random*4), which is 1 to 4 except when
                                    // random returns exactly 0.
                                    int packSize = MathHelper.ceil(Math.random() * 4.0D);

                                    for (int i3 = 0; i3 < packSize; ++i3)
                                    {
                                        // Each member moves from the previous member's spot by
                                        // -5..5 on x and z; nextInt(1) always returns 0, so y
                                        // stays at the starting height.
                                        x += server.rand.nextInt(6) - server.rand.nextInt(6);
                                        y += server.rand.nextInt(1) - server.rand.nextInt(1);
                                        z += server.rand.nextInt(6) - server.rand.nextInt(6);
                                        mutablePos.setPos(x, y, z);
                                        float f = x + 0.5F;
                                        float f1 = z + 0.5F;

                                        // Rejects spots with a player within 24 blocks, and spots
                                        // closer than 24 blocks to the world spawn point (576 is
                                        // 24 squared).
                                        if (!server.isAnyPlayerWithinRangeAt((double)f, (double)y, (double)f1, 24.0D) && blockpos1.distanceSq((double)f, (double)y, (double)f1) >= 576.0D)
                                        {
                                            // The spawn entry is chosen at the first accepted spot
                                            // and reused for the rest of the group; if none is
                                            // found there, the group ends.
                                            if (spawnlistentry == null)
                                            {
                                                spawnlistentry = server.findFirstEntity(enumcreaturetype, mutablePos);

                                                if (spawnlistentry == null)
                                                {
                                                    break;
                                                }
                                            }

                                            if (server.isEntityInArea(enumcreaturetype, spawnlistentry, mutablePos) && canSpawnAt(MaterialLookup.getPlacement(spawnlistentry.entityClass), server, mutablePos))
                                            {
                                                MobEntity entityliving;

                                                try
                                                {
                                                    entityliving = (MobEntity)spawnlistentry.entityClass.getConstructor(World.class).newInstance(server);
                                                }
                                                catch (Exception exception)
                                                {
                                                    exception.printStackTrace();
                                                    // A failed construction ends the whole pass and
                                                    // returns the count so far.
                                                    return i2;
                                                }

                                                entityliving.setLocationAndAngles((double)f, (double)y, (double)f1, server.rand.nextFloat() * 360.0F, 0.0F);

                                                if (entityliving.isInBlock() && entityliving.canSpawnHere())
                                                {
                                                    // The group data returned by one member's initial
                                                    // spawn is passed to the next member, so all members
                                                    // of a group share it.
                                                    groupdata = entityliving.onInitialSpawn(server.getDifficultyForLocation(new BlockPos(entityliving)), groupdata);

                                                    // Spawn conditions are checked again after initial
                                                    // setup; a mob that now fails is discarded instead
                                                    // of added.
                                                    if (entityliving.canSpawnHere())
                                                    {
                                                        ++j3;
                                                        server.spawnEntity(entityliving);
                                                    }
                                                    else
                                                    {
                                                        entityliving.setDead();
                                                    }

                                                    // Reaching the mob's per-chunk maximum jumps
                                                    // straight to the next chunk, so the remaining
                                                    // groups in this chunk are not tried.
                                                    if (j3 >= entityliving.getMaxSpawnedInChunk())
                                                    {
                                                        continue chunkLoop;
                                                    }
                                                }

                                                i2 += j3;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            return i2;
        }
    }

    private static BlockPos findRandomSurfacePos(World server, int x, int z)
    {
        Chunk chunk = server.getChunk(x, z);
        // Picks a random column within the chunk: block x is chunkX*16 plus 0..15.
        int i = x * 16 + server.rand.nextInt(16);
        int j = z * 16 + server.rand.nextInt(16);
        // The upper bound is the column height plus one, rounded up to a multiple of 16: a height
        // of 70 gives 71, rounded to 80, so y falls in 0..79.
        int k = MathHelper.roundUp(chunk.getHeight(new BlockPos(i, 0, j)) + 1, 16);
        // When that bound is not positive, the chunk's top filled segment plus 15 is used instead.
        int l = server.rand.nextInt(k > 0 ? k : chunk.getTopFilledSegment() + 16 - 1);
        return new BlockPos(i, l, j);
    }

    /**
     * A state blocks spawning if it is solid, provides power, is liquid or is a rail; any other
     * state counts as passable.
     */
    public static boolean isPassable(BlockState state)
    {
        if (state.isSolid())
        {
            return false;
        }
        else if (state.canProvidePower())
        {
            return false;
        }
        else if (state.getMaterialInfo().isLiquid())
        {
            return false;
        }
        else
        {
            return !RailBase.isRail(state);
        }
    }

    public static boolean canSpawnAt(SpawnPlacementType placementType, World world, BlockPos pos)
    {
        if (!world.getWorldBorder().contains(pos))
        {
            return false;
        }
        else
        {
            BlockState iblockstate = world.getBlockState(pos);

            if (placementType == SpawnPlacementType.IN_WATER)
            {
                // Water mobs need water at the spot and below it, and a non-air block above it.
                return iblockstate.getMaterialInfo() == BlockProperties.WATER && world.getBlockState(pos.down()).getMaterialInfo() == BlockProperties.WATER && !world.getBlockState(pos.up()).isAir();
            }
            else
            {
                BlockPos blockpos = pos.down();

                // Ground mobs need a normal full cube below that is not bedrock or barrier, and
                // passable blocks at the spot and above it.
                if (!world.getBlockState(blockpos).isNormalCubeFullBlock())
                {
                    return false;
                }
                else
                {
                    Block block = world.getBlockState(blockpos).getBlock();
                    boolean flag = block != Blocks.BEDROCK && block != Blocks.BARRIER;
                    return flag && isPassable(iblockstate) && isPassable(world.getBlockState(pos.up()));
                }
            }
        }
    }

    public static void spawnGroupsInArea(World server, Biome whichBiome, int x, int z, int width, int height, Random rand)
    {
        // Only the biome's creature list is used; an empty list spawns nothing.
        List<SpawnEntry2> list = whichBiome.getSpawnableList(MobCategory.CREATURE);

        if (!list.isEmpty())
        {
            // Each pass of this loop spawns one group, and the loop goes on while a random float
            // stays under the biome's spawning chance, so each group, the first included, starts
            // with that probability.
            while (rand.nextFloat() < whichBiome.getSpawningChance())
            {
                SpawnEntry2 spawnlistentry = EntryPicker.getRandomItem(server.rand, list);
                // Group size lies in minCount..maxCount inclusive: min 2 and max 4 give 2 +
                // nextInt(3), so 2 to 4.
                int k = spawnlistentry.minCount + rand.nextInt(1 + spawnlistentry.maxCount - spawnlistentry.minCount);
                Marker7 groupdata = null;
                int xPos = x + rand.nextInt(width);
                int zPos = z + rand.nextInt(height);
                // The group's first x and z are kept in yPos and zPos2 so that wandering can
                // restart from them when a step leaves the area.
                int yPos = xPos;
                int zPos2 = zPos;

                for (int i = 0; i < k; ++i)
                {
                    boolean flag = false;

                    // Each member gets up to four tries and stops at the first one that spawns.
                    for (int j = 0; !flag && j < 4; ++j)
                    {
                        BlockPos blockpos = server.getTopSolidOrLiquidBlock(new BlockPos(xPos, 0, zPos));

                        if (canSpawnAt(SpawnPlacementType.ON_GROUND, server, blockpos))
                        {
                            MobEntity entityliving;

                            try
                            {
                                entityliving = (MobEntity) spawnlistentry.entityClass.getConstructor(World.class).newInstance(server);
                            }
                            catch (Exception exception)
                            {
                                exception.printStackTrace();
                                // A construction failure moves on to the next try at the same
                                // position and skips the wander step.
                                continue;
                            }

                            entityliving.setLocationAndAngles(xPos + 0.5F, blockpos.getY(), zPos + 0.5F, rand.nextFloat() * 360.0F, 0.0F);
                            server.spawnEntity(entityliving);
                            groupdata = entityliving.onInitialSpawn(server.getDifficultyForLocation(new BlockPos(entityliving)), groupdata);
                            flag = true;
                        }

                        // After every try, successful or not, the position moves by -4..4 on each
                        // axis.
                        xPos += rand.nextInt(5) - rand.nextInt(5);

                        // While the step lands outside the x..x+width by z..z+height area, a new
                        // offset is drawn from the group's first point until it lands inside.
                        for (zPos += rand.nextInt(5) - rand.nextInt(5); xPos < x || xPos >= x + width || zPos < z || zPos >= z + height; zPos = zPos2 + rand.nextInt(5) - rand.nextInt(5))
                        {
                            xPos = yPos + rand.nextInt(5) - rand.nextInt(5);
                        }
                    }
                }
            }
        }
    }
}
