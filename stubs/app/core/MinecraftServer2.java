// Stand-in for the game's server: its worlds, player list, settings and task queue.
package app.core;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListenableFutureTask;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.Executors;

import net.minecraft.world.World;

public class MinecraftServer2 {
   public static final org.apache.logging.log4j.Logger LOGGER = org.apache.logging.log4j.LogManager.getLogger();
   public core.World2[] worlds;
   private PlayerList playerList;
   private final ProfileCache profileCache = new ProfileCache();
   private final Queue<ListenableFutureTask<?>> scheduledTasks = new ArrayDeque<ListenableFutureTask<?>>();
   protected Thread serverThread = Thread.currentThread();
   private String singleplayerName;
   private boolean singleplayer;
   private boolean demo;
   private boolean dedicated;
   private boolean pvpAllowed = true;
   private boolean allowNether = true;
   private boolean allowsAnimals = true;
   private boolean allowsMonsters = true;
   private int opPermissionLevel = 4;
   private int spawnRadius = 16;
   private int maxWorldSize = 29999984;
   private String resourcePack = "";
   private String resourcePackHash = "";
   private String lanAddress;
   private final java.util.List<ConfigNode> log = new java.util.ArrayList<ConfigNode>();

   public PlayerList getPlayerList() {
      return this.playerList;
   }

   public void setPlayerList(PlayerList playerList) {
      this.playerList = playerList;
   }

   /** The overworld for dimension 0, the nether for -1 and the end for 1, when the server has them. */
   // The world at the index of the server's world array.
   public core.World2 get(int index) {
      return this.worlds[index];
   }

   public core.World2 getWorld(int dimension) {
      int index = dimension == -1 ? 1 : (dimension == 1 ? 2 : 0);
      // When the array is too short this stub falls back to the first world, where the game
      // indexes it directly and throws.
      return index < this.worlds.length ? this.worlds[index] : this.worlds[0];
   }

   public ProfileCache getProfileCache() {
      return this.profileCache;
   }

   public String[] getPlayerNames() {
      return this.playerList.getPlayerNames();
   }

   public boolean isSingleplayer() {
      return this.singleplayer;
   }

   public boolean isSinglePlayer() {
      return this.singleplayer;
   }

   public void setSingleplayerName(String name) {
      this.singleplayerName = name;
      this.singleplayer = name != null;
   }

   public String getSingleplayerName() {
      return this.singleplayerName;
   }

   public boolean isDemo() {
      return this.demo;
   }

   public void setDemo(boolean demo) {
      this.demo = demo;
   }

   public boolean isDedicated() {
      return this.dedicated;
   }

   public int getDefaultOpLevel() {
      return this.opPermissionLevel;
   }

   public int getOpPermissionLevel() {
      return this.opPermissionLevel;
   }

   public int getSpawnRadius(World world) {
      // Fixed at 16 with the world ignored; the game reads the world's spawnRadius rule.
      return this.spawnRadius;
   }

   public int getMaxWorldSize() {
      return this.maxWorldSize;
   }

   public boolean getAllowNether() {
      return this.allowNether;
   }

   public boolean allowsAnimals() {
      return this.allowsAnimals;
   }

   public boolean allowsMonsters() {
      return this.allowsMonsters;
   }

   public boolean isPvpAllowed() {
      return this.pvpAllowed;
   }

   private int spawnProtectionSize = 16;

   public void setSpawnProtectionSize(int size) {
      this.spawnProtectionSize = size;
   }

   /** Blocks near the overworld spawn are kept from players who are not operators, on a server that has operators. */
   public boolean isBlockProtected(World world, BlockPos pos, AbstractPlayer player) {
      // In the game only the dedicated server checks this and the base server protects nothing;
      // this stub checks on every server, 16 blocks by default.
      if (this.spawnProtectionSize <= 0 || world.provider.getDimensionType() != DimensionKind.OVERWORLD || this.playerList.getOps().getKeys().length == 0 || this.playerList.isOp(player.getGameProfile())) {
         return false;
      }
      BlockPos spawn = world.getSpawnPosition();
      int dx = Math.abs(pos.getX() - spawn.getX());
      int dz = Math.abs(pos.getZ() - spawn.getZ());
      return Math.max(dx, dz) <= this.spawnProtectionSize;
   }

   public String getServerModName() {
      return "vanilla";
   }

   public String getResourcePack() {
      return this.resourcePack;
   }

   public String getResourcePackHash() {
      return this.resourcePackHash;
   }

   public void setResourcePack(String url, String hash) {
      this.resourcePack = url;
      this.resourcePackHash = hash;
   }

   private int lanPort = 25565;

   public void setLanPort(int port) {
      this.lanPort = port;
   }

   /** Opens the game to the local network with the mode and cheat setting; the port, or null when it is already open. */
   public String shareToLAN(GameType type, boolean allowCheats) {
      if (this.lanAddress != null) {
         return null;
      }
      // No network is opened and the set port is used, where the game's integrated server finds a
      // free port and starts listening.
      this.setGameType(type, false);
      this.playerList.setAllowCheats(allowCheats);
      this.lanAddress = String.valueOf(this.lanPort);
      return this.lanAddress;
   }

   public void refreshStatus() {
   }

   public void logMessage(ConfigNode message) {
      this.log.add(message);
   }

   public boolean isCallingFromMinecraftThread() {
      return Thread.currentThread() == this.serverThread;
   }

   public ListenableFuture<Object> addScheduledTask(Runnable runnable) {
      if (this.isCallingFromMinecraftThread()) {
         // An exception from the task reaches the caller here; the game returns it as a failed
         // future.
         runnable.run();
         return Futures.immediateFuture(null);
      }
      ListenableFutureTask<Object> task = ListenableFutureTask.create(Executors.callable(runnable));
      synchronized (this.scheduledTasks) {
         this.scheduledTasks.add(task);
      }
      return task;
   }

   public void runScheduledTasks() {
      synchronized (this.scheduledTasks) {
         while (!this.scheduledTasks.isEmpty()) {
            this.scheduledTasks.poll().run();
         }
      }
   }

   // Packets at least this long are compressed; a negative value turns compression off.
   private int networkCompressionThreshold = 256;

   public int getNetworkCompressionThreshold() {
      return this.networkCompressionThreshold;
   }

   public void setNetworkCompressionThreshold(int threshold) {
      this.networkCompressionThreshold = threshold;
   }

   private boolean gameModeForced;
   private GameType defaultGameType = GameType.SURVIVAL;

   public boolean isGameModeForced() {
      return this.gameModeForced;
   }

   public GameType getDefaultGameType() {
      return this.defaultGameType;
   }

   public void setGameType(GameType type, boolean forced) {
      this.defaultGameType = type;
      this.gameModeForced = forced;
   }

   public static long getCurrentTimeMillis() {
      return System.currentTimeMillis();
   }

   public static long getTime() {
      return System.currentTimeMillis();
   }

   private final CommandManager commandManager = new CommandManager(this);

   public CommandManager getCommandManager() {
      return this.commandManager;
   }
}
