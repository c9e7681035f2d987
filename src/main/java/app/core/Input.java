/*
 * Provides the shared base for rail cart entities. A factory picks a subclass by cart type, and
 * the cart keeps its rolling, damage and display-tile values in the entity's data watcher. On the
 * server, each tick runs the portal countdown and gravity, then looks for a rail under the cart.
 * If it finds one, it calls moveAlongTrack; if not, applyDrag. After that it sets the yaw and
 * handles pushing or picking up nearby entities. On the client, the tick instead interpolates
 * toward targets stored by setPositionAndRotationDirect. The railOffsets table is shared by
 * moveAlongTrack, getNextRailPosition and getRailPosition to turn a rail shape into end points.
 * The NBT read and write methods save the display tile only when the custom flag is set.
 */
package app.core;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

/**
 * Subclasses must supply getMinecartType. It decides whether the cart picks up riders in onUpdate
 * and how cart-to-cart collisions split motion. getMaxSpeed, onActivatorRailPass,
 * applyNaturalSlowdown and the default display tile and offset are hooks that subclasses can
 * override.
 */
public abstract class Input extends Entity implements app.core.Describable {
    /**
     * These keys hold state in the data watcher rather than in plain fields. registerData gives
     * each its starting value, and the getters and setters below read and write only through them.
     */
    private static final TypeHolder<Integer> rollingAmplitude = EntityDataStore.defineId(Input.class, DataSerializers.intSerializer);
    private static final TypeHolder<Integer> rollingDirection = EntityDataStore.defineId(Input.class, DataSerializers.intSerializer);
    private static final TypeHolder<Float> damageTaken = EntityDataStore.defineId(Input.class, DataSerializers.floatSerializer);
    private static final TypeHolder<Integer> displayTileId = EntityDataStore.defineId(Input.class, DataSerializers.intSerializer);
    private static final TypeHolder<Integer> displayOffset = EntityDataStore.defineId(Input.class, DataSerializers.intSerializer);
    private static final TypeHolder<Boolean> customDisplayTile = EntityDataStore.defineId(Input.class, DataSerializers.booleanSerializer);
    /**
     * Set when the yaw shown is turned 180 degrees from the direction worked out from motion.
     * onUpdate toggles it whenever the yaw jumps by 170 degrees or more in one tick, and
     * getRailLogic reads it to pick the opposite direction.
     */
    private boolean flipped;
    // For each rail shape, the two track end points as {dx, dy, dz} offsets from the rail block.
    private static final int[][][] railOffsets = new int[][][]{{{0, 0, -1}, {0, 0, 1}}, {{-1, 0, 0}, {1, 0, 0}}, {{-1, -1, 0}, {1, 0, 0}}, {{-1, 0, 0}, {1, -1, 0}}, {{0, 0, -1}, {0, -1, 1}}, {{0, -1, -1}, {0, 0, 1}}, {{0, 0, 1}, {1, 0, 0}}, {{0, 0, 1}, {-1, 0, 0}}, {{0, 0, -1}, {-1, 0, 0}}, {{0, 0, -1}, {1, 0, 0}}};
    /**
     * Number of client ticks left to reach the lerp target. Each tick moves 1/lerpSteps of the
     * remaining gap and then decrements, so the cart lands on the target as the count hits zero.
     * For example, with 3 steps and a gap of 6, each tick moves 2.
     */
    private int lerpSteps;
    private double lerpX;
    private double lerpY;
    private double lerpZ;
    private double lerpYaw;
    private double lerpPitch;
    /**
     * Copy of the last motion passed to setVelocity. setPositionAndRotationDirect puts it back
     * into motion when a new lerp target arrives.
     */
    private double savedMotionX;
    private double savedMotionY;
    private double savedMotionZ;

    /**
     * Width 0.98 and height 0.7 are the values setPosition uses to build the bounding box.
     */
    public Input(World worldIn) {
        super(worldIn);
        this.preventEntitySpawning = true;
        this.setSize(0.98F, 0.7F);
    }

    /**
     * Maps each cart type to its subclass. RIDEABLE and any value not listed fall through to
     * MinecartRideable. A null type would throw at the switch, as Java does for a switch on a null
     * enum.
     */
    public static Input create(World worldIn, double x, double y, double z, MinecartType type) {
        switch(type) {
            case CHEST:
                return new ChestMinecart(worldIn, x, y, z);
            case FURNACE:
                return new FurnaceMinecart(worldIn, x, y, z);
            case TNT:
                return new PrimedTnt2(worldIn, x, y, z);
            case SPAWNER:
                return new MobSpawnerEntity(worldIn, x, y, z);
            case HOPPER:
                return new MinecartHopper(worldIn, x, y, z);
            case COMMAND_BLOCK:
                return new MinecartCommandBlock(worldIn, x, y, z);
            case RIDEABLE:
            default:
                return new MinecartRideable(worldIn, x, y, z);
        }
    }

    @Override
    protected boolean canTriggerWalking() {
        return false;
    }

    @Override
    protected void registerData() {
        // Rolling direction starts at 1, so the negation in attackEntityFrom and decayDamage
        // alternates it between 1 and -1. The display offset of 6 matches getDefaultDisplayOffset.
        this.dataWatcher.register(rollingAmplitude, 0);
        this.dataWatcher.register(rollingDirection, 1);
        this.dataWatcher.register(damageTaken, 0.0F);
        this.dataWatcher.register(displayTileId, 0);
        this.dataWatcher.register(displayOffset, 6);
        this.dataWatcher.register(customDisplayTile, false);
    }

