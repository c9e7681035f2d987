/*
 * Carries a slot index and an item stack: encode fills both fields by reading a short and then a
 * stack from the buffer, decode writes them back in that same order, and setTarget passes the
 * packet to the handler's handleEventTango.
 */
package app.core;

import java.io.IOException;

public class CountPacket implements PacketCodec<PacketHandler2> {

	private int slotIndex;
	private ItemStack state = ItemStack.EMPTY;

	public CountPacket() {}
	
	public CountPacket(int slotIndex, ItemStack state) {
		this.slotIndex = slotIndex;
		this.state = state.copy();
	}

	@Override
	public void setTarget(PacketHandler2 handler) {
		handler.handleEventTango(this);
	}

	@Override
	public void encode(PacketBuffer buffer) throws IOException {
		this.slotIndex = buffer.readShort();
		this.state = buffer.readItemStack();
	}

	@Override
	public void decode(PacketBuffer buffer) throws IOException {
		buffer.writeShort(this.slotIndex);
		buffer.writeItemStack(this.state);
	}

	public int getSlotIndex() {
		return this.slotIndex;
	}

	public ItemStack getState() {
		return this.state;
	}
}
