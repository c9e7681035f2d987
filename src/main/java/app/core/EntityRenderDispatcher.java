/*
 * Keeps a table from entity class to renderer and sends each entity's drawing to the matching
 * renderer, using per-frame camera state held on this object. The constructor fills the table once
 * and adds two player renderers keyed by skin type. Lookups walk up the superclass chain and cache
 * what they find. cacheActiveRenderInfo sets the world, the view entity, the yaw, pitch and camera
 * position, and should run before each frame's rendering. setRenderPosition sets the offset that
 * renderEntity and renderEntitySimple subtract from interpolated entity positions. doRenderEntity
 * wraps every failure in a crash report that names the entity and its renderer.
 */
package app.core;

import com.google.common.collect.Maps;

import java.util.Collections;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import net.optifine.entity.model.CustomEntityModels;

import optifine.PlayerItemsLayer;
import optifine.Reflector;

public class EntityRenderDispatcher {
    /**
     * Keyed by exact class, and it grows at run time: getRendererForClass stores the inherited
     * renderer under each subclass it resolves. getEntityRenderMap hands this same map out, so
     * outside changes affect later lookups.
     */
    private final Map<Class, AbstractEntityRenderer> entityRenderers = Maps.<Class, AbstractEntityRenderer>newHashMap();
    /**
     * Skin type to player renderer. The constructor puts "default" and "slim" here, then passes
     * the map to PlayerItemsLayer.register.
     */
    private final Map<String, PlayerRenderer> skinRenderers = Maps.<String, PlayerRenderer>newHashMap();
    /**
     * Used when an entity's skin type has no entry in skinRenderers.
     */
    private final PlayerRenderer defaultPlayerRenderer;
    /**
     * Holds the text renderer last passed to cacheActiveRenderInfo; getCamera returns it.
     */
    private FontRenderer camera;
    /**
     * Render-space origin subtracted from interpolated world positions before drawing, so
     * renderers receive coordinates relative to it.
     */
    public double renderPosX;
    public double renderPosY;
    public double renderPosZ;
    /**
     * When this is null, doRenderEntity and renderEntitySimple draw nothing.
     */
    public TextureManager options;
    public World world;
    public Entity viewEntity;
    public Entity targetEntity;
    /**
     * Set by cacheActiveRenderInfo from the view entity or from a bed's facing; setRenderYaw can
     * overwrite the yaw.
     */
    public float renderYaw;
    public float renderPitch;
    public GameSettings renderInfo;
    /**
     * The view entity's position interpolated by partial ticks; getDistanceSqToCamera measures
     * from this point.
     */
    public double camX;
    public double camY;
    public double camZ;
    /**
     * While true, renderers have shadows disabled and renderShadowAndFire is skipped.
     */
    private boolean renderOutlines;
    private boolean shadowEnabled = true;
    private boolean debugHitboxes;
    /**
     * The entity and renderer of the latest doRenderEntity call, recorded only while
     * CustomEntityModels is active.
     */
    public Entity customModelEntity = null;
    public AbstractEntityRenderer customModelRenderer = null;

