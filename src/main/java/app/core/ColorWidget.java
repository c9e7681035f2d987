// The base of the client's feature settings: a label and whether the setting is shown.
package app.core;

public class ColorWidget {
   public String label;
   public boolean visible;

   public String getLabel() {
      return this.label;
   }

   public boolean isVisible() {
      return this.visible;
   }

   public void setVisible(boolean visible) {
      this.visible = visible;
   }
}
