// Stand-in for the renderer's reflection bridge to a mod loader. No mod loader is present, so no
// member it names exists: calls give the plain empty result (null, false, 0) and do nothing.
package optifine;

/**
 * Every member here is only a name and is never looked up, so exists, isInstance and setValue give
 * false, and every call or field read gives null, false or 0 even with a mod loader on the class
 * path. The real bridge resolves each class, method, field or constructor by reflection, reports
 * whether it was found, and calls through to it when it was.
 */
public class Reflector {
   public static final Member BetterFoliageClient = new Member("BetterFoliageClient");
   public static final Member ChunkProviderClient_chunkMapping = new Member("ChunkProviderClient_chunkMapping");
   public static final Member ForgeBlock_canRenderInLayer = new Member("ForgeBlock_canRenderInLayer");
   public static final Member ForgeBlock_doesSideBlockRendering = new Member("ForgeBlock_doesSideBlockRendering");
   public static final Member ForgeBlock_getBedDirection = new Member("ForgeBlock_getBedDirection");
   public static final Member ForgeBlock_getLightOpacity = new Member("ForgeBlock_getLightOpacity");
   public static final Member ForgeBlock_getLightValue = new Member("ForgeBlock_getLightValue");
   public static final Member ForgeBlock_getSoundType = new Member("ForgeBlock_getSoundType");
   public static final Member ForgeBlock_isBed = new Member("ForgeBlock_isBed");
   public static final Member ForgeBlock_isSideSolid = new Member("ForgeBlock_isSideSolid");
   public static final Member ForgeEntity_shouldRenderInPass = new Member("ForgeEntity_shouldRenderInPass");
   public static final Member ForgeEventFactory_renderBlockOverlay = new Member("ForgeEventFactory_renderBlockOverlay");
   public static final Member ForgeEventFactory_renderFireOverlay = new Member("ForgeEventFactory_renderFireOverlay");
   public static final Member ForgeEventFactory_renderWaterOverlay = new Member("ForgeEventFactory_renderWaterOverlay");
   public static final Member ForgeHooksClient_applyUVLock = new Member("ForgeHooksClient_applyUVLock");
   public static final Member ForgeHooksClient_fillNormal = new Member("ForgeHooksClient_fillNormal");
   public static final Member ForgeHooksClient_renderSpecificFirstPersonHand = new Member("ForgeHooksClient_renderSpecificFirstPersonHand");
   public static final Member ForgeHooksClient_setRenderLayer = new Member("ForgeHooksClient_setRenderLayer");
   public static final Member ForgeHooksClient_shouldCauseReequipAnimation = new Member("ForgeHooksClient_shouldCauseReequipAnimation");
   public static final Member ForgeHooksClient_transform = new Member("ForgeHooksClient_transform");
   public static final Member ForgeModContainer_forgeLightPipelineEnabled = new Member("ForgeModContainer_forgeLightPipelineEnabled");
   public static final Member ForgeTileEntity_canRenderBreaking = new Member("ForgeTileEntity_canRenderBreaking");
   public static final Member ForgeTileEntity_getRenderBoundingBox = new Member("ForgeTileEntity_getRenderBoundingBox");
   public static final Member ForgeTileEntity_hasFastRenderer = new Member("ForgeTileEntity_hasFastRenderer");
   public static final Member ForgeTileEntity_shouldRenderInPass = new Member("ForgeTileEntity_shouldRenderInPass");
   public static final Member ForgeVertexFormatElementEnumUseage_postDraw = new Member("ForgeVertexFormatElementEnumUseage_postDraw");
   public static final Member ForgeVertexFormatElementEnumUseage_preDraw = new Member("ForgeVertexFormatElementEnumUseage_preDraw");
   public static final Member ForgeWorldProvider_getCloudRenderer = new Member("ForgeWorldProvider_getCloudRenderer");
   public static final Member ForgeWorldProvider_getSkyRenderer = new Member("ForgeWorldProvider_getSkyRenderer");
   public static final Member IExtendedBlockState = new Member("IExtendedBlockState");
   public static final Member IExtendedBlockState_getClean = new Member("IExtendedBlockState_getClean");
   public static final Member IRenderHandler_render = new Member("IRenderHandler_render");
   public static final Member LightUtil_putBakedQuad = new Member("LightUtil_putBakedQuad");
   public static final Member MinecraftForgeClient_getRenderPass = new Member("MinecraftForgeClient_getRenderPass");
   public static final Member MinecraftForgeClient_onRebuildChunk = new Member("MinecraftForgeClient_onRebuildChunk");
   public static final Member Minecraft_actionKeyF3 = new Member("Minecraft_actionKeyF3");
   public static final Member RenderBlockOverlayEvent_OverlayType_BLOCK = new Member("RenderBlockOverlayEvent_OverlayType_BLOCK");
   public static final Member RenderItemInFrameEvent_Constructor = new Member("RenderItemInFrameEvent_Constructor");
   public static final Member RenderingRegistry_loadEntityRenderers = new Member("RenderingRegistry_loadEntityRenderers");

   /**
    * Stands in for the real bridge's separate class, method, field and constructor handles,
    * keeping only the name that getName returns.
    */
   public static class Member {
      private final String name;

      public Member(String name) {
         this.name = name;
      }

      public boolean exists() {
         return false;
      }

      public boolean isInstance(Object obj) {
         return false;
      }

      public String getName() {
         return this.name;
      }

      public boolean setValue(Object target, Object value) {
         return false;
      }
   }

   public static Object call(Member member, Object... args) {
      return null;
   }

   public static Object call(Object target, Member member, Object... args) {
      return null;
   }

   public static boolean callBoolean(Member member, Object... args) {
      return false;
   }

   public static boolean callBoolean(Object target, Member member, Object... args) {
      return false;
   }

   public static int callInt(Member member, Object... args) {
      return 0;
   }

   public static int callInt(Object target, Member member, Object... args) {
      return 0;
   }

   public static void callVoid(Member member, Object... args) {
   }

   public static void callVoid(Object target, Member member, Object... args) {
   }

   public static Object getFieldValue(Member member) {
      return null;
   }

   public static Object getFieldValue(Object target, Member member) {
      return null;
   }

   public static boolean setFieldValue(Member member, Object value) {
      return false;
   }

   public static boolean postForgeBusEvent(Member constructor, Object... args) {
      return false;
   }
}