    @Override
    @Nullable
    public AxisAlignedBox getCollisionBox(Entity entityIn) {
        // Returns the other entity's own box only when that entity can be pushed, and null
        // otherwise. The cart itself offers no fixed box, as getCollisionBoundingBox returns null.
        return entityIn.canBePushed() ? entityIn.getEntityBoundingBox() : null;
    }

    @Override
    @Nullable
    public AxisAlignedBox getCollisionBoundingBox() {
        return null;
    }

    @Override
    public boolean canBePushed() {
        return true;
    }

    public Input(World worldIn, double x, double y, double z) {
        this(worldIn);
        this.setPosition(x, y, z);
        this.motionX = 0.0D;
        this.motionY = 0.0D;
        this.motionZ = 0.0D;
        // Setting the previous position to the spawn point makes the first tick see zero movement,
        // so the yaw is not recomputed from a false delta.
        this.prevPosX = x;
        this.prevPosY = y;
        this.prevPosZ = z;
    }

    /**
     * Returns the Y offset from the entity's position for any entity riding this one.
     */
    @Override
    public double getMountedYOffset() {
        return 0.0D;
    }

    @Override
    public boolean attackEntityFrom(DamageSource source, float amount) {
        // On the client, or once the cart is dead, the hit is reported as handled without changing
        // any state.
        if(!this.world.isRemote && !this.isDead) {
            if(this.isEntityInvulnerable(source)) {
                return false;
            } else {
                // Each hit reverses the rolling direction and resets the amplitude to 10, which
                // onUpdate counts down by one per tick.
                this.setRollingDirection(-this.getRollingDirection());
                this.setRollingAmplitude(10);
                this.setBeenAttacked();
                // Damage grows by ten times the hit amount and drops by 1 per tick in onUpdate.
                // Example: a hit of 3 adds 30; after 5 ticks 25 is left, and a second hit of 3
                // raises it to 55, which is above 40, so the cart breaks.
                this.setDamage(this.getDamage() + amount * 10.0F);
                // Counts as a creative hit only when the true source is a player whose abilities
                // have creative mode set.
                boolean creative = source.getTrueSource() instanceof AbstractPlayer && ((AbstractPlayer)source.getTrueSource()).abilities.isCreativeMode;

                // A creative hit breaks the cart at once whatever its damage. Passengers are
                // removed first, so they are off before the cart dies.
                if(creative || this.getDamage() > 40.0F) {
                    this.removePassengers();

                    // A creative break removes the cart with no drop, unless isHidden() is true,
                    // in which case it goes through destroyWithDrops.
                    if(creative && !this.isHidden()) {
                        this.setDead();
                    } else {
                        this.destroyWithDrops(source);
                    }
                }

                return true;
            }
        } else {
            return true;
        }
    }

    /**
     * Marks the cart dead first. Then, only if the doEntityDrops game rule is on, it drops one
     * minecart item. When isHidden() is true, the item takes the cart's custom name text as its
     * hover name.
     */
    public void destroyWithDrops(DamageSource source) {
        this.setDead();

        if(this.world.getGameRules().getBoolean("doEntityDrops")) {
            ItemStack stack = new ItemStack(Items.MINECART, 1);

            if(this.isHidden()) {
                stack.setHoverName(this.getCustomNameText());
            }

            this.entityDropItem(stack, 0.0F);
        }
    }

    @Override
    public void decayDamage() {
        this.setRollingDirection(-this.getRollingDirection());
        this.setRollingAmplitude(10);
        this.setDamage(this.getDamage() + this.getDamage() * 10.0F);
    }

    @Override
    public boolean canBeCollidedWith() {
        return !this.isDead;
    }

    @Override
    public Direction getRailLogic() {
        // Takes the rail direction rotated about Y; when flipped, it uses the opposite direction
        // before rotating.
        return this.flipped ? this.getRailDirection().getOpposite().rotateY() : this.getRailDirection().rotateY();
    }

