// Stand-in for the game's particle manager: factories by particle id (the first commit's factories,
// and each first-commit particle that has none made for its type, registered when it is made), and
// the live particles (emitters that follow an entity among them), ticked in order, dropped once
// expired, and drawn for a frame.
package app.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.Particle;
import net.minecraft.world.World;

public class ParticleManager {
   protected World world;
   private final Map<Integer, IParticleFactory> factories = new HashMap<>();
   private final List<Particle> particles = new ArrayList<>();

   public ParticleManager(World world) {
      this.world = world;
      this.registerParticle(EnumParticleTypes.SPELL_WITCH.getParticleID(), new BubbleParticleFactory());
      this.registerParticle(EnumParticleTypes.SPELL_MOB_AMBIENT.getParticleID(), new DefaultParticleFactory3());
      this.registerParticle(EnumParticleTypes.SMOKE_NORMAL.getParticleID(), new DefaultParticleFactory6());
      this.registerParticle(EnumParticleTypes.PORTAL.getParticleID(), new FadeParticleFactory());
      this.registerParticle(EnumParticleTypes.FIREWORKS_SPARK.getParticleID(), new ParticleFactory11());
      this.registerParticle(EnumParticleTypes.WATER_SPLASH.getParticleID(), new ParticleFactory19());
      this.registerParticle(EnumParticleTypes.SLIME.getParticleID(), new ParticleFactory3());
      this.registerParticle(EnumParticleTypes.END_ROD.getParticleID(), new ParticleFactoryImpl());
      this.registerParticle(EnumParticleTypes.CRIT_MAGIC.getParticleID(), new ParticleSpawner());
      this.registerParticle(EnumParticleTypes.SNOWBALL.getParticleID(), new SnowballFactory());
      this.registerParticle(EnumParticleTypes.EXPLOSION_NORMAL.getParticleID(), (id, w, x, y, z, xs, ys, zs, args) -> new SmokeParticle5(w, x, y, z, xs, ys, zs));
      this.registerParticle(EnumParticleTypes.EXPLOSION_LARGE.getParticleID(), (id, w, x, y, z, xs, ys, zs, args) -> new ExplosionParticle(Minecraft.getMinecraft().getTextureManager(), w, x, y, z, xs, ys, zs));
      this.registerParticle(EnumParticleTypes.EXPLOSION_HUGE.getParticleID(), (id, w, x, y, z, xs, ys, zs, args) -> new LargeExplosionParticle(w, x, y, z, xs, ys, zs));
      this.registerParticle(EnumParticleTypes.FLAME.getParticleID(), (id, w, x, y, z, xs, ys, zs, args) -> new DustParticle(w, x, y, z, xs, ys, zs));
      this.registerParticle(EnumParticleTypes.ENCHANTMENT_TABLE.getParticleID(), (id, w, x, y, z, xs, ys, zs, args) -> new FadingParticle(w, x, y, z, xs, ys, zs));
      this.registerParticle(EnumParticleTypes.DRIP_WATER.getParticleID(), (id, w, x, y, z, xs, ys, zs, args) -> new SplashParticle(w, x, y, z, Material.WATER));
      this.registerParticle(EnumParticleTypes.DRIP_LAVA.getParticleID(), (id, w, x, y, z, xs, ys, zs, args) -> new SplashParticle(w, x, y, z, Material.LAVA));
      this.registerParticle(EnumParticleTypes.BARRIER.getParticleID(), (id, w, x, y, z, xs, ys, zs, args) -> new ItemParticle(w, x, y, z, Item.getItemFromBlock(Blocks.BARRIER)));
      this.registerParticle(EnumParticleTypes.SWEEP_ATTACK.getParticleID(), (id, w, x, y, z, xs, ys, zs, args) -> new SweepParticle(Minecraft.getMinecraft().getTextureManager(), w, x, y, z, xs, ys, zs));
      this.registerParticle(EnumParticleTypes.MOB_APPEARANCE.getParticleID(), (id, w, x, y, z, xs, ys, zs, args) -> new ModelParticle(w, x, y, z));
      this.registerParticle(EnumParticleTypes.TOTEM.getParticleID(), (id, w, x, y, z, xs, ys, zs, args) -> new ColoredSpellParticle(w, x, y, z, xs, ys, zs));
      this.registerParticle(EnumParticleTypes.SNOW_SHOVEL.getParticleID(), (id, w, x, y, z, xs, ys, zs, args) -> new FadingParticle3(w, x, y, z, xs, ys, zs));
      // Falling dust takes the colour of the block whose state id it carries.
      this.registerParticle(EnumParticleTypes.FALLING_DUST.getParticleID(), (id, w, x, y, z, xs, ys, zs, args) -> {
         int rgb = Block.getStateById(args[0]).getMapColor(w, new BlockPos(x, y, z)).rgb;
         return new FadingParticle6(w, x, y, z, (float)(rgb >> 16 & 255) / 255.0F, (float)(rgb >> 8 & 255) / 255.0F, (float)(rgb & 255) / 255.0F);
      });
   }

