package app.core;

import com.mojang.authlib.GameProfile;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import net.minecraft.client.Minecraft;

/**
 * The start: the game with its world, connection and client player, then the client, then the game tick by
 * tick. Each line typed on standard input is chat; the program ends at the end of input.
 */
public class Main {
   private static final String END = new String("end of input");

   public static Minecraft createGame() {
      Bootstrap.register();
      Minecraft game = new Minecraft();
      NetHandler connection = new NetHandler(new NetworkConnection(PacketDirection.CLIENTBOUND), new GameProfile(UUID.randomUUID(), "Player"));
      Minecraft.world = new MultiplayerWorld();
      Minecraft.player = new ClientPlayer(game, Minecraft.world, connection, new CooldownTracker(), new BlockFlagSet());
      Minecraft.player.movementInput = new MouseState();
      game.setRenderViewEntity(Minecraft.player);
      game.playerController = new InteractionController(game, connection);
      new RenderGlobal(game).setWorld(Minecraft.world);
      game.effectRenderer = new ParticleManager(Minecraft.world);
      return game;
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
               return;
            }
            try {
               Minecraft.player.sendChatMessage(line);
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