    /**
     * Renderers receive this dispatcher so they can read its shared camera and render state.
     * Entries put later replace earlier ones for the same key.
     */
    public EntityRenderDispatcher(TextureManager textureManager, ItemRenderer itemRenderer) {
        this.options = textureManager;
        this.entityRenderers.put(CaveSpiderEntity.class, new CaveSpiderRenderer(this));
        this.entityRenderers.put(SpiderEntity.class, new LivingRenderer2(this));
        this.entityRenderers.put(SaddlePig.class, new PigRenderer(this));
        this.entityRenderers.put(Sheep.class, new SheepRenderer(this));
        this.entityRenderers.put(CustomEntity.class, new CowRenderer(this));
        this.entityRenderers.put(ExplosiveEntity.class, new MooshroomRenderer(this));
        this.entityRenderers.put(WolfEntity.class, new WolfRenderer(this));
        this.entityRenderers.put(Chicken.class, new ChickenRenderer(this));
        this.entityRenderers.put(CatEntity.class, new CatRenderer(this));
        this.entityRenderers.put(RabbitEntity.class, new RabbitRenderer(this));
        this.entityRenderers.put(VariantCreature.class, new VariantCreatureRenderer(this));
        this.entityRenderers.put(ArthropodMob.class, new SilverfishRenderer(this));
        this.entityRenderers.put(EndermiteEntity.class, new EndermiteRenderer(this));
        this.entityRenderers.put(Creeper.class, new CreeperRenderer(this));
        this.entityRenderers.put(Enderman.class, new EndermanRenderer(this));
        this.entityRenderers.put(SnowGolem.class, new SnowmanRenderer(this));
        this.entityRenderers.put(ArrowEntity.class, new SkeletonRenderer(this));
        this.entityRenderers.put(MeleeMobEntity.class, new WitherSkeletonRenderer(this));
        this.entityRenderers.put(CustomMob.class, new StrayRenderer(this));
        this.entityRenderers.put(Biome2.class, new WitchRenderer(this));
        this.entityRenderers.put(Blaze2.class, new BlazeRenderer(this));
        this.entityRenderers.put(PigZombie.class, new ZombiePigmanRenderer(this));
        this.entityRenderers.put(ZombieEntity.class, new ZombieRenderer2(this));
        this.entityRenderers.put(ZombieVillager.class, new ZombieVillagerRenderer(this));
        this.entityRenderers.put(MonsterEntity.class, new MonsterRenderer(this));
        this.entityRenderers.put(Mob2.class, new SlimeRenderer(this));
        this.entityRenderers.put(Blaze.class, new MagmaCubeRenderer(this));
        this.entityRenderers.put(GiantMob.class, new ZombieRenderer(this, 6.0F));
        this.entityRenderers.put(Ghast.class, new GhastRenderer(this));
        this.entityRenderers.put(PassiveEntity.class, new SquidRenderer(this));
        this.entityRenderers.put(Villager.class, new VillagerRenderer(this));
        this.entityRenderers.put(IronGolemEntity.class, new IronGolemRenderer(this));
        this.entityRenderers.put(Bat.class, new BatRenderer(this));
        this.entityRenderers.put(Sensor.class, new GuardianBeamRenderer(this));
        this.entityRenderers.put(HostileMob2.class, new HostileMob2Renderer(this));
        this.entityRenderers.put(ShulkerEntity.class, new ShulkerRenderer(this));
        this.entityRenderers.put(ParrotEntity.class, new PolarBearRenderer(this));
        this.entityRenderers.put(RaiderMob.class, new EvokerRenderer(this));
        this.entityRenderers.put(Vindicator.class, new VindicatorRenderer(this));
        this.entityRenderers.put(VexEntity.class, new VexRenderer(this));
        this.entityRenderers.put(SpellcastingRaider.class, new IllusionerRenderer(this));
        this.entityRenderers.put(DragonMob.class, new BeamRenderer(this));
        this.entityRenderers.put(BeamEntity.class, new EndCrystalRenderer(this));
        this.entityRenderers.put(WitherBoss.class, new WitherRenderer2(this));
        // getRendererForClass stops climbing at Entity.class, so this entry is the fallback for
        // any class that has no closer registration.
        this.entityRenderers.put(Entity.class, new EntityRenderEventHandler(this));
        this.entityRenderers.put(PaintingEntity.class, new PaintingRenderer(this));
        this.entityRenderers.put(ItemFrameEntity.class, new ItemFrameRenderer(this, itemRenderer));
        this.entityRenderers.put(LeashKnot.class, new LeashKnotRenderer(this));
        this.entityRenderers.put(TippedArrowEntity.class, new ArrowRenderer2(this));
        this.entityRenderers.put(SpectralArrowEntity.class, new SpectralArrowRenderer(this));
        this.entityRenderers.put(EntitySnowball.class, new ModelEntityRenderer(this, Items.snowball, itemRenderer));
        this.entityRenderers.put(ThrownEnderpearl.class, new ModelEntityRenderer(this, Items.enderPearl, itemRenderer));
        this.entityRenderers.put(EntityEyeOfEnder.class, new ModelEntityRenderer(this, Items.eyeOfEnder, itemRenderer));
        this.entityRenderers.put(ThrownEgg.class, new ModelEntityRenderer(this, Items.egg, itemRenderer));
        this.entityRenderers.put(ThrownPotionEntity.class, new ThrownPotionRenderer(this, itemRenderer));
        this.entityRenderers.put(ExpBottleEntity.class, new ModelEntityRenderer(this, Items.expBottle, itemRenderer));
        this.entityRenderers.put(FireworkRocketEntity.class, new ModelEntityRenderer(this, Items.fireworkRocket, itemRenderer));
        this.entityRenderers.put(FireballEntity.class, new SpriteRenderer(this, 2.0F));
        this.entityRenderers.put(SmokeParticle.class, new SpriteRenderer(this, 0.5F));
        this.entityRenderers.put(DragonFireball.class, new DragonFireballRenderer(this));
        this.entityRenderers.put(WitherEntity.class, new WitherRenderer(this));
        this.entityRenderers.put(HomingBullet.class, new SparkRenderer(this));
        this.entityRenderers.put(ItemEntity.class, new StackedItemRenderer(this, itemRenderer));
        this.entityRenderers.put(ExperienceOrb.class, new ExperienceOrbRenderer(this));
        this.entityRenderers.put(PrimedTnt.class, new LiquidTileRenderer(this));
        this.entityRenderers.put(FallingBlockEntity.class, new ModelBlockEntityRenderer(this));
        this.entityRenderers.put(ArmorStand.class, new ArmorStandRenderer(this));
        this.entityRenderers.put(EvokerFangsEntity.class, new FangsRenderer(this));
        this.entityRenderers.put(PrimedTnt2.class, new BlinkingBlockRenderer(this));
        this.entityRenderers.put(MobSpawnerEntity.class, new EntryList2(this));
        this.entityRenderers.put(AbstractMinecart.class, new MinecartRenderer(this));
        this.entityRenderers.put(BoatEntity.class, new BoatRenderer(this));
        this.entityRenderers.put(FishingHook.class, new FishingHookRenderer(this));
        this.entityRenderers.put(TntMinecartEntity.class, new NoopCriterionTrigger(this));
        this.entityRenderers.put(EntityLiving.class, new TextureCachingRenderer(this));
        this.entityRenderers.put(TrapSkeleton.class, new HorseRenderer(this));
        this.entityRenderers.put(UndeadEntity.class, new HorseRenderer(this));
        this.entityRenderers.put(SoundMob.class, new HorseRenderer(this, 0.92F));
        this.entityRenderers.put(Minecart.class, new HorseRenderer(this, 0.87F));
        this.entityRenderers.put(DecoratedMob.class, new LlamaRenderer(this));
        this.entityRenderers.put(EntityLlamaSpit.class, new LlamaSpitRenderer(this));
        this.entityRenderers.put(LightningBolt.class, new ShapeRenderer(this));
        // Kept in its own field as well as under "default", so getEntityRenderer still has a
        // player renderer when a skin key is missing.
        this.defaultPlayerRenderer = new PlayerRenderer(this);
        this.skinRenderers.put("default", this.defaultPlayerRenderer);
        // The extra true argument gives the "slim" skin type its own renderer instance, separate
        // from the default one.
        this.skinRenderers.put("slim", new PlayerRenderer(this, true));
        PlayerItemsLayer.register(this.skinRenderers);

        // The reflective hook runs only if it exists. It runs after all built-in entries, so it
        // can add to or replace entries in the live map.
        if (Reflector.RenderingRegistry_loadEntityRenderers.exists()) {
            Reflector.call(Reflector.RenderingRegistry_loadEntityRenderers, new Object[]{this, this.entityRenderers});
        }
    }

