/*
 * Defines the base item type: behavior hooks with neutral defaults that subclasses override, and
 * chainable setters that set stack size, damage, names, container item and creative tab. A static
 * registry links each item to a numeric id and a ResourceLocation name, and a second static map
 * links blocks to their item form. registerItems fills both. Block-backed items go through
 * registerBlock, which reuses the block's own id and name; the rest go through
 * registerItemWithName with explicit ids, and both paths end in registerItemWithId. The lookups
 * getIdFromItem, getItemById, getItemByName and getItemFromBlock find only what these register
 * methods have stored. Each instance also keeps its own table of named WorldCostRule entries,
 * filled by the constructor and by setDamage.
 */
package app.core;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Maps;
import com.google.common.collect.Multimap;

import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

/**
 * Most instance methods return a neutral answer (PASS, false, 0, NONE, the unchanged stack) and
 * read none of their arguments, so a subclass overrides only the hooks it needs.
 */
public class Item {
   /**
    * Registry of every item, keyed two ways. registerItemWithId stores each item under a numeric
    * id and a ResourceLocation key, and getIdFromItem, getItemById and getItemByName read it back
    * by item, id or key. It is public and static, so one instance is shared by all items and can
    * be read from outside this class.
    */
   public static final BiMapRegistry<ResourceLocation, Item> REGISTRY = new BiMapRegistry<>();
   /**
    * Maps each block to its item form. Only registerBlock writes to it and only getItemFromBlock
    * reads it. As a plain HashMap, it keeps only the item from the later call when a block is
    * registered twice.
    */
   private static final Map<Block, Item> blockToItem = Maps.newHashMap();
   /**
    * The rule objects in these four fields are created once for the whole class, not per item. The
    * constructor attaches the lefthanded and cooldown rules to every instance it builds, while the
    * damaged and damage rules are attached only by setDamage with a positive value.
    */
   private static final WorldCostRule damagedProperty = new BooleanPropertyPredicate();
   private static final WorldCostRule damageProperty = new ClampedProgress();
   private static final WorldCostRule lefthandedProperty = new LeftHandPredicate();
   private static final WorldCostRule cooldownProperty = new CooldownPredicate();
   /**
    * Per-item table of named rules. Field initializers run before the constructor body, so this
    * map already exists when the constructor registers its two entries.
    */
   private final SimpleMap<ResourceLocation, WorldCostRule> properties = new Registry2<>();
   /**
    * Fixed identifiers, parsed once when the class loads. Because they are constants, they are the
    * same on every run. They are protected so subclasses can reach them.
    */
   protected static final UUID attackDamageUuid = UUID.fromString("CB3F55D3-645C-4F38-A497-9C13A33DB5CF");
   protected static final UUID attackSpeedUuid = UUID.fromString("FA233E1C-4180-4865-B01B-BCCE9785ACA3");
   /**
    * Creative tab used by isInToolClass. It stays null unless setToolClass is called, and while it
    * is null isInToolClass rejects every tab, SEARCH included.
    */
   private CreativeTabs toolClass;
   /**
    * A single random source shared by all items and subclasses, because the field is static.
    */
   protected static Random random = new Random();
   /**
    * Starts at 64 for every item until setMaxStackSize changes it. A value of 1 is what lets
    * isBroken return true, and for items with subtypes it is also what lets isDamaged return true.
    */
   protected int maxStackSize = 64;
   /**
    * Written only through setDamage; getDamage, isDamaged and isBroken read it.
    */
   private int damage;
   /**
    * Only setFull3D writes this field, and it only ever sets it to true; nothing in this class
    * sets it back to false.
    */
   protected boolean full3D;
   protected boolean hasSubtypes;
   /**
    * Item linked as this one's container, for example the one shared empty bucket used by
    * water_bucket, lava_bucket and milk_bucket in registerItems. It stays null unless
    * setContainerItem is called.
    */
   private Item containerItem;
   /**
    * Bare translation name. getUnlocalizedName and getUnlocalizedNameForStack put "item." in front
    * of it. If it was never set, Java string concatenation gives "item.null".
    */
   private String unlocalizedName;

   /**
    * Returns 0 for null without touching the registry. Any other item is looked up in REGISTRY, so
    * the result for an unregistered item is whatever getId returns for it.
    */
   public static int getIdFromItem(Item item) {
      return item == null ? 0 : REGISTRY.getId(item);
   }

   /**
    * Reverse of getIdFromItem, through REGISTRY.getById. For example, once registerItems has run,
    * id 276 gives the diamond_sword instance.
    */
   public static Item getItemById(int id) {
      return REGISTRY.getById(id);
   }

   /**
    * Never returns null from the map lookup. A block with no entry, meaning one that never went
    * through registerBlock, gives Items.AIR instead.
    */
   public static Item getItemFromBlock(Block block) {
      Item item = blockToItem.get(block);
      return item == null ? Items.AIR : item;
   }

   @Nullable
   public static Item getItemByName(String name) {
      Item item = REGISTRY.get(new ResourceLocation(name));
      if (item == null) {
         // fall back to treating the name as a numeric id
         try {
            // Integer.parseInt accepts a leading sign, so "-1" reaches getItemById as -1, and the
            // registry decides what that gives.
            return getItemById(Integer.parseInt(name));
         } catch (NumberFormatException e) {
         }
      }

      // Reached either with a found item, or after a failed parse with item still null.
      return item;
   }

   /**
    * Declared final, so subclasses cannot change how entries are stored. The constructor and
    * setDamage both register rules through it. Whether putting a repeated key replaces the earlier
    * rule is decided by SimpleMap.put.
    */
   public final void registerProperty(ResourceLocation key, WorldCostRule property) {
      this.properties.put(key, property);
   }

   /**
    * Returns the rule stored under key on this item, or null when nothing was registered under it.
    * Every instance built through the constructor has the lefthanded and cooldown keys.
    */
   @Nullable
   public WorldCostRule getProperty(ResourceLocation key) {
      return this.properties.get(key);
   }

   /**
    * Asks whether the key set has at least one entry. The constructor registers two keys on every
    * instance before any subclass constructor body runs.
    */
   public boolean hasProperties() {
      return !this.properties.keys().isEmpty();
   }

   /**
    * The base answer is false. The tag is neither read nor changed here.
    */
   public boolean fixSkullOwner(CompoundTag tag) {
      return false;
   }

   /**
    * Each item built through this constructor, including any subclass that chains to it, gets the
    * shared lefthanded and cooldown rules. Static fields are set when the class loads, before any
    * instance exists, so both rule fields are non-null at this point.
    */
   public Item() {
      this.registerProperty(new ResourceLocation("lefthanded"), lefthandedProperty);
      this.registerProperty(new ResourceLocation("cooldown"), cooldownProperty);
   }

   /**
    * Returns this so calls can be chained during registration, as in
    * setUnlocalizedName("bucket").setMaxStackSize(16). The value is stored as given; zero and
    * negative values are not checked.
    */
   public Item setMaxStackSize(int maxStackSize) {
      this.maxStackSize = maxStackSize;
      return this;
   }

   /**
    * Default for using the item on a block: PASS for any position, face and hit point, and no
    * world state is touched.
    */
   public ActionResultType onItemUse(AbstractPlayer player, World world, BlockPos pos, Hand hand, Direction facing, float hitX, float hitY, float hitZ) {
      return ActionResultType.PASS;
   }

   /**
    * Returns 1.0 for every stack and block state; neither argument is read.
    */
   public float getDestroySpeed(ItemStack stack, BlockState state) {
      return 1.0F;
   }

   /**
    * Default for right-clicking: PASS, paired with whatever getHeldItemFromHand returns for that
    * hand, so the held stack comes back unchanged.
    */
   public ActionResult<ItemStack> onItemRightClick(World world, AbstractPlayer player, Hand hand) {
      return new ActionResult<>(ActionResultType.PASS, player.getHeldItemFromHand(hand));
   }

   /**
    * Returns the same stack it was given, so finishing a use changes nothing for a base item.
    */
   public ItemStack onItemUseFinish(ItemStack stack, World world, LivingEntity entity) {
      return stack;
   }

   /**
    * Whatever setMaxStackSize last stored, or 64 if it was never called. isBroken reads the value
    * through this getter, so an override here changes isBroken too.
    */
   public int getMaxStackSize() {
      return this.maxStackSize;
   }

   /**
    * Ignores meta and returns 0 for every value.
    */
   public int getDataValue(int meta) {
      return 0;
   }

   public boolean getHasSubtypes() {
      return this.hasSubtypes;
   }

   /**
    * Protected, but registerItems can still call it because that method is inside this class; it
    * does so for the two fish items.
    */
   protected Item setHasSubtypes(boolean hasSubtypes) {
      this.hasSubtypes = hasSubtypes;
      return this;
   }

   /**
    * Raw stored value with no clamping, so a negative number passed to setDamage comes back as is.
    */
   public int getDamage() {
      return this.damage;
   }

   /**
    * Stores damage, and only for a positive value attaches the damaged and damage rules. Zero or a
    * negative value leaves the rule table as it was, and no code here removes those two entries
    * when a later call lowers the damage. For example, setDamage(250) stores 250 and adds both
    * rules, while setDamage(0) on a new item adds none.
    */
   protected Item setDamage(int damage) {
      this.damage = damage;
      if (damage > 0) {
         this.registerProperty(new ResourceLocation("damaged"), damagedProperty);
         this.registerProperty(new ResourceLocation("damage"), damageProperty);
      }

      return this;
   }

