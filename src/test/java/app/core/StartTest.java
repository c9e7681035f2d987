/*
 * Drives the client end to end: each test gets a fresh game from Main.createGame, with its player
 * connected to Main.server, and advances it by calling runTick itself. Packets the client sends
 * are collected by a listener registered on the EventManager for the length of each test.
 * serverSide inserts a handler into the server's pipeline for this player's connection and queues
 * what the server reads and writes. Key events go in through addKeyEvent and take effect on the
 * next tick; tearDown releases all key bindings.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import io.netty.channel.Channel;
import io.netty.channel.ChannelDuplexHandler;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelPromise;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.lwjgl.input.Keyboard;

import ru.justnanix.bebraware.client.event.EventManager;
import ru.justnanix.bebraware.client.feature.Feature;

public class StartTest {
   private Minecraft game;
   private ClientPlayer player;
   /**
    * Packets whose send event was not cancelled, in the order they were sent, since the listener
    * was registered.
    */
   private final List<PacketCodec<?>> sent = new ArrayList<>();
   private final Object sender = new Object() {
      @EventHandler
      public void onSend(PacketSendEvent event) {
         // Cancelled sends are left out, so the list holds only packets the send event let
         // through.
         if (!event.isCancelled()) {
            StartTest.this.sent.add(event.getPacket());
         }
      }
   };

   @Before
   public void setUp() {
      // The client instance is started only once; later tests find it already set and reuse it.
      if (ClientInstance.getInstance() == null) {
         new ClientInstance().start();
      }
      this.game = Main.createGame();
      // Read from the static field after createGame, so it is this game's player.
      this.player = Minecraft.player;
      EventManager.register(this.sender);
   }

   @After
   public void tearDown() {
      // Unregistered so a later test's events do not land in this test's list.
      EventManager.unregister(this.sender);
      // A key let go after the last tick stays held in the shared key bindings for the next game.
      KeyBinding.unpressAll();
   }

   private void ticks(int count) {
      for (int i = 0; i < count; i++) {
         this.game.runTick();
      }
   }

   /**
    * Keeps only the actions carried by SetSlotPacket, in the order they were sent.
    */
   private List<PlayerAction> actions() {
      List<PlayerAction> actions = new ArrayList<>();
      for (PacketCodec<?> packet : this.sent) {
         if (packet instanceof SetSlotPacket) {
            actions.add(((SetSlotPacket)packet).getAction());
         }
      }
      return actions;
   }

   @Test
   public void typedLinesAreChatOnTheServerButBlankLinesAndCommandsAreNot() throws Exception {
      // The process streams are kept and restored in finally, even if main throws, so later tests
      // print and read normally.
      InputStream in = System.in;
      PrintStream out = System.out;
      ByteArrayOutputStream printed = new ByteArrayOutputStream();
      // Five input lines: two chat lines, an empty one, one of spaces only, and a dot command with
      // an argument.
      System.setIn(new ByteArrayInputStream("hello\n\n   \ngg wp\n.nosuch x\n".getBytes(StandardCharsets.UTF_8)));
      // Autoflush makes every printed line reach the buffer before it is read.
      System.setOut(new PrintStream(printed, true));
      try {
         Main.main(new String[0]);
      } finally {
         System.setIn(in);
         System.setOut(out);
      }
      // \R splits on any line break, whether the output ends lines with \n or \r\n.
      List<String> lines = Arrays.asList(printed.toString("UTF-8").split("\\R"));
      assertTrue(lines.contains("Unknown command: nosuch"));
      // Only the two non-blank lines come out as chat, in order; the dot command prints its error
      // naming the command without its argument.
      assertEquals(Arrays.asList("<Player> hello", "<Player> gg wp"), lines.stream().filter(line -> line.startsWith("<")).collect(Collectors.toList()));
   }

   // The server's end of this player's connection.
   private Channel serverChannel() {
      Channel client = this.player.connection.getNetworkManager().channel;
      Channel server = null;
      // The server connection whose remote address is the client's local address is this player's;
      // if none matches, null is returned.
      for (Channel connection : Main.server.getConnections()) {
         if (connection.remoteAddress().equals(client.localAddress())) {
            server = connection;
         }
      }
      return server;
   }

   // The packets the server reads from this player's client and writes to it, in the order of the server's loop.
   private LinkedBlockingQueue<Object> serverSide() throws Exception {
      // Reads and writes both go into this one queue; tests wait on it with timed polls.
      LinkedBlockingQueue<Object> packets = new LinkedBlockingQueue<>();
      // Added on the server's own loop, so that it is in place before the next read.
      Channel serverSide = this.serverChannel();
      // Placed just ahead of the packet handler, the handler queues each inbound message on its
      // way to it and each outbound message passing toward the channel, and forwards both
      // unchanged.
      serverSide.eventLoop().submit(() -> serverSide.pipeline().addBefore("packet_handler", "test", new ChannelDuplexHandler() {
         @Override
         public void channelRead(ChannelHandlerContext ctx, Object packet) {
            packets.add(packet);
            ctx.fireChannelRead(packet);
         }

         @Override
         public void write(ChannelHandlerContext ctx, Object packet, ChannelPromise promise) {
            packets.add(packet);
            ctx.write(packet, promise);
         }
      })).get();
      return packets;
   }

   @Test
   public void thePositionReachesTheServerThroughTheCompressingPipeline() throws Exception {
      LinkedBlockingQueue<Object> received = this.serverSide();
      // The client's pipeline has a compress handler and the server's a decompress handler, so the
      // position below travels compressed.
      assertTrue(this.player.connection.getNetworkManager().channel.pipeline().get("compress") instanceof CompressHandler);
      assertTrue(this.serverChannel().pipeline().get("decompress") instanceof DecompressHandler);
      this.player.setPosition(10.0D, 64.0D, -5.0D);
      this.game.runTick();
      // The first message the server reads after this tick is expected to be the position; a poll
      // that times out gives null and the test fails on it.
      PositionUpdatePacket position = (PositionUpdatePacket)received.poll(10L, TimeUnit.SECONDS);
      assertEquals(10.0D, position.x, 0.0D);
      assertEquals(64.0D, position.y, 0.0D);
      assertEquals(-5.0D, position.z, 0.0D);
   }

   // The server's keep-alive (every 15 s, here every 20 ms) comes back from the client with its value, so the client's
   // read timeout never closes a quiet connection.
   @Test
   public void theClientAnswersTheServersKeepAliveWithItsValue() throws Exception {
      // The property is read while the game is created and cleared right after in finally, so
      // other tests get the default interval.
      System.setProperty("server.keepAliveMillis", "20");
      try {
         this.game = Main.createGame();
      } finally {
         System.clearProperty("server.keepAliveMillis");
      }
      this.player = Minecraft.player;
      LinkedBlockingQueue<Object> packets = this.serverSide();
      Set<Long> keepAlives = new HashSet<>();
      // Polls until ten seconds pass with nothing queued; each TimePacket's value is remembered,
      // and the test passes as soon as a WorldTimePacket carries one of them back.
      for (Object packet = packets.poll(10L, TimeUnit.SECONDS); packet != null; packet = packets.poll(10L, TimeUnit.SECONDS)) {
         if (packet instanceof TimePacket) {
            keepAlives.add(((TimePacket)packet).getTime());
         } else if (packet instanceof WorldTimePacket && keepAlives.contains(((WorldTimePacket)packet).getTime())) {
            return;
         }
      }
      fail("no keep-alive answered");
   }

   // The first commit's prompt answer and the download's outcome reach the server; the connection stays open.
   @Test
   public void aResourcePackAnswerReachesTheServer() throws Exception {
      LinkedBlockingQueue<Object> packets = this.serverSide();
      // Confirming the prompt with true should produce two status packets in order, ACCEPTED and
      // then SUCCESSFULLY_LOADED.
      new ServerResourcePackCallback(new TexturePromptRunnable(this.player.connection, "http://localhost/pack.zip", "0")).confirmClicked(true, 0);
      assertEquals(LoadOutcome.ACCEPTED, ((ResourcePackStatusPacket)packets.poll(10L, TimeUnit.SECONDS)).getAction());
      assertEquals(LoadOutcome.SUCCESSFULLY_LOADED, ((ResourcePackStatusPacket)packets.poll(10L, TimeUnit.SECONDS)).getAction());
      assertTrue(this.player.connection.getNetworkManager().isChannelOpen());
   }

   @Test
   public void keysSwitchFeaturesAndMoveThePlayer() {
      Feature rotation = ClientInstance.getInstance().featureManager.getFeatureByClass(RotationFeature.class);
      // Press and release of R are queued before one tick, and each such pair toggles the feature
      // once: on, then off.
      rotation.setBind(Keyboard.KEY_R);
      this.game.addKeyEvent(Keyboard.KEY_R, true);
      this.game.addKeyEvent(Keyboard.KEY_R, false);
      this.game.runTick();
      assertTrue(rotation.getState());
      this.game.addKeyEvent(Keyboard.KEY_R, true);
      this.game.addKeyEvent(Keyboard.KEY_R, false);
      this.game.runTick();
      assertFalse(rotation.getState());

      this.game.addKeyEvent(Keyboard.KEY_W, true);
      this.ticks(10);
      // W is released but no tick follows, so the position read below is the one the tenth tick
      // reached.
      this.game.addKeyEvent(Keyboard.KEY_W, false);
      assertTrue(this.player.posZ > 0.5D);
      PositionUpdatePacket position = null;
      // Keeps the last position packet sent, which must carry the player's final z.
      for (PacketCodec<?> packet : this.sent) {
         position = packet instanceof PositionUpdatePacket ? (PositionUpdatePacket)packet : position;
      }
      assertEquals(this.player.posZ, position.z, 0.0D);

      // Cleared so only the sneak actions are left: shift held for one tick, then released for one
      // tick, gives exactly one start and one stop.
      this.sent.clear();
      this.game.addKeyEvent(Keyboard.KEY_LSHIFT, true);
      this.game.runTick();
      this.game.addKeyEvent(Keyboard.KEY_LSHIFT, false);
      this.game.runTick();
      assertEquals(Arrays.asList(PlayerAction.START_SNEAKING, PlayerAction.STOP_SNEAKING), this.actions());
   }

   @Test
   public void closingAWindowReturnsToThePlayersOwnContainer() {
      // The player's own container is open until a window replaces it, and closing the window must
      // bring it back.
      assertSame(this.player.defaultMoveController, this.player.openContainer);
      this.game.playerController.setGameType(GameType.CREATIVE);
      this.game.displayGuiScreen(new InventoryGui(this.player));
      assertNotSame(this.player.defaultMoveController, this.player.openContainer);
      this.player.closeWindow();
      assertSame(this.player.defaultMoveController, this.player.openContainer);
      // The first packet this test sends is expected to be a BytePacket.
      assertTrue(this.sent.get(0) instanceof BytePacket);
   }

   // The key selects the slot in one tick; the controller's update tells the server in the next, once.
   @Test
   public void aHotbarKeySelectsItsSlotAndTheServerIsToldOnce() {
      this.game.addKeyEvent(Keyboard.KEY_5, true);
      this.game.addKeyEvent(Keyboard.KEY_5, false);
      // Key 5 selects index 4, slots being counted from 0; three ticks give one for the key, one
      // for the update and one more to show the update is not sent again.
      this.ticks(3);
      assertEquals(4, this.player.inventory.currentSlot);
      List<Integer> slots = new ArrayList<>();
      for (PacketCodec<?> packet : this.sent) {
         if (packet instanceof ShortValuePacket) {
            slots.add(((ShortValuePacket)packet).getSlot());
         }
      }
      assertEquals(Arrays.asList(4), slots);
   }

   // The inventory key opens the first commit's creative inventory; out of creative it hands over to the survival one.
   // With it open, keys go to it: a hotbar key leaves the held slot, and the inventory key closes it.
   @Test
   public void theInventoryKeyOpensTheInventory() {
      this.game.addKeyEvent(Keyboard.KEY_E, true);
      this.game.addKeyEvent(Keyboard.KEY_E, false);
      this.game.runTick();
      assertTrue(this.game.currentScreen instanceof CraftingScreen);
      // Both keys are queued before one tick, so they are handled while the crafting screen is
      // still open.
      this.game.addKeyEvent(Keyboard.KEY_5, true);
      this.game.addKeyEvent(Keyboard.KEY_5, false);
      this.game.addKeyEvent(Keyboard.KEY_E, true);
      this.game.addKeyEvent(Keyboard.KEY_E, false);
      this.game.runTick();
      assertNull(this.game.currentScreen);
      assertEquals(0, this.player.inventory.currentSlot);
      this.game.playerController.setGameType(GameType.CREATIVE);
      this.game.addKeyEvent(Keyboard.KEY_E, true);
      this.game.addKeyEvent(Keyboard.KEY_E, false);
      this.game.runTick();
      assertTrue(this.game.currentScreen instanceof InventoryGui);
      assertTrue(this.player.openContainer instanceof CreativeContainer);
   }

   // Sprinting steps 30% further a tick; once stopped, the player walks at its own speed again.
   @Test
   public void sprintingAddsThirtyPercentToTheSpeedUntilItStops() {
      this.game.addKeyEvent(Keyboard.KEY_W, true);
      this.game.addKeyEvent(Keyboard.KEY_LCONTROL, true);
      this.ticks(1);
      // z is taken after the first tick has started the movement, so the next tick's step is the
      // full one.
      double z = this.player.posZ;
      this.ticks(1);
      assertTrue(this.player.isSprinting());
      // Walking speed 0.1 a tick, raised by 30 percent, gives 0.13.
      assertEquals(0.13D, this.player.posZ - z, 1.0E-6D);
      this.game.addKeyEvent(Keyboard.KEY_LCONTROL, false);
      this.game.addKeyEvent(Keyboard.KEY_W, false);
      // Ten ticks with no keys held let the player stop before walking again.
      this.ticks(10);
      this.game.addKeyEvent(Keyboard.KEY_W, true);
      this.ticks(1);
      z = this.player.posZ;
      this.ticks(1);
      assertFalse(this.player.isSprinting());
      assertEquals(0.1D, this.player.posZ - z, 1.0E-6D);
   }

   @Test
   public void thePlayerHoldsTheSelectedHotbarSlot() {
      ItemStack sword = new ItemStack(Items.DIAMOND_SWORD);
      this.player.inventory.setInventorySlotContents(4, sword);
      this.player.inventory.currentSlot = 4;
      assertSame(sword, this.player.getHeldItem(Hand.MAIN_HAND));
      // The player's menu shows the hotbar from its slot 36 on, as the creative screen sends it.
      assertSame(sword, this.player.defaultMoveController.slots.get(40).getStack());
      this.player.inventory.currentSlot = 5;
      assertTrue(this.player.getHeldItemMainhand().isEmpty());
   }

   @Test
   public void autoJumpFiresWhenTheWalkingPlayerNearsAOneBlockStep() {
      // A cobblestone floor at height 63 spans x from -2 to 2 and z from 0 to 4, with a one-block
      // step at height 64 along z 3.
      for (int x = -2; x <= 2; x++) {
         for (int z = 0; z <= 4; z++) {
            Minecraft.world.setBlockState(new BlockPos(x, 63, z), Blocks.COBBLESTONE.getDefaultState());
         }
         Minecraft.world.setBlockState(new BlockPos(x, 64, 3), Blocks.COBBLESTONE.getDefaultState());
      }
      this.player.setPosition(0.5D, 64.0D, 2.4D);
      // Set directly because the player was placed by position without falling onto the floor.
      this.player.onGround = true;
      this.game.addKeyEvent(Keyboard.KEY_W, true);
      this.ticks(2);
      // Read before W is released, since the tick after release may reset the input.
      boolean jumped = this.player.movementInput.jump;
      this.game.addKeyEvent(Keyboard.KEY_W, false);
      this.ticks(1);
      assertTrue(jumped);
   }
}
