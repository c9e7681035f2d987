// Stand-in for the game's particle base: position, motion, age, colour and texture, the default
// tick (gravity, drag, expiry) and the default billboard quad put into the buffer.
package net.minecraft.client.particle;

import java.util.Random;

import app.core.AxisAlignedBox;
import app.core.BlockPos;
import app.core.BufferBuilder;
import app.core.TextureAtlasSprite;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class Particle {
   private static final AxisAlignedBox EMPTY_AABB = new AxisAlignedBox(0.0D, 0.0D, 0.0D, 0.0D, 0.0D, 0.0D);
   public static double interpPosX;
   public static double interpPosY;
   public static double interpPosZ;
   protected World world;
   protected double prevPosX;
   protected double prevPosY;
   protected double prevPosZ;
   protected double posX;
   protected double posY;
   protected double posZ;
   protected double motionX;
   protected double motionY;
   protected double motionZ;
   private AxisAlignedBox boundingBox;
   protected boolean onGround;
   protected boolean canCollide = true;
   protected boolean isExpired;
   protected float width = 0.6F;
   protected float height = 1.8F;
   protected Random rand = new Random();
   protected int particleTextureIndexX;
   protected int particleTextureIndexY;
   protected float particleTextureJitterX;
   protected float particleTextureJitterY;
   protected int particleAge;
   protected int particleMaxAge;
   protected float particleScale;
   protected float particleGravity;
   protected float particleRed;
   protected float particleGreen;
   protected float particleBlue;
   protected float particleAlpha = 1.0F;
   protected TextureAtlasSprite particleTexture;
   protected float particleAngle;
   protected float prevParticleAngle;

   protected Particle(World world, double x, double y, double z) {
      this.boundingBox = EMPTY_AABB;
      this.world = world;
      this.setSize(0.2F, 0.2F);
      this.setPosition(x, y, z);
      this.prevPosX = x;
      this.prevPosY = y;
      this.prevPosZ = z;
      this.particleRed = 1.0F;
      this.particleGreen = 1.0F;
      this.particleBlue = 1.0F;
      this.particleTextureJitterX = this.rand.nextFloat() * 3.0F;
      this.particleTextureJitterY = this.rand.nextFloat() * 3.0F;
      this.particleScale = (this.rand.nextFloat() * 0.5F + 0.5F) * 2.0F;
      this.particleMaxAge = (int)(4.0F / (this.rand.nextFloat() * 0.9F + 0.1F));
   }

   public Particle(World world, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
      this(world, x, y, z);
      this.motionX = xSpeed + (Math.random() * 2.0D - 1.0D) * 0.4D;
      this.motionY = ySpeed + (Math.random() * 2.0D - 1.0D) * 0.4D;
      this.motionZ = zSpeed + (Math.random() * 2.0D - 1.0D) * 0.4D;
      float speed = (float)(Math.random() + Math.random() + 1.0D) * 0.15F;
      float length = (float)Math.sqrt(this.motionX * this.motionX + this.motionY * this.motionY + this.motionZ * this.motionZ);
      this.motionX = this.motionX / (double)length * (double)speed * 0.4D;
      this.motionY = this.motionY / (double)length * (double)speed * 0.4D + 0.1D;
      this.motionZ = this.motionZ / (double)length * (double)speed * 0.4D;
   }

   public Particle multiplyVelocity(float multiplier) {
      this.motionX *= (double)multiplier;
      this.motionY = (this.motionY - 0.1D) * (double)multiplier + 0.1D;
      this.motionZ *= (double)multiplier;
      return this;
   }

   public Particle multipleParticleScaleBy(float scale) {
      this.setSize(0.2F * scale, 0.2F * scale);
      this.particleScale *= scale;
      return this;
   }

   public void setRBGColorF(float red, float green, float blue) {
      this.particleRed = red;
      this.particleGreen = green;
      this.particleBlue = blue;
   }

   /**
    * Only stores the value here; the real class also moves the particle between the manager's
    * translucent and opaque layers when alpha crosses 1.
    */
   public void setAlphaF(float alpha) {
      this.particleAlpha = alpha;
   }

   public float getRedColorF() {
      return this.particleRed;
   }

   public float getGreenColorF() {
      return this.particleGreen;
   }

   public float getBlueColorF() {
      return this.particleBlue;
   }

   public void setMaxAge(int maxAge) {
      this.particleMaxAge = maxAge;
   }

   public void onUpdate() {
      this.prevPosX = this.posX;
      this.prevPosY = this.posY;
      this.prevPosZ = this.posZ;
      if (this.particleAge++ >= this.particleMaxAge) {
         this.setExpired();
      }
      this.motionY -= 0.04D * (double)this.particleGravity;
      this.move(this.motionX, this.motionY, this.motionZ);
      this.motionX *= 0.98D;
      this.motionY *= 0.98D;
      this.motionZ *= 0.98D;
      if (this.onGround) {
         this.motionX *= 0.7D;
         this.motionZ *= 0.7D;
      }
   }

   public void renderParticle(BufferBuilder buffer, Entity entity, float partialTicks, float rotationX, float rotationZ, float rotationYZ, float rotationXY, float rotationXZ) {
      float minU = (float)this.particleTextureIndexX / 16.0F;
      float maxU = minU + 0.0624375F;
      float minV = (float)this.particleTextureIndexY / 16.0F;
      float maxV = minV + 0.0624375F;
      float size = 0.1F * this.particleScale;
      if (this.particleTexture != null) {
         minU = this.particleTexture.getU0();
         maxU = this.particleTexture.getU1();
         minV = this.particleTexture.getV0();
         maxV = this.particleTexture.getV1();
      }
      float x = (float)(this.prevPosX + (this.posX - this.prevPosX) * (double)partialTicks - interpPosX);
      float y = (float)(this.prevPosY + (this.posY - this.prevPosY) * (double)partialTicks - interpPosY);
      float z = (float)(this.prevPosZ + (this.posZ - this.prevPosZ) * (double)partialTicks - interpPosZ);
      int light = this.getBrightnessForRender(partialTicks);
      int lightU = light >> 16 & 65535;
      int lightV = light & 65535;
      buffer.pos((double)(x - rotationX * size - rotationXY * size), (double)(y - rotationZ * size), (double)(z - rotationYZ * size - rotationXZ * size)).putUV((double)maxU, (double)maxV).color(this.particleRed, this.particleGreen, this.particleBlue, this.particleAlpha).putBrightness2(lightU, lightV).endVertex();
      buffer.pos((double)(x - rotationX * size + rotationXY * size), (double)(y + rotationZ * size), (double)(z - rotationYZ * size + rotationXZ * size)).putUV((double)maxU, (double)minV).color(this.particleRed, this.particleGreen, this.particleBlue, this.particleAlpha).putBrightness2(lightU, lightV).endVertex();
      buffer.pos((double)(x + rotationX * size + rotationXY * size), (double)(y + rotationZ * size), (double)(z + rotationYZ * size + rotationXZ * size)).putUV((double)minU, (double)minV).color(this.particleRed, this.particleGreen, this.particleBlue, this.particleAlpha).putBrightness2(lightU, lightV).endVertex();
      buffer.pos((double)(x + rotationX * size - rotationXY * size), (double)(y - rotationZ * size), (double)(z + rotationYZ * size - rotationXZ * size)).putUV((double)minU, (double)maxV).color(this.particleRed, this.particleGreen, this.particleBlue, this.particleAlpha).putBrightness2(lightU, lightV).endVertex();
   }

   public boolean shouldDisableDepth() {
      return false;
   }

   public int getFXLayer() {
      return 0;
   }

   /**
    * Accepted in any layer here; the real class throws unless the particle's layer is 1.
    */
   public void setParticleTexture(TextureAtlasSprite texture) {
      this.particleTexture = texture;
   }

   /**
    * No layer check here; the real class throws unless the layer is 0.
    */
   public void setParticleTextureIndex(int index) {
      this.particleTextureIndexX = index % 16;
      this.particleTextureIndexY = index / 16;
   }

   public void nextTextureIndexX() {
      ++this.particleTextureIndexX;
   }

   public void setExpired() {
      this.isExpired = true;
   }

   public boolean isAlive() {
      return !this.isExpired;
   }

   protected void setSize(float width, float height) {
      if (width != this.width || height != this.height) {
         this.width = width;
         this.height = height;
         AxisAlignedBox box = this.getBoundingBox();
         this.setBoundingBox(new AxisAlignedBox(box.minX, box.minY, box.minZ, box.minX + (double)width, box.minY + (double)height, box.minZ + (double)width));
      }
   }

   public void setPosition(double x, double y, double z) {
      this.posX = x;
      this.posY = y;
      this.posZ = z;
      float halfWidth = this.width / 2.0F;
      this.setBoundingBox(new AxisAlignedBox(x - (double)halfWidth, y, z - (double)halfWidth, x + (double)halfWidth, y + (double)this.height, z + (double)halfWidth));
   }

   /**
    * Shifts the box freely here; the real class clips the move against the world's collision boxes
    * when canCollide is set, stops blocked motion and sets onGround, which is never set here.
    */
   public void move(double x, double y, double z) {
      this.setBoundingBox(this.getBoundingBox().offset(x, y, z));
      this.resetPositionToBB();
   }

   protected void resetPositionToBB() {
      AxisAlignedBox box = this.getBoundingBox();
      this.posX = (box.minX + box.maxX) / 2.0D;
      this.posY = box.minY;
      this.posZ = (box.minZ + box.maxZ) / 2.0D;
   }

   public int getBrightnessForRender(float partialTicks) {
      BlockPos pos = new BlockPos(this.posX, this.posY, this.posZ);
      // Reads light even at unloaded blocks here; the real class returns 0 there.
      return this.world.getCombinedLight(pos, 0);
   }

   public AxisAlignedBox getBoundingBox() {
      return this.boundingBox;
   }

   public void setBoundingBox(AxisAlignedBox box) {
      this.boundingBox = box;
   }

   public void setScale(float scale) {
      this.particleScale = scale;
   }

   public void setMotion(double x, double y, double z) {
      this.motionX = x;
      this.motionY = y;
      this.motionZ = z;
   }
}
