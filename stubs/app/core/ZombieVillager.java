// Stand-in for the game's zombie villager: a zombie that keeps the profession of the villager it was.
package app.core;

import net.minecraft.world.World;

public class ZombieVillager extends ZombieEntity {
   private int profession;

   public ZombieVillager(World world) {
      super(world);
   }

   public int getProfession() {
      return this.profession;
   }

   public void setProfession(int profession) {
      this.profession = profession;
   }

   @Override
   public void writeEntityToNBT(CompoundTag compound) {
      super.writeEntityToNBT(compound);
      compound.putInt("Profession", this.profession);
   }

   @Override
   public void readEntityFromNBT(CompoundTag compound) {
      super.readEntityFromNBT(compound);
      this.profession = compound.getInt("Profession");
   }
}
