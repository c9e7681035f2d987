package app.core;

public final class TextFormatter implements Labeled
{
    TextFormatter()
    {
    }

    @Override
    public String getLabel(ItemStack stack)
    {
        return WoodType.byId(stack.getDamage()).getAltName();
    }
}
