package app.core;

import com.google.common.base.MoreObjects;

import java.util.Objects;

import net.minecraft.client.Minecraft;

import optifine.Config;
import optifine.DynamicLights;
import optifine.Reflector;
import optifine.ReflectorForge;

import ru.justnanix.bebraware.client.event.EventManager;

import shadersmod.client.Shaders;

/**
 * Draws the first-person hands and held items and the in-wall, water and fire overlays. It also
 * tracks per-hand equip progress for the raise and lower animation.
 */
public class FirstPersonRenderer
{
    private static final ResourceLocation MAP_BACKGROUND = new ResourceLocation("textures/map/map_background.png");
    private static final ResourceLocation UNDERWATER_TEXTURE = new ResourceLocation("textures/misc/underwater.png");
    private final Minecraft mc;
    private ItemStack mainItem = ItemStack.EMPTY;
    private ItemStack offItem = ItemStack.EMPTY;
    private float mainEquipProgress;
    private float prevMainEquipProgress;
    private float offEquipProgress;
    private float prevOffEquipProgress;
    private final EntityRenderDispatcher renderManager;
    private final ItemRenderer itemRenderer;

    public FirstPersonRenderer(Minecraft mcIn)
    {
        this.mc = mcIn;
        this.renderManager = mcIn.getRenderManager();
        this.itemRenderer = mcIn.getRenderItem();
    }

    public void renderItem(BaseLivingEntity entitySpecialRenderer, ItemStack itemStack, TransformType cameraTransformType)
    {
        renderItemWithOptions(entitySpecialRenderer, itemStack, cameraTransformType, false);
    }

    public void renderItemWithOptions(BaseLivingEntity entitySpecialRenderer, ItemStack itemStack, TransformType cameraTransformType, boolean leftHanded)
    {
        if (!itemStack.isEmpty())
        {
            Item item = itemStack.getItem();
            Block block = Block.getBlockFromItem(item);
            GlStateManager.pushMatrix();
            // Only items drawn in 3D whose block sits on the translucent layer count as
            // translucent.
            boolean translucent = itemRenderer.shouldRenderItemIn3D(itemStack) && block.getBlockLayer() == BlockRenderLayer.TRANSLUCENT;

            // For these items, depth writes are turned off unless shaders are active and ask for
            // the depth mask to be kept.
            if (translucent && (!Config.isShaders() || !Shaders.renderItemKeepDepthMask))
            {
                GlStateManager.depthMask(false);
            }

            itemRenderer.renderItem(itemStack, entitySpecialRenderer, cameraTransformType, leftHanded);

            // The depth mask is always set back to true for translucent items, whichever branch
            // was taken above.
            if (translucent)
            {
                GlStateManager.depthMask(true);
            }

            GlStateManager.popMatrix();
        }
    }

    private void rotateView(float pitch, float yaw)
    {
        // The rotations apply only while the lighting is set up. The matrix is popped afterwards,
        // so the caller's transform is left unchanged.
        GlStateManager.pushMatrix();
        GlStateManager.rotate(pitch, 1.0F, 0.0F, 0.0F);
        GlStateManager.rotate(yaw, 0.0F, 1.0F, 0.0F);
        LightingHelper.enableStandardItemLighting();
        GlStateManager.popMatrix();
    }

    private void applyLightmap()
    {
        AbstractSkinnedPlayer player = this.mc.player;
        int light = this.mc.world.getCombinedLight(new BlockPos(player.posX, player.posY + (double)player.getEyeHeight(), player.posZ), 0);

        if (Config.isDynamicLights())
        {
            light = DynamicLights.getCombinedLight(this.mc.getRenderViewEntity(), light);
        }

        // The combined light is split into its low 16 bits (block) and high 16 bits (sky). For
        // example, 0x00F000F0 gives 240 and 240.
        float blockLight = (float)(light & 65535);
        float skyLight = (float)(light >> 16);
        OpenGlHelper.setLightmapTextureCoords(OpenGlHelper.lightmapTexUnit, blockLight, skyLight);
    }

    private void applyViewBobbing(float partialTicks)
    {
        ClientPlayer player = this.mc.player;
        float armPitch = player.prevRenderPitch + (player.renderPitch - player.prevRenderPitch) * partialTicks;
        float armYaw = player.prevRenderYawOffset2 + (player.renderYawOffset2 - player.prevRenderYawOffset2) * partialTicks;
        // The arm lags the camera by 10% of the difference. A yaw of 30 against an arm yaw of 20
        // turns it by 1 degree.
        GlStateManager.rotate((player.rotationPitch - armPitch) * 0.1F, 1.0F, 0.0F, 0.0F);
        GlStateManager.rotate((player.rotationYaw - armYaw) * 0.1F, 0.0F, 1.0F, 0.0F);
    }

