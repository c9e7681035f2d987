// Stand-in for the game instance: the player, world, settings, open screen and the render parts
// that the client's code reaches through it.
package net.minecraft.client;

import app.core.BaseScreen;
import app.core.ClientPlayer;
import app.core.FontRenderer;
import app.core.GameSettings;
import app.core.Hand;
import app.core.InteractionController;
import app.core.ItemRenderer;
import app.core.MultiplayerWorld;
import app.core.ParticleManager;
import app.core.TextureManager;
import app.core.TextureMap;

public class Minecraft {
   private static Minecraft instance;
   private static int debugFPS;
   private static int frameCounter;
   private static long debugUpdateTime = getSystemTime();
   /**
    * Player, world and settings are static here, so every instance shares them; the real client
    * holds them per instance.
    */
   public static ClientPlayer player;
   public static MultiplayerWorld world;
   public static GameSettings gameSettings = new GameSettings();
   public InteractionController playerController;
   public BaseScreen currentScreen;
   public ParticleManager effectRenderer;
   private final ItemRenderer renderItem = new ItemRenderer();
   public FontRenderer fontRendererObj = new FontRenderer();
   public int displayWidth = 854;
   public int displayHeight = 480;
   private final TextureManager textureManager = new TextureManager();
   private final TextureMap textureMapBlocks = new TextureMap("textures");

   public Minecraft() {
      instance = this;
      this.textureManager.textures.put(TextureMap.LOCATION_BLOCKS_TEXTURE, this.textureMapBlocks);
   }

   public ItemRenderer getRenderItem() {
      return this.renderItem;
   }

   public static Minecraft getMinecraft() {
      return instance;
   }

   // The frames (here: ticks) of the last whole second.
   public static int getDebugFPS() {
      return debugFPS;
   }

   // One game tick: the controller syncs the held slot and checks the connection, the key events go to the key bindings
   // and the client (a key pressed while a screen is open goes to the screen), the hotbar keys select a slot and the
   // inventory key opens the inventory, then the player moves and sends its motion, the world's other entities and block entities
   // are ticked, and the particles move on.
   public void runTick() {
      ++frameCounter;
      if (getSystemTime() >= debugUpdateTime + 1000L) {
         debugFPS = frameCounter;
         frameCounter = 0;
         debugUpdateTime = getSystemTime();
      }
      // Queued tasks run at the start of each tick here; the real client runs them once per frame,
      // before that frame's ticks.
      for (Runnable task; (task = this.scheduledTasks.poll()) != null; ) {
         task.run();
      }
      if (this.playerController != null) {
         this.playerController.useItem();
      }
      for (int[] event; (event = this.keyEvents.poll()) != null; ) {
         if (event[1] != 0 && this.currentScreen != null) {
            this.currentScreen.handleKeyboardInput(event[0]);
            continue;
         }
         app.core.KeyBinding.setKeyBindState(event[0], event[1] != 0);
         if (event[1] != 0) {
            app.core.KeyBinding.incrementPressTime(event[0]);
            app.core.ClientInstance.getInstance().featureManager.onKey(event[0]);
         }
      }
      if (player != null) {
         for (int slot = 0; slot < 9; ++slot) {
            if (gameSettings.keyBindsHotbar[slot].isPressed()) {
               player.inventory.currentSlot = slot;
            }
         }
         while (gameSettings.keyBindInventory.isPressed()) {
            this.displayGuiScreen(new app.core.InventoryGui(player));
         }
         // The player is ticked directly here, and world and particles tick with any screen open;
         // the real client ticks the player among the world's entities and skips both while
         // paused.
         player.onUpdate();
      }
      if (world != null) {
         world.updateEntities();
      }
      if (this.effectRenderer != null) {
         this.effectRenderer.updateEffects();
      }
   }

   // The keyboard's events (key code, pressed or released) in the order they came; the tick drains them.
   private final java.util.Queue<int[]> keyEvents = new java.util.concurrent.ConcurrentLinkedQueue<int[]>();

   public void addKeyEvent(int key, boolean pressed) {
      this.keyEvents.add(new int[] {key, pressed ? 1 : 0});
   }

   /**
    * Only swings the arm here; the real client first attacks the entity or block under the cursor.
    */
   public void clickMouse() {
      player.swingArm(Hand.MAIN_HAND);
   }

   public static long getSystemTime() {
      return System.nanoTime() / 1000000L;
   }

   public void displayGuiScreen(BaseScreen screen) {
      // A null screen stays null here; the real client opens the main menu when there is no world,
      // and releases all keys before showing a screen.
      if (this.currentScreen != null) {
         this.currentScreen.onGuiClosed();
      }
      this.currentScreen = screen;
      if (screen != null) {
         screen.setWorldAndResolution(this, this.displayWidth / 2, this.displayHeight / 2);
      }
   }

   public TextureManager getTextureManager() {
      return this.textureManager;
   }

   public TextureMap getTextureMapBlocks() {
      return this.textureMapBlocks;
   }

   /**
    * Always false here, unlike the real client, which returns a flag set when it connects to a
    * realm.
    */
   public boolean isConnectedToRealms() {
      return false;
   }

   // The client player's calls: its view, the overlay and chat, sounds, and the tutorial.
   public final app.core.IngameHud ingameGUI = new app.core.IngameHud();
   public final app.core.CreativeHotbarManager field_191950_u = new app.core.CreativeHotbarManager();

