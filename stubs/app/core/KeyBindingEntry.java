// Stand-in for the game's binding row of the key binding list: a button that starts rebinding the
// key on the controls screen, and one that resets it to its default.
package app.core;

public class KeyBindingEntry implements RegionListener {
   private final GuiKeyBindingList list;
   private final KeyBinding binding;
   private final ButtonWidget changeButton;
   private final ButtonWidget resetButton;

   public KeyBindingEntry(GuiKeyBindingList list, KeyBinding binding) {
      this.list = list;
      this.binding = binding;
      this.changeButton = new ButtonWidget(0, 0, 0, 75, 20, I18n2.format(binding.getKeyDescription()));
      this.resetButton = new ButtonWidget(0, 0, 0, 50, 20, I18n2.format("controls.reset"));
   }

   @Override
   public void onRegionUpdate(int slotIndex, int x, int y, int listWidth, int slotHeight, int mouseX, int mouseY, boolean isSelected, float partialTicks) {
      this.resetButton.xPosition = x + 210;
      this.resetButton.yPosition = y;
      this.resetButton.enabled = this.binding.getKeyCode() != this.binding.getKeyCodeDefault();
      this.changeButton.xPosition = x + 105;
      this.changeButton.yPosition = y;
      this.changeButton.displayString = GameSettings.getKeyDisplayString(this.binding.getKeyCode());
   }

   @Override
   public boolean canReplaceRegion(int slotIndex, int mouseX, int mouseY, int mouseEvent, int relativeX, int relativeY) {
      if (this.changeButton.mousePressed(this.list.mc2, mouseX, mouseY)) {
         this.list.parentScreen.buttonId = this.binding;
         return true;
      } else if (this.resetButton.mousePressed(this.list.mc2, mouseX, mouseY)) {
         // Sets the code on the binding directly; the game's entry goes through the game settings,
         // which also save the options file, so a reset made here is not saved.
         this.binding.setKeyCode(this.binding.getKeyCodeDefault());
         KeyBinding.resetKeyBindingHash();
         return true;
      }
      return false;
   }

   @Override
   public void onSound(int slotIndex, int x, int y, float partialTicks) {
   }

   @Override
   public void onRegionClear(int slotIndex, int x, int y, int mouseEvent, int relativeX, int relativeY) {
   }
}
