// Stand-in for the game's in-game overlay: the message above the hotbar and the chat.
package app.core;

public class IngameHud {
   private final ChatHud chat = new ChatHud();
   private ConfigNode overlayMessage;
   private boolean animateOverlayMessage;

   public void setOverlayMessage(ConfigNode message, boolean animate) {
      this.overlayMessage = message;
      this.animateOverlayMessage = animate;
   }

   public ConfigNode getOverlayMessage() {
      return this.overlayMessage;
   }

   public ChatHud getChatGui() {
      return this.chat;
   }

   public ChatHud getChatGUI() {
      return this.chat;
   }

   public String recordPlaying = "";

   public void setRecordPlaying(String recordName) {
      this.recordPlaying = recordName;
   }
}
