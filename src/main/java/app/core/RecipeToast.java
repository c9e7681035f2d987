/*
 * Shows recipe output items in a toast. A recipe that arrives while a RecipeToast is already held
 * by the engine is appended to it instead of queuing a second toast. Each draw renders the
 * background, two localized lines and one item. The toast is shown until five seconds have passed
 * since startTime.
 */
package app.core;

import com.google.common.collect.Lists;

import java.util.List;

public class RecipeToast implements ToastSource
{
    private final List<ItemStack> toasts = Lists.<ItemStack>newArrayList();
    private long startTime;
    private boolean changed;

    public RecipeToast(ItemStack stack)
    {
        this.toasts.add(stack);
    }

    @Override
    public ParticleMode createToast(SoundEngine engine, long time)
    {
        // addItem sets changed, so the next draw restarts the five-second window from the current
        // time.
        if (this.changed)
        {
            this.startTime = time;
            this.changed = false;
        }

        if (this.toasts.isEmpty())
        {
            return ParticleMode.HIDE;
        }
        else
        {
            engine.getMinecraft().getTextureManager().bindTexture(TOAST_TEXTURE);
            GlStateManager.color3f(1.0F, 1.0F, 1.0F);
            engine.drawTexturedModalRect(0, 0, 0, 32, 160, 32);
            engine.getMinecraft().fontRendererObj.drawString(I18n2.format("recipe.toast.title"), 30.0F, 7.0F, -11534256);
            engine.getMinecraft().fontRendererObj.drawString(I18n2.format("recipe.toast.description"), 30.0F, 18.0F, -16777216);
            // The item index is time / (5000 / n) % n. With two items, 5000 / 2 = 2500, so at time
            // 7600 it picks 7600 / 2500 = 3, and 3 % 2 = 1, the second item.
            LightingHelper.setupItemLighting();
            // cycles through the queued items, each shown for an equal share of 5 seconds
            engine.getMinecraft().getRenderItem().renderItemForEntityIntoGUI((BaseLivingEntity)null, this.toasts.get((int)(time / (5000L / this.toasts.size()) % this.toasts.size())), 8, 8);
            // Because each added item resets startTime on the next draw, the toast hides five
            // seconds after its latest addition was first drawn.
            return time - this.startTime >= 5000L ? ParticleMode.HIDE : ParticleMode.SHOW;
        }
    }

    public void addItem(ItemStack stack)
    {
        // add on this ArrayList always returns true, so every call marks the toast changed, and
        // duplicate stacks are kept.
        if (this.toasts.add(stack))
        {
            this.changed = true;
        }
    }

    public static void addOrUpdateToast(SoundEngine engine, CraftingRecipe recipe)
    {
        // Looks for a RecipeToast the engine already holds. When none is found, a new toast is
        // queued with this output; otherwise the output is appended to the existing toast.
        RecipeToast toast = engine.findSound(RecipeToast.class, NO_LOCK);

        if (toast == null)
        {
            engine.queueSound(new RecipeToast(recipe.getRecipeOutput()));
        }
        else
        {
            toast.addItem(recipe.getRecipeOutput());
        }
    }
}
