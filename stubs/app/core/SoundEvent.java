// Stand-in for the game's sound event: a sound known by its resource name.
package app.core;

public class SoundEvent {
   private final ResourceLocation name;

   public SoundEvent(ResourceLocation name) {
      this.name = name;
   }

   public ResourceLocation getSoundName() {
      return this.name;
   }
}
