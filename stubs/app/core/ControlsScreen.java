// Stand-in for the game's controls options screen: the screen the key binding list belongs to. A
// click on a binding's button in the list picks that binding (buttonId); the next key typed becomes
// its key (escape clears it), and the key look-up is rebuilt.
package app.core;

import java.io.IOException;

public class ControlsScreen extends BaseScreen {
   public KeyBinding buttonId;
   public GuiKeyBindingList keyBindingList;

   public void initGui() {
      this.keyBindingList = new GuiKeyBindingList(this, this.mc);
   }

   public void drawScreen(int mouseX, int mouseY, float partialTicks) {
      this.keyBindingList.drawScreen(mouseX, mouseY, partialTicks);
      super.drawScreen(mouseX, mouseY, partialTicks);
   }

   protected void mouseClicked(int mouseX, int mouseY, int mouseButton) throws IOException {
      if (mouseButton != 0 || !this.keyBindingList.mouseClicked(mouseX, mouseY, mouseButton)) {
         super.mouseClicked(mouseX, mouseY, mouseButton);
      }
   }

   protected void keyTyped(char typedChar, int keyCode) throws IOException {
      if (this.buttonId != null) {
         this.buttonId.setKeyCode(keyCode == 1 ? 0 : keyCode);
         this.buttonId = null;
         KeyBinding.resetKeyBindingHash();
      } else {
         super.keyTyped(typedChar, keyCode);
      }
   }
}
