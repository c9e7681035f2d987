/*
 * Network packet that carries a player's abilities as four boolean flags packed into one byte,
 * followed by fly speed and walk speed as floats. encode reads this layout from a buffer and
 * decode writes it, so the two must keep the same order. setTarget passes the packet to the
 * handler's visit overload.
 */
package app.core;

import java.io.IOException;

public class PacketPlayerAbilities implements PacketCodec<PacketHandler2>
{
    private boolean invulnerable;
    private boolean flying;
    private boolean allowFlying;
    private boolean creativeMode;
    private float flySpeed;
    private float walkSpeed;

    public PacketPlayerAbilities()
    {
    }

    /**
     * Copies a snapshot of the given abilities into this packet's fields.
     */
    public PacketPlayerAbilities(PlayerAbilities abilities)
    {
        this.setInvulnerable(abilities.invulnerable);
        this.setFlying(abilities.flying);
        this.setAllowFlying(abilities.allowFlying);
        this.setCreativeMode(abilities.isCreativeMode);
        this.setFlySpeed(abilities.getFlySpeed());
        this.setWalkSpeed(abilities.getWalkSpeed());
    }

    /**
     * Reads the raw packet data from the data stream.
     */
    @Override
    public void encode(PacketBuffer buffer) throws IOException
    {
        // Bit 1 is invulnerable, 2 is flying, 4 is allow flying and 8 is creative; for example, a
        // byte of 10 sets flying and creative.
        byte flags = buffer.readByte();
        this.setInvulnerable((flags & 1) > 0);
        this.setFlying((flags & 2) > 0);
        this.setAllowFlying((flags & 4) > 0);
        this.setCreativeMode((flags & 8) > 0);
        // Fly speed comes before walk speed, matching the order in which decode writes them.
        this.setFlySpeed(buffer.readFloat());
        this.setWalkSpeed(buffer.readFloat());
    }

    /**
     * Writes the raw packet data to the data stream.
     */
    @Override
    public void decode(PacketBuffer buffer) throws IOException
    {
        // The flags start all clear, so each false ability leaves its bit at 0.
        byte flags = 0;

        if (this.isInvulnerable())
        {
            // The cast is needed because the OR widens the result to int.
            flags = (byte)(flags | 1);
        }

        if (this.isFlying())
        {
            flags = (byte)(flags | 2);
        }

        if (this.isAllowFlying())
        {
            flags = (byte)(flags | 4);
        }

        if (this.isCreativeMode())
        {
            flags = (byte)(flags | 8);
        }

        // The reader in encode expects exactly one flag byte followed by two floats.
        buffer.writeByte(flags);
        buffer.writeFloat(this.flySpeed);
        buffer.writeFloat(this.walkSpeed);
    }

    /**
     * Passes this Packet on to the Net Handler for processing.
     */
    @Override
    public void setTarget(PacketHandler2 handler)
    {
        handler.visit(this);
    }

    public boolean isInvulnerable()
    {
        return this.invulnerable;
    }

    public void setInvulnerable(boolean invulnerable)
    {
        this.invulnerable = invulnerable;
    }

    public boolean isFlying()
    {
        return this.flying;
    }

    public void setFlying(boolean flying)
    {
        this.flying = flying;
    }

    public boolean isAllowFlying()
    {
        return this.allowFlying;
    }

    public void setAllowFlying(boolean allowFlying)
    {
        this.allowFlying = allowFlying;
    }

    public boolean isCreativeMode()
    {
        return this.creativeMode;
    }

    public void setCreativeMode(boolean creativeMode)
    {
        this.creativeMode = creativeMode;
    }

    public float getFlySpeed()
    {
        return this.flySpeed;
    }

    public void setFlySpeed(float flySpeed)
    {
        this.flySpeed = flySpeed;
    }

    public float getWalkSpeed()
    {
        return this.walkSpeed;
    }

    public void setWalkSpeed(float walkSpeed)
    {
        this.walkSpeed = walkSpeed;
    }
}
