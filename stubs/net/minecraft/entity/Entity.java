// Stand-in for the game's entity base class: keeps the state that the client's code reads back.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import app.core.AxisAlignedBox;
import app.core.BlockPos;
import app.core.Direction;
import app.core.ConfigNode;
import app.core.ItemEntity;
import app.core.ItemStack;
import app.core.TextComponent;
import app.core.Vec3;
import app.core.BlockState;
import app.core.CompoundTag;
import app.core.MathHelper;
import app.core.DoubleTag;
import app.core.Explosion;
import app.core.FloatTag;
import app.core.NbtList;
import app.core.TargetKind;
import app.core.DamageSource;
import app.core.EntityDataStore;
import app.core.TypeHolder;
import net.minecraft.world.World;
import app.core.AbstractPlayer;
import app.core.EntityRegistry2;
import app.core.ResourceLocation;
import app.core.Hand;
import app.core.LightningBolt;
import app.core.Mirror;
import app.core.Rotation;
import app.core.Item;
import app.core.AbstractSource;

// Members have plain names. Call sites that name them in scrambled form (tki, Ndr, lDr for posX/Y/Z, ODi, Oha, AEm
// for motionX/Y/Z, Opa/Nxm for rotationYaw/Pitch, XVi for world, fEn for attackEntityFrom, ...) are mended to these.
public class Entity {
   public World world;
   public double posX;
   public double posY;
   public double posZ;
   public float rotationYaw;
   public float width = 0.6F;
   public float height = 1.8F;
   protected UUID entityUniqueID = UUID.randomUUID();
   private String customName = "";

   public float getEyeHeight() {
      return this.height * 0.85F;
   }

   public Entity(World world) {
      this.world = world;
      this.worldObj = world;
      this.level = world;
      this.dataWatcher = new EntityDataStore(this);
      this.dataManager = this.dataWatcher;
      this.entityData = this.dataWatcher;
      this.setPosition(0.0D, 0.0D, 0.0D);
      this.entityInit();
   }

   public int dimensionId;

   public UUID getUuid() {
      return this.getUniqueID();
   }

   public UUID getUniqueID() {
      return this.entityUniqueID;
   }

   public String getCachedUniqueIdString() {
      return this.entityUniqueID.toString();
   }

   public String getCustomNameTag() {
      return this.customName;
   }

   public void setCustomNameTag(String name) {
      this.customName = name;
   }

   public boolean hasCustomName() {
      return !this.customName.isEmpty();
   }

   /** The custom name when set, else the entity's type name. */
   public String getName() {
      // Falls back to the class's simple name here; the real class uses the translated name of the
      // entity's registry kind.
      return this.hasCustomName() ? this.customName : this.getClass().getSimpleName();
   }

   // The same world, random source and synced data are also read under the other names that the files use.
   public World worldObj;
   public World level;
   public Random rand = new Random();
   public Random random = this.rand;
   protected EntityDataStore dataWatcher;
   protected EntityDataStore dataManager;
   protected EntityDataStore entityData;
   private static int nextEntityId;
   private int entityId = nextEntityId++;
   public double prevPosX;
   public double prevPosY;
   public double prevPosZ;
   public double lastTickPosX;
   public double lastTickPosY;
   public double lastTickPosZ;
   public double motionX;
   public double motionY;
   public double motionZ;
   public float rotationPitch;
   public float prevRotationYaw;
   public float prevRotationPitch;
   private AxisAlignedBox boundingBox = new AxisAlignedBox(0.0D, 0.0D, 0.0D, 0.0D, 0.0D, 0.0D);
   public boolean onGround;
   public boolean collidedHorizontally;
   public boolean collidedVertically;
   public boolean isAirBorne;
   public boolean isDead;
   public float fallDistance;
   public int ticksExisted;
   public boolean noClip;
   public boolean ignoreFrustumCheck;
   public boolean preventEntitySpawning;
   protected boolean immuneToFire;
   private int fire;
   public boolean invulnerable;
   private final List<Entity> passengers = new ArrayList<>();
   private Entity ridingEntity;

   protected void entityInit() {
      this.registerData();
   }

   public EntityDataStore getDataManager() {
      return this.dataWatcher;
   }

   public EntityDataStore getDataWatcher() {
      return this.dataWatcher;
   }

   public void notifyDataManagerChange(TypeHolder<?> key) {
   }

   public int getEntityId() {
      return this.entityId;
   }

   public void setEntityId(int id) {
      this.entityId = id;
   }

   protected void setSize(float width, float height) {
      this.width = width;
      this.height = height;
      // Recentres the box on every call here; the real class acts only when the size changes, and
      // when growing it keeps the box's lower corner.
      this.setPosition(this.posX, this.posY, this.posZ);
   }

