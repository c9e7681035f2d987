// Stand-in for the game's server list screen: the selected entry and joining it.
package app.core;

public class ServerSelectScreen extends BaseScreen {
   private int selectedIndex = -1;
   private int joinRequests;

   public void selectServerIndex(int index) {
      this.selectedIndex = index;
   }

   public int getSelectedIndex() {
      return this.selectedIndex;
   }

   /** Asks to connect to the selected server. */
   public void joinSelectedServer() {
      if (this.selectedIndex >= 0) {
         ++this.joinRequests;
      }
   }
}
