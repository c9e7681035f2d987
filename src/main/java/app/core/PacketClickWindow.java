/*
 * Packet for one click in a container window: window id, slot, mouse button, action number, click
 * type and clicked item. encode fills the fields from a buffer, decode writes them in the same
 * order, and setTarget hands the packet to the handler.
 */
package app.core;

import java.io.IOException;

public class PacketClickWindow implements PacketCodec<PacketHandler2>
{
    private int windowId;
    private int slotId;
    private int usedButton;
    private short actionNumber;
    /**
     * Starts as ItemStack.EMPTY so a packet from the no-arg constructor holds a non-null item
     * before encode runs.
     */
    private ItemStack clickedItem = ItemStack.EMPTY;
    private ClickType clickType;

    /**
     * Empty constructor for packets whose fields encode fills later.
     */
    public PacketClickWindow()
    {
    }

    public PacketClickWindow(int windowId, int slotId, int usedButton, ClickType clickType, ItemStack clickedItem, short actionNumber)
    {
        this.windowId = windowId;
        this.slotId = slotId;
        this.usedButton = usedButton;
        this.clickedItem = clickedItem.copy();
        this.actionNumber = actionNumber;
        this.clickType = clickType;
    }

    /**
     * Passes this packet on to the handler.
     */
    @Override
    public void setTarget(PacketHandler2 handler)
    {
        handler.handleEventHotel(this);
    }

    /**
     * Reads the raw packet data from the data stream.
     */
    @Override
    public void encode(PacketBuffer buffer) throws IOException
    {
        // Order and widths must match decode exactly: byte, short, byte, short, enum, item stack.
        this.windowId = buffer.readByte();
        this.slotId = buffer.readShort();
        this.usedButton = buffer.readByte();
        this.actionNumber = buffer.readShort();
        this.clickType = buffer.readEnumValue(ClickType.class);
        this.clickedItem = buffer.readItemStack();
    }

    /**
     * Writes the raw packet data to the data stream.
     */
    @Override
    public void decode(PacketBuffer buffer) throws IOException
    {
        // Window id and button go out as single bytes, slot and action as shorts, so larger values
        // do not survive the round trip.
        buffer.writeByte(this.windowId);
        buffer.writeShort(this.slotId);
        buffer.writeByte(this.usedButton);
        buffer.writeShort(this.actionNumber);
        buffer.writeEnumValue(this.clickType);
        buffer.writeItemStack(this.clickedItem);
    }

    public int getWindowId()
    {
        return this.windowId;
    }

    public int getSlotId()
    {
        return this.slotId;
    }

    public int getUsedButton()
    {
        return this.usedButton;
    }

    public short getActionNumber()
    {
        return this.actionNumber;
    }

    public ItemStack getClickedItem()
    {
        return this.clickedItem;
    }

    public ClickType getClickType()
    {
        return this.clickType;
    }
}
