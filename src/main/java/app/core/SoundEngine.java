/*
 * Runs up to five on-screen widget slots, fed in order from a queue of ToastSource entries. tick
 * renders each filled slot and frees it once render returns true. In the same pass it fills any
 * free slot from the head of the queue. Nothing is rendered or taken from the queue while the GUI
 * is hidden. findSound searches the active slots before the queue for an entry of the given type
 * whose lock equals the token.
 */
package app.core;

import com.google.common.collect.Queues;

import java.util.Arrays;
import java.util.Deque;
import java.util.Iterator;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;

public class SoundEngine extends GuiDrawer
{
    final Minecraft mc;
    private final AnimatedWidget<?>[] channels = new AnimatedWidget[5];
    private final Deque<ToastSource> queue = Queues.newArrayDeque();

    public SoundEngine(Minecraft mc)
    {
        this.mc = mc;
    }

    public void tick(ScaledResolution scaled)
    {
        if (!this.mc.gameSettings.hideGUI)
        {
            LightingHelper.disableStandardItemLighting();

            for (int i = 0; i < this.channels.length; ++i)
            {
                AnimatedWidget<?> toast = this.channels[i];

                // render gets the scale factor and the slot index. A true result frees the slot.
                if (toast != null && toast.render(scaled.getScaleFactor(), i))
                {
                    this.channels[i] = null;
                }

                // This runs after the free, so a finished slot is refilled in the same tick. At
                // most one entry leaves the queue per slot per tick.
                if (this.channels[i] == null && !this.queue.isEmpty())
                {
                    this.channels[i] = new AnimatedWidget<>(this, this.queue.removeFirst());
                }
            }
        }
    }

    @Nullable
    public <T extends ToastSource> T findSound(Class <? extends T > type, Object token)
    {
        for (AnimatedWidget<?> toast : this.channels)
        {
            if (toast != null && type.isAssignableFrom(toast.getTarget().getClass()) && toast.getTarget().getLock().equals(token))
            {
                return (T)toast.getTarget();
            }
        }

        Iterator<ToastSource> iterator = this.queue.iterator();
        ToastSource iToast;

        // The queue is scanned front to back, so the earliest queued match wins. The method
        // returns null only when neither the slots nor the queue match.
        do
        {
            if (!iterator.hasNext())
            {
                return (T)null;
            }

            iToast = iterator.next();
        }
        while (!type.isAssignableFrom(iToast.getClass()) || !iToast.getLock().equals(token));

        return (T)iToast;
    }

    public void clearAll()
    {
        // Drops both the active widgets and the pending entries without rendering them.
        Arrays.fill(this.channels, null);
        this.queue.clear();
    }

    public void queueSound(ToastSource toastIn)
    {
        this.queue.add(toastIn);
    }

    public Minecraft getMinecraft()
    {
        return this.mc;
    }
}
