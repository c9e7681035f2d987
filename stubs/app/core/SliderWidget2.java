// Stand-in for the game's option slider: a value in a range, shown through the option's format;
// setting it tells the list's owner.
package app.core;

public class SliderWidget2 extends ButtonWidget {
   private final ValueSink owner;
   private final String name;
   private final float min;
   private final float max;
   private final SliderOption.Format format;
   private float value;

   public SliderWidget2(ValueSink owner, int id, int x, int y, String name, float min, float max, SliderOption.Format format, float value) {
      super(id, x, y, 150, 20, "");
      this.owner = owner;
      this.name = name;
      this.min = min;
      this.max = max;
      this.format = format;
      this.value = value;
      this.displayString = format == null ? name + ": " + value : format.format(id, I18n2.format(name), value);
   }

   public float getSliderValue() {
      return this.value;
   }

   /** Sets the value, kept within the range, and passes it on. */
   public void setSliderValue(float value) {
      this.value = Math.max(this.min, Math.min(this.max, value));
      this.displayString = this.format == null ? this.name + ": " + this.value : this.format.format(this.id, I18n2.format(this.name), this.value);
      this.owner.setEntryValue(this.id, this.value);
   }
}
