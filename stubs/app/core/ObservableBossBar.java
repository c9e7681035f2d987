// Stand-in for the game's server boss bar: its heading, how full it is, and the players who see it.
package app.core;

import java.util.LinkedHashSet;
import java.util.Set;

public class ObservableBossBar {
   private ConfigNode heading;
   private final BossColor color;
   private final BossOverlay overlay;
   private final Set<ServerPlayer> players = new LinkedHashSet<>();
   private float percent = 1.0F;
   private boolean visible = true;

   public ObservableBossBar(ConfigNode heading, BossColor color, BossOverlay overlay) {
      this.heading = heading;
      this.color = color;
      this.overlay = overlay;
   }

   public ConfigNode getHeading() {
      return this.heading;
   }

   public void setHeading(ConfigNode heading) {
      this.heading = heading;
   }

   public float getPercent() {
      return this.percent;
   }

   // How full the bar is, from 0 to 1.
   public void setSpeed(float percent) {
      this.percent = percent;
   }

   public boolean isVisible() {
      return this.visible;
   }

   public ObservableBossBar setVisible(boolean visible) {
      this.visible = visible;
      return this;
   }

   public void addPlayer(ServerPlayer player) {
      this.players.add(player);
   }

   public void removePlayer(ServerPlayer player) {
      this.players.remove(player);
   }

   public Set<ServerPlayer> getPlayers() {
      return this.players;
   }
}
