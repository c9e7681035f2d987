// Stand-in for the game's handshake packet: the address and port the client asked for, and the state it goes on in.
package app.core;

import java.io.IOException;

public class HandshakePacket implements PacketCodec<LoginHandler> {
   private String address;
   private int port;
   private ConnectionState requestedState;

   public HandshakePacket() {
   }

   public HandshakePacket(String address, int port, ConnectionState requestedState) {
      this.address = address;
      this.port = port;
      this.requestedState = requestedState;
   }

   @Override
   public void encode(PacketBuffer buf) throws IOException {
      // The stub reads no protocol version before the address, unlike the game's handshake, which
      // reads that version first.
      this.address = buf.readString(255);
      this.port = buf.readShort() & 0xFFFF;
      this.requestedState = buf.readEnum(ConnectionState.class);
   }

   @Override
   public void decode(PacketBuffer buf) throws IOException {
      buf.writeString(this.address);
      buf.writeShort(this.port);
      buf.writeEnum(this.requestedState);
   }

   @Override
   public void setTarget(LoginHandler handler) {
      handler.handleHandshake(this);
   }

   public ConnectionState getRequestedState() {
      return this.requestedState;
   }
}