   // Moves the entity and its box, which is centred on x and z and stands on y.
   public void setPosition(double x, double y, double z) {
      this.posX = x;
      this.posY = y;
      this.posZ = z;
      float half = this.width / 2.0F;
      this.setEntityBoundingBox(new AxisAlignedBox(x - half, y, z - half, x + half, y + this.height, z + half));
   }

   protected void setRotation(float yaw, float pitch) {
      this.rotationYaw = yaw % 360.0F;
      this.rotationPitch = pitch % 360.0F;
   }

   public void setPositionAndRotation(double x, double y, double z, float yaw, float pitch) {
      // Pitch is not clamped here, unlike the real class, which keeps it within -90 to 90 degrees.
      this.prevPosX = this.posX = x;
      this.prevPosY = this.posY = y;
      this.prevPosZ = this.posZ = z;
      this.prevRotationYaw = this.rotationYaw = yaw;
      this.prevRotationPitch = this.rotationPitch = pitch;
      this.setPosition(x, y, z);
   }

   public void setLocationAndAngles(double x, double y, double z, float yaw, float pitch) {
      this.lastTickPosX = this.prevPosX = x;
      this.lastTickPosY = this.prevPosY = y;
      this.lastTickPosZ = this.prevPosZ = z;
      this.rotationYaw = yaw;
      this.rotationPitch = pitch;
      this.setPosition(x, y, z);
   }

   public AxisAlignedBox getEntityBoundingBox() {
      return this.boundingBox;
   }

   public void setEntityBoundingBox(AxisAlignedBox box) {
      this.boundingBox = box;
   }

   public BlockPos getPosition() {
      return new BlockPos(this.posX, this.posY + 0.5D, this.posZ);
   }

   public void addVelocity(double x, double y, double z) {
      this.motionX += x;
      this.motionY += y;
      this.motionZ += z;
      this.isAirBorne = true;
   }

   public double getDistanceSq(double x, double y, double z) {
      double dx = this.posX - x;
      double dy = this.posY - y;
      double dz = this.posZ - z;
      return dx * dx + dy * dy + dz * dz;
   }

   public double getDistance(double x, double y, double z) {
      return Math.sqrt(this.getDistanceSq(x, y, z));
   }

   public double getDistanceSqToEntity(Entity other) {
      return this.getDistanceSq(other.posX, other.posY, other.posZ);
   }

   public float getDistanceToEntity(Entity other) {
      return (float)Math.sqrt(this.getDistanceSqToEntity(other));
   }

   public void setDead() {
      this.isDead = true;
   }

   public boolean isEntityAlive() {
      return !this.isDead;
   }

   public boolean isAlive() {
      return this.isEntityAlive();
   }

   public boolean isEntityInvulnerable(DamageSource source) {
      return this.invulnerable && source != DamageSource.OUT_OF_WORLD && !source.isCreativePlayer();
   }

   public boolean isInvulnerable() {
      return this.invulnerable;
   }

   public void setEntityInvulnerable(boolean invulnerable) {
      this.invulnerable = invulnerable;
   }

   public boolean attackEntityFrom(DamageSource source, float amount) {
      if (this.isEntityInvulnerable(source)) {
         return false;
      }
      this.markVelocityChanged();
      return false;
   }

   public void markVelocityChanged() {
      this.isAirBorne = true;
   }

   public boolean isImmuneToFire() {
      return this.immuneToFire;
   }

   public void setFire(int seconds) {
      // The real class shortens this for living entities by their fire protection; here every
      // entity burns the full seconds times 20 ticks.
      int ticks = seconds * 20;
      if (this.fire < ticks) {
         this.fire = ticks;
      }
   }

   public void extinguish() {
      this.fire = 0;
   }

   // Sets the entity on fire for the seconds given, under the name the dragon's phases use.
   public void addCounter(int amount) {
      this.setFire(amount);
   }

   public boolean isBurning() {
      // Only the local counter counts here; on the client the real class also reads the synced
      // burning flag.
      return !this.immuneToFire && this.fire > 0;
   }

   public List<Entity> getPassengers() {
      return this.passengers;
   }

   public boolean isBeingRidden() {
      return !this.passengers.isEmpty();
   }

   public Entity getRidingEntity() {
      return this.ridingEntity;
   }

   public boolean isRiding() {
      return this.ridingEntity != null;
   }

   public boolean startRiding(Entity vehicle) {
      // Refuses while already riding and does not check for loops; the real class dismounts first
      // and refuses a vehicle that rides this entity, directly or through others.
      if (vehicle == this || this.ridingEntity != null) {
         return false;
      }
      this.ridingEntity = vehicle;
      vehicle.passengers.add(this);
      return true;
   }

   public void dismountRidingEntity() {
      if (this.ridingEntity != null) {
         this.ridingEntity.passengers.remove(this);
         this.ridingEntity = null;
      }
   }

   public void removePassengers() {
      for (Entity passenger : new ArrayList<>(this.passengers)) {
         passenger.dismountRidingEntity();
      }
   }

