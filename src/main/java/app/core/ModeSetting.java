// The client's mode feature setting: one of a list of modes.
package app.core;

public class ModeSetting extends Setting {
   public String value;
   public String[] modes;

   public ModeSetting(String label, String value, boolean visible, String... modes) {
      this.label = label;
      this.value = value;
      this.visible = visible;
      this.modes = modes;
   }

   public String getMode() {
      return this.value;
   }

   public String getSuffix() {
      return this.value;
   }
}
