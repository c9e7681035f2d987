/*
 * Adds three sizes and a flag to the entity movement packet. encode reads them from the buffer
 * after the parent fields, and decode writes them in that same order.
 */
package app.core;

import java.io.IOException;

public class TripleShortPacket extends EntityRelativeMovePacket {
	public TripleShortPacket() {
	}

	public TripleShortPacket(int parEntityId, long parSizeX, long parSizeY, long parSizeZ, boolean parFlag) {
		super(parEntityId);
		// The long arguments are cast to int here and are later written to the buffer as shorts.
		sizeX = (int) parSizeX;
		sizeY = (int) parSizeY;
		sizeZ = (int) parSizeZ;
		flag = parFlag;
	}

	@Override
	public void encode(PacketBuffer parBuf) throws IOException {
		super.encode(parBuf);
		// The order must match decode: the parent fields, then X, Y, Z and the flag.
		sizeX = parBuf.readShort();
		sizeY = parBuf.readShort();
		sizeZ = parBuf.readShort();
		flag = parBuf.readBoolean();
	}

	@Override
	public void decode(PacketBuffer parBuf) throws IOException {
		super.decode(parBuf);
		parBuf.writeShort(sizeX);
		parBuf.writeShort(sizeY);
		parBuf.writeShort(sizeZ);
		parBuf.writeBoolean(flag);
	}
}
