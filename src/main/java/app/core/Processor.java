/*
 * Named base for tag processors whose subclasses implement process and transform; the enabled flag
 * starts false until enable or setEnabled(true) runs.
 */
package app.core;

public abstract class Processor {
   public final String name;
   private boolean enabled;

   public Processor(String name) {
      this.name = name;
   }

   public abstract void process(CompoundTag tag);

   public abstract CompoundTag transform(CompoundTag tag);

   public void enable() {
      this.setEnabled(true);
   }

   public void setEnabled(boolean enabled) {
      this.enabled = enabled;
   }

   public boolean isEnabled() {
      return this.enabled;
   }
}
