// Stand-in for the server's operator list entry: a profile with its permission level.
package app.core;

import com.google.gson.JsonObject;
import com.mojang.authlib.GameProfile;

import java.util.UUID;

public class OpEntry extends ValueHolder2<GameProfile> {
   private final int level;
   private final boolean bypassesPlayerLimit;

   public OpEntry(GameProfile profile, int level, boolean bypassesPlayerLimit) {
      super(profile);
      this.level = level;
      this.bypassesPlayerLimit = bypassesPlayerLimit;
   }

   public OpEntry(JsonObject json) {
      // A missing or malformed uuid, or a missing name, throws here, where the game's entry takes
      // a null profile instead.
      super(new GameProfile(UUID.fromString(json.get("uuid").getAsString()), json.get("name").getAsString()), json);
      this.level = json.has("level") ? json.get("level").getAsInt() : 0;
      this.bypassesPlayerLimit = json.has("bypassesPlayerLimit") && json.get("bypassesPlayerLimit").getAsBoolean();
   }

   @Override
   protected void readFromJson(JsonObject json) {
      json.addProperty("uuid", this.getValue().getId().toString());
      json.addProperty("name", this.getValue().getName());
      json.addProperty("level", this.level);
      json.addProperty("bypassesPlayerLimit", this.bypassesPlayerLimit);
   }

   public int getLevel() {
      return this.level;
   }

   public boolean getBypassesPlayerLimit() {
      return this.bypassesPlayerLimit;
   }
}
