/*
 * Abstract hostile mob whose single synced byte of bit flags starts at 0 in entityInit; subclasses
 * read and change bits by mask, and it reports the illager type and a crossed arm pose.
 */
package app.core;

import net.minecraft.world.World;

public abstract class FlaggedEntity extends HostileMob {
   protected static final TypeHolder<Byte> FLAGS = EntityDataStore.defineId(FlaggedEntity.class, DataSerializers.byteSerializer);

   public FlaggedEntity(World worldIn) {
      super(worldIn);
   }

   @Override
   protected void entityInit() {
      super.entityInit();
      this.dataWatcher.register(FLAGS, (byte) 0);
   }

   protected boolean hasFlag(int mask) {
      int in = this.dataWatcher.get(FLAGS).byteValue();
      return (in & mask) != 0;
   }

   protected void setFlag(int flag, boolean set) {
      int in = this.dataWatcher.get(FLAGS).byteValue();
      if (set) {
         in |= flag;
      } else {
         in &= ~flag;
      }

      // Only the low eight bits survive, so a flag above 0x80 is lost; setFlag(4, true) on 1
      // stores 5.
      this.dataWatcher.set(FLAGS, (byte)(in & 0xff));
   }

   @Override
   public MobType getCreatureAttribute() {
      return MobType.ILLAGER;
   }

   public ArmPose getArmPose() {
      return ArmPose.CROSSED;
   }
}
