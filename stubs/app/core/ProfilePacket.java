// Stand-in for the game's login success packet: the profile (id and name) the server gave the player.
package app.core;

import com.mojang.authlib.GameProfile;

import java.io.IOException;
import java.util.UUID;

public class ProfilePacket implements PacketCodec<GameEventHandler> {
   private GameProfile profile;

   public ProfilePacket() {
   }

   public ProfilePacket(GameProfile profile) {
      this.profile = profile;
   }

   @Override
   public void encode(PacketBuffer buf) throws IOException {
      this.profile = new GameProfile(UUID.fromString(buf.readString(36)), buf.readString(16));
   }

   @Override
   public void decode(PacketBuffer buf) throws IOException {
      buf.writeString(this.profile.getId().toString());
      buf.writeString(this.profile.getName());
   }

   @Override
   public void setTarget(GameEventHandler handler) {
      handler.handleWorldTick(this);
   }

   public GameProfile getProfile() {
      return this.profile;
   }
}
