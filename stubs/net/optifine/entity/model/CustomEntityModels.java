// Stand-in for the renderer's custom entity models; with no model pack loaded it is inactive.
package net.optifine.entity.model;

public class CustomEntityModels {
   public static boolean isActive() {
      return false;
   }
}
