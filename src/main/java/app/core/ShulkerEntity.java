/*
 * Implements a mob that stays fixed to one block and opens and closes a shell. The attached face,
 * attached block, peek level and color sit in the synced data watcher. The server writes them, and
 * clients react in notifyDataManagerChange. Each tick, onLivingUpdate checks the attachment on the
 * server, eases peekAmount toward the peek target, snaps the position to the block, and resizes
 * the bounding box, pushing other entities while it grows. teleportSomewhere is the shared
 * fallback when the attachment fails, when a shulker box pushes the mob, or at times when it is
 * hurt.
 */
package app.core;

import com.google.common.base.Optional;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class ShulkerEntity extends AbstractMobEntity implements EntitySelectors
{
    private static final UUID COVERED_ARMOR_BONUS_ID = UUID.fromString("");
    /**
     * This armor modifier adds 20 and is marked not to be serialized. setPeek applies it only
     * while the shell is closed.
     */
    private static final AttributeModifier COVERED_ARMOR_BONUS_MODIFIER = new AttributeModifier(COVERED_ARMOR_BONUS_ID, "Covered armor bonus", 20.0, 0).setSerialize(false);
    protected static final TypeHolder<Direction> ATTACHED_FACE = EntityDataStore.<Direction>defineId(ShulkerEntity.class, DataSerializers.vec3Serializer);
    protected static final TypeHolder<Optional<BlockPos>> ATTACHED_BLOCK_POS = EntityDataStore.<Optional<BlockPos>>defineId(ShulkerEntity.class, DataSerializers.optionalBlockSerializer);
    /**
     * The peek level is stored as a byte. onLivingUpdate scales it by 0.01, so a value of 100
     * gives an open target of 1.0, and 0 means closed.
     */
    protected static final TypeHolder<Byte> PEEK_TICK = EntityDataStore.<Byte>defineId(ShulkerEntity.class, DataSerializers.byteSerializer);
    protected static final TypeHolder<Byte> COLOR = EntityDataStore.<Byte>defineId(ShulkerEntity.class, DataSerializers.byteSerializer);
    public static final DyeColor defaultColor = DyeColor.PURPLE;
    /**
     * These are the open fractions from the previous and current tick. getInterpolatedPeek blends
     * them for smooth rendering.
     */
    private float prevPeekAmount;

    private float peekAmount;

    /** Last attached position seen on the client */
    private BlockPos lastAttachedBlock;

    /** Delay to ignore 'lastAttachedBlock' for syncing */
    private int teleportDelay;

    /**
     * noClip is set because the position is pinned to the attached block rather than found by
     * moving. Every yaw field starts at 180.
     */
    public ShulkerEntity(World worldIn)
    {
        super(worldIn);
        this.setSize(1.0F, 1.0F);
        this.prevRenderYawOffset = 180.0F;
        this.renderYawOffset = 180.0F;
        this.noClip = true;
        this.lastAttachedBlock = null;
        this.experienceValue = 5;
    }

    @Override
    @Nullable
    public Marker7 onInitialSpawn(RegionalDifficulty difficulty, @Nullable Marker7 livingdata)
    {
        this.renderYawOffset = 180.0F;
        this.prevRenderYawOffset = 180.0F;
        this.rotationYaw = 180.0F;
        this.prevRotationYaw = 180.0F;
        this.rotationYawHead = 180.0F;
        this.prevRotationYawHead = 180.0F;
        return super.onInitialSpawn(difficulty, livingdata);
    }

    @Override
    protected void registerGoals()
    {
        this.goalSelector.addGoal(1, new EntityAIBase(this, AbstractPlayer.class, 8.0F));
        this.goalSelector.addGoal(4, new RangedAttackTask(this));
        this.goalSelector.addGoal(7, new EatGrassTask(this));
        this.goalSelector.addGoal(8, new OrbitParticleGoal(this));
        this.targetSelector.addGoal(1, new AbstractPacketHandler(this, true));
        this.targetSelector.addGoal(2, new NonPeacefulTargetGoal(this, this));
        this.targetSelector.addGoal(3, new NearestAttackableTargetAi(this));
    }

    @Override
    protected boolean canBeLeashed()
    {
        return false;
    }

    @Override
    public SoundCategory getSoundCategory()
    {
        return SoundCategory.HOSTILE;
    }

    @Override
    protected SoundEvent getLootTable()
    {
        return SoundEvents.SHULKER_AMBIENT;
    }

    @Override
    public void tryUseItem()
    {
        // The parent behaviour only runs while the shell is open.
        if (!this.isClosed())
        {
            super.tryUseItem();
        }
    }

    @Override
    protected SoundEvent getDeathSound()
    {
        return SoundEvents.SHULKER_DEATH;
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource damageSourceIn)
    {
        // A closed shell plays its own hurt sound.
        return this.isClosed() ? SoundEvents.SHULKER_HURT_CLOSED : SoundEvents.SHULKER_HURT;
    }

    @Override
    protected void entityInit()
    {
        super.entityInit();
        // The defaults are attached face DOWN, no attached block, peek 0 (closed), and the id of
        // the default color.
        this.dataWatcher.register(ATTACHED_FACE, Direction.DOWN);
        this.dataWatcher.register(ATTACHED_BLOCK_POS, Optional.<BlockPos>absent());
        this.dataWatcher.register(PEEK_TICK, Byte.valueOf((byte)0));
        this.dataWatcher.register(COLOR, Byte.valueOf((byte)defaultColor.getId()));
    }

    @Override
    protected void registerAttributes()
    {
        super.registerAttributes();
        this.getEntityAttribute(AttributeSerializer.maxHealth).setBaseValue(30.0D);
    }

    @Override
    protected SmoothRotationController createCombatTracker()
    {
        return new BaseActionWrapper(this, this);
    }

    public static void registerFixesShulker(DataFixerChain fixer)
    {
        MobEntity.registerFixesMob(fixer, ShulkerEntity.class);
    }

    @Override
    public void readEntityFromNBT(CompoundTag compound)
    {
        super.readEntityFromNBT(compound);
        this.dataWatcher.set(ATTACHED_FACE, Direction.byId((int)compound.getByte("AttachFace")));
        this.dataWatcher.set(PEEK_TICK, Byte.valueOf(compound.getByte("Peek")));
        this.dataWatcher.set(COLOR, compound.getByte("Color"));

        // The block position is read only when its key is present. Otherwise it is cleared, and on
        // the server onLivingUpdate then anchors the mob to its current block.
        if (compound.contains(""))
        {
            BlockPos blockpos = new BlockPos(compound.getInt(""), compound.getInt(""), compound.getInt(""));
            this.dataWatcher.set(ATTACHED_BLOCK_POS, Optional.of(blockpos));
        }
        else
        {
            this.dataWatcher.set(ATTACHED_BLOCK_POS, Optional.<BlockPos>absent());
        }
    }

    @Override
    public void writeEntityToNBT(CompoundTag compound)
    {
        super.writeEntityToNBT(compound);
        compound.putByte("AttachFace", (byte)this.dataWatcher.get(ATTACHED_FACE).getId());
        compound.putByte("Peek", this.dataWatcher.<Byte>get(PEEK_TICK).byteValue());
        compound.putByte("Color", this.dataWatcher.<Byte>get(COLOR).byteValue());
        BlockPos blockpos = this.getAttachedBlock();

        // Nothing is written for the position when there is no attachment, which matches the
        // absent branch in readEntityFromNBT.
        if (blockpos != null)
        {
            compound.putInt("", blockpos.getX());
            compound.putInt("", blockpos.getY());
            compound.putInt("", blockpos.getZ());
        }
    }

    @Override
    public void onLivingUpdate()
    {
        super.onLivingUpdate();
        BlockPos blockpos = this.dataWatcher.<Optional<BlockPos>>get(ATTACHED_BLOCK_POS).orNull();

        // On the server, a missing attachment is filled in with the block at the current position.
        if (blockpos == null && !this.worldObj.isRemote)
        {
            blockpos = new BlockPos(this);
            this.dataWatcher.set(ATTACHED_BLOCK_POS, Optional.of(blockpos));
        }

        // While riding, blockpos becomes null, so the snapping and box code further down is
        // skipped. The body follows the vehicle's yaw, and the client delay is reset.
        if (this.isRiding())
        {
            blockpos = null;
            float f = this.getRidingEntity().rotationYaw;
            this.rotationYaw = f;
            this.renderYawOffset = f;
            this.prevRenderYawOffset = f;
            this.teleportDelay = 0;
        }
        else if (!this.worldObj.isRemote)
        {
            BlockState iblockstate = this.worldObj.getBlockState(blockpos);

            // If the attached block is not air, the mob shifts one block in the facing direction
            // of a piston or piston base when that spot is air, and teleports otherwise. Any other
            // solid block teleports it straight away.
            if (iblockstate.getMaterialInfo() != Material.AIR)
            {
                if (iblockstate.getBlock() == Blocks.PISTON)
                {
                    Direction enumfacing = iblockstate.<Direction>getValue(PistonBlock.FACING);

                    if (this.worldObj.isAirBlock(blockpos.offset(enumfacing)))
                    {
                        blockpos = blockpos.offset(enumfacing);
                        this.dataWatcher.set(ATTACHED_BLOCK_POS, Optional.of(blockpos));
                    }
                    else
                    {
                        this.teleportSomewhere();
                    }
                }
                else if (iblockstate.getBlock() == Blocks.PISTON_BASE)
                {
                    Direction enumfacing1 = iblockstate.<Direction>getValue(PistonBaseBlock.FACING);

                    if (this.worldObj.isAirBlock(blockpos.offset(enumfacing1)))
                    {
                        blockpos = blockpos.offset(enumfacing1);
                        this.dataWatcher.set(ATTACHED_BLOCK_POS, Optional.of(blockpos));
                    }
                    else
                    {
                        this.teleportSomewhere();
                    }
                }
                else
                {
                    this.teleportSomewhere();
                }
            }

            // When the block on the attached face is no longer solid, the six directions are tried
            // in Direction.values() order and the first solid one becomes the new face. If none is
            // solid, the mob teleports.
            BlockPos blockpos1 = blockpos.offset(this.getAttachFace());

            if (!this.worldObj.isSolidAt(blockpos1, false))
            {
                boolean flag = false;

                for (Direction enumfacing2 : Direction.values())
                {
                    blockpos1 = blockpos.offset(enumfacing2);

                    if (this.worldObj.isSolidAt(blockpos1, false))
                    {
                        this.dataWatcher.set(ATTACHED_FACE, enumfacing2);
                        flag = true;
                        break;
                    }
                }

                if (!flag)
                {
                    this.teleportSomewhere();
                }
            }

            // A solid block on the opposite side leaves no room to open, so the mob teleports.
            BlockPos blockpos2 = blockpos.offset(this.getAttachFace().getOpposite());

            if (this.worldObj.isSolidAt(blockpos2, false))
            {
                this.teleportSomewhere();
            }
        }

        // peekAmount moves 0.05 per tick toward the target and is clamped so it can't overshoot.
        // For example, going from 0.0 to a target of 1.0 takes 20 ticks: 0.05, 0.10, and so on up
        // to 1.0.
        float f2 = (float)this.getPeek() * 0.01F;
        this.prevPeekAmount = this.peekAmount;

        if (this.peekAmount > f2)
        {
            this.peekAmount = MathHelper.clamp(this.peekAmount - 0.05F, f2, 1.0F);
        }
        else if (this.peekAmount < f2)
        {
            this.peekAmount = MathHelper.clamp(this.peekAmount + 0.05F, 0.0F, f2);
        }

        if (blockpos != null)
        {
            // On the client, lastAttachedBlock only catches up with blockpos after the delay set
            // in notifyDataManagerChange has counted down to zero.
            if (this.worldObj.isRemote)
            {
                if (this.teleportDelay > 0 && this.lastAttachedBlock != null)
                {
                    --this.teleportDelay;
                }
                else
                {
                    this.lastAttachedBlock = blockpos;
                }
            }

            // The mob snaps to the bottom centre of the block. The previous and last-tick
            // positions are set as well, so no movement is interpolated.
            this.posX = (double)blockpos.getX() + 0.5D;
            this.posY = (double)blockpos.getY();
            this.posZ = (double)blockpos.getZ() + 0.5D;
            this.prevPosX = this.posX;
            this.prevPosY = this.posY;
            this.prevPosZ = this.posZ;
            this.lastTickPosX = this.posX;
            this.lastTickPosY = this.posY;
            this.lastTickPosZ = this.posZ;
            double d3 = 0.5D - (double)MathHelper.cos((0.5F + this.peekAmount) * (float)Math.PI) * 0.5D;
            double d4 = 0.5D - (double)MathHelper.cos((0.5F + this.prevPeekAmount) * (float)Math.PI) * 0.5D;
            // d5 is this tick's change in extension, and the switch below places it on the one
            // axis pointing away from the attached face. Only a positive d5 pushes entities.
            double d5 = d3 - d4;
            double d0 = 0.0D;
            double d1 = 0.0D;
            double d2 = 0.0D;
            Direction enumfacing3 = this.getAttachFace();

            // The box grows away from the attached face as the shell opens
            switch (enumfacing3)
            {
                case DOWN:
                    this.setBoundingBox(new AxisAlignedBox(this.posX - 0.5D, this.posY, this.posZ - 0.5D, this.posX + 0.5D, this.posY + 1.0D + d3, this.posZ + 0.5D));
                    d1 = d5;
                    break;
                case UP:
                    this.setBoundingBox(new AxisAlignedBox(this.posX - 0.5D, this.posY - d3, this.posZ - 0.5D, this.posX + 0.5D, this.posY + 1.0D, this.posZ + 0.5D));
                    d1 = -d5;
                    break;
                case NORTH:
                    this.setBoundingBox(new AxisAlignedBox(this.posX - 0.5D, this.posY, this.posZ - 0.5D, this.posX + 0.5D, this.posY + 1.0D, this.posZ + 0.5D + d3));
                    d2 = d5;
                    break;
                case SOUTH:
                    this.setBoundingBox(new AxisAlignedBox(this.posX - 0.5D, this.posY, this.posZ - 0.5D - d3, this.posX + 0.5D, this.posY + 1.0D, this.posZ + 0.5D));
                    d2 = -d5;
                    break;
                case WEST:
                    this.setBoundingBox(new AxisAlignedBox(this.posX - 0.5D, this.posY, this.posZ - 0.5D, this.posX + 0.5D + d3, this.posY + 1.0D, this.posZ + 0.5D));
                    d0 = d5;
                    break;
                case EAST:
                    this.setBoundingBox(new AxisAlignedBox(this.posX - 0.5D - d3, this.posY, this.posZ - 0.5D, this.posX + 0.5D, this.posY + 1.0D, this.posZ + 0.5D));
                    d0 = -d5;
            }

            // While opening, push overlapping entities along with the shell
            if (d5 > 0.0D)
            {
                List<Entity> list = this.worldObj.getEntitiesInBox(this, this.getBoundingBox());

                if (!list.isEmpty())
                {
                    for (Entity entity : list)
                    {
                        // Other shulkers and dead entities are not pushed. Everything else is
                        // moved by the extension offset for this tick.
                        if (!(entity instanceof ShulkerEntity) && !entity.isDead)
                        {
                            entity.moveEntity(TargetKind.SHULKER, d0, d1, d2);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void moveEntity(TargetKind type, double x, double y, double z)
    {
        // A push from a shulker box makes the mob teleport instead of moving.
        if (type == TargetKind.SHULKER_BOX)
        {
            this.teleportSomewhere();
        }
        else
        {
            super.moveEntity(type, x, y, z);
        }
    }

    @Override
    public void setPosition(double x, double y, double z)
    {
        super.setPosition(x, y, z);

        // The guard skips calls made while dataWatcher is still null and on tick 0. After that,
        // moving to a different block re-anchors the mob there, closes the shell and flags
        // positionChanged.
        if (this.dataWatcher != null && this.ticksExisted != 0)
        {
            Optional<BlockPos> optional = this.dataWatcher.<Optional<BlockPos>>get(ATTACHED_BLOCK_POS);
            Optional<BlockPos> optional1 = Optional.of(new BlockPos(x, y, z));

            if (!optional1.equals(optional))
            {
                this.dataWatcher.set(ATTACHED_BLOCK_POS, optional1);
                this.dataWatcher.set(PEEK_TICK, (byte)0);
                this.positionChanged = true;
            }
        }
    }

    // Tries five random nearby spots that have a solid neighbour to attach to
    protected boolean teleportSomewhere()
    {
        // If the AI is disabled or the mob is dead, this returns true without moving.
        if (!this.isAIDisabled() && this.isAlive())
        {
            BlockPos blockpos = new BlockPos(this);

            for (int i = 0; i < 5; ++i)
            {
                // Each offset is 8 - nextInt(17), which lies in the range -8 to 8, so candidates
                // fall inside a 17-block cube around the current block.
                BlockPos blockpos1 = blockpos.addInt(8 - this.rand.nextInt(17), 8 - this.rand.nextInt(17), 8 - this.rand.nextInt(17));

                // A candidate must be above y 0 and air, and no colliding entity may occupy the
                // box of that block.
                if (blockpos1.getY() > 0 && this.worldObj.isAirBlock(blockpos1) && this.worldObj.isEntityFree(this) && this.worldObj.getCollidingEntities(this, new AxisAlignedBox(blockpos1)).isEmpty())
                {
                    boolean flag = false;

                    for (Direction enumfacing : Direction.values())
                    {
                        if (this.worldObj.isSolidAt(blockpos1.offset(enumfacing), false))
                        {
                            this.dataWatcher.set(ATTACHED_FACE, enumfacing);
                            flag = true;
                            break;
                        }
                    }

                    // On success the mob takes the new block, closes, drops its target and returns
                    // true. If all five tries fail, it returns false and stays where it is.
                    if (flag)
                    {
                        this.playSound(SoundEvents.SHULKER_TELEPORT, 1.0F, 1.0F);
                        this.dataWatcher.set(ATTACHED_BLOCK_POS, Optional.of(blockpos1));
                        this.dataWatcher.set(PEEK_TICK, (byte)0);
                        this.setAttackTarget((LivingEntity)null);
                        return true;
                    }
                }
            }

            return false;
        }
        else
        {
            return true;
        }
    }

    @Override
    public void updateLivingState()
    {
        // Motion is set to zero and yaw fixed at 180 on every update, so the mob never drifts or
        // turns its body.
        super.updateLivingState();
        this.motionX = 0.0D;
        this.motionY = 0.0D;
        this.motionZ = 0.0D;
        this.prevRenderYawOffset = 180.0F;
        this.renderYawOffset = 180.0F;
        this.rotationYaw = 180.0F;
    }

    @Override
    public void notifyDataManagerChange(TypeHolder<?> key)
    {
        // On the client, the first sync records the block directly. Later changes start a 6-tick
        // delay instead, during which onLivingUpdate keeps the old lastAttachedBlock.
        if (ATTACHED_BLOCK_POS.equals(key) && this.worldObj.isRemote && !this.isRiding())
        {
            BlockPos blockpos = this.getAttachedBlock();

            if (blockpos != null)
            {
                if (this.lastAttachedBlock == null)
                {
                    this.lastAttachedBlock = blockpos;
                }
                else
                {
                    this.teleportDelay = 6;
                }

                this.posX = (double)blockpos.getX() + 0.5D;
                this.posY = (double)blockpos.getY();
                this.posZ = (double)blockpos.getZ() + 0.5D;
                this.prevPosX = this.posX;
                this.prevPosY = this.posY;
                this.prevPosZ = this.posZ;
                this.lastTickPosX = this.posX;
                this.lastTickPosY = this.posY;
                this.lastTickPosZ = this.posZ;
            }
        }

        super.notifyDataManagerChange(key);
    }

    @Override
    public void setPositionAndRotationDirect(double x, double y, double z, float yaw, float pitch, int posRotationIncrements, boolean teleport)
    {
        // Position and rotation updates from the server are ignored apart from resetting the
        // interpolation steps, because the position always comes from the attached block.
        this.interpolationSteps = 0;
    }

    @Override
    public boolean attackEntityFrom(DamageSource source, float amount)
    {
        // While the shell is closed, a hit whose direct source is an arrow does no damage.
        if (this.isClosed())
        {
            Entity entity = source.getImmediateSource();

            if (entity instanceof AbstractArrow2)
            {
                return false;
            }
        }

        if (super.attackEntityFrom(source, amount))
        {
            // After damage lands with health below half, there is a 1 in 4 chance to teleport.
            // With the 30 max health set above, that means health under 15.
            if (this.getHealth() < this.getMaxHealth() * 0.5D && this.rand.nextInt(4) == 0)
            {
                this.teleportSomewhere();
            }

            return true;
        }
        else
        {
            return false;
        }
    }

    private boolean isClosed()
    {
        return this.getPeek() == 0;
    }

    @Override
    @Nullable
    public AxisAlignedBox getCollisionBoundingBox()
    {
        // A living mob collides as a solid box. A dead one has no collision box.
        return this.isAlive() ? this.getBoundingBox() : null;
    }

    public Direction getAttachFace()
    {
        return this.dataWatcher.get(ATTACHED_FACE);
    }

    @Nullable
    public BlockPos getAttachedBlock()
    {
        return this.dataWatcher.<Optional<BlockPos>>get(ATTACHED_BLOCK_POS).orNull();
    }

    public void setAttachedBlock(@Nullable BlockPos pos)
    {
        this.dataWatcher.set(ATTACHED_BLOCK_POS, Optional.fromNullable(pos));
    }

    public int getPeek()
    {
        return this.dataWatcher.<Byte>get(PEEK_TICK).byteValue();
    }

    public void setPeek(int peek)
    {
        // On the server, the armor bonus is removed first so it can never stack, then applied
        // again only when peek is 0.
        if (!this.worldObj.isRemote)
        {
            this.getEntityAttribute(AttributeSerializer.armor).removeModifier(COVERED_ARMOR_BONUS_MODIFIER);

            if (peek == 0)
            {
                this.getEntityAttribute(AttributeSerializer.armor).applyModifier(COVERED_ARMOR_BONUS_MODIFIER);
                this.playSound(SoundEvents.SHULKER_CLOSE, 1.0F, 1.0F);
            }
            else
            {
                this.playSound(SoundEvents.SHULKER_OPEN, 1.0F, 1.0F);
            }
        }

        // The cast to a byte wraps values above 127. For example, 200 is stored as -56.
        this.dataWatcher.set(PEEK_TICK, Byte.valueOf((byte)peek));
    }

    public float getInterpolatedPeek(float partialTicks)
    {
        // This is a linear blend for rendering. For example, prev 0.2, current 0.3 and
        // partialTicks 0.5 give 0.25.
        return this.prevPeekAmount + (this.peekAmount - this.prevPeekAmount) * partialTicks;
    }

    public int getTeleportDelay()
    {
        return this.teleportDelay;
    }

    public BlockPos getLastAttachedBlock()
    {
        return this.lastAttachedBlock;
    }

    @Override
    public float getEyeHeight()
    {
        return 0.5F;
    }

    @Override
    public int getMaxSpawnedInChunk()
    {
        return 180;
    }

    @Override
    public int getPortalCooldown()
    {
        return 180;
    }

    @Override
    public void collideWith(Entity entityIn)
    {
    }

    @Override
    public double getMountedYOffset()
    {
        return 0.0F;
    }

    public boolean hasAttachedBlock()
    {
        // Both the client-side last block and a synced attachment must be present.
        return this.lastAttachedBlock != null && this.getAttachedBlock() != null;
    }

    @Override
    @Nullable
    protected ResourceLocation getDefaultLootTable()
    {
        return LootTables.SHULKER;
    }

    public DyeColor getColor()
    {
        return DyeColor.byId(this.dataWatcher.<Byte>get(COLOR).byteValue());
    }
}
