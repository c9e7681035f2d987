// The client's on/off feature setting under its other name (see BooleanSetting).
package app.core;

public class LabeledWidget extends BooleanSetting {
   public LabeledWidget(String label, boolean value, boolean visible) {
      super(label, value, visible);
   }

   public boolean isEnabled() {
      return this.value;
   }
}