   public boolean isDamaged() {
      // Zero or negative damage is never damaged. With damage 250 and hasSubtypes false, this is true
      // at any stack size. With hasSubtypes true it is false at maxStackSize 64 and true at
      // maxStackSize 1.
      return this.damage > 0 && (!this.hasSubtypes || this.maxStackSize == 1);
   }

   /**
    * Base answer for hitting an entity: false for every stack, target and attacker, with no side
    * effects.
    */
   public boolean hitEntity(ItemStack stack, LivingEntity target, LivingEntity attacker) {
      return false;
   }

   /**
    * Breaking a block with a base item changes nothing and reports false.
    */
   public boolean onBlockDestroyed(ItemStack stack, World world, BlockState state, BlockPos pos, LivingEntity entity) {
      return false;
   }

   /**
    * No block state counts as harvestable by a base item.
    */
   public boolean canHarvestBlock(BlockState state) {
      return false;
   }

   /**
    * Returns false for every stack, player, entity and hand.
    */
   public boolean onEntitySwing(ItemStack stack, AbstractPlayer player, LivingEntity entity, Hand hand) {
      return false;
   }

   /**
    * One-way switch that sets full3D to true and returns this for chaining. In registerItems,
    * stick, bone and blaze_rod call it.
    */
   public Item setFull3D() {
      this.full3D = true;
      return this;
   }

   /**
    * Reports the flag set by setFull3D, which is false until that setter is called.
    */
   public boolean isFull3D() {
      return this.full3D;
   }

   /**
    * Takes no stack and returns false. The stack-aware hasEffectForStack decides by enchantment
    * instead.
    */
   public boolean hasEffect() {
      return false;
   }

   /**
    * Pass the bare name, for example "stick" and not "item.stick", because the prefix is added
    * when the name is read. The return type is Item, so the chain continues on the base type.
    */
   public Item setUnlocalizedName(String name) {
      this.unlocalizedName = name;
      return this;
   }

   /**
    * Works in two steps: getUnlocalizedNameForStack builds the key, then I18n.translate looks it
    * up. For an item set to "apple", the key is "item.apple".
    */
   public String getLocalizedName(ItemStack stack) {
      return I18n.translate(this.getUnlocalizedNameForStack(stack));
   }

   /**
    * Builds the prefixed key fresh on each call. Items given the same name in registerItems get
    * the same key here; for example, all twelve records set to "record" give "item.record".
    */
   public String getUnlocalizedName() {
      return "item." + this.unlocalizedName;
   }

   /**
    * Stack-aware form used by getLocalizedName. In this base class it ignores the stack and
    * returns the same string as getUnlocalizedName.
    */
   public String getUnlocalizedNameForStack(ItemStack stack) {
      return "item." + this.unlocalizedName;
   }

   /**
    * Stores the link without checking it and returns this. registerItems passes one shared bucket
    * instance to three filled buckets and the glass bottle to dragon_breath, so each group of
    * items points to the same container object.
    */
   public Item setContainerItem(Item containerItem) {
      this.containerItem = containerItem;
      return this;
   }

   /**
    * Every base item reports true; no field or argument is read.
    */
   public boolean isEnabled() {
      return true;
   }

   /**
    * Null unless setContainerItem was called, so check hasContainerItem first or handle null.
    */
   @Nullable
   public Item getContainerItem() {
      return this.containerItem;
   }

   /**
    * Tests the same field that getContainerItem returns, so the two always agree.
    */
   public boolean hasContainerItem() {
      return this.containerItem != null;
   }

   /**
    * Empty in the base class; the stack, world, entity, slot and selected flag go unused.
    */
   public void onUpdate(ItemStack stack, World world, Entity entity, int slot, boolean selected) {
   }

   public void onCreated(ItemStack stack, World world, AbstractPlayer player) {
   }

   /**
    * The base class returns false for every item.
    */
   public boolean hasCustomEntity() {
      return false;
   }

   /**
    * The base class answers UseAction.NONE for every stack; getMaxItemUseDuration gives 0 to
    * match.
    */
   public UseAction getItemUseAction(ItemStack stack) {
      return UseAction.NONE;
   }

   /**
    * 0 for every stack unless overridden.
    */
   public int getMaxItemUseDuration(ItemStack stack) {
      return 0;
   }

   /**
    * Empty body; timeLeft and the other arguments are not read.
    */
   public void onPlayerStoppedUsing(ItemStack stack, World world, LivingEntity entity, int timeLeft) {
   }

   /**
    * Adds no lines, so the tooltip list leaves this method as it came in. The world may be null,
    * as the annotation allows.
    */
   public void addInformation(ItemStack stack, @Nullable World world, List<String> tooltip, Checkable flag) {
   }

   /**
    * Translates twice. First getLocalizedName turns the key into text; then ".name" is appended to
    * that text, the result is translated again, and leading and trailing whitespace is trimmed.
    * For "apple": key "item.apple" becomes some text T, then I18n.translate(T + ".name") is
    * computed and trimmed.
    */
   public String getItemStackDisplayName(ItemStack stack) {
      return I18n.translate(this.getLocalizedName(stack) + ".name").trim();
   }

   /**
    * The answer depends only on whether the stack carries an enchantment tag, not on which item
    * this is.
    */
   public boolean hasEffectForStack(ItemStack stack) {
      return stack.hasEnchantmentTag();
   }

   /**
    * Two levels only: RARE when stack.hasEnchantmentTag() is true, otherwise COMMON. The item
    * itself does not affect the choice.
    */
   public Rarity getRarity(ItemStack stack) {
      return stack.hasEnchantmentTag() ? Rarity.RARE : Rarity.COMMON;
   }

   public boolean isBroken(ItemStack stack) {
      // When maxStackSize is 1, the hasSubtypes clause of isDamaged always holds. This therefore
      // reduces to maxStackSize == 1 && damage > 0. For example, damage 59 with stack size 1 is
      // broken, and damage 59 with stack size 64 is not.
      return this.getMaxStackSize() == 1 && this.isDamaged();
   }

   // traces 5 blocks along the player's look vector from eye height
   protected RayTraceResult rayTrace(World world, AbstractPlayer player, boolean useLiquids) {
      // Reads the player's rotation and position once, so the whole ray uses one consistent
      // snapshot.
      float pitch = player.rotationPitch;
      float yaw = player.rotationYaw;
      double x = player.posX;
      // Adds eye height so the ray starts at the player's eyes rather than at the feet position.
      double y = player.posY + player.getEyeHeight();
      double z = player.posZ;
      Vec3 start = new Vec3(x, y, z);
      // Multiplying by 0.017453292 (pi/180) turns degrees into radians. Subtracting pi rotates the
      // yaw, so yaw 0 gives yawSin about 0 and yawCos -1.
      float yawSin = MathHelper.sin(-yaw * 0.017453292F - 3.1415927F);
      float yawCos = MathHelper.cos(-yaw * 0.017453292F - 3.1415927F);
      // pitchCos is negated so that, combined with yawCos of -1 at yaw 0, the horizontal direction
      // points toward +Z. Pitch 90 gives pitchSin -1 and pitchCos 0, which is a ray straight down.
      float pitchSin = MathHelper.sin(-pitch * 0.017453292F);
      float pitchCos = -MathHelper.cos(-pitch * 0.017453292F);
      // Scaling both horizontal parts by pitchCos keeps the look vector at unit length: lookX² +
      // pitchSin² + lookZ² = pitchCos²(yawSin² + yawCos²) + pitchSin² = 1. Yaw 0, pitch 0 gives
      // (0, 0, 1); yaw 90, pitch 0 gives (-1, 0, 0).
      float lookX = yawSin * pitchCos;
      float lookZ = yawCos * pitchCos;
      double reach = 5.0;
      // Each component is multiplied by 5.0, so the end point is 5 blocks from the eye. At yaw 0,
      // pitch 0, an eye at (10, 65, 10) gives an end point of (10, 65, 15).
      Vec3 end = start.add(lookX * 5.0D, pitchSin * 5.0D, lookZ * 5.0D);
      // Passes useLiquids, then its negation, then false. Whatever is hit along the segment, if
      // anything, comes back from World.rayTraceBlocks.
      return world.rayTraceBlocks(start, end, useLiquids, !useLiquids, false);
   }

   /**
    * Returns 0 for every item that does not override it.
    */
   public int getItemEnchantability() {
      return 0;
   }

   /**
    * Adds at most one entry, a new ItemStack of this item, and only for tabs that isInToolClass
    * accepts. For example, diamond, given MISC_ALIAS in registerItems, is added for MISC_ALIAS and
    * SEARCH but not for TOOLS.
    */
   public void getSubItems(CreativeTabs tab, FilledList<ItemStack> items) {
      if (this.isInToolClass(tab)) {
         items.add(new ItemStack(this));
      }
   }

   /**
    * SEARCH accepts every item that has some tab; any other tab must be exactly the item's own. A
    * null tab fails before either comparison, so such an item is listed under no tab. The method
    * calls getToolClass rather than reading the field, so overriding getToolClass changes the
    * outcome here too.
    */
   protected boolean isInToolClass(CreativeTabs tab) {
      CreativeTabs tool = this.getToolClass();
      return tool != null && (tab == CreativeTabs.SEARCH || tab == tool);
   }

