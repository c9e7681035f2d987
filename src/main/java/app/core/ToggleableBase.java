// The client's cancellable event: one flag, read as cancelled by some listeners and as enabled by others.
package app.core;

public class ToggleableBase implements Marker2 {
   private boolean cancelled;

   public boolean isCancelled() {
      return this.cancelled;
   }

   public void setCancelled(boolean cancelled) {
      this.cancelled = cancelled;
   }

   public boolean isEnabled() {
      return this.cancelled;
   }

   public void setEnabled(boolean enabled) {
      this.cancelled = enabled;
   }
}
