/*
 * Keeps an entity fixed to the face of a block: its position and collision box are worked out from
 * hangingPos and facing, not from free movement. setFacing must run after hangingPos is set and
 * before the box, the placement check or NBT writing is used, because facing starts out null. On
 * the server, onUpdate re-checks support every 100 ticks. Damage, any non-zero move or any
 * non-zero added velocity kills the entity and hands it to the subclass's onBroken. Subclasses
 * supply the size in pixels, the break behaviour and the place sound.
 */
package app.core;

import com.google.common.base.Predicate;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

import org.apache.commons.lang3.Validate;

public abstract class AbstractHangingEntity extends Entity {
    /**
     * Filter that canPlace applies to the entities overlapping the box; a match makes the spot
     * unusable.
     */
    private static final Predicate<Entity> entitySelector = new PlayerEntityPredicate();
    /**
     * Counts ticks between support checks in onUpdate and is reset to 0 after each check.
     */
    private int tickCounter;
    protected BlockPos hangingPos;
    /**
     * Null until setFacing runs; updateBoundingBox skips work while it is null, but canPlace,
     * writeEntityToNBT and entityDropItem read it directly.
     */
    @Nullable
    public Direction facing;

    public AbstractHangingEntity(World worldIn) {
        super(worldIn);
        // Temporary size; updateBoundingBox replaces the box once a facing is set.
        this.setSize(0.5F, 0.5F);
    }

    public AbstractHangingEntity(World worldIn, BlockPos pos) {
        this(worldIn);
        this.hangingPos = pos;
    }

    @Override
    protected void entityInit() {
    }

    /**
     * Rejects null and vertical directions. Yaw is the horizontal index times 90, and
     * prevRotationYaw is set to match so no turn is interpolated. The box is rebuilt from
     * hangingPos, so that must already be set.
     */
    protected void setFacing(Direction newFacing) {
        Validate.notNull(newFacing);
        Validate.isTrue(newFacing.getAxis().isHorizontal());
        this.facing = newFacing;
        this.rotationYaw = (float)(this.facing.getHorizontalIndex() * 90);
        this.prevRotationYaw = this.rotationYaw;
        this.updateBoundingBox();
    }

    /**
     * Example: a 32x16 piece facing along Z gets half-extents 1.0 wide, 0.5 high and 1/32 deep,
     * and its centre is shifted 0.5 sideways because 32 is a multiple of 32.
     */
    protected void updateBoundingBox() {
        if (this.facing != null) {
            double x = (double)this.hangingPos.getX() + 0.5D;
            double y = (double)this.hangingPos.getY() + 0.5D;
            double z = (double)this.hangingPos.getZ() + 0.5D;
            // Moves the centre 15/32 from the block centre toward the wall; with a half-thickness
            // of 1/32, the back face lands exactly on the block boundary (0.5 - 0.46875 - 0.03125
            // = 0).
            double wallOffset = 0.46875D;
            double widthOffset = this.pixelOffset(this.getWidthPixels());
            double heightOffset = this.pixelOffset(this.getHeightPixels());
            x -= (double)this.facing.getXOffset() * wallOffset;
            z -= (double)this.facing.getZOffset() * wallOffset;
            y += heightOffset;
            Direction side = this.facing.rotateCounterClockwise();
            x += widthOffset * (double)side.getXOffset();
            z += widthOffset * (double)side.getZOffset();
            this.posX = x;
            this.posY = y;
            this.posZ = z;
            double halfX = (double)this.getWidthPixels();
            double halfY = (double)this.getHeightPixels();
            double halfZ = (double)this.getWidthPixels();
            // The box is thin, 2/32 in total, along the axis the piece faces and spans its pixel
            // width along the other horizontal axis.
            if (this.facing.getAxis() == Axis.Z) {
                halfZ = 1.0D;
            } else {
                halfX = 1.0D;
            }

            halfX /= 32.0D;
            halfY /= 32.0D;
            halfZ /= 32.0D;
            this.setEntityBoundingBox(new AxisAlignedBox(x - halfX, y - halfY, z - halfZ, x + halfX, y + halfY, z + halfZ));
        }
    }

    // An even number of blocks needs a half-block shift to stay centred
    private double pixelOffset(int pixels) {
        // 16 px gives 0.0, 32 gives 0.5, 48 gives 0.0 and 64 gives 0.5.
        return pixels % 32 == 0 ? 0.5D : 0.0D;
    }

    @Override
    public void onUpdate() {
        this.prevPosX = this.posX;
        this.prevPosY = this.posY;
        this.prevPosZ = this.posZ;
        // The post-increment compares first, so the check runs when the counter reads 100 and then
        // restarts from 0. It runs on the server only, and the break has no breaking entity.
        if (this.tickCounter++ == 100 && !this.world.isRemote) {
            this.tickCounter = 0;
            if (!this.isDead && !this.canPlace()) {
                this.setDead();
                this.onBroken((Entity)null);
            }
        }

    }

