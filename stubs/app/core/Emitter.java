// Stand-in for the game's sound handler: the registered sounds by name, and the sounds now playing.
package app.core;

import java.util.ArrayList;
import java.util.List;

public class Emitter {
   public static final SoundEntry SILENT = new SoundEntry("meta:missing_sound", 1.0F, 1.0F);
   private final RegistryMap sounds = new RegistryMap();
   private final List<SoundInstance> playing = new ArrayList<SoundInstance>();

   public void register(ActionData sound) {
      this.sounds.register(sound);
   }

   public ActionData getSound(ResourceLocation location) {
      return this.sounds.get(location);
   }

   // A sound whose data is not registered is skipped: not played, and no listener is told of it.
   public void playSound(SoundInstance sound) {
      ActionData data = sound.getSoundFor(this);
      if (data == null) {
         return;
      }
      this.playing.add(sound);
      for (StateListener listener : new ArrayList<StateListener>(this.listeners)) {
         listener.handle(sound, data);
      }
   }

   private final List<StateListener> listeners = new ArrayList<StateListener>();

   /** Adds a listener told of each sound played. */
   public void vvt(StateListener listener) {
      this.listeners.add(listener);
   }

   /** Removes a listener added by vvt. */
   public void Nle(StateListener listener) {
      this.listeners.remove(listener);
   }

   public void stopSound(SoundInstance sound) {
      this.playing.remove(sound);
   }

   public boolean isSoundPlaying(SoundInstance sound) {
      return this.playing.contains(sound);
   }
}
