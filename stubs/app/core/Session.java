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
}
