// Stand-in for the game's on/off option button: a press flips it and tells the list's owner.
package app.core;

import net.minecraft.client.Minecraft;

public class ToggleWidget extends ButtonWidget {
   private final ValueSink owner;
   private final String label;
   private boolean value;

   public ToggleWidget(ValueSink owner, int id, int x, int y, String label, boolean value) {
      super(id, x, y, 150, 20, "");
      this.owner = owner;
      this.label = label;
      this.value = value;
      // The label is shown as given and the value as the on/off option words, whereas the game's
      // list button translates its label and shows the yes/no words.
      this.displayString = this.label + ": " + I18n2.format(value ? "options.on" : "options.off");
   }

   public boolean getValue() {
      return this.value;
   }

   @Override
   public boolean mousePressed(Minecraft mc, int mouseX, int mouseY) {
      if (super.mousePressed(mc, mouseX, mouseY)) {
         this.value = !this.value;
         this.displayString = this.label + ": " + I18n2.format(this.value ? "options.on" : "options.off");
         this.owner.setEntryValue(this.id, this.value);
         return true;
      }
      return false;
   }
}
