// Stand-in for the game's tutorial toast: an icon, a title, a description, and whether it shows progress; hide asks it to go away.
package app.core;

public class ProgressToast {
   private final ToastIcon icon;
   private final ConfigNode title;
   private final ConfigNode description;
   private final boolean hasProgressBar;
   private boolean hidden;

   public ProgressToast(ToastIcon icon, ConfigNode title, ConfigNode description, boolean hasProgressBar) {
      this.icon = icon;
      this.title = title;
      this.description = description;
      this.hasProgressBar = hasProgressBar;
   }

   public void hide() {
      this.hidden = true;
   }

   public boolean isHidden() {
      return this.hidden;
   }

   public ConfigNode getTitle() {
      return this.title;
   }
}