    @Override
    public void onUpdate() {
        if(this.getRollingAmplitude() > 0) {
            this.setRollingAmplitude(this.getRollingAmplitude() - 1);
        }

        if(this.getDamage() > 0.0F) {
            this.setDamage(this.getDamage() - 1.0F);
        }

        // A cart that falls below y -64 is killed; the rest of the tick still runs.
        if(this.posY < -64.0D) {
            this.kill();
        }

        // Portal handling runs only on the server and only when the world is a core.World2.
        if(!this.world.isRemote && this.world instanceof core.World2) {
            this.world.profiler.push("portal");
            MinecraftServer2 server = this.world.getMinecraftServer();
            int maxPortalTime = this.getMaxInPortalTime();

            if(this.inPortal) {
                if(server.getAllowNether()) {
                    // portalCounter is post-incremented, so the old value is compared. With a max
                    // of 1, the first tick in a portal sees 0 and the second sees 1 and switches.
                    // From dimension -1 the cart goes to 0; from any other dimension it goes to
                    // -1.
                    if(!this.isRiding() && this.portalCounter++ >= maxPortalTime) {
                        this.portalCounter = maxPortalTime;
                        this.timeUntilPortal = this.getPortalCooldown();
                        int dimension;

                        if(this.world.provider.getDimensionType().getId() == -1) {
                            dimension = 0;
                        } else {
                            dimension = -1;
                        }

                        this.changeDimension(dimension);
                    }

                    // Clears the portal flag each tick, but only when the server allows the
                    // nether, so continued contact has to set it again.
                    this.inPortal = false;
                }
            } else {
                // Outside a portal, the counter falls by 4 per tick and is clamped at 0, so
                // leaving resets progress faster than standing in the portal builds it.
                if(this.portalCounter > 0) {
                    this.portalCounter -= 4;
                }

                if(this.portalCounter < 0) {
                    this.portalCounter = 0;
                }
            }

            if(this.timeUntilPortal > 0) {
                --this.timeUntilPortal;
            }

            this.world.profiler.pop();
        }

        if(this.world.isRemote) {
            if(this.lerpSteps > 0) {
                // Each axis moves 1/lerpSteps of the remaining distance. The yaw difference is
                // wrapped to -180..180 so it turns the short way: going from 350 to 10 adds 20
                // rather than subtracting 340.
                double nextX = this.posX + (this.lerpX - this.posX) / (double)this.lerpSteps;
                double nextY = this.posY + (this.lerpY - this.posY) / (double)this.lerpSteps;
                double nextZ = this.posZ + (this.lerpZ - this.posZ) / (double)this.lerpSteps;
                double yawDelta = MathHelper.wrapDegrees(this.lerpYaw - (double)this.rotationYaw);
                this.rotationYaw = (float)((double)this.rotationYaw + yawDelta / (double)this.lerpSteps);
                this.rotationPitch = (float)((double)this.rotationPitch + (this.lerpPitch - (double)this.rotationPitch) / (double)this.lerpSteps);
                --this.lerpSteps;
                this.setPosition(nextX, nextY, nextZ);
                this.setRotation(this.rotationYaw, this.rotationPitch);
            } else {
                // With no lerp pending, it re-applies the same position and rotation, which
                // rebuilds the bounding box through setPosition.
                this.setPosition(this.posX, this.posY, this.posZ);
                this.setRotation(this.rotationYaw, this.rotationPitch);
            }
        } else {
            // The previous position is saved before any movement so the yaw step below can measure
            // this tick's displacement.
            this.prevPosX = this.posX;
            this.prevPosY = this.posY;
            this.prevPosZ = this.posZ;

            if(!this.hasNoGravity()) {
                // Gravity removes about 0.04 from vertical motion each tick unless no-gravity is
                // set.
                this.motionY -= 0.03999999910593033D;
            }

            int blockX = MathHelper.floor(this.posX);
            int blockY = MathHelper.floor(this.posY);
            int blockZ = MathHelper.floor(this.posZ);

            // If the block below the cart's feet is a rail, that block is used. A cart standing
            // just above a rail still finds it this way.
            if(RailBase.isRailAt(this.world, new BlockPos(blockX, blockY - 1, blockZ))) {
                --blockY;
            }

            BlockPos railPos = new BlockPos(blockX, blockY, blockZ);
            BlockState state = this.world.getBlockState(railPos);

            if(RailBase.isRail(state)) {
                this.moveAlongTrack(railPos, state);

                // Activator rails pass their POWERED state to onActivatorRailPass, which does
                // nothing in this class.
                if(state.getBlock() == Blocks.ACTIVATOR_RAIL) {
                    this.onActivatorRailPass(blockX, blockY, blockZ, state.getValue(PoweredRail.POWERED).booleanValue());
                }
            } else {
                this.applyDrag();
            }

            this.doBlockCollisions();
            this.rotationPitch = 0.0F;
            // Delta is previous minus current, so atan2 gives the angle pointing back along the
            // travel direction. Yaw updates only when horizontal movement is over about 0.0316
            // blocks, since its square must exceed 0.001.
            double deltaX = this.prevPosX - this.posX;
            double deltaZ = this.prevPosZ - this.posZ;

            if(deltaX * deltaX + deltaZ * deltaZ > 0.0010D) {
                this.rotationYaw = (float)(MathHelper.atan2(deltaZ, deltaX) * 180.0D / Math.PI);

                if(this.flipped) {
                    this.rotationYaw += 180.0F;
                }
            }

            // A change of 170 degrees or more in one tick is treated as a reversal. The yaw gets
            // another 180 and flipped is toggled. Example: previous 0, new 180 wraps to 180, so
            // the yaw becomes 360 and the shown heading stays at 0.
            double yawChange = MathHelper.wrapDegrees(this.rotationYaw - this.prevRotationYaw);

            if(yawChange < -170.0D || yawChange >= 170.0D) {
                this.rotationYaw += 180.0F;
                this.flipped = !this.flipped;
            }

            this.setRotation(this.rotationYaw, this.rotationPitch);

            // Only rideable carts moving faster than 0.1 blocks per tick (squared speed over 0.01)
            // pick up entities in a box grown by 0.2 on X and Z. Players, iron golems, other carts
            // and entities already riding are pushed instead. Everything is pushed when this cart
            // already has a rider.
            if(this.getMinecartType() == MinecartType.RIDEABLE && this.motionX * this.motionX + this.motionZ * this.motionZ > 0.0100D) {
                List<Entity> list = this.world.getEntitiesInAABBexcluding(this, this.getEntityBoundingBox().inflate(0.2D, 0.0D, 0.2D), EntityPredicates.isCollidableWith(this));

                if(!list.isEmpty()) {
                    for(int k = 0; k < list.size(); ++k) {
                        Entity nearby = (Entity)list.get(k);

                        if(nearby instanceof AbstractPlayer || nearby instanceof IronGolemEntity || nearby instanceof Input || this.isBeingRidden() || nearby.isRiding()) {
                            nearby.applyEntityCollision(this);
                        } else {
                            nearby.startRiding(this);
                        }
                    }
                }
            } else {
                // Otherwise the cart only pushes other pushable carts of this class, skipping any
                // that share its vehicle.
                for(Entity entity : this.world.getEntitiesWithinAABBExcludingEntity(this, this.getEntityBoundingBox().inflate(0.2D, 0.0D, 0.2D))) {
                    if(!this.isRidingSameEntity(entity) && entity.canBePushed() && entity instanceof Input) {
                        entity.applyEntityCollision(this);
                    }
                }
            }

            this.updateFallState();
        }
    }