   public void onUpdate() {
      this.onEntityUpdate();
   }

   public void onEntityUpdate() {
      this.prevPosX = this.posX;
      this.prevPosY = this.posY;
      this.prevPosZ = this.posZ;
      this.prevRotationYaw = this.rotationYaw;
      this.prevRotationPitch = this.rotationPitch;
      if (this.fire > 0) {
         // Counts down by one even for fire-immune entities and deals no damage; the real server
         // hurts a burning entity every 20 ticks and clears fire four times as fast when immune.
         --this.fire;
      }
      ++this.ticksExisted;
   }

   private boolean silent;
   private boolean noGravity;

   public boolean isSilent() {
      return this.silent;
   }

   public void setSilent(boolean silent) {
      this.silent = silent;
   }

   public boolean hasNoGravity() {
      return this.noGravity;
   }

   public void setNoGravity(boolean noGravity) {
      this.noGravity = noGravity;
   }

   public void setVelocity(double x, double y, double z) {
      this.motionX = x;
      this.motionY = y;
      this.motionZ = z;
   }

   // Moves by the given amounts; the stand-in has no block collision, so the whole move is made.
   public void move(TargetKind type, double x, double y, double z) {
      this.setPosition(this.posX + x, this.posY + y, this.posZ + z);
   }

   public boolean isInRangeToRenderDist(double distanceSq) {
      // Uses the mean of width and height and no render distance weight; the real class uses the
      // box's mean edge length times 64 times that weight. Example: width 0.6, height 1.8 gives
      // 76.8 here, 64 in the real class.
      double size = (this.width + this.height) / 2.0D * 64.0D;
      return distanceSq < size * size;
   }

   public boolean isInRangeToRender3d(double x, double y, double z) {
      return this.isInRangeToRenderDist(this.getDistanceSq(x, y, z));
   }

   public void handleStatusUpdate(byte id) {
   }

   public boolean canBeAttackedWithItem() {
      return true;
   }

   public boolean isImmuneToExplosions() {
      return false;
   }

   public float getExplosionResistance(Explosion explosion, World world, BlockPos pos, BlockState state) {
      return state.getBlock().getExplosionResistance(this);
   }

   public boolean canExplosionDestroyBlock(Explosion explosion, World world, BlockPos pos, BlockState state, float power) {
      return true;
   }

   protected void writeEntityToNBT(CompoundTag compound) {
   }

   protected void readEntityFromNBT(CompoundTag compound) {
   }

   // Saves the state every entity has, then the subclass's own through writeEntityToNBT.
   public CompoundTag writeToNbt(CompoundTag compound) {
      // Saves less than the real class, which also writes air, dimension, portal cooldown, name
      // visibility, glowing, tags and passengers.
      compound.put("Pos", doubles(this.posX, this.posY, this.posZ));
      compound.put("Motion", doubles(this.motionX, this.motionY, this.motionZ));
      NbtList rotation = new NbtList();
      rotation.add(new FloatTag(this.rotationYaw));
      rotation.add(new FloatTag(this.rotationPitch));
      compound.put("Rotation", rotation);
      compound.putFloat("FallDistance", this.fallDistance);
      compound.putShort("Fire", (short)this.fire);
      compound.putBoolean("OnGround", this.onGround);
      compound.putBoolean("Invulnerable", this.invulnerable);
      compound.putUUID("UUID", this.entityUniqueID);
      if (this.hasCustomName()) {
         compound.putString("CustomName", this.getCustomNameTag());
      }
      if (this.silent) {
         compound.putBoolean("Silent", true);
      }
      if (this.noGravity) {
         compound.putBoolean("NoGravity", true);
      }
      this.writeEntityToNBT(compound);
      return compound;
   }

   public void readFromNbt(CompoundTag compound) {
      NbtList pos = compound.getList("Pos", 6);
      NbtList motion = compound.getList("Motion", 6);
      NbtList rotation = compound.getList("Rotation", 5);
      // Motion is taken as stored here; the real class zeroes any component above 10 in size and
      // sets the position only when shouldSetPosAfterLoading allows.
      this.motionX = motion.getDoubleAt(0);
      this.motionY = motion.getDoubleAt(1);
      this.motionZ = motion.getDoubleAt(2);
      this.setPosition(pos.getDoubleAt(0), pos.getDoubleAt(1), pos.getDoubleAt(2));
      this.prevPosX = this.lastTickPosX = this.posX;
      this.prevPosY = this.lastTickPosY = this.posY;
      this.prevPosZ = this.lastTickPosZ = this.posZ;
      this.prevRotationYaw = this.rotationYaw = rotation.getFloatAt(0);
      this.prevRotationPitch = this.rotationPitch = rotation.getFloatAt(1);
      this.fallDistance = compound.getFloat("FallDistance");
      this.fire = compound.getShort("Fire");
      this.onGround = compound.getBoolean("OnGround");
      this.invulnerable = compound.getBoolean("Invulnerable");
      if (compound.hasUUID("UUID")) {
         this.entityUniqueID = compound.getUUID("UUID");
      }
      this.setCustomNameTag(compound.getString("CustomName"));
      this.silent = compound.getBoolean("Silent");
      this.noGravity = compound.getBoolean("NoGravity");
      this.readEntityFromNBT(compound);
   }

