/*
 * Draws an armor stand with the BlazeModel2 model, a fixed wood texture and four layers stacked on
 * top. setupRotations turns the body to the given yaw and adds a short wobble just after a hit.
 * doRender sets hideLayers for marker stands only while the superclass draws them, then clears it
 * again.
 */
package app.core;

public class ArmorStandRenderer extends LivingRenderer<ArmorStand>
{
    public static final ResourceLocation WOOD_TEXTURE = new ResourceLocation("textures/entity/armorstand/wood.png");

    public ArmorStandRenderer(EntityRenderDispatcher renderManager)
    {
        super(renderManager, new BlazeModel2(), 0.0F);
        ArmorLayerRenderer2 layerbipedarmor = new ScaleOptions(this, this);
        this.addLayer(layerbipedarmor);
        this.addLayer(new HeldItemLayer3(this));
        this.addLayer(new ArmorLayer(this));
        // getMainModel is already usable here because super has stored the model before the layers
        // are built.
        this.addLayer(new LayerCustomHead(this.getMainModel().HeadPart));
    }

    /**
     * Returns the location of an entity's texture.
     */
    @Override
    protected ResourceLocation getEntityTexture(ArmorStand entity)
    {
        return WOOD_TEXTURE;
    }

    @Override
    public BlazeModel2 getMainModel()
    {
        return (BlazeModel2)super.getMainModel();
    }

    @Override
    protected void setupRotations(ArmorStand entity, float ageInTicks, float rotationYaw, float partialTicks)
    {
        GlStateCache.rotate(180.0F - rotationYaw, 0.0F, 1.0F, 0.0F);
        // Ticks since the last hit, with the partial tick added so the wobble is smooth between
        // ticks.
        float timeSinceHit = (float)(entity.world.getTotalWorldTime() - entity.lastHitTime) + partialTicks;

        if (timeSinceHit < 5.0F)
        {
            // A wobble of up to 3 degrees that repeats every 3 ticks. At t = 0.75 the angle is
            // sin(π/2)·3 = 3 degrees; at t = 1.5 it is 0. It stops once 5 ticks have passed.
            GlStateCache.rotate(MathHelper.sin(timeSinceHit / 1.5F * (float)Math.PI) * 3.0F, 0.0F, 1.0F, 0.0F);
        }
    }

    /**
     * Returns whether the name tag of the armor stand is drawn.
     */
    @Override
    protected boolean canRenderName(ArmorStand entity)
    {
        return entity.isNameVisible();
    }

    @Override
    public void doRender(ArmorStand entity, double x, double y, double z, float entityYaw, float partialTicks)
    {
        if (entity.isMarker())
        {
            this.hideLayers = true;
        }

        super.doRender(entity, x, y, z, entityYaw, partialTicks);

        // The flag is reset only for markers; for other stands hideLayers keeps whatever value it
        // already had.
        if (entity.isMarker())
        {
            this.hideLayers = false;
        }
    }
}
