/*
 * Extends a config entry with a second boolean flag, fixed at construction and read back through
 * isEnabled2.
 */
package app.core;

public class FlaggedNamedEntry extends ConfigEntry {
   private final boolean enabled2;

   public FlaggedNamedEntry(int id, String name, boolean state, boolean enabled2) {
      super(id, name, state);
      this.enabled2 = enabled2;
   }

   public boolean isEnabled2() {
      return this.enabled2;
   }
}