   private static NbtList doubles(double... values) {
      NbtList list = new NbtList();
      for (double value : values) {
         list.add(new DoubleTag(value));
      }
      return list;
   }

   // The client player's calls: riding, sprint and sneak flags, looking, sounds.
   public float stepHeight = 0.6F;
   /**
    * Sprinting, sneaking and invisibility live in fields here, apart from the flag byte; the real
    * class keeps them as bits 3, 1 and 5 of that byte, so setFlag changes them there but not here.
    */
   private boolean sprinting;
   private boolean sneaking;

   public boolean startRiding(Entity vehicle, boolean force) {
      // force is ignored here; in the real class it skips the can-ride checks.
      return this.startRiding(vehicle);
   }

   public Entity getLowestRidingEntity() {
      Entity entity = this;
      while (entity.isRiding()) {
         entity = entity.getRidingEntity();
      }
      return entity;
   }

   // A ridden entity is steered by its first passenger when that passenger is a player.
   public boolean isSteerable() {
      return !this.getPassengers().isEmpty() && this.getPassengers().get(0) instanceof app.core.AbstractPlayer;
   }

   /**
    * The real class first dismounts from a dead vehicle and afterwards has the vehicle place this
    * passenger; neither happens here.
    */
   public void updateRidden() {
      this.motionX = 0.0D;
      this.motionY = 0.0D;
      this.motionZ = 0.0D;
      this.onUpdate();
   }

   public boolean isSprinting() {
      return this.sprinting;
   }

   public void setSprinting(boolean sprinting) {
      this.sprinting = sprinting;
   }

   public boolean isSneaking() {
      return this.sneaking;
   }

   public void setSneaking(boolean sneaking) {
      this.sneaking = sneaking;
   }

   public app.core.AxisAlignedBox getBoundingBox() {
      return this.getEntityBoundingBox();
   }

   public app.core.Vec3 getLookVec() {
      return this.getLook(1.0F);
   }

   public app.core.Vec3 getLook(float partialTicks) {
      // partialTicks is ignored here; the real class blends the previous and current angles when
      // it is not 1.
      return this.getVectorForRotation(this.rotationPitch, this.rotationYaw);
   }

   protected final app.core.Vec3 getVectorForRotation(float pitch, float yaw) {
      double yawRad = -yaw * 0.017453292F - Math.PI;
      double pitchRad = -pitch * 0.017453292F;
      double horizontal = -Math.cos(pitchRad);
      return new app.core.Vec3(Math.sin(yawRad) * horizontal, Math.sin(pitchRad), Math.cos(yawRad) * horizontal);
   }

   public app.core.SoundCategory getSoundCategory() {
      return app.core.SoundCategory.NEUTRAL;
   }

   public void playSound(app.core.SoundEvent sound, float volume, float pitch) {
      if (!this.isSilent()) {
         this.world.playSound(null, this.posX, this.posY, this.posZ, sound, this.getSoundCategory(), volume, pitch);
      }
   }

   // The stand-in world has no block collision, so nothing pushes an entity out of blocks.
   protected boolean canCollideAt(double x, double y, double z) {
      return false;
   }

   private final Set<String> tags = new HashSet<>();
   private boolean invisible;

   public Set<String> getTags() {
      return this.tags;
   }

   public boolean addTag(String tag) {
      // Returns false for a duplicate and has no cap here; the real class refuses a new tag once
      // 1024 are held and returns true for a duplicate.
      return this.tags.add(tag);
   }

   public boolean removeTag(String tag) {
      return this.tags.remove(tag);
   }

   public ConfigNode getDisplayName() {
      // Plain name here; the real class adds the team's formatting and a hover event.
      return new TextComponent(this.getName());
   }

   public boolean isInvisible() {
      return this.invisible;
   }

   public void setInvisible(boolean invisible) {
      this.invisible = invisible;
   }

   public ItemEntity entityDropItem(ItemStack stack, float offsetY) {
      if (stack.isEmpty() || this.world.isRemote) {
         return null;
      }
      ItemEntity item = new ItemEntity(this.world, this.posX, this.posY + offsetY, this.posZ, stack);
      this.world.spawnEntity(item);
      return item;
   }

   public Vec3 getPositionVector() {
      return new Vec3(this.posX, this.posY, this.posZ);
   }

   public Direction getHorizontalFacing() {
      return Direction.fromAngle(this.rotationYaw);
   }