   public void registerParticle(int id, IParticleFactory factory) {
      this.factories.put(id, factory);
   }

   public Particle spawnEffectParticle(int id, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, int... args) {
      IParticleFactory factory = this.factories.get(id);
      if (factory == null) {
         return null;
      }
      Particle particle = factory.createParticle(id, this.world, x, y, z, xSpeed, ySpeed, zSpeed, args);
      if (particle != null) {
         this.addParticle(particle);
      }
      return particle;
   }

   /**
    * Adds the particle at once and with no limit, whereas the game queues new particles until the
    * next update and keeps at most 16384 per layer, dropping the oldest.
    */
   public void addParticle(Particle particle) {
      this.particles.add(particle);
   }

   public void updateEffects() {
      List<Particle> current = new ArrayList<>(this.particles);
      for (Particle particle : current) {
         particle.onUpdate();
      }
      Iterator<Particle> it = this.particles.iterator();
      while (it.hasNext()) {
         if (!it.next().isAlive()) {
            it.remove();
         }
      }
   }

   // Draws the live particles as seen from the entity: those of layers 0 to 2 in one run of the shared
   // buffer each, those of layer 3 on their own (they start and draw their buffer themselves).
   public void renderParticles(net.minecraft.entity.Entity entity, float partialTicks) {
      // The game takes these rotation values from the camera's render info, whereas here they come
      // straight from the entity's yaw and pitch.
      float yaw = entity.rotationYaw * 0.017453292F;
      float pitch = entity.rotationPitch * 0.017453292F;
      float rotationX = MathHelper.cos(yaw);
      float rotationZ = MathHelper.sin(yaw);
      float rotationYZ = -rotationZ * MathHelper.sin(pitch);
      float rotationXY = rotationX * MathHelper.sin(pitch);
      float rotationXZ = MathHelper.cos(pitch);
      Particle.interpPosX = entity.lastTickPosX + (entity.posX - entity.lastTickPosX) * (double)partialTicks;
      Particle.interpPosY = entity.lastTickPosY + (entity.posY - entity.lastTickPosY) * (double)partialTicks;
      Particle.interpPosZ = entity.lastTickPosZ + (entity.posZ - entity.lastTickPosZ) * (double)partialTicks;
      SharedBuffers tessellator = SharedBuffers.getInstance();
      BufferBuilder buffer = tessellator.getBuffer();
      // The game binds the particle or block texture for each layer, splits each layer by depth
      // writing, uses its particle vertex format and draws layer 3 in a separate lit pass. This
      // stub sets no render state and draws all four layers here.
      for (int layer = 0; layer < 4; ++layer) {
         if (layer < 3) {
            buffer.begin(7, DefaultVertexFormats.blockVertexFormat);
         }
         for (Particle particle : this.particles) {
            if (particle.getFXLayer() == layer) {
               particle.renderParticle(buffer, entity, partialTicks, rotationX, rotationZ, rotationYZ, rotationXY, rotationXZ);
            }
         }
         if (layer < 3) {
            tessellator.draw();
         }
      }
   }

   public List<Particle> getParticles() {
      return this.particles;
   }

   public void clearEffects(World world) {
      this.world = world;
      this.particles.clear();
   }

   // A particle emitter that follows the entity, as the player's critical hits start it.
   public void emitParticle(net.minecraft.entity.Entity entity, ParticleType2 type) {
      this.addParticle(new EntityAuraParticle(this.world, entity, new ParticleData(EnumParticleTypes.valueOf(type.name()).getParticleID())));
   }

   // A broken block flies apart: four by four by four bits of it, each thrown out from the block's centre.
   public void addBlockDestroyEffects(BlockPos pos, BlockState state) {
      if (state.getMaterialInfo() == Material.AIR) {
         return;
      }
      for (int i = 0; i < 4; ++i) {
         for (int j = 0; j < 4; ++j) {
            for (int k = 0; k < 4; ++k) {
               double x = (i + 0.5D) / 4.0D;
               double y = (j + 0.5D) / 4.0D;
               double z = (k + 0.5D) / 4.0D;
               // The game first turns the state into its actual state at pos and gives each bit
               // the block position for its tint, and this stub does neither.
               this.addParticle(new DiggingParticle(this.world, pos.getX() + x, pos.getY() + y, pos.getZ() + z, x - 0.5D, y - 0.5D, z - 0.5D, state));
            }
         }
      }
   }
}
