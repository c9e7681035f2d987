// The client's mode feature setting under its other name (see ModeSetting).
package app.core;

public class FeatureSettings extends ModeSetting {
   public FeatureSettings(String label, String value, boolean visible, String... modes) {
      super(label, value, visible, modes);
   }
}
