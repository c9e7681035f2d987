// Stand-in for the receiver of the spectator menu: told when the menu changes or closes.
package app.core;

public interface HistoryListener {
   void onRefresh(StateHistory menu);
}
