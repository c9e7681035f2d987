package app.core;

import com.google.common.util.concurrent.Uninterruptibles;
import com.mojang.authlib.GameProfile;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import net.minecraft.client.Minecraft;

/**
 * The start: the game's server on the loopback address, the game logged in to it with its world, connection and
 * client player, then the client, then the game tick by tick. Each line typed on standard input is chat; at the end
 * of input the client disconnects and the program ends.
 */
public class Main {
   private static final String END = new String("end of input");

   // The game's server, run on the loopback address; its port is the setting server.port (any free port by default).
   static GameServer server;

   public static Minecraft createGame() {
      Bootstrap.register();
      if (server != null) {
         quit();
      }
      Minecraft game = new Minecraft();
      server = new GameServer(Integer.getInteger("server.port", 0));
      NetworkConnection network = NetworkConnection.connectTo(server.getAddress(), server.getPort(), false);
      ClientLoginHandler login = new ClientLoginHandler(network);
      network.setPacketListener(login);
      // The handshake and the login start go out from the connection's own loop once it is open: the state they switch
      // to is set there at once, where from another thread reading could be left paused.
      while (network.isChannelAbsent()) {
         Uninterruptibles.sleepUninterruptibly(1L, TimeUnit.MILLISECONDS);
      }
      network.channel.eventLoop().execute(() -> {
         network.sendPacket(new HandshakePacket(server.getAddress().getHostAddress(), server.getPort(), ConnectionState.LOGIN));
         network.sendPacket(new LoginStartPacket(new GameProfile(UUID.randomUUID(), "Player")));
      });
      while (login.getPlayHandler() == null) {
         if (!network.isChannelOpen()) {
            throw new IllegalStateException("Not logged in: " + network.getDisconnectReason());
         }
         Uninterruptibles.sleepUninterruptibly(1L, TimeUnit.MILLISECONDS);
      }
      NetHandler connection = login.getPlayHandler();
      Minecraft.world = new MultiplayerWorld();
      Minecraft.player = new ClientPlayer(game, Minecraft.world, connection, new CooldownTracker(), new BlockFlagSet());
      Minecraft.player.movementInput = new MouseState();
      game.setRenderViewEntity(Minecraft.player);
      game.playerController = new InteractionController(game, connection);
      new RenderGlobal(game).setWorld(Minecraft.world);
      game.effectRenderer = new ParticleManager(Minecraft.world);
      return game;
   }

   // The client leaves the server, and the server stops once it has read all the client sent.
   static void quit() {
      Minecraft.player.connection.getNetworkManager().disconnect(new TranslatableText("disconnect.quitting"));
      server.stop();
      server = null;
   }

   public static void main(String[] args) throws Exception {
      Minecraft game = createGame();
      ClientInstance client = new ClientInstance();
      client.start();

      BlockingQueue<String> lines = new LinkedBlockingQueue<>();
      Thread reader = new Thread(() -> {
         try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
            for (String line = in.readLine(); line != null; line = in.readLine()) {
               lines.add(line);
            }
         } catch (IOException e) {
            e.printStackTrace();
         }
         lines.add(END);
      });
      reader.setDaemon(true);
      reader.start();

      // A failure in a tick is told once and the game goes on.
      Set<String> told = new HashSet<>();
      while (true) {
         for (String line = lines.poll(); line != null; line = lines.poll()) {
            if (line == END) {
               client.stop();
               quit();
               return;
            }
            // As the game's chat box, a blank line is not sent.
            line = line.trim();
            try {
               if (!line.isEmpty()) {
                  Minecraft.player.sendChatMessage(line);
               }
            } catch (RuntimeException e) {
               if (told.add(e.toString())) {
                  System.err.println(e);
               }
            }
         }
         try {
            game.runTick();
         } catch (RuntimeException e) {
            if (told.add(e.toString())) {
               System.err.println(e);
            }
         }
         Thread.sleep(50L);
      }
   }
}