    protected double getMaxSpeed() {
        // Cap of 0.4 blocks per tick, applied to each horizontal axis separately in applyDrag and
        // moveAlongTrack.
        return 0.4D;
    }

    public void onActivatorRailPass(int x, int y, int z, boolean receivingPower) {
    }

    protected void applyDrag() {
        double maxSpeed = this.getMaxSpeed();
        // Clamps X and Z separately, so diagonal speed can reach about 0.566 with the default cap.
        // On the ground, all three axes are halved before the move; in the air, they shrink by
        // about 5% after it.
        this.motionX = MathHelper.clamp(this.motionX, -maxSpeed, maxSpeed);
        this.motionZ = MathHelper.clamp(this.motionZ, -maxSpeed, maxSpeed);

        if(this.onGround) {
            this.motionX *= 0.5D;
            this.motionY *= 0.5D;
            this.motionZ *= 0.5D;
        }

        this.moveEntity(TargetKind.SELF, this.motionX, this.motionY, this.motionZ);

        if(!this.onGround) {
            this.motionX *= 0.949999988079071D;
            this.motionY *= 0.949999988079071D;
            this.motionZ *= 0.949999988079071D;
        }
    }

    protected void moveAlongTrack(BlockPos pos, BlockState state) {
        // Fall distance is reset because a cart on a rail is not falling.
        this.fallDistance = 0.0F;
        // The rail point is sampled before posY is snapped. The slope adjustment later compares it
        // with the point after moving.
        Vec3 oldRailPos = this.getRailPosition(this.posX, this.posY, this.posZ);
        this.posY = (double)pos.getY();
        boolean powered = false;
        boolean braking = false;
        RailBase rail = (RailBase)state.getBlock();

        // On a powered rail, powered boosts the cart, while an unpowered one brakes it.
        if(rail == Blocks.POWERED_RAIL) {
            powered = ((Boolean)state.getValue(PoweredRail.POWERED)).booleanValue();
            braking = !powered;
        }

        double slopeBoost = 0.0078125D;
        RailShape shape = (RailShape)state.getValue(rail.getShapeProperty());

        // Ascending shapes add 0.0078125 (1/128) per tick to motion on the slope's axis, with a
        // sign fixed for each shape. They also lift posY by one block for this step.
        switch(shape) {
            case ASCENDING_EAST:
                this.motionX -= 0.0078125D;
                ++this.posY;
                break;

            case ASCENDING_WEST:
                this.motionX += 0.0078125D;
                ++this.posY;
                break;

            case ASCENDING_NORTH:
                this.motionZ += 0.0078125D;
                ++this.posY;
                break;

            case ASCENDING_SOUTH:
                this.motionZ -= 0.0078125D;
                ++this.posY;
        }

        // The table needs one entry for each shape index. The track vector runs from the first end
        // to the second. For example, {{0,0,-1},{0,0,1}} gives (0, 2) with length 2.
        int[][] offsets = railOffsets[shape.getIndex()];
        double dirX = (double)(offsets[1][0] - offsets[0][0]);
        double dirZ = (double)(offsets[1][2] - offsets[0][2]);
        double dirLength = Math.sqrt(dirX * dirX + dirZ * dirZ);
        double dot = this.motionX * dirX + this.motionZ * dirZ;

        // The track vector is reversed when motion points against it, so the cart keeps its
        // direction of travel along the track.
        if(dot < 0.0D) {
            dirX = -dirX;
            dirZ = -dirZ;
        }

        double speed = Math.sqrt(this.motionX * this.motionX + this.motionZ * this.motionZ);

        if(speed > 2.0D) {
            speed = 2.0D;
        }

        // All horizontal speed, capped at 2, is turned to lie along the track. Example: motion
        // (0.3, 0.4) on a track vector (0, 2) has a positive dot product and speed 0.5, so it
        // becomes (0, 0.5).
        this.motionX = speed * dirX / dirLength;
        this.motionZ = speed * dirZ / dirLength;
        // Only the first passenger is checked for steering input.
        Entity passenger = this.getPassengers().isEmpty() ? null : (Entity)this.getPassengers().get(0);

        if(passenger instanceof BaseLivingEntity) {
            double forward = ((BaseLivingEntity)passenger).moveForward;

            // A living rider pressing forward gives a nearly stopped cart (speed under 0.1) a push
            // of 0.1 along the rider's yaw, converted from degrees, and cancels braking.
            if(forward > 0.0D) {
                double pushX = -Math.sin(passenger.rotationYaw * 0.017453292F);
                double pushZ = Math.cos(passenger.rotationYaw * 0.017453292F);
                double speedSq = this.motionX * this.motionX + this.motionZ * this.motionZ;

                if(speedSq < 0.01D) {
                    this.motionX += pushX * 0.1D;
                    this.motionZ += pushZ * 0.1D;
                    braking = false;
                }
            }
        }

        // Braking stops the cart outright below 0.03. Above that it halves the horizontal motion
        // and zeroes the vertical.
        if(braking) {
            double brakeSpeed = Math.sqrt(this.motionX * this.motionX + this.motionZ * this.motionZ);

            if(brakeSpeed < 0.03D) {
                this.motionX *= 0.0D;
                this.motionY *= 0.0D;
                this.motionZ *= 0.0D;
            } else {
                this.motionX *= 0.5D;
                this.motionY *= 0.0D;
                this.motionZ *= 0.5D;
            }
        }

        double progress;
        // The end points lie half a block from the block centre in the direction of each offset,
        // which puts them on the block's edges. With x = 10, an offset of -1 gives 10.0 and +1
        // gives 11.0.
        double startX = (double)pos.getX() + 0.5D + (double)offsets[0][0] * 0.5D;
        double startZ = (double)pos.getZ() + 0.5D + (double)offsets[0][2] * 0.5D;
        double endX = (double)pos.getX() + 0.5D + (double)offsets[1][0] * 0.5D;
        double endZ = (double)pos.getZ() + 0.5D + (double)offsets[1][2] * 0.5D;
        dirX = endX - startX;
        dirZ = endZ - startZ;

        // On straight track, the cross axis snaps to the centre and progress is the fraction
        // through the block. On curves, progress is the projection onto the chord times 2, which
        // makes up for the chord's squared length of 0.5. Example: for {{0,0,1},{1,0,0}}, a cart
        // at the block centre gives 0.5 and lands at x+0.75, z+0.75.
        if(dirX == 0.0D) {
            this.posX = (double)pos.getX() + 0.5D;
            progress = this.posZ - (double)pos.getZ();
        } else if(dirZ == 0.0D) {
            this.posZ = (double)pos.getZ() + 0.5D;
            progress = this.posX - (double)pos.getX();
        } else {
            double offsetX = this.posX - startX;
            double offsetZ = this.posZ - startZ;
            progress = (offsetX * dirX + offsetZ * dirZ) * 2.0D;
        }

        this.posX = startX + dirX * progress;
        this.posZ = startZ + dirZ * progress;
        this.setPosition(this.posX, this.posY, this.posZ);
        // Only this step's displacement is scaled by 0.75 when ridden and clamped to getMaxSpeed
        // on each axis; the stored motion stays as it is. Vertical displacement is 0 because the
        // rail sets Y.
        double moveX = this.motionX;
        double moveZ = this.motionZ;

        if(this.isBeingRidden()) {
            moveX *= 0.75D;
            moveZ *= 0.75D;
        }

        double maxSpeed = this.getMaxSpeed();
        moveX = MathHelper.clamp(moveX, -maxSpeed, maxSpeed);
        moveZ = MathHelper.clamp(moveZ, -maxSpeed, maxSpeed);
        this.moveEntity(TargetKind.SELF, moveX, 0.0D, moveZ);

        // If the move ended in the block of an end whose offset has a Y component, Y shifts by
        // that amount to follow the slope to the next level.
        if(offsets[0][1] != 0 && MathHelper.floor(this.posX) - pos.getX() == offsets[0][0] && MathHelper.floor(this.posZ) - pos.getZ() == offsets[0][2]) {
            this.setPosition(this.posX, this.posY + (double)offsets[0][1], this.posZ);
        } else if(offsets[1][1] != 0 && MathHelper.floor(this.posX) - pos.getX() == offsets[1][0] && MathHelper.floor(this.posZ) - pos.getZ() == offsets[1][2]) {
            this.setPosition(this.posX, this.posY + (double)offsets[1][1], this.posZ);
        }

        this.applyNaturalSlowdown();
        Vec3 newRailPos = this.getRailPosition(this.posX, this.posY, this.posZ);

        if(newRailPos != null && oldRailPos != null) {
            // Speed changes by 0.05 times the drop in rail height, and direction is kept. Example:
            // a drop from 64.6 to 64.5 adds 0.005, so 0.2 becomes 0.205. Y is then placed on the
            // rail surface.
            double slopeAdjust = (oldRailPos.yCoord - newRailPos.yCoord) * 0.05D;
            speed = Math.sqrt(this.motionX * this.motionX + this.motionZ * this.motionZ);

            if(speed > 0.0D) {
                this.motionX = this.motionX / speed * (speed + slopeAdjust);
                this.motionZ = this.motionZ / speed * (speed + slopeAdjust);
            }

            this.setPosition(this.posX, newRailPos.yCoord, this.posZ);
        }

        int newBlockX = MathHelper.floor(this.posX);
        int newBlockZ = MathHelper.floor(this.posZ);

        // On entering a new block, motion is rebuilt as speed times the integer block step on each
        // axis. A step east gives (speed, 0).
        if(newBlockX != pos.getX() || newBlockZ != pos.getZ()) {
            speed = Math.sqrt(this.motionX * this.motionX + this.motionZ * this.motionZ);
            this.motionX = speed * (double)(newBlockX - pos.getX());
            this.motionZ = speed * (double)(newBlockZ - pos.getZ());
        }

        // A powered rail adds 0.06 per tick along the motion. At rest on a straight rail it starts
        // the cart at 0.02, going east when the west neighbour is a normal cube, else west when the
        // east is. The same rule applies along Z.
        if(powered) {
            double poweredSpeed = Math.sqrt(this.motionX * this.motionX + this.motionZ * this.motionZ);

            // Above 0.01, the boost adds 0.06 along the current direction, so a speed of 0.1
            // becomes 0.16. Below that, only straight flat rails can start the cart.
            if(poweredSpeed > 0.01D) {
                double boost = 0.06D;
                this.motionX += this.motionX / poweredSpeed * 0.06D;
                this.motionZ += this.motionZ / poweredSpeed * 0.06D;
            } else if(shape == RailShape.EAST_WEST) {
                // The check is isAir() on each neighbour. Air to the west sets +0.02 on X.
                // Otherwise, air to the east sets -0.02. If neither is air, motion is left
                // unchanged. The Z case uses north and south in the same way.
                if(this.world.getBlockState(pos.west()).isAir()) {
                    this.motionX = 0.02D;
                } else if(this.world.getBlockState(pos.east()).isAir()) {
                    this.motionX = -0.02D;
                }
            } else if(shape == RailShape.NORTH_SOUTH) {
                if(this.world.getBlockState(pos.north()).isAir()) {
                    this.motionZ = 0.02D;
                } else if(this.world.getBlockState(pos.south()).isAir()) {
                    this.motionZ = -0.02D;
                }
            }
        }
    }

