/*
 * Forwards input and world events to one nullable GameEventListener, which is created from the
 * ListenerMode held in gameSettings.dUa. Every forwarder does nothing while no listener exists.
 * update ties the listener's lifetime to the world: it starts a listener when a world appears,
 * stops it when the world is gone, and otherwise calls onPostInit. stop always calls onPreInit on
 * the old listener before dropping it.
 */
package app.core;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;

public class RenderHandler
{
    private final Minecraft minecraft;
    @Nullable
    private GameEventListener renderer;

    public RenderHandler(Minecraft minecraft)
    {
        this.minecraft = minecraft;
    }

    public void onEvent(MouseState event)
    {
        if (this.renderer != null)
        {
            this.renderer.onPacketReceived(event);
        }
    }

    public void onEntityUpdate(MouseHandler mouseHandler)
    {
        if (this.renderer != null)
        {
            this.renderer.onEntityUpdate(mouseHandler);
        }
    }

    public void onInteract(@Nullable MultiplayerWorld world, @Nullable RayTraceResult result)
    {
        // Forwards only when the world and the ray-trace result are both present.
        if (this.renderer != null && result != null && world != null)
        {
            this.renderer.onWorldTick(world, result);
        }
    }

    public void onBlockBreakProgress(MultiplayerWorld world, BlockPos pos,
                                     BlockState state, float progress)
    {
        if (this.renderer != null)
        {
            this.renderer.onBlockDamage(world, pos, state, progress);
        }
    }

    public void onWorldLoad()
    {
        if (this.renderer != null)
        {
            this.renderer.onWorldUnload();
        }
    }

    public void onSoundPlay(ItemStack stack)
    {
        if (this.renderer != null)
        {
            this.renderer.onItemUse(stack);
        }
    }

    public void stop()
    {
        if (this.renderer != null)
        {
            this.renderer.onPreInit();
            this.renderer = null;
        }
    }

    public void start()
    {
        if (this.renderer != null)
        {
            // Stopping first makes sure the old listener gets onPreInit before it is replaced.
            this.stop();
        }

        this.renderer = this.minecraft.gameSettings.dUa.createListener(this);
    }

    public void update()
    {
        if (this.renderer != null)
        {
            if (this.minecraft.world != null)
            {
                this.renderer.onPostInit();
            }
            else
            {
                this.stop();
            }
        }
        else if (this.minecraft.world != null)
        {
            this.start();
        }
    }

    public void setRenderSettings(ListenerMode mode)
    {
        this.minecraft.gameSettings.dUa = mode;
        // The mode is stored in the settings before the swap, so a later start also uses it.
        this.minecraft.gameSettings.mht();

        // A listener is swapped only if one is active; otherwise none is created here.
        if (this.renderer != null)
        {
            this.renderer.onPreInit();
            this.renderer = mode.createListener(this);
        }
    }

    public Minecraft getMinecraft()
    {
        return this.minecraft;
    }

    public GameType getGameType()
    {
        // Returns NOT_SET while there is no player controller.
        return this.minecraft.playerController == null ? GameType.NOT_SET : this.minecraft.playerController.getGameType();
    }

    public static ConfigNode createKeyBinding(String name)
    {
        // The translation key is "key." plus the name; for example, "jump" becomes "key.jump",
        // shown in bold.
        KeybindComponent keybindcomponent = new KeybindComponent("key." + name);
        keybindcomponent.getValue().setBold(true);
        return keybindcomponent;
    }
}
