// Stand-in for the game's skin callback: told when a profile texture (skin, cape, elytra) is ready.
package app.core;

import com.mojang.authlib.minecraft.MinecraftProfileTexture;

public interface SkinTextureCallback2 {
   void onTextureLoaded(MinecraftProfileTexture.Type type, ResourceLocation location, MinecraftProfileTexture texture);
}
