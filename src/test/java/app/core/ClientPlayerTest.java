/*
 * Drives single client game ticks and checks which packets the player's connection is handed, as
 * caught by a send-event listener registered before each test. Each tick helper call clears the
 * captured list, runs one tick and returns a copy, so a test sees only that tick's packets. The
 * tests cover a position update after moving, a repeat after twenty idle ticks, sprint start and
 * stop reports, and a motion listener that alters the sent yaw without touching the player.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.lwjgl.input.Keyboard;

import ru.justnanix.bebraware.client.event.EventManager;

public class ClientPlayerTest {
   private Minecraft game;
   private ClientPlayer player;
   private final List<Object> sent = new ArrayList<>();
   /**
    * Anonymous listener whose handler appends the packet of every send event, cancelled or not, to
    * the captured list.
    */
   private final Object sender = new Object() {
      @EventHandler
      public void onSend(PacketSendEvent event) {
         ClientPlayerTest.this.sent.add(event.getPacket());
      }
   };
   /**
    * Set only by a test that registers its own listener; tearDown unregisters it when non-null so
    * it does not stay active for later tests.
    */
   private Object listener;

   @Before
   public void setUp() {
      // A client instance is started only if none exists yet, so later tests reuse the first one.
      if (ClientInstance.getInstance() == null) {
         new ClientInstance().start();
      }
      this.game = Main.createGame();
      this.player = Minecraft.player;
      // What the connection is given to send is kept.
      EventManager.register(this.sender);
   }

   @After
   public void tearDown() {
      EventManager.unregister(this.sender);
      if (this.listener != null) {
         EventManager.unregister(this.listener);
      }
   }

   private List<Object> tick() {
      this.sent.clear();
      this.game.runTick();
      // Returns a copy so that the next tick's clear does not empty a result a test still holds.
      return new ArrayList<>(this.sent);
   }

   @Test
   public void theTickSendsThePositionOnceThePlayerHasMoved() {
      // A player that has not moved sends nothing on its first tick.
      assertTrue(this.tick().isEmpty());
      this.player.setPosition(10.0D, 64.0D, -5.0D);
      List<Object> sent = this.tick();
      assertEquals(1, sent.size());
      PositionUpdatePacket position = (PositionUpdatePacket)sent.get(0);
      assertEquals(10.0D, position.x, 0.0D);
      assertEquals(64.0D, position.y, 0.0D);
      assertEquals(-5.0D, position.z, 0.0D);
      // The position is unchanged since the last send, so the following tick is empty again.
      assertTrue(this.tick().isEmpty());
   }

   @Test
   public void sprintingIsReportedOnlyWhenItStartsAndWhenItStops() {
      this.game.addKeyEvent(Keyboard.KEY_W, true);
      this.game.addKeyEvent(Keyboard.KEY_LCONTROL, true);
      List<Object> started = this.tick();
      assertEquals(PlayerAction.START_SPRINTING, ((SetSlotPacket)started.get(0)).getAction());
      assertTrue(this.tick().stream().noneMatch(packet -> packet instanceof SetSlotPacket));
      // Without forward input the player stops sprinting in its own tick.
      this.game.addKeyEvent(Keyboard.KEY_W, false);
      this.game.addKeyEvent(Keyboard.KEY_LCONTROL, false);
      List<Object> stopped = this.tick();
      assertEquals(PlayerAction.STOP_SPRINTING, ((SetSlotPacket)stopped.get(0)).getAction());
   }

   @Test
   public void thePositionIsSentAgainAfterTwentyTicksWithoutMoving() {
      // Ticks one to nineteen send nothing; the twentieth sends exactly one position update
      // although the player never moved.
      for (int i = 0; i < 19; i++) {
         assertTrue(this.tick().isEmpty());
      }
      List<Object> sent = this.tick();
      assertEquals(1, sent.size());
      assertTrue(sent.get(0) instanceof PositionUpdatePacket);
   }

   @Test
   public void aMotionListenerChangesTheSentRotationButNotThePlayers() {
      this.listener = new Object() {
         @EventHandler
         public void onMotion(MotionData motion) {
            motion.setWeight(90.0F);
         }
      };
      EventManager.register(this.listener);
      List<Object> sent = this.tick();
      assertEquals(1, sent.size());
      // The listener's 90 reaches the packet's yaw while the player's own yaw stays at 0.
      assertEquals(90.0F, ((FloatPairMessage)sent.get(0)).yaw, 0.0F);
      assertEquals(0.0F, this.player.rotationYaw, 0.0F);
   }
}
