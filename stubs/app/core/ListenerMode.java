// Stand-in for the game's tutorial steps: each makes the listener that runs it.
package app.core;

import com.google.common.base.Function;

public enum ListenerMode {
   NONE(new Function<RenderHandler, GameEventListener>() {
      @Override
      public GameEventListener apply(RenderHandler tutorial) {
         return new DelegatingNetHandler(tutorial);
      }
   });

   private final Function<RenderHandler, GameEventListener> factory;

   ListenerMode(Function<RenderHandler, GameEventListener> factory) {
      this.factory = factory;
   }

   public GameEventListener createListener(RenderHandler tutorial) {
      return this.factory.apply(tutorial);
   }
}
