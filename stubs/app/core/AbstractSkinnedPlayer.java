// Stand-in for the game's client-side player (the one with a skin), base of the local and remote players.
package app.core;

import com.mojang.authlib.GameProfile;

import net.minecraft.world.World;

public abstract class AbstractSkinnedPlayer extends AbstractPlayer {
   public AbstractSkinnedPlayer(World world, GameProfile gameProfile) {
      super(world, gameProfile);
   }

   // Where a player's skin is kept, by name; this player's own skin is found under its name.
   public static ResourceLocation getSkinLocation(String name) {
      return new ResourceLocation("skins/" + name);
   }

   // The skins asked for: where each is kept, and whose it is.
   public static final java.util.Map<ResourceLocation, String> requestedSkins = new java.util.HashMap<>();

   public static void loadSkin(ResourceLocation location, String name) {
      requestedSkins.put(location, name);
   }

   // This player's entry in the connection's player list, while there is one.
   protected PlayerInfo getPlayerInfo() {
      NetHandler connection = net.minecraft.client.Minecraft.getMinecraft().getConnection();
      return connection == null ? null : connection.getPlayerInfo(this.getName());
   }

   public boolean hasPlayerInfo() {
      return this.getPlayerInfo() != null;
   }

   public ResourceLocation getLocationCape() {
      PlayerInfo info = this.getPlayerInfo();
      return info == null ? null : info.getCape();
   }

   public ResourceLocation getLocationSkin() {
      return getSkinLocation(this.getName());
   }

   public String getSkinType() {
      return "default";
   }

   public GameSettings getGameSettings() {
      return net.minecraft.client.Minecraft.gameSettings;
   }
}
