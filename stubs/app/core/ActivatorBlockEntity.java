// Stand-in for the game's command block entity, whose edit screen the player opens.
package app.core;

public class ActivatorBlockEntity extends BlockEntity {
   private final CommandBlockLogic commandBlockLogic = new CommandBlockLogic(this);
   private boolean dirty;

   public CommandBlockLogic getCommandBlockLogic() {
      return this.commandBlockLogic;
   }

   /** Marks the block entity as changed, to be saved. */
   public void refreshBlock() {
      this.dirty = true;
   }

   public boolean isDirty() {
      return this.dirty;
   }

   /** Whether the block waits to send its new command to the players. */
   private boolean pending;

   public void setPending(boolean pendingIn) {
      this.pending = pendingIn;
   }

   public boolean isPending() {
      return this.pending;
   }
}
