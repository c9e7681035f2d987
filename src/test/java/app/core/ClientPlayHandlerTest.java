/*
 * Feeds server packets to a client game through its real pipeline and checks what each one
 * changes. Advancement updates reach the connection's advancement manager and the toast queue, and
 * open-window packets open the matching screen. Player-list packets add, update and remove player
 * info, and chat packets reach the chat lines or the overlay. Each packet is encoded by an
 * embedded channel set up like the sending side in the play state. The resulting bytes are fired
 * into the client channel on its own event loop.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.Channel;
import io.netty.channel.embedded.EmbeddedChannel;

import java.io.IOException;
import java.util.Collections;
import java.util.UUID;

import net.minecraft.client.Minecraft;

import org.junit.Test;

public class ClientPlayHandlerTest {
   /**
    * Each test instance gets its own game. The handler and channel fields are read from it in
    * declaration order, so game must stay first.
    */
   private final Minecraft game = Main.createGame();
   private final NetHandler handler = this.game.getConnection();
   private final Channel client = this.handler.getNetworkManager().channel;

   /** The server writes the packet to bytes, compressed as after the login; the client's pipeline reads them on its own
    * loop and hands the packet to its listener. */
   private void receive(PacketCodec<?> packet) {
      // The length prefix, compression with threshold 256 and the packet encoder form the sending
      // pipeline, and the protocol attribute is set to PLAY before anything is written.
      EmbeddedChannel server = new EmbeddedChannel(new VarIntLengthEncoder(), new CompressHandler(256), new PacketEncoder(PacketDirection.CLIENTBOUND));
      server.attr(NetworkConnection.PROTOCOL_KEY).set(ConnectionState.PLAY);
      server.writeOutbound(packet);
      ByteBuf bytes = server.readOutbound();
      // The read is submitted to the client's event loop and waited on, so the listener has
      // handled the packet before any assertion runs.
      this.client.eventLoop().submit(() -> this.client.pipeline().fireChannelRead(bytes)).syncUninterruptibly();
   }

   @Test
   public void anAdvancementUpdateReachesTheClientsAdvancements() {
      ResourceLocation id = new ResourceLocation("story/mine_stone");
      Advancement advancement = new Advancement(id, null);
      advancement.getCriteria().add("get_stone");
      advancement.getCriteria().add("get_cobble");
      // One requirement group in which either criterion suffices, so granting get_cobble alone
      // meets it.
      advancement.setRequirements(new String[][]{{"get_stone", "get_cobble"}});
      advancement.setDisplayInfo(new MapData(new ItemStack(Items.IRON_PICKAXE), new TextComponent("Stone Age"), new TextComponent("Mine stone"), AdvancementFrame.TASK, true, false));
      AdvancementProgress progress = new AdvancementProgress();
      progress.grantCriterion("get_cobble");

      this.receive(new RecipeBookPacket2(false, Collections.singleton(advancement), Collections.<ResourceLocation>emptySet(), ImmutableMap.of(id, progress)));

      Advancement known = this.handler.getAdvancementManager().getAdvancements().getAdvancement(id);
      assertNotNull(known);
      assertEquals(ImmutableSet.of("get_stone", "get_cobble"), known.getCriteria());
      assertEquals("Stone Age", known.getDisplayInfo().getTitle().getPath());
      // Its one requirement is met, so its toast shows.
      assertEquals(1, this.game.func_193033_an().getQueue().size());
      assertSame(known, ((AdvancementToast)this.game.func_193033_an().getQueue().peek()).getAdvancement());

      // An update whose removal set holds only the id takes the advancement away.
      this.receive(new RecipeBookPacket2(false, Collections.<Advancement>emptySet(), Collections.singleton(id), Collections.<ResourceLocation, AdvancementProgress>emptyMap()));
      assertNull(this.handler.getAdvancementManager().getAdvancements().getAdvancement(id));
   }

   @Test
   public void anOpenWindowPacketForAShulkerBoxOpensItsScreen() {
      ShulkerBoxEntity box = new ShulkerBoxEntity(DyeColor.RED);
      // Window id 7 with the shulker box's save id opens its screen; the chest and anvil ids
      // select the other two screens.
      this.receive(new EntityInfo(7, box.getSaveId(), box.getDisplayName(), box.getSize()));
      assertTrue(this.game.currentScreen instanceof ShulkerBoxGui);
      assertEquals(7, Minecraft.player.openContainer.windowId);

      this.receive(new EntityInfo(8, "minecraft:chest", new TextComponent("Chest"), 27));
      assertTrue(this.game.currentScreen instanceof ChestGui);
      this.receive(new EntityInfo(9, "minecraft:anvil", new TextComponent("Repair"), 0));
      assertTrue(this.game.currentScreen instanceof AnvilScreen);
   }

   @Test
   public void playerListEntriesBecomePlayerInfoAndChatReachesTheOverlay() throws IOException {
      UUID alex = UUID.randomUUID();
      this.receive(this.playerList(PlayerListAction.ADD_PLAYER, alex, "Alex", 12));
      PlayerInfo info = this.handler.getPlayerInfo("Alex");
      assertEquals(alex, info.getProfile().getId());
      // As read back, getCapeTexture yields the game mode written in the packet and getGameMode
      // yields the latency.
      assertEquals(GameType.CREATIVE, info.getCapeTexture());
      assertEquals(12, info.getGameMode());
      this.receive(this.playerList(PlayerListAction.UPDATE_LATENCY, alex, "Alex", 250));
      assertEquals(250, this.handler.getPlayerInfo("Alex").getGameMode());
      this.receive(this.playerList(PlayerListAction.REMOVE_PLAYER, alex, "Alex", 0));
      assertNull(this.handler.getPlayerInfo("Alex"));

      this.receive(new ChatPacket(new TextComponent("hello"), ChatType.CHAT));
      // CHAT goes to the chat lines and GAME_INFO only to the overlay, so a single chat line
      // remains.
      this.receive(new ChatPacket(new TextComponent("above the hotbar"), ChatType.GAME_INFO));
      assertEquals("hello", this.game.ingameGUI.getChatGUI().getLines().get(0).getPath());
      assertEquals(1, this.game.ingameGUI.getChatGUI().getLines().size());
      assertEquals("above the hotbar", this.game.ingameGUI.getOverlayMessage().getPath());
   }

   /** A player-list packet as the server sends it: the kind, then each player's id, name, game mode, latency and display name. */
   private PlayerListItemPacket playerList(PlayerListAction action, UUID id, String name, int latency) throws IOException {
      PacketBuffer bytes = new PacketBuffer(Unpooled.buffer());
      // The entry count is 1, and the trailing false marks no display name; the packet's encode
      // then reads itself from this buffer.
      bytes.writeEnumValue(action).writeVarInt(1).writeUniqueId(id).writeString(name).writeVarInt(GameType.CREATIVE.getId()).writeVarInt(latency).writeBoolean(false);
      PlayerListItemPacket packet = new PlayerListItemPacket();
      packet.encode(bytes);
      return packet;
   }
}
