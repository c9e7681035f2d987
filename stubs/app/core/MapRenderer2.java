// Stand-in for the game's advancement tab: the screen it is on and its node widgets by advancement.
package app.core;

import java.util.HashMap;
import java.util.Map;

public class MapRenderer2 {
   private final BaseScreen screen;
   private final Map<Advancement, AdvancementWidget> widgets = new HashMap<>();

   public MapRenderer2(BaseScreen screen) {
      this.screen = screen;
   }

   public BaseScreen getMapManager() {
      return this.screen;
   }

   public void addWidget(Advancement advancement, AdvancementWidget widget) {
      this.widgets.put(advancement, widget);
   }

   public AdvancementWidget getDisplay(Advancement advancement) {
      return this.widgets.get(advancement);
   }
}
