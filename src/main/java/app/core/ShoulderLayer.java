/*
 * Draws the entities a player carries on each shoulder, read from the player's shoulder NBT. Each
 * side keeps its own cached uuid, renderer, model, texture and class. doRenderLayer passes that
 * cache to renderShoulder, which rebuilds it when the stored UUID changes, draws the model, and
 * returns the updated values in an EntityRegistration that doRenderLayer copies back into the
 * fields.
 */
package app.core;

import java.util.UUID;

import javax.annotation.Nullable;

public class ShoulderLayer implements RenderLayer<AbstractPlayer>
{
    private final EntityRenderDispatcher renderer;
    protected LivingRenderer<? extends BaseLivingEntity> leftModel;
    private EntityModel leftModelState;
    private ResourceLocation leftTexture;
    private UUID leftUuid;
    private Class<?> leftClass;
    protected LivingRenderer<? extends BaseLivingEntity> rightModel;
    private EntityModel rightModelState;
    private ResourceLocation rightTexture;
    private UUID rightUuid;
    private Class<?> rightClass;

    public ShoulderLayer(EntityRenderDispatcher renderManager)
    {
        this.renderer = renderManager;
    }

    @Override
    public void doRenderLayer(AbstractPlayer entitylivingbaseIn, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
        if (entitylivingbaseIn.getLeftShoulderEntity() != null || entitylivingbaseIn.getRightShoulderEntity() != null)
        {
            // Rescaled normals and a white colour are set before either shoulder is drawn, and
            // rescaling is turned off after both.
            GlStateManager.enableRescaleNormal();
            GlStateManager.color4f(1.0F, 1.0F, 1.0F, 1.0F);
            CompoundTag compoundnbt = entitylivingbaseIn.getLeftShoulderEntity();

            // An empty tag means nothing is on that shoulder, so its cache is left as it was.
            if (!compoundnbt.isEmpty())
            {
                EntityRegistration entityregistration = this.renderShoulder(entitylivingbaseIn, this.leftUuid, compoundnbt, this.leftModel, this.leftModelState, this.leftTexture, this.leftClass, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale, true);
                this.leftUuid = entityregistration.uuid;
                this.leftModel = entityregistration.entityFactory;
                this.leftTexture = entityregistration.tracker;
                this.leftModelState = entityregistration.spawnGroup;
                this.leftClass = entityregistration.entityClass;
            }

            CompoundTag compoundnbt1 = entitylivingbaseIn.getRightShoulderEntity();

            if (!compoundnbt1.isEmpty())
            {
                EntityRegistration entityregistration1 = this.renderShoulder(entitylivingbaseIn, this.rightUuid, compoundnbt1, this.rightModel, this.rightModelState, this.rightTexture, this.rightClass, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale, false);
                this.rightUuid = entityregistration1.uuid;
                this.rightModel = entityregistration1.entityFactory;
                this.rightTexture = entityregistration1.tracker;
                this.rightModelState = entityregistration1.spawnGroup;
                this.rightClass = entityregistration1.entityClass;
            }

            GlStateManager.disableRescaleNormal();
        }
    }

    private EntityRegistration renderShoulder(AbstractPlayer player, @Nullable UUID uuid, CompoundTag compound, LivingRenderer<? extends BaseLivingEntity> livingRenderer, EntityModel model, ResourceLocation texture, Class<?> entityClass, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale, boolean leftShoulder)
    {
        // Rebuilds only when no UUID is cached or the tag holds a different one; the same carried
        // entity reuses the cached renderer, model and texture each frame.
        if (uuid == null || !uuid.equals(compound.getUUID("UUID")))
        {
            uuid = compound.getUUID("UUID");
            entityClass = EntityRegistry2.findClass(compound.getString("id"));

            // Only the VariantCreature class sets renderer, model and texture here; the texture is
            // picked from the variants array by the tag's Variant index.
            if (entityClass == VariantCreature.class)
            {
                livingRenderer = new VariantCreatureRenderer(this.renderer);
                model = new ParrotModel();
                texture = VariantCreatureRenderer.variants[compound.getInt("Variant")];
            }
        }

        livingRenderer.bindTexture(texture);
        GlStateManager.pushMatrix();
        // Offset for the shoulder: x is 0.4 for left or -0.4 for right, and y is -1.5, or -1.3
        // while sneaking; for example, left and sneaking gives (0.4, -1.3, 0).
        float f = player.isSneaking() ? -1.3F : -1.5F;
        float f1 = leftShoulder ? 0.4F : -0.4F;
        GlStateManager.translate(f1, f, 0.0F);

        if (entityClass == VariantCreature.class)
        {
            // For this class the model receives an age of zero instead of the real age in ticks.
            ageInTicks = 0.0F;
        }

        model.setLivingAnimations(player, limbSwing, limbSwingAmount, partialTicks);
        model.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, player);
        model.render(player, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
        GlStateManager.popMatrix();
        // The parameters were reassigned above, so the result carries either the new or the
        // unchanged cache values.
        return new EntityRegistration(this, uuid, livingRenderer, model, texture, entityClass);
    }

    @Override
    public boolean shouldCombineTextures()
    {
        return false;
    }
}
