// Stand-in for the server's cache of known player profiles, by id and by name.
package app.core;

import com.google.common.collect.Maps;
import com.mojang.authlib.GameProfile;

import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class ProfileCache {
   private final Map<UUID, GameProfile> byId = Maps.newHashMap();
   private final Map<String, GameProfile> byName = Maps.newHashMap();

   public void add(GameProfile profile) {
      this.byId.put(profile.getId(), profile);
      this.byName.put(profile.getName().toLowerCase(Locale.ROOT), profile);
   }

   public GameProfile getProfileById(UUID id) {
      return this.byId.get(id);
   }

   /**
    * Uncached names give null here; the game's cache looks them up online.
    */
   public GameProfile getGameProfileForUsername(String name) {
      return this.byName.get(name.toLowerCase(Locale.ROOT));
   }
}
