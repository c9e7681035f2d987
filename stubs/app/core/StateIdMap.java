// Stand-in for the game's table of global block state ids, looked up both ways.
package app.core;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

public class StateIdMap {
   private final Map<BlockState, Integer> ids = new IdentityHashMap<BlockState, Integer>();
   private final Map<Integer, BlockState> states = new HashMap<Integer, BlockState>();

   public void put(BlockState state, int id) {
      this.ids.put(state, id);
      this.states.put(id, state);
   }

   /** -1 for a state that has no id. */
   public int getId(BlockState state) {
      Integer id = this.ids.get(state);
      return id == null ? -1 : id;
   }

   public BlockState getByValue(int id) {
      return this.states.get(id);
   }
}
