// Stand-in for the game's data fixer: the fixes of each kind of data by the version each brings it to, and the walkers of each kind; a compound saved at an older version gets each newer fix, then the walkers.
package app.core;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class DataFixerChain implements RecipeTransformer {
   /** The game's fixer, filled at the start; this build's data version is that of its newest fix. */
   public static final DataFixerChain GAME = new DataFixerChain(1125);
   private final int version;
   private final Map<DataFixTypes, List<StackTransformer>> fixes = new EnumMap<>(DataFixTypes.class);
   private final Map<DataFixTypes, List<JvmArgumentCheck>> walkers = new EnumMap<>(DataFixTypes.class);

   public DataFixerChain(int version) {
      this.version = version;
   }

   /** The fixes of a kind are kept in the order of their versions. */
   public void registerFix(DataFixTypes type, StackTransformer fix) {
      List<StackTransformer> list = this.fixes.computeIfAbsent(type, t -> new ArrayList<>());
      int index = 0;
      while (index < list.size() && list.get(index).getSlotCount() <= fix.getSlotCount()) {
         ++index;
      }
      list.add(index, fix);
   }

   public void registerWalker(DataFixTypes type, JvmArgumentCheck walker) {
      this.walkers.computeIfAbsent(type, t -> new ArrayList<>()).add(walker);
   }

   @Override
   public CompoundTag transformStack(DataFixTypes type, CompoundTag compound, int version) {
      List<StackTransformer> fixes = this.fixes.get(type);
      if (fixes != null) {
         for (StackTransformer fix : fixes) {
            if (version < fix.getSlotCount()) {
               compound = fix.transformStack(compound);
            }
         }
      }
      List<JvmArgumentCheck> list = this.walkers.get(type);
      if (list != null) {
         for (JvmArgumentCheck walker : list) {
            compound = walker.createSource(this, compound, version);
         }
      }
      return compound;
   }

   // The saved version is read from the compound; data with none counts as from before versions were kept.
   public CompoundTag updateToCurrentVersion(DataFixTypes type, CompoundTag compound) {
      int saved = compound.hasTagOfType("DataVersion", 99) ? compound.getInt("DataVersion") : -1;
      return saved >= this.version ? compound : this.transformStack(type, compound, saved);
   }

   /** The first commit's fixes, each under the kind of data it reads, then its walkers. */
   public static void registerGameFixes(DataFixerChain fixer) {
      fixer.registerFix(DataFixTypes.ENTITY, new UuidFixer());
      fixer.registerFix(DataFixTypes.ENTITY, new RidingFixer());
      fixer.registerFix(DataFixTypes.ITEM_INSTANCE, new WrittenBookFixer());
      fixer.registerFix(DataFixTypes.ENTITY, new ZombieDataFixer());
      fixer.registerFix(DataFixTypes.ENTITY, new ShulkerBoxColorFix());
      fixer.registerFix(DataFixTypes.CHUNK, new BedBlockDataFixer());
      fixer.registerWalker(DataFixTypes.ENTITY, new PassengersFixer());
      ItemStack.registerBehaviors(fixer);
      ServerPlayer.registerPlayerEntity(fixer);
      ArmorStand.registerFixes(fixer);
      Blaze.registerDataFixer(fixer);
      CatEntity.registerFixesCat(fixer);
      Chicken.registerFixes(fixer);
      Creeper.registerFixes(fixer);
      CustomMob.register(fixer);
      EntityLiving.registerSpawn(fixer);
      FireballEntity.registerFireball(fixer);
      FireworkRocketEntity.registerEntityType(fixer);
      GiantMob.register(fixer);
      HostileMob2.registerEntity(fixer);
      IronGolemEntity.registerDataFixers(fixer);
      ItemFrameEntity.registerEntity(fixer);
      MeleeMobEntity.registerEntity(fixer);
      MinecartHopper.registerDataFixes(fixer);
      MobSpawnerEntity.registerSpawner(fixer);
      PigZombie.registerFixes2(fixer);
      Sheep.registerFixesSheep(fixer);
      SnowGolem.registerFixes(fixer);
      SpiderEntity.registerFixesSpider(fixer);
      ThrownEnderpearl.registerEntityType(fixer);
      UndeadEntity.registerFixes(fixer);
      Villager.registerDataFixers(fixer);
      Vindicator.registerFixesVindicator(fixer);
      WitherBoss.createAttributes(fixer);
      ZombieEntity.registerFixes(fixer);
   }
}
