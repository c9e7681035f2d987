// Stand-in for the game's map icon: its kind (the cell of the icon sheet), its place on the map and its turn.
package app.core;

public class SlotKey {
   private final byte type;
   private final byte x;
   private final byte y;
   private final byte rotation;

   public SlotKey(byte type, byte x, byte y, byte rotation) {
      this.type = type;
      this.x = x;
      this.y = y;
      this.rotation = rotation;
   }

   public byte getSize() {
      return this.type;
   }

   public byte getFirstOffset() {
      return this.x;
   }

   public byte getSecondOffset() {
      return this.y;
   }

   public byte getThirdOffset() {
      return this.rotation;
   }

   // Only the frame's own marker (kind 1) is drawn on a map hung in a frame.
   public boolean isContainerEmpty() {
      return this.type == 1;
   }
}