    protected void applyNaturalSlowdown() {
        // Ridden carts keep 99.7% of their horizontal motion per tick and empty ones keep 96%.
        // Vertical motion is always zeroed. Example: an empty cart at 0.4 moves at 0.384 on the
        // next tick.
        if(this.isBeingRidden()) {
            this.motionX *= 0.996999979019165D;
            this.motionY *= 0.0D;
            this.motionZ *= 0.996999979019165D;
        } else {
            this.motionX *= 0.9599999785423279D;
            this.motionY *= 0.0D;
            this.motionZ *= 0.9599999785423279D;
        }
    }

    @Override
    public void setPosition(double x, double y, double z) {
        this.posX = x;
        this.posY = y;
        this.posZ = z;
        float halfWidth = this.width / 2.0F;
        float boxHeight = this.height;
        this.setEntityBoundingBox(new AxisAlignedBox(x - halfWidth, y, z - halfWidth, x + halfWidth, y + boxHeight, z + halfWidth));
    }

    @Nullable
    public Vec3 getNextRailPosition(double x, double y, double z, double speedMultiplier) {
        int blockX = MathHelper.floor(x);
        int blockY = MathHelper.floor(y);
        int blockZ = MathHelper.floor(z);

        if(RailBase.isRailAt(this.world, new BlockPos(blockX, blockY - 1, blockZ))) {
            --blockY;
        }

        BlockState state = this.world.getBlockState(new BlockPos(blockX, blockY, blockZ));

        if(RailBase.isRail(state)) {
            RailShape shape = (RailShape)state.getValue(((RailBase)state.getBlock()).getShapeProperty());
            y = (double)blockY;

            if(shape.isAscending()) {
                y = (double)(blockY + 1);
            }

            int[][] offsets = railOffsets[shape.getIndex()];
            double dirX = (double)(offsets[1][0] - offsets[0][0]);
            double dirZ = (double)(offsets[1][2] - offsets[0][2]);
            double dirLength = Math.sqrt(dirX * dirX + dirZ * dirZ);
            dirX = dirX / dirLength;
            dirZ = dirZ / dirLength;
            x = x + dirX * speedMultiplier;
            z = z + dirZ * speedMultiplier;

            if(offsets[0][1] != 0 && MathHelper.floor(x) - blockX == offsets[0][0] && MathHelper.floor(z) - blockZ == offsets[0][2]) {
                y += (double)offsets[0][1];
            } else if(offsets[1][1] != 0 && MathHelper.floor(x) - blockX == offsets[1][0] && MathHelper.floor(z) - blockZ == offsets[1][2]) {
                y += (double)offsets[1][1];
            }

            return this.getRailPosition(x, y, z);
        } else {
            return null;
        }
    }

