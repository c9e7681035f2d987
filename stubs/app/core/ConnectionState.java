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

   // The packets of each state, numbered in the order given here; both ends of a connection use the same table.
   static {
      PLAY.registerPacket(PacketDirection.SERVERBOUND, SettingsPacket.class)
         .registerPacket(PacketDirection.SERVERBOUND, PositionUpdatePacket.class)
         .registerPacket(PacketDirection.SERVERBOUND, PositionRotationPacket.class)
         .registerPacket(PacketDirection.SERVERBOUND, FloatPairMessage.class)
         .registerPacket(PacketDirection.SERVERBOUND, SetSlotPacket.class)
         .registerPacket(PacketDirection.SERVERBOUND, PacketPlayerAbilities2.class)
         .registerPacket(PacketDirection.SERVERBOUND, SteerEntityPacket.class)
         .registerPacket(PacketDirection.SERVERBOUND, TextPacket.class)
         .registerPacket(PacketDirection.SERVERBOUND, PayloadHolder.class)
         .registerPacket(PacketDirection.SERVERBOUND, PacketPayload.class)
         .registerPacket(PacketDirection.SERVERBOUND, BytePacket.class)
         .registerPacket(PacketDirection.SERVERBOUND, PacketPlayerAbilities.class)
         .registerPacket(PacketDirection.SERVERBOUND, ClickRecipePacket.class)
         .registerPacket(PacketDirection.SERVERBOUND, BlockPlacePacket.class)
         .registerPacket(PacketDirection.SERVERBOUND, ShortValuePacket.class)
         .registerPacket(PacketDirection.SERVERBOUND, PositionPacket2.class)
         .registerPacket(PacketDirection.SERVERBOUND, TileEntityMessage.class)
         .registerPacket(PacketDirection.SERVERBOUND, UseEntityPacket.class)
         .registerPacket(PacketDirection.SERVERBOUND, PacketClickWindow.class)
         .registerPacket(PacketDirection.SERVERBOUND, SlotItemPacket.class)
         .registerPacket(PacketDirection.SERVERBOUND, BlockEventPacket.class)
         .registerPacket(PacketDirection.SERVERBOUND, CountPacket.class)
         .registerPacket(PacketDirection.SERVERBOUND, CustomPayloadPacket.class)
         .registerPacket(PacketDirection.SERVERBOUND, NamedOptionPacket.class)
         .registerPacket(PacketDirection.SERVERBOUND, OpenScreenPacket.class)
         .registerPacket(PacketDirection.SERVERBOUND, OpenWindowPacket.class)
         .registerPacket(PacketDirection.SERVERBOUND, PacketWindowClick.class)
         .registerPacket(PacketDirection.SERVERBOUND, StringListPacket.class)
         .registerPacket(PacketDirection.SERVERBOUND, WorldTimePacket.class)
         .registerPacket(PacketDirection.SERVERBOUND, PacketToggleMode.class)
         .registerPacket(PacketDirection.SERVERBOUND, PacketUseEntity.class)
         .registerPacket(PacketDirection.SERVERBOUND, ResourcePackStatusPacket.class)
         .registerPacket(PacketDirection.CLIENTBOUND, ArcData.class)
         .registerPacket(PacketDirection.CLIENTBOUND, BlockStatePacket.class)
         .registerPacket(PacketDirection.CLIENTBOUND, ExplosionPacket.class)
         .registerPacket(PacketDirection.CLIENTBOUND, PairPacket.class)
         .registerPacket(PacketDirection.CLIENTBOUND, RecipeBookPacket.class)
         .registerPacket(PacketDirection.CLIENTBOUND, SetSlotPacket2.class)
         .registerPacket(PacketDirection.CLIENTBOUND, SoundEffectPacket.class)
         .registerPacket(PacketDirection.CLIENTBOUND, SpawnEntityPacket.class)
         .registerPacket(PacketDirection.CLIENTBOUND, SpawnEntityPacket3.class)
         .registerPacket(PacketDirection.CLIENTBOUND, StackUpdateMessage.class)
         .registerPacket(PacketDirection.CLIENTBOUND, TimePacket.class)
         .registerPacket(PacketDirection.CLIENTBOUND, EntityRelativeMovePacket.class)
         .registerPacket(PacketDirection.CLIENTBOUND, PacketWithBytes.class)
         .registerPacket(PacketDirection.CLIENTBOUND, TripleShortPacket.class)
         .registerPacket(PacketDirection.CLIENTBOUND, ChatPacket.class)
         .registerPacket(PacketDirection.CLIENTBOUND, EntityInfo.class)
         .registerPacket(PacketDirection.CLIENTBOUND, PlayerListItemPacket.class)
         .registerPacket(PacketDirection.CLIENTBOUND, RecipeBookPacket2.class);
      // The status state holds only these two clientbound packets in this stub, with no
      // serverbound table, so getPacketId and getPacket give null for any serverbound status
      // packet or id; the game also registers the client's status query and ping here.
      STATUS.registerPacket(PacketDirection.CLIENTBOUND, JsonDataPacket.class)
         .registerPacket(PacketDirection.CLIENTBOUND, TimestampPacket.class);
      HANDSHAKING.registerPacket(PacketDirection.SERVERBOUND, HandshakePacket.class);
      LOGIN.registerPacket(PacketDirection.SERVERBOUND, LoginStartPacket.class)
         .registerPacket(PacketDirection.CLIENTBOUND, IntMessage.class)
         .registerPacket(PacketDirection.CLIENTBOUND, ProfilePacket.class);
   }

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
      // A class registered to a second state silently moves to it here, and no check is made that
      // it can be built with no arguments; the game checks both once all states are built and
      // fails at load otherwise.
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
