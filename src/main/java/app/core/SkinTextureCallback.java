package app.core;

import com.mojang.authlib.minecraft.MinecraftProfileTexture;
import com.mojang.authlib.minecraft.MinecraftProfileTexture.Type;

public class SkinTextureCallback implements SkinTextureCallback2 {
    final PlayerInfo owner;

    SkinTextureCallback(PlayerInfo player) {
        this.owner = player;
    }

    @Override
    public void onTextureLoaded(Type typeIn, ResourceLocation location, MinecraftProfileTexture profileTexture) {
        switch (typeIn) {
            case SKIN:
                this.owner.textures.put(Type.SKIN, location);
                this.owner.displayName = profileTexture.getMetadata("model");

                if (this.owner.displayName == null) {
                    this.owner.displayName = "default";
                }

                break;

            case CAPE:
                this.owner.textures.put(Type.CAPE, location);
                break;
            case ELYTRA:
                this.owner.textures.put(Type.ELYTRA, location);
        }
    }
}
