// Stand-in for the game's playable sound: which sound, where, how loud, and whether it repeats.
package app.core;

public interface SoundInstance {
   ResourceLocation getSoundLocation();

   ActionData getSoundFor(Emitter soundHandler);

   SoundEntry getAttenuationType();

   SoundCategory getCategory();

   boolean isRepeating();

   int getRepeatDelay();

   float getVolume();

   float getPitch();

   float getX();

   float getY();

   float getZ();

   InterpolationType getSoundPosition();
}
