/*
 * Item that registers a clock-angle property named angle when constructed.
 */
package app.core;

public class AngleComponent extends Item {
   public AngleComponent() {
      this.registerProperty(new ResourceLocation("angle"), new ClockAngleProperty(this));
   }
}
