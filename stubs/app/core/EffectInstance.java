// Stand-in for the game's active potion effect: kind, duration, amplifier, saved to and read from NBT.
package app.core;

public class EffectInstance {
   private final PotionEffectType type;
   /**
    * The duration stays as set here, unlike the game's effect, which counts it down by one each
    * tick while the effect lasts.
    */
   private int duration;
   private int amplifier;
   private boolean ambient;
   private boolean showParticles;

   public EffectInstance(PotionEffectType type, int duration) {
      this(type, duration, 0);
   }

   public EffectInstance(PotionEffectType type, int duration, int amplifier) {
      this(type, duration, amplifier, false, true);
   }

   public EffectInstance(PotionEffectType type, int duration, int amplifier, boolean ambient, boolean showParticles) {
      this.type = type;
      this.duration = duration;
      this.amplifier = amplifier;
      this.ambient = ambient;
      this.showParticles = showParticles;
   }

   public EffectInstance(EffectInstance other) {
      this(other.type, other.duration, other.amplifier, other.ambient, other.showParticles);
   }

   public PotionEffectType getEffectType() {
      return this.type;
   }

   public int getDuration() {
      return this.duration;
   }

   public int getAmplifier() {
      return this.amplifier;
   }

   public boolean isAmbient() {
      return this.ambient;
   }

   public boolean isShowParticles() {
      return this.showParticles;
   }

   public String getDescriptionName() {
      return this.type.getName();
   }

   public CompoundTag write(CompoundTag tag) {
      tag.putByte("Id", (byte)PotionEffectType.getId(this.type));
      tag.putByte("Amplifier", (byte)this.amplifier);
      tag.putInt("Duration", this.duration);
      tag.putBoolean("Ambient", this.ambient);
      tag.putBoolean("ShowParticles", this.showParticles);
      return tag;
   }

   /** Null when the tag names no known effect kind. */
   public static EffectInstance read(CompoundTag tag) {
      PotionEffectType type = PotionEffectType.getById(tag.getByte("Id"));
      if (type == null) {
         return null;
      }
      boolean particles = !tag.hasTagOfType("ShowParticles", 1) || tag.getBoolean("ShowParticles");
      return new EffectInstance(type, tag.getInt("Duration"), tag.getByte("Amplifier"), tag.getBoolean("Ambient"), particles);
   }
}
