/*
 * Visitor interface with one visit overload per packet type, so a handler implements a separate
 * method for each type. Java picks the overload from the argument's compile-time type, so each
 * packet must call visit with itself typed as its own class. Adding a packet type means adding an
 * overload here and implementing it in every class that implements this interface, along with what
 * DebuggerDetector2 requires.
 */
package app.core;

public interface PacketHandler3 extends DebuggerDetector2 {
   /**
    * Similarly named types, such as SpawnEntityPacket, SpawnEntityPacket2 and SpawnEntityPacket3,
    * are distinct parameter types and each gets its own overload.
    */
   void visit(SpawnEntityPacket2 packet);

   void visit(PositionPacket packet);

   void visit(EntityPositionPacket2 packet);

   void visit(SpawnObjectPacket packet);

   void visit(ConnectionPacket packet);

   void visit(SpawnEntityPacket packet);

   void visit(SpawnEntityPacket3 packet);

   void visit(EntityStatusPacket packet);

   void visit(CountMapPacket packet);

   void visit(RecipeBookPacket packet);

   void visit(BlockBreakAnimPacket packet);

   void visit(CachePacket packet);

   void visit(BlockActionPacket packet);

   /**
    * Non-packet-named types such as Ref, ValueHolder, LongPair and ArcData are still dispatched
    * through this interface just like the packet classes.
    */
   void visit(Ref packet);

   void visit(BlockStateMessage packet);

   void visit(ChatPacket packet);

   void visit(StringArrayPacket packet);

   void visit(MonumentChunkData packet);

   void visit(MapDataPacket packet);

   void visit(WindowSlotPacket packet);

   void visit(ByteMessage packet);

   void visit(WindowItemsPacket packet);

   void visit(EntityInfo packet);

   void visit(CoordinatePacket2 packet);

   void visit(BlockEventPacket2 packet);

   void visit(ServerDataPacket packet);

   void visit(ValueHolder packet);

   void visit(EntityPositionPacket packet);

   void visit(EntityRemovePacket packet);

   void visit(EntityAttachPacket packet);

   void visit(EntityPassengersPacket packet);

   void visit(ExplosionPacket packet);

   void visit(ServerStatePacket packet);

   void visit(TimePacket packet);

   void visit(ChunkDataPacket packet);

   void visit(CoordinatePacket packet);

   void visit(ServerEventPacket packet);

   void visit(BlockStatePacket packet);

   void visit(EntityRelativeMovePacket packet);

   void visit(PlayerPositionLookPacket packet);

   void visit(ArcData packet);

   void visit(PacketPlayerAbilities packet);

   void visit(ChangeGameStatePacket packet);

   void visit(IntArrayPacket packet);

   void visit(PacketUseEntity packet);

   void visit(StackUpdateMessage packet);

   void visit(EntityEventPacket packet);

   void visit(ByteHolder packet);

   void visit(PacketSetName packet);

   void visit(SyncPacket packet);

   void visit(VelocityPacket packet);

   void visit(EntityState packet);

   void visit(PowerSlotData packet);

   void visit(MotionPacket packet);

   void visit(ScoreboardTeamPacket packet);

   void visit(ServerNoticePacket packet);

   void visit(BlockPosPacket packet);

   void visit(LongPair packet);

   void visit(PlaySoundPacket packet);

   void visit(SoundEffectPacket packet);

   void visit(VersionTriple packet);

   void visit(EntityPositionPacket3 packet);

   void visit(ServerUpdatePacket packet);

   void visit(ServerSignalPacket packet);

   void visit(CombatEventPacket packet);

   void visit(PacketToggleMode packet);

   void visit(EntityReferencePacket packet);

   void visit(BossEventPacket packet);

   void visit(TitlePacket packet);

   void visit(PairPacket packet);

   void visit(ServerInfoPacket packet);

   void visit(ServerSyncPacket packet);

   void visit(BlockStatePacket2 packet);

   void visit(EntityMovePacket packet);

   void visit(RecipeBookPacket2 packet);

   void visit(OptionalTexturePacket packet);

   /**
    * Reordering these declarations has no effect on dispatch, which is decided by parameter type
    * only.
    */
   void visit(SetSlotPacket2 packet);
}
