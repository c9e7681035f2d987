package app.core;

import net.minecraft.world.World;

public abstract class FlaggedEntity extends HostileMob {
   protected static final TypeHolder<Byte> FLAGS = EntityDataStore.defineId(FlaggedEntity.class, Serializers.byteSerializer);

   public FlaggedEntity(World worldIn) {
      super(worldIn);
   }

   @Override
   protected void entityInit() {
      super.entityInit();
      this.DataWatcher.register(FLAGS, (byte) 0);
   }

   protected boolean hasFlag(int mask) {
      int in = this.DataWatcher.get(FLAGS).byteValue();
      return (in & mask) != 0;
   }

   protected void setFlag(int flag, boolean set) {
      int in = this.DataWatcher.get(FLAGS).byteValue();
      if (set) {
         in |= flag;
      } else {
         in &= ~flag;
      }

      this.DataWatcher.set(FLAGS, (byte)(in & 0xff));
   }

   @Override
   public CreatureAttribute getCreatureAttribute() {
      return CreatureAttribute.ILLAGER;
   }

   public ArmPose getArmPose() {
      return ArmPose.CROSSED;
   }
}
