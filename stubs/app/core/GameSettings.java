// Stand-in for the game's options: the key bindings and values that the client's code reads and sets.
package app.core;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.input.Keyboard;

/**
 * Holds the option values and key bindings the client reads and sets, with keyBindings gathering
 * the single bindings and the hotbar ones into one array, and slider values kept in a map by
 * option.
 */
public class GameSettings {
   public float gammaSetting = 1.0F;
   public boolean viewBobbing = true;
   public KeyBinding keyBindForward = new KeyBinding("key.forward", Keyboard.KEY_W, "key.categories.movement");
   public KeyBinding keyBindLeft = new KeyBinding("key.left", Keyboard.KEY_A, "key.categories.movement");
   public KeyBinding keyBindBack = new KeyBinding("key.back", Keyboard.KEY_S, "key.categories.movement");
   public KeyBinding keyBindRight = new KeyBinding("key.right", Keyboard.KEY_D, "key.categories.movement");
   public KeyBinding keyBindJump = new KeyBinding("key.jump", Keyboard.KEY_SPACE, "key.categories.movement");
   public KeyBinding keyBindSneak = new KeyBinding("key.sneak", Keyboard.KEY_LSHIFT, "key.categories.movement");
   public KeyBinding keyBindSprint = new KeyBinding("key.sprint", Keyboard.KEY_LCONTROL, "key.categories.movement");
   public KeyBinding flyKey = new KeyBinding("key.fly", Keyboard.KEY_F, "key.categories.movement");
   public KeyBinding featureKey = new KeyBinding("key.feature", Keyboard.KEY_G, "key.categories.misc");
   public KeyBinding sneakToggle = new KeyBinding("key.sneakToggle", Keyboard.KEY_Z, "key.categories.movement");
   public KeyBinding keyBindPickBlock = new KeyBinding("key.pickItem", -98, "key.categories.gameplay");
   public KeyBinding keyBindDrop = new KeyBinding("key.drop", Keyboard.KEY_Q, "key.categories.inventory");
   public KeyBinding keyBindInventory = new KeyBinding("key.inventory", Keyboard.KEY_E, "key.categories.inventory");
   public KeyBinding keyBindChat = new KeyBinding("key.chat", Keyboard.KEY_T, "key.categories.multiplayer");
   public KeyBinding keyBindSpectatorOutlines = new KeyBinding("key.spectatorOutlines", 0, "key.categories.misc");
   public KeyBinding[] keyBindsHotbar = {new KeyBinding("key.hotbar.1", Keyboard.KEY_1, "key.categories.inventory"), new KeyBinding("key.hotbar.2", Keyboard.KEY_2, "key.categories.inventory"), new KeyBinding("key.hotbar.3", Keyboard.KEY_3, "key.categories.inventory"), new KeyBinding("key.hotbar.4", Keyboard.KEY_4, "key.categories.inventory"), new KeyBinding("key.hotbar.5", Keyboard.KEY_5, "key.categories.inventory"), new KeyBinding("key.hotbar.6", Keyboard.KEY_6, "key.categories.inventory"), new KeyBinding("key.hotbar.7", Keyboard.KEY_7, "key.categories.inventory"), new KeyBinding("key.hotbar.8", Keyboard.KEY_8, "key.categories.inventory"), new KeyBinding("key.hotbar.9", Keyboard.KEY_9, "key.categories.inventory")};
   public boolean touchscreen;
   public int thirdPersonView;
   public int renderDistanceChunks = 8;

   public double getRenderDistance() {
      return (double)this.renderDistanceChunks;
   }
   public boolean fancyGraphics = true;
   public int particleSetting;
   public float cloudsHeight = 128.0F;
   public KeyState Pma = new KeyState();
   public List<String> LYi = new ArrayList<>();
   public List<String> NMi = new ArrayList<>();

   public boolean advancedItemTooltips;
   public boolean hideGUI;
   public boolean hideServerAddress;
   // Whether sound subtitles are shown.
   public boolean OJi;
   public KeyBinding keyBindSaveToolbar = new KeyBinding("key.saveToolbarActivator", Keyboard.KEY_C, "key.categories.creative");
   public KeyBinding keyBindLoadToolbar = new KeyBinding("key.loadToolbarActivator", Keyboard.KEY_X, "key.categories.creative");
   public KeyBinding[] keyBindings = org.apache.commons.lang3.ArrayUtils.addAll(new KeyBinding[] {this.keyBindForward, this.keyBindLeft, this.keyBindBack, this.keyBindRight, this.keyBindJump, this.keyBindSneak, this.keyBindSprint, this.flyKey, this.featureKey, this.sneakToggle, this.keyBindPickBlock, this.keyBindDrop, this.keyBindInventory, this.keyBindChat, this.keyBindSpectatorOutlines, this.keyBindSaveToolbar, this.keyBindLoadToolbar}, this.keyBindsHotbar);

   /** Key codes below 0 are mouse buttons (code + 100); 0 is unbound. */
   public static boolean isKeyDown(KeyBinding key) {
      // Before LWJGL's keyboard or mouse is created this returns false, where LWJGL's own query
      // throws an IllegalStateException.
      int code = key.getKeyCode();
      if (code == 0) {
         return false;
      }
      return code < 0 ? org.lwjgl.input.Mouse.isCreated() && org.lwjgl.input.Mouse.isButtonDown(code + 100) : Keyboard.isCreated() && Keyboard.isKeyDown(code);
   }

   // A mouse button's code is its number minus 101.
   public static String getKeyDisplayString(int key) {
      // Codes of 256 and above go to LWJGL unchanged, where the game shows them as a character.
      return key < 0 ? I18n2.format("key.mouseButton", key + 101) : Keyboard.getKeyName(key);
   }

   public enum Options {
      INVERT_MOUSE, VIEW_BOBBING, ANAGLYPH, FBO_ENABLE, CHAT_COLOR, CHAT_LINKS, CHAT_LINKS_PROMPT, SNOOPER_ENABLED, USE_FULLSCREEN,
      ENABLE_VSYNC, USE_VBO, TOUCHSCREEN, FORCE_UNICODE_FONT, REDUCED_DEBUG_INFO, ENTITY_SHADOWS, SHOW_SUBTITLES, REALMS_NOTIFICATIONS,
      ENABLE_WEAK_ATTACKS, AUTO_JUMP
   }

   public static class KeyState {
      public boolean Ydi;
   }

   // The tutorial step the game is at, and the saving of the options.
   public ListenerMode dUa = ListenerMode.NONE;

   public void mht() {
   }

   private final java.util.Map<GameOption, Float> sliderValues = new java.util.HashMap<>();

   public float getOptionFloatValue(GameOption option) {
      Float value = this.sliderValues.get(option);
      // An option never set reads as its slider minimum, where the game keeps a field with its own
      // default for each option.
      return value == null ? option.getValueMin() : value;
   }

   public void setOptionFloatValue(GameOption option, float value) {
      this.sliderValues.put(option, option.snapToStepClamp(value));
   }

   // The slider's label: the option's name and its value.
   public String getKeyBinding(GameOption option) {
      return option.getName() + ": " + this.getOptionFloatValue(option);
   }
}
