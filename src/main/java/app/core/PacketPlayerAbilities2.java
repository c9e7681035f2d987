/*
 * Carries a player's fly speed, walk speed, and flying and creative flags as two floats followed
 * by one flag byte. The no-argument constructor leaves zeros for encode to fill in by reading a
 * buffer. The four-argument constructor supplies values for decode to write out. setTarget passes
 * the packet to handleEventRomeo, and the getters expose the fields afterwards.
 */
package app.core;

import java.io.IOException;

public class PacketPlayerAbilities2 implements PacketCodec<PacketHandler2> {
    private float flySpeed;
    private float walkSpeed;
    private boolean flying;
    private boolean creative;

    public PacketPlayerAbilities2() {
    }

    public PacketPlayerAbilities2(float flySpeed, float walkSpeed, boolean flying, boolean creative) {
        this.flySpeed = flySpeed;
        this.walkSpeed = walkSpeed;
        this.flying = flying;
        this.creative = creative;
    }

    @Override
    public void encode(PacketBuffer buffer) throws IOException {
        this.flySpeed = buffer.readFloat();
        this.walkSpeed = buffer.readFloat();
        // Bit 0 holds flying and bit 1 holds creative; other bits are ignored, so a byte of 3 sets
        // both flags.
        byte flags = buffer.readByte();
        this.flying = (flags & 1) > 0;
        this.creative = (flags & 2) > 0;
    }

    @Override
    public void decode(PacketBuffer buffer) throws IOException {
        buffer.writeFloat(this.flySpeed);
        buffer.writeFloat(this.walkSpeed);
        byte flags = 0;

        if (this.flying) {
            flags = (byte) (flags | 1);
        }

        if (this.creative) {
            flags = (byte) (flags | 2);
        }

        // Fields are written in the same order encode reads them: fly speed, walk speed, then the
        // flags.
        buffer.writeByte(flags);
    }

    @Override
    public void setTarget(PacketHandler2 handler) {
        handler.handleEventRomeo(this);
    }

    public float getFlySpeed() {
        return this.flySpeed;
    }

    public float getWalkSpeed() {
        return this.walkSpeed;
    }

    public boolean isFlying() {
        return this.flying;
    }

    public boolean isCreative() {
        return this.creative;
    }
}