    private float calculateEquipOffset(float pitch)
    {
        // This maps pitch to a 0..1 cosine ease that is clamped at both ends. Pitch 0 gives 1.1,
        // clamped to 1, and so 1. Pitch 45 gives about 0.024. A pitch of 49.5 or more gives 0.
        float angle = 1.0F - pitch / 45.0F + 0.1F;
        angle = MathHelper.clamp(angle, 0.0F, 1.0F);
        angle = -MathHelper.cos(angle * (float)Math.PI) * 0.5F + 0.5F;
        return angle;
    }

    private void renderArms()
    {
        if (!this.mc.player.isInvisible())
        {
            // Face culling is off while the arms draw and is re-enabled afterwards, so callers end
            // with culling on whatever its earlier state was.
            GlStateManager.disableCullFace();
            GlStateManager.pushMatrix();
            GlStateManager.rotate(90.0F, 0.0F, 1.0F, 0.0F);
            this.renderArmSide(MainHand.RIGHT);
            this.renderArmSide(MainHand.LEFT);
            GlStateManager.popMatrix();
            GlStateManager.enableCullFace();
        }
    }

    private void renderArmSide(MainHand side)
    {
        this.mc.getTextureManager().bindTexture(this.mc.player.getLocationSkin());
        AbstractEntityRenderer<AbstractSkinnedPlayer> entityRenderer = this.renderManager.getEntityRenderer(this.mc.player);
        PlayerRenderer playerRenderer = (PlayerRenderer)entityRenderer;
        GlStateManager.pushMatrix();
        // The sign mirrors every X offset and the Y and Z rotations, so one set of constants
        // serves both arms.
        float sideSign = side == MainHand.RIGHT ? 1.0F : -1.0F;
        GlStateManager.rotate(92.0F, 0.0F, 1.0F, 0.0F);
        GlStateManager.rotate(45.0F, 1.0F, 0.0F, 0.0F);
        GlStateManager.rotate(sideSign * -41.0F, 0.0F, 0.0F, 1.0F);
        GlStateManager.translate(sideSign * 0.3F, -1.1F, 0.45F);

        if (side == MainHand.RIGHT)
        {
            playerRenderer.renderRightArm(this.mc.player);
        }
        else
        {
            playerRenderer.renderLeftArm(this.mc.player);
        }

        GlStateManager.popMatrix();
    }

    private void renderMapInMainHand(float equipProgress, MainHand hand, float swingProgress, ItemStack stack)
    {
        float sideSign = hand == MainHand.RIGHT ? 1.0F : -1.0F;
        GlStateManager.translate(sideSign * 0.125F, -0.125F, 0.0F);

        if (!this.mc.player.isInvisible())
        {
            GlStateManager.pushMatrix();
            GlStateManager.rotate(sideSign * 10.0F, 0.0F, 0.0F, 1.0F);
            this.renderEmptyHand(equipProgress, swingProgress, hand);
            GlStateManager.popMatrix();
        }

        GlStateManager.pushMatrix();
        // Equip progress pushes the map down 1.2 units when fully lowered.
        GlStateManager.translate(sideSign * 0.51F, -0.08F + equipProgress * -1.2F, -0.75F);
        float swingRoot = MathHelper.sqrt(swingProgress);
        float swingSin = MathHelper.sin(swingRoot * (float)Math.PI);
        float offsetX = -0.5F * swingSin;
        float offsetY = 0.4F * MathHelper.sin(swingRoot * ((float)Math.PI * 2F));
        float offsetZ = -0.3F * MathHelper.sin(swingProgress * (float)Math.PI);
        GlStateManager.translate(sideSign * offsetX, offsetY - 0.3F * swingSin, offsetZ);
        GlStateManager.rotate(swingSin * -45.0F, 1.0F, 0.0F, 0.0F);
        GlStateManager.rotate(sideSign * swingSin * -30.0F, 0.0F, 1.0F, 0.0F);
        this.renderMapTexture(stack);
        GlStateManager.popMatrix();
    }

    private void renderMapInBothHands(float pitch, float equipProgress, float swingProgress)
    {
        float swingRoot = MathHelper.sqrt(swingProgress);
        float offsetY = -0.2F * MathHelper.sin(swingProgress * (float)Math.PI);
        float offsetZ = -0.4F * MathHelper.sin(swingRoot * (float)Math.PI);
        GlStateManager.translate(0.0F, -offsetY / 2.0F, offsetZ);
        float tilt = this.calculateEquipOffset(pitch);
        // The tilt both lowers the map and pitches it up to 85 degrees as the player looks down.
        GlStateManager.translate(0.0F, 0.04F + equipProgress * -1.2F + tilt * -0.5F, -0.72F);
        GlStateManager.rotate(tilt * -85.0F, 1.0F, 0.0F, 0.0F);
        this.renderArms();
        float swingSin = MathHelper.sin(swingRoot * (float)Math.PI);
        GlStateManager.rotate(swingSin * 20.0F, 1.0F, 0.0F, 0.0F);
        GlStateManager.scale(2.0F, 2.0F, 2.0F);
        this.renderMapTexture(this.mainItem);
    }

