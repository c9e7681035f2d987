// Stand-in for the game's red flower variant namer.
package app.core;

public class RoseNamer extends StringArrayTranslator {
   public RoseNamer() {
      super("poppy", "blueOrchid", "allium", "houstonia", "tulipRed", "tulipOrange", "tulipWhite", "tulipPink", "oxeyeDaisy");
   }
}
