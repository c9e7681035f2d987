/*
 * Base for sound instances whose isActive simply reports a protected active flag that subclasses
 * set.
 */
package app.core;

public abstract class AbstractHidingEntity extends SoundInstanceBase implements Verifiable {
   protected boolean active;

   protected AbstractHidingEntity(SoundEvent soundEvent, SoundCategory category) {
      super(soundEvent, category);
   }

   @Override
   public boolean isActive() {
      return this.active;
   }
}