    private void renderMapTexture(ItemStack stack)
    {
        GlStateManager.rotate(180.0F, 0.0F, 1.0F, 0.0F);
        GlStateManager.rotate(180.0F, 0.0F, 0.0F, 1.0F);
        GlStateManager.scale(0.38F, 0.38F, 0.38F);
        GlStateManager.disableLighting();
        this.mc.getTextureManager().bindTexture(MAP_BACKGROUND);
        SharedBuffers tessellator = SharedBuffers.getInstance();
        BufferBuilder bufferbuilder = tessellator.getBuffer();
        GlStateManager.translate(-0.5F, -0.5F, 0.0F);
        // The scale is 1/128, so map coordinates from 0 to 128 span one unit, centred by the -0.5
        // translate above.
        GlStateManager.scale(0.0078125F, 0.0078125F, 0.0078125F);
        // Mode 7 is GL_QUADS. The quad runs from -7 to 135, which leaves a 7-unit border around
        // the 128-unit map area.
        bufferbuilder.begin(7, DefaultVertexFormats.positionUvFormat);
        bufferbuilder.pos(-7.0D, 135.0D, 0.0D).putUV(0.0D, 1.0D).endVertex();
        bufferbuilder.pos(135.0D, 135.0D, 0.0D).putUV(1.0D, 1.0D).endVertex();
        bufferbuilder.pos(135.0D, -7.0D, 0.0D).putUV(1.0D, 0.0D).endVertex();
        bufferbuilder.pos(-7.0D, -7.0D, 0.0D).putUV(0.0D, 0.0D).endVertex();
        tessellator.draw();
        MapItemSavedData mapData = ReflectorForge.getMapData(Items.FILLED_MAP, stack, this.mc.world);

        if (mapData != null)
        {
            this.mc.entityRenderer.getMapItemRenderer().updateMap(mapData, false);
        }

        GlStateManager.enableLighting();
    }

    private void renderEmptyHand(float equipProgress, float swingProgress, MainHand handSide)
    {
        // Notify listeners before this hand's transform is applied
        ValueHolder3 event = new ValueHolder3(handSide);
        EventManager.call(event);
        boolean right = handSide != MainHand.LEFT;
        float sideSign = right ? 1.0F : -1.0F;
        float swingRoot = MathHelper.sqrt(swingProgress);
        float offsetX = -0.3F * MathHelper.sin(swingRoot * (float)Math.PI);
        float offsetY = 0.4F * MathHelper.sin(swingRoot * ((float)Math.PI * 2F));
        float offsetZ = -0.4F * MathHelper.sin(swingProgress * (float)Math.PI);
        GlStateManager.translate(sideSign * (offsetX + 0.64000005F), offsetY + -0.6F + equipProgress * -0.6F, offsetZ + -0.71999997F);
        GlStateManager.rotate(sideSign * 45.0F, 0.0F, 1.0F, 0.0F);
        float swingSquaredSin = MathHelper.sin(swingProgress * swingProgress * (float)Math.PI);
        float swingRootSin = MathHelper.sin(swingRoot * (float)Math.PI);
        GlStateManager.rotate(sideSign * swingRootSin * 70.0F, 0.0F, 1.0F, 0.0F);
        GlStateManager.rotate(sideSign * swingSquaredSin * -20.0F, 0.0F, 0.0F, 1.0F);
        AbstractSkinnedPlayer player = this.mc.player;
        this.mc.getTextureManager().bindTexture(player.getLocationSkin());
        GlStateManager.translate(sideSign * -1.0F, 3.6F, 3.5F);
        GlStateManager.rotate(sideSign * 120.0F, 0.0F, 0.0F, 1.0F);
        GlStateManager.rotate(200.0F, 1.0F, 0.0F, 0.0F);
        GlStateManager.rotate(sideSign * -135.0F, 0.0F, 1.0F, 0.0F);
        GlStateManager.translate(sideSign * 5.6F, 0.0F, 0.0F);
        PlayerRenderer playerRenderer = (PlayerRenderer)this.renderManager.getEntityRenderer(player);
        GlStateManager.disableCullFace();

        if (right)
        {
            playerRenderer.renderRightArm(player);
        }
        else
        {
            playerRenderer.renderLeftArm(player);
        }

        GlStateManager.enableCullFace();
    }

