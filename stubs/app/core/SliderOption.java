// Stand-in for the game's slider entry of an option list: its range, start value and label format.
package app.core;

public class SliderOption extends ConfigEntry {
   private final Format format;
   private final float minValue;
   private final float maxValue;
   private final float value;

   public SliderOption(int id, String name, boolean state, Format format, float minValue, float maxValue, float value) {
      super(id, name, state);
      this.format = format;
      this.minValue = minValue;
      this.maxValue = maxValue;
      this.value = value;
   }

   public Format getValueFormat() {
      return this.format;
   }

   public float getMinValue() {
      return this.minValue;
   }

   public float getMaxValue() {
      return this.maxValue;
   }

   public float getValueStep() {
      return this.value;
   }

   public interface Format {
      String format(int id, String name, float value);
   }
}