    public void setRenderPosition(double x, double y, double z) {
        this.renderPosX = x;
        this.renderPosY = y;
        this.renderPosZ = z;
    }

    /**
     * Looks up the exact class and, on a miss, recurses to the superclass and stores the result
     * under the original class. Example: for C extends B extends Entity with only Entity
     * registered, a lookup of C resolves to Entity's renderer and caches it under both B and C.
     * Because of this cache, a renderer registered for B after that lookup does not reach C.
     */
    public <T extends Entity> AbstractEntityRenderer<T> getRendererForClass(Class<? extends Entity> clazz) {
        AbstractEntityRenderer<T> renderer = (AbstractEntityRenderer) this.entityRenderers.get(clazz);

        // The Entity.class check ends the recursion at the root entity type rather than going on
        // to Object.
        if (renderer == null && clazz != Entity.class) {
            renderer = this.<T>getRendererForClass((Class) clazz.getSuperclass());
            this.entityRenderers.put(clazz, renderer);
        }

        return renderer;
    }

    /**
     * Player entities are resolved by skin type, and an unknown skin type falls back to the
     * default player renderer. Every other entity is resolved through the class hierarchy.
     */
    @Nullable
    public <T extends Entity> AbstractEntityRenderer<T> getEntityRenderer(Entity entity) {
        if (entity instanceof AbstractSkinnedPlayer) {
            String s = ((AbstractSkinnedPlayer) entity).getSkinType();
            PlayerRenderer playerrenderer = this.skinRenderers.get(s);
            return playerrenderer != null ? (AbstractEntityRenderer) playerrenderer : (AbstractEntityRenderer) this.defaultPlayerRenderer;
        } else {
            return this.<T>getRendererForClass((Class<? extends Entity>) entity.getClass());
        }
    }

