/*
 * Models one explosion in two phases that must run in order. First, calculateExplosion casts rays
 * from the center to collect the block positions they reach, and damages and pushes nearby
 * entities. Then finishExplosion plays the effects, breaks the collected blocks and may set fires.
 * The affected-position list is the state the two phases share: positions given to a constructor
 * are kept, and calculated ones are appended. clearAffectedBlocks empties the list, so the second
 * phase then breaks and ignites nothing. Player pushes are also recorded in a map that callers can
 * read afterwards.
 */
package app.core;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class Explosion {
   private final boolean causesFire;
   private final boolean damagesTerrain;
   /**
    * Used only to decide where fire is placed. Every other random roll draws from the world's
    * generator.
    */
   private final Random random = new Random();
   private final World world;
   private final double centerX;
   private final double centerY;
   private final double centerZ;
   private final Entity exploder;
   private final float size;
   private final List<BlockPos> affectedBlockPositions = Lists.newArrayList();
   /**
    * Holds each pushed player's unreduced push vector. Only calculateExplosion fills it.
    */
   private final Map<AbstractPlayer, Vec3> playerKnockbackMap = Maps.newHashMap();

   public Explosion(World world, Entity exploder, double x, double y, double z, float size, List<BlockPos> affectedPositions) {
      // Defaults to no fire, with terrain damage enabled.
      this(world, exploder, x, y, z, size, false, true, affectedPositions);
   }

   public Explosion(World world, Entity exploder, double x, double y, double z, float size, boolean causesFire, boolean damagesTerrain, List<BlockPos> affectedPositions) {
      this(world, exploder, x, y, z, size, causesFire, damagesTerrain);
      // Preloaded positions come before any calculated ones. calculateExplosion appends without
      // checking, so a position can appear twice.
      this.affectedBlockPositions.addAll(affectedPositions);
   }

   public Explosion(World world, Entity exploder, double x, double y, double z, float size, boolean causesFire, boolean damagesTerrain) {
      this.world = world;
      this.exploder = exploder;
      this.size = size;
      this.centerX = x;
      this.centerY = y;
      this.centerZ = z;
      this.causesFire = causesFire;
      this.damagesTerrain = damagesTerrain;
   }

   public void calculateExplosion() {
      Set<BlockPos> affected = Sets.newHashSet();
      int resolution = 16;

      // cast a ray from the center through every cell on the surface of a 16x16x16 cube
      for(int i = 0; i < 16; ++i) {
         for(int j = 0; j < 16; ++j) {
            for(int k = 0; k < 16; ++k) {
               // Only the outer shell of the 16x16x16 grid is used: 4096 cells minus 14^3 = 2744
               // inner cells leaves 1352 ray directions.
               if (i == 0 || i == 15 || j == 0 || j == 15 || k == 0 || k == 15) {
                  // Maps index 0..15 onto -1..1, so 0 gives -1, 15 gives 1 and 7 gives about
                  // -0.067. The vector is then normalized so every ray steps the same distance.
                  double dx = (float)i / 15.0F * 2.0F - 1.0F;
                  double dy = (float)j / 15.0F * 2.0F - 1.0F;
                  double dz = (float)k / 15.0F * 2.0F - 1.0F;
                  double length = Math.sqrt(dx * dx + dy * dy + dz * dz);
                  dx = dx / length;
                  dy = dy / length;
                  dz = dz / length;
                  // Each ray's strength is the size scaled by a random factor in 0.7..1.3. With
                  // size 4 and a factor of 1, a ray through air runs ceil(4 / 0.225) = 18 steps of
                  // 0.3, sampling out to 5.1 blocks from the center.
                  float remaining = this.size * (0.7F + this.world.rand.nextFloat() * 0.6F);
                  double rayX = this.centerX;
                  double rayY = this.centerY;
                  double rayZ = this.centerZ;
                  float baseResistance = 0.3F;

                  for(; remaining > 0.0F; remaining -= 0.22500001F) {
                     BlockPos pos = new BlockPos(rayX, rayY, rayZ);
                     BlockState state = this.world.getBlockState(pos);
                     // A non-air block costs an extra (resistance + 0.3) * 0.3 on top of the fixed
                     // step cost. When an exploder is set, its own resistance query replaces the
                     // block's.
                     if (state.getMaterialInfo() != Material.AIR) {
                        float resistance = this.exploder != null ? this.exploder.getExplosionResistance(this, this.world, pos, state) : state.getBlock().getExplosionResistance(null);
                        remaining -= (resistance + 0.3F) * 0.3F;
                     }

                     // This check comes after the block's cost, so a block that uses up the ray is
                     // not added. Air positions are added too: finishExplosion skips them when
                     // breaking blocks but may place fire there.
                     if (remaining > 0.0F && (this.exploder == null || this.exploder.canExplosionDestroyBlock(this, this.world, pos, state, remaining))) {
                        affected.add(pos);
                     }

                     rayX += dx * (double)0.3F;
                     rayY += dy * (double)0.3F;
                     rayZ += dz * (double)0.3F;
                  }
               }
            }
         }
      }

      // The set merges positions that several rays hit before they are added to the list.
      this.affectedBlockPositions.addAll(affected);
      // Entities are searched in a box that reaches diameter + 1 past the center on each axis, so
      // size 4 searches from center - 9 to center + 9.
      float diameter = this.size * 2.0F;
      int minX = MathHelper.floor(this.centerX - diameter - 1.0);
      int maxX = MathHelper.floor(this.centerX + diameter + 1.0);
      int minY = MathHelper.floor(this.centerY - diameter - 1.0);
      int maxY = MathHelper.floor(this.centerY + diameter + 1.0);
      int minZ = MathHelper.floor(this.centerZ - diameter - 1.0);
      int maxZ = MathHelper.floor(this.centerZ + diameter + 1.0);
      List<Entity> entities = this.world.getEntitiesWithinAABBExcludingEntity(this.exploder, new AxisAlignedBox(minX, minY, minZ, maxX, maxY, maxZ));
      Vec3 center = new Vec3(this.centerX, this.centerY, this.centerZ);

      for(int i = 0; i < entities.size(); ++i) {
         Entity entity = entities.get(i);
         if (!entity.isImmuneToExplosions()) {
            // Distance is divided by the diameter, so only entities within twice the size count,
            // and 1 - distance falls from 1 at the center to 0 at the edge.
            double distance = entity.getDistance(this.centerX, this.centerY, this.centerZ) / diameter;
            if (distance <= 1.0) {
               double dx = entity.posX - this.centerX;
               double dy = entity.posY + entity.getEyeHeight() - this.centerY;
               double dz = entity.posZ - this.centerZ;
               double length = MathHelper.sqrt(dx * dx + dy * dy + dz * dz);
               // An eye point exactly at the center has no direction and would divide by zero, so
               // that entity gets neither damage nor push.
               if (length != 0.0) {
                  dx = dx / length;
                  dy = dy / length;
                  dz = dz / length;
                  double blockDensity = this.world.getBlockDensity(center, entity.getEntityBoundingBox());
                  // Impact is a product, so a block density of 0 gives no push and only the flat 1
                  // damage from the formula below.
                  double impact = (1.0 - distance) * blockDensity;
                  // For example, size 4 (diameter 8), half-way out (distance 0.5) and density 1
                  // give impact 0.5, and (0.25 + 0.5) / 2 * 7 * 8 + 1 = 22 damage. Even an impact
                  // of 0 deals 1.
                  entity.attackEntityFrom(DamageSource.causeExplosionDamage(this), (int)((impact * impact + impact) / 2.0 * 7.0 * diameter + 1.0));
                  double knockback = impact;
                  if (entity instanceof BaseLivingEntity) {
                     // A living entity's push passes through the protection enchantment reduction,
                     // but the player map below still receives the unreduced impact.
                     knockback = ProtectionEnchantment.reduceDamageAmount((BaseLivingEntity)entity, impact);
                  }

                  entity.motionX += dx * knockback;
                  entity.motionY += dy * knockback;
                  entity.motionZ += dz * knockback;
                  if (entity instanceof AbstractPlayer) {
                     AbstractPlayer player = (AbstractPlayer)entity;
                     // Spectators and flying creative players are left out of the map, although
                     // their motion was already changed above.
                     if (!player.isSpectator() && (!player.isCreative() || !player.abilities.flying)) {
                        this.playerKnockbackMap.put(player, new Vec3(dx * impact, dy * impact, dz * impact));
                     }
                  }
               }
            }
         }
      }
   }

   public void finishExplosion(boolean spawnParticles) {
      // Pitch is 0.7 * (1 + (a - b) * 0.2), with a and b in [0, 1), so it lies between 0.56 and
      // 0.84.
      this.world.playSound(null, this.centerX, this.centerY, this.centerZ, SoundEvents.ENTITY_GENERIC_EXPLODE, SoundCategory.BLOCKS, 4.0F, (1.0F + (this.world.rand.nextFloat() - this.world.rand.nextFloat()) * 0.2F) * 0.7F);
      // The huge particle needs both a size of at least 2 and terrain damage.
      if (this.size >= 2.0F && this.damagesTerrain) {
         this.world.spawnParticle(EnumParticleTypes.EXPLOSION_HUGE, this.centerX, this.centerY, this.centerZ, 1.0, 0.0, 0.0);
      } else {
         this.world.spawnParticle(EnumParticleTypes.EXPLOSION_LARGE, this.centerX, this.centerY, this.centerZ, 1.0, 0.0, 0.0);
      }

      if (this.damagesTerrain) {
         for(BlockPos pos : this.affectedBlockPositions) {
            BlockState state = this.world.getBlockState(pos);
            Block block = state.getBlock();
            if (spawnParticles) {
               // Each particle starts at a random point inside the block and moves away from the
               // center.
               double px = pos.getX() + this.world.rand.nextFloat();
               double py = pos.getY() + this.world.rand.nextFloat();
               double pz = pos.getZ() + this.world.rand.nextFloat();
               double dx = px - this.centerX;
               double dy = py - this.centerY;
               double dz = pz - this.centerZ;
               double distance = MathHelper.sqrt(dx * dx + dy * dy + dz * dz);
               dx /= distance;
               dy /= distance;
               dz /= distance;
               // Speed falls as distance grows relative to size. At a distance equal to the size
               // it is 0.5 / 1.1, about 0.45, before the random factor in [0.3, 1.3) is applied.
               double speed = 0.5 / (distance / this.size + 0.1);
               speed *= this.world.rand.nextFloat() * this.world.rand.nextFloat() + 0.3F;
               dx *= speed;
               dy *= speed;
               dz *= speed;
               this.world.spawnParticle(EnumParticleTypes.EXPLOSION_NORMAL, (px + this.centerX) / 2.0, (py + this.centerY) / 2.0, (pz + this.centerZ) / 2.0, dx, dy, dz);
               this.world.spawnParticle(EnumParticleTypes.SMOKE_NORMAL, px, py, pz, dx, dy, dz);
            }

            // Drops are rolled while the block is still in place, before it is set to air and
            // onBlockExploded is called.
            if (state.getMaterialInfo() != Material.AIR) {
               if (block.canDropFromExplosion(this)) {
                  // The drop chance is 1 / size, for example 0.25 for size 4, so larger explosions
                  // drop less.
                  block.dropBlockAsItemWithChance(this.world, pos, this.world.getBlockState(pos), 1.0F / this.size, 0);
               }

               this.world.setBlockState(pos, Blocks.AIR.getDefaultState(), 3);
               block.onBlockExploded(this.world, pos, this);
            }
         }
      }

      if (this.causesFire) {
         // Runs after the terrain loop, so cleared blocks are now air and can catch fire. With
         // terrain damage off, only positions that were already air qualify. Each candidate with a
         // top-solid block below ignites with a chance of 1 in 3.
         for(BlockPos pos : this.affectedBlockPositions) {
            if (this.world.getBlockState(pos).getMaterialInfo() == Material.AIR
               && this.world.getBlockState(pos.down()).isTopSolid()
               && this.random.nextInt(3) == 0) {
               this.world.setBlockState(pos, Blocks.FIRE.getDefaultState());
            }
         }
      }
   }

   public Map<AbstractPlayer, Vec3> getPlayerKnockbackMap() {
      return this.playerKnockbackMap;
   }

   @Nullable
   public BaseLivingEntity getExplosiveOwner() {
      // Primed TNT reports its igniter, and a living exploder reports itself. Any other exploder,
      // or none, gives null.
      if (this.exploder == null) {
         return null;
      } else if (this.exploder instanceof PrimedTnt) {
         return ((PrimedTnt)this.exploder).getIgniter();
      } else {
         return this.exploder instanceof BaseLivingEntity ? (BaseLivingEntity)this.exploder : null;
      }
   }

   /**
    * Entity damage already dealt is unaffected. Only the block breaking and fire in
    * finishExplosion lose their targets.
    */
   public void clearAffectedBlocks() {
      this.affectedBlockPositions.clear();
   }

   public List<BlockPos> getAffectedBlockPositions() {
      return this.affectedBlockPositions;
   }
}
