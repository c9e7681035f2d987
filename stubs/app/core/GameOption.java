// Stand-in for a slider game option: its name and its range, with the step values snap to; a
// slider position (0 to 1) converts to a value and back.
package app.core;

public class GameOption {
   private final String name;
   private final float valueMin;
   private final float valueMax;
   private final float valueStep;

   public GameOption(String name, float valueMin, float valueMax, float valueStep) {
      this.name = name;
      this.valueMin = valueMin;
      this.valueMax = valueMax;
      this.valueStep = valueStep;
   }

   public String getName() {
      return this.name;
   }

   public float getValueMin() {
      return this.valueMin;
   }

   public float snapToStepClamp(float value) {
      if (this.valueStep > 0.0F) {
         value = this.valueStep * (float)Math.round(value / this.valueStep);
      }
      return MathHelper.clamp(value, this.valueMin, this.valueMax);
   }

   public float normalizeValue(float value) {
      return MathHelper.clamp((this.snapToStepClamp(value) - this.valueMin) / (this.valueMax - this.valueMin), 0.0F, 1.0F);
   }

   public float denormalizeValue(float position) {
      return this.snapToStepClamp(this.valueMin + (this.valueMax - this.valueMin) * MathHelper.clamp(position, 0.0F, 1.0F));
   }
}
