/*
 * Carries an explosion's centre, strength, affected block positions and a player motion vector
 * over a packet buffer. The six-argument constructor fills the fields on the sending side. encode
 * fills them by reading the buffer, and decode writes them out in the same order: three centre
 * floats, strength, block count, three bytes per block, then three motion floats. setTarget passes
 * the packet to the handler's visit method.
 */
package app.core;

import com.google.common.collect.Lists;

import java.io.IOException;
import java.util.List;

public class ExplosionPacket implements PacketCodec<PacketHandler3> {
   private double x;
   private double y;
   private double z;
   private float strength;
   /**
    * Holds absolute positions. They are turned into offsets from the truncated centre only while
    * reading or writing the buffer.
    */
   private List<BlockPos> affectedBlocks;
   private float playerMotionX;
   private float playerMotionY;
   private float playerMotionZ;

   public ExplosionPacket() {
   }

   /**
    * The block list is copied into a new list, so later changes to the caller's list do not reach
    * the packet. A null vector leaves all three motion values at 0.
    */
   public ExplosionPacket(double x, double y, double z, float strength, List<BlockPos> affectedBlocksIn, Vec3 playerVec3) {
      this.x = x;
      this.y = y;
      this.z = z;
      this.strength = strength;
      this.affectedBlocks = Lists.newArrayList(affectedBlocksIn);
      if (playerVec3 != null) {
         this.playerMotionX = (float)playerVec3.xCoord;
         this.playerMotionY = (float)playerVec3.yCoord;
         this.playerMotionZ = (float)playerVec3.zCoord;
      }

   }

   @Override
   public void encode(PacketBuffer buf) throws IOException {
      // The centre travels as floats, so a double centre comes back with float precision.
      this.x = (double)buf.readFloat();
      this.y = (double)buf.readFloat();
      this.z = (double)buf.readFloat();
      this.strength = buf.readFloat();
      int count = buf.readInt();
      this.affectedBlocks = Lists.newArrayList();
      // The base is the centre truncated toward zero, so a centre x of 10.7 gives 10 and -2.5
      // gives -2.
      int baseX = (int)this.x;
      int baseY = (int)this.y;
      int baseZ = (int)this.z;

      // Block positions are sent as byte offsets from the explosion centre
      for(int n = 0; n < count; ++n) {
         // Each signed offset byte is added back to the base. For example, a base of 10 and an
         // offset of 3 restore block x 13.
         int blockX = buf.readByte() + baseX;
         int blockY = buf.readByte() + baseY;
         int blockZ = buf.readByte() + baseZ;
         this.affectedBlocks.add(new BlockPos(blockX, blockY, blockZ));
      }

      this.playerMotionX = buf.readFloat();
      this.playerMotionY = buf.readFloat();
      this.playerMotionZ = buf.readFloat();
   }

   @Override
   public void decode(PacketBuffer buf) throws IOException {
      buf.writeFloat((float)this.x);
      buf.writeFloat((float)this.y);
      buf.writeFloat((float)this.z);
      buf.writeFloat(this.strength);
      // The count goes first so the reader knows how many offset triples to read before the motion
      // floats.
      buf.writeInt(this.affectedBlocks.size());
      int baseX = (int)this.x;
      int baseY = (int)this.y;
      int baseZ = (int)this.z;

      for(BlockPos blockpos : this.affectedBlocks) {
         // An offset is the block coordinate minus the truncated centre. It only survives the trip
         // when it fits in a signed byte, from -128 to 127.
         int offsetX = blockpos.getX() - baseX;
         int offsetY = blockpos.getY() - baseY;
         int offsetZ = blockpos.getZ() - baseZ;
         buf.writeByte(offsetX);
         buf.writeByte(offsetY);
         buf.writeByte(offsetZ);
      }

      buf.writeFloat(this.playerMotionX);
      buf.writeFloat(this.playerMotionY);
      buf.writeFloat(this.playerMotionZ);
   }

   @Override
   public void setTarget(PacketHandler3 handler) {
      // The handler's visit overload for this packet type decides what to do with it.
      handler.visit(this);
   }

   public float getPlayerMotionX() {
      return this.playerMotionX;
   }

   public float getPlayerMotionY() {
      return this.playerMotionY;
   }

   public float getPlayerMotionZ() {
      return this.playerMotionZ;
   }

   public double getX() {
      return this.x;
   }

   public double getY() {
      return this.y;
   }

   public double getZ() {
      return this.z;
   }

   public float getStrength() {
      return this.strength;
   }

   public List<BlockPos> getAffectedBlocks() {
      return this.affectedBlocks;
   }
}
