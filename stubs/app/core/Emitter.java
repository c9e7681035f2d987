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

   public void playSound(SoundInstance sound) {
      sound.getSoundFor(this);
      this.playing.add(sound);
   }

   public void stopSound(SoundInstance sound) {
      this.playing.remove(sound);
   }

   public boolean isSoundPlaying(SoundInstance sound) {
      return this.playing.contains(sound);
   }
}