    @Nullable
    public Vec3 getRailPosition(double x, double y, double z) {
        int blockX = MathHelper.floor(x);
        int blockY = MathHelper.floor(y);
        int blockZ = MathHelper.floor(z);

        if(RailBase.isRailAt(this.world, new BlockPos(blockX, blockY - 1, blockZ))) {
            --blockY;
        }

        BlockState state = this.world.getBlockState(new BlockPos(blockX, blockY, blockZ));

        if(RailBase.isRail(state)) {
            RailShape shape = (RailShape)state.getValue(((RailBase)state.getBlock()).getShapeProperty());
            int[][] offsets = railOffsets[shape.getIndex()];
            double startX = (double)blockX + 0.5D + (double)offsets[0][0] * 0.5D;
            double startY = (double)blockY + 0.0625D + (double)offsets[0][1] * 0.5D;
            double startZ = (double)blockZ + 0.5D + (double)offsets[0][2] * 0.5D;
            double endX = (double)blockX + 0.5D + (double)offsets[1][0] * 0.5D;
            double endY = (double)blockY + 0.0625D + (double)offsets[1][1] * 0.5D;
            double endZ = (double)blockZ + 0.5D + (double)offsets[1][2] * 0.5D;
            double dirX = endX - startX;
            double dirY = (endY - startY) * 2.0D;
            double dirZ = endZ - startZ;
            double progress;

            if(dirX == 0.0D) {
                progress = z - (double)blockZ;
            } else if(dirZ == 0.0D) {
                progress = x - (double)blockX;
            } else {
                double offsetX = x - startX;
                double offsetZ = z - startZ;
                progress = (offsetX * dirX + offsetZ * dirZ) * 2.0D;
            }

            x = startX + dirX * progress;
            y = startY + dirY * progress;
            z = startZ + dirZ * progress;

            if(dirY < 0.0D) {
                ++y;
            }

            if(dirY > 0.0D) {
                y += 0.5D;
            }

            return new Vec3(x, y, z);
        } else {
            return null;
        }
    }