    /**
     * Stores per-frame state and derives the camera orientation and position from the view entity,
     * interpolated by partialTicks in the range 0 to 1 between the previous and current tick.
     */
    public void cacheActiveRenderInfo(World worldIn, FontRenderer textRendererIn, Entity entityClientPlayerMP, Entity pointedEntity, GameSettings gameSettings, float partialTicks) {
        this.world = worldIn;
        this.renderInfo = gameSettings;
        this.viewEntity = entityClientPlayerMP;
        this.targetEntity = pointedEntity;
        this.camera = textRendererIn;

        // For a living view entity whose canDespawn() is true, the yaw comes from the bed at the
        // entity's block position. The Forge hook is tried before the vanilla bed block. If
        // neither matches, yaw and pitch keep their earlier values.
        if (entityClientPlayerMP instanceof LivingEntity && ((LivingEntity) entityClientPlayerMP).canDespawn()) {
            BlockState iblockstate = worldIn.getBlockState(new BlockPos(entityClientPlayerMP));
            Block block = iblockstate.getBlock();

            if (Reflector.callBoolean(block, Reflector.ForgeBlock_isBed, new Object[]{iblockstate, worldIn, new BlockPos(entityClientPlayerMP), entityClientPlayerMP})) {
                Direction enumfacing = (Direction) Reflector.call(block, Reflector.ForgeBlock_getBedDirection, new Object[]{iblockstate, worldIn, new BlockPos(entityClientPlayerMP)});
                int i = enumfacing.getHorizontalIndex();
                // The horizontal facing index maps to yaw in 90-degree steps, offset by 180.
                // Example: index 1 gives 1 * 90 + 180 = 270.
                this.renderYaw = (float) (i * 90 + 180);
                this.renderPitch = 0.0F;
            } else if (block == Blocks.bed) {
                int j = ((Direction) iblockstate.getValue(BedBlock.facingProperty)).getHorizontalIndex();
                this.renderYaw = (float) (j * 90 + 180);
                this.renderPitch = 0.0F;
            }
        } else {
            // Linear interpolation. Example: prev yaw 10, yaw 30, partialTicks 0.5 gives 10 + 20 *
            // 0.5 = 20.
            this.renderYaw = entityClientPlayerMP.prevRotationYaw + (entityClientPlayerMP.rotationYaw - entityClientPlayerMP.prevRotationYaw) * partialTicks;
            this.renderPitch = entityClientPlayerMP.prevRotationPitch + (entityClientPlayerMP.rotationPitch - entityClientPlayerMP.prevRotationPitch) * partialTicks;
        }

        // In third-person view mode 2 the yaw is turned 180 degrees, after the bed or interpolated
        // value has been set.
        if (gameSettings.thirdPersonView == 2) {
            this.renderYaw += 180.0F;
        }

        // Interpolated the same way as yaw, in double precision, and taken from the view entity
        // even when a bed set the orientation.
        this.camX = entityClientPlayerMP.prevPosX + (entityClientPlayerMP.posX - entityClientPlayerMP.prevPosX) * (double) partialTicks;
        this.camY = entityClientPlayerMP.prevPosY + (entityClientPlayerMP.posY - entityClientPlayerMP.prevPosY) * (double) partialTicks;
        this.camZ = entityClientPlayerMP.prevPosZ + (entityClientPlayerMP.posZ - entityClientPlayerMP.prevPosZ) * (double) partialTicks;
    }

