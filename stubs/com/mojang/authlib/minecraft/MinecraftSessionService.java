// Stand-in for the outside login library's session service: the textures a profile carries.
package com.mojang.authlib.minecraft;

import com.mojang.authlib.GameProfile;

import java.util.Map;

public interface MinecraftSessionService {
   Map<MinecraftProfileTexture.Type, MinecraftProfileTexture> getTextures(GameProfile profile, boolean requireSecure);
}
