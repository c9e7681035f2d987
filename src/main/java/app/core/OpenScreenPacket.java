/*
 * Packet carrying a screen action, plus an advancement id only when the action is OPENED_TAB. The
 * id is written and read only for that action, so both sides must handle the type before the
 * title.
 */
package app.core;

import java.io.IOException;

import javax.annotation.Nullable;

public class OpenScreenPacket implements PacketCodec<PacketHandler2>
{
    private ScreenAction windowType;
    private ResourceLocation title;

    public OpenScreenPacket()
    {
    }

    public OpenScreenPacket(ScreenAction windowTypeIn, @Nullable ResourceLocation titleIn)
    {
        windowType = windowTypeIn;
        title = titleIn;
    }

    public static OpenScreenPacket openTab(Advancement adv)
    {
        return new OpenScreenPacket(ScreenAction.OPENED_TAB, adv.getId());
    }

    public static OpenScreenPacket closeScreen()
    {
        // CLOSED_SCREEN carries no id.
        return new OpenScreenPacket(ScreenAction.CLOSED_SCREEN, (ResourceLocation)null);
    }

    /**
     * Reads the raw packet data from the data stream.
     */
    @Override
    public void encode(PacketBuffer buf) throws IOException
    {
        // Reads the enum first; for any other action title is left as it was, null on a packet
        // built by the empty constructor.
        windowType = buf.readEnumValue(ScreenAction.class);

        if (windowType == ScreenAction.OPENED_TAB)
        {
            title = buf.readResourceLocation();
        }
    }

    /**
     * Writes the raw packet data to the data stream.
     */
    @Override
    public void decode(PacketBuffer buf) throws IOException
    {
        buf.writeEnumValue(windowType);

        // Must mirror the read side exactly, writing the id only for OPENED_TAB.
        if (windowType == ScreenAction.OPENED_TAB)
        {
            buf.writeResourceLocation(title);
        }
    }

    @Override
    public void setTarget(PacketHandler2 handler)
    {
        handler.handleEventDune(this);
    }

    public ScreenAction getWindowType()
    {
        return windowType;
    }

    public ResourceLocation getTitle()
    {
        return title;
    }
}