    public void setRenderYaw(float yaw) {
        this.renderYaw = yaw;
    }

    public boolean getShadowEnabled() {
        return this.shadowEnabled;
    }

    public void setShadowEnabled(boolean enabled) {
        this.shadowEnabled = enabled;
    }

    public void setDebugHitboxes(boolean debug) {
        this.debugHitboxes = debug;
    }

    public boolean getDebugHitboxes() {
        return this.debugHitboxes;
    }

    /**
     * Returns the renderer's multipass flag, not a visibility test.
     */
    public boolean shouldRender(Entity e) {
        AbstractEntityRenderer<Entity> rm = this.getEntityRenderer(e);
        return rm.isMultipass();
    }

    /**
     * Defers to the entity's renderer for the culling decision; returns false when no renderer is
     * found.
     */
    public boolean isEntityInFrustum(Entity entity, ChunkVisitor visitor, double x, double y, double z) {
        AbstractEntityRenderer<Entity> rm = this.getEntityRenderer(entity);
        return rm != null && rm.shouldRender(entity, visitor, x, y, z);
    }

    public void renderEntity(Entity entity, float partialTicks, boolean hideDebugBox) {
        // On an entity's first tick the previous position is set to the current one, so
        // interpolation starts from where the entity actually is.
        if (entity.ticksExisted == 0) {
            entity.prevPosX = entity.posX;
            entity.prevPosY = entity.posY;
            entity.prevPosZ = entity.posZ;
        }

        double d0 = entity.prevPosX + (entity.posX - entity.prevPosX) * (double) partialTicks;
        double d1 = entity.prevPosY + (entity.posY - entity.prevPosY) * (double) partialTicks;
        double d2 = entity.prevPosZ + (entity.posZ - entity.prevPosZ) * (double) partialTicks;
        float f = entity.prevRotationYaw + (entity.rotationYaw - entity.prevRotationYaw) * partialTicks;
        int i = entity.getBrightnessForRender();

        // A burning entity gets a fixed packed brightness. 15728880 = 240 * 65536 + 240, so both
        // lightmap coordinates below come out as 240.
        if (entity.isBurning()) {
            i = 15728880;
        }

        // The packed value is split into its remainder and quotient by 65536, which become the two
        // lightmap texture coordinates.
        int j = i % 65536;
        int k = i / 65536;
        OpenGlHelper.setLightmapTextureCoords(OpenGlHelper.lightmapTexUnit, (float) j, (float) k);
        // Resets the current color to opaque white so an earlier tint does not carry into this
        // entity.
        GlStateManager.color4f(1.0F, 1.0F, 1.0F, 1.0F);
        // Converts to coordinates relative to the render position set by setRenderPosition.
        this.doRenderEntity(entity, d0 - this.renderPosX, d1 - this.renderPosY, d2 - this.renderPosZ, f, partialTicks, hideDebugBox);
    }

