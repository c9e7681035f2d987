/*
 * Fishing bobber entity that is thrown from its angler's view, flies under gravity and drag, and
 * then either bobs in water, lodges in a block or follows a hooked entity. Each tick onUpdate runs
 * a small state machine over FishHookState, and on the server, while bobbing in water, a countdown
 * cycle of waiting, fish approach and nibble in handleWaterActivity. The hooked entity is shared
 * with clients through a data manager key holding its id plus one. reelIn resolves the cast into a
 * result code and loot, and setDead detaches the hook from the angler's activeContainer.
 */
package app.core;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class FishingHook extends Entity {
      /**
       * Synced hooked entity id, stored as id plus one so the default 0 means none.
       */
      private static final TypeHolder<Integer> HOOKED_ENTITY_KEY = EntityDataStore.defineId(FishingHook.class, DataSerializers.intSerializer);
      /**
       * Set when the flight ray hits a block; the hook then stops moving and is removed after 1200
       * such ticks.
       */
      private boolean inGround;
      private int ticksInGround;
      private AbstractPlayer angler;
      /**
       * Counts consecutive ticks of free flight; reset to 0 whenever the hook collides or lands.
       */
      private int ticksCatchable;
      /**
       * While positive, a fish is on the hook and reelIn yields loot.
       */
      private int nibbleTicks;
      /**
       * Wait before a fish starts approaching, counted down by the weather-dependent step.
       */
      private int biteTicks;
      /**
       * Ticks left while a fish swims toward the hook; also sets the wake distance, 0.1 blocks per
       * tick.
       */
      private int approachTicks;
      /**
       * Direction in degrees from which the approaching fish's wake comes, nudged randomly each
       * tick.
       */
      private float splashAngle;
      public Entity hookedEntity;
      private FishHookState state = FishHookState.FLYING;
      /**
       * Added to the loot roll's power in reelIn.
       */
      private int luckLevel;
      /**
       * Each level cuts 100 ticks from the bite wait.
       */
      private int lureLevel;

      public FishingHook(World world, AbstractPlayer angler, double x, double y, double z) {
            super(world);
            this.attachToAngler(angler);
            this.setPosition(x, y, z);
            // Copying the position into the previous one keeps the first frame from interpolating
            // from the origin.
            this.prevPosX = this.posX;
            this.prevPosY = this.posY;
            this.prevPosZ = this.posZ;
      }

      /**
       * Places and aims the hook from the angler's current eye position and look direction.
       */
      public FishingHook(World world, AbstractPlayer angler) {
            super(world);
            this.attachToAngler(angler);
            this.launchFromAngler();
      }

      private void attachToAngler(AbstractPlayer angler) {
            this.setSize(0.25F, 0.25F);
            this.ignoreFrustumCheck = true;
            this.angler = angler;
            // The angler keeps a reference to its active hook; setDead clears it.
            this.angler.activeContainer = this;
      }

      public void setLureLevel(int lureLevel) {
            this.lureLevel = lureLevel;
      }

      public void setLuckLevel(int luckLevel) {
            this.luckLevel = luckLevel;
      }

      private void launchFromAngler() {
            // The previous value plus the full difference equals the current value, so the
            // angler's current view is used.
            float pitch = this.angler.prevRotationPitch + (this.angler.rotationPitch - this.angler.prevRotationPitch);
            float yaw = this.angler.prevRotationYaw + (this.angler.rotationYaw - this.angler.prevRotationYaw);
            float yawSin = MathHelper.sin(-yaw * 0.017453292F - 3.1415927F);
            float yawCos = MathHelper.cos(-yaw * 0.017453292F - 3.1415927F);
            float negPitchSin = -MathHelper.sin(-pitch * 0.017453292F);
            float pitchCos = MathHelper.cos(-pitch * 0.017453292F);
            // The start point sits 0.3 blocks ahead of the angler horizontally, along the same
            // direction as the launch motion, at eye height.
            double startX = this.angler.prevPosX + (this.angler.posX - this.angler.prevPosX) - (double)yawSin * 0.3D;
            double startY = this.angler.prevPosY + (this.angler.posY - this.angler.prevPosY) + this.angler.getEyeHeight();
            double startZ = this.angler.prevPosZ + (this.angler.posZ - this.angler.prevPosZ) - (double)yawCos * 0.3D;
            this.setLocationAndAngles(startX, startY, startZ, yaw, pitch);
            this.motionX = (double)(-yawSin);
            // Horizontal motion is a unit vector along the yaw, and vertical motion is the tangent
            // of the pitch, clamped to plus or minus 5 so a near-vertical look stays bounded.
            this.motionY = (double)MathHelper.clamp(-(negPitchSin / pitchCos), -5.0F, 5.0F);
            this.motionZ = (double)(-yawCos);
            float speed = MathHelper.sqrt(this.motionX * this.motionX + this.motionY * this.motionY + this.motionZ * this.motionZ);
            // Each axis is scaled by 0.6 over the speed plus 0.5 with its own small Gaussian
            // noise; looking level the speed is 1, so the hook leaves at about 1.1 blocks per
            // tick.
            this.motionX *= 0.6D / (double)speed + 0.5D + this.rand.nextGaussian() * 0.0045D;
            this.motionY *= 0.6D / (double)speed + 0.5D + this.rand.nextGaussian() * 0.0045D;
            this.motionZ *= 0.6D / (double)speed + 0.5D + this.rand.nextGaussian() * 0.0045D;
            float horizontalSpeed = MathHelper.sqrt(this.motionX * this.motionX + this.motionZ * this.motionZ);
            // Faces the hook along its motion in degrees, and copies it to the previous rotation
            // so the first frame does not swing.
            this.rotationYaw = (float)(MathHelper.atan2(this.motionX, this.motionZ) * 57.29577951308232D);
            this.rotationPitch = (float)(MathHelper.atan2(this.motionY, (double)horizontalSpeed) * 57.29577951308232D);
            this.prevRotationYaw = this.rotationYaw;
            this.prevRotationPitch = this.rotationPitch;
      }

      @Override
      protected void entityInit() {
            this.getDataManager().register(HOOKED_ENTITY_KEY, Integer.valueOf(0));
      }

      @Override
      public void notifyDataManagerChange(TypeHolder<?> key) {
            if (HOOKED_ENTITY_KEY.equals(key)) {
                  // The stored id is shifted by one so that 0 means no hooked entity.
                  int storedId = this.getDataManager().get(HOOKED_ENTITY_KEY).intValue();
                  this.hookedEntity = storedId > 0?this.world.getEntityByID(storedId - 1):null;
            }

            super.notifyDataManagerChange(key);
      }

      @Override
      public boolean isInRangeToRenderDist(double distanceSq) {
            double maxDistance = 64.0D;
            // 4096 is 64 squared, so the hook is drawn within 64 blocks.
            return distanceSq < 4096.0D;
      }

      /**
       * Discards incoming position and rotation, so the hook moves only through its own tick logic
       * and setPosition calls.
       */
      @Override
      public void setPositionAndRotationDirect(double x, double y, double z, float yaw, float pitch, int increments, boolean teleport) {
      }

      @Override
      public void onUpdate() {
            super.onUpdate();
            // A hook without an angler removes itself at once.
            if (this.angler == null) {
                  this.setDead();
            } else if (this.world.isRemote || !this.shouldRemove()) {
                  if (this.inGround) {
                        ++this.ticksInGround;
                        if (this.ticksInGround >= 1200) {
                              this.setDead();
                              return;
                        }
                  }

                  // Stays 0 unless the hook's block is water, so every fluid check below means
                  // water only.
                  float fluidHeight = 0.0F;
                  BlockPos hookPos = new BlockPos(this);
                  BlockState hookState = this.world.getBlockState(hookPos);
                  if (hookState.getMaterialInfo() == BlockProperties.WATER) {
                        fluidHeight = LiquidFlowBlock.getFluidHeight(hookState, this.world, hookPos);
                  }

                  if (this.state == FishHookState.FLYING) {
                        // Once a hook has been assigned, the hook stops and switches state;
                        // returning skips gravity and movement for this tick.
                        if (this.hookedEntity != null) {
                              this.motionX = 0.0D;
                              this.motionY = 0.0D;
                              this.motionZ = 0.0D;
                              this.state = FishHookState.HOOKED_IN_ENTITY;
                              return;
                        }

                        // Touching water damps the motion and starts bobbing, again skipping
                        // movement for this tick.
                        if (fluidHeight > 0.0F) {
                              this.motionX *= 0.3D;
                              this.motionY *= 0.2D;
                              this.motionZ *= 0.3D;
                              this.state = FishHookState.BOBBING;
                              return;
                        }

                        // Collision is resolved only on the server; clients learn of a hooked
                        // entity through the synced key.
                        if (!this.world.isRemote) {
                              this.checkHookCollision();
                        }

                        // Any landing or collision zeroes the motion, so the hook sticks where it
                        // hit.
                        if (!this.inGround && !this.collidedHorizontally && !this.collidedVertically) {
                              ++this.ticksCatchable;
                        } else {
                              this.ticksCatchable = 0;
                              this.motionX = 0.0D;
                              this.motionY = 0.0D;
                              this.motionZ = 0.0D;
                        }
                  } else {
                        if (this.state == FishHookState.HOOKED_IN_ENTITY) {
                              if (this.hookedEntity != null) {
                                    // A dead hooked entity releases the hook, which falls back to
                                    // flight.
                                    if (this.hookedEntity.isDead) {
                                          this.hookedEntity = null;
                                          this.state = FishHookState.FLYING;
                                    } else {
                                          // Pins the hook at 80% of the hooked entity's height
                                          // above its bounding-box bottom.
                                          this.posX = this.hookedEntity.posX;
                                          double hookedHeight = (double)this.hookedEntity.height;
                                          this.posY = this.hookedEntity.getEntityBoundingBox().minY + hookedHeight * 0.8D;
                                          this.posZ = this.hookedEntity.posZ;
                                          this.setPosition(this.posX, this.posY, this.posZ);
                                    }
                              }

                              // Skips gravity and movement so the hook stays pinned.
                              return;
                        }

                        if (this.state == FishHookState.BOBBING) {
                              this.motionX *= 0.9D;
                              this.motionZ *= 0.9D;
                              // Distance of next tick's height from the water surface, the block's
                              // y plus the fluid height.
                              double heightOffset = this.posY + this.motionY - (double)hookPos.getY() - (double)fluidHeight;
                              // Offsets within 0.01 are pushed out to 0.1 in the same direction so
                              // the pull does not fade near the surface; an offset of exactly 0
                              // stays 0.
                              if (Math.abs(heightOffset) < 0.01D) {
                                    heightOffset += Math.signum(heightOffset) * 0.1D;
                              }

                              // Pulls the hook toward the surface by a random share of up to 20%
                              // of the offset: 0.5 above the surface lowers motionY by up to 0.1.
                              this.motionY -= heightOffset * (double)this.rand.nextFloat() * 0.2D;
                              if (!this.world.isRemote && fluidHeight > 0.0F) {
                                    this.handleWaterActivity(hookPos);
                              }
                        }
                  }

                  // Gravity of 0.03 per tick applies only outside water.
                  if (hookState.getMaterialInfo() != BlockProperties.WATER) {
                        this.motionY -= 0.03D;
                  }

                  // Moves, re-aims along the new motion, then keeps 92% of the motion as drag.
                  this.move(TargetKind.SELF, this.motionX, this.motionY, this.motionZ);
                  this.updateRotation();
                  double drag = 0.92D;
                  this.motionX *= 0.92D;
                  this.motionY *= 0.92D;
                  this.motionZ *= 0.92D;
                  this.setPosition(this.posX, this.posY, this.posZ);
            }
      }

      private boolean shouldRemove() {
            ItemStack mainHand = this.angler.getHeldItemMainhand();
            ItemStack offHand = this.angler.getHeldItemOffhand();
            boolean rodInMainHand = mainHand.getItem() == Items.FISHING_ROD;
            boolean rodInOffHand = offHand.getItem() == Items.FISHING_ROD;
            // The hook is kept only while the angler is alive, holds a fishing rod in either hand
            // and is within 32 blocks (1024 is 32 squared); otherwise it is removed here as a side
            // effect.
            if (!this.angler.isDead && this.angler.isEntityAlive() && (rodInMainHand || rodInOffHand) && this.getDistanceSqToEntity(this.angler) <= 1024.0D) {
                  return false;
            } else {
                  this.setDead();
                  return true;
            }
      }

      /**
       * Aims the hook along its motion, then eases 20% of the way from the previous rotation.
       */
      private void updateRotation() {
            float horizontalSpeed = MathHelper.sqrt(this.motionX * this.motionX + this.motionZ * this.motionZ);
            this.rotationYaw = (float)(MathHelper.atan2(this.motionX, this.motionZ) * 57.29577951308232D);
            this.rotationPitch = (float)(MathHelper.atan2(this.motionY, (double)horizontalSpeed) * 57.29577951308232D);

            // Shifts the previous angles by whole turns so the gap is between -180 and 180:
            // previous yaw 170 and new -170 become -190 and -170, and easing gives -186.
            while(this.rotationPitch - this.prevRotationPitch < -180.0F) {
                  this.prevRotationPitch -= 360.0F;
            }

            while(this.rotationPitch - this.prevRotationPitch >= 180.0F) {
                  this.prevRotationPitch += 360.0F;
            }

            while(this.rotationYaw - this.prevRotationYaw < -180.0F) {
                  this.prevRotationYaw -= 360.0F;
            }

            while(this.rotationYaw - this.prevRotationYaw >= 180.0F) {
                  this.prevRotationYaw += 360.0F;
            }

            this.rotationPitch = this.prevRotationPitch + (this.rotationPitch - this.prevRotationPitch) * 0.2F;
            this.rotationYaw = this.prevRotationYaw + (this.rotationYaw - this.prevRotationYaw) * 0.2F;
      }

      private void checkHookCollision() {
            Vec3 start = new Vec3(this.posX, this.posY, this.posZ);
            Vec3 end = new Vec3(this.posX + this.motionX, this.posY + this.motionY, this.posZ + this.motionZ);
            // Traces blocks along this tick's motion; a block hit shortens the segment below so
            // entities behind the block cannot be hooked.
            RayTraceResult hit = this.world.rayTraceBlocks(start, end, false, true, false);
            start = new Vec3(this.posX, this.posY, this.posZ);
            end = new Vec3(this.posX + this.motionX, this.posY + this.motionY, this.posZ + this.motionZ);
            if (hit != null) {
                  end = new Vec3(hit.hitVec.xCoord, hit.hitVec.yCoord, hit.hitVec.zCoord);
            }

            Entity closestEntity = null;
            // Candidates come from the box swept by this tick's motion, grown by one block on
            // every side.
            List<Entity> candidates = this.world.getEntitiesWithinAABBExcludingEntity(this, this.getEntityBoundingBox().expand(this.motionX, this.motionY, this.motionZ).inflate(1.0D));
            // 0 marks that no entity has been found yet.
            double closestDistance = 0.0D;

            for(Entity candidate : candidates) {
                  // The angler can only be hooked once the hook has been out for a few ticks.
                  if (this.canHookEntity(candidate) && (candidate != this.angler || this.ticksCatchable >= 5)) {
                        // Hit boxes are grown by 0.3 to make entities easier to hook.
                        AxisAlignedBox box = candidate.getEntityBoundingBox().inflate(0.30000001192092896D);
                        RayTraceResult intercept = box.calculateIntercept(start, end);
                        if (intercept != null) {
                              double distance = start.squareDistanceTo(intercept.hitVec);
                              // Keeps the candidate whose intercept is nearest the start of the
                              // segment.
                              if (distance < closestDistance || closestDistance == 0.0D) {
                                    closestEntity = candidate;
                                    closestDistance = distance;
                              }
                        }
                  }
            }

            // An entity hit replaces any block hit.
            if (closestEntity != null) {
                  hit = new RayTraceResult(closestEntity);
            }

            // An entity hit hooks and syncs the entity; any other non-miss hit sets inGround.
            if (hit != null && hit.typeOfHit != HitResultType.MISS) {
                  if (hit.typeOfHit == HitResultType.ENTITY) {
                        this.hookedEntity = hit.entity;
                        this.syncHookedEntity();
                  } else {
                        this.inGround = true;
                  }
            }

      }

      private void syncHookedEntity() {
            // The plus one matches the decoding in notifyDataManagerChange.
            this.getDataManager().set(HOOKED_ENTITY_KEY, Integer.valueOf(this.hookedEntity.getEntityId() + 1));
      }

      /**
       * Runs only on the server while bobbing; the world cast relies on that.
       */
      private void handleWaterActivity(BlockPos pos) {
            core.World2 serverWorld = (core.World2)this.world;
            // The step is 1, plus 1 with 25% chance in rain and minus 1 with 50% chance without
            // sky above, so phases advance 0, 1 or 2 ticks per call.
            int tickStep = 1;
            BlockPos abovePos = pos.up();
            if (this.rand.nextFloat() < 0.25F && this.world.isRainingAt(abovePos)) {
                  ++tickStep;
            }

            if (this.rand.nextFloat() < 0.5F && !this.world.canSeeSky(abovePos)) {
                  --tickStep;
            }

            // Phases are checked in order: nibble, approach, wait, and when all three are spent a
            // new wait is drawn.
            if (this.nibbleTicks > 0) {
                  --this.nibbleTicks;
                  // When the nibble ends both counters are cleared, so the next call draws a fresh
                  // wait.
                  if (this.nibbleTicks <= 0) {
                        this.biteTicks = 0;
                        this.approachTicks = 0;
                  } else {
                        // While a fish is on, the bobber is tugged down by a random amount each
                        // tick.
                        this.motionY -= 0.2D * (double)this.rand.nextFloat() * (double)this.rand.nextFloat();
                  }
            } else if (this.approachTicks > 0) {
                  this.approachTicks -= tickStep;
                  if (this.approachTicks > 0) {
                        // Jitters the wake's direction by a Gaussian of about 4 degrees per tick.
                        this.splashAngle = (float)((double)this.splashAngle + this.rand.nextGaussian() * 4.0D);
                        float angleRadians = this.splashAngle * 0.017453292F;
                        float angleCos = MathHelper.cos(angleRadians);
                        float angleSin = MathHelper.sin(angleRadians);
                        // The wake sits approachTicks times 0.1 blocks from the hook, so 40 ticks
                        // left means 4 blocks, closing in as the counter falls.
                        double particleX = this.posX + (double)(angleCos * (float)this.approachTicks * 0.1F);
                        // Particles sit at the top of the block containing the hook's bottom.
                        double particleY = (double)((float)MathHelper.floor(this.getEntityBoundingBox().minY) + 1.0F);
                        double particleZ = this.posZ + (double)(angleSin * (float)this.approachTicks * 0.1F);
                        Block block = serverWorld.getBlockState(new BlockPos(particleX, particleY - 1.0D, particleZ)).getBlock();
                        // Particles appear only where the block beneath the point is water.
                        if (block == Blocks.WATER || block == Blocks.FLOWING_WATER) {
                              if (this.rand.nextFloat() < 0.15F) {
                                    serverWorld.spawnParticles(EnumParticleTypes.WATER_BUBBLE, particleX, particleY - 0.10000000149011612D, particleZ, 1, (double)angleCos, 0.1D, (double)angleSin, 0.0D);
                              }

                              float wakeX = angleCos * 0.04F;
                              float wakeZ = angleSin * 0.04F;
                              // Two wakes are aimed at right angles to the approach direction, one
                              // to each side.
                              serverWorld.spawnParticles(EnumParticleTypes.WATER_WAKE, particleX, particleY, particleZ, 0, (double)wakeZ, 0.01D, (double)(-wakeX), 1.0D);
                              serverWorld.spawnParticles(EnumParticleTypes.WATER_WAKE, particleX, particleY, particleZ, 0, (double)(-wakeZ), 0.01D, (double)wakeX, 1.0D);
                        }
                  } else {
                        // When the approach ends the bobber is yanked down, a splash plays and a
                        // nibble window of 20 to 40 ticks opens.
                        this.motionY = (double)(-0.4F * MathHelper.randomFloatRange(this.rand, 0.6F, 1.0F));
                        this.playSound(SoundEvents.SPLASH, 0.25F, 1.0F + (this.rand.nextFloat() - this.rand.nextFloat()) * 0.4F);
                        double splashY = this.getEntityBoundingBox().minY + 0.5D;
                        // Particle count grows with the hook's width as 1 plus width times 20.
                        serverWorld.spawnParticles(EnumParticleTypes.WATER_BUBBLE, this.posX, splashY, this.posZ, (int)(1.0F + this.width * 20.0F), (double)this.width, 0.0D, (double)this.width, 0.20000000298023224D);
                        serverWorld.spawnParticles(EnumParticleTypes.WATER_WAKE, this.posX, splashY, this.posZ, (int)(1.0F + this.width * 20.0F), (double)this.width, 0.0D, (double)this.width, 0.20000000298023224D);
                        this.nibbleTicks = MathHelper.randomIntRange(this.rand, 20, 40);
                  }
            } else if (this.biteTicks > 0) {
                  this.biteTicks -= tickStep;
                  // Splash chance starts at 0.15 and rises as the wait ends: at 30 ticks left it
                  // is 0.15 + 10 x 0.02 = 0.35, and at 10 left it is 0.15 + 10 x 0.05 = 0.65.
                  float splashChance = 0.15F;
                  if (this.biteTicks < 20) {
                        splashChance = (float)((double)splashChance + (double)(20 - this.biteTicks) * 0.05D);
                  } else if (this.biteTicks < 40) {
                        splashChance = (float)((double)splashChance + (double)(40 - this.biteTicks) * 0.02D);
                  } else if (this.biteTicks < 60) {
                        splashChance = (float)((double)splashChance + (double)(60 - this.biteTicks) * 0.01D);
                  }

                  if (this.rand.nextFloat() < splashChance) {
                        // Splashes land at a random angle 2.5 to 6 blocks from the hook.
                        float angle = MathHelper.randomFloatRange(this.rand, 0.0F, 360.0F) * 0.017453292F;
                        float distance = MathHelper.randomFloatRange(this.rand, 25.0F, 60.0F);
                        double splashX = this.posX + (double)(MathHelper.cos(angle) * distance * 0.1F);
                        double splashY = (double)((float)MathHelper.floor(this.getEntityBoundingBox().minY) + 1.0F);
                        double splashZ = this.posZ + (double)(MathHelper.sin(angle) * distance * 0.1F);
                        Block splashBlock = serverWorld.getBlockState(new BlockPos((int)splashX, (int)splashY - 1, (int)splashZ)).getBlock();
                        if (splashBlock == Blocks.WATER || splashBlock == Blocks.FLOWING_WATER) {
                              serverWorld.spawnParticles(EnumParticleTypes.WATER_SPLASH, splashX, splashY, splashZ, 2 + this.rand.nextInt(2), 0.10000000149011612D, 0.0D, 0.10000000149011612D, 0.0D);
                        }
                  }

                  // When the wait runs out a fish approaches from a random angle for 20 to 80
                  // ticks.
                  if (this.biteTicks <= 0) {
                        this.splashAngle = MathHelper.randomFloatRange(this.rand, 0.0F, 360.0F);
                        this.approachTicks = MathHelper.randomIntRange(this.rand, 20, 80);
                  }
            } else {
                  // Lure 3 subtracts 300, so a draw of 250 leaves -50; a non-positive wait just
                  // draws again on the next call.
                  this.biteTicks = MathHelper.randomIntRange(this.rand, 100, 600);
                  this.biteTicks -= this.lureLevel * 20 * 5;
            }

      }

      /**
       * Collidable entities and dropped items can be hooked.
       */
      protected boolean canHookEntity(Entity entity) {
            return entity.canBeCollidedWith() || entity instanceof ItemEntity;
      }

      /**
       * Nothing is saved or loaded, so no hook state outlives the entity.
       */
      @Override
      public void writeEntityToNBT(CompoundTag tag) {
      }

      @Override
      public void readEntityFromNBT(CompoundTag tag) {
      }

      /**
       * Returns 0 on clients or without an angler; otherwise the hook is always removed and the
       * code returned is 5 for a hooked entity, 3 for a hooked item, 1 for a catch, 2 when lodged
       * in a block, else 0.
       */
      public int reelIn() {
            if (!this.world.isRemote && this.angler != null) {
                  int result = 0;
                  if (this.hookedEntity != null) {
                        this.pullHookedEntity();
                        // Status 31 tells clients to repeat the pull for a hooked player, see
                        // handleStatusUpdate.
                        this.world.setEntityState(this, (byte)31);
                        result = this.hookedEntity instanceof ItemEntity?3:5;
                  } else if (this.nibbleTicks > 0) {
                        DamageSourceBuilder contextBuilder = new DamageSourceBuilder((core.World2)this.world);
                        // The loot roll's power is the luck level plus the angler's
                        // getEntityInteractionRange value.
                        contextBuilder.setPower((float)this.luckLevel + this.angler.getEntityInteractionRange());

                        for(ItemStack loot : this.world.getLootTableManager().getLootTable(LootTables.FISHING).generateLoot(this.rand, contextBuilder.build())) {
                              ItemEntity itemEntity = new ItemEntity(this.world, this.posX, this.posY, this.posZ, loot);
                              double dx = this.angler.posX - this.posX;
                              double dy = this.angler.posY - this.posY;
                              double dz = this.angler.posZ - this.posZ;
                              double distance = MathHelper.sqrt(dx * dx + dy * dy + dz * dz);
                              double pullFactor = 0.1D;
                              // Each item is thrown toward the angler with 10% of the offset plus
                              // an upward boost of sqrt(distance) x 0.08; 16 blocks away adds
                              // 0.32.
                              itemEntity.motionX = dx * 0.1D;
                              itemEntity.motionY = dy * 0.1D + MathHelper.sqrt(distance) * 0.08D;
                              itemEntity.motionZ = dz * 0.1D;
                              this.world.spawnEntity(itemEntity);
                              // Each loot item also spawns an experience orb worth 1 to 6 beside
                              // the angler.
                              this.angler.world.spawnEntity(new ExperienceOrb(this.angler.world, this.angler.posX, this.angler.posY + 0.5D, this.angler.posZ + 0.5D, this.rand.nextInt(6) + 1));
                              Item item = loot.getItem();
                              if (item == Items.FISH || item == Items.SALMON) {
                                    this.angler.incrementStat(StatList.FISH_CAUGHT, 1);
                              }
                        }

                        result = 1;
                  }

                  // Landing in a block overrides the code from either branch above.
                  if (this.inGround) {
                        result = 2;
                  }

                  this.setDead();
                  return result;
            } else {
                  return 0;
            }
      }

      @Override
      public void handleStatusUpdate(byte status) {
            // On clients, a hooked player that canSpectate reports true is pulled locally when
            // status 31 arrives.
            if (status == 31 && this.world.isRemote && this.hookedEntity instanceof AbstractPlayer && ((AbstractPlayer)this.hookedEntity).canSpectate()) {
                  this.pullHookedEntity();
            }

            super.handleStatusUpdate(status);
      }

      /**
       * Callers must ensure hookedEntity is set; both call sites do.
       */
      protected void pullHookedEntity() {
            if (this.angler != null) {
                  double dx = this.angler.posX - this.posX;
                  double dy = this.angler.posY - this.posY;
                  double dz = this.angler.posZ - this.posZ;
                  double pullFactor = 0.1D;
                  // Adds 10% of the hook-to-angler offset to the entity's motion: an angler 20
                  // blocks away on x adds 2.0 to motionX.
                  this.hookedEntity.motionX += dx * 0.1D;
                  this.hookedEntity.motionY += dy * 0.1D;
                  this.hookedEntity.motionZ += dz * 0.1D;
            }
      }

      @Override
      protected boolean canTriggerWalking() {
            return false;
      }

      @Override
      public void setDead() {
            super.setDead();
            if (this.angler != null) {
                  // Detaches the hook so the angler no longer refers to a removed entity.
                  this.angler.activeContainer = null;
            }

      }

      public AbstractPlayer getAngler() {
            return this.angler;
      }
}
