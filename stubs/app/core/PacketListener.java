// Stand-in for the listener of the client's advancement list: told of each progress update and of
// the selected tab.
package app.core;

public interface PacketListener {
   void onPacketReceived(Advancement advancement, AdvancementProgress progress);

   void onPacketSent(Advancement selectedTab);
}
