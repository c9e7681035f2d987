// Stand-in for the game's skin manager: looks up a profile's textures through the session service
// and names each loaded texture after its hash.
package app.core;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.minecraft.MinecraftProfileTexture;
import com.mojang.authlib.minecraft.MinecraftSessionService;

public class TextureCache2 {
   public final MinecraftSessionService sessionService;

   public TextureCache2(MinecraftSessionService sessionService) {
      this.sessionService = sessionService;
   }

   public ResourceLocation loadSkin(MinecraftProfileTexture texture, MinecraftProfileTexture.Type type, SkinTextureCallback2 callback) {
      ResourceLocation location = new ResourceLocation("skins/" + texture.getHash());
      if (callback != null) {
         callback.onTextureLoaded(type, location, texture);
      }
      return location;
   }

   public void loadProfileTextures(GameProfile profile, SkinTextureCallback2 callback, boolean requireSecure) {
      new Thread(new SkinLoadTask2(this, profile, requireSecure, callback)).start();
   }
}
