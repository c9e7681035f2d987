/*
 * Holds one player's game profile together with cached per-player values and lazily requested
 * skin, cape and elytra textures. Each texture getter calls loadSkin first, which under this
 * object's lock starts one profile texture request with a SkinTextureCallback given this instance.
 * The getters then read the package-visible textures map, returning null or a fallback while an
 * entry is absent. The remaining fields are plain values changed through their setters.
 */
package app.core;

import com.google.common.base.MoreObjects;
import com.google.common.collect.Maps;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.minecraft.MinecraftProfileTexture;

import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;

public class PlayerInfo {
   private final GameProfile profile;
   Map<MinecraftProfileTexture.Type, ResourceLocation> textures = Maps.newEnumMap(MinecraftProfileTexture.Type.class);
   private GameType capeTexture;
   private int gameMode;
   private boolean skinRequested;
   String displayName;
   private ConfigNode team;
   private int ping;
   private int experience;
   private long lastUpdate;
   private long lastSkinTime;
   private long latency;

   public PlayerInfo(GameProfile profile) {
      this.profile = profile;
   }

   /**
    * Copies the entry's game mode into capeTexture, its latency into gameMode and its display name
    * into team.
    */
   public PlayerInfo(PlayerEntry entry) {
      this.profile = entry.getProfile();
      this.capeTexture = entry.getGameMode();
      this.gameMode = entry.getLatency();
      this.team = entry.getDisplayName();
   }

   public GameProfile getProfile() {
      return this.profile;
   }

   public GameType getCapeTexture() {
      return this.capeTexture;
   }

   public void setCapeTexture(GameType capeTextureIn) {
      this.capeTexture = capeTextureIn;
   }

   public int getGameMode() {
      return this.gameMode;
   }

   public void setGameMode(int gameModeIn) {
      this.gameMode = gameModeIn;
   }

   /**
    * Calling this also starts the texture request through getSkin.
    */
   public boolean hasSkin() {
      return this.getSkin() != null;
   }

   public String getDisplayName() {
      // A null displayName falls back to SkinTextures.getSkinModel for the profile id.
      return this.displayName == null ? SkinTextures.getSkinModel(this.profile.getId()) : this.displayName;
   }

   public ResourceLocation getSkin() {
      this.loadSkin();
      // Prefers a loaded SKIN texture, else SkinTextures.getSkin for the profile id; Guava's
      // firstNonNull throws if both are null.
      return (ResourceLocation)MoreObjects.firstNonNull(this.textures.get(MinecraftProfileTexture.Type.SKIN), SkinTextures.getSkin(this.profile.getId()));
   }

   @Nullable
   public ResourceLocation getCape() {
      this.loadSkin();
      return this.textures.get(MinecraftProfileTexture.Type.CAPE);
   }

   @Nullable
   public ResourceLocation getElytra() {
      this.loadSkin();
      return this.textures.get(MinecraftProfileTexture.Type.ELYTRA);
   }

   @Nullable
   public ScoreTeam getPlayerEntity() {
      // Needs a loaded client world; the team is looked up on its scoreboard by profile name.
      return Minecraft.getMinecraft().world.getScoreboard().getTeam(this.getProfile().getName());
   }

   protected void loadSkin() {
      // The lock plus skinRequested make the request happen at most once per instance, even when
      // getters are called from several threads.
      synchronized(this) {
         if (!this.skinRequested) {
            this.skinRequested = true;
            Minecraft.getMinecraft().getSkinManager().loadProfileTextures(this.profile, new SkinTextureCallback(this), true);
         }

      }
   }

   public void setTeam(@Nullable ConfigNode team) {
      this.team = team;
   }

   @Nullable
   public ConfigNode getTeam() {
      return this.team;
   }

   public int getPing() {
      return this.ping;
   }

   public void setPing(int ping) {
      this.ping = ping;
   }

   public int getExperience() {
      return this.experience;
   }

   public void setExperience(int experience) {
      this.experience = experience;
   }

   public long getLastUpdate() {
      return this.lastUpdate;
   }

   public void setLastUpdate(long lastUpdate) {
      this.lastUpdate = lastUpdate;
   }

   public long getLastSkinTime() {
      return this.lastSkinTime;
   }

   public void setLastSkinTime(long lastSkinTime) {
      this.lastSkinTime = lastSkinTime;
   }

   public long getLatency() {
      return this.latency;
   }

   public void setLatency(long latency) {
      this.latency = latency;
   }
}