   /**
    * Null until setToolClass gives a tab, and setToolClass may set it back to null.
    */
   @Nullable
   public CreativeTabs getToolClass() {
      return this.toolClass;
   }

   /**
    * Accepts null. registerItems passes null for command_block_minecart, which keeps it out of
    * every list that getSubItems builds, SEARCH included.
    */
   public Item setToolClass(CreativeTabs toolClass) {
      this.toolClass = toolClass;
      return this;
   }

   /**
    * The base answer is false for every item.
    */
   public boolean isSpecial() {
      return false;
   }

   /**
    * In the base class, no pair of stacks counts as a repair, whatever is passed.
    */
   public boolean canRepair(ItemStack stack, ItemStack repair) {
      return false;
   }

   /**
    * Creates a new empty Guava HashMultimap on every call, so two callers never get the same
    * instance. The raw cast lets the create() result be returned as Multimap<String,
    * AttributeModifier>. The slot is ignored.
    */
   public Multimap<String, AttributeModifier> getAttributeModifiers(EquipmentSlot slot) {
      return (Multimap) HashMultimap.create();
   }

   /**
    * Fills REGISTRY and the block map in one pass; lookups find nothing that has not been
    * registered. Blocks come first, each under the block's own id and name. Then come named items
    * with explicit ids from 256 to 453, where 451 is not used in this method, and finally the
    * records at 2256 to 2267. Each item has its names, stack size, tab and container set by
    * chained setters before it is registered.
    */
   public static void registerItems() {
      // AIR gets an item entry like any other block, so blockToItem holds a mapping for Blocks.AIR
      // too.
      registerBlock(Blocks.AIR, new TooltipItem(Blocks.AIR));
      registerBlock(Blocks.STONE, new SuffixedBlock(Blocks.STONE, Blocks.STONE, new StoneNamer()).setUnlocalizedName("stone"));
      registerBlock(Blocks.GRASS, new ItemMultiTexture(Blocks.GRASS, false));
      registerBlock(Blocks.DIRT, new SuffixedBlock(Blocks.DIRT, Blocks.DIRT, new EnvironmentProbe()).setUnlocalizedName("dirt"));
      // registerBlockItem is the short form for blocks whose item is a plain BlockItem with no
      // further setup.
      registerBlockItem(Blocks.COBBLESTONE);
      registerBlock(Blocks.PLANKS, new SuffixedBlock(Blocks.PLANKS, Blocks.PLANKS, new ItemDisplayNameProvider()).setUnlocalizedName("wood"));
      registerBlock(Blocks.SAPLING, new SuffixedBlock(Blocks.SAPLING, Blocks.SAPLING, new SaplingNamer()).setUnlocalizedName("sapling"));
      registerBlockItem(Blocks.BEDROCK);
      registerBlock(Blocks.SAND, new SuffixedBlock(Blocks.SAND, Blocks.SAND, new SandNamer()).setUnlocalizedName("sand"));
      registerBlockItem(Blocks.GRAVEL);
      registerBlockItem(Blocks.GOLD_ORE);
      registerBlockItem(Blocks.IRON_ORE);
      registerBlockItem(Blocks.COAL_ORE);
      registerBlock(Blocks.LOG, new SuffixedBlock(Blocks.LOG, Blocks.LOG, new LogNamer()).setUnlocalizedName("log"));
      registerBlock(Blocks.LOG2, new SuffixedBlock(Blocks.LOG2, Blocks.LOG2, new SecondLogNamer()).setUnlocalizedName("log"));
      registerBlock(Blocks.LEAVES, new LocalizedItem(Blocks.LEAVES).setUnlocalizedName("leaves"));
      registerBlock(Blocks.LEAVES2, new LocalizedItem(Blocks.LEAVES2).setUnlocalizedName("leaves"));
      registerBlock(Blocks.SPONGE, new SuffixedBlock(Blocks.SPONGE, Blocks.SPONGE, new SpongeNamer()).setUnlocalizedName("sponge"));
      registerBlockItem(Blocks.GLASS);
      registerBlockItem(Blocks.LAPIS_ORE);
      registerBlockItem(Blocks.LAPIS_BLOCK);
      registerBlockItem(Blocks.DISPENSER);
      registerBlock(Blocks.SANDSTONE, new SuffixedBlock(Blocks.SANDSTONE, Blocks.SANDSTONE, new SandStoneNamer()).setUnlocalizedName("sandStone"));
      registerBlockItem(Blocks.NOTEBLOCK);
      registerBlockItem(Blocks.GOLDEN_RAIL);
      registerBlockItem(Blocks.DETECTOR_RAIL);
      registerBlock(Blocks.STICKY_PISTON, new LimitedStackItem(Blocks.STICKY_PISTON));
      registerBlockItem(Blocks.WEB);
      registerBlock(Blocks.TALLGRASS, new ItemMultiTexture(Blocks.TALLGRASS, true).setSubNames(new String[]{"shrub", "grass", "fern"}));
      registerBlockItem(Blocks.DEADBUSH);
      registerBlock(Blocks.PISTON, new LimitedStackItem(Blocks.PISTON));
      registerBlock(Blocks.WOOL, new DescribedBlock(Blocks.WOOL).setUnlocalizedName("cloth"));
      registerBlock(Blocks.YELLOW_FLOWER, new SuffixedBlock(Blocks.YELLOW_FLOWER, Blocks.YELLOW_FLOWER, new FlowerNamer()).setUnlocalizedName("flower"));
      registerBlock(Blocks.RED_FLOWER, new SuffixedBlock(Blocks.RED_FLOWER, Blocks.RED_FLOWER, new RoseNamer()).setUnlocalizedName("rose"));
      registerBlockItem(Blocks.BROWN_MUSHROOM);
      registerBlockItem(Blocks.RED_MUSHROOM);
      registerBlockItem(Blocks.GOLD_BLOCK);
      registerBlockItem(Blocks.IRON_BLOCK);
      registerBlock(Blocks.STONE_SLAB, new HalfSlabBlock(Blocks.STONE_SLAB, Blocks.STONE_SLAB, Blocks.DOUBLE_STONE_SLAB).setUnlocalizedName("stoneSlab"));
      registerBlockItem(Blocks.BRICK_BLOCK);
      registerBlockItem(Blocks.TNT);
      registerBlockItem(Blocks.BOOKSHELF);
      registerBlockItem(Blocks.MOSSY_COBBLESTONE);
      registerBlockItem(Blocks.OBSIDIAN);
      registerBlockItem(Blocks.TORCH);
      registerBlockItem(Blocks.END_ROD);
      registerBlockItem(Blocks.CHORUS_PLANT);
      registerBlockItem(Blocks.CHORUS_FLOWER);
      registerBlockItem(Blocks.PURPUR_BLOCK);
      registerBlockItem(Blocks.PURPUR_PILLAR);
      registerBlockItem(Blocks.PURPUR_STAIRS);
      registerBlock(Blocks.PURPUR_SLAB, new HalfSlabBlock(Blocks.PURPUR_SLAB, Blocks.PURPUR_SLAB, Blocks.PURPUR_DOUBLE_SLAB).setUnlocalizedName("purpurSlab"));
      registerBlockItem(Blocks.MOB_SPAWNER);
      registerBlockItem(Blocks.OAK_STAIRS);
      registerBlockItem(Blocks.CHEST);
      registerBlockItem(Blocks.DIAMOND_ORE);
      registerBlockItem(Blocks.DIAMOND_BLOCK);
      registerBlockItem(Blocks.CRAFTING_TABLE);
      registerBlockItem(Blocks.FARMLAND);
      registerBlockItem(Blocks.FURNACE);
      registerBlockItem(Blocks.LADDER);
      registerBlockItem(Blocks.RAIL);
      registerBlockItem(Blocks.STONE_STAIRS);
      registerBlockItem(Blocks.LEVER);
      registerBlockItem(Blocks.STONE_PRESSURE_PLATE);
      registerBlockItem(Blocks.WOODEN_PRESSURE_PLATE);
      registerBlockItem(Blocks.REDSTONE_ORE);
      registerBlockItem(Blocks.REDSTONE_TORCH);
      registerBlockItem(Blocks.STONE_BUTTON);
      registerBlock(Blocks.SNOW_LAYER, new CropGrowItem(Blocks.SNOW_LAYER));
      registerBlockItem(Blocks.ICE);
      registerBlockItem(Blocks.SNOW);
      registerBlockItem(Blocks.CACTUS);
      registerBlockItem(Blocks.CLAY);
      registerBlockItem(Blocks.JUKEBOX);
      registerBlockItem(Blocks.OAK_FENCE);
      registerBlockItem(Blocks.SPRUCE_FENCE);
      registerBlockItem(Blocks.BIRCH_FENCE);
      registerBlockItem(Blocks.JUNGLE_FENCE);
      registerBlockItem(Blocks.DARK_OAK_FENCE);
      registerBlockItem(Blocks.ACACIA_FENCE);
      registerBlockItem(Blocks.PUMPKIN);
      registerBlockItem(Blocks.NETHERRACK);
      registerBlockItem(Blocks.SOUL_SAND);
      registerBlockItem(Blocks.GLOWSTONE);
      registerBlockItem(Blocks.LIT_PUMPKIN);
      registerBlockItem(Blocks.TRAPDOOR);
      registerBlock(Blocks.MONSTER_EGG, new SuffixedBlock(Blocks.MONSTER_EGG, Blocks.MONSTER_EGG, new MonsterEggNamer()).setUnlocalizedName("monsterStoneEgg"));
      registerBlock(Blocks.STONEBRICK, new SuffixedBlock(Blocks.STONEBRICK, Blocks.STONEBRICK, new DisplayNameSource()).setUnlocalizedName("stonebricksmooth"));
      registerBlockItem(Blocks.BROWN_MUSHROOM_BLOCK);
      registerBlockItem(Blocks.RED_MUSHROOM_BLOCK);
      registerBlockItem(Blocks.IRON_BARS);
      registerBlockItem(Blocks.GLASS_PANE);
      registerBlockItem(Blocks.MELON_BLOCK);
      registerBlock(Blocks.VINE, new ItemMultiTexture(Blocks.VINE, false));
      registerBlockItem(Blocks.OAK_FENCE_GATE);
      registerBlockItem(Blocks.SPRUCE_FENCE_GATE);
      registerBlockItem(Blocks.BIRCH_FENCE_GATE);
      registerBlockItem(Blocks.JUNGLE_FENCE_GATE);
      registerBlockItem(Blocks.DARK_OAK_FENCE_GATE);
      registerBlockItem(Blocks.ACACIA_FENCE_GATE);
      registerBlockItem(Blocks.BRICK_STAIRS);
      registerBlockItem(Blocks.STONE_BRICK_STAIRS);
      registerBlockItem(Blocks.MYCELIUM);
      registerBlock(Blocks.WATERLILY, new SeedItem(Blocks.WATERLILY));
      registerBlockItem(Blocks.NETHER_BRICK);
      registerBlockItem(Blocks.NETHER_BRICK_FENCE);
      registerBlockItem(Blocks.NETHER_BRICK_STAIRS);
      registerBlockItem(Blocks.ENCHANTING_TABLE);
      registerBlockItem(Blocks.END_PORTAL_FRAME);
      registerBlockItem(Blocks.END_STONE);
      registerBlockItem(Blocks.END_BRICKS);
      registerBlockItem(Blocks.DRAGON_EGG);
      registerBlockItem(Blocks.REDSTONE_LAMP);
      registerBlock(Blocks.WOODEN_SLAB, new HalfSlabBlock(Blocks.WOODEN_SLAB, Blocks.WOODEN_SLAB, Blocks.DOUBLE_WOODEN_SLAB).setUnlocalizedName("woodSlab"));
      registerBlockItem(Blocks.SANDSTONE_STAIRS);
      registerBlockItem(Blocks.EMERALD_ORE);
      registerBlockItem(Blocks.ENDER_CHEST);
      registerBlockItem(Blocks.TRIPWIRE_HOOK);
      registerBlockItem(Blocks.EMERALD_BLOCK);
      registerBlockItem(Blocks.SPRUCE_STAIRS);
      registerBlockItem(Blocks.BIRCH_STAIRS);
      registerBlockItem(Blocks.JUNGLE_STAIRS);
      registerBlockItem(Blocks.COMMAND_BLOCK);
      registerBlockItem(Blocks.BEACON);
      registerBlock(Blocks.COBBLESTONE_WALL, new SuffixedBlock(Blocks.COBBLESTONE_WALL, Blocks.COBBLESTONE_WALL, new TranslationFormatter()).setUnlocalizedName("cobbleWall"));
      registerBlockItem(Blocks.WOODEN_BUTTON);
      registerBlock(Blocks.ANVIL, (new AnvilItem(Blocks.ANVIL)).setUnlocalizedName("anvil"));
      registerBlockItem(Blocks.TRAPPED_CHEST);
      registerBlockItem(Blocks.LIGHT_WEIGHTED_PRESSURE_PLATE);
      registerBlockItem(Blocks.HEAVY_WEIGHTED_PRESSURE_PLATE);
      registerBlockItem(Blocks.DAYLIGHT_DETECTOR);
      registerBlockItem(Blocks.REDSTONE_BLOCK);
      registerBlockItem(Blocks.QUARTZ_ORE);
      registerBlockItem(Blocks.HOPPER);
      // Unlike the other SuffixedBlock calls, this one passes a String array of variant names
      // instead of a namer object.
      registerBlock(Blocks.QUARTZ_BLOCK, new SuffixedBlock(Blocks.QUARTZ_BLOCK, Blocks.QUARTZ_BLOCK, new String[]{"default", "chiseled", "lines"}).setUnlocalizedName("quartzBlock"));
      registerBlockItem(Blocks.QUARTZ_STAIRS);
      registerBlockItem(Blocks.ACTIVATOR_RAIL);
      registerBlockItem(Blocks.DROPPER);
      registerBlock(Blocks.STAINED_HARDENED_CLAY, new DescribedBlock(Blocks.STAINED_HARDENED_CLAY).setUnlocalizedName("clayHardenedStained"));
      registerBlockItem(Blocks.BARRIER);
      registerBlockItem(Blocks.IRON_TRAPDOOR);
      registerBlockItem(Blocks.HAY_BLOCK);
      registerBlock(Blocks.CARPET, new DescribedBlock(Blocks.CARPET).setUnlocalizedName("woolCarpet"));
      registerBlockItem(Blocks.HARDENED_CLAY);
      registerBlockItem(Blocks.COAL_BLOCK);
      registerBlockItem(Blocks.PACKED_ICE);
      registerBlockItem(Blocks.ACACIA_STAIRS);
      registerBlockItem(Blocks.DARK_OAK_STAIRS);
      registerBlockItem(Blocks.SLIME_BLOCK);
      registerBlockItem(Blocks.GRASS_PATH);
      registerBlock(Blocks.DOUBLE_PLANT, new SuffixedBlock(Blocks.DOUBLE_PLANT, Blocks.DOUBLE_PLANT, new EntityNameResolver()).setUnlocalizedName("doublePlant"));
      registerBlock(Blocks.STAINED_GLASS, new DescribedBlock(Blocks.STAINED_GLASS).setUnlocalizedName("stainedGlass"));
      registerBlock(Blocks.STAINED_GLASS_PANE, new DescribedBlock(Blocks.STAINED_GLASS_PANE).setUnlocalizedName("stainedGlassPane"));
      registerBlock(Blocks.PRISMARINE, new SuffixedBlock(Blocks.PRISMARINE, Blocks.PRISMARINE, new ItemNameProvider()).setUnlocalizedName("prismarine"));
      registerBlockItem(Blocks.SEA_LANTERN);
      registerBlock(Blocks.RED_SANDSTONE, new SuffixedBlock(Blocks.RED_SANDSTONE, Blocks.RED_SANDSTONE, new StateNameProvider()).setUnlocalizedName("redSandStone"));
      registerBlockItem(Blocks.RED_SANDSTONE_STAIRS);
      registerBlock(Blocks.STONE_SLAB2, new HalfSlabBlock(Blocks.STONE_SLAB2, Blocks.STONE_SLAB2, Blocks.DOUBLE_STONE_SLAB2).setUnlocalizedName("stoneSlab2"));
      registerBlockItem(Blocks.REPEATING_COMMAND_BLOCK);
      registerBlockItem(Blocks.CHAIN_COMMAND_BLOCK);
      registerBlockItem(Blocks.MAGMA);
      registerBlockItem(Blocks.NETHER_WART_BLOCK);
      registerBlockItem(Blocks.RED_NETHER_BRICK);
      registerBlockItem(Blocks.BONE_BLOCK);
      registerBlockItem(Blocks.STRUCTURE_VOID);
      registerBlockItem(Blocks.OBSERVER);
      // Each of the sixteen shulker box colors gets its own ArgumentGuard instance, so no two
      // colors share an item object.
      registerBlock(Blocks.WHITE_SHULKER_BOX, new ArgumentGuard(Blocks.WHITE_SHULKER_BOX));
      registerBlock(Blocks.ORANGE_SHULKER_BOX, new ArgumentGuard(Blocks.ORANGE_SHULKER_BOX));
      registerBlock(Blocks.MAGENTA_SHULKER_BOX, new ArgumentGuard(Blocks.MAGENTA_SHULKER_BOX));
      registerBlock(Blocks.LIGHT_BLUE_SHULKER_BOX, new ArgumentGuard(Blocks.LIGHT_BLUE_SHULKER_BOX));
      registerBlock(Blocks.YELLOW_SHULKER_BOX, new ArgumentGuard(Blocks.YELLOW_SHULKER_BOX));
      registerBlock(Blocks.LIME_SHULKER_BOX, new ArgumentGuard(Blocks.LIME_SHULKER_BOX));
      registerBlock(Blocks.PINK_SHULKER_BOX, new ArgumentGuard(Blocks.PINK_SHULKER_BOX));
      registerBlock(Blocks.GRAY_SHULKER_BOX, new ArgumentGuard(Blocks.GRAY_SHULKER_BOX));
      registerBlock(Blocks.SILVER_SHULKER_BOX, new ArgumentGuard(Blocks.SILVER_SHULKER_BOX));
      registerBlock(Blocks.CYAN_SHULKER_BOX, new ArgumentGuard(Blocks.CYAN_SHULKER_BOX));
      registerBlock(Blocks.PURPLE_SHULKER_BOX, new ArgumentGuard(Blocks.PURPLE_SHULKER_BOX));
      registerBlock(Blocks.BLUE_SHULKER_BOX, new ArgumentGuard(Blocks.BLUE_SHULKER_BOX));
      registerBlock(Blocks.BROWN_SHULKER_BOX, new ArgumentGuard(Blocks.BROWN_SHULKER_BOX));
      registerBlock(Blocks.GREEN_SHULKER_BOX, new ArgumentGuard(Blocks.GREEN_SHULKER_BOX));
      registerBlock(Blocks.RED_SHULKER_BOX, new ArgumentGuard(Blocks.RED_SHULKER_BOX));
      registerBlock(Blocks.BLACK_SHULKER_BOX, new ArgumentGuard(Blocks.BLACK_SHULKER_BOX));
      // Glazed terracotta uses a plain BlockItem per color, sixteen in all.
      registerBlockItem(Blocks.WHITE_GLAZED_TERRACOTTA);
      registerBlockItem(Blocks.ORANGE_GLAZED_TERRACOTTA);
      registerBlockItem(Blocks.MAGENTA_GLAZED_TERRACOTTA);
      registerBlockItem(Blocks.LIGHT_BLUE_GLAZED_TERRACOTTA);
      registerBlockItem(Blocks.YELLOW_GLAZED_TERRACOTTA);
      registerBlockItem(Blocks.LIME_GLAZED_TERRACOTTA);
      registerBlockItem(Blocks.PINK_GLAZED_TERRACOTTA);
      registerBlockItem(Blocks.GRAY_GLAZED_TERRACOTTA);
      registerBlockItem(Blocks.SILVER_GLAZED_TERRACOTTA);
      registerBlockItem(Blocks.CYAN_GLAZED_TERRACOTTA);
      registerBlockItem(Blocks.PURPLE_GLAZED_TERRACOTTA);
      registerBlockItem(Blocks.BLUE_GLAZED_TERRACOTTA);
      registerBlockItem(Blocks.BROWN_GLAZED_TERRACOTTA);
      registerBlockItem(Blocks.GREEN_GLAZED_TERRACOTTA);
      registerBlockItem(Blocks.RED_GLAZED_TERRACOTTA);
      registerBlockItem(Blocks.BLACK_GLAZED_TERRACOTTA);
      registerBlock(Blocks.CONCRETE, new DescribedBlock(Blocks.CONCRETE).setUnlocalizedName("concrete"));
      registerBlock(Blocks.CONCRETE_POWDER, new DescribedBlock(Blocks.CONCRETE_POWDER).setUnlocalizedName("concrete_powder"));
      registerBlockItem(Blocks.STRUCTURE_BLOCK);
      // From here on, ids come from the argument rather than from a block. The name string becomes
      // the registry key, while setUnlocalizedName sets a separate translation name; the two can
      // differ, as with iron_axe and "hatchetIron".
      registerItemWithName(256, "iron_shovel", (new HoeItem2(ToolMaterial.IRON)).setUnlocalizedName("shovelIron"));
      registerItemWithName(257, "iron_pickaxe", (new BlockPathingMob(ToolMaterial.IRON)).setUnlocalizedName("pickaxeIron"));
      registerItemWithName(258, "iron_axe", (new MaterialSpeedRule(ToolMaterial.IRON)).setUnlocalizedName("hatchetIron"));
      registerItemWithName(259, "flint_and_steel", (new FlintAndSteelItem()).setUnlocalizedName("flintAndSteel"));
      registerItemWithName(260, "apple", (new EffectItem(4, 0.3F, false)).setUnlocalizedName("apple"));
      registerItemWithName(261, "bow", (new CrossbowItem()).setUnlocalizedName("bow"));
      registerItemWithName(262, "arrow", (new ProjectileItem()).setUnlocalizedName("arrow"));
      registerItemWithName(263, "coal", (new CoalItem()).setUnlocalizedName("coal"));
      // A plain Item is enough for entries with no behavior of their own; only the translation
      // name and tab are set.
      registerItemWithName(264, "diamond", (new Item()).setUnlocalizedName("diamond").setToolClass(CreativeTabs.MISC_ALIAS));
      registerItemWithName(265, "iron_ingot", (new Item()).setUnlocalizedName("ingotIron").setToolClass(CreativeTabs.MISC_ALIAS));
      registerItemWithName(266, "gold_ingot", (new Item()).setUnlocalizedName("ingotGold").setToolClass(CreativeTabs.MISC_ALIAS));
      registerItemWithName(267, "iron_sword", (new WeaponItem(ToolMaterial.IRON)).setUnlocalizedName("swordIron"));
      registerItemWithName(268, "wooden_sword", (new WeaponItem(ToolMaterial.WOOD)).setUnlocalizedName("swordWood"));
      registerItemWithName(269, "wooden_shovel", (new HoeItem2(ToolMaterial.WOOD)).setUnlocalizedName("shovelWood"));
      registerItemWithName(270, "wooden_pickaxe", (new BlockPathingMob(ToolMaterial.WOOD)).setUnlocalizedName("pickaxeWood"));
      registerItemWithName(271, "wooden_axe", (new MaterialSpeedRule(ToolMaterial.WOOD)).setUnlocalizedName("hatchetWood"));
      registerItemWithName(272, "stone_sword", (new WeaponItem(ToolMaterial.STONE)).setUnlocalizedName("swordStone"));
      registerItemWithName(273, "stone_shovel", (new HoeItem2(ToolMaterial.STONE)).setUnlocalizedName("shovelStone"));
      registerItemWithName(274, "stone_pickaxe", (new BlockPathingMob(ToolMaterial.STONE)).setUnlocalizedName("pickaxeStone"));
      registerItemWithName(275, "stone_axe", (new MaterialSpeedRule(ToolMaterial.STONE)).setUnlocalizedName("hatchetStone"));
      registerItemWithName(276, "diamond_sword", (new WeaponItem(ToolMaterial.DIAMOND)).setUnlocalizedName("swordDiamond"));
      registerItemWithName(277, "diamond_shovel", (new HoeItem2(ToolMaterial.DIAMOND)).setUnlocalizedName("shovelDiamond"));
      registerItemWithName(278, "diamond_pickaxe", (new BlockPathingMob(ToolMaterial.DIAMOND)).setUnlocalizedName("pickaxeDiamond"));
      registerItemWithName(279, "diamond_axe", (new MaterialSpeedRule(ToolMaterial.DIAMOND)).setUnlocalizedName("hatchetDiamond"));
      registerItemWithName(280, "stick", (new Item()).setFull3D().setUnlocalizedName("stick").setToolClass(CreativeTabs.MISC_ALIAS));
      registerItemWithName(281, "bowl", (new Item()).setUnlocalizedName("bowl").setToolClass(CreativeTabs.MISC_ALIAS));
      registerItemWithName(282, "mushroom_stew", (new FoodItem(6)).setUnlocalizedName("mushroomStew"));
      registerItemWithName(283, "golden_sword", (new WeaponItem(ToolMaterial.GOLD)).setUnlocalizedName("swordGold"));
      registerItemWithName(284, "golden_shovel", (new HoeItem2(ToolMaterial.GOLD)).setUnlocalizedName("shovelGold"));
      registerItemWithName(285, "golden_pickaxe", (new BlockPathingMob(ToolMaterial.GOLD)).setUnlocalizedName("pickaxeGold"));
      registerItemWithName(286, "golden_axe", (new MaterialSpeedRule(ToolMaterial.GOLD)).setUnlocalizedName("hatchetGold"));
      registerItemWithName(287, "string", (new BlockItemPlacer(Blocks.TRIPWIRE)).setUnlocalizedName("string").setToolClass(CreativeTabs.MISC_ALIAS));
      registerItemWithName(288, "feather", (new Item()).setUnlocalizedName("feather").setToolClass(CreativeTabs.MISC_ALIAS));
      registerItemWithName(289, "gunpowder", (new Item()).setUnlocalizedName("sulphur").setToolClass(CreativeTabs.MISC_ALIAS));
      registerItemWithName(290, "wooden_hoe", (new ShovelItem(ToolMaterial.WOOD)).setUnlocalizedName("hoeWood"));
      registerItemWithName(291, "stone_hoe", (new ShovelItem(ToolMaterial.STONE)).setUnlocalizedName("hoeStone"));
      registerItemWithName(292, "iron_hoe", (new ShovelItem(ToolMaterial.IRON)).setUnlocalizedName("hoeIron"));
      registerItemWithName(293, "diamond_hoe", (new ShovelItem(ToolMaterial.DIAMOND)).setUnlocalizedName("hoeDiamond"));
      registerItemWithName(294, "golden_hoe", (new ShovelItem(ToolMaterial.GOLD)).setUnlocalizedName("hoeGold"));
      registerItemWithName(295, "wheat_seeds", (new TopPlacementItem(Blocks.WHEAT, Blocks.FARMLAND)).setUnlocalizedName("seeds"));
      registerItemWithName(296, "wheat", (new Item()).setUnlocalizedName("wheat").setToolClass(CreativeTabs.MISC_ALIAS));
      registerItemWithName(297, "bread", (new EffectItem(5, 0.6F, false)).setUnlocalizedName("bread"));
      registerItemWithName(298, "leather_helmet", (new LeatherArmor(ArmorMaterial.LEATHER, 0, EquipmentSlot.HEAD)).setUnlocalizedName("helmetCloth"));
      registerItemWithName(299, "leather_chestplate", (new LeatherArmor(ArmorMaterial.LEATHER, 0, EquipmentSlot.CHEST)).setUnlocalizedName("chestplateCloth"));
      registerItemWithName(300, "leather_leggings", (new LeatherArmor(ArmorMaterial.LEATHER, 0, EquipmentSlot.LEGS)).setUnlocalizedName("leggingsCloth"));
      registerItemWithName(301, "leather_boots", (new LeatherArmor(ArmorMaterial.LEATHER, 0, EquipmentSlot.FEET)).setUnlocalizedName("bootsCloth"));
      registerItemWithName(302, "chainmail_helmet", (new LeatherArmor(ArmorMaterial.CHAIN, 1, EquipmentSlot.HEAD)).setUnlocalizedName("helmetChain"));
      registerItemWithName(303, "chainmail_chestplate", (new LeatherArmor(ArmorMaterial.CHAIN, 1, EquipmentSlot.CHEST)).setUnlocalizedName("chestplateChain"));
      registerItemWithName(304, "chainmail_leggings", (new LeatherArmor(ArmorMaterial.CHAIN, 1, EquipmentSlot.LEGS)).setUnlocalizedName("leggingsChain"));
      registerItemWithName(305, "chainmail_boots", (new LeatherArmor(ArmorMaterial.CHAIN, 1, EquipmentSlot.FEET)).setUnlocalizedName("bootsChain"));
      registerItemWithName(306, "iron_helmet", (new LeatherArmor(ArmorMaterial.IRON, 2, EquipmentSlot.HEAD)).setUnlocalizedName("helmetIron"));
      registerItemWithName(307, "iron_chestplate", (new LeatherArmor(ArmorMaterial.IRON, 2, EquipmentSlot.CHEST)).setUnlocalizedName("chestplateIron"));
      registerItemWithName(308, "iron_leggings", (new LeatherArmor(ArmorMaterial.IRON, 2, EquipmentSlot.LEGS)).setUnlocalizedName("leggingsIron"));
      registerItemWithName(309, "iron_boots", (new LeatherArmor(ArmorMaterial.IRON, 2, EquipmentSlot.FEET)).setUnlocalizedName("bootsIron"));
      registerItemWithName(310, "diamond_helmet", (new LeatherArmor(ArmorMaterial.DIAMOND, 3, EquipmentSlot.HEAD)).setUnlocalizedName("helmetDiamond"));
      registerItemWithName(311, "diamond_chestplate", (new LeatherArmor(ArmorMaterial.DIAMOND, 3, EquipmentSlot.CHEST)).setUnlocalizedName("chestplateDiamond"));
      registerItemWithName(312, "diamond_leggings", (new LeatherArmor(ArmorMaterial.DIAMOND, 3, EquipmentSlot.LEGS)).setUnlocalizedName("leggingsDiamond"));
      registerItemWithName(313, "diamond_boots", (new LeatherArmor(ArmorMaterial.DIAMOND, 3, EquipmentSlot.FEET)).setUnlocalizedName("bootsDiamond"));
      registerItemWithName(314, "golden_helmet", (new LeatherArmor(ArmorMaterial.GOLD, 4, EquipmentSlot.HEAD)).setUnlocalizedName("helmetGold"));
      registerItemWithName(315, "golden_chestplate", (new LeatherArmor(ArmorMaterial.GOLD, 4, EquipmentSlot.CHEST)).setUnlocalizedName("chestplateGold"));
      registerItemWithName(316, "golden_leggings", (new LeatherArmor(ArmorMaterial.GOLD, 4, EquipmentSlot.LEGS)).setUnlocalizedName("leggingsGold"));
      registerItemWithName(317, "golden_boots", (new LeatherArmor(ArmorMaterial.GOLD, 4, EquipmentSlot.FEET)).setUnlocalizedName("bootsGold"));
      registerItemWithName(318, "flint", (new Item()).setUnlocalizedName("flint").setToolClass(CreativeTabs.MISC_ALIAS));
      registerItemWithName(319, "porkchop", (new EffectItem(3, 0.3F, true)).setUnlocalizedName("porkchopRaw"));
      registerItemWithName(320, "cooked_porkchop", (new EffectItem(8, 0.8F, true)).setUnlocalizedName("porkchopCooked"));
      registerItemWithName(321, "painting", (new SpawnEggItem(PaintingEntity.class)).setUnlocalizedName("painting"));
      registerItemWithName(322, "golden_apple", (new EffectFoodItem(4, 1.2F, false)).enableReady().setUnlocalizedName("appleGold"));
      registerItemWithName(323, "sign", (new BlockPlacementItem()).setUnlocalizedName("sign"));
      registerItemWithName(324, "wooden_door", (new ItemDoor(Blocks.OAK_DOOR)).setUnlocalizedName("doorOak"));
      // The empty bucket is kept in a local so the same instance can be registered under id 325
      // and then linked as the container of water_bucket, lava_bucket and milk_bucket. Building it
      // after those calls would leave nothing to pass to setContainerItem.
      Item bucket = (new BucketItem(Blocks.AIR)).setUnlocalizedName("bucket").setMaxStackSize(16);
      registerItemWithName(325, "bucket", bucket);
      registerItemWithName(326, "water_bucket", (new BucketItem(Blocks.FLOWING_WATER)).setUnlocalizedName("bucketWater").setContainerItem(bucket));
      registerItemWithName(327, "lava_bucket", (new BucketItem(Blocks.FLOWING_LAVA)).setUnlocalizedName("bucketLava").setContainerItem(bucket));
      registerItemWithName(328, "minecart", (new ItemBoat(MinecartType.RIDEABLE)).setUnlocalizedName("minecart"));
      registerItemWithName(329, "saddle", (new ItemInteractEntity()).setUnlocalizedName("saddle"));
      registerItemWithName(330, "iron_door", (new ItemDoor(Blocks.IRON_DOOR)).setUnlocalizedName("doorIron"));
      registerItemWithName(331, "redstone", (new FireStarterItem()).setUnlocalizedName("redstone"));
      registerItemWithName(332, "snowball", (new ItemSnowball()).setUnlocalizedName("snowball"));
      registerItemWithName(333, "boat", new BoatDispenseBehavior(WoodType2.OAK));
      registerItemWithName(334, "leather", (new Item()).setUnlocalizedName("leather").setToolClass(CreativeTabs.MISC_ALIAS));
      registerItemWithName(335, "milk_bucket", (new DrinkItem()).setUnlocalizedName("milk").setContainerItem(bucket));
      registerItemWithName(336, "brick", (new Item()).setUnlocalizedName("brick").setToolClass(CreativeTabs.MISC_ALIAS));
      registerItemWithName(337, "clay_ball", (new Item()).setUnlocalizedName("clay").setToolClass(CreativeTabs.MISC_ALIAS));
      registerItemWithName(338, "reeds", (new BlockItemPlacer(Blocks.REEDS)).setUnlocalizedName("reeds").setToolClass(CreativeTabs.MISC_ALIAS));
      registerItemWithName(339, "paper", (new Item()).setUnlocalizedName("paper").setToolClass(CreativeTabs.MISC));
      registerItemWithName(340, "book", (new CountOneRule()).setUnlocalizedName("book").setToolClass(CreativeTabs.MISC));
      registerItemWithName(341, "slime_ball", (new Item()).setUnlocalizedName("slimeball").setToolClass(CreativeTabs.MISC));
      registerItemWithName(342, "chest_minecart", (new ItemBoat(MinecartType.CHEST)).setUnlocalizedName("minecartChest"));
      registerItemWithName(343, "furnace_minecart", (new ItemBoat(MinecartType.FURNACE)).setUnlocalizedName("minecartFurnace"));
      registerItemWithName(344, "egg", (new SnowballItem()).setUnlocalizedName("egg"));
      registerItemWithName(345, "compass", (new AngleComponent()).setUnlocalizedName("compass").setToolClass(CreativeTabs.TOOLS));
      registerItemWithName(346, "fishing_rod", (new ItemFishingRod()).setUnlocalizedName("fishingRod"));
      registerItemWithName(347, "clock", (new TimeStat()).setUnlocalizedName("clock").setToolClass(CreativeTabs.TOOLS));
      registerItemWithName(348, "glowstone_dust", (new Item()).setUnlocalizedName("yellowDust").setToolClass(CreativeTabs.MISC_ALIAS));
      // Because setHasSubtypes(true) is used here, isDamaged reports true only when the max stack
      // size is also 1.
      registerItemWithName(349, "fish", (new FishFood(false)).setUnlocalizedName("fish").setHasSubtypes(true));
      // Shares the translation name "fish" and the subtypes flag with the raw fish just above; the
      // two differ by registry id and by the flag passed to FishFood.
      registerItemWithName(350, "cooked_fish", (new FishFood(true)).setUnlocalizedName("fish").setHasSubtypes(true));
      registerItemWithName(351, "dye", (new ItemDye()).setUnlocalizedName("dyePowder"));
      registerItemWithName(352, "bone", (new Item()).setUnlocalizedName("bone").setFull3D().setToolClass(CreativeTabs.MISC));
      registerItemWithName(353, "sugar", (new Item()).setUnlocalizedName("sugar").setToolClass(CreativeTabs.MISC_ALIAS));
      // setMaxStackSize(1) comes before setUnlocalizedName and setToolClass. The order does not
      // matter, because each setter writes its own field and returns this.
      registerItemWithName(354, "cake", (new BlockItemPlacer(Blocks.CAKE)).setMaxStackSize(1).setUnlocalizedName("cake").setToolClass(CreativeTabs.FOOD));
      registerItemWithName(355, "bed", (new BedItem()).setMaxStackSize(1).setUnlocalizedName("bed"));
      registerItemWithName(356, "repeater", (new BlockItemPlacer(Blocks.UNPOWERED_REPEATER)).setUnlocalizedName("diode").setToolClass(CreativeTabs.REDSTONE));
      registerItemWithName(357, "cookie", (new EffectItem(2, 0.1F, false)).setUnlocalizedName("cookie"));
      registerItemWithName(358, "filled_map", (new MapItem()).setUnlocalizedName("map"));
      registerItemWithName(359, "shears", (new PlatformBlock()).setUnlocalizedName("shears"));
      registerItemWithName(360, "melon", (new EffectItem(2, 0.3F, false)).setUnlocalizedName("melon"));
      registerItemWithName(361, "pumpkin_seeds", (new TopPlacementItem(Blocks.PUMPKIN_STEM, Blocks.FARMLAND)).setUnlocalizedName("seeds_pumpkin"));
      registerItemWithName(362, "melon_seeds", (new TopPlacementItem(Blocks.MELON_STEM, Blocks.FARMLAND)).setUnlocalizedName("seeds_melon"));
      registerItemWithName(363, "beef", (new EffectItem(3, 0.3F, true)).setUnlocalizedName("beefRaw"));
      registerItemWithName(364, "cooked_beef", (new EffectItem(8, 0.8F, true)).setUnlocalizedName("beefCooked"));
      registerItemWithName(365, "chicken", (new EffectItem(2, 0.3F, true)).withEffect(new EffectInstance(Effects.HUNGER, 600, 0), 0.3F).setUnlocalizedName("chickenRaw"));
      registerItemWithName(366, "cooked_chicken", (new EffectItem(6, 0.6F, true)).setUnlocalizedName("chickenCooked"));
      registerItemWithName(367, "rotten_flesh", (new EffectItem(4, 0.1F, true)).withEffect(new EffectInstance(Effects.HUNGER, 600, 0), 0.8F).setUnlocalizedName("rottenFlesh"));
      registerItemWithName(368, "ender_pearl", (new EnderPearlItem()).setUnlocalizedName("enderPearl"));
      registerItemWithName(369, "blaze_rod", (new Item()).setUnlocalizedName("blazeRod").setToolClass(CreativeTabs.MISC_ALIAS).setFull3D());
      registerItemWithName(370, "ghast_tear", (new Item()).setUnlocalizedName("ghastTear").setToolClass(CreativeTabs.BREWING));
      registerItemWithName(371, "gold_nugget", (new Item()).setUnlocalizedName("goldNugget").setToolClass(CreativeTabs.MISC_ALIAS));
      registerItemWithName(372, "nether_wart", (new TopPlacementItem(Blocks.NETHER_WART, Blocks.SOUL_SAND)).setUnlocalizedName("netherStalkSeeds"));
      registerItemWithName(373, "potion", (new PotionItem()).setUnlocalizedName("potion"));
      // Kept in a local for the same reason as the bucket: dragon_breath later links it as its
      // container.
      Item glassBottle = (new FluidBottleItem()).setUnlocalizedName("glassBottle");
      registerItemWithName(374, "glass_bottle", glassBottle);
      registerItemWithName(375, "spider_eye", (new EffectItem(2, 0.8F, false)).withEffect(new EffectInstance(Effects.POISON, 100, 0), 1.0F).setUnlocalizedName("spiderEye"));
      registerItemWithName(376, "fermented_spider_eye", (new Item()).setUnlocalizedName("fermentedSpiderEye").setToolClass(CreativeTabs.BREWING));
      registerItemWithName(377, "blaze_powder", (new Item()).setUnlocalizedName("blazePowder").setToolClass(CreativeTabs.BREWING));
      registerItemWithName(378, "magma_cream", (new Item()).setUnlocalizedName("magmaCream").setToolClass(CreativeTabs.BREWING));
      registerItemWithName(379, "brewing_stand", (new BlockItemPlacer(Blocks.BREWING_STAND)).setUnlocalizedName("brewingStand").setToolClass(CreativeTabs.BREWING));
      registerItemWithName(380, "cauldron", (new BlockItemPlacer(Blocks.CAULDRON)).setUnlocalizedName("cauldron").setToolClass(CreativeTabs.BREWING));
      registerItemWithName(381, "ender_eye", (new EnderEyeItem()).setUnlocalizedName("eyeOfEnder"));
      registerItemWithName(382, "speckled_melon", (new Item()).setUnlocalizedName("speckledMelon").setToolClass(CreativeTabs.BREWING));
      registerItemWithName(383, "spawn_egg", (new SpawnEggItem2()).setUnlocalizedName("monsterPlacer"));
      registerItemWithName(384, "experience_bottle", (new SnowballItem2()).setUnlocalizedName("expBottle"));
      registerItemWithName(385, "fire_charge", (new HoeItem()).setUnlocalizedName("fireball"));
      registerItemWithName(386, "writable_book", (new WrittenBookItem()).setUnlocalizedName("writingBook").setToolClass(CreativeTabs.MISC));
      registerItemWithName(387, "written_book", (new CompletedBookItem()).setUnlocalizedName("writtenBook").setMaxStackSize(16));
      registerItemWithName(388, "emerald", (new Item()).setUnlocalizedName("emerald").setToolClass(CreativeTabs.MISC_ALIAS));
      registerItemWithName(389, "item_frame", (new SpawnEggItem(ItemFrameEntity.class)).setUnlocalizedName("frame"));
      registerItemWithName(390, "flower_pot", (new BlockItemPlacer(Blocks.FLOWER_POT)).setUnlocalizedName("flowerPot").setToolClass(CreativeTabs.DECORATIONS));
      registerItemWithName(391, "carrot", (new PlantPlacerItem(3, 0.6F, Blocks.CARROTS, Blocks.FARMLAND)).setUnlocalizedName("carrots"));
      registerItemWithName(392, "potato", (new PlantPlacerItem(1, 0.3F, Blocks.POTATOES, Blocks.FARMLAND)).setUnlocalizedName("potato"));
      registerItemWithName(393, "baked_potato", (new EffectItem(5, 0.6F, false)).setUnlocalizedName("potatoBaked"));
      registerItemWithName(394, "poisonous_potato", (new EffectItem(2, 0.3F, false)).withEffect(new EffectInstance(Effects.POISON, 100, 0), 0.6F).setUnlocalizedName("potatoPoisonous"));
      registerItemWithName(395, "map", (new DebugCheckItem()).setUnlocalizedName("emptyMap"));
      registerItemWithName(396, "golden_carrot", (new EffectItem(6, 1.2F, false)).setUnlocalizedName("carrotGolden").setToolClass(CreativeTabs.BREWING));
      registerItemWithName(397, "skull", (new SkullItem2()).setUnlocalizedName("skull"));
      registerItemWithName(398, "carrot_on_a_stick", (new ItemWithUse()).setUnlocalizedName("carrotOnAStick"));
      registerItemWithName(399, "nether_star", (new GlintItem()).setUnlocalizedName("netherStar").setToolClass(CreativeTabs.MISC_ALIAS));
      registerItemWithName(400, "pumpkin_pie", (new EffectItem(8, 0.3F, false)).setUnlocalizedName("pumpkinPie").setToolClass(CreativeTabs.FOOD));
      registerItemWithName(401, "fireworks", (new FireworkItem()).setUnlocalizedName("fireworks"));
      registerItemWithName(402, "firework_charge", (new FireworkTooltips()).setUnlocalizedName("fireworksCharge").setToolClass(CreativeTabs.MISC));
      registerItemWithName(403, "enchanted_book", (new EnchantedBookItem()).setMaxStackSize(1).setUnlocalizedName("enchantedBook"));
      registerItemWithName(404, "comparator", (new BlockItemPlacer(Blocks.UNPOWERED_COMPARATOR)).setUnlocalizedName("comparator").setToolClass(CreativeTabs.REDSTONE));
      registerItemWithName(405, "netherbrick", (new Item()).setUnlocalizedName("netherbrick").setToolClass(CreativeTabs.MISC_ALIAS));
      registerItemWithName(406, "quartz", (new Item()).setUnlocalizedName("netherquartz").setToolClass(CreativeTabs.MISC_ALIAS));
      registerItemWithName(407, "tnt_minecart", (new ItemBoat(MinecartType.TNT)).setUnlocalizedName("minecartTnt"));
      registerItemWithName(408, "hopper_minecart", (new ItemBoat(MinecartType.HOPPER)).setUnlocalizedName("minecartHopper"));
      registerItemWithName(409, "prismarine_shard", (new Item()).setUnlocalizedName("prismarineShard").setToolClass(CreativeTabs.MISC_ALIAS));
      registerItemWithName(410, "prismarine_crystals", (new Item()).setUnlocalizedName("prismarineCrystals").setToolClass(CreativeTabs.MISC_ALIAS));
      registerItemWithName(411, "rabbit", (new EffectItem(3, 0.3F, true)).setUnlocalizedName("rabbitRaw"));
      registerItemWithName(412, "cooked_rabbit", (new EffectItem(5, 0.6F, true)).setUnlocalizedName("rabbitCooked"));
      registerItemWithName(413, "rabbit_stew", (new FoodItem(10)).setUnlocalizedName("rabbitStew"));
      registerItemWithName(414, "rabbit_foot", (new Item()).setUnlocalizedName("rabbitFoot").setToolClass(CreativeTabs.BREWING));
      registerItemWithName(415, "rabbit_hide", (new Item()).setUnlocalizedName("rabbitHide").setToolClass(CreativeTabs.MISC_ALIAS));
      registerItemWithName(416, "armor_stand", (new ItemArmorStand()).setUnlocalizedName("armorStand").setMaxStackSize(16));
      // The three horse armors are plain Items capped at a stack size of 1 by setMaxStackSize.
      registerItemWithName(417, "iron_horse_armor", (new Item()).setUnlocalizedName("horsearmormetal").setMaxStackSize(1).setToolClass(CreativeTabs.MISC));
      registerItemWithName(418, "golden_horse_armor", (new Item()).setUnlocalizedName("horsearmorgold").setMaxStackSize(1).setToolClass(CreativeTabs.MISC));
      registerItemWithName(419, "diamond_horse_armor", (new Item()).setUnlocalizedName("horsearmordiamond").setMaxStackSize(1).setToolClass(CreativeTabs.MISC));
      registerItemWithName(420, "lead", (new ActivatorBlock()).setUnlocalizedName("leash"));
      registerItemWithName(421, "name_tag", (new ItemEntityInteract()).setUnlocalizedName("nameTag"));
      // The explicit null tab keeps this minecart out of every getSubItems listing, including
      // SEARCH.
      registerItemWithName(422, "command_block_minecart", (new ItemBoat(MinecartType.COMMAND_BLOCK)).setUnlocalizedName("minecartCommandBlock").setToolClass((CreativeTabs)null));
      registerItemWithName(423, "mutton", (new EffectItem(2, 0.3F, true)).setUnlocalizedName("muttonRaw"));
      registerItemWithName(424, "cooked_mutton", (new EffectItem(6, 0.8F, true)).setUnlocalizedName("muttonCooked"));
      registerItemWithName(425, "banner", (new BannerItem()).setUnlocalizedName("banner"));
      registerItemWithName(426, "end_crystal", new EndCrystalItem());
      registerItemWithName(427, "spruce_door", (new ItemDoor(Blocks.SPRUCE_DOOR)).setUnlocalizedName("doorSpruce"));
      registerItemWithName(428, "birch_door", (new ItemDoor(Blocks.BIRCH_DOOR)).setUnlocalizedName("doorBirch"));
      registerItemWithName(429, "jungle_door", (new ItemDoor(Blocks.JUNGLE_DOOR)).setUnlocalizedName("doorJungle"));
      registerItemWithName(430, "acacia_door", (new ItemDoor(Blocks.ACACIA_DOOR)).setUnlocalizedName("doorAcacia"));
      registerItemWithName(431, "dark_oak_door", (new ItemDoor(Blocks.DARK_OAK_DOOR)).setUnlocalizedName("doorDarkOak"));
      registerItemWithName(432, "chorus_fruit", (new ChorusFruitItem(4, 0.3F)).enableReady().setUnlocalizedName("chorusFruit").setToolClass(CreativeTabs.MISC_ALIAS));
      registerItemWithName(433, "chorus_fruit_popped", (new Item()).setUnlocalizedName("chorusFruitPopped").setToolClass(CreativeTabs.MISC_ALIAS));
      registerItemWithName(434, "beetroot", (new EffectItem(1, 0.6F, false)).setUnlocalizedName("beetroot"));
      registerItemWithName(435, "beetroot_seeds", (new TopPlacementItem(Blocks.BEETROOTS, Blocks.FARMLAND)).setUnlocalizedName("beetroot_seeds"));
      registerItemWithName(436, "beetroot_soup", (new FoodItem(6)).setUnlocalizedName("beetroot_soup"));
      registerItemWithName(437, "dragon_breath", (new Item()).setToolClass(CreativeTabs.BREWING).setUnlocalizedName("dragon_breath").setContainerItem(glassBottle));
      registerItemWithName(438, "splash_potion", (new SplashPotionItem()).setUnlocalizedName("splash_potion"));
      registerItemWithName(439, "spectral_arrow", (new SpectralArrowItem()).setUnlocalizedName("spectral_arrow"));
      registerItemWithName(440, "tipped_arrow", (new ItemTippedArrow()).setUnlocalizedName("tipped_arrow"));
      registerItemWithName(441, "lingering_potion", (new LingeringPotionItem()).setUnlocalizedName("lingering_potion"));
      registerItemWithName(442, "shield", (new ShieldItem()).setUnlocalizedName("shield"));
      registerItemWithName(443, "elytra", (new BrokenItem()).setUnlocalizedName("elytra"));
      registerItemWithName(444, "spruce_boat", new BoatDispenseBehavior(WoodType2.SPRUCE));
      registerItemWithName(445, "birch_boat", new BoatDispenseBehavior(WoodType2.BIRCH));
      registerItemWithName(446, "jungle_boat", new BoatDispenseBehavior(WoodType2.JUNGLE));
      registerItemWithName(447, "acacia_boat", new BoatDispenseBehavior(WoodType2.ACACIA));
      registerItemWithName(448, "dark_oak_boat", new BoatDispenseBehavior(WoodType2.DARK_OAK));
      registerItemWithName(449, "totem_of_undying", (new Item()).setUnlocalizedName("totem").setMaxStackSize(1).setToolClass(CreativeTabs.COMBAT));
      registerItemWithName(450, "shulker_shell", (new Item()).setUnlocalizedName("shulkerShell").setToolClass(CreativeTabs.MISC_ALIAS));
      registerItemWithName(452, "iron_nugget", (new Item()).setUnlocalizedName("ironNugget").setToolClass(CreativeTabs.MISC_ALIAS));
      registerItemWithName(453, "knowledge_book", (new KnowledgeBookItem()).setUnlocalizedName("knowledgeBook"));
      // All twelve records share the translation name "record" and differ by registry id and name,
      // and by the title and sound passed to RecordItem.
      registerItemWithName(2256, "record_13", (new RecordItem("13", SoundEvents.RECORD_13)).setUnlocalizedName("record"));
      registerItemWithName(2257, "record_cat", (new RecordItem("cat", SoundEvents.RECORD_CAT)).setUnlocalizedName("record"));
      registerItemWithName(2258, "record_blocks", (new RecordItem("blocks", SoundEvents.RECORD_BLOCKS)).setUnlocalizedName("record"));
      registerItemWithName(2259, "record_chirp", (new RecordItem("chirp", SoundEvents.RECORD_CHIRP)).setUnlocalizedName("record"));
      registerItemWithName(2260, "record_far", (new RecordItem("far", SoundEvents.RECORD_FAR)).setUnlocalizedName("record"));
      registerItemWithName(2261, "record_mall", (new RecordItem("mall", SoundEvents.RECORD_MALL)).setUnlocalizedName("record"));
      registerItemWithName(2262, "record_mellohi", (new RecordItem("mellohi", SoundEvents.RECORD_MELLOHI)).setUnlocalizedName("record"));
      registerItemWithName(2263, "record_stal", (new RecordItem("stal", SoundEvents.RECORD_STAL)).setUnlocalizedName("record"));
      registerItemWithName(2264, "record_strad", (new RecordItem("strad", SoundEvents.RECORD_STRAD)).setUnlocalizedName("record"));
      registerItemWithName(2265, "record_ward", (new RecordItem("ward", SoundEvents.RECORD_WARD)).setUnlocalizedName("record"));
      registerItemWithName(2266, "record_11", (new RecordItem("11", SoundEvents.RECORD_11)).setUnlocalizedName("record"));
      registerItemWithName(2267, "record_wait", (new RecordItem("wait", SoundEvents.RECORD_WAIT)).setUnlocalizedName("record"));
   }

