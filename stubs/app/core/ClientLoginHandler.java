// Stand-in for the game's client-side login handler: it takes the server's set-compression and login success
// packets; after the login the connection is in play, with the client play handler as its listener.
package app.core;

public class ClientLoginHandler implements GameEventHandler {
   private final NetworkConnection connection;
   private volatile NetHandler playHandler;

   public ClientLoginHandler(NetworkConnection connection) {
      this.connection = connection;
   }

   // The server compresses from here on, and so does the client; an in-process channel never compresses.
   @Override
   public void handleEntityEvent(IntMessage packet) {
      if (!this.connection.isLocalChannel()) {
         this.connection.setCompressionThreshold(packet.getThreshold());
      }
   }

   @Override
   public void handleWorldTick(ProfilePacket packet) {
      this.connection.setConnectionState(ConnectionState.PLAY);
      this.playHandler = new NetHandler(this.connection, packet.getProfile());
   }

   // An encrypted login needs the session service, which this client does not have.
   @Override
   public void handleChunkLoad(EncryptionPacket packet) {
      throw new UnsupportedOperationException("encrypted login needs the session service");
   }

   // The server ended the login.
   @Override
   public void handleInput(PacketInput packet) {
      this.connection.disconnect(new TranslatableText("multiplayer.disconnect.generic"));
   }

   // Nothing to undo: whoever waits for the login sees the connection closed.
   @Override
   public void handle(ConfigNode reason) {
   }

   // The play handler once the player is logged in, else null.
   public NetHandler getPlayHandler() {
      return this.playHandler;
   }
}
