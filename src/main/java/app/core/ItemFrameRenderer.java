/*
 * Draws an item frame entity: the frame model (a map variant when the frame holds a map item),
 * then the frame's contents turned by its rotation, then a name label for the targeted frame.
 * doRender moves to the centre of the hanging block, turns by the frame's yaw and draws the model.
 * It then moves 0.4375 along local Z and calls renderItem. Last, it calls renderShadow, which is
 * overridden here to draw the item's custom name. Each pushMatrix and pushAttributes in these
 * methods is paired with a pop.
 */
package app.core;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;

import optifine.Config;
import optifine.Reflector;
import optifine.ReflectorForge;

public class ItemFrameRenderer extends AbstractEntityRenderer<ItemFrameEntity>
{
    private static final ResourceLocation MAP_BACKGROUND_TEXTURE = new ResourceLocation("textures/map/map_background.png");
    private final Minecraft mc = Minecraft.getMinecraft();
    private final ModelResourceLocation normalFrameModel = new ModelResourceLocation("item_frame", "normal");
    private final ModelResourceLocation mapFrameModel = new ModelResourceLocation("item_frame", "map");
    /**
     * The ItemRenderer passed into the constructor. renderItem uses it to draw contents that are
     * not maps.
     */
    private final ItemRenderer mapRenderer;

    public ItemFrameRenderer(EntityRenderDispatcher renderManagerIn, ItemRenderer itemRendererIn)
    {
        super(renderManagerIn);
        this.mapRenderer = itemRendererIn;
    }

    @Override
    public void doRender(ItemFrameEntity entity, double x, double y, double z, float entityYaw, float partialTicks)
    {
        GlStateManager.pushMatrix();
        BlockPos blockpos = entity.getHangingPosition();
        // Each offset turns the entity's position into its hanging block's position, relative to
        // the camera. This way the frame is drawn at that block.
        double d0 = (double)blockpos.getX() - entity.posX + x;
        double d1 = (double)blockpos.getY() - entity.posY + y;
        double d2 = (double)blockpos.getZ() - entity.posZ + z;
        // Adding 0.5 moves to the block centre, so the rotation below pivots there.
        GlStateManager.translated(d0 + 0.5D, d1 + 0.5D, d2 + 0.5D);
        GlStateManager.rotate(180.0F - entity.rotationYaw, 0.0F, 1.0F, 0.0F);
        // Binds the block atlas for the frame model. The map background is bound later, only for
        // maps.
        this.renderManager.options.bindTexture(TextureMap.LOCATION_BLOCKS_TEXTURE);
        BlockRendererDispatcher blockrendererdispatcher = this.mc.getBlockRendererDispatcher();
        ResourceReloadHandler modelmanager = blockrendererdispatcher.getModelRenderer().getModelManager();
        WorldAccess2 modelresourcelocation;

        if (entity.getItem().getItem() instanceof MapItem)
        {
            modelresourcelocation = modelmanager.lookup(this.mapFrameModel);
        }
        else
        {
            modelresourcelocation = modelmanager.lookup(this.normalFrameModel);
        }

        GlStateManager.pushMatrix();
        // Moves back by half a block, so the model's corner sits at the block origin while
        // rotation stays centred.
        GlStateManager.translate(-0.5F, -0.5F, -0.5F);

        // When shadowDisabled is set, the model is tinted with the team colour. The texture
        // environment is reset right after drawing.
        if (this.shadowDisabled)
        {
            GlStateManager.enableColorMaterial();
            GlStateManager.configureTextureEnv(this.getTeamColor(entity));
        }

        blockrendererdispatcher.getModelRenderer().renderModelBrightnessColor(modelresourcelocation, 1.0F, 1.0F, 1.0F, 1.0F);

        if (this.shadowDisabled)
        {
            GlStateManager.resetTextureEnv();
            GlStateManager.disableColorMaterial();
        }

        GlStateManager.popMatrix();
        // Moves the contents 0.4375 (7/16 of a block) along local Z from the block centre.
        GlStateManager.translate(0.0F, 0.0F, 0.4375F);
        this.renderItem(entity);
        GlStateManager.popMatrix();
        // The label anchor is moved 0.3 along the facing's X and Z offsets and 0.25 down.
        this.renderShadow(entity, x + (double)((float)entity.facing.getXOffset() * 0.3F), y - 0.25D, z + (double)((float)entity.facing.getZOffset() * 0.3F));
    }

