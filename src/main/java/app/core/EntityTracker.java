/*
 * Keeps one server entity in sync with the players who can see it. When the entity first ticks or
 * drifts far from its last sync point, tick re-checks which players are in range. It then compares
 * position, rotation, velocity, passengers and metadata with the last values sent and sends
 * relative or full updates to the tracking set. updatePlayer decides membership for each player: a
 * joining player gets a spawn packet from createSpawnPacket plus the entity's current state, and a
 * player leaving range is dropped. Position is stored in fixed point and angles in 256 steps per
 * turn.
 */
package app.core;

import com.google.common.collect.Sets;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import net.minecraft.entity.Entity;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class EntityTracker
{
    private static final Logger LOGGER = LogManager.getLogger();
    private final Entity trackedEntity;
    private final int trackingRange;
    private int viewDistance;
    private final int updateFrequency;
    /**
     * Last sent position in fixed-point units from EntityTracker2.toFixedPoint; isInRange converts
     * it back by dividing by 4096.
     */
    private long lastX;
    private long lastY;
    private long lastZ;
    /**
     * Angles are stored as floor(degrees * 256 / 360), so 90° becomes 64 and one step is about
     * 1.4°. Casting to byte wraps values, so 180° (128) is sent as -128.
     */
    private int lastYaw;
    private int lastPitch;
    private int lastHeadYaw;
    /**
     * Velocity last sent to trackers; tick measures against it to decide whether a new
     * VelocityPacket is due.
     */
    private double lastMotionX;
    private double lastMotionY;
    private double lastMotionZ;
    /**
     * Incremented at the end of each tick; drives the every-10, every-60 and updateFrequency
     * schedules.
     */
    public int ticksElapsed;
    /**
     * Entity position at the time the tracking set was last re-evaluated.
     */
    private double syncX;
    private double syncY;
    private double syncZ;
    /**
     * False until the first tick, and again after invalidatePosition; either way the next tick
     * re-evaluates every player.
     */
    private boolean positionInitialized;
    /**
     * When set, velocity is synced on every update, not only for living entities that are
     * fall-flying.
     */
    private final boolean forceMotionSync;
    /**
     * Counts updates since the last full position packet; after 400, a full packet is forced even
     * when relative moves would fit.
     */
    private int ticksSinceFullSync;
    private List<Entity> passengers = Collections.emptyList();
    /**
     * Set while riding, so the first update after dismounting sends a full position.
     */
    private boolean sentFullPosition;
    private boolean lastOnGround;
    /**
     * True only on ticks where updatePlayers was re-run; reset at the start of each tick.
     */
    public boolean positionUpdated;
    /**
     * Players currently sent this entity's updates; it never holds the tracked entity itself,
     * because updatePlayer skips it.
     */
    private final Set<ServerPlayer> trackingPlayers = Sets.newHashSet();

    /**
     * Seeds the last-sent values from the entity's current state, so later updates only report
     * changes made after this point.
     */
    public EntityTracker(Entity entityIn, int trackingRangeIn, int viewDistanceIn, int updateFrequencyIn, boolean sendVelocityUpdatesIn)
    {
        trackedEntity = entityIn;
        trackingRange = trackingRangeIn;
        viewDistance = viewDistanceIn;
        updateFrequency = updateFrequencyIn;
        forceMotionSync = sendVelocityUpdatesIn;
        lastX = EntityTracker2.toFixedPoint(entityIn.posX);
        lastY = EntityTracker2.toFixedPoint(entityIn.posY);
        lastZ = EntityTracker2.toFixedPoint(entityIn.posZ);
        lastYaw = MathHelper.floor(entityIn.rotationYaw * 256.0F / 360.0F);
        lastPitch = MathHelper.floor(entityIn.rotationPitch * 256.0F / 360.0F);
        lastHeadYaw = MathHelper.floor(entityIn.getRotationYawHead() * 256.0F / 360.0F);
        lastOnGround = entityIn.onGround;
    }

    /**
     * Two trackers are equal when their entities have the same id, matching hashCode, so a hash
     * set keeps at most one tracker per entity id.
     */
    @Override
    public boolean equals(Object other)
    {
        if (other instanceof EntityTracker)
        {
            return ((EntityTracker)other).trackedEntity.getEntityId() == trackedEntity.getEntityId();
        }
        else
        {
            return false;
        }
    }

    @Override
    public int hashCode()
    {
        return trackedEntity.getEntityId();
    }

    /**
     * Every element of players must be a ServerPlayer, because updatePlayers and the item-frame
     * loop cast each one.
     */
    public void tick(List<AbstractPlayer> players)
    {
        positionUpdated = false;

        // Runs on the first tick and whenever the entity is more than 4 blocks from the sync point
        // (squared distance over 16).
        if (!positionInitialized || trackedEntity.getDistanceSq(syncX, syncY, syncZ) > 16.0D)
        {
            syncX = trackedEntity.posX;
            syncY = trackedEntity.posY;
            syncZ = trackedEntity.posZ;
            positionInitialized = true;
            positionUpdated = true;
            updatePlayers(players);
        }

        // Passenger lists are compared with equals, so any change in members or order sends the
        // full passenger set once.
        List<Entity> list = trackedEntity.getPassengers();

        if (!list.equals(passengers))
        {
            passengers = list;
            sendToTrackers(new EntityPassengersPacket(trackedEntity));
        }

        // Every 10 ticks, an item frame holding a map sends map icons and data to every given
        // player, not only to trackers, and then flushes its metadata.
        if (trackedEntity instanceof ItemFrameEntity && ticksElapsed % 10 == 0)
        {
            ItemFrameEntity entityitemframe = (ItemFrameEntity)trackedEntity;
            ItemStack ItemStack = entityitemframe.getItem();

            if (ItemStack.getItem() instanceof MapItem)
            {
                MapItemSavedData mapdata = Items.filledMap.getOrCreateMapData(ItemStack, trackedEntity.world);

                for (AbstractPlayer entityplayer : players)
                {
                    ServerPlayer entityplayermp = (ServerPlayer)entityplayer;
                    mapdata.updatePlayerIcons(entityplayermp, ItemStack);
                    PacketCodec<?> packet = Items.filledMap.createBlockEntity(ItemStack, trackedEntity.world, entityplayermp);

                    if (packet != null)
                    {
                        entityplayermp.connection.sendPacket(packet);
                    }
                }
            }

            sendDirtyMetadata();
        }

        // Sync runs every updateFrequency ticks, or sooner if the entity is flagged airborne or
        // has dirty data. An updateFrequency of zero makes the modulo throw ArithmeticException.
        if (ticksElapsed % updateFrequency == 0 || trackedEntity.isAirBorne || trackedEntity.getDataManager().isDirty())
        {
            // While riding, only rotation is sent. The stored position is refreshed without a
            // packet, and sentFullPosition makes the next update off the vehicle a full one.
            if (trackedEntity.isRiding())
            {
                int yaw = MathHelper.floor(trackedEntity.rotationYaw * 256.0F / 360.0F);
                int pitch = MathHelper.floor(trackedEntity.rotationPitch * 256.0F / 360.0F);
                boolean rotated = Math.abs(yaw - lastYaw) >= 1 || Math.abs(pitch - lastPitch) >= 1;

                if (rotated)
                {
                    sendToTrackers(new PacketWithBytes(trackedEntity.getEntityId(), (byte)yaw, (byte)pitch, trackedEntity.onGround));
                    lastYaw = yaw;
                    lastPitch = pitch;
                }

                lastX = EntityTracker2.toFixedPoint(trackedEntity.posX);
                lastY = EntityTracker2.toFixedPoint(trackedEntity.posY);
                lastZ = EntityTracker2.toFixedPoint(trackedEntity.posZ);
                sendDirtyMetadata();
                sentFullPosition = true;
            }
            else
            {
                // Reset only on the full-packet path below.
                ++ticksSinceFullSync;
                long encodedX = EntityTracker2.toFixedPoint(trackedEntity.posX);
                long encodedY = EntityTracker2.toFixedPoint(trackedEntity.posY);
                long encodedZ = EntityTracker2.toFixedPoint(trackedEntity.posZ);
                int yaw = MathHelper.floor(trackedEntity.rotationYaw * 256.0F / 360.0F);
                int pitch = MathHelper.floor(trackedEntity.rotationPitch * 256.0F / 360.0F);
                long deltaX = encodedX - lastX;
                long deltaY = encodedY - lastY;
                long deltaZ = encodedZ - lastZ;
                PacketCodec<?> packet = null;
                // The squared fixed-point distance is compared with 128, which is about 11 units
                // or 0.003 blocks. moved is also forced every 60 ticks.
                boolean moved = deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ >= 128L || ticksElapsed % 60 == 0;
                boolean rotated = Math.abs(yaw - lastYaw) >= 1 || Math.abs(pitch - lastPitch) >= 1;

                // On tick 0 no position packet is built, except for AbstractArrow2 instances.
                if (ticksElapsed > 0 || trackedEntity instanceof AbstractArrow2)
                {
                    // relative moves are only sent while each delta fits in a short
                    if (deltaX >= -32768L && deltaX < 32768L && deltaY >= -32768L && deltaY < 32768L && deltaZ >= -32768L && deltaZ < 32768L && ticksSinceFullSync <= 400 && !sentFullPosition && lastOnGround == trackedEntity.onGround)
                    {
                        // If the entity both moved and rotated, or is an arrow, it gets the
                        // combined move-and-look packet. Otherwise it gets move-only or look-only,
                        // or no packet when neither changed.
                        if ((!moved || !rotated) && !(trackedEntity instanceof AbstractArrow2))
                        {
                            if (moved)
                            {
                                packet = new TripleShortPacket(trackedEntity.getEntityId(), deltaX, deltaY, deltaZ, trackedEntity.onGround);
                            }
                            else if (rotated)
                            {
                                packet = new PacketWithBytes(trackedEntity.getEntityId(), (byte)yaw, (byte)pitch, trackedEntity.onGround);
                            }
                        }
                        else
                        {
                            packet = new CompactPositionPacket(trackedEntity.getEntityId(), deltaX, deltaY, deltaZ, (byte)yaw, (byte)pitch, trackedEntity.onGround);
                        }
                    }
                    else
                    {
                        // A delta beyond ±8 blocks (32768 units), a gap of more than 400 updates,
                        // a pending post-riding sync or a change in onGround falls back to a full
                        // position packet. invalidatePosition then makes the next tick re-check
                        // the tracking set.
                        lastOnGround = trackedEntity.onGround;
                        ticksSinceFullSync = 0;
                        invalidatePosition();
                        packet = new EntityPositionPacket3(trackedEntity);
                    }
                }

                // Fall-flying living entities sync velocity even when forceMotionSync is off.
                boolean sendVelocity = forceMotionSync;

                if (trackedEntity instanceof BaseLivingEntity && ((BaseLivingEntity) trackedEntity).isFallFlying())
                {
                    sendVelocity = true;
                }

                if (sendVelocity && ticksElapsed > 0)
                {
                    double motionDeltaX = trackedEntity.motionX - lastMotionX;
                    double motionDeltaY = trackedEntity.motionY - lastMotionY;
                    double motionDeltaZ = trackedEntity.motionZ - lastMotionZ;
                    double threshold = 0.02D;
                    double motionDeltaSq = motionDeltaX * motionDeltaX + motionDeltaY * motionDeltaY + motionDeltaZ * motionDeltaZ;

                    // Sends when the change exceeds 0.02 (compared squared against 0.0004) or when
                    // the entity has just stopped completely. For example, motion dropping from
                    // (0.01, 0, 0) to zero changes by only 0.0001 squared but is still sent.
                    if (motionDeltaSq > threshold * threshold || motionDeltaSq > 0.0D && trackedEntity.motionX == 0.0D && trackedEntity.motionY == 0.0D && trackedEntity.motionZ == 0.0D)
                    {
                        lastMotionX = trackedEntity.motionX;
                        lastMotionY = trackedEntity.motionY;
                        lastMotionZ = trackedEntity.motionZ;
                        sendToTrackers(new VelocityPacket(trackedEntity.getEntityId(), lastMotionX, lastMotionY, lastMotionZ));
                    }
                }

                // Velocity goes out before the movement packet, and dirty metadata after it.
                if (packet != null)
                {
                    sendToTrackers(packet);
                }

                sendDirtyMetadata();

                // Last-sent values advance only when moved or rotated was true, so drift below the
                // thresholds builds up over several updates until it crosses them.
                if (moved)
                {
                    lastX = encodedX;
                    lastY = encodedY;
                    lastZ = encodedZ;
                }

                if (rotated)
                {
                    lastYaw = yaw;
                    lastPitch = pitch;
                }

                sentFullPosition = false;
            }

            // Head yaw is checked on every sync, riding or not, and is sent in its own packet.
            int headYaw = MathHelper.floor(trackedEntity.getRotationYawHead() * 256.0F / 360.0F);

            if (Math.abs(headYaw - lastHeadYaw) >= 1)
            {
                sendToTrackers(new EntityEventPacket(trackedEntity, (byte)headYaw));
                lastHeadYaw = headYaw;
            }

            // Clears the airborne flag that may have forced this update.
            trackedEntity.isAirBorne = false;
        }

        ++ticksElapsed;

        // A velocity change flagged on the entity skips the thresholds and also reaches the entity
        // itself when it is a player.
        if (trackedEntity.velocityChanged)
        {
            sendToTrackersAndSelf(new VelocityPacket(trackedEntity));
            trackedEntity.velocityChanged = false;
        }
    }

    /**
     * Sends changed data-manager entries, then changed attributes for living entities, to trackers
     * and to the entity itself.
     */
    private void sendDirtyMetadata()
    {
        EntityDataStore entitydatamanager = trackedEntity.getDataManager();

        if (entitydatamanager.isDirty())
        {
            sendToTrackersAndSelf(new SyncPacket(trackedEntity.getEntityId(), entitydatamanager, false));
        }

        if (trackedEntity instanceof BaseLivingEntity)
        {
            NamedEntryCache attributemap = (NamedEntryCache)((BaseLivingEntity)trackedEntity).getAttributeMap();
            Set<ManagedBossBar> set = attributemap.getRootNodes();

            if (!set.isEmpty())
            {
                sendToTrackersAndSelf(new EntityAttributesPacket(trackedEntity.getEntityId(), set));
            }

            // The set from getRootNodes is cleared on every call, whether or not it was sent.
            set.clear();
        }
    }

    /**
     * Sends the same packet instance to every player in the tracking set.
     */
    public void sendToTrackers(PacketCodec<?> packetIn)
    {
        for (ServerPlayer entityplayermp : trackingPlayers)
        {
            entityplayermp.connection.sendPacket(packetIn);
        }
    }

    /**
     * A player never tracks itself, so this also sends to the tracked player's own connection.
     */
    public void sendToTrackersAndSelf(PacketCodec<?> packetIn)
    {
        sendToTrackers(packetIn);

        if (trackedEntity instanceof ServerPlayer)
        {
            ((ServerPlayer)trackedEntity).connection.sendPacket(packetIn);
        }
    }

    /**
     * Detaches every tracking player from the entity, but leaves trackingPlayers unchanged.
     */
    public void removeAllPlayers()
    {
        for (ServerPlayer entityplayermp : trackingPlayers)
        {
            trackedEntity.removeTrackingPlayer(entityplayermp);
            entityplayermp.addPassenger(trackedEntity);
        }
    }

    public void removePlayer(ServerPlayer player)
    {
        if (trackingPlayers.contains(player))
        {
            trackedEntity.removeTrackingPlayer(player);
            player.addPassenger(trackedEntity);
            trackingPlayers.remove(player);
        }
    }

    /**
     * Adds or removes one player. A player in range who is not yet tracking joins only if its
     * chunk is ready or the entity has forceSpawn set. It then receives the spawn packet followed
     * by the full current state.
     */
    public void updatePlayer(ServerPlayer player)
    {
        if (player != trackedEntity)
        {
            if (isInRange(player))
            {
                if (!trackingPlayers.contains(player) && (canSeeEntity(player) || trackedEntity.forceSpawn))
                {
                    trackingPlayers.add(player);
                    PacketCodec<?> packet = createSpawnPacket();
                    player.connection.sendPacket(packet);

                    // Full data (flag true) is sent only when the data manager has entries.
                    if (!trackedEntity.getDataManager().isEmpty())
                    {
                        player.connection.sendPacket(new SyncPacket(trackedEntity.getEntityId(), trackedEntity.getDataManager(), true));
                    }

                    boolean sendVelocity = forceMotionSync;

                    if (trackedEntity instanceof BaseLivingEntity)
                    {
                        NamedEntryCache attributemap = (NamedEntryCache)((BaseLivingEntity)trackedEntity).getAttributeMap();
                        Collection<ManagedBossBar> collection = attributemap.collectRoots();

                        if (!collection.isEmpty())
                        {
                            player.connection.sendPacket(new EntityAttributesPacket(trackedEntity.getEntityId(), collection));
                        }

                        if (((BaseLivingEntity) trackedEntity).isFallFlying())
                        {
                            sendVelocity = true;
                        }
                    }

                    // Resets the shared last-sent velocity to current motion, so the next tick
                    // measures every tracker's velocity change from here.
                    lastMotionX = trackedEntity.motionX;
                    lastMotionY = trackedEntity.motionY;
                    lastMotionZ = trackedEntity.motionZ;

                    // Velocity is not sent when the spawn packet is a SpawnObjectPacket.
                    if (sendVelocity && !(packet instanceof SpawnObjectPacket))
                    {
                        player.connection.sendPacket(new VelocityPacket(trackedEntity.getEntityId(), trackedEntity.motionX, trackedEntity.motionY, trackedEntity.motionZ));
                    }

                    if (trackedEntity instanceof BaseLivingEntity)
                    {
                        // Only equipment slots that are not empty are sent.
                        for (EquipmentSlot entityequipmentslot : EquipmentSlot.values())
                        {
                            ItemStack ItemStack = ((BaseLivingEntity)trackedEntity).getItemInSlot(entityequipmentslot);

                            if (!ItemStack.isEmpty())
                            {
                                player.connection.sendPacket(new EntityState(trackedEntity.getEntityId(), entityequipmentslot, ItemStack));
                            }
                        }
                    }

                    if (trackedEntity instanceof AbstractPlayer)
                    {
                        AbstractPlayer entityplayer = (AbstractPlayer)trackedEntity;

                        if (entityplayer.isSleeping())
                        {
                            player.connection.sendPacket(new EntityPositionPacket(entityplayer, new BlockPos(trackedEntity)));
                        }
                    }

                    if (trackedEntity instanceof BaseLivingEntity)
                    {
                        BaseLivingEntity entitylivingbase = (BaseLivingEntity)trackedEntity;

                        for (EffectInstance potioneffect : entitylivingbase.getActivePotionEffects())
                        {
                            player.connection.sendPacket(new EntityEffectPacket(trackedEntity.getEntityId(), potioneffect));
                        }
                    }

                    if (!trackedEntity.getPassengers().isEmpty())
                    {
                        player.connection.sendPacket(new EntityPassengersPacket(trackedEntity));
                    }

                    if (trackedEntity.isRiding())
                    {
                        player.connection.sendPacket(new EntityPassengersPacket(trackedEntity.getRidingEntity()));
                    }

                    // Registers the player with the entity only after all join packets have been
                    // sent.
                    trackedEntity.addTrackingPlayer(player);
                    player.removePassenger(trackedEntity);
                }
            }
            else if (trackingPlayers.contains(player))
            {
                // A tracking player who is out of range is removed; an out-of-range player who was
                // not tracking needs nothing.
                trackingPlayers.remove(player);
                trackedEntity.removeTrackingPlayer(player);
                player.addPassenger(trackedEntity);
            }
        }
    }

    /**
     * Tests a square on X and Z around the last sent position and ignores Y. For example,
     * trackingRange 80 and viewDistance 64 give a half-width of 64, so a player 64 blocks east is
     * in range and one at 64.1 is not. The entity must also report that the player spectates it.
     */
    public boolean isInRange(ServerPlayer player)
    {
        // tracked positions are stored in 1/4096 block units
        double dx = player.posX - (double)lastX / 4096.0D;
        double dz = player.posZ - (double)lastZ / 4096.0D;
        int range = Math.min(trackingRange, viewDistance);
        return dx >= (double)(-range) && dx <= (double)range && dz >= (double)(-range) && dz <= (double)range && trackedEntity.isSpectatedByPlayer(player);
    }

    /**
     * Asks the player's chunk manager whether that player is ready for the entity's chunk.
     */
    private boolean canSeeEntity(ServerPlayer player)
    {
        return player.getServerWorld().getChunkProviderField().isReadyFor(player, trackedEntity.chunkCoordX, trackedEntity.chunkCoordZ);
    }

    public void updatePlayers(List<AbstractPlayer> players)
    {
        for (int i = 0; i < players.size(); ++i)
        {
            updatePlayer((ServerPlayer)players.get(i));
        }
    }

    /**
     * Picks a spawn packet by entity type. The instanceof checks run in order and the first match
     * wins, so a subclass checked after its parent never reaches its own branch. A dead entity
     * only logs a warning and still gets a packet, and an unmatched type throws
     * IllegalArgumentException.
     */
    private PacketCodec<?> createSpawnPacket()
    {
        if (trackedEntity.isDead)
        {
            LOGGER.warn("Fetching addPacket for removed entity");
        }

        if (trackedEntity instanceof ServerPlayer)
        {
            return new SpawnEntityPacket3((AbstractPlayer)trackedEntity);
        }
        else if (trackedEntity instanceof EntityMovable)
        {
            // Also resets lastHeadYaw, so head rotation is resent only after it changes from its
            // value at spawn.
            lastHeadYaw = MathHelper.floor(trackedEntity.getRotationYawHead() * 256.0F / 360.0F);
            return new SpawnObjectPacket((BaseLivingEntity)trackedEntity);
        }
        else if (trackedEntity instanceof PlayerRef)
        {
            return new SpawnEntityPacket((PlayerRef)trackedEntity);
        }
        else if (trackedEntity instanceof ItemEntity)
        {
            return new SpawnEntityPacket2(trackedEntity, 2, 1);
        }
        else if (trackedEntity instanceof AbstractMinecart)
        {
            AbstractMinecart entityminecart = (AbstractMinecart)trackedEntity;
            return new SpawnEntityPacket2(trackedEntity, 10, entityminecart.getMinecartType().getId());
        }
        else if (trackedEntity instanceof BoatEntity)
        {
            return new SpawnEntityPacket2(trackedEntity, 1);
        }
        else if (trackedEntity instanceof ExperienceOrb)
        {
            return new PositionPacket((ExperienceOrb)trackedEntity);
        }
        else if (trackedEntity instanceof FishingHook)
        {
            Entity angler = ((FishingHook)trackedEntity).getAngler();
            // With no angler, the hook's own id is used as the data value.
            return new SpawnEntityPacket2(trackedEntity, 90, angler == null ? trackedEntity.getEntityId() : angler.getEntityId());
        }
        else if (trackedEntity instanceof ShulkerBulletEntity)
        {
            Entity shooter = ((ShulkerBulletEntity)trackedEntity).shooter;
            // The shooter id is sent plus one; with no shooter, the entity's own id plus one is
            // used.
            return new SpawnEntityPacket2(trackedEntity, 91, 1 + (shooter == null ? trackedEntity.getEntityId() : shooter.getEntityId()));
        }
        else if (trackedEntity instanceof TippedArrowEntity)
        {
            Entity shooter = ((AbstractArrow2)trackedEntity).shooter;
            return new SpawnEntityPacket2(trackedEntity, 60, 1 + (shooter == null ? trackedEntity.getEntityId() : shooter.getEntityId()));
        }
        else if (trackedEntity instanceof EntitySnowball)
        {
            return new SpawnEntityPacket2(trackedEntity, 61);
        }
        else if (trackedEntity instanceof EntityLlamaSpit)
        {
            return new SpawnEntityPacket2(trackedEntity, 68);
        }
        else if (trackedEntity instanceof EntityProjectile)
        {
            return new SpawnEntityPacket2(trackedEntity, 73);
        }
        else if (trackedEntity instanceof ExpBottleEntity)
        {
            return new SpawnEntityPacket2(trackedEntity, 75);
        }
        else if (trackedEntity instanceof ThrownEnderpearl)
        {
            return new SpawnEntityPacket2(trackedEntity, 65);
        }
        else if (trackedEntity instanceof EntityEyeOfEnder)
        {
            return new SpawnEntityPacket2(trackedEntity, 72);
        }
        else if (trackedEntity instanceof FireworkRocketEntity)
        {
            return new SpawnEntityPacket2(trackedEntity, 76);
        }
        else
        {
            SpawnEntityPacket2 SpawnEntityPacket2;

            if (trackedEntity instanceof AbstractFireball)
            {
                AbstractFireball entityfireball = (AbstractFireball)trackedEntity;
                SpawnEntityPacket2 = null;
                // 63 stays as the type id when none of the three subtype checks match.
                int typeId = 63;

                if (trackedEntity instanceof SmokeParticle)
                {
                    typeId = 64;
                }
                else if (trackedEntity instanceof DragonFireball)
                {
                    typeId = 93;
                }
                else if (trackedEntity instanceof WitherEntity)
                {
                    typeId = 66;
                }

                if (entityfireball.shooter != null)
                {
                    SpawnEntityPacket2 = new SpawnEntityPacket2(trackedEntity, typeId, ((AbstractFireball)trackedEntity).shooter.getEntityId());
                }
                else
                {
                    SpawnEntityPacket2 = new SpawnEntityPacket2(trackedEntity, typeId, 0);
                }

                // Acceleration is scaled by 8000 and truncated to int, so 0.05 becomes 400 and
                // 0.00001 becomes 0.
                SpawnEntityPacket2.setMotionX((int)(entityfireball.accelX * 8000.0D));
                SpawnEntityPacket2.setMotionY((int)(entityfireball.accelY * 8000.0D));
                SpawnEntityPacket2.setMotionZ((int)(entityfireball.accelZ * 8000.0D));
                return SpawnEntityPacket2;
            }
            else if (trackedEntity instanceof HomingBullet)
            {
                SpawnEntityPacket2 = new SpawnEntityPacket2(trackedEntity, 67, 0);
                // Same scaling, applied to current motion instead of acceleration.
                SpawnEntityPacket2.setMotionX((int)(trackedEntity.motionX * 8000.0D));
                SpawnEntityPacket2.setMotionY((int)(trackedEntity.motionY * 8000.0D));
                SpawnEntityPacket2.setMotionZ((int)(trackedEntity.motionZ * 8000.0D));
                return SpawnEntityPacket2;
            }
            else if (trackedEntity instanceof ThrownEgg)
            {
                return new SpawnEntityPacket2(trackedEntity, 62);
            }
            else if (trackedEntity instanceof EvokerFangsEntity)
            {
                return new SpawnEntityPacket2(trackedEntity, 79);
            }
            else if (trackedEntity instanceof PrimedTnt)
            {
                return new SpawnEntityPacket2(trackedEntity, 50);
            }
            else if (trackedEntity instanceof BeamEntity)
            {
                return new SpawnEntityPacket2(trackedEntity, 51);
            }
            else if (trackedEntity instanceof FallingBlockEntity)
            {
                FallingBlockEntity entityfallingblock = (FallingBlockEntity)trackedEntity;
                // The data value is Block.getStateId of the falling block's state.
                return new SpawnEntityPacket2(trackedEntity, 70, Block.getStateId(entityfallingblock.getBlockState()));
            }
            else if (trackedEntity instanceof ArmorStand)
            {
                return new SpawnEntityPacket2(trackedEntity, 78);
            }
            else if (trackedEntity instanceof ItemFrameEntity)
            {
                ItemFrameEntity entityitemframe = (ItemFrameEntity)trackedEntity;
                // Item frames and leash knots also pass their hanging position; item frames add
                // their facing index as well.
                return new SpawnEntityPacket2(trackedEntity, 71, entityitemframe.facing.getIndex(), entityitemframe.getHangingPosition());
            }
            else if (trackedEntity instanceof LeashKnot)
            {
                LeashKnot entityleashknot = (LeashKnot)trackedEntity;
                return new SpawnEntityPacket2(trackedEntity, 77, 0, entityleashknot.getHangingPosition());
            }
            else if (trackedEntity instanceof PaintingEntity)
            {
                return new SpawnEntityPacket2(trackedEntity, 3);
            }
            else
            {
                throw new IllegalArgumentException("Don't know how to add " + trackedEntity.getClass() + "!");
            }
        }
    }

    /**
     * Has the same effect as removePlayer.
     */
    public void untrackPlayer(ServerPlayer player)
    {
        if (trackingPlayers.contains(player))
        {
            trackingPlayers.remove(player);
            trackedEntity.removeTrackingPlayer(player);
            player.addPassenger(trackedEntity);
        }
    }

    public Entity getTrackedEntity()
    {
        return trackedEntity;
    }

    /**
     * Takes effect on the next isInRange call, which uses the smaller of this value and
     * trackingRange.
     */
    public void setViewDistance(int distance)
    {
        viewDistance = distance;
    }

    /**
     * Makes the next tick reset the sync point and re-run updatePlayers.
     */
    public void invalidatePosition()
    {
        positionInitialized = false;
    }
}