   /**
    * Shortcut for the common case of a plain BlockItem; registerBlock does all the work.
    */
   private static void registerBlockItem(Block block) {
      registerBlock(block, new BlockItem(block));
   }

   /**
    * Takes the numeric id from Block.getIdFromBlock and the key from Block.REGISTRY, so a block's
    * item shares the block's id and name. The REGISTRY entry is written first, then the block map
    * entry.
    */
   protected static void registerBlock(Block block, Item item) {
      registerItemWithId(Block.getIdFromBlock(block), Block.REGISTRY.getKey(block), item);
      blockToItem.put(block, item);
   }

   /**
    * Turns the plain name into a ResourceLocation. The id is passed through as given, and any
    * handling of an id already in use is left to REGISTRY.register.
    */
   private static void registerItemWithName(int id, String name, Item item) {
      registerItemWithId(id, new ResourceLocation(name), item);
   }

   /**
    * Single path into REGISTRY for both block items and named items.
    */
   private static void registerItemWithId(int id, ResourceLocation key, Item item) {
      REGISTRY.register(id, key, item);
   }

   /**
    * Builds a fresh ItemStack through the ItemStack(Item) constructor on each call, the same
    * constructor getSubItems uses.
    */
   public ItemStack createItemStack() {
      return new ItemStack(this);
   }
}
