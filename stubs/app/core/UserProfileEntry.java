// Stand-in for the server's profile list entry (bans and whitelist): a profile, with a reason and
// an expiry date when it is a ban.
package app.core;

import com.google.gson.JsonObject;
import com.mojang.authlib.GameProfile;

import java.util.Date;
import java.util.UUID;

public class UserProfileEntry extends ValueHolder2<GameProfile> {
   private final String reason;
   private final Date expiryDate;

   public UserProfileEntry(GameProfile profile) {
      this(profile, null, null);
   }

   public UserProfileEntry(GameProfile profile, String reason, Date expiryDate) {
      super(profile);
      this.reason = reason;
      this.expiryDate = expiryDate;
   }

   public UserProfileEntry(JsonObject json) {
      super(new GameProfile(UUID.fromString(json.get("uuid").getAsString()), json.get("name").getAsString()), json);
      this.reason = json.has("reason") ? json.get("reason").getAsString() : null;
      this.expiryDate = null;
   }

   public String getReason() {
      return this.reason;
   }

   public Date getExpiryDate() {
      return this.expiryDate;
   }
}
