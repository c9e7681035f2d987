// The client: its features and commands, registered on the event bus, and its module registry.
package app.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ru.justnanix.bebraware.client.event.EventManager;
import ru.justnanix.bebraware.client.feature.Feature;
import ru.justnanix.bebraware.client.feature.FeatureManager;

/**
 * The static instance is the one set by the most recent constructor call, and getInstance returns
 * it.
 */
public class ClientInstance {
   private static ClientInstance instance;
   public FeatureManager featureManager = new FeatureManager();
   public CommandList commandManager = new CommandList();
   public ModuleRegistry moduleRegistry;
   public BaseScreen menuScreen;
   public List<String> notLoaded = new ArrayList<>();

   public ClientInstance() {
      instance = this;
   }

   /**
    * This returns null until a ClientInstance has been constructed.
    */
   public static ClientInstance getInstance() {
      return instance;
   }

   public void start() {
      // Each feature is built by reflection. One that fails is recorded and skipped, so every
      // feature that does build still goes to the feature manager and to the event bus.
      for (Class<? extends Feature> type : Arrays.asList(AutoClicker.class, AutoPlacer.class, BytePacketBlocker.class,
            ChatPrefixFeature.class, ClientFeature.class, FeatureModule.class, FeatureModule2.class, ForcedStateFeature.class,
            FullBright.class, GuiOpenFeature.class, KeyHoldFeature.class, MotionFeature.class, MotionModule.class,
            PlayerMoveFeature.class, RotationFeature.class, RotationSyncFeature.class, SafeWalk.class, SelfCheckFeature.class,
            SneakModule.class, SuffixFeature.class, WorldTimeFeature.class)) {
         Feature feature = this.create(type);
         if (feature != null) {
            this.featureManager.add(feature);
            EventManager.register(feature);
         }
      }
      Command bind = this.create(BindCommand.class);
      if (bind != null) {
         this.commandManager.add(bind);
      }
      // The command list is registered even if the bind command failed to build, so lines with the
      // prefix are still taken out of chat.
      EventManager.register(this.commandManager);
      // Any throwable from building, initialising or starting the registry is caught here. In that
      // case moduleRegistry can be set without its modules having been started.
      try {
         this.moduleRegistry = new ModuleRegistry();
         this.moduleRegistry.initModules();
         this.moduleRegistry.startModules();
      } catch (Throwable e) {
         this.fail(ModuleRegistry.class, e);
      }
   }

   // The binds are kept in the core module's folder in the data folder.
   public void stop() throws Exception {
      // When the registry was never built, saving is skipped. Binds go to the core module's binds
      // file, which its start reads back.
      if (this.moduleRegistry != null) {
         this.featureManager.saveBinds(((CoreModule) this.moduleRegistry.findModule(CoreModule.class)).getBindsFile());
      }
   }

   // A class that cannot load (its hidden values stay hidden) is named once and left out.
   private <T> T create(Class<T> type) {
      try {
         // Class.newInstance needs an accessible no-argument constructor, and it passes on
         // whatever that constructor throws; both kinds of failure land in the catch.
         return type.newInstance();
      } catch (Throwable e) {
         this.fail(type, e);
         return null;
      }
   }

   private void fail(Class<?> type, Throwable e) {
      // The loop walks to the innermost cause, so the reported line names the root failure rather
      // than a wrapper around it.
      while (e.getCause() != null) {
         e = e.getCause();
      }
      // Each line reads as, for example, "SafeWalk not loaded: " followed by the root exception's
      // toString.
      String line = type.getSimpleName() + " not loaded: " + e;
      this.notLoaded.add(line);
      System.err.println(line);
   }
}
