/*
 * Drives the client's world renderer and entity renderers inside a game from Main.createGame and
 * checks them mostly by vertex counts. The checks cover a compiled chunk section's buffers, the
 * entities drawn in each frame and the chunk an entity is filed in, mob models and their cube
 * counts, and block entities kept by a section and drawn by their renderers. buildWithBlocks
 * places blocks through the client world and compiles the section of the first position; filedIn
 * tells whether any of a chunk's entity lists holds an entity. Totals come from
 * GlStateManager.verticesDrawn and RenderFixesTest.verticesDrawn, and a cube counts as 24
 * vertices: six faces of four.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.world.World;

import org.junit.Test;

public class WorldRenderingTest {
   // Puts the blocks into the client world, which hands each change to its listeners (the world
   // renderer), then builds the section they are in as the chunk batcher does.
   private static ChunkBuildTask buildWithBlocks(Object... posAndState) {
      // The game must exist first, since its client world is read from the static field below.
      Main.createGame();
      World world = Minecraft.world;
      RenderGlobal renderer = (RenderGlobal)Minecraft.world.eventListeners.get(0);
      // Arguments alternate between a position and a state, so an odd count fails on the state
      // lookup at i + 1.
      for (int i = 0; i < posAndState.length; i += 2) {
         world.setBlockState((BlockPos)posAndState[i], (BlockState)posAndState[i + 1], 3);
      }
      // Only the first position's section is built, so every block passed should lie in that
      // section.
      ChunkRender chunk = renderer.getChunkAt((BlockPos)posAndState[0]);
      // The placement must have marked the section dirty through the renderer's listener.
      assertTrue(chunk.isNeedsUpdate());
      ChunkBuildTask task = chunk.scheduleRebuild();
      // The task is set to compiling by hand, since rebuildChunk expects the state the batcher
      // would have set.
      task.setState(JobState.COMPILING);
      BlockPos corner = chunk.getPosition();
      // The section is rebuilt at its own corner, so the buffers hold coordinates relative to it.
      chunk.rebuildChunk((float)corner.getX(), (float)corner.getY(), (float)corner.getZ(), task);
      return task;
   }

   private static boolean filedIn(net.minecraft.world.chunk.Chunk chunk, Entity entity) {
      for (TypeIndexedSet<Entity> section : chunk.getEntityLists()) {
         if (section.contains(entity)) {
            return true;
         }
      }
      return false;
   }

   @Test
   public void twoStackedBlocksWithNoModelOfTheirOwnCompileAsMissingCubesWithoutTheFaceBetweenThem() {
      ChunkBuildTask task = buildWithBlocks(new BlockPos(1, 64, 1), Blocks.STONE.getDefaultState(), new BlockPos(1, 65, 1), Blocks.STONE.getDefaultState());
      // Two cubes have 12 faces; the 2 faces they share are dropped, leaving 10 faces of 4
      // vertices, which is 40.
      assertEquals(10 * 4, task.getCompiledChunk().getBuffer(BlockRenderLayer.SOLID).getVertexCount());
      assertTrue(!task.getResult().isEnabled(BlockRenderLayer.SOLID));
   }

   // Each frame draws the entities filed in the chunks of its visible sections (a dropped item
   // among them), and not one that left the world; one that walks into another chunk is filed there.
   @Test
   public void aFrameDrawsTheEntitiesInViewAndNotOneThatLeft() {
      Minecraft game = Main.createGame();
      RenderGlobal renderer = (RenderGlobal)Minecraft.world.eventListeners.get(0);
      Minecraft.player.setPosition(8.5D, 64.0D, 8.5D);
      Chicken[] chickens = new Chicken[3];
      for (int i = 0; i < chickens.length; ++i) {
         chickens[i] = new Chicken(Minecraft.world);
         // Chickens at x 6.5, 8.5 and 10.5, with z 12.5, all in chunk 0, 0 with the player.
         chickens[i].setPosition(6.5D + i * 2, 64.0D, 12.5D);
         Minecraft.world.spawnEntity(chickens[i]);
      }
      ItemStack diamonds = new ItemStack(Items.DIAMOND, 3);
      Minecraft.world.spawnEntity(new ItemEntity(Minecraft.world, 8.5D, 64.0D, 14.5D, diamonds));
      // The camera sees everywhere.
      ChunkVisitor frustum = new ChunkVisitor() {
         @Override
         public void moveTo(double x, double y, double z) {
         }

         @Override
         public boolean accepts(AxisAlignedBox box) {
            return true;
         }
      };
      // Several frames are run so that visible sections are set up before the count is read.
      for (int frame = 0; frame < 3; ++frame) {
         renderer.setupTerrain(Minecraft.player, 0.0D, frustum, frame, false);
         renderer.renderEntities(Minecraft.player, frustum, 0.0F);
      }
      // Four entities drawn: the three chickens and the dropped item.
      assertEquals(4, renderer.getEntitiesRendered());
      assertTrue(game.getRenderItem().renderedStacks.contains(diamonds));
      Minecraft.world.removeEntity(chickens[1]);
      renderer.setupTerrain(Minecraft.player, 0.0D, frustum, 3, false);
      renderer.renderEntities(Minecraft.player, frustum, 0.0F);
      // After one chicken is removed, the next frame draws three.
      assertEquals(3, renderer.getEntitiesRendered());

      // x 40.5 lies in chunk x 2, since 40 >> 4 is 2.
      chickens[0].setPosition(40.5D, 64.0D, 12.5D);
      // The entity update moves the chicken from chunk 0's lists to chunk 2's.
      Minecraft.world.updateEntities();
      assertTrue(filedIn(Minecraft.world.getChunk(2, 0), chickens[0]));
      assertFalse(filedIn(Minecraft.world.getChunk(0, 0), chickens[0]));
   }

   @Test
   public void aWalkingChickenIsDrawnWithItsLegsSwungAndItsHeadTurnedFromItsBody() {
      Minecraft game = Main.createGame();
      Chicken chicken = new Chicken(Minecraft.world);
      chicken.limbSwing = 2.0F;
      // Each current value equals its previous one, so the pose is the same at any partial tick.
      chicken.limbSwingAmount = chicken.prevLimbSwingAmount = 0.5F;
      chicken.renderYawOffset = chicken.prevRenderYawOffset = 10.0F;
      chicken.rotationYawHead = chicken.prevRotationYawHead = 40.0F;
      chicken.rotationPitch = chicken.prevRotationPitch = 20.0F;
      game.getRenderManager().doRenderEntity(chicken, 0.0D, 0.0D, 0.0D, 0.0F, 1.0F, false);
      WolfModel model = (WolfModel)((LivingRenderer<?>)game.getRenderManager().<Chicken>getEntityRenderer(chicken)).getMainModel();
      // The head turns by the head yaw minus the body yaw, 40 - 10 = 30 degrees, converted to
      // radians.
      assertEquals(30.0F * 0.017453292F, model.head.rotateAngleY, 1.0E-5F);
      assertEquals(20.0F * 0.017453292F, model.head.rotateAngleX, 1.0E-5F);
      // Leg swing is cos(limbSwing * 0.6662) * 1.4 * limbSwingAmount; here that is cos(1.3324) *
      // 0.7.
      assertEquals(MathHelper.cos(2.0F * 0.6662F) * 1.4F * 0.5F, model.rightLeg.rotateAngleX, 1.0E-5F);
   }

   @Test
   public void eachMobIsDrawnWithItsModel() {
      MultiplayerWorld world = new MultiplayerWorld();
      // Each row holds an entity, the class of its main model and its cube count; for example, the
      // spider's 11 cubes give 264 vertices.
      Object[][] expected = {
         {new SpiderEntity(world), SpiderModel.class, 11}, {new SaddlePig(world), ModelQuadruped.class, 6},
         {new WolfEntity(world), QuadrupedModel3.class, 11}, {new Creeper(world), QuadrupedModel4.class, 6},
         {new Enderman(world), IllusionerModel.class, 7}, {new VexEntity(world), WingModel.class, 7},
         {new Sensor(world), ModelBlaze.class, 22}, {new SpellcastingRaider(world), HumanoidModel.class, 10}};
      EntityRenderDispatcher manager = Main.createGame().getRenderManager();
      for (Object[] entry : expected) {
         LivingEntity entity = (LivingEntity)entry[0];
         assertSame(entry[1], ((LivingRenderer<?>)manager.<LivingEntity>getEntityRenderer(entity)).getMainModel().getClass());
         // The model class's name is the failure message, so a failing row can be told apart.
         assertEquals(entry[1].toString(), (int)entry[2] * 24, RenderFixesTest.verticesDrawn(entity));
      }
      // The crystal: its base, two glass cubes and the core.
      assertEquals(4 * 24, RenderFixesTest.verticesDrawn(new BeamEntity(world)));
   }

   @Test
   public void litTntAndThrownPotionsAreDrawnByTheirOwnRenderers() {
      MultiplayerWorld world = new MultiplayerWorld();
      // At a fuse of 80 the block is drawn, then its white flash over it.
      assertEquals(2 * 24, RenderFixesTest.verticesDrawn(new PrimedTnt(world)));
      // A thrown potion hands the item renderer the potion it carries.
      ItemStack splash = new ItemStack(Items.SPLASH_POTION);
      Minecraft game = Main.createGame();
      game.getRenderManager().doRenderEntity(new ThrownPotionEntity(world, 0.0D, 64.0D, 0.0D, splash), 0.0D, 0.0D, 0.0D, 0.0F, 1.0F, false);
      // The list must hold exactly the thrown potion's stack.
      assertEquals(Arrays.asList(splash), game.getRenderItem().renderedStacks);
   }

   // The beacon's renderer draws wherever its section is, so the section hands its block entity to
   // the world renderer; on a 3x3 of iron it is at level 1 once the game's tick has ticked it.
   @Test
   public void blockEntitiesInASectionAreKeptForTheirRenderersAndDrawn() {
      BlockPos table = new BlockPos(2, 64, 2);
      BlockPos bed = new BlockPos(4, 64, 2);
      BlockPos beacon = new BlockPos(8, 65, 8);
      ChunkBuildTask task = buildWithBlocks(table, Blocks.ENCHANTING_TABLE.getDefaultState(), bed, Blocks.BED.getDefaultState(), beacon, Blocks.BEACON.getDefaultState());
      // The section keeps two block entities, the table's among them; the bed's is drawn directly
      // through the dispatcher below.
      assertEquals(2, task.getResult().getListeners().size());
      assertTrue(task.getResult().getListeners().contains(Minecraft.world.getTileEntity(table)));
      int before = GlStateManager.verticesDrawn;
      BlockEntityRenderDispatcher.INSTANCE.render(Minecraft.world.getTileEntity(bed), 0.0F, -1);
      assertTrue(GlStateManager.verticesDrawn > before);
      // Nine iron blocks in the layer under the beacon, at y 64 from x 7 to 9 and z 7 to 9.
      for (BlockPos base : BlockPos.getAllInBox(beacon.add(-1, -1, -1), beacon.add(1, -1, 1))) {
         Minecraft.world.setBlockState(base, Blocks.IRON_BLOCK.getDefaultState());
      }
      // A client instance is started only if none exists, so runTick has one to tick the beacon
      // with.
      if (ClientInstance.getInstance() == null) {
         new ClientInstance().start();
      }
      Minecraft.getMinecraft().runTick();
      assertEquals(1, ((BeaconTileEntity)Minecraft.world.getTileEntity(beacon)).getLevels());
      // The world renderer skips its first two frames; then it draws the beam, an inner prism and
      // a glow of four sides each.
      RenderGlobal renderer = (RenderGlobal)Minecraft.world.eventListeners.get(0);
      // Only the last frame's difference is kept, since before is reset at the start of each
      // frame.
      for (int frame = 0; frame < 3; ++frame) {
         before = GlStateManager.verticesDrawn;
         renderer.renderEntities(Minecraft.player, new FrustumCuller(), 0.0F);
      }
      // Two parts of four sides each make 8 quads of 4 vertices, 32 in all.
      assertEquals(8 * 4, GlStateManager.verticesDrawn - before);

      Object[][] expected = {
         {new EnchantingTableBlockEntity(), EnchantingTableRenderer.class}, {new StructureBlockEntity(), StructureBlockRenderer.class},
         {new BeaconTileEntity(), BeaconRenderer.class}, {new ColoredTileEntity(), BedRenderer.class}, {new Banner(), BannerRenderer.class}};
      for (Object[] entry : expected) {
         // Each block entity type must map to its renderer class; the ColoredTileEntity, for one,
         // is drawn by BedRenderer.
         assertSame(entry[1], BlockEntityRenderDispatcher.INSTANCE.getRendererFor((BlockEntity)entry[0]).getClass());
      }
   }
}
