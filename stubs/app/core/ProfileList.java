// Stand-in for the game's player counts in a server status: the most players, how many are on, and some of them.
package app.core;

import com.mojang.authlib.GameProfile;

public class ProfileList {
   private final int slotCount;
   private final int capacity;
   private GameProfile[] profiles;

   public ProfileList(int slotCount, int capacity) {
      this.slotCount = slotCount;
      this.capacity = capacity;
   }

   public int getSlotCount() {
      return this.slotCount;
   }

   public int getCapacity() {
      return this.capacity;
   }

   public GameProfile[] getProfiles() {
      return this.profiles;
   }

   public void setProfiles(GameProfile[] profiles) {
      this.profiles = profiles;
   }
}