    private void transformEatAnimation(float partialTicks, MainHand hand, ItemStack stack)
    {
        // Notify listeners before this hand's transform is applied
        ValueHolder3 event = new ValueHolder3(hand);
        EventManager.call(event);
        // The remaining use count falls over time, so useFraction starts near 1 and moves toward
        // 0. The bob applies only once the fraction drops below 0.8.
        float useTime = (float)this.mc.player.getItemInUseCount() - partialTicks + 1.0F;
        float useFraction = useTime / (float)stack.getUseDuration();

        if (useFraction < 0.8F)
        {
            float bob = MathHelper.abs(MathHelper.cos(useTime / 4.0F * (float)Math.PI) * 0.1F);
            GlStateManager.translate(0.0F, bob, 0.0F);
        }

        // The exponent 27 makes the item move in almost at once. At a fraction of 0.9, 0.9^27 ≈
        // 0.058, so progress is already about 0.94.
        float progress = 1.0F - (float)Math.pow((double)useFraction, 27.0D);
        int sideSign = hand == MainHand.RIGHT ? 1 : -1;
        GlStateManager.translate(progress * 0.6F * (float)sideSign, progress * -0.5F, progress * 0.0F);
        GlStateManager.rotate((float)sideSign * progress * 90.0F, 0.0F, 1.0F, 0.0F);
        GlStateManager.rotate(progress * 10.0F, 1.0F, 0.0F, 0.0F);
        GlStateManager.rotate((float)sideSign * progress * 30.0F, 0.0F, 0.0F, 1.0F);
    }

    private void applySwingTransform(MainHand hand, float swingProgress)
    {
        int sideSign = hand == MainHand.RIGHT ? 1 : -1;
        float sinSquared = MathHelper.sin(swingProgress * swingProgress * (float)Math.PI);
        GlStateManager.rotate((float)sideSign * (45.0F + sinSquared * -20.0F), 0.0F, 1.0F, 0.0F);
        float sinRoot = MathHelper.sin(MathHelper.sqrt(swingProgress) * (float)Math.PI);
        GlStateManager.rotate((float)sideSign * sinRoot * -20.0F, 0.0F, 0.0F, 1.0F);
        GlStateManager.rotate(sinRoot * -80.0F, 1.0F, 0.0F, 0.0F);
        GlStateManager.rotate((float)sideSign * -45.0F, 0.0F, 1.0F, 0.0F);
    }

    private void transformFirstPersonItem(MainHand hand, float equipProgress)
    {
        // Notify listeners before this hand's transform is applied
        ValueHolder3 event = new ValueHolder3(hand);
        EventManager.call(event);
        int sideSign = hand == MainHand.RIGHT ? 1 : -1;
        GlStateManager.translate((float)sideSign * 0.56F, -0.52F + equipProgress * -0.6F, -0.72F);
    }

    public void renderHand(float partialTicks)
    {
        AbstractSkinnedPlayer player = this.mc.player;
        float swingProgress = player.getSwingProgress(partialTicks);
        // If no hand is recorded as swinging, the main hand is assumed.
        Hand swingingHand = MoreObjects.firstNonNull(player.swingingHand, Hand.MAIN_HAND);
        float pitch = player.prevRotationPitch + (player.rotationPitch - player.prevRotationPitch) * partialTicks;
        float yaw = player.prevRotationYaw + (player.rotationYaw - player.prevRotationYaw) * partialTicks;
        boolean renderMainHand = true;
        boolean renderOffHand = true;

        if (player.isHandActive())
        {
            ItemStack activeStack = player.getActiveItemStack();

            // A drawn bow is only rendered in the hand that holds it
            if (!activeStack.isEmpty() && activeStack.getItem() == Items.BOW)
            {
                Hand activeHand = player.getActiveHand();
                // Exactly one hand is drawn while a bow is drawn back, the other flag being its
                // opposite.
                renderMainHand = activeHand == Hand.MAIN_HAND;
                renderOffHand = !renderMainHand;
            }
        }

        this.rotateView(pitch, yaw);
        this.applyLightmap();
        this.applyViewBobbing(partialTicks);
        GlStateManager.enableRescaleNormal();

        if (renderMainHand)
        {
            float mainSwing = swingingHand == Hand.MAIN_HAND ? swingProgress : 0.0F;
            // Progress is interpolated with partialTicks and then inverted. The value passed on is
            // 0 when the hand is fully raised and 1 when it is fully lowered.
            float mainEquip = 1.0F - (this.prevMainEquipProgress + (this.mainEquipProgress - this.prevMainEquipProgress) * partialTicks);

            // If the hook exists and returns true, it has drawn this hand itself and the default
            // rendering is skipped.
            if (!Reflector.ForgeHooksClient_renderSpecificFirstPersonHand.exists() || !Reflector.callBoolean(Reflector.ForgeHooksClient_renderSpecificFirstPersonHand, Hand.MAIN_HAND, partialTicks, pitch, mainSwing, mainEquip, this.mainItem))
            {
                this.renderItemInHand(player, partialTicks, pitch, Hand.MAIN_HAND, mainSwing, this.mainItem, mainEquip);
            }
        }

        if (renderOffHand)
        {
            float offSwing = swingingHand == Hand.OFF_HAND ? swingProgress : 0.0F;
            float offEquip = 1.0F - (this.prevOffEquipProgress + (this.offEquipProgress - this.prevOffEquipProgress) * partialTicks);

            if (!Reflector.ForgeHooksClient_renderSpecificFirstPersonHand.exists() || !Reflector.callBoolean(Reflector.ForgeHooksClient_renderSpecificFirstPersonHand, Hand.OFF_HAND, partialTicks, pitch, offSwing, offEquip, this.offItem))
            {
                this.renderItemInHand(player, partialTicks, pitch, Hand.OFF_HAND, offSwing, this.offItem, offEquip);
            }
        }

        GlStateManager.disableRescaleNormal();
        LightingHelper.disableStandardItemLighting();
    }

