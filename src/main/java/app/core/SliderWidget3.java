/*
 * A horizontal slider drawn over a 20-pixel-high button that maps the mouse x position to a
 * fraction from 0 to 1 and then to a value between minValue and maxValue. onDrag starts a drag,
 * onMouseMove keeps updating the fraction while dragging and draws the knob, and onRelease ends
 * the drag. Subclasses react through onValueChanged and supply the label through getDisplayString.
 */
package app.core;

import net.minecraft.client.Minecraft;

public class SliderWidget3 extends ButtonWidget3 {
   public float fraction = 1F;
   public boolean dragging;
   private final float minValue;
   private final float maxValue;
   /**
    * Private and set nowhere in this class, so it stays 0 and applyStep returns values unchanged.
    */
   private int stepSize;

   public SliderWidget3(int id, int x, int y, int width, int maxValue, int reserved) {
      // Uses min 1.0 and initial value 0; clampValue lifts 0 to 1, so the starting fraction is
      // (1-1)/(max-1)=0.
      this(id, x, y, width, reserved, 0, 1.0F, maxValue);
   }

   public SliderWidget3(int id, int x, int y, int width, int reserved, int initialValue, float minValue, float maxValue) {
      super(id, x, y, width, 20, "");
      this.minValue = minValue;
      this.maxValue = maxValue;
      this.fraction = this.normalize(initialValue);
      getButton().displayString = this.getDisplayString();
   }

   public String getDisplayString() {
      return "";
   }

   public float normalize(float value) {
      // Clamps and snaps first, then scales into 0 to 1: with min 0 and max 10, a value of 5 gives
      // 0.5.
      return MathHelper.clamp((this.clampValue(value) - this.minValue) / (this.maxValue - this.minValue), 0.0F, 1.0F);
   }

   public float denormalize(float fraction) {
      return this.clampValue(this.minValue + (this.maxValue - this.minValue) * MathHelper.clamp(fraction, 0.0F, 1.0F));
   }

   public float clampValue(float value) {
      value = this.applyStep(value);
      return MathHelper.clamp(value, this.minValue, this.maxValue);
   }

   protected float applyStep(float value) {
      if (this.stepSize > 0) {
         // Rounds to the nearest multiple of the step: step 5 turns 12 into 10.
         value = (float)(this.stepSize * Math.round(value / (float)this.stepSize));
      }

      return value;
   }

   @Override
   public int getHoverState(boolean mouseOver) {
      return 0;
   }

   @Override
   public void onMouseMove(int mouseX, int mouseY) {
      if (getButton().visible) {
         if (this.dragging) {
            // The knob is 8 pixels wide in two 4-pixel halves, so the track spans width-8 starting
            // 4 pixels in: with x 0 and width 108, mouse 54 gives (54-4)/100=0.5.
            this.fraction = (float)(mouseX - (getButton().x + 4)) / (float)(getButton().getWidth() - 8);
            this.fraction = MathHelper.clamp(this.fraction, 0.0F, 1.0F);
            float f = this.denormalize(this.fraction);
            this.onValueChanged(f);
            // Normalising the snapped value again moves the knob to the step position.
            this.fraction = this.normalize(f);
            getButton().displayString = this.getDisplayString();
         }

         Minecraft.getMinecraft().getTextureManager().bindTexture(TEXTURE);
         GlStateManager.color4f(1.0F, 1.0F, 1.0F, 1.0F);
         // Draws the knob as two 4 by 20 pieces taken from the texture at u 0 and u 196, both at v
         // 66.
         this.drawTexture(getButton().x + (int)(this.fraction * (float)(getButton().getWidth() - 8)), getButton().y, 0, 66, 4, 20);
         this.drawTexture(getButton().x + (int)(this.fraction * (float)(getButton().getWidth() - 8)) + 4, getButton().y, 196, 66, 4, 20);
      }
   }

   @Override
public void onDrag(int mouseX, int mouseY) {
      this.fraction = (float)(mouseX - (getButton().x + 4)) / (float)(getButton().getWidth() - 8);
      this.fraction = MathHelper.clamp(this.fraction, 0.0F, 1.0F);
      // Unlike onMouseMove, this leaves the fraction unsnapped until the next move.
      this.onValueChanged(this.denormalize(this.fraction));
      getButton().displayString = this.getDisplayString();
      this.dragging = true;
   }

   public void onValueChanged(float value) {
   }

   @Override
public void onRelease(int mouseX, int mouseY) {
      this.dragging = false;
   }
}
