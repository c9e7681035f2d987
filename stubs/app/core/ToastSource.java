// Stand-in for the game's popup notice: draws itself for a time since shown and says whether it
// is still showing; notices of a kind are found again by their lock token.
package app.core;

public interface ToastSource {
   ResourceLocation TOAST_TEXTURE = new ResourceLocation("textures/gui/toasts.png");
   Object NO_LOCK = new Object();

   ParticleMode createToast(SoundEngine engine, long time);

   default Object getLock() {
      return NO_LOCK;
   }
}