    public void renderItemInHand(AbstractSkinnedPlayer player, float partialTicks, float pitch, Hand hand, float swingProgress, ItemStack stack, float equipProgress)
    {
        if (!Config.isShaders() || !Shaders.isSkipRenderHand(hand))
        {

            boolean isMainHand = hand == Hand.MAIN_HAND;
            // The off hand is always on the side opposite the player's primary hand.
            MainHand handSide = isMainHand ? player.getPrimaryHand() : player.getPrimaryHand().opposite();
            GlStateManager.pushMatrix();

            if (stack.isEmpty())
            {
                // An empty stack draws a bare arm only for the main hand, and only while the
                // player is visible.
                if (isMainHand && !player.isInvisible())
                {
                    this.renderEmptyHand(equipProgress, swingProgress, handSide);
                }
            }
            else if (stack.getItem() instanceof MapItem)
            {
                // A map is held in both hands only when it is in the main hand and the off hand
                // holds nothing.
                if (isMainHand && this.offItem.isEmpty())
                {
                    this.renderMapInBothHands(pitch, equipProgress, swingProgress);
                }
                else
                {
                    this.renderMapInMainHand(equipProgress, handSide, swingProgress, stack);
                }
            }
            else
            {
                boolean rightSide = handSide == MainHand.RIGHT;

                // Use animations apply only to the hand that is actively in use with a positive
                // use count. Every other case takes the swing branch.
                if (player.isHandActive() && player.getItemInUseCount() > 0 && player.getActiveHand() == hand)
                {
                    int sideSign = rightSide ? 1 : -1;

                    switch (stack.getUseAnimation())
                    {
                        case NONE:
                            this.transformFirstPersonItem(handSide, equipProgress);
                            break;

                        case EAT:
                        case DRINK:
                            this.transformEatAnimation(partialTicks, handSide, stack);
                            this.transformFirstPersonItem(handSide, equipProgress);
                            break;

                        case BLOCK:
                            this.transformFirstPersonItem(handSide, equipProgress);
                            break;

                        case BOW:
                            this.transformFirstPersonItem(handSide, equipProgress);
                            GlStateManager.translate((float)sideSign * -0.2785682F, 0.18344387F, 0.15731531F);
                            GlStateManager.rotate(-13.935F, 1.0F, 0.0F, 0.0F);
                            GlStateManager.rotate((float)sideSign * 35.3F, 0.0F, 1.0F, 0.0F);
                            GlStateManager.rotate((float)sideSign * -9.785F, 0.0F, 0.0F, 1.0F);
                            // useTime is the number of ticks since the use began. The curve
                            // reaches 1 at 20 ticks; at 10 ticks it gives (0.25 + 1) / 3 ≈ 0.42.
                            // Anything past 20 ticks is clamped to 1.
                            float useTime = (float)stack.getUseDuration() - ((float)this.mc.player.getItemInUseCount() - partialTicks + 1.0F);
                            float pullProgress = useTime / 20.0F;
                            pullProgress = (pullProgress * pullProgress + pullProgress * 2.0F) / 3.0F;

                            if (pullProgress > 1.0F)
                            {
                                pullProgress = 1.0F;
                            }

                            // The shake starts only after 0.1 of the pull and grows with the pull
                            // beyond that.
                            if (pullProgress > 0.1F)
                            {
                                float shake = MathHelper.sin((useTime - 0.1F) * 1.3F);
                                float shakeStrength = pullProgress - 0.1F;
                                float shakeOffset = shake * shakeStrength;
                                GlStateManager.translate(shakeOffset * 0.0F, shakeOffset * 0.004F, shakeOffset * 0.0F);
                            }

                            GlStateManager.translate(pullProgress * 0.0F, pullProgress * 0.0F, pullProgress * 0.04F);
                            GlStateManager.scale(1.0F, 1.0F, 1.0F + pullProgress * 0.2F);
                            GlStateManager.rotate((float)sideSign * 45.0F, 0.0F, -1.0F, 0.0F);
                    }
                }
                else
                {
                    float swingX = -0.4F * MathHelper.sin(MathHelper.sqrt(swingProgress) * (float)Math.PI);
                    float swingY = 0.2F * MathHelper.sin(MathHelper.sqrt(swingProgress) * ((float)Math.PI * 2F));
                    float swingZ = -0.2F * MathHelper.sin(swingProgress * (float)Math.PI);
                    int sideSign = rightSide ? 1 : -1;
                    GlStateManager.translate(sideSign * swingX, swingY, swingZ);
                    this.transformFirstPersonItem(handSide, equipProgress);
                    this.applySwingTransform(handSide, swingProgress);
                }

                this.renderItemWithOptions(player, stack, rightSide ? TransformType.FIRST_PERSON_RIGHT_HAND : TransformType.FIRST_PERSON_LEFT_HAND, !rightSide);
            }

            GlStateManager.popMatrix();
        }
    }

