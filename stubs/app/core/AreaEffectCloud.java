// Stand-in for the game's lingering cloud: a shrinking circle that gives its effects to those standing in it.
package app.core;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class AreaEffectCloud extends Entity {
   private final List<EffectInstance> effects = new ArrayList<>();
   private float radius = 3.0F;
   private float radiusOnUse;
   private float radiusGrowth;
   private int waitTime = 20;
   private int duration = 600;

   public AreaEffectCloud(World world) {
      super(world);
   }

   public AreaEffectCloud(World world, double x, double y, double z) {
      super(world);
      this.setPosition(x, y, z);
   }

   public float getRadius() {
      return this.radius;
   }

   public void setRadius(float radius) {
      this.radius = radius;
      this.setSize(radius * 2.0F, 0.5F);
   }

   public void setRadiusOnUse(float radiusOnUse) {
      this.radiusOnUse = radiusOnUse;
   }

   public void setRadiusGrowth(float radiusGrowth) {
      this.radiusGrowth = radiusGrowth;
   }

   public void setWaitTime(int waitTime) {
      this.waitTime = waitTime;
   }

   public int getDuration() {
      return this.duration;
   }

   public void setDuration(int duration) {
      this.duration = duration;
   }

   public void addEffect(EffectInstance effect) {
      this.effects.add(effect);
   }

   public List<EffectInstance> getEffects() {
      return this.effects;
   }

   /**
    * RadiusOnUse is not saved here, unlike the game's cloud, which writes it alongside these
    * fields.
    */
   @Override
   protected void writeEntityToNBT(CompoundTag compound) {
      compound.putFloat("Radius", this.radius);
      compound.putFloat("RadiusPerTick", this.radiusGrowth);
      compound.putInt("WaitTime", this.waitTime);
      compound.putInt("Duration", this.duration);
      NbtList list = new NbtList();
      for (EffectInstance effect : this.effects) {
         list.add(effect.write(new CompoundTag()));
      }
      compound.put("Effects", list);
   }

   @Override
   protected void readEntityFromNBT(CompoundTag compound) {
      this.setRadius(compound.getFloat("Radius"));
      this.radiusGrowth = compound.getFloat("RadiusPerTick");
      this.waitTime = compound.getInt("WaitTime");
      this.duration = compound.getInt("Duration");
      NbtList list = compound.getList("Effects", 10);
      for (int i = 0; i < list.size(); i++) {
         this.effects.add(EffectInstance.read(list.get(i)));
      }
   }

   // Grows or shrinks each tick once the wait is over, and goes when its time or its size runs out.
   @Override
   public void onUpdate() {
      // Unlike the game's cloud, this update never gives the stored effects to entities in range
      // and never spends radiusOnUse; it only resizes the cloud and removes it.
      super.onUpdate();
      if (this.ticksExisted >= this.waitTime + this.duration) {
         this.setDead();
      } else if (this.ticksExisted >= this.waitTime) {
         this.setRadius(this.radius + this.radiusGrowth);
         if (this.radius < 0.5F) {
            this.setDead();
         }
      }
   }
}
