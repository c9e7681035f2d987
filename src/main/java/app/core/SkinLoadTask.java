/*
 * Runnable that passes the skin and cape entries of a texture map to the owner's manager with the
 * owner's callback. Each type loads only if its key is present, skin before cape, and a map with
 * neither does nothing.
 */
package app.core;

import com.mojang.authlib.minecraft.MinecraftProfileTexture;
import com.mojang.authlib.minecraft.MinecraftProfileTexture.Type;

import java.util.Map;

public class SkinLoadTask implements Runnable {
   final Map textures;
   final SkinLoadTask2 owner;

   SkinLoadTask(SkinLoadTask2 owner, Map textures) {
      this.owner = owner;
      this.textures = textures;
   }

   public void run() {
      if (this.textures.containsKey(Type.SKIN)) {
         this.owner.manager.loadSkin((MinecraftProfileTexture)this.textures.get(Type.SKIN), Type.SKIN, this.owner.callback);
      }

      if (this.textures.containsKey(Type.CAPE)) {
         this.owner.manager.loadSkin((MinecraftProfileTexture)this.textures.get(Type.CAPE), Type.CAPE, this.owner.callback);
      }

   }
}
