/*
 * Guava cache loader that asks the session service for a profile's textures; any Throwable, errors
 * included, yields a new empty map, so a failed lookup is stored in the cache as "no textures" and
 * nothing is thrown.
 */
package app.core;

import com.google.common.cache.CacheLoader;
import com.google.common.collect.Maps;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.minecraft.MinecraftProfileTexture;

import java.util.Map;

import net.minecraft.client.Minecraft;

public class ProfileTextureLoader extends CacheLoader<GameProfile, Map<MinecraftProfileTexture.Type, MinecraftProfileTexture>> {
   final TextureCache2 parent;

   ProfileTextureLoader(TextureCache2 cache) {
      this.parent = cache;
   }

   @Override
   public Map<MinecraftProfileTexture.Type, MinecraftProfileTexture> load(GameProfile profile) throws Exception {
      try {
         return Minecraft.getMinecraft().getSessionService().getTextures(profile, false);
      } catch (Throwable error) {
         return Maps.<MinecraftProfileTexture.Type, MinecraftProfileTexture>newHashMap();
      }
   }
}
