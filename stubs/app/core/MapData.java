// Stand-in for the game's advancement display: title, description, icon, frame, place in the tab and whether it shows.
package app.core;

public class MapData {
   private final ConfigNode title;
   private final ConfigNode description;
   private final ItemStack icon;
   private final AdvancementFrame frame;
   private final boolean showToast;
   private final boolean hidden;
   private float x;
   private float y;

   /**
    * Unlike the game's display, this one takes no background texture and no announce-to-chat flag.
    */
   public MapData(ItemStack icon, ConfigNode title, ConfigNode description, AdvancementFrame frame, boolean showToast, boolean hidden) {
      this.icon = icon;
      this.title = title;
      this.description = description;
      this.frame = frame;
      this.showToast = showToast;
      this.hidden = hidden;
   }

   public void setPosition(float x, float y) {
      this.x = x;
      this.y = y;
   }

   public ConfigNode getTitle() {
      return this.title;
   }

   public ConfigNode getDescription() {
      return this.description;
   }

   public ItemStack getIcon() {
      return this.icon;
   }

   public AdvancementFrame getFrame() {
      return this.frame;
   }

   public float getX() {
      return this.x;
   }

   public float getY() {
      return this.y;
   }

   public boolean shouldShowToast() {
      return this.showToast;
   }

   public boolean isHidden() {
      return this.hidden;
   }
}
