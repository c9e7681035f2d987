// The client's on/off feature setting.
package app.core;

public class BooleanSetting extends Setting {
   public boolean value;

   /**
    * The label and visibility go into the fields inherited from Setting. The value stays public,
    * so callers can flip it without a setter.
    */
   public BooleanSetting(String label, boolean value, boolean visible) {
      this.label = label;
      this.value = value;
      this.visible = visible;
   }

   public boolean getValue() {
      return this.value;
   }
}
