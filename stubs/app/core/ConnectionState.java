// Stand-in for the game's connection states: each keeps the ids of its packets, per direction.
package app.core;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

public enum ConnectionState {
   HANDSHAKING,
   PLAY,
   STATUS,
   LOGIN;

   private static final Map<Class<?>, ConnectionState> STATES_BY_CLASS = new HashMap<Class<?>, ConnectionState>();
   private final Map<PacketDirection, BiMap<Integer, Class<?>>> packets = new EnumMap<PacketDirection, BiMap<Integer, Class<?>>>(PacketDirection.class);

   public ConnectionState registerPacket(PacketDirection direction, Class<? extends PacketCodec<?>> packetClass) {
      BiMap<Integer, Class<?>> ids = this.packets.get(direction);
      if (ids == null) {
         ids = HashBiMap.create();
         this.packets.put(direction, ids);
      }

      if (ids.containsValue(packetClass)) {
         throw new IllegalArgumentException(direction + " packet " + packetClass + " is already known to ID " + ids.inverse().get(packetClass));
      }

      ids.put(ids.size(), packetClass);
      STATES_BY_CLASS.put(packetClass, this);
      return this;
   }

   public Integer getPacketId(PacketDirection direction, PacketCodec<?> packet) {
      BiMap<Integer, Class<?>> ids = this.packets.get(direction);
      return ids == null ? null : ids.inverse().get(packet.getClass());
   }

   public PacketCodec<?> getPacket(PacketDirection direction, int id) throws InstantiationException, IllegalAccessException {
      BiMap<Integer, Class<?>> ids = this.packets.get(direction);
      Class<?> packetClass = ids == null ? null : ids.get(id);
      return packetClass == null ? null : (PacketCodec<?>)packetClass.newInstance();
   }

   public static ConnectionState getFromPacket(PacketCodec<?> packet) {
      return STATES_BY_CLASS.get(packet.getClass());
   }
}
