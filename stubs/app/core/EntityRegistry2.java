// Stand-in for the game's entity registry: each kind of entity under a name and a number, registered at start.
package app.core;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;

public class EntityRegistry2 {
   public static final BiMapRegistry<ResourceLocation, Class<? extends Entity>> registry = new BiMapRegistry<>();
   public static final java.util.Map<ResourceLocation, IndexEntry> entityEntries = new java.util.LinkedHashMap<>();

   public static void register(int id, String name, Class<? extends Entity> type) {
      registry.register(id, new ResourceLocation(name), type);
   }

   @Nullable
   public static ResourceLocation getKey(Entity entity) {
      return getKey(entity.getClass());
   }

   @Nullable
   public static ResourceLocation getKey(Class<? extends Entity> type) {
      return registry.getKey(type);
   }

   public static ResourceLocation idOf(Class<? extends Entity> type) {
      return getKey(type);
   }

   public static ResourceLocation getEntityId(Class<? extends Entity> type) {
      return getKey(type);
   }

   public static ResourceLocation keyOf(Class<? extends Entity> type) {
      return getKey(type);
   }

   @Nullable
   public static Class<? extends Entity> findClass(String name) {
      return registry.get(new ResourceLocation(name));
   }

   /** Players have no entry, but a selector names them by this type. */
   public static final ResourceLocation PLAYER = new ResourceLocation("player");

   public static boolean isRegistered(ResourceLocation name) {
      return PLAYER.equals(name) || registry.containsKey(name);
   }

   /**
    * The game's entities under their ids, numbered in order: every entity class of the first commit
    * that the game saves by name, and the stand-in entities that the code makes or keys by class.
    */
   public static void registerEntities() {
      // The numbers here run 1 to 67 in name order, unlike the game's own registry, whose numbers
      // differ (creeper is 50 there, not 9) and which holds more kinds, such as cow.
      register(1, "area_effect_cloud", AreaEffectCloud.class);
      register(2, "armor_stand", ArmorStand.class);
      register(3, "arrow", TippedArrowEntity.class);
      register(4, "blaze", Blaze2.class);
      register(5, "cave_spider", CaveSpiderEntity.class);
      register(6, "chest_minecart", ChestMinecart.class);
      register(7, "chicken", Chicken.class);
      register(8, "commandblock_minecart", MinecartCommandBlock.class);
      register(9, "creeper", Creeper.class);
      register(10, "elder_guardian", HostileMob2.class);
      register(11, "ender_dragon", EntityLiving.class);
      register(12, "ender_pearl", ThrownEnderpearl.class);
      register(13, "enderman", Enderman.class);
      register(14, "endermite", EndermiteEntity.class);
      register(15, "evocation_illager", RaiderMob.class);
      register(16, "eye_of_ender_signal", EntityEyeOfEnder.class);
      register(17, "falling_block", FallingBlockEntity.class);
      register(18, "fireball", FireballEntity.class);
      register(19, "fireworks_rocket", FireworkRocketEntity.class);
      register(20, "furnace_minecart", FurnaceMinecart.class);
      register(21, "ghast", Ghast.class);
      register(22, "giant", GiantMob.class);
      register(23, "hopper_minecart", MinecartHopper.class);
      register(24, "husk", HuskEntity.class);
      register(25, "illusion_illager", SpellcastingRaider.class);
      register(26, "item", ItemEntity.class);
      register(27, "item_frame", ItemFrameEntity.class);
      register(28, "leash_knot", LeashKnot.class);
      register(29, "lightning_bolt", LightningBolt.class);
      register(30, "llama", DecoratedMob.class);
      register(31, "llama_spit", EntityLlamaSpit.class);
      register(32, "magma_cube", Blaze.class);
      register(33, "minecart", MinecartRideable.class);
      register(34, "ocelot", CatEntity.class);
      register(35, "parrot", VariantCreature.class);
      register(36, "polar_bear", ParrotEntity.class);
      register(37, "potion", ThrownPotionEntity.class);
      register(38, "rabbit", RabbitEntity.class);
      register(39, "sheep", Sheep.class);
      register(40, "shulker", ShulkerEntity.class);
      register(41, "silverfish", ArthropodMob.class);
      register(42, "skeleton", ArrowEntity.class);
      register(43, "skeleton_horse", TrapSkeleton.class);
      register(44, "slime", Mob2.class);
      register(45, "small_fireball", SmokeParticle.class);
      register(46, "snowball", EntitySnowball.class);
      register(47, "snowman", SnowGolem.class);
      register(48, "spawner_minecart", MobSpawnerEntity.class);
      register(49, "spider", SpiderEntity.class);
      register(50, "stray", CustomMob.class);
      register(51, "tnt", PrimedTnt.class);
      register(52, "tnt_minecart", PrimedTnt2.class);
      register(53, "vex", VexEntity.class);
      register(54, "villager", Villager.class);
      register(55, "villager_golem", IronGolemEntity.class);
      register(56, "vindication_illager", Vindicator.class);
      register(57, "witch", Biome2.class);
      register(58, "wither", WitherBoss.class);
      register(59, "wither_skeleton", MeleeMobEntity.class);
      register(60, "wither_skull", WitherEntity.class);
      register(61, "wolf", WolfEntity.class);
      register(62, "xp_orb", ExperienceOrb.class);
      register(63, "zombie", ZombieEntity.class);
      register(64, "zombie_horse", UndeadEntity.class);
      register(65, "zombie_pigman", PigZombie.class);
      register(66, "zombie_villager", ZombieVillager.class);
      register(67, "pig", SaddlePig.class);
   }
}
