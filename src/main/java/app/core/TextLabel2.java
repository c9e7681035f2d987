// The client's number feature setting under its other name (see NumberSetting).
package app.core;

public class TextLabel2 extends NumberSetting {
   public TextLabel2(String label, float value, float min, float max, float increment, boolean visible) {
      super(label, value, min, max, increment, visible);
   }
}