   /**
    * Empty here; the real class pushes both entities apart unless they ride the same stack or
    * either has noClip.
    */
   public void applyEntityCollision(Entity other) {
   }

   public boolean canBeCollidedWith() {
      return false;
   }

   public boolean canBePushed() {
      return false;
   }

   protected boolean canTriggerWalking() {
      return true;
   }

   public AxisAlignedBox getCollisionBoundingBox() {
      return null;
   }

   public AxisAlignedBox getCollisionBox(Entity other) {
      return null;
   }

   public AxisAlignedBox getRenderBoundingBox() {
      return this.getEntityBoundingBox();
   }

   public double getMountedYOffset() {
      return this.height * 0.75D;
   }

   public double getYOffset() {
      return 0.0D;
   }

   public float getRotatedYaw(Rotation rotation) {
      float yaw = MathHelper.wrapDegrees(this.rotationYaw);
      switch (rotation) {
         case CLOCKWISE_180:
            return yaw + 180.0F;
         case COUNTERCLOCKWISE_90:
            return yaw + 270.0F;
         case CLOCKWISE_90:
            return yaw + 90.0F;
         default:
            return yaw;
      }
   }

   public float getMirroredYaw(Mirror mirror) {
      float yaw = MathHelper.wrapDegrees(this.rotationYaw);
      switch (mirror) {
         case LEFT_RIGHT:
            return -yaw;
         case FRONT_BACK:
            return 180.0F - yaw;
         default:
            return yaw;
      }
   }

   public boolean hitByEntity(Entity entity) {
      return false;
   }

   public boolean interact(AbstractPlayer player, Hand hand) {
      return false;
   }

   public void onStruckByLightning(LightningBolt lightning) {
      // Uses the fire source and always sets 8 seconds here; the real class uses the lightning
      // source and increments fire, setting 8 seconds only when that makes it 0.
      this.attackEntityFrom(DamageSource.IN_FIRE, 5.0F);
      this.setFire(8);
   }

   public void onSyncedDataUpdated(TypeHolder<?> key) {
   }

   public void setPositionAndRotationDirect(double x, double y, double z, float yaw, float pitch, int increments, boolean teleport) {
      this.setPosition(x, y, z);
      this.setRotation(yaw, pitch);
   }

   public boolean shouldRenderAtSqrDistance(double distanceSq) {
      return this.isInRangeToRenderDist(distanceSq);
   }

   protected boolean shouldSetPosAfterLoading() {
      return true;
   }


   public boolean hurt(app.core.DamageSource source, int amount) {
      return this.attackEntityFrom(source, (float)amount);
   }

   public void setCustomName(String name) {
      this.setCustomNameTag(name);
   }

   public AxisAlignedBox getEntityBox() {
      return this.getEntityBoundingBox();
   }

   public int getBrightnessForRender() {
      // No loaded-block check here; the real class returns 0 where the block is not loaded.
      return this.world.getCombinedLight(new BlockPos(this.posX, this.posY + this.getEyeHeight(), this.posZ), 0);
   }

   // The move under the other names and forms that the files use.
   public void moveEntity(TargetKind type, double x, double y, double z) {
      this.move(type, x, y, z);
   }

   public void moveEntity(double x, double y, double z) {
      this.move(TargetKind.SELF, x, y, z);
   }

   public void move(double x, double y, double z) {
      this.move(TargetKind.SELF, x, y, z);
   }

   public int getPortalCooldown() {
      return 300;
   }

   public void remove() {
      this.setDead();
   }

   public ItemEntity dropItem(ItemStack stack, float offsetY) {
      return this.entityDropItem(stack, offsetY);
   }

   public boolean isImmuneTo(DamageSource source) {
      return this.isEntityInvulnerable(source);
   }

   // How far away the entity is still drawn, as a share of the normal distance.
   private static double renderDistanceWeight = 1.0D;

   public static double getRenderDistanceWeight() {
      return renderDistanceWeight;
   }

   public static void setRenderDistanceWeight(double weight) {
      renderDistanceWeight = weight;
   }

   public String getScoreboardName() {
      return this.getCachedUniqueIdString();
   }

   public ItemEntity dropItem(Item item, int count) {
      return this.entityDropItem(new ItemStack(item, count, 0), 0.0F);
   }

   public ItemEntity spawnDrop(ItemStack stack, float offsetY) {
      return this.entityDropItem(stack, offsetY);
   }

   public AbstractSource getTeam() {
      return this.world.getScoreboard().getTeam(this.getScoreboardName());
   }

   public boolean isOnSameTeam(Entity other) {
      AbstractSource team = this.getTeam();
      return team != null && team.isSameAs(other.getTeam());
   }

   public boolean isInWater() {
      // One block at the entity's position decides here; the real class checks for the liquid
      // overlapping the bounding box.
      return this.world.getBlockState(this.getPosition()).getMaterialInfo() == app.core.Material.WATER;
   }

