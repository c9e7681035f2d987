/*
 * Simulates a drip that hangs almost still for its first 40 ticks, then falls with drag. It is
 * blue for water and red otherwise, and the red one's green and blue parts shift as it ages. On
 * landing, a water drip turns into a splash and any other drip changes texture. Either kind
 * expires when its age runs out or when it sinks below a liquid or solid surface.
 */
package app.core;

import net.minecraft.client.particle.Particle;
import net.minecraft.world.World;

public class SplashParticle extends Particle {
   private final Material kind;
   private int lifeTicks;

   protected SplashParticle(World worldIn, double x, double y, double z, Material material) {
      super(worldIn, x, y, z, 0.0D, 0.0D, 0.0D);
      motionX = 0.0D;
      motionY = 0.0D;
      motionZ = 0.0D;
      if(material == Material.WATER) {
         particleRed = 0.0F;
         particleGreen = 0.0F;
         particleBlue = 1.0F;
      } else {
         particleRed = 1.0F;
         particleGreen = 0.0F;
         particleBlue = 0.0F;
      }

      setParticleTextureIndex(113);
      setSize(0.01F, 0.01F);
      particleGravity = 0.06F;
      kind = material;
      // lifeTicks is the length of the hanging phase; particleMaxAge is a separate countdown of 64
      // to 320 ticks.
      lifeTicks = 40;
      particleMaxAge = (int)(64.0D / (Math.random() * 0.8D + 0.2D));
      motionX = 0.0D;
      motionY = 0.0D;
      motionZ = 0.0D;
   }

   @Override
   public int getBrightnessForRender(float partialTicks) {
      // Non-water drips use a fixed brightness of 257 instead of the world light.
      return kind == Material.WATER?super.getBrightnessForRender(partialTicks):257;
   }

   @Override
   public void onUpdate() {
      prevPosX = posX;
      prevPosY = posY;
      prevPosZ = posZ;
      if(kind == Material.WATER) {
         particleRed = 0.2F;
         particleGreen = 0.3F;
         particleBlue = 1.0F;
      } else {
         particleRed = 1.0F;
         // Green and blue fall as lifeTicks drops: at 40 they are 1.0 and 0.5, and at 0 about 0.29
         // and 0.08. They keep falling after that because lifeTicks goes negative.
         particleGreen = 16.0F / (40 - lifeTicks + 16);
         particleBlue = 4.0F / (40 - lifeTicks + 8);
      }

      motionY -= (double)particleGravity;
      if(lifeTicks-- > 0) {
         // While the drip hangs, motion is cut to 2% each tick, so gravity barely moves it.
         motionX *= 0.02D;
         motionY *= 0.02D;
         motionZ *= 0.02D;
         setParticleTextureIndex(113);
      } else {
         setParticleTextureIndex(112);
      }

      move(motionX, motionY, motionZ);
      motionX *= 0.9800000190734863D;
      motionY *= 0.9800000190734863D;
      motionZ *= 0.9800000190734863D;
      if(particleMaxAge-- <= 0) {
         this.setExpired();
      }

      if(onGround) {
         if(kind == Material.WATER) {
            setExpired();
            world.spawnParticle(EnumParticleTypes.WATER_SPLASH, posX, posY, posZ, 0.0D, 0.0D, 0.0D);
         } else {
            this.setParticleTextureIndex(114);
         }

         motionX *= 0.699999988079071D;
         motionZ *= 0.699999988079071D;
      }

      BlockPos blockPos = new BlockPos(posX, posY, posZ);
      BlockState blockState = world.getBlockState(blockPos);
      Material material = blockState.getMaterialInfo();
      if(material.isLiquid() || material.isSolid()) {
         double levelHeight = 0.0D;
         if(blockState.getBlock() instanceof LiquidFlowBlock) {
            Integer level = blockState.getValue(LiquidFlowBlock.LEVEL);
            levelHeight = LiquidFlowBlock.getLevelHeight(level.intValue());
         }

         // The surface is the block top lowered by levelHeight. Without a flowing liquid it is the
         // full top, so any point inside a solid block expires the particle.
         double surfaceY = MathHelper.floor(posY) + 1 - levelHeight;
         if(posY < surfaceY) {
            this.setExpired();
         }
      }

   }
}
