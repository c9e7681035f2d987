// Stand-in for the server world's queue of block events waiting to fire.
package app.core;

import java.util.ArrayList;

public class EntryList3 extends ArrayList<TileRecord> {
}
