/*
 * Login-start packet carrying only a player name in a GameProfile; encode fills the profile from
 * the buffer, decode writes the name back, and setTarget hands the packet to the login handler.
 */
package app.core;

import com.mojang.authlib.GameProfile;

import java.io.IOException;
import java.util.UUID;

public class LoginStartPacket implements PacketCodec<LoginHandler>
{
    private GameProfile profile;

    public LoginStartPacket() {}

    public LoginStartPacket(GameProfile gameProfile)
    {
        this.profile = gameProfile;
    }

    @Override
    public void encode(PacketBuffer buf) throws IOException
    {
        // The name is read with a 16-character limit and the UUID is left null.
        this.profile = new GameProfile((UUID) null, buf.readString(16));
    }

    @Override
    public void decode(PacketBuffer buf) throws IOException
    {
        // The profile must already be set by the constructor or encode, or this dereferences null.
        buf.writeString(this.profile.getName());
    }

    @Override
    public void setTarget(LoginHandler handler)
    {
        handler.handleLoginStart(this);
    }

    public GameProfile getProfile()
    {
        return this.profile;
    }
}
