// Stand-in for the game's queued block event: a block at a position with an event id and parameter.
package app.core;

public class TileRecord {
   private final BlockPos position;
   private final Block block;
   private final int eventId;
   private final int eventParameter;

   public TileRecord(BlockPos position, Block block, int eventId, int eventParameter) {
      this.position = position;
      this.block = block;
      this.eventId = eventId;
      this.eventParameter = eventParameter;
   }

   public BlockPos getPosition() {
      return this.position;
   }

   public Block getBlock() {
      return this.block;
   }

   public int getEventId() {
      return this.eventId;
   }

   public int getEventParameter() {
      return this.eventParameter;
   }

   @Override
   public boolean equals(Object other) {
      if (!(other instanceof TileRecord)) {
         return false;
      }
      TileRecord record = (TileRecord)other;
      return this.position.equals(record.position) && this.eventId == record.eventId && this.eventParameter == record.eventParameter && this.block == record.block;
   }

   @Override
   public int hashCode() {
      return (this.position.hashCode() * 31 + this.eventId) * 31 + this.eventParameter;
   }
}
