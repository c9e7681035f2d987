/*
 * Tests item behaviour on a fully started game: buckets and hoes acting on blocks, bare-hand
 * harvesting, hover names, stored potion effects, a tutorial step, a recipe criterion, durability
 * and stack sizes, potion colour and banner patterns. start runs once before the tests and keeps
 * the game that Main.createGame builds. The tests reach the player through the static
 * Minecraft.player, so its position and held item carry over from test to test, and each test sets
 * what it relies on. Block tests work in a fresh anonymous World and at a fixed BlockPos.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.world.World;

import org.junit.BeforeClass;
import org.junit.Test;

// The rules that using, crafting, naming and brewing items rest on.
public class ItemRulesTest {
   private static Minecraft game;
   /**
    * An anonymous World with nothing overridden; JUnit makes a new instance for each test method,
    * so each test gets an empty world of its own.
    */
   private final World world = new World() {
   };
   /**
    * This is the block under test; the bucket and hoe checks read what ends up at pos or one block
    * above it.
    */
   private final BlockPos pos = new BlockPos(0, 64, 0);

   @BeforeClass
   public static void start() {
      game = Main.createGame();
   }

   private static Item item(String name) {
      return Item.getItemByName(name);
   }

   // The player stands on the block at pos and looks straight down at it with the stack in hand.
   private ActionResult<ItemStack> useLookingDown(World world, ItemStack stack) {
      // The player is reached statically, so setting its position, pitch and held item here also
      // changes what later tests see.
      ClientPlayer player = Minecraft.player;
      // The half-block offsets centre the player over the column, so the downward look lands on
      // pos and not on a neighbour.
      player.setPosition(0.5D, 65.0D, 0.5D);
      player.rotationPitch = 90.0F;
      // The stack is also placed in the main hand, so code that reads the held item sees the same
      // stack that use is called on.
      player.setHeldItem(Hand.MAIN_HAND, stack);
      return stack.use(world, player, Hand.MAIN_HAND);
   }

   @Test
   public void lavaPouredOnStoneGoesAboveItAndWaterBoilsAwayInTheNether() {
      this.world.setBlockState(this.pos, Blocks.STONE.getDefaultState());
      // Using the lava bucket hands back an empty bucket and puts the lava above the stone,
      // leaving the stone in place.
      ActionResult<ItemStack> poured = this.useLookingDown(this.world, new ItemStack(item("lava_bucket")));
      assertSame(item("bucket"), poured.getResult().getItem());
      assertSame(Blocks.STONE, this.world.getBlockState(this.pos).getBlock());
      assertSame(Blocks.FLOWING_LAVA, this.world.getBlockState(this.pos.up()).getBlock());

      World nether = new World() {
      };
      // The anonymous provider sets waterVaporizes in its instance initializer; the world is built
      // the same way otherwise.
      nether.provider = new DimensionSkyInfo() {
         {
            this.waterVaporizes = true;
         }
      };
      nether.setBlockState(this.pos, Blocks.STONE.getDefaultState());
      // The water bucket is still emptied, but the block above stays air because the water does
      // not remain.
      assertSame(item("bucket"), this.useLookingDown(nether, new ItemStack(item("water_bucket"))).getResult().getItem());
      assertSame(Blocks.AIR, nether.getBlockState(this.pos.up()).getBlock());
   }

   @Test
   public void aBucketFailsWhereTheWorldForbidsBuilding() {
      World guarded = new World() {
         @Override
         public boolean isBlockModifiable(AbstractPlayer player, BlockPos pos) {
            // Refusing every player at every position makes any placement attempt fail.
            return false;
         }
      };
      guarded.setBlockState(this.pos, Blocks.STONE.getDefaultState());
      // The result type is FAIL and no lava appears above the stone.
      assertSame(ActionResultType.FAIL, this.useLookingDown(guarded, new ItemStack(item("lava_bucket"))).getType());
      assertSame(Blocks.AIR, guarded.getBlockState(this.pos.up()).getBlock());
   }

   /**
    * Each call overwrites the block at pos, so each check reads only the result of the latest
    * call.
    */
   private ActionResultType hoe(BlockState ground) {
      this.world.setBlockState(this.pos, ground);
      ItemStack hoe = new ItemStack(item("iron_hoe"));
      Minecraft.player.setHeldItem(Hand.MAIN_HAND, hoe);
      // Direction.UP with hit point 0.5, 1.0, 0.5 is a click at the centre of the top face; the
      // result type shows whether the hoe acted.
      return hoe.useOn(Minecraft.player, this.world, this.pos, Hand.MAIN_HAND, Direction.UP, 0.5F, 1.0F, 0.5F);
   }

   @Test
   public void aHoeTillsGrassGrassPathAndDirtIntoFarmlandAndCoarseDirtIntoDirtButNotMycelium() {
      assertSame(ActionResultType.SUCCESS, this.hoe(Blocks.GRASS.getDefaultState()));
      assertSame(Blocks.FARMLAND, this.world.getBlockState(this.pos).getBlock());
      assertSame(ActionResultType.SUCCESS, this.hoe(Blocks.GRASS_PATH.getDefaultState()));
      assertSame(Blocks.FARMLAND, this.world.getBlockState(this.pos).getBlock());
      assertSame(ActionResultType.SUCCESS, this.hoe(Blocks.DIRT.getDefaultState()));
      assertSame(Blocks.FARMLAND, this.world.getBlockState(this.pos).getBlock());
      // Coarse dirt becomes plain dirt rather than farmland, so the check reads the variant
      // instead of the block.
      assertSame(ActionResultType.SUCCESS, this.hoe(Blocks.DIRT.getDefaultState().withValue(DirtBlock.VARIANT, DirtVariant.COARSE_DIRT)));
      assertSame(DirtVariant.DIRT, this.world.getBlockState(this.pos).getValue(DirtBlock.VARIANT));
      // PASS means the hoe did nothing, and the mycelium stays as it was.
      assertSame(ActionResultType.PASS, this.hoe(Blocks.MYCELIUM.getDefaultState()));
      assertSame(Blocks.MYCELIUM, this.world.getBlockState(this.pos).getBlock());
   }

   @Test
   public void aBareHandHarvestsDirtButNotStone() {
      // A fresh PlayerInventory holds nothing, so both checks are for an empty hand.
      PlayerInventory hands = new PlayerInventory(Minecraft.player);
      assertTrue(hands.canHarvestBlock(Blocks.DIRT.getDefaultState()));
      assertFalse(hands.canHarvestBlock(Blocks.STONE.getDefaultState()));
   }

   @Test
   public void aRenamedItemShowsItsNameInItalics() {
      // setHoverName returns the stack, which allows the call to be chained onto the constructor.
      ItemStack stick = new ItemStack(item("stick")).setHoverName("Pointer");
      // The custom name is the first child of the hover component, and its style carries the
      // formatting.
      Style name = stick.getHoverComponent().getChildren().get(0).getValue();
      assertTrue(name.getItalic());
      assertFalse(name.getBold());
   }

   @Test
   public void customEffectsAreAppendedToThoseAlreadyStored() {
      ItemStack potion = new ItemStack(item("potion"));
      PotionHelper.setCustomEffects(potion, Arrays.asList(new EffectInstance(Effects.SPEED, 100)));
      // The second call adds poison beside the stored speed instead of replacing it, giving two
      // effects.
      PotionHelper.setCustomEffects(potion, Arrays.asList(new EffectInstance(Effects.POISON, 100)));
      assertEquals(2, PotionHelper.getCustomEffects(potion).size());
   }

   @Test
   public void thePlanksStepEndsOnPlanksButNotOnLogs() {
      RenderHandler tutorial = game.func_193032_ao();
      // The inventory holds a log and no planks when the step first runs.
      Minecraft.player.inventory.addItemStackToInventory(new ItemStack(Blocks.LOG));
      // The setting is cleared first, so any value seen afterwards was set by onPostInit.
      game.gameSettings.dUa = null;
      new PlanksTutorialStep(tutorial).onPostInit();
      // With only a log, onPostInit leaves the setting alone.
      assertNull(game.gameSettings.dUa);
      // Once planks are also held, a new step sets the setting to ListenerMode.NONE.
      Minecraft.player.inventory.addItemStackToInventory(new ItemStack(Blocks.PLANKS));
      new PlanksTutorialStep(tutorial).onPostInit();
      assertSame(ListenerMode.NONE, game.gameSettings.dUa);
   }

   @Test
   public void aRecipeCriterionReadFromJsonMatchesOnlyItsRecipe() {
      // The criterion is read from a one-key JSON object; the second argument is passed as null.
      SingleTargetFilter criterion = Criteria.RECIPE_UNLOCKED.deserialize(new JsonParser().parse("{\"recipe\": \"tippedarrow\"}").getAsJsonObject(), null);
      assertTrue(criterion.matches(RecipeManager.getRecipe(new ResourceLocation("tippedarrow"))));
      // A different recipe name fails to match.
      assertFalse(criterion.matches(RecipeManager.getRecipe(new ResourceLocation("mapcloning"))));
      // An unknown recipe name throws JsonSyntaxException while reading; fail is reached only if
      // nothing is thrown.
      try {
         Criteria.RECIPE_UNLOCKED.deserialize(new JsonParser().parse("{\"recipe\": \"no_such_recipe\"}").getAsJsonObject(), null);
         fail();
      } catch (JsonSyntaxException expected) {
      }
   }

   @Test
   public void toolsWearOutAtTheirMaterialsDurabilityAndPearlsAndEggsStackToSixteen() {
      // Maximum damage follows the tool's material: wood 59, stone 131, diamond 1561.
      assertEquals(59, new ItemStack(item("wooden_pickaxe")).getMaxDamage());
      assertEquals(131, new ItemStack(item("stone_sword")).getMaxDamage());
      assertEquals(1561, new ItemStack(item("diamond_shovel")).getMaxDamage());
      assertEquals(16, new ItemStack(item("ender_pearl")).getMaxStackSize());
      assertEquals(16, new ItemStack(item("egg")).getMaxStackSize());
   }

   @Test
   public void aSwiftnessPotionTakesTheSpeedColour() {
      // The colour is read from the stack after the potion type is set on it.
      assertEquals(0x7cafc6, PotionHelper.getColor(PotionHelper.setPotion(new ItemStack(item("potion")), PotionType.getByName("swiftness"))));
   }

   @Test
   public void aBannersPatternsKeepTheirLinesAndColours() {
      // One pattern entry holds the pattern code and a dye colour number.
      CompoundTag cross = new CompoundTag();
      cross.putString("Pattern", "cr");
      cross.putInt("Color", 1);
      NbtList patterns = new NbtList();
      patterns.appendTag(cross);
      ItemStack banner = new ItemStack(item("banner"));
      // getOrCreateTagElement creates BlockEntityTag if the stack has none, and the pattern list
      // is stored under it.
      banner.getOrCreateTagElement("BlockEntityTag").put("Patterns", patterns);

      List<String> tooltip = new ArrayList<String>();
      // One tooltip line is appended per pattern, built from the pattern name and the key of its
      // dye colour.
      BannerItem.addBannerTooltip(banner, tooltip);
      assertEquals(Arrays.asList("item.banner.cross." + DyeColor.byMeta(1).getUnlocalizedName()), tooltip);
      Banner entity = new Banner();
      entity.setItemValues(banner, false);
      // The base layer comes before the stored cross, so a banner with one pattern yields two
      // entries.
      assertEquals(Arrays.asList(TextureFrame.BASE, TextureFrame.CROSS), entity.getPatterns());
   }
}
