// The game's potion effect under another name (see EffectInstance).
package app.core;

public class PotionEffectInstance extends EffectInstance {
   public PotionEffectInstance(PotionEffectType type, int duration, int amplifier) {
      super(type, duration, amplifier);
   }
}
