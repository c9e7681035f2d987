/*
 * Tests for several renderers and models, each checking one visible result. They cover baking and
 * drawing a model whose faces give no UV, entity box counts measured through drawn vertices, the
 * order in which a living renderer poses and draws, GL state left behind after given draws,
 * animation values of a few models, and a render chunk's move hook. verticesDrawn renders one
 * entity in a fresh game and returns how far GlStateManager's global vertex counter rose.
 * onSectionMoved receives events only while this instance is registered with EventManager.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.world.World;

import ru.justnanix.bebraware.client.event.EventManager;

public class RenderFixesTest {
   /**
    * Positions carried by the move events, in the order they arrived.
    */
   private final List<BlockPos> moved = new ArrayList<>();

   @EventHandler
   public void onSectionMoved(PositionedBlockHolder event) {
      this.moved.add(event.pos);
   }

   @Test
   public void aModelFileWhoseFacesHaveNoUvBakesAndDraws() {
      // The element covers the full 16 by 16 footprint but only 8 in height. Neither face lists a
      // uv, so baking must work it out from the element's bounds.
      ModelBlock model = ModelBlock.fromString("{\"elements\": [{\"from\": [0, 0, 0], \"to\": [16, 8, 16], \"faces\": {"
            + "\"up\": {\"texture\": \"#top\"}, \"north\": {\"texture\": \"#side\", \"cullface\": \"north\"}}}]}");
      TextureAtlasSprite sprite = new TextureAtlasSprite("minecraft:blocks/stone");
      sprite.setWidth(16);
      sprite.setHeight(16);
      sprite.initSprite(16, 16, 0, 0, false);
      BakedModel baked = new BakedModel(false);
      BlockModelFace element = model.getElements().get(0);
      for (java.util.Map.Entry<Direction, BlockPartFace> face : element.mapFaces.entrySet()) {
         // Each face becomes one baked quad, filed under that face's cullface; the up face gives
         // none.
         baked.addQuad(face.getValue().cullFace, new FaceBakery().makeBakedQuad(element.positionFrom, element.positionTo, face.getValue(), sprite, face.getKey(), ModelRotation.X0_Y0, null, false, true));
      }
      BlockModelShapes shapes = new BlockModelShapes();
      shapes.register(Blocks.STONE.getDefaultState(), baked, sprite);
      BufferBuilder buffer = new BufferBuilder();
      assertTrue(new BlockRendererDispatcher(shapes, new BlockColors()).renderBlock(Blocks.STONE.getDefaultState(), new BlockPos(0, 64, 0), new MultiplayerWorld(), buffer));
      // Two faces give two quads in the buffer.
      assertEquals(2, buffer.getQuadData().size());
      // The half-high side shows the lower half of the texture: its top corner sits at v = 8.
      BakedQuadData side = baked.getEntities(null, Direction.NORTH, 0L).get(0);
      // Int 5 of the side quad's vertex data is read back as a float and compared with the
      // sprite's v near 8.
      assertEquals(sprite.getInterpolatedV(8.008D), Float.intBitsToFloat(side.getVertexData()[5]), 1.0E-6F);
   }

   static int verticesDrawn(net.minecraft.entity.Entity entity) {
      Minecraft game = Main.createGame();
      // The counter only grows across the run, so only the difference tells what this entity drew.
      int before = GlStateManager.verticesDrawn;
      game.getRenderManager().doRenderEntity(entity, 0.0D, 0.0D, 0.0D, 0.0F, 1.0F, false);
      return GlStateManager.verticesDrawn - before;
   }

   @Test
   public void aChickenDrawsItsEightBoxes() {
      // Each box is six faces of four vertices, 24 in all, so eight boxes draw 192.
      assertEquals(8 * 24, verticesDrawn(new Chicken(new MultiplayerWorld())));
   }

   @Test
   public void aBatIsDrawnWithTheBatsNineBoxes() {
      assertEquals(9 * 24, verticesDrawn(new Bat(new MultiplayerWorld())));
   }

   @Test
   public void aLivingRendererPosesTheModelThenDrawsIt() {
      List<String> steps = new ArrayList<>();
      ChickenRenderer renderer = new ChickenRenderer(Main.createGame().getRenderManager());
      // The stub model records each call instead of drawing, so steps shows the order in which the
      // renderer calls it.
      renderer.model = new WolfModel() {
         @Override
         public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, net.minecraft.entity.Entity entity) {
            steps.add("pose");
         }

         @Override
         public void render(net.minecraft.entity.Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
            steps.add("draw");
         }
      };
      renderer.doRender(new Chicken(new MultiplayerWorld()), 0.0D, 0.0D, 0.0D, 0.0F, 1.0F);
      assertEquals(java.util.Arrays.asList("pose", "draw"), steps);
   }

   @Test
   public void theEnchantingBooksPagesSweepWithTheFractionOfTheirTurn() throws Exception {
      EnchantingTableRenderer renderer = new EnchantingTableRenderer();
      // bookModel is private, so reflection is used to read the model the renderer poses.
      java.lang.reflect.Field field = EnchantingTableRenderer.class.getDeclaredField("bookModel");
      field.setAccessible(true);
      QuadrupedModel5 book = (QuadrupedModel5)field.get(renderer);
      EnchantingTableBlockEntity table = new EnchantingTableBlockEntity();
      // Current and last values are equal, so the partial tick has nothing to blend.
      table.bookOpenness = table.lastBookOpenness = 1.0F;
      // By the rule in the comment below, -0.2 means a flip fraction of (1.25 + 0.2) / 2.5 = 0.58,
      // and -0.4 one of 0.66.
      float[] expected = {-0.2F, -0.4F};
      float[] turns = {0.3F, 0.35F};
      for (int i = 0; i < turns.length; ++i) {
         table.bookRotation = table.lastBookRotation = turns[i];
         renderer.render(table, 0.0D, 0.0D, 0.0D, 0.0F, -1, 1.0F);
         // The open book's pages lie 1.25 radians out; a page flipped by f turns 2.5 * f back.
         assertEquals(expected[i], book.flippingPageLeft.rotateAngleY, 1.0E-5F);
      }
   }

   @Test
   public void aChildModelTakesAmbientOcclusionFromItsParent() {
      ModelBlock cross = ModelBlock.fromString("{\"ambientocclusion\": false, \"textures\": {}}");
      // The sapling does not set ambientocclusion, so false can only come from its parent.
      ModelBlock sapling = ModelBlock.fromString("{\"parent\": \"block/cross\", \"textures\": {\"cross\": \"blocks/sapling_oak\"}}");
      java.util.Map<ResourceLocation, ModelBlock> models = new java.util.HashMap<>();
      models.put(new ResourceLocation("block/cross"), cross);
      // The parent is found under the sapling's parent string, read as a ResourceLocation.
      sapling.resolveParent(models);
      assertFalse(sapling.isAmbientOcclusion());
   }

   @Test
   public void aStructureBlockLeavesTheDepthTestOnForWhatIsDrawnAfterIt() {
      Main.createGame();
      Minecraft.player.abilities.isCreativeMode = true;
      Minecraft.player.setPermissionLevel(2);
      StructureBlockEntity structure = new StructureBlockEntity();
      structure.setMode(StructureMode.SAVE);
      structure.setSize(new BlockPos(3, 3, 3));
      // The depth test is on beforehand, so the assert shows that the renderer leaves it on.
      GlStateManager.enableDepthTest();
      new StructureBlockRenderer().render(structure, 0.0D, 0.0D, 0.0D, 0.0F, -1, 1.0F);
      assertTrue(GlStateManager.depthTest);
   }

   @Test
   public void translucentDrawsBlendAndTurnBlendingOffForWhatIsDrawnAfterThem() {
      Minecraft game = Main.createGame();
      World world = Minecraft.player.world;
      GlStateManager.disableBlend();
      AbstractPlayer player = Minecraft.player;
      // Water at the player's eye height makes renderOverlays take its underwater path.
      world.setBlockState(new BlockPos(player.posX, player.posY + player.getEyeHeight(), player.posZ), Blocks.WATER.getDefaultState());
      game.getItemRenderer().renderOverlays(1.0F);
      assertFalse(GlStateManager.blend);
      EntityLiving dragon = new EntityLiving(world);
      dragon.deathTicks = 100;
      new PulsingRingLayer().doRenderLayer(dragon, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 0.0F, 0.0625F);
      assertFalse(GlStateManager.blend);
      game.getRenderManager().doRenderEntity(new ItemEntity(world, 0.0D, 64.0D, 0.0D, new ItemStack(Items.STICK)), 0.0D, 0.0D, 0.0D, 0.0F, 1.0F, false);
      assertFalse(GlStateManager.blend);
      new ChunkUpdateRenderer(game).update(1.0F, 0L);
      assertFalse(GlStateManager.blend);
      // The beacon's glow is drawn last, blended.
      BeaconRenderer.renderBeamQuads(0.0D, 0.0D, 0.0D, 1.0D, 1.0D, 0L, 0, 256, new float[]{1.0F, 1.0F, 1.0F}, 0.2D, 0.25D);
      assertTrue(GlStateManager.blend);
   }

   @Test
   public void aChestedDonkeysChestsRearTogetherUnsaddled() throws Exception {
      Minecart donkey = new Minecart(new MultiplayerWorld());
      donkey.setChested(true);
      donkey.setRearing(true);
      donkey.onLivingUpdate();
      BatModel model = new BatModel();
      model.setLivingAnimations(donkey, 0.0F, 0.0F, 1.0F);
      ModelPart[] chests = new ModelPart[2];
      // Both parts are private fields, so they are read through reflection.
      String[] names = {"featherLeftOut", "featherRightOut"};
      for (int i = 0; i < 2; ++i) {
         java.lang.reflect.Field field = BatModel.class.getDeclaredField(names[i]);
         field.setAccessible(true);
         chests[i] = (ModelPart)field.get(model);
      }
      // The right part's offset is above 3, and the left part must match it exactly in y and z.
      assertTrue(chests[1].offsetY > 3.0F);
      assertEquals(chests[1].offsetY, chests[0].offsetY, 0.0F);
      assertEquals(chests[1].offsetZ, chests[0].offsetZ, 0.0F);
   }

   @Test
   public void aChargingVexRaisesItsSwordArm() {
      VexEntity vex = new VexEntity(new MultiplayerWorld());
      vex.setCharging(true);
      WingModel model = new WingModel();
      model.setRotationAngles(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F, vex);
      assertEquals(3.7699115F, model.rightArm.rotateAngleX, 0.0F);
   }

   @Test
   public void aRenderChunkMovesTwiceAndItsHookFiresEachTime() {
      ChunkRender section = new ChunkRender(new MultiplayerWorld(), null, 0);
      // The instance is registered only around the moves. Unregistering in finally keeps it from
      // getting events in later tests if a move throws.
      EventManager.register(this);
      try {
         section.setPosition(16, 0, 0);
         section.setPosition(32, 0, 0);
      } finally {
         EventManager.unregister(this);
      }
      // Two moves give two events, and the section ends at the second position.
      assertEquals(2, this.moved.size());
      assertEquals(new BlockPos(32, 0, 0), section.getPosition());
   }
}