    /**
     * Each render stage has its own try block that wraps any error in a crash report naming that
     * stage. The outer catch then builds a fuller report with entity and renderer details.
     */
    public void doRenderEntity(Entity entity, double x, double y, double z, float yaw, float partialTicks, boolean hideDebugBox) {
        AbstractEntityRenderer<Entity> rm = null;

        try {
            rm = this.getEntityRenderer(entity);

            // With no renderer or no texture manager, the call draws nothing and does not fail.
            if (rm != null && this.options != null) {
                try {
                    // In outline mode the renderer is told to disable shadows.
                    rm.setShadowDisabled(this.renderOutlines);

                    if (CustomEntityModels.isActive()) {
                        this.customModelEntity = entity;
                        this.customModelRenderer = rm;
                    }

                    rm.doRender(entity, x, y, z, yaw, partialTicks);
                } catch (Throwable throwable1) {
                    throw new CrashException(CrashReport.makeCrashReport(throwable1, "Rendering entity in world"));
                }

                try {
                    // Shadows and fire are drawn only after the main render and only outside
                    // outline mode.
                    if (!this.renderOutlines) {
                        rm.renderShadowAndFire(entity, x, y, z, yaw, partialTicks);
                    }
                } catch (Throwable throwable) {
                    throw new CrashException(CrashReport.makeCrashReport(throwable, "Post-rendering entity in world"));
                }

                // Hitboxes are drawn only with debug hitboxes on, a visible entity, no
                // hideDebugBox request and reduced debug info off.
                if (this.debugHitboxes && !entity.isInvisible() && !hideDebugBox && !Minecraft.getMinecraft().isReducedDebug()) {
                    try {
                        this.renderDebugBoundingBox(entity, x, y, z, yaw, partialTicks);
                    } catch (Throwable throwable2) {
                        throw new CrashException(CrashReport.makeCrashReport(throwable2, "Rendering entity hitbox in world"));
                    }
                }
            }
        } catch (Throwable throwable3) {
            // Also catches the CrashExceptions thrown by the inner blocks, so the report thrown
            // from here replaces them and adds the entity, the assigned renderer (possibly null),
            // the location, the rotation and the delta.
            CrashReport crashreport = CrashReport.makeCrashReport(throwable3, "Rendering entity in world");
            CrashReport2 crashreportcategory = crashreport.makeCategory("Entity being rendered");
            entity.addInfoToCrashReport(crashreportcategory);
            CrashReport2 crashreportcategory1 = crashreport.makeCategory("Renderer details");
            crashreportcategory1.addDetailValue("Assigned renderer", rm);
            crashreportcategory1.addDetailValue("Location", CrashReport2.describeCoordinates(x, y, z));
            crashreportcategory1.addDetailValue("Rotation", Float.valueOf(yaw));
            crashreportcategory1.addDetailValue("Delta", Float.valueOf(partialTicks));
            throw new CrashException(crashreport);
        }
    }

    /**
     * Does the same first-tick fix, interpolation and lightmap setup as renderEntity, but only
     * asks the renderer for the name tag.
     */
    public void renderEntitySimple(Entity entity, float partialTicks) {
        if (entity.ticksExisted == 0) {
            entity.prevPosX = entity.posX;
            entity.prevPosY = entity.posY;
            entity.prevPosZ = entity.posZ;
        }

        double d0 = entity.prevPosX + (entity.posX - entity.prevPosX) * (double) partialTicks;
        double d1 = entity.prevPosY + (entity.posY - entity.prevPosY) * (double) partialTicks;
        double d2 = entity.prevPosZ + (entity.posZ - entity.prevPosZ) * (double) partialTicks;
        float f = entity.prevRotationYaw + (entity.rotationYaw - entity.prevRotationYaw) * partialTicks;
        int i = entity.getBrightnessForRender();

        if (entity.isBurning()) {
            i = 15728880;
        }

        int j = i % 65536;
        int k = i / 65536;
        OpenGlHelper.setLightmapTextureCoords(OpenGlHelper.lightmapTexUnit, (float) j, (float) k);
        GlStateManager.color4f(1.0F, 1.0F, 1.0F, 1.0F);
        AbstractEntityRenderer<Entity> rm = this.getEntityRenderer(entity);

        if (rm != null && this.options != null) {
            rm.renderNameTag(entity, d0 - this.renderPosX, d1 - this.renderPosY, d2 - this.renderPosZ, f, partialTicks);
        }
    }