    public void renderOverlays(float partialTicks)
    {
        GlStateManager.disableAlphaTest();

        if (this.mc.player.isEntityInsideOpaqueBlock())
        {
            BlockState overlayState = this.mc.world.getBlockState(new BlockPos(this.mc.player));
            BlockPos overlayPos = new BlockPos(this.mc.player);
            AbstractPlayer player = this.mc.player;

            // Sample the eight corners of a small box around the eye position
            for (int i = 0; i < 8; ++i)
            {
                // Bits 0, 1 and 2 of i pick the x, y and z side of each of the eight corners. The
                // corners sit ±0.4 × width horizontally and ±0.05 vertically around the eye
                // height.
                double x = player.posX + (double)(((float)((i >> 0) % 2) - 0.5F) * player.width * 0.8F);
                double y = player.posY + (double)(((float)((i >> 1) % 2) - 0.5F) * 0.1F);
                double z = player.posZ + (double)(((float)((i >> 2) % 2) - 0.5F) * player.width * 0.8F);
                BlockPos samplePos = new BlockPos(x, y + (double)player.getEyeHeight(), z);
                BlockState sampleState = this.mc.world.getBlockState(samplePos);

                // Any corner for which isBurning() is true replaces the player's own block. When
                // several match, the last one sampled wins.
                if (sampleState.isBurning())
                {
                    overlayState = sampleState;
                    overlayPos = samplePos;
                }
            }

            if (overlayState.getRenderType() != EnumBlockRenderType.INVISIBLE)
            {
                Object overlayType = Reflector.getFieldValue(Reflector.RenderBlockOverlayEvent_OverlayType_BLOCK);

                // If the event returns true, the overlay is cancelled.
                if (!Reflector.callBoolean(Reflector.ForgeEventFactory_renderBlockOverlay, this.mc.player, partialTicks, overlayType, overlayState, overlayPos))
                {
                    this.renderInWallOverlay(this.mc.getBlockRendererDispatcher().getModelRenderer().getTexture(overlayState));
                }
            }
        }

        if (!this.mc.player.isSpectator())
        {
            if (this.mc.player.isInsideOfMaterial(BlockProperties.WATER) && !Reflector.callBoolean(Reflector.ForgeEventFactory_renderWaterOverlay, this.mc.player, partialTicks))
            {
                this.renderWaterOverlay(partialTicks);
            }

            if (this.mc.player.isBurning() && !Reflector.callBoolean(Reflector.ForgeEventFactory_renderFireOverlay, this.mc.player, partialTicks))
            {
                this.renderFireOverlay();
            }
        }

        GlStateManager.enableAlphaTest();
    }

