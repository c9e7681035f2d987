// The client's number feature setting: a value between a minimum and a maximum, moved in steps.
package app.core;

public class NumberSetting extends Setting {
   public float value;
   public float min;
   public float max;
   public float increment;

   public NumberSetting(String label, float value, float min, float max, float increment, boolean visible) {
      this.label = label;
      this.value = value;
      this.min = min;
      this.max = max;
      this.increment = increment;
      this.visible = visible;
   }

   public float getFontSize() {
      return this.value;
   }
}
