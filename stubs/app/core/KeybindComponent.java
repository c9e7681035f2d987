// Stand-in for the game's chat component that names a key binding.
package app.core;

public class KeybindComponent extends ConfigNode {
   private final String keybind;

   public KeybindComponent(String keybind) {
      this.keybind = keybind;
   }

   public String getKeybind() {
      return this.keybind;
   }

   @Override
   public String getText() {
      return this.keybind;
   }
}
