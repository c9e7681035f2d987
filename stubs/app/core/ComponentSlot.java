// Stand-in for the game's village aggressor record: the entity and the village tick it was last seen attacking.
package app.core;

public class ComponentSlot {
   public BaseLivingEntity component;
   public int index;

   public ComponentSlot(Village village, BaseLivingEntity component, int index) {
      this.component = component;
      this.index = index;
   }
}