    @Override
    @Nullable
    protected ResourceLocation getEntityTexture(ItemFrameEntity entity)
    {
        // No per-entity texture; doRender binds the textures it needs itself.
        return null;
    }

    private void renderItem(ItemFrameEntity itemFrame)
    {
        ItemStack itemstack = itemFrame.getItem();

        if (!itemstack.isEmpty())
        {
            // Outside zoom mode, contents more than 64 blocks from the player are skipped. The
            // check compares squared distance against 4096, and returns before any matrix push.
            if (!Config.zoomMode)
            {
                Entity viewer = this.mc.player;
                double maxDistance = 64.0D;
                double distSq = itemFrame.getDistanceSq(viewer.posX, viewer.posY, viewer.posZ);

                if (distSq > maxDistance * maxDistance)
                {
                    return;
                }
            }

            GlStateManager.pushMatrix();
            GlStateManager.disableLighting();
            boolean flag = itemstack.getItem() instanceof MapItem;
            // Each step is 45 degrees. A map uses only quarter turns: rotation 3 becomes 3 % 4 * 2
            // = 6, which is 270 degrees. Other items use the raw value, so rotation 3 is 135
            // degrees.
            int i = flag ? itemFrame.getRotation() % 4 * 2 : itemFrame.getRotation();
            GlStateManager.rotate((float)i * 360.0F / 8.0F, 0.0F, 0.0F, 1.0F);

            // When postForgeBusEvent returns true, the built-in drawing is skipped, but lighting
            // and the matrix are still restored below.
            if (!Reflector.postForgeBusEvent(Reflector.RenderItemInFrameEvent_Constructor, itemFrame, this))
            {
                if (flag)
                {
                    this.renderManager.options.bindTexture(ItemFrameRenderer.MAP_BACKGROUND_TEXTURE);
                    // Flips the map, scales it by 1/128 and shifts it by -64, so a 128-unit area
                    // is centred on the frame.
                    GlStateManager.rotate(180.0F, 0.0F, 0.0F, 1.0F);
                    float f = 0.0078125F;
                    GlStateManager.scale(0.0078125F, 0.0078125F, 0.0078125F);
                    GlStateManager.translate(-64.0F, -64.0F, 0.0F);
                    MapItemSavedData mapdata = ReflectorForge.getMapData(Items.FILLED_MAP, itemstack, itemFrame.world);
                    // After scaling, this 1-unit step along -Z is 1/128 of a block.
                    GlStateManager.translate(0.0F, 0.0F, -1.0F);

                    // Without map data, only the background texture has been bound and no map is
                    // drawn.
                    if (mapdata != null)
                    {
                        this.mc.entityRenderer.getMapItemRenderer().updateMap(mapdata, true);
                    }
                }
                else
                {
                    // Draws the item at half size. The attribute push and pop keep the item
                    // lighting changes local.
                    GlStateManager.scale(0.5F, 0.5F, 0.5F);
                    GlStateManager.pushAttributes();
                    LightingHelper.enableStandardItemLighting();
                    this.mapRenderer.renderItem(itemstack, TransformType.FIXED);
                    LightingHelper.disableStandardItemLighting();
                    GlStateManager.popAttributes();
                }
            }

            // Restores the lighting that was turned off before the contents were drawn.
            GlStateManager.enableLighting();
            GlStateManager.popMatrix();
        }
    }

    @Override
    protected void renderShadow(ItemFrameEntity itemFrame, double x, double y, double z)
    {
        // Shows a label only when the GUI is visible, the frame holds an item with a custom name,
        // and the frame is the dispatcher's target entity.
        if (Minecraft.isGuiEnabled() && !itemFrame.getItem().isEmpty() && itemFrame.getItem().hasCustomHoverName() && this.renderManager.targetEntity == itemFrame)
        {
            double d0 = itemFrame.getDistanceSqToEntity(this.renderManager.viewEntity);
            // The range is 32 blocks when sneaking and 64 otherwise, compared squared: 64 gives
            // 4096.
            float f = itemFrame.isSneaking() ? 32.0F : 64.0F;

            if (d0 < (double)(f * f))
            {
                String s = itemFrame.getItem().getHoverName();
                this.renderLabelAt(itemFrame, s, x, y, z, 64);
            }
        }
    }
}