    @Override
    public AxisAlignedBox getRenderBoundingBox() {
        AxisAlignedBox box = this.getEntityBoundingBox();
        // With a custom tile, the render box grows by the absolute display offset divided by 16 so
        // the shown block is not clipped.
        return this.hasCustomDisplayTile() ? box.inflate((double)Math.abs(this.getDisplayOffset()) / 16.0D) : box;
    }

    public static void registerFixes(DataFixerChain fixer, Class<?> clazz) {
    }

    @Override
    protected void readEntityFromNBT(CompoundTag compound) {
        // Reads only when CustomDisplayTile is true. Tag type 8 is an NBT string, so DisplayTile
        // is resolved by name; otherwise it is read as a numeric id. An unknown block becomes
        // air's default state, and both setters turn the custom flag on.
        if(compound.getBoolean("CustomDisplayTile")) {
            Block block;

            if(compound.hasTagOfType("DisplayTile", 8)) {
                block = Block.getBlockFromName(compound.getString("DisplayTile"));
            } else {
                block = Block.getBlockById(compound.getInt("DisplayTile"));
            }

            int meta = compound.getInt("DisplayData");
            this.setDisplayTile(block == null ? Blocks.AIR.getDefaultState() : block.getStateFromMeta(meta));
            this.setDisplayOffset(compound.getInt("DisplayOffset"));
        }
    }

    @Override
    protected void writeEntityToNBT(CompoundTag compound) {
        // Writes only when a custom tile is shown. A block with no registry name is stored as an
        // empty string, with its meta and offset beside it.
        if(this.hasCustomDisplayTile()) {
            compound.putBoolean("CustomDisplayTile", true);
            BlockState state = this.getDisplayTile();
            ResourceLocation name = Block.REGISTRY.getNameForObject(state.getBlock());
            compound.putString("DisplayTile", name == null ? "" : name.toString());
            compound.putInt("DisplayData", state.getBlock().getMetaFromState(state));
            compound.putInt("DisplayOffset", this.getDisplayOffset());
        }
    }

    @Override
    public void applyEntityCollision(Entity entityIn) {
        // Runs only on the server. It skips no-clip entities on either side and entities that
        // share a vehicle with this cart.
        if(!this.world.isRemote && !entityIn.noClip && !this.noClip && !this.isRidingSameEntity(entityIn)) {
            double pushX = entityIn.posX - this.posX;
            double pushZ = entityIn.posZ - this.posZ;
            double distance = pushX * pushX + pushZ * pushZ;

            // Pairs closer than 0.01 blocks apart (squared distance under 1e-4) are left alone.
            // The push is the unit direction times min(1, 1/distance) times 0.1 times (1 -
            // collisionReduction) times 0.5. At distance 0.5 the scale caps at 1, giving 0.05
            // before reduction.
            if(distance >= 9.999999747378752E-5D) {
                distance = MathHelper.sqrt(distance);
                pushX = pushX / distance;
                pushZ = pushZ / distance;
                double scale = 1.0D / distance;

                if(scale > 1.0D) {
                    scale = 1.0D;
                }

                pushX = pushX * scale;
                pushZ = pushZ * scale;
                pushX = pushX * 0.10000000149011612D;
                pushZ = pushZ * 0.10000000149011612D;
                pushX = pushX * (double)(1.0F - this.collisionReduction);
                pushZ = pushZ * (double)(1.0F - this.collisionReduction);
                pushX = pushX * 0.5D;
                pushZ = pushZ * 0.5D;

                // For cart pairs, the code only acts when the other cart lies along this cart's
                // yaw axis, in front or behind. The absolute cosine must be at least 0.8, which is
                // within about 37 degrees.
                if(entityIn instanceof Input) {
                    double offsetX = entityIn.posX - this.posX;
                    double offsetZ = entityIn.posZ - this.posZ;
                    Vec3 toOther = (new Vec3(offsetX, 0.0D, offsetZ)).normalize();
                    Vec3 facing = (new Vec3((double)MathHelper.cos(this.rotationYaw * 0.017453292F), 0.0D, (double)MathHelper.sin(this.rotationYaw * 0.017453292F))).normalize();
                    double alignment = Math.abs(toOther.dotProduct(facing));

                    if(alignment < 0.800000011920929D) {
                        return;
                    }

                    double sumX = entityIn.motionX + this.motionX;
                    double sumZ = entityIn.motionZ + this.motionZ;

                    // A furnace cart meeting a cart of another type drives it. The other cart
                    // keeps 20% of its motion and gains the furnace's motion adjusted by the push,
                    // while the furnace keeps 95%. The second branch is the mirror case.
                    if(((Input)entityIn).getMinecartType() == MinecartType.FURNACE && this.getMinecartType() != MinecartType.FURNACE) {
                        this.motionX *= 0.20000000298023224D;
                        this.motionZ *= 0.20000000298023224D;
                        this.addVelocity(entityIn.motionX - pushX, 0.0D, entityIn.motionZ - pushZ);
                        entityIn.motionX *= 0.949999988079071D;
                        entityIn.motionZ *= 0.949999988079071D;
                    } else if(((Input)entityIn).getMinecartType() != MinecartType.FURNACE && this.getMinecartType() == MinecartType.FURNACE) {
                        entityIn.motionX *= 0.20000000298023224D;
                        entityIn.motionZ *= 0.20000000298023224D;
                        entityIn.addVelocity(this.motionX + pushX, 0.0D, this.motionZ + pushZ);
                        this.motionX *= 0.949999988079071D;
                        this.motionZ *= 0.949999988079071D;
                    } else {
                        // Two non-furnace carts, or two furnace carts, each keep 20% of their own
                        // motion and gain the average of both motions, pushed apart by the push
                        // vector.
                        sumX = sumX / 2.0D;
                        sumZ = sumZ / 2.0D;
                        this.motionX *= 0.20000000298023224D;
                        this.motionZ *= 0.20000000298023224D;
                        this.addVelocity(sumX - pushX, 0.0D, sumZ - pushZ);
                        entityIn.motionX *= 0.20000000298023224D;
                        entityIn.motionZ *= 0.20000000298023224D;
                        entityIn.addVelocity(sumX + pushX, 0.0D, sumZ + pushZ);
                    }
                } else {
                    // Entities that are not carts push this cart away with the full push and
                    // receive a quarter of it in the opposite direction.
                    this.addVelocity(-pushX, 0.0D, -pushZ);
                    entityIn.addVelocity(pushX / 4.0D, 0.0D, pushZ / 4.0D);
                }
            }
        }
    }