   public boolean isInLava() {
      return this.world.getBlockState(this.getPosition()).getMaterialInfo() == app.core.Material.LAVA;
   }

   public boolean isWet() {
      return this.isInWater();
   }

   // A player's click at a point on this entity; most entities do nothing with it.
   public app.core.ActionResultType processInteract(app.core.AbstractPlayer player, app.core.Vec3 vec, app.core.Hand hand) {
      return app.core.ActionResultType.PASS;
   }

   public int dimension;
   public boolean inPortal;
   public int portalCounter;
   public int timeUntilPortal;
   public float collisionReduction;

   protected void registerData() {
   }

   public void setBeenAttacked() {
      this.markVelocityChanged();
   }

   public void kill() {
      this.setDead();
   }

   public String getCustomNameText() {
      return this.getCustomNameTag();
   }

   public Direction getRailDirection() {
      return this.getHorizontalFacing();
   }

   public Direction getRailLogic() {
      return this.getHorizontalFacing();
   }

   public void decayDamage() {
   }

   public int getMaxInPortalTime() {
      return 1;
   }

   // There is one world here, so a change of dimension only records the new dimension.
   public Entity changeDimension(int dimension) {
      this.dimension = dimension;
      return this;
   }

   protected void doBlockCollisions() {
   }

   // In-water state is read from the block at the entity each time here, so there is nothing to update.
   protected void updateFallState() {
   }

   public boolean isRidingSameEntity(Entity other) {
      return this.getLowestRidingEntity() == other.getLowestRidingEntity();
   }

   // The name, custom-name check and display name under the names that the Describable interface gives them.
   public boolean isHidden() {
      return this.hasCustomName();
   }

   public ConfigNode getSpecialUpdatePacket() {
      return this.getDisplayName();
   }

   public boolean processInteract(AbstractPlayer player, Hand hand) {
      return false;
   }

   public ItemEntity dropItem(Item item, int count, float offsetY) {
      return this.entityDropItem(new ItemStack(item, count, 0), offsetY);
   }

   public boolean damage(DamageSource source, float amount) {
      return this.attackEntityFrom(source, amount);
   }

   public boolean isInvulnerableTo(DamageSource source) {
      return this.isEntityInvulnerable(source);
   }

   public double getDistanceSq(Entity other) {
      return this.getDistanceSqToEntity(other);
   }

   public double getDistanceSq(BlockPos pos) {
      return pos.distanceSq(this.posX, this.posY, this.posZ);
   }

   public AbstractSource getSource() {
      return this.getTeam();
   }

   // Moves the entity by its input (strafe, up, forward) turned by its yaw, scaled to the given friction.
   public void moveRelative(float strafe, float up, float forward, float friction) {
      float length = strafe * strafe + up * up + forward * forward;
      if (length >= 1.0E-4F) {
         length = MathHelper.sqrt(length);
         if (length < 1.0F) {
            length = 1.0F;
         }
         length = friction / length;
         strafe *= length;
         up *= length;
         forward *= length;
         float sin = MathHelper.sin(this.rotationYaw * 0.017453292F);
         float cos = MathHelper.cos(this.rotationYaw * 0.017453292F);
         this.motionX += (double)(strafe * cos - forward * sin);
         this.motionY += (double)up;
         this.motionZ += (double)(forward * cos + strafe * sin);
      }
   }

   // The entity's kind as its registry name, or null for kinds not saved by name.
   public String getEntityString() {
      ResourceLocation key = EntityRegistry2.getKey(this);
      return key == null ? null : key.toString();
   }

   public boolean hurt(DamageSource source, float amount) {
      return this.attackEntityFrom(source, amount);
   }

   public boolean applyDamage2(DamageSource source, float amount) {
      return this.attackEntityFrom(source, amount);
   }

   // The light level at the entity's eyes as a share of full light.
   public float getBrightness() {
      // The real class gives 0 for an unloaded block; here the world is asked regardless.
      return this.world.getBrightness(new BlockPos(this.posX, this.posY + this.getEyeHeight(), this.posZ));
   }

   public Vec3 getEyePos() {
      return new Vec3(this.posX, this.posY + this.getEyeHeight(), this.posZ);
   }

   public boolean isInRain() {
      return this.world.isRainingAt(this.getPosition()) || this.world.isRainingAt(new BlockPos(this.posX, this.posY + this.height, this.posZ));
   }

   private boolean alwaysRenderNameTag;

   public boolean getAlwaysRenderNameTag() {
      return this.alwaysRenderNameTag;
   }

   public void setAlwaysRenderNameTag(boolean alwaysRender) {
      this.alwaysRenderNameTag = alwaysRender;
   }

   public void copyPositionFrom(Entity other) {
      this.setLocationAndAngles(other.posX, other.posY, other.posZ, other.rotationYaw, other.rotationPitch);
   }