    /**
     * Passes only if the box hits no collision boxes, every block behind the grid the piece covers
     * is solid or a diode, and no entity matching entitySelector overlaps the box.
     */
    public boolean canPlace() {
        if (!this.world.getCollisionBoxes(this, this.getEntityBoundingBox()).isEmpty()) {
            return false;
        } else {
            // Pieces smaller than 16 px still need one supporting block each way.
            int blocksWide = Math.max(1, this.getWidthPixels() / 16);
            int blocksHigh = Math.max(1, this.getHeightPixels() / 16);
            BlockPos behind = this.hangingPos.offset(this.facing.getOpposite());
            Direction side = this.facing.rotateCounterClockwise();
            MutableBlockPos checkPos = new MutableBlockPos();

            for(int column = 0; column < blocksWide; ++column) {
                for(int row = 0; row < blocksHigh; ++row) {
                    // Integer division truncates toward zero, so the grid is centred: width 1 or 2
                    // starts at 0, and widths 3 and 4 start at -1 (columns -1..1 and -1..2).
                    int columnStart = (blocksWide - 1) / -2;
                    int rowStart = (blocksHigh - 1) / -2;
                    checkPos.setPos(behind).move(side, column + columnStart).move(Direction.UP, row + rowStart);
                    BlockState state = this.world.getBlockState(checkPos);
                    if (!state.getMaterialInfo().isSolid() && !BlockRedstoneDiode.isDiode(state)) {
                        return false;
                    }
                }
            }

            return this.world.getEntitiesInAABBexcluding(this, this.getEntityBoundingBox(), entitySelector).isEmpty();
        }
    }

    @Override
    public boolean canBeCollidedWith() {
        return true;
    }

    @Override
    public boolean hitByEntity(Entity entity) {
        // Players turn a hit into a zero-damage attack, which still breaks the entity; any other
        // entity gets false.
        return entity instanceof AbstractPlayer ? this.attackEntityFrom(DamageSource.causePlayerDamage((AbstractPlayer)entity), 0.0F) : false;
    }

    @Override
    public Direction getHorizontalFacing() {
        return this.facing;
    }

    @Override
    public boolean attackEntityFrom(DamageSource source, float amount) {
        // Returns true for any source that is not invulnerable, even on the client or when already
        // dead, but the break runs only once and only on the server.
        if (this.isEntityInvulnerable(source)) {
            return false;
        } else {
            if (!this.isDead && !this.world.isRemote) {
                this.setDead();
                this.markVelocityChanged();
                this.onBroken(source.getTrueSource());
            }

            return true;
        }
    }

    @Override
    public void move(TargetKind type, double x, double y, double z) {
        if (!this.world.isRemote && !this.isDead && x * x + y * y + z * z > 0.0D) {
            this.setDead();
            this.onBroken((Entity)null);
        }

    }

    /**
     * Follows the same rule as move: on the server, any non-zero push breaks the entity instead of
     * giving it speed.
     */
    @Override
    public void addVelocity(double x, double y, double z) {
        if (!this.world.isRemote && !this.isDead && x * x + y * y + z * z > 0.0D) {
            this.setDead();
            this.onBroken((Entity)null);
        }

    }

    @Override
    public void writeEntityToNBT(CompoundTag compound) {
        // Facing is stored as its horizontal index, so it must be non-null when saving.
        compound.putByte("Facing", (byte)this.facing.getHorizontalIndex());
        BlockPos pos = this.getHangingPosition();
        compound.putInt("TileX", pos.getX());
        compound.putInt("TileY", pos.getY());
        compound.putInt("TileZ", pos.getZ());
    }

    @Override
    public void readEntityFromNBT(CompoundTag compound) {
        this.hangingPos = new BlockPos(compound.getInt("TileX"), compound.getInt("TileY"), compound.getInt("TileZ"));
        // hangingPos is restored first because setFacing rebuilds the box from it.
        this.setFacing(Direction.getHorizontal(compound.getByte("Facing")));
    }

    public abstract int getWidthPixels();

    public abstract int getHeightPixels();

    public abstract void onBroken(Entity brokenBy);

    public abstract void playPlaceSound();

    @Override
    public ItemEntity entityDropItem(ItemStack stack, float offsetY) {
        // Spawns the drop 0.15 block out from the wall along facing, at the requested height
        // offset.
        ItemEntity itemEntity = new ItemEntity(this.world, this.posX + (double)((float)this.facing.getXOffset() * 0.15F), this.posY + (double)offsetY, this.posZ + (double)((float)this.facing.getZOffset() * 0.15F), stack);
        itemEntity.setDefaultPickupDelay();
        this.world.spawnEntity(itemEntity);
        return itemEntity;
    }

    @Override
    protected boolean shouldSetPosAfterLoading() {
        return false;
    }

    @Override
    public void setPosition(double x, double y, double z) {
        this.hangingPos = new BlockPos(x, y, z);
        this.updateBoundingBox();
        this.isAirBorne = true;
    }

    public BlockPos getHangingPosition() {
        return this.hangingPos;
    }

    @Override
    public float getRotatedYaw(Rotation rotation) {
        if (this.facing != null && this.facing.getAxis() != Axis.Y) {
            switch(rotation) {
            case CLOCKWISE_180:
                this.facing = this.facing.getOpposite();
                break;
            case COUNTERCLOCKWISE_90:
                this.facing = this.facing.rotateCounterClockwise();
                break;
            case CLOCKWISE_90:
                this.facing = this.facing.rotateY();
            }
        }

        // Example: a yaw of 190 wraps to -170, and CLOCKWISE_90 then returns 100.
        float yaw = MathHelper.wrapDegrees(this.rotationYaw);
        switch(rotation) {
        case CLOCKWISE_180:
            return yaw + 180.0F;
        case COUNTERCLOCKWISE_90:
            return yaw + 90.0F;
        case CLOCKWISE_90:
            return yaw + 270.0F;
        default:
            return yaw;
        }
    }

    @Override
    public float getMirroredYaw(Mirror mirror) {
        // The mirror is turned into a rotation relative to the current facing, so mirroring also
        // changes facing through getRotatedYaw.
        return this.getRotatedYaw(mirror.toRotation(this.facing));
    }

    /**
     * Lightning has no effect on the entity.
     */
    @Override
    public void onStruckByLightning(LightningBolt lightningBolt) {
    }
}
