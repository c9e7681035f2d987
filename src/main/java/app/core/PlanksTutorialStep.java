/*
 * Runs a craft-planks step through a shared RenderHandler, and every path that ends the step sets
 * the context's render settings to ListenerMode.NONE. onPostInit counts its calls and checks the
 * player once. onPreInit hides and drops any shown toast, so a later onPostInit past the threshold
 * builds a new one.
 */
package app.core;

/**
 * Tutorial step that ends as soon as the player is outside survival or already has, has crafted or
 * gets planks.
 * Otherwise it shows a hint toast after 1200 calls.
 */
public class PlanksTutorialStep implements GameEventListener
{
    private static final ConfigNode TITLE = new TranslatableText("tutorial.craft_planks.title");
    private static final ConfigNode DESCRIPTION = new TranslatableText("tutorial.craft_planks.description");
    private final RenderHandler context;
    private ProgressToast toast;
    /**
     * Counts onPostInit calls, including those outside survival, and is never reset here.
     */
    private int ticks;

    public PlanksTutorialStep(RenderHandler context_)
    {
        this.context = context_;
    }

    @Override
    public void onPostInit()
    {
        // Incremented before any check, so the first call sees 1 and the player check below runs
        // on that call only.
        ++this.ticks;

        if (this.context.getGameType() != GameType.SURVIVAL)
        {
            this.context.setRenderSettings(ListenerMode.NONE);
        }
        else
        {
            if (this.ticks == 1)
            {
                ClientPlayer entityplayersp = this.context.getMinecraft().player;

                // With no player yet, the one-time check is skipped for good and only the toast
                // threshold stays active.
                if (entityplayersp != null)
                {
                    if (entityplayersp.inventory.contains(new ItemStack(Blocks.PLANKS)))
                    {
                        this.context.setRenderSettings(ListenerMode.NONE);
                        return;
                    }

                    if (hasPlanksInInventory(entityplayersp))
                    {
                        this.context.setRenderSettings(ListenerMode.NONE);
                        return;
                    }
                }
            }

            // The null check keeps one toast at a time: call 1200 creates it and calls 1201 onward
            // skip it until onPreInit clears the field.
            if (this.ticks >= 1200 && this.toast == null)
            {
                this.toast = new ProgressToast(ToastIcon.WOODEN_PLANKS, TITLE, DESCRIPTION, false);
                this.context.getMinecraft().func_193033_an().addToast(this.toast);
            }
        }
    }

    @Override
    public void onPreInit()
    {
        if (this.toast != null)
        {
            this.toast.hide();
            this.toast = null;
        }
    }

    @Override
    public void onItemUse(ItemStack item)
    {
        // Compares the used stack's item with the planks block's item, so other items leave the
        // step running.
        if (item.getItem() == Item.getItemFromBlock(Blocks.PLANKS))
        {
            this.context.setRenderSettings(ListenerMode.NONE);
        }
    }

    public static boolean hasPlanksInInventory(ClientPlayer player)
    {
        // Reads the planks crafted stat from the player's recipe book rather than the inventory.
        // The result is true only when that stat exists and its count is above zero.
        Stat itemstat = StatList.getCraftedStat(Item.getItemFromBlock(Blocks.PLANKS));
        return itemstat != null && player.getRecipeBook().getCount(itemstat) > 0;
    }
}
