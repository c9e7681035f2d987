// Stand-in for the game's popup in a slot of the popup list: the popup, when it was first drawn
// and when it turned hidden; it is done 600 ms after turning hidden.
package app.core;

import net.minecraft.client.Minecraft;

public class AnimatedWidget<T extends ToastSource> {
   private final SoundEngine engine;
   private final T target;
   private long shownAt = -1L;
   private long hiddenAt = -1L;
   private ParticleMode visibility = ParticleMode.SHOW;

   public AnimatedWidget(SoundEngine engine, T target) {
      this.engine = engine;
      this.target = target;
   }

   public T getTarget() {
      return this.target;
   }

   /** Draws the popup in its slot; true once it is done. */
   public boolean render(int scaleFactor, int index) {
      long now = Minecraft.getSystemTime();
      if (this.shownAt == -1L) {
         this.shownAt = now;
      }
      if (this.visibility == ParticleMode.HIDE && now - this.hiddenAt > 600L) {
         return true;
      }
      ParticleMode next = this.target.createToast(this.engine, now - this.shownAt);
      if (next != this.visibility) {
         this.visibility = next;
         this.hiddenAt = now;
      }
      return false;
   }
}
