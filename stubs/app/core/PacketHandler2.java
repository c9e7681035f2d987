// Stand-in for the game's server-side play handler: one method per packet that the client sends.
package app.core;

public interface PacketHandler2 extends DebuggerDetector2 {
   void handleEventTango(CountPacket packet);

   void handleOpenWindow(OpenWindowPacket packet);

   void handleEventHotel(PacketClickWindow packet);

   void handleResourcePackStatus(ResourcePackStatusPacket packet);

   void visit(PacketPlayerAbilities packet);

   void handleEventRomeo(PacketPlayerAbilities2 packet);

   void visit(PacketToggleMode packet);

   void visit(PacketUseEntity packet);

   void handleWindowClick(PacketWindowClick packet);

   void handleEventAlpha(PayloadHolder packet);

   void handleEventUniform(StringListPacket packet);

   void handleTileEntityMessage(TileEntityMessage packet);

   void handleWorldTime(WorldTimePacket packet);

   void handleNamedOption(NamedOptionPacket packet);

   void handleEventDune(OpenScreenPacket packet);

   void handleTextPacket(TextPacket packet);

   void processPlayer(SettingsPacket packet);

   void processEntityAction(SetSlotPacket packet);

   void processVehicleMove(SteerEntityPacket packet);

   void processPlayerDigging(BlockPlacePacket packet);

   void processClientStatus(PacketPayload packet);

   void processCloseWindow(BytePacket packet);

   void processRecipeInfo(ClickRecipePacket packet);

   void processHeldItemChange(ShortValuePacket packet);

   void processTryUseItemOnBlock(PositionPacket2 packet);

   void processUseEntity(UseEntityPacket packet);

   void processPlaceRecipe(SlotItemPacket packet);

   void processEnchantItem(BlockEventPacket packet);

   void processCustomPayload(CustomPayloadPacket packet);
}
