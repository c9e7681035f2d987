/*
 * Starts one game and client for the whole class and registers a listener that records each
 * non-cancelled outgoing packet and each chat line from a DebugArgumentChecker event. Both lists
 * are static and shared by all tests, so tests clear them before use; feature states and binds
 * also carry over between tests in whatever order JUnit runs them. The tests cover the full set of
 * loaded and not-loaded features and commands, ticks reaching switched-on features, chat routing
 * past commands, saving and loading binds, toggling by key, packet blocking and label lookup
 * ignoring case.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.Minecraft;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.lwjgl.input.Keyboard;

import ru.justnanix.bebraware.client.event.EventManager;
import ru.justnanix.bebraware.client.feature.Feature;

public class ClientTest {
   private static Minecraft game;
   private static ClientInstance client;
   private static final List<PacketCodec<?>> sent = new ArrayList<>();
   private static final List<String> chat = new ArrayList<>();

   @Rule
   public TemporaryFolder folder = new TemporaryFolder();

   @BeforeClass
   public static void start() {
      game = Main.createGame();
      client = new ClientInstance();
      client.start();
      EventManager.register(new Object() {
         @EventHandler
         public void onSend(PacketSendEvent event) {
            // Cancelled sends are left out, so a packet dropped by a feature never appears in the
            // list.
            if (!event.isCancelled()) {
               sent.add(event.getPacket());
            }
         }

         @EventHandler
         public void onChat(DebugArgumentChecker event) {
            chat.add(event.getText());
         }
      });
   }

   @Test
   public void everyFeatureAndCommandIsRegisteredOrNamedAsNotLoaded() {
      List<String> names = new ArrayList<>();
      for (Feature feature : client.featureManager.getFeatureList()) {
         names.add(feature.getClass().getSimpleName());
      }
      for (Command command : client.commandManager.getCommands()) {
         names.add(command.getClass().getSimpleName());
      }
      for (String line : client.notLoaded) {
         // Each not-loaded entry begins with the class name and a space, and only that name is
         // kept; an entry with no space would make indexOf give -1 and substring throw.
         names.add(line.substring(0, line.indexOf(' ')));
      }
      // Sorted so that the comparison does not depend on registration order.
      Collections.sort(names);
      assertEquals(Arrays.asList("AutoClicker", "AutoPlacer", "BindCommand", "BytePacketBlocker", "ChatPrefixFeature",
            "ClientFeature", "FeatureModule", "FeatureModule2", "ForcedStateFeature", "FullBright", "GuiOpenFeature",
            "KeyHoldFeature", "ModuleRegistry", "MotionFeature", "MotionModule", "PlayerMoveFeature", "RotationFeature",
            "RotationSyncFeature", "SafeWalk", "SelfCheckFeature", "SneakModule", "SuffixFeature", "WorldTimeFeature"), names);
   }

   // FullBright reads a hidden value on each tick while it is on, so the tick fails inside it.
   @Test
   public void aFeatureSwitchedOnGetsTheTickAndOneSwitchedOffGetsNone() {
      Feature fullBright = client.featureManager.getFeatureByClass(FullBright.class);
      game.runTick();
      fullBright.setState(true);
      try {
         game.runTick();
         fail();
      } catch (UnsupportedOperationException e) {
         // Index 1 of the stack trace is the frame that called the throwing method, which must be
         // inside FullBright.
         assertEquals(FullBright.class.getName(), e.getStackTrace()[1].getClassName());
      } finally {
         // Switched off in finally so that later ticks, here and in other tests, do not fail too.
         fullBright.setState(false);
      }
      // Once the feature is off, the tick runs without reaching it.
      game.runTick();
   }

   @Test
   public void aChatLineIsSentUnlessACommandTookIt() {
      sent.clear();
      chat.clear();
      Minecraft.player.sendChatMessage("hello");
      Minecraft.player.sendChatMessage(".nosuchcommand x");
      // Both lines raise the chat event, but only the one without the dot prefix reaches the
      // connection, even though no command matches the dotted one.
      assertEquals(Arrays.asList("hello", ".nosuchcommand x"), chat);
      assertEquals(1, sent.size());
      assertEquals("hello", ((TextPacket) sent.get(0)).getText());
   }

   @Test
   public void bindsAreSavedAndLoaded() throws Exception {
      Feature safeWalk = client.featureManager.getFeatureByClass(SafeWalk.class);
      Feature rotation = client.featureManager.getFeatureByClass(RotationFeature.class);
      safeWalk.setBind(Keyboard.KEY_V);
      rotation.setBind(Keyboard.KEY_R);
      File file = new File(folder.getRoot(), "core/binds.txt");
      // The core subfolder is not created here, so saving must handle a missing parent folder; the
      // binds are then reset to 0 so that only loading can restore them.
      client.featureManager.saveBinds(file);
      safeWalk.setBind(0);
      rotation.setBind(0);
      client.featureManager.loadBinds(file);
      assertEquals(Keyboard.KEY_V, safeWalk.getBind());
      assertEquals(Keyboard.KEY_R, rotation.getBind());
   }

   @Test
   public void aBoundKeySwitchesOnlyItsFeature() {
      Feature rotation = client.featureManager.getFeatureByClass(RotationFeature.class);
      Feature clientFeature = client.featureManager.getFeatureByClass(ClientFeature.class);
      rotation.setBind(Keyboard.KEY_J);
      clientFeature.setBind(Keyboard.KEY_K);
      // J toggles only the feature bound to J, and a second press toggles it back off.
      client.featureManager.onKey(Keyboard.KEY_J);
      assertTrue(rotation.getState());
      assertFalse(clientFeature.getState());
      client.featureManager.onKey(Keyboard.KEY_J);
      assertFalse(rotation.getState());
   }

   @Test
   public void bytePacketBlockerDropsOnlyBytePacketsAndOnlyWhileOn() {
      Feature blocker = client.featureManager.getFeatureByClass(BytePacketBlocker.class);
      sent.clear();
      blocker.setState(true);
      // Sends go straight through the connection, so only the send-event handling decides what
      // gets recorded.
      Minecraft.player.connection.send(new BytePacket(1));
      Minecraft.player.connection.send(new TextPacket("a"));
      blocker.setState(false);
      Minecraft.player.connection.send(new BytePacket(2));
      // The first byte packet was dropped while the blocker was on; the text packet and the later
      // byte packet got through.
      assertEquals(2, sent.size());
      assertTrue(sent.get(0) instanceof TextPacket);
      assertTrue(sent.get(1) instanceof BytePacket);
   }

   @Test
   public void featureLabelsAreFoundWhateverTheCase() {
      Feature rotation = client.featureManager.getFeatureByClass(RotationFeature.class);
      assertEquals(rotation, client.featureManager.getFeatureByLabel(rotation.getLabel().toUpperCase()));
   }
}
