// Stand-in for the game's named owner of a menu (a block or entity that opens a container screen by its id).
package app.core;

public interface Sender {
   ContainerMenu execute(PlayerInventory inventory, AbstractPlayer player);

   String getName();

   boolean isPersistent();

   String getLabel();

   ConfigNode getProfile();

   // The same members under the names the server player calls them by.
   default String getSaveId() {
      return this.getLabel();
   }

   default ContainerMenu createContainer(PlayerInventory inventory, AbstractPlayer player) {
      return this.execute(inventory, player);
   }

   default ConfigNode getDisplayName() {
      return this.getProfile();
   }
}
