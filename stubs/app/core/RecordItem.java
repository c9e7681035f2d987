// Stand-in for the game's music disc item: each disc plays one sound, and discs are found by their sound.
package app.core;

import com.google.common.collect.Maps;

import java.util.Map;

public class RecordItem extends Item {
   private static final Map<SoundEvent, RecordItem> BY_SOUND = Maps.newHashMap();
   private final String recordName;
   private final SoundEvent sound;

   public RecordItem(String recordName, SoundEvent sound) {
      this.recordName = recordName;
      this.sound = sound;
      this.maxStackSize = 1;
      this.setToolClass(CreativeTabs.MISC);
      BY_SOUND.put(sound, this);
   }

   public static RecordItem getBySound(SoundEvent sound) {
      return BY_SOUND.get(sound);
   }

   public SoundEvent getSound() {
      return this.sound;
   }

   public String getRecordName() {
      return this.recordName;
   }

   // What the "now playing" line shows: the record's name.
   public String getDescription() {
      return this.getRecordName();
   }
}
