// Stand-in for the game's converter of old name-based owner entries: the id string of the player
// with that name, from the server's profile cache, or the name itself when it is already an id.
package app.core;

import com.mojang.authlib.GameProfile;

public class UuidConverter {
   public static String convert(MinecraftServer2 server, String name) {
      if (name == null || name.isEmpty() || name.length() > 16) {
         return name;
      }
      GameProfile profile = server == null ? null : server.getProfileCache().getGameProfileForUsername(name);
      return profile == null ? "" : profile.getId().toString();
   }
}