   public <T> app.core.ReloadableRegistry<T> func_193987_a(app.core.ReloadableRegistry<T> key) {
      return key;
   }
   private final app.core.Emitter soundHandler = new app.core.Emitter();
   private final app.core.RenderHandler tutorial = new app.core.RenderHandler(this);
   private net.minecraft.entity.Entity renderViewEntity;

   public app.core.Emitter getSoundHandler() {
      return this.soundHandler;
   }

   public app.core.RenderHandler func_193032_ao() {
      return this.tutorial;
   }

   public net.minecraft.entity.Entity getRenderViewEntity() {
      return this.renderViewEntity;
   }

   public void setRenderViewEntity(net.minecraft.entity.Entity entity) {
      this.renderViewEntity = entity;
   }

   // The player's connection, while there is a player.
   public app.core.NetHandler getConnection() {
      return player == null ? null : player.connection;
   }

   private final app.core.ToastGui toastGui = new app.core.ToastGui();

   public app.core.ToastGui func_193033_an() {
      return this.toastGui;
   }

   public app.core.EntityRenderer entityRenderer = new app.core.EntityRenderer(this.getTextureManager());
   public app.core.SectionProfiler mcProfiler = new app.core.SectionProfiler();
   public app.core.RayTraceResult objectMouseOver;
   public net.minecraft.entity.Entity pointedEntity;
   public boolean renderChunksMany = true;
   /**
    * Read from these static flags here, not from the game settings as in the real client.
    */
   public static boolean ambientOcclusion = true;
   public static boolean guiEnabled = true;
   public boolean reducedDebug;
   private app.core.ResourceSource resourceManager;
   private app.core.Framebuffer framebuffer;
   private app.core.BlockRendererDispatcher blockRendererDispatcher;
   private app.core.EntityRenderDispatcher renderManager;
   private app.core.FirstPersonRenderer itemRenderer;

   public static boolean isAmbientOcclusionEnabled() {
      return ambientOcclusion;
   }

   public static boolean isGuiEnabled() {
      return guiEnabled;
   }

   public boolean isReducedDebug() {
      return this.reducedDebug;
   }

   public app.core.ResourceSource getResourceManager() {
      return this.resourceManager;
   }

   public void setResourceManager(app.core.ResourceSource resourceManager) {
      this.resourceManager = resourceManager;
   }

   public app.core.Framebuffer getFramebuffer() {
      return this.framebuffer;
   }

   public app.core.BlockRendererDispatcher getBlockRendererDispatcher() {
      if (this.blockRendererDispatcher == null) {
         this.blockRendererDispatcher = new app.core.BlockRendererDispatcher(new app.core.BlockModelShapes(), new app.core.BlockColors());
      }
      return this.blockRendererDispatcher;
   }

   private final java.net.Proxy proxy = java.net.Proxy.NO_PROXY;

   public java.net.Proxy getProxy() {
      return this.proxy;
   }

   public app.core.EntityRenderDispatcher getRenderManager() {
      if (this.renderManager == null) {
         this.renderManager = new app.core.EntityRenderDispatcher(this.getTextureManager(), this.getRenderItem());
      }
      return this.renderManager;
   }

   public app.core.FirstPersonRenderer getItemRenderer() {
      if (this.itemRenderer == null) {
         this.itemRenderer = new app.core.FirstPersonRenderer(this);
      }
      return this.itemRenderer;
   }

   // The login session and the services, caches and lists that hang off it.
   private final java.util.Queue<Runnable> scheduledTasks = new java.util.concurrent.ConcurrentLinkedQueue<Runnable>();
   private app.core.Session session;
   private com.mojang.authlib.minecraft.MinecraftSessionService sessionService;
   private app.core.TextureCache2 skinManager;
   private final com.mojang.authlib.properties.PropertyMap profileProperties = new com.mojang.authlib.properties.PropertyMap();
   private app.core.ServerData currentServerData;
   private final app.core.ResourcePackRepository resourcePackRepository = new app.core.ResourcePackRepository();

   public com.google.common.util.concurrent.ListenableFuture<Object> addScheduledTask(Runnable runnable) {
      com.google.common.util.concurrent.ListenableFutureTask<Object> task = com.google.common.util.concurrent.ListenableFutureTask.create(runnable, null);
      // Always queued here, even when called on the game thread; the real client runs such a call
      // at once and returns a finished future.
      this.scheduledTasks.add(task);
      return task;
   }

   public app.core.Session getSession() {
      return this.session;
   }

   public void setSession(app.core.Session session) {
      this.session = session;
   }

   public com.mojang.authlib.minecraft.MinecraftSessionService getSessionService() {
      return this.sessionService;
   }

   public void setSessionService(com.mojang.authlib.minecraft.MinecraftSessionService sessionService) {
      this.sessionService = sessionService;
      this.skinManager = new app.core.TextureCache2(sessionService);
   }

   public app.core.TextureCache2 getSkinManager() {
      return this.skinManager;
   }

   public com.mojang.authlib.properties.PropertyMap getProfileProperties() {
      return this.profileProperties;
   }

   public app.core.ServerData getCurrentServerData() {
      return this.currentServerData;
   }

   public void setServerData(app.core.ServerData serverData) {
      this.currentServerData = serverData;
   }

   public app.core.ResourcePackRepository getResourcePackRepository() {
      return this.resourcePackRepository;
   }
}
