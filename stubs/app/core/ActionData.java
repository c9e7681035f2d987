// Stand-in for the game's registered sound event: its name, the sound it resolves to, and its subtitle.
package app.core;

public class ActionData {
   private final ResourceLocation id;
   private final SoundEntry value;
   private final ConfigNode caption;

   public ActionData(ResourceLocation id, SoundEntry value, ConfigNode caption) {
      this.id = id;
      this.value = value;
      this.caption = caption;
   }

   public ResourceLocation getId() {
      return this.id;
   }

   public SoundEntry getValue() {
      return this.value;
   }

   public ConfigNode getCaption() {
      return this.caption;
   }
}
