// Stand-in for the game's dirt variant namer.
package app.core;

public class EnvironmentProbe extends StringArrayTranslator {
   public EnvironmentProbe() {
      super("default", "coarse", "podzol");
   }
}
