package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import io.netty.channel.embedded.EmbeddedChannel;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import ru.justnanix.bebraware.client.event.EventManager;

public class ClientPlayerTest {
   private Minecraft game;
   private ClientPlayer player;
   private EmbeddedChannel channel;
   private Object listener;

   @Before
   public void setUp() {
      if (ClientInstance.getInstance() == null) {
         new ClientInstance().start();
      }
      this.game = Main.createGame();
      this.player = Minecraft.player;
      // The connection is opened on a channel that keeps what is written to it.
      this.channel = new EmbeddedChannel(this.player.connection.getNetworkManager());
   }

   @After
   public void tearDown() {
      if (this.listener != null) {
         EventManager.unregister(this.listener);
      }
   }

   private List<Object> tick() {
      this.game.runTick();
      List<Object> sent = new ArrayList<>();
      for (Object packet = this.channel.readOutbound(); packet != null; packet = this.channel.readOutbound()) {
         sent.add(packet);
      }
      return sent;
   }

   @Test
   public void theTickSendsThePositionOnceThePlayerHasMoved() {
      assertTrue(this.tick().isEmpty());
      this.player.setPosition(10.0D, 64.0D, -5.0D);
      List<Object> sent = this.tick();
      assertEquals(1, sent.size());
      PositionUpdatePacket position = (PositionUpdatePacket)sent.get(0);
      assertEquals(10.0D, position.x, 0.0D);
      assertEquals(64.0D, position.y, 0.0D);
      assertEquals(-5.0D, position.z, 0.0D);
      assertTrue(this.tick().isEmpty());
   }

   @Test
   public void sprintingIsReportedOnlyWhenItStartsAndWhenItStops() {
      this.player.movementInput.mouseY = 1.0F;
      this.player.setSprinting(true);
      List<Object> started = this.tick();
      assertEquals(1, started.size());
      assertEquals(PlayerAction.START_SPRINTING, ((SetSlotPacket)started.get(0)).getAction());
      assertTrue(this.tick().isEmpty());
      // Without forward input the player stops sprinting in its own tick.
      this.player.movementInput.mouseY = 0.0F;
      List<Object> stopped = this.tick();
      assertEquals(1, stopped.size());
      assertEquals(PlayerAction.STOP_SPRINTING, ((SetSlotPacket)stopped.get(0)).getAction());
   }

   @Test
   public void thePositionIsSentAgainAfterTwentyTicksWithoutMoving() {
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
      assertEquals(90.0F, ((FloatPairMessage)sent.get(0)).yaw, 0.0F);
      assertEquals(0.0F, this.player.rotationYaw, 0.0F);
   }
}