    @Override
    public void setPositionAndRotationDirect(double x, double y, double z, float yaw, float pitch, int posRotationIncrements, boolean teleport) {
        this.lerpX = x;
        this.lerpY = y;
        this.lerpZ = z;
        this.lerpYaw = (double)yaw;
        this.lerpPitch = (double)pitch;
        // Two extra steps are added to the requested increments. The stored motion is restored so
        // the new target does not change the motion the client last set through setVelocity.
        this.lerpSteps = posRotationIncrements + 2;
        this.motionX = this.savedMotionX;
        this.motionY = this.savedMotionY;
        this.motionZ = this.savedMotionZ;
    }

    @Override
    public void setVelocity(double x, double y, double z) {
        this.motionX = x;
        this.motionY = y;
        this.motionZ = z;
        this.savedMotionX = this.motionX;
        this.savedMotionY = this.motionY;
        this.savedMotionZ = this.motionZ;
    }

    /**
     * Sets the current amount of damage the minecart has taken. Decreases over time. The cart breaks when this is over
     * 40.
     */
    public void setDamage(float damageTaken) {
        this.dataWatcher.set(Input.damageTaken, damageTaken);
    }

    /**
     * Gets the current amount of damage the minecart has taken. Decreases over time. The cart breaks when this is over
     * 40.
     */
    public float getDamage() {
        return (Float)this.dataWatcher.get(damageTaken);
    }

    /**
     * Sets the rolling amplitude the cart rolls while being attacked.
     */
    public void setRollingAmplitude(int rollingAmplitude) {
        this.dataWatcher.set(this.rollingAmplitude, rollingAmplitude);
    }

    /**
     * Gets the rolling amplitude the cart rolls while being attacked.
     */
    public int getRollingAmplitude() {
        return (Integer)this.dataWatcher.get(this.rollingAmplitude);
    }

    /**
     * Sets the rolling direction the cart rolls while being attacked. Can be 1 or -1.
     */
    public void setRollingDirection(int rollingDirection) {
        this.dataWatcher.set(this.rollingDirection, rollingDirection);
    }

    /**
     * Gets the rolling direction the cart rolls while being attacked. Can be 1 or -1.
     */
    public int getRollingDirection() {
        return (Integer)this.dataWatcher.get(this.rollingDirection);
    }

    public abstract MinecartType getMinecartType();

    public BlockState getDisplayTile() {
        // Without the custom flag, the default tile (air here) is returned and any stored id is
        // ignored.
        return !this.hasCustomDisplayTile() ? this.getDefaultDisplayTile() : Block.getStateById(this.getDataWatcher().get(displayTileId).intValue());
    }

    public BlockState getDefaultDisplayTile() {
        return Blocks.AIR.getDefaultState();
    }

    public int getDisplayOffset() {
        return !this.hasCustomDisplayTile() ? this.getDefaultDisplayOffset() : ((Integer)this.getDataWatcher().get(this.displayOffset)).intValue();
    }

    public int getDefaultDisplayOffset() {
        return 6;
    }

    /**
     * Both setters turn the custom flag on. Setting only the offset therefore shows whatever tile
     * id is currently stored.
     */
    public void setDisplayTile(BlockState displayTile) {
        this.getDataWatcher().set(displayTileId, Block.getStateId(displayTile));
        this.setCustomDisplayTile(true);
    }

    public void setDisplayOffset(int displayOffset) {
        this.getDataWatcher().set(this.displayOffset, Integer.valueOf(displayOffset));
        this.setCustomDisplayTile(true);
    }

    public boolean hasCustomDisplayTile() {
        return ((Boolean)this.getDataWatcher().get(customDisplayTile)).booleanValue();
    }

    public void setCustomDisplayTile(boolean showBlock) {
        // Clearing the flag makes the getters return the defaults but keeps the stored tile id and
        // offset.
        this.getDataWatcher().set(customDisplayTile, showBlock);
    }
}