    private void renderInWallOverlay(TextureAtlasSprite sprite)
    {
        this.mc.getTextureManager().bindTexture(TextureMap.LOCATION_BLOCKS_TEXTURE);
        SharedBuffers tessellator = SharedBuffers.getInstance();
        BufferBuilder bufferbuilder = tessellator.getBuffer();
        float shade = 0.1F;
        GlStateManager.color4f(0.1F, 0.1F, 0.1F, 0.5F);
        GlStateManager.pushMatrix();
        float minX = -1.0F;
        float maxX = 1.0F;
        float minY = -1.0F;
        float maxY = 1.0F;
        float depth = -0.5F;
        float minU = sprite.getU0();
        float maxU = sprite.getU1();
        float minV = sprite.getV0();
        float maxV = sprite.getV1();
        bufferbuilder.begin(7, DefaultVertexFormats.positionUvFormat);
        // The U coordinates are swapped left to right, so the sprite is drawn mirrored
        // horizontally.
        bufferbuilder.pos(-1.0D, -1.0D, -0.5D).putUV(maxU, maxV).endVertex();
        bufferbuilder.pos(1.0D, -1.0D, -0.5D).putUV(minU, maxV).endVertex();
        bufferbuilder.pos(1.0D, 1.0D, -0.5D).putUV(minU, minV).endVertex();
        bufferbuilder.pos(-1.0D, 1.0D, -0.5D).putUV(maxU, minV).endVertex();
        tessellator.draw();
        GlStateManager.popMatrix();
        // Colour is reset to opaque white so that later draws are not tinted or darkened.
        GlStateManager.color4f(1.0F, 1.0F, 1.0F, 1.0F);
    }

    private void renderWaterOverlay(float brightness)
    {
        if (!Config.isShaders() || Shaders.isUnderwaterOverlay())
        {
            this.mc.getTextureManager().bindTexture(UNDERWATER_TEXTURE);
            SharedBuffers tessellator = SharedBuffers.getInstance();
            BufferBuilder bufferbuilder = tessellator.getBuffer();
            float playerBrightness = this.mc.player.getBrightness();
            GlStateManager.color4f(playerBrightness, playerBrightness, playerBrightness, 0.5F);
            GlStateManager.enableBlend();
            GlStateManager.blendFuncSeparateState(SourceFactor.SRC_ALPHA, DestFactor.ONE_MINUS_SRC_ALPHA, SourceFactor.ONE, DestFactor.ZERO);
            GlStateManager.pushMatrix();
            float textureScale = 4.0F;
            float minX = -1.0F;
            float maxX = 1.0F;
            float minY = -1.0F;
            float maxY = 1.0F;
            float depth = -0.5F;
            // The UVs span 4 units, so the texture repeats four times across the quad. It scrolls
            // with the view: a yaw of 90 shifts u by -1.40625.
            float uOffset = -this.mc.player.rotationYaw / 64.0F;
            float vOffset = this.mc.player.rotationPitch / 64.0F;
            bufferbuilder.begin(7, DefaultVertexFormats.positionUvFormat);
            bufferbuilder.pos(-1.0D, -1.0D, -0.5D).putUV(4.0F + uOffset, 4.0F + vOffset).endVertex();
            bufferbuilder.pos(1.0D, -1.0D, -0.5D).putUV(0.0F + uOffset, 4.0F + vOffset).endVertex();
            bufferbuilder.pos(1.0D, 1.0D, -0.5D).putUV(0.0F + uOffset, 0.0F + vOffset).endVertex();
            bufferbuilder.pos(-1.0D, 1.0D, -0.5D).putUV(4.0F + uOffset, 0.0F + vOffset).endVertex();
            tessellator.draw();
            GlStateManager.popMatrix();
            GlStateManager.color4f(1.0F, 1.0F, 1.0F, 1.0F);
            GlStateManager.disableBlend();
        }
    }

    private void renderFireOverlay()
    {
        SharedBuffers tessellator = SharedBuffers.getInstance();
        BufferBuilder bufferbuilder = tessellator.getBuffer();
        GlStateManager.color4f(1.0F, 1.0F, 1.0F, 0.9F);
        // 519 is GL_ALWAYS. Together with the depth mask being off, the flames draw over
        // everything without writing depth. Both settings are restored at the end, with 515 being
        // GL_LEQUAL.
        GlStateManager.depthFunc(519);
        GlStateManager.depthMask(false);
        GlStateManager.enableBlend();
        GlStateManager.blendFuncSeparateState(SourceFactor.SRC_ALPHA, DestFactor.ONE_MINUS_SRC_ALPHA, SourceFactor.ONE, DestFactor.ZERO);
        float unitScale = 1.0F;

        for (int i = 0; i < 2; ++i)
        {
            GlStateManager.pushMatrix();
            TextureAtlasSprite fireSprite = this.mc.getTextureMapBlocks().getAtlasSprite("minecraft:blocks/fire_layer_1");
            this.mc.getTextureManager().bindTexture(TextureMap.LOCATION_BLOCKS_TEXTURE);
            float minU = fireSprite.getU0();
            float maxU = fireSprite.getU1();
            float minV = fireSprite.getV0();
            float maxV = fireSprite.getV1();
            float minX = -0.5F;
            float maxX = 0.5F;
            float minY = -0.5F;
            float maxY = 0.5F;
            float depth = -0.5F;
            // i = 0 gives a factor of -1 and i = 1 gives +1. The two flame quads are therefore
            // mirrored: each is shifted 0.24 to one side and turned 10 degrees.
            GlStateManager.translate((float)(-(i * 2 - 1)) * 0.24F, -0.3F, 0.0F);
            GlStateManager.rotate((float)(i * 2 - 1) * 10.0F, 0.0F, 1.0F, 0.0F);
            bufferbuilder.begin(7, DefaultVertexFormats.positionUvFormat);
            bufferbuilder.pos(-0.5D, -0.5D, -0.5D).putUV(maxU, maxV).endVertex();
            bufferbuilder.pos(0.5D, -0.5D, -0.5D).putUV(minU, maxV).endVertex();
            bufferbuilder.pos(0.5D, 0.5D, -0.5D).putUV(minU, minV).endVertex();
            bufferbuilder.pos(-0.5D, 0.5D, -0.5D).putUV(maxU, minV).endVertex();
            tessellator.draw();
            GlStateManager.popMatrix();
        }

        GlStateManager.color4f(1.0F, 1.0F, 1.0F, 1.0F);
        GlStateManager.disableBlend();
        GlStateManager.depthMask(true);
        GlStateManager.depthFunc(515);
    }

