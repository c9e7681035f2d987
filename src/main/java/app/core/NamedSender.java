/*
 * Sender with a fixed label and a configuration node; getName reports the node's path rather than
 * the label, execute always throws UnsupportedOperationException, and isPersistent always returns
 * true.
 */
package app.core;

public class NamedSender implements Sender
{
    private final String ownName;
    /** Reference to the component. */
    private final ConfigNode component;

    public NamedSender(String string, ConfigNode componentSlots)
    {
        this.ownName = string;
        this.component = componentSlots;
    }

    @Override
    public ContainerMenu execute(PlayerInventory startMemo, AbstractPlayer execNumber)
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public String getName()
    {
        return this.component.getPath();
    }

    @Override
    public boolean isPersistent()
    {
        return true;
    }

    @Override
    public String getLabel()
    {
        return this.ownName;
    }

    @Override
    public ConfigNode getProfile()
    {
        return this.component;
    }
}
