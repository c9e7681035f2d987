// Stand-in for the game's sound categories, each with its own volume setting.
package app.core;

public enum SoundCategory {
   MASTER("master"),
   MUSIC("music"),
   RECORDS("record"),
   WEATHER("weather"),
   BLOCKS("block"),
   HOSTILE("hostile"),
   NEUTRAL("neutral"),
   PLAYERS("player"),
   AMBIENT("ambient"),
   VOICE("voice");

   private final String name;

   SoundCategory(String name) {
      this.name = name;
   }

   public String getName() {
      return this.name;
   }
}
