// Stand-in for the game's block state container: builds every combination of a block's property values once.
package app.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSortedMap;
import com.google.common.collect.Lists;

public class StateContainer {
   private final Block block;
   private final ImmutableSortedMap<String, ValueCodec<?>> properties;
   private final ImmutableList<BlockState> validStates;

   public StateContainer(Block blockIn, ValueCodec<?>... propertiesIn) {
      this.block = blockIn;
      Map<String, ValueCodec<?>> byName = new LinkedHashMap<String, ValueCodec<?>>();
      // The game checks each property's name and values here and throws for a bad name or fewer
      // than two values; this stub accepts any, and a repeated name keeps the last property.
      for (ValueCodec<?> property : propertiesIn) {
         byName.put(property.getName(), property);
      }
      this.properties = ImmutableSortedMap.copyOf(byName);
      List<ValueCodec<?>> order = new ArrayList<ValueCodec<?>>(this.properties.values());
      Map<Map<ValueCodec<?>, Comparable<?>>, BlockStateImpl> states = new LinkedHashMap<Map<ValueCodec<?>, Comparable<?>>, BlockStateImpl>();
      List<BlockState> list = Lists.newArrayList();
      for (List<Comparable<?>> values : combinations(order, 0)) {
         ImmutableMap.Builder<ValueCodec<?>, Comparable<?>> builder = ImmutableMap.builder();
         for (int i = 0; i < order.size(); ++i) {
            builder.put(order.get(i), values.get(i));
         }
         ImmutableMap<ValueCodec<?>, Comparable<?>> map = builder.build();
         BlockStateImpl state = new BlockStateImpl(blockIn, map);
         states.put(map, state);
         list.add(state);
      }
      for (BlockStateImpl state : states.values()) {
         state.buildTable(states);
      }
      this.validStates = ImmutableList.copyOf(list);
   }

   private static List<List<Comparable<?>>> combinations(List<ValueCodec<?>> order, int index) {
      List<List<Comparable<?>>> out = new ArrayList<List<Comparable<?>>>();
      if (index == order.size()) {
         out.add(new ArrayList<Comparable<?>>());
         return out;
      }
      for (List<Comparable<?>> rest : combinations(order, index + 1)) {
         for (Comparable<?> value : order.get(index).getAllowedValues()) {
            List<Comparable<?>> values = new ArrayList<Comparable<?>>();
            values.add(value);
            values.addAll(rest);
            out.add(values);
         }
      }
      return out;
   }

   public ImmutableList<BlockState> getValidStates() {
      return this.validStates;
   }

   public BlockState getBaseState() {
      return this.validStates.get(0);
   }

   public BlockState getDefaultState() {
      return this.getBaseState();
   }

   public Block getBlock() {
      return this.block;
   }

   public Collection<ValueCodec<?>> getProperties() {
      return this.properties.values();
   }

   @Override
   public String toString() {
      return MoreObjects.toStringHelper(this).add("block", Block.REGISTRY.getKey(this.block)).add("properties", this.properties.keySet()).toString();
   }
}
