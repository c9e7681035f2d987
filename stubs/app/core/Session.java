// Stand-in for the game's login session: the player's name, id and access token.
package app.core;

public class Session {
   private final String username;
   private final String playerId;
   private final String token;

   public Session(String username, String playerId, String token) {
      this.username = username;
      this.playerId = playerId;
      this.token = token;
   }

   public String getUsername() {
      return this.username;
   }

   public String getPlayerID() {
      return this.playerId;
   }

   public String getToken() {
      return this.token;
   }

   public com.mojang.authlib.GameProfile getProfile() {
      // Throws on a malformed id; the game's session returns a null-id profile.
      return new com.mojang.authlib.GameProfile(java.util.UUID.fromString(this.playerId.replaceFirst("(\\w{8})(\\w{4})(\\w{4})(\\w{4})(\\w{12})", "$1-$2-$3-$4-$5")), this.username);
   }
}