    public void updateEquippedItems()
    {
        // The previous values are saved before anything changes, so that renderHand can
        // interpolate between the last two calls.
        this.prevMainEquipProgress = this.mainEquipProgress;
        this.prevOffEquipProgress = this.offEquipProgress;
        ClientPlayer player = this.mc.player;
        ItemStack mainHandStack = player.getHeldItemMainhand();
        ItemStack offHandStack = player.getHeldItemOffhand();

        // In this state both hands drop by 0.4 per call, clamped to [0, 1], whatever stacks are
        // held.
        if (player.isInputPushed())
        {
            this.mainEquipProgress = MathHelper.clamp(this.mainEquipProgress - 0.4F, 0.0F, 1.0F);
            this.offEquipProgress = MathHelper.clamp(this.offEquipProgress - 0.4F, 0.0F, 1.0F);
        }
        else
        {
            float attackStrength = player.getAttackStrengthScale(1.0F);

            if (Reflector.ForgeHooksClient_shouldCauseReequipAnimation.exists())
            {
                // The main hand passes the selected slot index. The off hand has no slot here, so
                // it passes -1.
                boolean mainChanged = Reflector.callBoolean(Reflector.ForgeHooksClient_shouldCauseReequipAnimation, new Object[] {this.mainItem, mainHandStack, Integer.valueOf(player.inventory.currentSlot)});
                boolean offChanged = Reflector.callBoolean(Reflector.ForgeHooksClient_shouldCauseReequipAnimation, new Object[] {this.offItem, offHandStack, Integer.valueOf(-1)});

                // When no re-equip animation is needed but the stack still differs, the new stack
                // is taken at once and the hand is not lowered.
                if (!mainChanged && !Objects.equals(this.mainItem, mainHandStack))
                {
                    this.mainItem = mainHandStack;
                }

                if (!offChanged && !Objects.equals(this.offItem, offHandStack))
                {
                    this.offItem = offHandStack;
                }

                this.mainEquipProgress += MathHelper.clamp((mainChanged ? 0.0F : attackStrength * attackStrength * attackStrength) - this.mainEquipProgress, -0.4F, 0.4F);
                this.offEquipProgress += MathHelper.clamp((float)(offChanged ? 0 : 1) - this.offEquipProgress, -0.4F, 0.4F);
            }
            else
            {
                this.mainEquipProgress += MathHelper.clamp((float)(Objects.equals(this.mainItem, mainHandStack) ? attackStrength * attackStrength * attackStrength : 0) - this.mainEquipProgress, -0.4F, 0.4F);
                this.offEquipProgress += MathHelper.clamp((float)(Objects.equals(this.offItem, offHandStack) ? 1 : 0) - this.offEquipProgress, -0.4F, 0.4F);
            }
        }

        // A new stack is swapped in only while the hand is below 0.1. The old item therefore sinks
        // out of view before the new one rises.
        if (this.mainEquipProgress < 0.1F)
        {
            this.mainItem = mainHandStack;

            if (Config.isShaders())
            {
                Shaders.setItemToRenderMain(this.mainItem);
            }
        }

        if (this.offEquipProgress < 0.1F)
        {
            this.offItem = offHandStack;

            if (Config.isShaders())
            {
                Shaders.setItemToRenderOff(this.offItem);
            }
        }
    }

    /**
     * Setting progress to 0 puts the hand at the bottom, so later updates raise it again. Any
     * value other than MAIN_HAND resets the off hand.
     */
    public void resetEquipProgress(Hand hand)
    {
        if (hand == Hand.MAIN_HAND)
        {
            this.mainEquipProgress = 0.0F;
        }
        else
        {
            this.offEquipProgress = 0.0F;
        }
    }
}