    /**
     * Draws the entity's bounding box in white, each part's box in green, a thin red slab at eye
     * height for living entities, and a blue look line two units long.
     */
    private void renderDebugBoundingBox(Entity entityIn, double x, double y, double z, float entityYaw, float partialTicks) {
        // Depth writes, textures, lighting and face culling are switched off and blending on for
        // the lines. The end of the method switches each back so later drawing gets the usual
        // state.
        GlStateManager.depthMask(false);
        GlStateManager.disableTexture2D();
        GlStateManager.disableLighting();
        GlStateManager.disableCullFace();
        GlStateManager.enableBlend();

        // Half the entity width, used for the horizontal extent of the eye-height slab.
        float f = entityIn.width / 2.0F;
        AxisAlignedBox axisalignedbb = entityIn.getBoundingBox();
        // Moves the world-space box into render space by subtracting the entity position and
        // adding x, y, z. Example: box minX 10.2, posX 10.5, x 3 gives 2.7.
        RenderGlobal.drawBoundingBox(axisalignedbb.minX - entityIn.posX + x, axisalignedbb.minY - entityIn.posY + y, axisalignedbb.minZ - entityIn.posZ + z, axisalignedbb.maxX - entityIn.posX + x, axisalignedbb.maxY - entityIn.posY + y, axisalignedbb.maxZ - entityIn.posZ + z, 1.0F, 1.0F, 1.0F, 1.0F);
        // Entities that report parts get one extra box per part.
        Entity[] aentity = entityIn.getParts();

        if (aentity != null) {
            for (Entity entity : aentity) {
                // The part offset is its movement since the last tick scaled by partialTicks. It
                // is added to the box after subtracting the render position, not the entity
                // position.
                double d0 = (entity.posX - entity.lastTickPosX) * (double) partialTicks;
                double d1 = (entity.posY - entity.lastTickPosY) * (double) partialTicks;
                double d2 = (entity.posZ - entity.lastTickPosZ) * (double) partialTicks;
                AxisAlignedBox axisalignedbb1 = entity.getBoundingBox();
                RenderGlobal.drawBoundingBox(axisalignedbb1.minX - this.renderPosX + d0, axisalignedbb1.minY - this.renderPosY + d1, axisalignedbb1.minZ - this.renderPosZ + d2, axisalignedbb1.maxX - this.renderPosX + d0, axisalignedbb1.maxY - this.renderPosY + d1, axisalignedbb1.maxZ - this.renderPosZ + d2, 0.25F, 1.0F, 0.0F, 1.0F);
            }
        }

        if (entityIn instanceof LivingEntity) {
            float f1 = 0.01F;
            // A slab 0.02 tall (0.01 above and below eye height) that spans the entity width, so
            // the eye line shows as a flat red band.
            RenderGlobal.drawBoundingBox(x - (double) f, y + (double) entityIn.getEyeHeight() - 0.009999999776482582D, z - (double) f, x + (double) f, y + (double) entityIn.getEyeHeight() + 0.009999999776482582D, z + (double) f, 1.0F, 0.0F, 0.0F, 1.0F);
        }

        SharedBuffers tessellator = SharedBuffers.getInstance();
        BufferBuilder vertexbuffer = tessellator.getBuffer();
        Vec3 vec3d = entityIn.getLook(partialTicks);
        // Mode 3 is a line strip: two vertices from eye position along the look vector scaled by
        // 2.
        vertexbuffer.begin(3, DefaultVertexFormats.positionColorFormat);
        vertexbuffer.pos(x, y + (double) entityIn.getEyeHeight(), z).colorRgba(0, 0, 255, 255).endVertex();
        vertexbuffer.pos(x + vec3d.xCoord * 2.0D, y + (double) entityIn.getEyeHeight() + vec3d.yCoord * 2.0D, z + vec3d.zCoord * 2.0D).colorRgba(0, 0, 255, 255).endVertex();
        tessellator.draw();
        GlStateManager.enableTexture2D();
        GlStateManager.enableLighting();
        GlStateManager.enableCullFace();
        GlStateManager.disableBlend();
        GlStateManager.depthMask(true);
    }

    /**
     * A null world also clears the view entity so no stale entity stays referenced.
     */
    public void setWorld(@Nullable World worldIn) {
        this.world = worldIn;

        if (worldIn == null) {
            this.viewEntity = null;
        }
    }

    /**
     * Squared distance to the interpolated camera point, with no square root. Example: offset (3,
     * 4, 0) gives 25, so callers must compare against squared thresholds.
     */
    public double getDistanceSqToCamera(double x, double y, double z) {
        double d0 = x - this.camX;
        double d1 = y - this.camY;
        double d2 = z - this.camZ;
        return d0 * d0 + d1 * d1 + d2 * d2;
    }

    public FontRenderer getCamera() {
        return this.camera;
    }

    public void setRenderOutlines(boolean renderOutlines) {
        this.renderOutlines = renderOutlines;
    }

    /**
     * Returns the live, mutable map, including cached subclass entries.
     */
    public Map<Class, AbstractEntityRenderer> getEntityRenderMap() {
        return this.entityRenderers;
    }

    /**
     * Read-only view of the skin map; changes through it throw.
     */
    public Map<String, PlayerRenderer> getSkinRenderMap() {
        return Collections.unmodifiableMap(this.skinRenderers);
    }
}
