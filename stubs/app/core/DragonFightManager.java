// Stand-in for the game's End dragon fight: whether the dragon was killed before, the dragon in the fight, and the healing crystals still standing.
package app.core;

import java.util.UUID;

import net.minecraft.world.World;

public class DragonFightManager {
   private final World world;
   private boolean dragonKilled;
   private boolean previouslyKilled;
   private UUID dragonUniqueId;
   private int aliveCrystals;

   public DragonFightManager(World world, CompoundTag tag) {
      this.world = world;
      this.dragonKilled = tag.getBoolean("DragonKilled");
      this.previouslyKilled = tag.getBoolean("PreviouslyKilled");
      if (tag.hasUUID("DragonUUID")) {
         this.dragonUniqueId = tag.getUUID("DragonUUID");
      }
   }

   public CompoundTag serialize() {
      CompoundTag tag = new CompoundTag();
      if (this.dragonUniqueId != null) {
         tag.putUUID("DragonUUID", this.dragonUniqueId);
      }
      tag.putBoolean("DragonKilled", this.dragonKilled);
      tag.putBoolean("PreviouslyKilled", this.previouslyKilled);
      return tag;
   }

   /** Starts the fight over: no dragon and no crystals counted. */
   public void reset() {
      this.dragonUniqueId = null;
      this.aliveCrystals = 0;
   }

   /** Takes the ticking dragon as the one of this fight. */
   public void tickFight(EntityLiving dragon) {
      this.dragonUniqueId = dragon.getUniqueID();
   }

   public void updatePlayers(EntityLiving dragon) {
      this.tickFight(dragon);
   }

   public int getAliveCrystals() {
      return this.aliveCrystals;
   }

   public int getCrystalCount() {
      return this.aliveCrystals;
   }

   public boolean hasPreviouslyKilled() {
      return this.previouslyKilled;
   }
}