   // Where the world filed the entity: the chunk it was added to, if any.
   public boolean addedToChunk;
   public int chunkCoordX;
   public int chunkCoordY;
   public int chunkCoordZ;

   public boolean isPassenger(Entity entity) {
      return this.getPassengers().contains(entity);
   }

   /** The parts of an entity made of several (none here). */
   public Entity[] getParts() {
      return null;
   }

   public void addEntityCrashInfo(app.core.CrashReport2 category) {
      category.addDetailValue("Entity Type", this.getClass().getName());
      category.addDetailValue("Entity ID", this.getEntityId());
      category.addDetailValue("Entity's Exact location", app.core.CrashReport2.describeCoordinates(this.posX, this.posY, this.posZ));
   }

   public boolean OPt() {
      return this.isSneaking();
   }

   public void setWorld(World world) {
      this.world = world;
      this.worldObj = world;
      this.level = world;
   }

   /** The entity this one rides, or null. */
   public Entity getVehicle() {
      return this.getRidingEntity();
   }

   public boolean fEn(DamageSource source, float amount) {
      return this.attackEntityFrom(source, amount);
   }

   public boolean wst() {
      return this.isImmuneToFire();
   }

   public void resetFallDistance() {
      this.fallDistance = 0.0F;
   }

   /** Whether the entity can go through a portal: not while riding or carrying riders. */
   public boolean canUsePortal() {
      return !this.isRiding() && !this.isBeingRidden();
   }

   /** Marks the entity as standing in a portal, which counts towards using it. */
   public void setInPortal(BlockPos pos) {
      // The real server also records the portal block, offset and facing when the entity enters a
      // new portal; those fields stay unset here.
      if (this.timeUntilPortal > 0) {
         this.timeUntilPortal = this.getPortalCooldown();
      } else {
         this.inPortal = true;
      }
   }

   /** A yaw in degrees picked at random, for a newly spawned entity. */
   public float getRandomYaw() {
      return this.rand.nextFloat() * 360.0F;
   }

   public boolean doesEntityNotTriggerPressurePlate() {
      return false;
   }

   public float yOffset;

   public boolean canBeSteered() {
      return false;
   }

   public app.core.MinecraftServer2 getServer() {
      return this.world.getMinecraftServer();
   }

   public List<Entity> getPassengerList() {
      return this.getPassengers();
   }

   public boolean positionChanged;

   public void setBoundingBox(AxisAlignedBox box) {
      this.setEntityBoundingBox(box);
   }

   // Another entity has walked into this one; the base pushes them apart.
   public void collideWith(Entity other) {
      this.applyEntityCollision(other);
   }

   public Random getRNG() {
      return this.rand;
   }

   public <T extends Entity> List<T> getPassengersOfClass(Class<T> type) {
      List<T> found = new ArrayList<T>();
      for (Entity passenger : this.getPassengers()) {
         if (type.isInstance(passenger)) {
            found.add(type.cast(passenger));
         }
      }
      return found;
   }

   public boolean velocityChanged;
   public boolean forceSpawn;

   public float getRotationYawHead() {
      return 0.0F;
   }

   // A player has started or stopped seeing this entity.
   public void addTrackingPlayer(app.core.ServerPlayer player) {
   }

   public void removeTrackingPlayer(app.core.ServerPlayer player) {
   }

   // Whether the player is watching the world through this entity's eyes.
   public boolean isSpectatedByPlayer(app.core.ServerPlayer player) {
      return true;
   }

   public app.core.Scoreboard getScoreboard() {
      return this.world.getScoreboard();
   }

   // Air left under water, and the shared on/off flags (burning, sneaking, sprinting, ...) by bit.
   private int air = 300;
   private byte flags;

   public int getAir() {
      return this.air;
   }

   public void setAir(int air) {
      this.air = air;
   }

   protected boolean getFlag(int flag) {
      return (this.flags & 1 << flag) != 0;
   }

   protected void setFlag(int flag, boolean set) {
      if (set) {
         this.flags = (byte)(this.flags | 1 << flag);
      } else {
         this.flags = (byte)(this.flags & ~(1 << flag));
      }
   }

   // Where the entity last went through a portal, and which way it faced.
   public app.core.BlockPos lastPortalBlock;
   public app.core.Vec3 lastPortalOffset;
   public app.core.Direction teleportDirection;

   public UUID getUniqueId() {
      return this.getUniqueID();
   }

   public void setLocationAndAngles(BlockPos pos, float yaw, float pitch) {
      this.setLocationAndAngles((double)pos.getX() + 0.5D, (double)pos.getY(), (double)pos.getZ() + 0.5D, yaw, pitch);
   }

   /** The entity at the bottom of the stack this one rides in. */
   public Entity getRootVehicle() {
      return this.getLowestRidingEntity();
   }

