// Stand-in for the server's profile list entry (bans and whitelist): a profile, with a reason and
// an expiry date when it is a ban.
package app.core;

import com.google.gson.JsonObject;
import com.mojang.authlib.GameProfile;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

public class UserProfileEntry extends ValueHolder2<GameProfile> {
   /** How a ban's end is written; a ban without one lasts forever. */
   static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z");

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
      this.expiryDate = readDate(json);
   }

   /** Writes the profile, and for a ban its reason and end. */
   @Override
   protected void readFromJson(JsonObject json) {
      json.addProperty("uuid", this.getValue().getId().toString());
      json.addProperty("name", this.getValue().getName());
      writeBan(json, this.reason, this.expiryDate);
   }

   static void writeBan(JsonObject json, String reason, Date expiryDate) {
      if (reason != null) {
         json.addProperty("reason", reason);
      }
      if (expiryDate != null) {
         json.addProperty("expires", DATE_FORMAT.format(expiryDate));
      }
   }

   static Date readDate(JsonObject json) {
      try {
         return json.has("expires") && !"forever".equals(json.get("expires").getAsString()) ? DATE_FORMAT.parse(json.get("expires").getAsString()) : null;
      } catch (ParseException e) {
         return null;
      }
   }

   public String getReason() {
      return this.reason;
   }

   public Date getExpiryDate() {
      return this.expiryDate;
   }

   /** A ban whose end has passed. */
   @Override
   boolean isResolved() {
      return this.expiryDate != null && this.expiryDate.before(new Date());
   }
}
