/*
 * Fixed set of world generator types, each stored by id in a 16-slot table as it is constructed
 * and looked up by slot or by name. Each type carries a name, a version and flags, which private
 * chained setters set during static initialisation.
 */
package app.core;

public class WorldType {
   /**
    * Declared before the constants because their constructors write into it during static
    * initialisation. Ids must fall in 0 to 15, and a repeated id replaces the earlier entry.
    */
   public static final WorldType[] WORLD_TYPES = new WorldType[16];
   public static final WorldType DEFAULT = (new WorldType(0, "default", 1)).enableDefaultSettings();
   public static final WorldType FLAT = new WorldType(1, "flat");
   public static final WorldType LARGE_BIOMES = new WorldType(2, "largeBiomes");
   public static final WorldType AMPLIFIED = (new WorldType(3, "amplified")).enableScaling();
   public static final WorldType CUSTOMIZED = new WorldType(4, "customized");
   public static final WorldType DEBUG_ALL_BLOCK_STATES = new WorldType(5, "debug_all_block_states");
   public static final WorldType DEFAULT_1_1 = (new WorldType(8, "default_1_1", 0)).setCanBeCreated(false);
   private final int id;
   private final String name;
   private final int version;
   private boolean canBeCreated;
   private boolean defaultSettingsEnabled;
   private boolean scaleEnabled;

   private WorldType(int id, String name) {
      this(id, name, 0);
   }

   private WorldType(int id, String name, int version) {
      this.name = name;
      this.version = version;
      this.canBeCreated = true;
      this.id = id;
      WORLD_TYPES[id] = this;
   }

   public String getName() {
      return this.name;
   }

   /**
    * For example, flat gives generator.flat, and its info key is generator.flat.info.
    */
   public String getTranslationKey() {
      return "generator." + this.name;
   }

   public String getInfoTranslationKey() {
      return this.getTranslationKey() + ".info";
   }

   public int getVersion() {
      return this.version;
   }

   /**
    * Only DEFAULT with options 0 maps to DEFAULT_1_1; every other combination returns the type
    * itself.
    */
   public WorldType resolveWithOptions(int options) {
      return this == DEFAULT && options == 0 ? DEFAULT_1_1 : this;
   }

   private WorldType setCanBeCreated(boolean canBeCreated) {
      this.canBeCreated = canBeCreated;
      return this;
   }

   public boolean isCanBeCreated() {
      return this.canBeCreated;
   }

   private WorldType enableDefaultSettings() {
      this.defaultSettingsEnabled = true;
      return this;
   }

   public boolean isDefaultSettingsEnabled() {
      return this.defaultSettingsEnabled;
   }

   public static WorldType fromName(String name) {
      // Names match ignoring case, and empty slots such as ids 6 and 7 are skipped. Null means no
      // type matched.
      for(WorldType type : WORLD_TYPES) {
         if (type != null && type.name.equalsIgnoreCase(name)) {
            return type;
         }
      }

      return null;
   }

   public int getId() {
      return this.id;
   }

   public boolean isScaleEnabled() {
      return this.scaleEnabled;
   }

   private WorldType enableScaling() {
      this.scaleEnabled = true;
      return this;
   }
}
