// Stand-in for the game's structure block entity, whose edit screen the player opens.
package app.core;

public class StructureBlockEntity extends BlockEntity {
   // The structure's corner relative to the block, its size, and how it is placed and shown.
   private BlockPos position = new BlockPos(0, 1, 0);
   private BlockPos size = new BlockPos(0, 0, 0);
   private StructureMode mode = StructureMode.DATA;
   private Mirror mirror = Mirror.NONE;
   private Rotation rotation = Rotation.NONE;
   private boolean showAir;
   private boolean showBoundingBox = true;

   public BlockPos getPosition() {
      return this.position;
   }

   public void setPosition(BlockPos position) {
      this.position = position;
   }

   public BlockPos getSize() {
      return this.size;
   }

   public void setSize(BlockPos size) {
      this.size = size;
   }

   public StructureMode getMode() {
      return this.mode;
   }

   /**
    * Only stores the mode, where the game's block entity also sets its block's mode property in
    * the world.
    */
   public void setMode(StructureMode mode) {
      this.mode = mode;
   }

   public Mirror getMirror() {
      return this.mirror;
   }

   public void setMirror(Mirror mirror) {
      this.mirror = mirror;
   }

   public Rotation getRotation() {
      return this.rotation;
   }

   public void setRotation(Rotation rotation) {
      this.rotation = rotation;
   }

   public boolean isShowAir() {
      return this.showAir;
   }

   public void setShowAir(boolean showAir) {
      this.showAir = showAir;
   }

   public boolean isShowBoundingBox() {
      return this.showBoundingBox;
   }

   public void setShowBoundingBox(boolean showBoundingBox) {
      this.showBoundingBox = showBoundingBox;
   }
}
