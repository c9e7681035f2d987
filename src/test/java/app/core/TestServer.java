/*
 * Builds a two-world server for tests whose storage keeps nothing: chunk loads return null, no
 * chunk is reported stored, and saves and flushes do nothing, so only getDataDirectory and getFile
 * reach the folder. The constructor order matters: the seed goes into the shared levelData, the
 * player list and save handler are made, then both worlds are built on that handler and data, each
 * world is initialised, and only then is the player list initialised with them. join gives a name
 * a fixed id and connects it, and by default each chat packet sent to it is flattened by text into
 * the chat list.
 */
package app.core;

import com.mojang.authlib.GameProfile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import core.World2;
import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;

/**
 * A server with an overworld and a nether, whose saves go to a folder; players join through its player list, and the
 * chat each one is sent is noted as "Name: text", a translated text as its key with its arguments in brackets.
 */
class TestServer extends MinecraftServer2 {
   /**
    * Shared by both worlds, so the seed set below holds for the overworld and the nether alike.
    */
   final LevelData levelData = new LevelData();
   /**
    * Filled in arrival order by the connection that join(String) makes; tests read it back to see
    * what each player was told.
    */
   final List<String> chat = new ArrayList<String>();
   final SaveHandler saves;

   TestServer(File folder) {
      this(folder, 0L);
   }

   /** A server whose worlds are made from the seed. */
   TestServer(File folder, long seed) {
      Bootstrap.register();
      // Set before the worlds below are built on this same levelData.
      this.levelData.setRandomSeed(seed);
      this.setPlayerList(new PlayerList(this) {
      });
      this.saves = new SaveHandler() {
         public LevelData getActiveSave() {
            return null;
         }

         public void saveAll() {
         }

         public ChunkSource getSaveLoader(DimensionSkyInfo dimension) {
            // Nothing is read or kept: loadChunk gives null, isChunkStored gives false, and the
            // save and flush calls are empty.
            return new ChunkSource() {
               public Chunk loadChunk(World world, int x, int z) {
                  return null;
               }

               public void saveChunkData(World world, Chunk chunk) {
               }

               public void saveChunkEntities(World world, Chunk chunk) {
               }

               public void tickStorage() {
               }

               public void flush() {
               }

               public boolean isChunkStored(int x, int z) {
                  return false;
               }
            };
         }

         public void saveWorldInfo(LevelData data, CompoundTag tag) {
         }

         public void unloadWorld(LevelData data) {
         }

         public ChunkEntryAccess getChunkLoader() {
            return new ChunkEntryAccess() {
               public void addEntries(AbstractPlayer player) {
               }

               public CompoundTag findEntry(AbstractPlayer player) {
                  return null;
               }

               public String[] getKeys() {
                  // An empty array rather than null, so callers can loop over it without a check.
                  return new String[0];
               }
            };
         }

         public void flushData() {
         }

         public File getDataDirectory() {
            return folder;
         }

         public File getFile(String name) {
            // For example getFile("level") gives the file level.dat inside the folder.
            return new File(folder, name + ".dat");
         }

         public StructureTemplateStorage getPlayerDataManager() {
            return null;
         }
      };
      // Dimension 0 is the overworld and -1 the nether; both share saves and levelData, and each
      // gets its own SectionProfiler.
      this.worlds = new World2[]{new World2(this, this.saves, this.levelData, 0, new SectionProfiler()), new World2(this, this.saves, this.levelData, -1, new SectionProfiler())};
      // Each world is initialised before the player list below is handed the array.
      for (World2 world : this.worlds) {
         world.init();
      }
      this.getPlayerList().init(this.worlds);
   }

   ServerPlayer join(String name) {
      return this.join(name, new NetworkConnection(PacketDirection.CLIENTBOUND) {
         @Override
         public void sendPacket(PacketCodec<?> packet) {
            // Other packets are dropped, so chat holds only chat messages.
            if (packet instanceof ChatPacket) {
               // A message "hi" sent to Alice is stored as "Alice: hi".
               TestServer.this.chat.add(name + ": " + text(((ChatPacket)packet).getMessage()));
            }
         }
      });
   }

   /** The player joins over the connection, which takes every packet the server sends it. */
   ServerPlayer join(String name, NetworkConnection connection) {
      // nameUUIDFromBytes gives the same id for the same name on every run, so a player can be
      // looked up again by name; getBytes uses the platform's default charset.
      ServerPlayer player = this.getPlayerList().createPlayer(new GameProfile(UUID.nameUUIDFromBytes(name.getBytes()), name));
      this.getPlayerList().onPlayerConnect(connection, player);
      return player;
   }

   /**
    * Flattens a message depth first: its own text, then for a translated text its arguments in
    * List.toString form, then each child in turn. A key "k" with arguments "a" and 3 and no
    * children gives "k[a, 3]"; arguments that are themselves messages are flattened the same way,
    * and any other argument goes through String.valueOf, so null becomes "null".
    */
   static String text(ConfigNode message) {
      StringBuilder text = new StringBuilder(message.getText());
      if (message instanceof TranslatableText) {
         List<String> args = new ArrayList<String>();
         for (Object arg : ((TranslatableText)message).getArgs()) {
            args.add(arg instanceof ConfigNode ? text((ConfigNode)arg) : String.valueOf(arg));
         }
         text.append(args);
      }
      for (ConfigNode child : message.getChildren()) {
         text.append(text(child));
      }
      return text.toString();
   }
}
