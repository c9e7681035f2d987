/*
 * Drives a multi-part flying boss mob: each tick it records its yaw and height in a 64-slot ring
 * buffer and steers toward the target given by the current phase from DragonPhaseManager. It then
 * places eight DragonPart hitboxes around itself from that history. On the server those parts
 * knock back and hurt nearby living entities and clear blocks. Damage to any part goes through
 * onTrigger, which scales it and may switch phases. A graph of 24 path nodes in three rings is
 * built lazily by findStartNode and searched by findPath with an A*-style open set. The fight
 * manager, present only on a server in an EndDimension, is ticked in life and during the 200-tick
 * death sequence in updateDeath.
 */
package app.core;

import java.util.Iterator;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class EntityLiving extends MobEntity implements WorldAccess, EntitySelectors {
   private static final Logger LOGGER;
   /**
    * Data-manager key for the phase index; entityInit registers it with the hover index, and
    * onDataChanged reads it on the client to mirror the phase.
    */
   public static final TypeHolder<Integer> PHASE_PARAM;
   /**
    * Ring buffer of the last 64 ticks: slot 0 holds yaw and slot 1 holds posY. Its length must
    * stay 64, because getPosHistory wraps indices with & 63.
    */
   public double[][] posHistory = new double[64][3];
   /**
    * Index of the newest history entry. The value -1 means the buffer is unfilled, and the first
    * tick with AI enabled seeds every slot with the current yaw and height.
    */
   public int historyIndex = -1;
   /**
    * All eight hitbox parts in a fixed order; updateLivingState relies on that order to save and
    * restore each part's previous position, and getParts exposes it.
    */
   public DragonPart[] segments;
   public DragonPart head = new DragonPart(this, "head", 6.0F, 6.0F);
   public DragonPart neck = new DragonPart(this, "neck", 6.0F, 6.0F);
   public DragonPart body = new DragonPart(this, "body", 8.0F, 8.0F);
   public DragonPart tailBase = new DragonPart(this, "tail", 4.0F, 4.0F);
   public DragonPart tailMiddle = new DragonPart(this, "tail", 4.0F, 4.0F);
   public DragonPart tailTip = new DragonPart(this, "tail", 4.0F, 4.0F);
   public DragonPart leftWing = new DragonPart(this, "wing", 4.0F, 4.0F);
   public DragonPart rightWing = new DragonPart(this, "wing", 4.0F, 4.0F);
   public float prevAnimTime;
   public float animTime;
   /**
    * Set by destroyBlocks on the server. While true, steering scales motion by 0.8 before moving
    * and the animation advances at half speed.
    */
   public boolean isBreakingBlocks;
   public int deathTicks;
   /**
    * Crystal the mob heals from; updateTarget drops it once dead and periodically replaces it.
    */
   public BeamEntity targetCrystal;
   private final DragonFightManager fightManager;
   private final DragonPhaseManager phaseManager;
   /**
    * Countdown in ticks for the client-side sound played while the phase's isAlive() is false; the
    * constructor replaces this initial 200 with 100.
    */
   private int roarTimer = 200;
   /**
    * Health lost since the last forced takeoff, truncated to whole points; onTrigger resets it
    * once it passes a quarter of max health.
    */
   private int damageSinceRoar;
   /**
    * Path graph nodes, null until the first findStartNode call fills all 24.
    */
   private final PathPoint[] pathNodes = new PathPoint[24];
   // Bitmask of neighbouring nodes for each path node
   private final int[] nodeAdjacency = new int[24];
   /**
    * Open set shared by every findPath call and cleared at the start of each.
    */
   private final NodeHeap openSet = new NodeHeap();

   public EntityLiving(World world) {
      super(world);
      // Built in the constructor body, after the part fields are initialized; this order is the
      // one every part loop and getParts uses.
      this.segments = new DragonPart[]{this.head, this.neck, this.body, this.tailBase, this.tailMiddle, this.tailTip, this.leftWing, this.rightWing};
      this.setHealth(this.getMaxHealth());
      this.setSize(16.0F, 8.0F);
      this.noClip = true;
      this.immuneToFire = true;
      this.roarTimer = 100;
      this.ignoreFrustumCheck = true;
      // Only a server world whose provider is an EndDimension supplies a fight manager; elsewhere
      // it stays null, and each use of fightManager here checks for null.
      if (!world.isRemote && world.provider instanceof EndDimension) {
         this.fightManager = ((EndDimension)world.provider).getDragonFight();
      } else {
         this.fightManager = null;
      }

      this.phaseManager = new DragonPhaseManager(this);
   }

   @Override
   protected void registerAttributes() {
      super.registerAttributes();
      // Base max health of 200; onTrigger compares accumulated damage against a quarter of the
      // max.
      this.getEntityAttribute(AttributeSerializer.maxHealth).setBaseValue(200.0D);
   }

   @Override
   protected void entityInit() {
      super.entityInit();
      // The synchronized phase starts at the hover index until a phase is set.
      this.getDataManager().register(PHASE_PARAM, PhaseType.hover.getIndex());
   }

   /**
    * Blends the entry offset ticks before the newest with the entry one tick older and returns
    * {yaw, y, slot 2}. partialTicks is inverted, so 1 returns the newer entry exactly and 0
    * returns the older one; a dead mob is forced to 0. Yaw is blended through wrapDegrees so a
    * change across ±180 takes the short way.
    */
   public double[] getPosHistory(int offset, float partialTicks) {
      if (this.getHealth() <= 0.0F) {
         partialTicks = 0.0F;
      }

      partialTicks = 1.0F - partialTicks;
      // Masking with 63 wraps negative indices: with historyIndex 2 and offset 5, index is -3 & 63
      // = 61 and prevIndex is 60.
      int index = this.historyIndex - offset & 63;
      int prevIndex = this.historyIndex - offset - 1 & 63;
      double[] result = new double[3];
      double base = this.posHistory[index][0];
      double delta = MathHelper.wrapDegrees(this.posHistory[prevIndex][0] - base);
      result[0] = base + delta * (double)partialTicks;
      base = this.posHistory[index][1];
      delta = this.posHistory[prevIndex][1] - base;
      result[1] = base + delta * (double)partialTicks;
      result[2] = this.posHistory[index][2] + (this.posHistory[prevIndex][2] - this.posHistory[index][2]) * (double)partialTicks;
      return result;
   }

   @Override
   public void updateLivingState() {
      if (this.worldObj.isRemote) {
         this.setHealth(this.getHealth());
         if (!this.isDead()) {
            float flap = MathHelper.sin(this.animTime * 6.2831855F);
            float prevFlap = MathHelper.sin(this.prevAnimTime * 6.2831855F);
            // Plays each time sin(2π·animTime) rises past -0.3 between the previous tick and this
            // one, tying the sound to the animation cycle.
            if (prevFlap <= -0.3F && flap >= -0.3F) {
               this.worldObj.playSound(this.posX, this.posY, this.posZ, SoundEvents.DRAGON_GROWL, this.getCategory(), 5.0F, 0.8F + this.rand.nextFloat() * 0.3F, false);
            }

            // The countdown runs only while the phase's isAlive() is false; after playing, it
            // waits 200 to 399 ticks.
            if (!this.phaseManager.getCurrentPhase().isAlive() && --this.roarTimer < 0) {
               this.worldObj.playSound(this.posX, this.posY, this.posZ, SoundEvents.DRAGON_FLAP, this.getCategory(), 2.5F, 0.8F + this.rand.nextFloat() * 0.3F, false);
               this.roarTimer = 200 + this.rand.nextInt(200);
            }
         }
      }

      this.prevAnimTime = this.animTime;
      // At zero health, only explosion particles within ±4 horizontally and ±2 vertically of a
      // point 2 above the mob are spawned; movement and parts are not updated.
      if (this.getHealth() <= 0.0F) {
         float offsetX = (this.rand.nextFloat() - 0.5F) * 8.0F;
         float offsetY = (this.rand.nextFloat() - 0.5F) * 4.0F;
         float offsetZ = (this.rand.nextFloat() - 0.5F) * 8.0F;
         this.worldObj.spawnParticle(EnumParticleTypes.EXPLOSION_LARGE, this.posX + offsetX, this.posY + 2.0D + offsetY, this.posZ + offsetZ, 0.0D, 0.0D, 0.0D);
      } else {
         this.updateTarget();
         // Animation slows with horizontal speed and speeds up when rising: at horizontal speed
         // 0.5 the factor is 0.2 / 6 ≈ 0.033, and motionY 1 doubles it to about 0.067.
         float animSpeed = 0.2F / (MathHelper.sqrt(this.motionX * this.motionX + this.motionZ * this.motionZ) * 10.0F + 1.0F);
         animSpeed = animSpeed * (float)Math.pow(2.0D, this.motionY);
         if (this.phaseManager.getCurrentPhase().isAlive()) {
            this.animTime += 0.1F;
         } else if (this.isBreakingBlocks) {
            this.animTime += animSpeed * 0.5F;
         } else {
            this.animTime += animSpeed;
         }

         this.rotationYaw = MathHelper.wrapDegrees(this.rotationYaw);
         // With AI disabled, the animation is frozen mid-cycle and nothing below runs, so history,
         // movement and parts stay as they were.
         if (this.isAIDisabled()) {
            this.animTime = 0.5F;
         } else {
            // Seeding every slot keeps early getPosHistory lookups, which reach up to 17 ticks
            // back, from blending in zeros.
            if (this.historyIndex < 0) {
               for(int i = 0; i < this.posHistory.length; ++i) {
                  this.posHistory[i][0] = (double)this.rotationYaw;
                  this.posHistory[i][1] = this.posY;
               }
            }

            // The index advances before the write, so historyIndex names the newest entry.
            if (++this.historyIndex == this.posHistory.length) {
               this.historyIndex = 0;
            }

            this.posHistory[this.historyIndex][0] = (double)this.rotationYaw;
            this.posHistory[this.historyIndex][1] = this.posY;
            if (this.worldObj.isRemote) {
               // Spreads the server's position and rotation over the remaining interpolation
               // steps, moving 1/n of the gap each tick: with 4 steps left, a 2-block gap closes
               // by 0.5 now. Yaw uses the wrapped difference so it turns the short way.
               if (this.interpolationSteps > 0) {
                  double newX = this.posX + (this.interpolatedPosX - this.posX) / (double)this.interpolationSteps;
                  double newY = this.posY + (this.interpolatedPosY - this.posY) / (double)this.interpolationSteps;
                  double newZ = this.posZ + (this.interpolatedPosZ - this.posZ) / (double)this.interpolationSteps;
                  double yawDelta = MathHelper.wrapDegrees(this.interpolatedYaw - (double)this.rotationYaw);
                  this.rotationYaw = (float)((double)this.rotationYaw + yawDelta / (double)this.interpolationSteps);
                  this.rotationPitch = (float)((double)this.rotationPitch + (this.interpolatedPitch - (double)this.rotationPitch) / (double)this.interpolationSteps);
                  --this.interpolationSteps;
                  this.interpolatePosition(newX, newY, newZ);
                  this.interpolateRotation(this.rotationYaw, this.rotationPitch);
               }

               this.phaseManager.getCurrentPhase().update();
            } else {
               Behavior phase = this.phaseManager.getCurrentPhase();
               // reset() can change the phase; if it did, the new phase is reset too in the same
               // tick, so steering reads the new phase's target.
               phase.reset();
               if (this.phaseManager.getCurrentPhase() != phase) {
                  phase = this.phaseManager.getCurrentPhase();
                  phase.reset();
               }

               Vec3 target = phase.getTarget();
               // A null target skips all steering and movement for this tick.
               if (target != null) {
                  double dx = target.xCoord - this.posX;
                  double dy = target.yCoord - this.posY;
                  double dz = target.zCoord - this.posZ;
                  double distanceSq = dx * dx + dy * dy + dz * dz;
                  float maxRise = phase.getSpeed();
                  // The vertical push is the target's slope, rise over horizontal distance,
                  // clamped to ±getSpeed and scaled by 0.1. For example, a target 10 up and 20
                  // away gives 0.5 before the clamp.
                  dy = MathHelper.clamp(dy / (double)MathHelper.sqrt(dx * dx + dz * dz), (double)(-maxRise), (double)maxRise);
                  this.motionY += dy * 0.10000000149011612D;
                  this.rotationYaw = MathHelper.wrapDegrees(this.rotationYaw);
                  // Yaw error toward the target in degrees (180 minus atan2 in degrees matches
                  // this yaw convention), clamped to ±50.
                  double yawChange = MathHelper.clamp(MathHelper.wrapDegrees(180.0D - MathHelper.atan2(dx, dz) * 57.29577951308232D - (double)this.rotationYaw), -50.0D, 50.0D);
                  Vec3 toTarget = (new Vec3(target.xCoord - this.posX, target.yCoord - this.posY, target.zCoord - this.posZ)).normalize();
                  Vec3 look = (new Vec3((double)MathHelper.sin(this.rotationYaw * 0.017453292F), this.motionY, (double)(-MathHelper.cos(this.rotationYaw * 0.017453292F)))).normalize();
                  // Maps the dot product of heading and target direction from [-0.5, 1] onto [0,
                  // 1]: facing the target gives 1, and 120° off or more gives 0.
                  float alignment = Math.max(((float)look.dotProduct(toTarget) + 0.5F) / 1.5F, 0.0F);
                  // moveTurn is a damped turn rate: each tick it decays by 0.8, gains the yaw
                  // error times the phase's getSpeedFactor, and turns yaw by a tenth of itself.
                  this.moveTurn *= 0.8F;
                  this.moveTurn = (float)((double)this.moveTurn + yawChange * (double)phase.getSpeedFactor());
                  this.rotationYaw += this.moveTurn * 0.1F;
                  // closeness is 1 at the target and falls toward 0 far away, so distant targets
                  // get the full 0.06 thrust and near ones are scaled by alignment. At squared
                  // distance 3, closeness is 0.5, and alignment 0 gives 0.06·0.5 = 0.03.
                  float closeness = (float)(2.0D / (distanceSq + 1.0D));
                  float speed = 0.06F;
                  this.moveFlying(0.0F, 0.0F, -1.0F, 0.06F * (alignment * closeness + (1.0F - closeness)));
                  if (this.isBreakingBlocks) {
                     // Breaking blocks costs 20% of this tick's move.
                     this.setPositionAndMove(TargetKind.SELF, this.motionX * 0.800000011920929D, this.motionY * 0.800000011920929D, this.motionZ * 0.800000011920929D);
                  } else {
                     this.setPositionAndMove(TargetKind.SELF, this.motionX, this.motionY, this.motionZ);
                  }

                  Vec3 motionDir = (new Vec3(this.motionX, this.motionY, this.motionZ)).normalize();
                  // Horizontal drag depends on how well motion matches heading, from 0.8 when
                  // opposed to 0.95 when aligned; vertical motion decays by a flat 0.91.
                  float drag = ((float)motionDir.dotProduct(look) + 1.0F) / 2.0F;
                  drag = 0.8F + 0.15F * drag;
                  this.motionX *= (double)drag;
                  this.motionZ *= (double)drag;
                  this.motionY *= 0.9100000262260437D;
               }
            }

            this.renderYawOffset = this.rotationYaw;
            // Part sizes are set to these working values every tick; they differ from the sizes
            // given in the field initializers.
            this.head.width = 1.0F;
            this.head.height = 1.0F;
            this.neck.width = 3.0F;
            this.neck.height = 3.0F;
            this.tailBase.width = 2.0F;
            this.tailBase.height = 2.0F;
            this.tailMiddle.width = 2.0F;
            this.tailMiddle.height = 2.0F;
            this.tailTip.width = 2.0F;
            this.tailTip.height = 2.0F;
            this.body.height = 3.0F;
            this.body.width = 5.0F;
            this.leftWing.height = 2.0F;
            this.leftWing.width = 4.0F;
            this.rightWing.height = 3.0F;
            this.rightWing.width = 4.0F;
            // Positions from before this tick's moves are saved and written back as prevPos at the
            // end, so each part's prevPos is where it stood at the start of the tick, whatever
            // onUpdate and setPositionAndRotation set.
            Vec3[] prevPositions = new Vec3[this.segments.length];

            for(int i = 0; i < this.segments.length; ++i) {
               prevPositions[i] = new Vec3(this.segments[i].posX, this.segments[i].posY, this.segments[i].posZ);
            }

            // Body tilt in radians from the height change between 10 and 5 ticks back, at 10
            // degrees per block: a 1.5-block climb gives 15°. It shifts head, neck and tail
            // placement.
            float tilt = (float)(this.getPosHistory(5, 1.0F)[1] - this.getPosHistory(10, 1.0F)[1]) * 10.0F * 0.017453292F;
            float tiltSin = MathHelper.sin(tilt);
            float tiltCos = MathHelper.cos(tilt);
            float yawRad = this.rotationYaw * 0.017453292F;
            float yawCos = MathHelper.cos(yawRad);
            float yawSin = MathHelper.sin(yawRad);
            this.body.onUpdate();
            // The body sits 0.5 along the heading; the wings sit 4.5 to each side and 2 up.
            this.body.setPositionAndRotation(this.posX + (double)(yawSin * 0.5F), this.posY, this.posZ - (double)(yawCos * 0.5F), 0.0F, 0.0F);
            this.leftWing.onUpdate();
            this.leftWing.setPositionAndRotation(this.posX + (double)(yawCos * 4.5F), this.posY + 2.0D, this.posZ + (double)(yawSin * 4.5F), 0.0F, 0.0F);
            this.rightWing.onUpdate();
            this.rightWing.setPositionAndRotation(this.posX - (double)(yawCos * 4.5F), this.posY + 2.0D, this.posZ - (double)(yawSin * 4.5F), 0.0F, 0.0F);
            // Server only, and skipped while hurtTime is non-zero. Wing boxes are grown by 4
            // horizontally and 2 vertically and shifted 2 down for knockback; head and neck boxes
            // grown by 1 deal contact damage.
            if (!this.worldObj.isRemote && this.hurtTime == 0) {
               this.knockbackEntities(this.worldObj.getEntitiesWithin(this, this.leftWing.getBoundingBox().inflate(4.0D, 2.0D, 4.0D).offset(0.0D, -2.0D, 0.0D)));
               this.knockbackEntities(this.worldObj.getEntitiesWithin(this, this.rightWing.getBoundingBox().inflate(4.0D, 2.0D, 4.0D).offset(0.0D, -2.0D, 0.0D)));
               this.attackEntities(this.worldObj.getEntitiesWithin(this, this.head.getBoundingBox().inflate(1.0D)));
               this.attackEntities(this.worldObj.getEntitiesWithin(this, this.neck.getBoundingBox().inflate(1.0D)));
            }

            double[] bodyHistory = this.getPosHistory(5, 1.0F);
            // Head and neck are angled into the turn by moveTurn·0.01 radians and sit 6.5 and 5.5
            // out along that direction, pulled in horizontally and raised or lowered by the tilt.
            float headCos = MathHelper.cos(this.rotationYaw * 0.017453292F - this.moveTurn * 0.01F);
            float headSin = MathHelper.sin(this.rotationYaw * 0.017453292F - this.moveTurn * 0.01F);
            this.head.onUpdate();
            this.neck.onUpdate();
            float heightOffset = this.getHeightOffset(1.0F);
            this.head.setPositionAndRotation(this.posX + (double)(headSin * 6.5F * tiltCos), this.posY + (double)heightOffset + (double)(tiltSin * 6.5F), this.posZ - (double)(headCos * 6.5F * tiltCos), 0.0F, 0.0F);
            this.neck.setPositionAndRotation(this.posX + (double)(headSin * 5.5F * tiltCos), this.posY + (double)heightOffset + (double)(tiltSin * 5.5F), this.posZ - (double)(headCos * 5.5F * tiltCos), 0.0F, 0.0F);

            // Tail base, middle and tip use history 12, 14 and 16 ticks back and sit 2, 4 and 6
            // blocks behind a point 1.5 behind the mob.
            for(int tailIndex = 0; tailIndex < 3; ++tailIndex) {
               DragonPart tailPart = null;
               if (tailIndex == 0) {
                  tailPart = this.tailBase;
               }

               if (tailIndex == 1) {
                  tailPart = this.tailMiddle;
               }

               if (tailIndex == 2) {
                  tailPart = this.tailTip;
               }

               double[] tailHistory = this.getPosHistory(12 + tailIndex * 2, 1.0F);
               // Each tail yaw bends by the wrapped difference between its history yaw and the
               // body's 5-tick-old yaw, so the tail trails through turns.
               float tailYaw = this.rotationYaw * 0.017453292F + this.cosFloat(tailHistory[0] - bodyHistory[0]) * 0.017453292F;
               float tailCos = MathHelper.cos(tailYaw);
               float tailSin = MathHelper.sin(tailYaw);
               float tailOffset = 1.5F;
               float tailDistance = (float)(tailIndex + 1) * 2.0F;
               tailPart.onUpdate();
               // Height follows the history difference to the body entry, drops along the tilt by
               // distance plus 1.5, and sits 1.5 up.
               tailPart.setPositionAndRotation(this.posX - (double)((yawSin * 1.5F + tailSin * tailDistance) * tiltCos), this.posY + (tailHistory[1] - bodyHistory[1]) - (double)((tailDistance + 1.5F) * tiltSin) + 1.5D, this.posZ + (double)((yawCos * 1.5F + tailCos * tailDistance) * tiltCos), 0.0F, 0.0F);
            }

            if (!this.worldObj.isRemote) {
               // The non-short-circuit | makes all three boxes clear blocks each tick, even when
               // an earlier one already reports blocking.
               this.isBreakingBlocks = this.destroyBlocks(this.head.getBoundingBox()) | this.destroyBlocks(this.neck.getBoundingBox()) | this.destroyBlocks(this.body.getBoundingBox());
               if (this.fightManager != null) {
                  this.fightManager.tickFight(this);
               }
            }

            for(int i = 0; i < this.segments.length; ++i) {
               this.segments[i].prevPosX = prevPositions[i].xCoord;
               this.segments[i].prevPosY = prevPositions[i].yCoord;
               this.segments[i].prevPosZ = prevPositions[i].zCoord;
            }

         }
      }
   }

   /**
    * Returns -1 when the phase's isAlive() is true; otherwise it returns the height 5 ticks ago
    * minus now, so a mob that rose 2 blocks in that time gets -2.
    */
   private float getHeightOffset(float partialTicks) {
      double offset;
      if (this.phaseManager.getCurrentPhase().isAlive()) {
         offset = -1.0D;
      } else {
         double[] recent = this.getPosHistory(5, 1.0F);
         double[] current = this.getPosHistory(0, 1.0F);
         offset = recent[1] - current[1];
      }

      return (float)offset;
   }

   /**
    * Heals 1 health on every tenth value of ticksExisted while the current crystal lives and
    * health is below max, and drops the crystal once it is dead. Separately, with a 1-in-10 chance
    * each tick it rescans crystals within 32 blocks of its box and keeps the nearest by squared
    * distance. When none are found, the target becomes null.
    */
   private void updateTarget() {
      if (this.targetCrystal != null) {
         if (this.targetCrystal.isDead) {
            this.targetCrystal = null;
         } else if (this.ticksExisted % 10 == 0 && this.getHealth() < this.getMaxHealth()) {
            this.setHealth(this.getHealth() + 1.0F);
         }
      }

      if (this.rand.nextInt(10) == 0) {
         List<BeamEntity> crystals = this.worldObj.getEntitiesOfType(BeamEntity.class, this.getBoundingBox().inflate(32.0D));
         BeamEntity nearest = null;
         double nearestDistance = Double.MAX_VALUE;
         Iterator iterator = crystals.iterator();

         while(iterator.hasNext()) {
            BeamEntity crystal = (BeamEntity)iterator.next();
            double distance = crystal.getDistanceSqToEntity(this);
            if (distance < nearestDistance) {
               nearestDistance = distance;
               nearest = crystal;
            }
         }

         this.targetCrystal = nearest;
      }

   }

   /**
    * Pushes living entities away from the body centre horizontally by 4 over the squared distance,
    * plus 0.2 upward: an entity 2 blocks east gets 2/4·4 = 2 along x. While the phase's isAlive()
    * is false, it also deals 5 damage when getRevengeTimer() is more than 2 below the entity's
    * ticksExisted.
    */
   private void knockbackEntities(List<Entity> entities) {
      double centerX = (this.body.getBoundingBox().minX + this.body.getBoundingBox().maxX) / 2.0D;
      double centerZ = (this.body.getBoundingBox().minZ + this.body.getBoundingBox().maxZ) / 2.0D;
      Iterator iterator = entities.iterator();

      while(iterator.hasNext()) {
         Entity entity = (Entity)iterator.next();
         if (entity instanceof LivingEntity) {
            double dx = entity.posX - centerX;
            double dz = entity.posZ - centerZ;
            double distanceSq = dx * dx + dz * dz;
            entity.addVelocity(dx / distanceSq * 4.0D, 0.20000000298023224D, dz / distanceSq * 4.0D);
            if (!this.phaseManager.getCurrentPhase().isAlive() && ((LivingEntity)entity).getRevengeTimer() < entity.ticksExisted - 2) {
               entity.damage(DamageSource.causeMobDamage(this), 5.0F);
               applyEnchantments(this, entity);
            }
         }
      }

   }

   /**
    * Deals 10 damage to each living entity in the list and calls applyEnchantments for each;
    * unlike knockback, this does not depend on the phase.
    */
   private void attackEntities(List<Entity> entities) {
      for(int i = 0; i < entities.size(); ++i) {
         Entity entity = (Entity)entities.get(i);
         if (entity instanceof LivingEntity) {
            entity.damage(DamageSource.causeMobDamage(this), 10.0F);
            applyEnchantments(this, entity);
         }
      }

   }

   /**
    * Wraps a degree difference into the ±180 range as a float; used for the tail yaw offsets.
    */
   private float cosFloat(double angle) {
      return (float)MathHelper.wrapDegrees(angle);
   }

   /**
    * Scans every whole block the box touches, inclusive at both ends: a box from x 0.5 to 2.0
    * covers x 0, 1 and 2. Returns whether any block resisted, not whether one was removed. Any
    * removal is marked by one explosion particle at a random point inside the box.
    */
   private boolean destroyBlocks(AxisAlignedBox box) {
      int minX = MathHelper.floor(box.minX);
      int minY = MathHelper.floor(box.minY);
      int minZ = MathHelper.floor(box.minZ);
      int maxX = MathHelper.floor(box.maxX);
      int maxY = MathHelper.floor(box.maxY);
      int maxZ = MathHelper.floor(box.maxZ);
      boolean blocked = false;
      boolean destroyed = false;

      for(int x = minX; x <= maxX; ++x) {
         for(int y = minY; y <= maxY; ++y) {
            for(int z = minZ; z <= maxZ; ++z) {
               BlockPos pos = new BlockPos(x, y, z);
               BlockState state = this.worldObj.getBlockState(pos);
               Block block = state.getBlock();
               // Air and fire are skipped. With mobGriefing off, every other block counts as
               // blocking. Blocks in the two listed groups also count as blocking and are never
               // destroyed.
               if (state.getMaterialInfo() != BlockProperties.AIR && state.getMaterialInfo() != BlockProperties.FIRE) {
                  if (!this.worldObj.getGameRules().getBoolean("mobGriefing")) {
                     blocked = true;
                  } else if (block != Blocks.PROTECTED_A && block != Blocks.PROTECTED_B && block != Blocks.PROTECTED_C && block != Blocks.PROTECTED_D && block != Blocks.PROTECTED_E && block != Blocks.PROTECTED_F) {
                     if (block != Blocks.RESISTANT_A && block != Blocks.RESISTANT_B && block != Blocks.RESISTANT_C && block != Blocks.RESISTANT_D && block != Blocks.RESISTANT_E) {
                        // The removal result is ORed into the flag, so a later failed removal
                        // cannot undo an earlier success.
                        destroyed = this.worldObj.setBlockToAir(pos) || destroyed;
                     } else {
                        blocked = true;
                     }
                  } else {
                     blocked = true;
                  }
               }
            }
         }
      }

      if (destroyed) {
         double particleX = box.minX + (box.maxX - box.minX) * (double)this.rand.nextFloat();
         double particleY = box.minY + (box.maxY - box.minY) * (double)this.rand.nextFloat();
         double particleZ = box.minZ + (box.maxZ - box.minZ) * (double)this.rand.nextFloat();
         this.worldObj.spawnParticle(EnumParticleTypes.EXPLOSION_LARGE, particleX, particleY, particleZ, 0.0D, 0.0D, 0.0D);
      }

      return blocked;
   }

   @Override
   public boolean onTrigger(DragonPart part, DamageSource source, float amount) {
      amount = this.phaseManager.getCurrentPhase().getWeight(part, source, amount);
      if (part != this.head) {
         amount = amount / 4.0F + Math.min(amount, 1.0F);
      }

      if (amount < 0.01F) {
         return false;
      } else {
         float healthBefore;
         if (source.getTrueSource() instanceof AbstractPlayer || source.isExplosion()) {
            healthBefore = this.getHealth();
            this.applyDirectDamage(source, amount);
            // Outside isAlive() phases, a killing blow leaves 1 health and switches to the dying
            // phase instead of leaving health at zero.
            if (this.getHealth() <= 0.0F && !this.phaseManager.getCurrentPhase().isAlive()) {
               this.setHealth(1.0F);
               this.phaseManager.setPhase(PhaseType.dying);
            }

            // During isAlive() phases, lost health accumulates. Past a quarter of max health (50
            // at the base of 200), the counter resets and the phase becomes takeoff.
            if (this.phaseManager.getCurrentPhase().isAlive()) {
               this.damageSinceRoar = (int)((float)this.damageSinceRoar + (healthBefore - this.getHealth()));
               if ((float)this.damageSinceRoar > 0.25F * this.getMaxHealth()) {
                  this.damageSinceRoar = 0;
                  this.phaseManager.setPhase(PhaseType.takeoff);
               }
            }
         }

         return true;
      }
   }

   @Override
   public boolean damage(DamageSource source, float amount) {
      if (source instanceof EntityDamageSource && ((EntityDamageSource)source).isDifficultyScaled()) {
         this.onTrigger(this.body, source, amount);
      }

      return false;
   }

   /**
    * Reaches the parent damage handling, skipping the override above; onTrigger uses it to apply
    * scaled damage.
    */
   protected boolean applyDirectDamage(DamageSource source, float amount) {
      return super.damage(source, amount);
   }

   @Override
   public void tick() {
      this.tickLiving();
      if (this.fightManager != null) {
         this.fightManager.tickFight(this);
         this.fightManager.updatePlayers(this);
      }

   }

   @Override
   protected void updateDeath() {
      if (this.fightManager != null) {
         this.fightManager.tickFight(this);
      }

      ++this.deathTicks;
      if (this.deathTicks >= 180 && this.deathTicks <= 200) {
         float offsetX = (this.rand.nextFloat() - 0.5F) * 8.0F;
         float offsetY = (this.rand.nextFloat() - 0.5F) * 4.0F;
         float offsetZ = (this.rand.nextFloat() - 0.5F) * 8.0F;
         this.worldObj.spawnParticle(EnumParticleTypes.EXPLOSION_HUGE, this.posX + (double)offsetX, this.posY + 2.0D + (double)offsetY, this.posZ + (double)offsetZ, 0.0D, 0.0D, 0.0D);
      }

      boolean dropLoot = this.worldObj.getGameRules().getBoolean("doMobLoot");
      int xp = 500;
      // 12000 instead of 500 when the fight manager reports no earlier kill.
      if (this.fightManager != null && !this.fightManager.hasPreviouslyKilled()) {
         xp = 12000;
      }

      if (!this.worldObj.isRemote) {
         // Each drip is 8% of the total, 40 of 500 or 960 of 12000; ticks 155 to 200 give ten
         // drips.
         if (this.deathTicks > 150 && this.deathTicks % 5 == 0 && dropLoot) {
            this.dropXp(MathHelper.round((float)xp * 0.08F));
         }

         if (this.deathTicks == 1) {
            // Fires the world event once, on the first death tick.
            this.worldObj.playEvent(1028, new BlockPos(this), 0);
         }
      }

      this.setPositionAndMove(TargetKind.SELF, 0.0D, 0.10000000149011612D, 0.0D);
      this.rotationYaw += 20.0F;
      this.renderYawOffset = this.rotationYaw;
      // At tick 200 the server drops another 20% (100 or 2400), updates the fight's players and
      // calls tickLiving.
      if (this.deathTicks == 200 && !this.worldObj.isRemote) {
         if (dropLoot) {
            this.dropXp(MathHelper.round((float)xp * 0.2F));
         }

         if (this.fightManager != null) {
            this.fightManager.updatePlayers(this);
         }

         this.tickLiving();
      }

   }

   /**
    * Breaks the total into orbs whose values come from ExperienceOrb.roundToSplitValue, spawning
    * one per pass at the mob's position until the remainder reaches zero.
    */
   private void dropXp(int amount) {
      while(amount > 0) {
         int split = ExperienceOrb.roundToSplitValue(amount);
         amount -= split;
         this.worldObj.spawnEntity(new ExperienceOrb(this.worldObj, this.posX, this.posY, this.posZ, split));
      }

   }

   /**
    * Builds the 24 nodes and their adjacency on the first call, detected by pathNodes[0] being
    * null, then returns the node nearest the mob.
    */
   public int findStartNode() {
      if (this.pathNodes[0] == null) {
         // Three rings of nodes: 12 outer, 8 middle, 4 inner
         for(int i = 0; i < 24; ++i) {
            int yOffset = 5;
            int x;
            int z;
            if (i < 12) {
               // Outer ring: angle steps of 2·15° = 30° at radius 60. For i = 3 the angle is
               // 2·(-180° + 45°) = -270°, giving x = 60 and z = 0 after truncation.
               x = (int)(60.0F * MathHelper.sin(2.0F * (-3.1415927F + 0.2617994F * (float)i)));
               z = (int)(60.0F * MathHelper.cos(2.0F * (-3.1415927F + 0.2617994F * (float)i)));
            } else if (i < 20) {
               int middleIndex = i - 12;
               // Middle ring: steps of 45° at radius 40, with 10 more blocks of height.
               x = (int)(40.0F * MathHelper.sin(2.0F * (-3.1415927F + 0.3926991F * (float)middleIndex)));
               z = (int)(40.0F * MathHelper.cos(2.0F * (-3.1415927F + 0.3926991F * (float)middleIndex)));
               yOffset += 10;
            } else {
               int innerIndex = i - 20;
               // Inner ring: steps of 90° at radius 20.
               x = (int)(20.0F * MathHelper.sin(2.0F * (-3.1415927F + 0.7853982F * (float)innerIndex)));
               z = (int)(20.0F * MathHelper.cos(2.0F * (-3.1415927F + 0.7853982F * (float)innerIndex)));
            }

            // Each node sits 5 above the surface at its column (15 for the middle ring), but no
            // lower than 10 above sea level.
            int y = Math.max(this.worldObj.getSeaLevel() + 10, this.worldObj.getHeight(new BlockPos(x, 0, z)).getY() + yOffset);
            this.pathNodes[i] = new PathPoint(x, y, z);
         }

         // Bit j of entry i marks node j as a neighbour of node i; findPath tests it with 1 << j.
         this.nodeAdjacency[0] = 6146;
         this.nodeAdjacency[1] = 8197;
         this.nodeAdjacency[2] = 8202;
         this.nodeAdjacency[3] = 16404;
         this.nodeAdjacency[4] = 32808;
         this.nodeAdjacency[5] = 32848;
         this.nodeAdjacency[6] = 65696;
         this.nodeAdjacency[7] = 131392;
         this.nodeAdjacency[8] = 131712;
         this.nodeAdjacency[9] = 263424;
         this.nodeAdjacency[10] = 526848;
         this.nodeAdjacency[11] = 525313;
         this.nodeAdjacency[12] = 1581057;
         this.nodeAdjacency[13] = 3166214;
         this.nodeAdjacency[14] = 2138120;
         this.nodeAdjacency[15] = 6373424;
         this.nodeAdjacency[16] = 4358208;
         this.nodeAdjacency[17] = 12910976;
         this.nodeAdjacency[18] = 9044480;
         this.nodeAdjacency[19] = 9706496;
         this.nodeAdjacency[20] = 15216640;
         this.nodeAdjacency[21] = 13688832;
         this.nodeAdjacency[22] = 11763712;
         this.nodeAdjacency[23] = 8257536;
      }

      return this.findNearestNode(this.posX, this.posY, this.posZ);
   }

   /**
    * Linear scan for the node closest by squared distance to the floored point. Without a fight
    * manager or with no live crystals, the outer 12 nodes are skipped. Null nodes are skipped too,
    * and if none lies within squared distance 10000 the result stays 0.
    */
   public int findNearestNode(double x, double y, double z) {
      float closestDistance = 10000.0F;
      int closestIndex = 0;
      PathPoint target = new PathPoint(MathHelper.floor(x), MathHelper.floor(y), MathHelper.floor(z));
      int startIndex = 0;
      if (this.fightManager == null || this.fightManager.getAliveCrystals() == 0) {
         startIndex = 12;
      }

      for(int i = startIndex; i < 24; ++i) {
         if (this.pathNodes[i] != null) {
            float distance = this.pathNodes[i].distanceSquaredTo(target);
            if (distance < closestDistance) {
               closestDistance = distance;
               closestIndex = i;
            }
         }
      }

      return closestIndex;
   }

   @Nullable
   public NavPath findPath(int startIndex, int endIndex, @Nullable PathPoint finalPoint) {
      for(int i = 0; i < 24; ++i) {
         PathPoint node = this.pathNodes[i];
         node.visited = false;
         node.fCost = 0.0F;
         node.gCost = 0.0F;
         node.hCost = 0.0F;
         node.parent = null;
         node.heapIndex = -1;
      }

      PathPoint start = this.pathNodes[startIndex];
      PathPoint end = this.pathNodes[endIndex];
      start.gCost = 0.0F;
      start.hCost = start.distanceTo(end);
      start.fCost = start.hCost;
      this.openSet.clear();
      this.openSet.add(start);
      PathPoint closest = start;
      int minIndex = 0;
      // Same ring rule as findNearestNode: without live crystals, outer-ring neighbours are not
      // expanded.
      if (this.fightManager == null || this.fightManager.getAliveCrystals() == 0) {
         minIndex = 12;
      }

      while(!this.openSet.isEmpty()) {
         PathPoint current = this.openSet.removeFirst();
         if (current.equals(end)) {
            if (finalPoint != null) {
               finalPoint.parent = end;
               end = finalPoint;
            }

            return this.buildPath(start, end);
         }

         // Tracks the fallback endpoint by straight-line distance to the goal.
         if (current.distanceTo(end) < closest.distanceTo(end)) {
            closest = current;
         }

         current.visited = true;
         int currentIndex = 0;

         // Finds the popped node's index by identity scan, because the heap holds nodes, not
         // indices.
         int j;
         for(j = 0; j < 24; ++j) {
            if (this.pathNodes[j] == current) {
               currentIndex = j;
               break;
            }
         }

         for(j = minIndex; j < 24; ++j) {
            if ((this.nodeAdjacency[currentIndex] & 1 << j) > 0) {
               PathPoint neighbour = this.pathNodes[j];
               // Visited nodes are final. Others are updated when first reached or when this route
               // gives a lower gCost, with hCost as the straight-line distance to the goal.
               if (!neighbour.visited) {
                  float cost = current.gCost + current.distanceTo(neighbour);
                  if (!neighbour.isAssigned() || cost < neighbour.gCost) {
                     neighbour.parent = current;
                     neighbour.gCost = cost;
                     neighbour.hCost = neighbour.distanceTo(end);
                     // A neighbour already in the open set has its key lowered in place; otherwise
                     // fCost is set before insertion.
                     if (neighbour.isAssigned()) {
                        this.openSet.changeCost(neighbour, neighbour.gCost + neighbour.hCost);
                     } else {
                        neighbour.fCost = neighbour.gCost + neighbour.hCost;
                        this.openSet.add(neighbour);
                     }
                  }
               }
            }
         }
      }

      if (closest == start) {
         return null;
      } else {
         LOGGER.debug("Failed to find path from {} to {}", startIndex, endIndex);
         if (finalPoint != null) {
            finalPoint.parent = closest;
            closest = finalPoint;
         }

         return this.buildPath(start, closest);
      }
   }

   /**
    * Counts nodes by following parent links from end, then fills the array back to front, so
    * points[0] is the node with no parent: start → A → end gives [start, A, end].
    */
   private NavPath buildPath(PathPoint start, PathPoint end) {
      int count = 1;

      PathPoint next;
      for(PathPoint node = end; node.parent != null; node = next) {
         next = node.parent;
         ++count;
      }

      PathPoint[] points = new PathPoint[count];
      PathPoint current = end;
      int index = count - 1;

      for(points[index] = end; current.parent != null; points[index] = current) {
         current = current.parent;
         --index;
      }

      return new NavPath(points);
   }

   public static void registerSpawn(DataFixerChain fixer) {
      MobEntity.registerFixes(fixer, EntityLiving.class);
   }

   @Override
   public void writeEntityToNBT(CompoundTag compound) {
      super.writeEntityToNBT(compound);
      // Saves the current phase's index under DragonPhase; readEntityFromNBT restores it only when
      // that key is present, otherwise the phase is left unchanged.
      compound.putInt("DragonPhase", this.phaseManager.getCurrentPhase().getFactory().getIndex());
   }

   @Override
   public void readEntityFromNBT(CompoundTag compound) {
      super.readEntityFromNBT(compound);
      if (compound.contains("DragonPhase")) {
         this.phaseManager.setPhase(PhaseType.getById(compound.getInt("DragonPhase")));
      }

   }

   @Override
   protected void checkDespawn() {
   }

   @Override
   public Entity[] getParts() {
      // Returns the segments array itself, in the order set in the constructor.
      return this.segments;
   }

   @Override
   public boolean isFlammable() {
      return false;
   }

   @Override
   public World getWorld() {
      return this.worldObj;
   }

   @Override
   public SoundCategory getCategory() {
      return SoundCategory.HOSTILE;
   }

   @Override
   protected SoundEvent getLootTable() {
      return SoundEvents.dragonDeath;
   }

   @Override
   protected SoundEvent getHurtSound(DamageSource source) {
      return SoundEvents.dragonHurt;
   }

   @Override
   protected float getSoundVolume() {
      return 5.0F;
   }

   @Override
   @Nullable
   protected ResourceLocation getDefaultLootTable() {
      return LootTables.ENDER_DRAGON;
   }

   /**
    * Depends on the phase. In landing or takeoff, the result is part divided by the distance to
    * the spawn centre over 4, floored at 1, so at 40 blocks it is part/10. In isAlive() phases the
    * result is part itself. Otherwise it is 0 for part 6 and second[1] minus first[1] for any
    * other part.
    */
   public float getSpeedFactor(int part, double[] first, double[] second) {
      double result;
      Behavior phase = this.phaseManager.getCurrentPhase();
      PhaseType phaseType = phase.getFactory();
      if (phaseType != PhaseType.landing && phaseType != PhaseType.takeoff) {
         if (phase.isAlive()) {
            result = (double)part;
         } else if (part == 6) {
            result = 0.0D;
         } else {
            result = second[1] - first[1];
         }
      } else {
         BlockPos center = this.worldObj.getHeight(SphereFeatureGenerator.SPAWN_CENTER);
         float distanceFactor = Math.max(MathHelper.sqrt(this.getDistanceSqToCenter(center)) / 4.0F, 1.0F);
         result = (double)((float)part / distanceFactor);
      }

      return (float)result;
   }

   /**
    * Temporarily overwrites rotationPitch, reads getLook and restores the pitch. isAlive() phases
    * use pitch -45. Landing and takeoff use -(6 / factor)·7.5 with the factor from getSpeedFactor,
    * giving -45 within 4 blocks of the centre and -15 at 12. Other phases use the real pitch.
    */
   public Vec3 getLookVector(float partialTicks) {
      Vec3 look;
      Behavior phase = this.phaseManager.getCurrentPhase();
      PhaseType phaseType = phase.getFactory();
      if (phaseType != PhaseType.landing && phaseType != PhaseType.takeoff) {
         if (phase.isAlive()) {
            float oldPitch = this.rotationPitch;
            float scale = 1.5F;
            this.rotationPitch = -45.0F;
            look = this.getLook(partialTicks);
            this.rotationPitch = oldPitch;
         } else {
            look = this.getLook(partialTicks);
         }
      } else {
         BlockPos center = this.worldObj.getHeight(SphereFeatureGenerator.SPAWN_CENTER);
         float distanceFactor = Math.max(MathHelper.sqrt(this.getDistanceSqToCenter(center)) / 4.0F, 1.0F);
         float pitchFactor = 6.0F / distanceFactor;
         float oldPitch = this.rotationPitch;
         float scale = 1.5F;
         this.rotationPitch = -pitchFactor * 1.5F * 5.0F;
         look = this.getLook(partialTicks);
         this.rotationPitch = oldPitch;
      }

      return look;
   }

   /**
    * The player is taken from the source, or else is the nearest player within 64 blocks. If the
    * crystal is the one currently healing the mob, the head takes 10 damage through onTrigger,
    * attributed to that player. The current phase then receives the event through initialize.
    */
   public void onNearbyDamage(BeamEntity crystal, BlockPos pos, DamageSource source) {
      AbstractPlayer player;
      if (source.getTrueSource() instanceof AbstractPlayer) {
         player = (AbstractPlayer)source.getTrueSource();
      } else {
         player = this.worldObj.getNearestPlayer(pos, 64.0D, 64.0D);
      }

      if (crystal == this.targetCrystal) {
         this.onTrigger(this.head, DamageSource.causePlayerDamage(player), 10.0F);
      }

      this.phaseManager.getCurrentPhase().initialize(crystal, pos, source, player);
   }

   @Override
   public void onDataChanged(TypeHolder<?> key) {
      // Only the client reacts, setting its phase from the synchronized index.
      if (PHASE_PARAM.equals(key) && this.worldObj.isRemote) {
         this.phaseManager.setPhase(PhaseType.getById(((Integer)this.getDataManager().get(PHASE_PARAM)).intValue()));
      }

      super.onDataChanged(key);
   }

   public DragonPhaseManager getPhaseManager() {
      return this.phaseManager;
   }

   @Nullable
   public DragonFightManager getFightManager() {
      return this.fightManager;
   }

   @Override
   public void addPotionEffect(EffectInstance effect) {
   }

   @Override
   protected boolean canCollideWith(Entity entity) {
      return false;
   }

   @Override
   public boolean canBeDespawned() {
      return false;
   }

   static {
      LOGGER = LogManager.getLogger();
      PHASE_PARAM = EntityDataStore.defineId(EntityLiving.class, DataSerializers.intSerializer);
   }
}