   /** The passengers of the class, riding this entity directly or through other passengers. */
   public <T extends Entity> List<T> getEntitiesByClass(Class<T> type) {
      List<T> found = new ArrayList<T>();
      for (Entity passenger : this.getPassengers()) {
         if (type.isInstance(passenger)) {
            found.add(type.cast(passenger));
         }
         found.addAll(passenger.getEntitiesByClass(type));
      }
      return found;
   }

   public boolean isDead() {
      return this.isDead;
   }

   public void setPositionAndMove(TargetKind type, double x, double y, double z) {
      this.move(type, x, y, z);
   }

   public void moveFlying(float strafe, float up, float forward, float friction) {
      this.moveRelative(strafe, up, forward, friction);
   }

   public double getDistanceSqToCenter(BlockPos pos) {
      return pos.distanceSq(this.posX - 0.5D, this.posY - 0.5D, this.posZ - 0.5D);
   }

   public double distanceSqTo(Entity other) {
      return this.getDistanceSqToEntity(other);
   }

   public String getCustomName() {
      return this.getCustomNameTag();
   }

   public boolean isCustomNameVisible() {
      return this.getAlwaysRenderNameTag();
   }

   public void setCustomNameVisible(boolean visible) {
      this.setAlwaysRenderNameTag(visible);
   }

   // What hovering over the entity's name in chat shows: its name, kind and id.
   public app.core.HoverEvent getHoverEvent() {
      CompoundTag tag = new CompoundTag();
      ResourceLocation key = EntityRegistry2.getKey(this);
      tag.putString("id", this.getCachedUniqueIdString());
      if (key != null) {
         tag.putString("type", key.toString());
      }
      tag.putString("name", this.getName());
      return new app.core.HoverEvent(app.core.HoverAction.SHOW_ENTITY, new TextComponent(tag.toString()));
   }

   private boolean glowing;

   public boolean isGlowing() {
      return this.glowing;
   }

   public void setGlowing(boolean glowing) {
      this.glowing = glowing;
   }

   // The block at the entity's eyes is a whole solid cube.
   public boolean isEntityInsideOpaqueBlock() {
      // Tests one block here; the real class tests eight points around the eyes, spread by 0.8 of
      // the width.
      return !this.noClip && this.world.getBlockState(new BlockPos(this.posX, this.posY + this.getEyeHeight(), this.posZ)).isNormalCube();
   }

   // Where the eyes are, part way from last tick's place to this tick's.
   public Vec3 getPositionEyes(float partialTicks) {
      double x = this.prevPosX + (this.posX - this.prevPosX) * partialTicks;
      double y = this.prevPosY + (this.posY - this.prevPosY) * partialTicks + this.getEyeHeight();
      double z = this.prevPosZ + (this.posZ - this.prevPosZ) * partialTicks;
      return new Vec3(x, y, z);
   }

   public boolean isNameVisible() {
      return this.getAlwaysRenderNameTag();
   }

   /** The entity's unique id, under the name the integrated server's task uses. */
   public UUID getId() {
      return this.getUniqueID();
   }

   public void stopRiding() {
      this.dismountRidingEntity();
   }

   // The display name under the name that the merchant interface gives it.
   public ConfigNode getInventory() {
      return this.getDisplayName();
   }

   /** Writes the entity with its registry id into the tag, unless it is dead; whether it wrote. */
   public boolean writeToTag(CompoundTag compound) {
      // Writes even while riding or with no registry id; the real class writes nothing and returns
      // false in either case.
      if (this.isDead) {
         return false;
      }
      app.core.ResourceLocation id = app.core.EntityRegistry2.getKey(this);
      if (id != null) {
         compound.putString("id", id.toString());
      }
      this.writeToNbt(compound);
      return true;
   }

   // Whether the block at the entity's eyes is of the material.
   public boolean isInsideOfMaterial(app.core.Material material) {
      // Matches the material alone here; for liquids the real class also needs the eyes below the
      // surface.
      return this.world.getBlockState(new BlockPos(this.posX, this.posY + this.getEyeHeight(), this.posZ)).getMaterialInfo() == material;
   }

   // Whether this entity rides the other or the other rides it.
   public boolean isRiding(Entity other) {
      return this.getRidingEntity() == other || other.getRidingEntity() == this;
   }

   public void addInfoToCrashReport(app.core.CrashReport2 category) {
      category.addDetailValue("Entity ID", this.entityId);
      category.addDetailSupplied("Entity Name", new app.core.EntityNameCallable3(this));
      category.addDetailValue("Entity's Exact location", app.core.CrashReport2.describeCoordinates(this.posX, this.posY, this.posZ));
      category.addDetailValue("Entity's Momentum", app.core.CrashReport2.describeCoordinates(this.motionX, this.motionY, this.motionZ));
   }

   public boolean isGrounded() {
      return this.onGround;
   }
}
