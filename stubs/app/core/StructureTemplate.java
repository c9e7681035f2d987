// Stand-in for the game's saved structure template: keeps the compound it was read from and writes it back.
package app.core;

public class StructureTemplate {
   private CompoundTag data = new CompoundTag();

   public void read(CompoundTag compound) {
      this.data = compound.copy();
   }

   public CompoundTag write(CompoundTag compound) {
      compound.merge(this.data);
      return compound;
   }
}
