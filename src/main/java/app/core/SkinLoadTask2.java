/*
 * Runnable that fetches a profile's textures from the manager's session service, then schedules a
 * SkinLoadTask with the result on the client's main thread. An insecure-texture failure leaves the
 * map empty. If the map is empty and the profile's id matches the logged-in user's, the profile's
 * properties are replaced with the client's own and textures are fetched again without requiring
 * security.
 */
package app.core;

import com.google.common.collect.Maps;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.minecraft.InsecureTextureException;
import com.mojang.authlib.minecraft.MinecraftProfileTexture;

import java.util.Map;

import net.minecraft.client.Minecraft;

public class SkinLoadTask2 implements Runnable
{
    final GameProfile profile;
    final boolean requireSecure;
    final SkinTextureCallback2 callback;
    final TextureCache2 manager;

    SkinLoadTask2(TextureCache2 manager, GameProfile profile, boolean requireSecure, SkinTextureCallback2 callback)
    {
        this.manager = manager;
        this.profile = profile;
        this.requireSecure = requireSecure;
        this.callback = callback;
    }

    @Override
    public void run()
    {
        Map<MinecraftProfileTexture.Type, MinecraftProfileTexture> map = Maps.<MinecraftProfileTexture.Type, MinecraftProfileTexture>newHashMap();

        try
        {
            // With requireSecure set, unsigned textures throw and are skipped, leaving the map
            // empty.
            map.putAll(this.manager.sessionService.getTextures(this.profile, this.requireSecure));
        }
        catch (InsecureTextureException ignored)
        {
            // insecure textures are skipped
        }

        if (map.isEmpty() && this.profile.getId().equals(Minecraft.getMinecraft().getSession().getProfile().getId()))
        {
            // Clearing first leaves only the client's own properties on the profile before the
            // second query.
            this.profile.getProperties().clear();
            this.profile.getProperties().putAll(Minecraft.getMinecraft().getProfileProperties());
            map.putAll(this.manager.sessionService.getTextures(this.profile, false));
        }

        // The map is handed over even when empty, and the work runs later on the main thread
        // through addScheduledTask.
        Minecraft.getMinecraft().addScheduledTask(new SkinLoadTask(this, map));
    }
}
