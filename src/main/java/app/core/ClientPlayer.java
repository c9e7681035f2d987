package app.core;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.world.World;

import ru.justnanix.bebraware.client.event.EventManager;

public class ClientPlayer extends AbstractSkinnedPlayer {
   public final NetHandler connection;
   private final CooldownTracker recipeBook;
   private final BlockFlagSet inventoryContainer;
   private int permissionLevel = 0;
   private double lastReportedX;
   private double lastReportedY;
   private double lastReportedZ;
   private float lastReportedYaw;
   private float lastReportedPitch;
   private boolean lastOnGround;
   private boolean lastSneaking;
   private boolean lastSprinting;
   private int ticksSinceLastPosition;
   private boolean attackStarted;
   private String clientBrand;
   public MouseState movementInput;
   protected Minecraft mc;
   protected int sprintToggleTimer;
   public int sprintTicks;
   public float renderYawOffset2;
   public float renderPitch;
   public float prevRenderYawOffset2;
   public float prevRenderPitch;
   public int horseJumpTicks;
   public float horseJumpPower;
   public float sleepTimer2;
   public float prevSleepTimer;
   private boolean isUsingItem;
   private Hand activeHand;
   private boolean inputPushed;
   private boolean viewBobbing = true;
   private int stepUpTicks;
   private boolean wasElytraFlying;
   private float unmodifiedYaw;
   private float unmodifiedPitch;

   public ClientPlayer(Minecraft minecraft, World world, NetHandler netHandler, CooldownTracker cooldownTracker, BlockFlagSet container) {
      super(world, netHandler.getGameProfile());
      this.connection = netHandler;
      this.recipeBook = cooldownTracker;
      this.inventoryContainer = container;
      this.mc = minecraft;
      this.ticksExisted = 0;
   }

   @Override
   public boolean attackEntityFrom(DamageSource source, float amount) {
      return false;
   }

   @Override
   public void addHealth(float amount) {
   }

   @Override
   public boolean startRiding(Entity entity, boolean force) {
      if (!super.startRiding(entity, force)) {
         return false;
      } else {
         if (entity instanceof AbstractMinecart) {
            this.mc.getSoundHandler().playSound(new DistanceFadeEffect(this, (AbstractMinecart)entity));
         }

         if (entity instanceof BoatEntity) {
            this.prevRotationYaw = entity.rotationYaw;
            this.rotationYaw = entity.rotationYaw;
            this.setRotationYawHead(entity.rotationYaw);
         }

         return true;
      }
   }

   @Override
   public void resetState() {
      super.resetState();
      this.inputPushed = false;
   }

   @Override
   public Vec3 getLook(float partialTicks) {
      return this.getVectorForRotation(this.rotationPitch, this.rotationYaw);
   }

   @Override
   public void onUpdate() {
      if (this.world.isBlockLoaded(new BlockPos(this.posX, 0.0, this.posZ))) {
         DebuggerDetector event = new DebuggerDetector();
         EventManager.call(event);
         super.onUpdate();
         if (this.isRiding()) {
            this.connection.send(new FloatPairMessage(this.rotationYaw, this.rotationPitch, this.onGround));
            this.connection
               .send(new PacketPlayerAbilities2(this.moveStrafing, this.moveForward, this.movementInput.jump, this.movementInput.sneak));
            Entity steered = this.getLowestRidingEntity();
            if (steered != this && steered.isSteerable()) {
               this.connection.send(new SteerEntityPacket(steered));
            }
         } else {
            this.sendPositionUpdates();
            if (!ClientInstance.getInstance().featureManager.getFeatureByClass(RotationFeature.class).getState()) {
               this.rotationYaw = this.unmodifiedYaw;
               this.rotationPitch = this.unmodifiedPitch;
            }
         }
      }
   }

   private void sendPositionUpdates() {
      boolean sprinting = this.isSprinting();
      InputEvent inputEvent = new InputEvent(this.posX, this.posY, this.posZ, this.rotationYaw, this.rotationPitch, this.onGround);
      EventManager.call(inputEvent);
      MotionData motion = new MotionData(this.rotationYaw, this.rotationPitch, this.posX, this.posY, this.posZ, this.onGround);
      EventManager.call(motion);
      FloatRange rotation = new FloatRange(this.rotationYaw, this.rotationPitch);
      this.unmodifiedYaw = this.rotationYaw;
      this.unmodifiedPitch = this.rotationPitch;
      this.rotationYaw = motion.getWeight();
      this.rotationPitch = motion.getSpeed();
      if (sprinting != this.lastSprinting) {
         if (sprinting) {
            this.connection.send(new SetSlotPacket(this, PlayerAction.START_SPRINTING));
         } else {
            this.connection.send(new SetSlotPacket(this, PlayerAction.STOP_SPRINTING));
         }

         this.lastSprinting = sprinting;
      }

      boolean sneaking = this.isSneaking();
      if (sneaking != this.lastSneaking) {
         if (sneaking) {
            this.connection.send(new SetSlotPacket(this, PlayerAction.START_SNEAKING));
         } else {
            this.connection.send(new SetSlotPacket(this, PlayerAction.STOP_SNEAKING));
         }

         this.lastSneaking = sneaking;
      }

      if (this.isCurrentViewEntity()) {
         double dx = motion.getStartValue() - this.lastReportedX;
         double dy = motion.getValue() - this.lastReportedY;
         double dz = motion.getEndValue() - this.lastReportedZ;
         double dYaw = (double)(motion.getWeight() - this.lastReportedYaw);
         double dPitch = (double)(motion.getSpeed() - this.lastReportedPitch);
         this.ticksSinceLastPosition++;
         // The position is resent after a noticeable move or at least every 20 ticks.
         boolean moved = dx * dx + dy * dy + dz * dz > 9.0E-4 || this.ticksSinceLastPosition >= 20;
         boolean rotated = dYaw != 0.0 || dPitch != 0.0;
         if (this.isRiding()) {
            this.connection
               .send(new PositionRotationPacket(this.motionX, -999.0, this.motionZ, motion.getWeight(), motion.getSpeed(), motion.isEnabled()));
            moved = false;
         } else if (moved && rotated) {
            this.connection
               .send(
                  new PositionRotationPacket(
                     motion.getStartValue(), motion.getValue(), motion.getEndValue(), motion.getWeight(), motion.getSpeed(), motion.isEnabled()
                  )
               );
         } else if (moved) {
            if (!ClientInstance.getInstance().featureManager.getFeatureByClass(RotationFeature.class).getState()) {
               this.connection.send(new PositionUpdatePacket(motion.getStartValue(), motion.getValue(), motion.getEndValue(), motion.isEnabled()));
            }
         } else if (rotated) {
            this.connection.send(new FloatPairMessage(motion.getWeight(), motion.getSpeed(), motion.isEnabled()));
         } else if (this.lastOnGround != motion.isEnabled()) {
            this.connection.send(new SettingsPacket(motion.isEnabled()));
         }

         if (moved) {
            this.lastReportedX = motion.getStartValue();
            this.lastReportedY = motion.getValue();
            this.lastReportedZ = motion.getEndValue();
            this.ticksSinceLastPosition = 0;
         }

         if (rotated) {
            this.lastReportedYaw = motion.getWeight();
            this.lastReportedPitch = motion.getSpeed();
         }

         this.lastOnGround = motion.isEnabled();
         this.viewBobbing = this.mc.gameSettings.viewBobbing;
      }

      InputEvent endEvent = new InputEvent();
      EventManager.call(endEvent);
      EventManager.call(rotation);
   }

   @Nullable
   @Override
   public ItemEntity dropHeldItem(boolean dropAll) {
      PlayerAction2 action = dropAll ? PlayerAction2.DROP_ALL_ITEMS : PlayerAction2.DROP_ITEM;
      this.connection.send(new BlockPlacePacket(action, BlockPos.ZERO, Direction.DOWN));
      return null;
   }

   @Override
   protected ItemStack insertDroppedItem(ItemEntity item) {
      return ItemStack.EMPTY;
   }

   public void sendChatMessage(String message) {
      DebugArgumentChecker command = new DebugArgumentChecker(message);
      EventManager.call(command);
      if (!command.isCancelled()) {
         this.connection.send(new TextPacket(command.getText()));
      }
   }

   @Override
   public void swingArm(Hand hand) {
      super.swingArm(hand);
      this.connection.send(new PayloadHolder(hand));
   }

   @Override
   public void performRespawn() {
      this.connection.send(new PacketPayload(ItemStack2.PERFORM_RESPAWN));
   }

   @Override
   protected void applyDamage(DamageSource source, float amount) {
      if (!this.isEntityInvulnerable(source)) {
         this.setHealth(this.getHealth() - amount);
      }
   }

   @Override
   public void closeWindow() {
      this.connection.send(new BytePacket(this.openContainer.windowId));
      this.closeScreenLocally();
   }

   public void closeScreenLocally() {
      this.inventory.setCursorItem(ItemStack.EMPTY);
      super.closeWindow();
      this.mc.displayGuiScreen(null);
   }

   public void setHealth2(float health) {
      if (this.attackStarted) {
         float healthLoss = this.getHealth() - health;
         if (healthLoss <= 0.0F) {
            this.setHealth(health);
            if (healthLoss < 0.0F) {
               this.hurtResistantTime = this.maxHurtResistantTime / 2;
            }
         } else {
            this.lastDamageAmount = healthLoss;
            this.setHealth(this.getHealth());
            this.hurtResistantTime = this.maxHurtResistantTime;
            this.applyDamage(DamageSource.GENERIC, healthLoss);
            this.maxHurtTime = 10;
            this.hurtTime = this.maxHurtTime;
         }
      } else {
         this.setHealth(health);
         this.attackStarted = true;
      }
   }

   @Override
   public void incrementStat(Stat stat, int amount) {
      if (stat != null && stat.awardLocallyOnly) {
         super.incrementStat(stat, amount);
      }
   }

   @Override
   public void sendPlayerAbilities() {
      this.connection.send(new PacketPlayerAbilities(this.abilities));
   }

   @Override
   public boolean canSpectate() {
      return true;
   }

   protected void sendHorseJump() {
      this.connection
         .send(new SetSlotPacket(this, PlayerAction.START_RIDING_JUMP, MathHelper.floor(this.getHorseJumpPower() * 100.0F)));
   }

   public void openInventory() {
      this.connection.send(new SetSlotPacket(this, PlayerAction.OPEN_INVENTORY));
   }

   public void setClientBrand(String brand) {
      this.clientBrand = brand;
   }

   public String getClientBrand() {
      return this.clientBrand;
   }

   public CooldownTracker getRecipeBook() {
      return this.recipeBook;
   }

   public BlockFlagSet getInventoryContainer() {
      return this.inventoryContainer;
   }

   public void clickRecipe(CraftingRecipe recipe) {
      if (this.inventoryContainer.containsSecondary(recipe)) {
         this.inventoryContainer.removeSecondary(recipe);
         this.connection.send(new ClickRecipePacket(recipe));
      }
   }

   public int getPermissionLevel() {
      return this.permissionLevel;
   }

   public void setPermissionLevel(int level) {
      this.permissionLevel = level;
   }

   @Override
   public void handleSystemMessage(ConfigNode message, boolean actionBar) {
      if (actionBar) {
         this.mc.ingameGUI.setOverlayMessage(message, false);
      } else {
         this.mc.ingameGUI.getChatGui().printChatMessage(message);
      }
   }

   @Override
   protected boolean canCollideAt(double x, double y, double z) {
      CollisionEvent collisionEvent = new CollisionEvent();
      EventManager.call(collisionEvent);
      if (collisionEvent.isCancelled()) {
         return false;
      } else if (ClientInstance.getInstance().featureManager.getFeatureByClass(ClientFeature.class).getState() && ClientFeature.tertiarySetting.isEnabled()) {
         return false;
      } else {
         if (!this.noClip) {
            BlockPos pos = new BlockPos(x, y, z);
            double dx = x - (double)pos.getX();
            double dz = z - (double)pos.getZ();
            if (!this.isOpenBlockSpace(pos)) {
               int side = -1;
               double minDist = 9999.0;
               if (this.isOpenBlockSpace(pos.west()) && dx < minDist) {
                  minDist = dx;
                  side = 0;
               }

               if (this.isOpenBlockSpace(pos.east()) && 1.0 - dx < minDist) {
                  minDist = 1.0 - dx;
                  side = 1;
               }

               if (this.isOpenBlockSpace(pos.north()) && dz < minDist) {
                  minDist = dz;
                  side = 4;
               }

               if (this.isOpenBlockSpace(pos.south()) && 1.0 - dz < minDist) {
                  minDist = 1.0 - dz;
                  side = 5;
               }

               float edgeOffset = 0.1F;
               if (side == 0) {
                  this.motionX = -0.10000000149011612;
               }

               if (side == 1) {
                  this.motionX = 0.10000000149011612;
               }

               if (side == 4) {
                  this.motionZ = -0.10000000149011612;
               }

               if (side == 5) {
                  this.motionZ = 0.10000000149011612;
               }
            }
         }

         return false;
      }
   }

   private boolean isOpenBlockSpace(BlockPos pos) {
      return !this.world.getBlockState(pos).isAir() && !this.world.getBlockState(pos.up()).isAir();
   }

   @Override
   public void setSprinting(boolean sprinting) {
      super.setSprinting(sprinting);
      this.sprintTicks = 0;
   }

   public void setExperience(float progress, int total, int level) {
      this.experienceProgress = progress;
      this.experienceTotal = total;
      this.experienceLevel = level;
   }

   @Override
   public void sendActionBar(ConfigNode message) {
      this.mc.ingameGUI.getChatGui().printChatMessage(message);
   }

   @Override
   public boolean canUseCommand(int level, String name) {
      return level <= this.getPermissionLevel();
   }

   @Override
   public void handleStatusUpdate(byte id) {
      if (id >= 24 && id <= 28) {
         this.setPermissionLevel(id - 24);
      } else {
         super.handleStatusUpdate(id);
      }
   }

   @Override
   public BlockPos getPosition() {
      return new BlockPos(this.posX + 0.5, this.posY + 0.5, this.posZ + 0.5);
   }

   @Override
   public void playSound(SoundEvent sound, float volume, float pitch) {
      this.world.playSound(this.posX, this.posY, this.posZ, sound, this.getSoundCategory(), volume, pitch, false);
   }

   @Override
   public boolean isServerWorld() {
      return true;
   }

   @Override
   public void setActiveHand(Hand hand) {
      ItemStack heldItem = this.getHeldItemFromHand(hand);
      if (!heldItem.isEmpty() && !this.isHandActive()) {
         super.setActiveHand(hand);
         this.isUsingItem = true;
         this.activeHand = hand;
      }
   }

   @Override
   public boolean isHandActive() {
      return this.isUsingItem;
   }

   @Override
   public void clearActiveItem() {
      super.clearActiveItem();
      this.isUsingItem = false;
   }

   @Override
   public Hand getActiveHand() {
      return this.activeHand;
   }

   @Override
   public void notifyDataManagerChange(TypeHolder<?> key) {
      super.notifyDataManagerChange(key);
      if (flagsDataParam.equals(key)) {
         boolean handActive = (this.dataWatcher.get(flagsDataParam).byteValue() & 1) > 0;
         Hand hand = (this.dataWatcher.get(flagsDataParam).byteValue() & 2) > 0 ? Hand.OFF_HAND : Hand.MAIN_HAND;
         if (handActive && !this.isUsingItem) {
            this.setActiveHand(hand);
         } else if (!handActive && this.isUsingItem) {
            this.clearActiveItem();
         }
      }

      if (fallFlyingParam.equals(key) && this.isFallFlying() && !this.wasElytraFlying) {
         this.mc.getSoundHandler().playSound(new PlayerScaleHandler(this));
      }
   }

   public boolean isRidingHorse() {
      Entity ridden = this.getRidingEntity();
      return this.isRiding() && ridden instanceof StatusListener && ((StatusListener)ridden).isActive();
   }

   public float getHorseJumpPower() {
      return this.horseJumpPower;
   }

   @Override
   public void onItemPickup(SignTileEntity sign) {
      this.mc.displayGuiScreen(new SignEditScreen(sign));
   }

   @Override
   public void onExperienceOrb(CommandSenderBase sender) {
      this.mc.displayGuiScreen(new CommandBlockScreen(sender));
   }

   @Override
   public void onProjectileHit(ActivatorBlockEntity tileEntity) {
      this.mc.displayGuiScreen(new ActivatorScreen(tileEntity));
   }

   @Override
   public void onArrowHit(StructureBlockEntity structure) {
      this.mc.displayGuiScreen(new StructureScreen(structure));
   }

   @Override
   public void onItemStartUse(ItemStack stack, Hand hand) {
      Item item = stack.getItem();
      if (item == Items.WRITABLE_BOOK) {
         this.mc.displayGuiScreen(new BookEditScreen(this, stack, true));
      }
   }

   @Override
   public void onPlayerHit(Inventory container) {
      String guiId = container instanceof Sender ? ((Sender)container).getLabel() : "minecraft:container";
      if ("minecraft:chest".equals(guiId)) {
         this.mc.displayGuiScreen(new ChestGui(this.inventory, container));
      } else if ("minecraft:hopper".equals(guiId)) {
         this.mc.displayGuiScreen(new HopperScreen(this.inventory, container));
      } else if ("minecraft:furnace".equals(guiId)) {
         this.mc.displayGuiScreen(new FurnaceScreen(this.inventory, container));
      } else if ("minecraft:brewing_stand".equals(guiId)) {
         this.mc.displayGuiScreen(new GuiBrewingStand(this.inventory, container));
      } else if ("minecraft:beacon".equals(guiId)) {
         this.mc.displayGuiScreen(new BeaconScreen(this.inventory, container));
      } else if (!"minecraft:dispenser".equals(guiId) && !"minecraft:dropper".equals(guiId)) {
         if ("minecraft:shulker_box".equals(guiId)) {
            this.mc.displayGuiScreen(new ShulkerBoxGui(this.inventory, container));
         } else {
            this.mc.displayGuiScreen(new ChestGui(this.inventory, container));
         }
      } else {
         this.mc.displayGuiScreen(new DispenserScreen(this.inventory, container));
      }
   }

   @Override
   public void onVehicleHit(AbstractRidingHorse horse, Inventory container) {
      this.mc.displayGuiScreen(new HorseScreen(this.inventory, container, horse));
   }

   @Override
   public void onItemUse(Sender provider) {
      String guiId = provider.getLabel();
      if ("minecraft:crafting_table".equals(guiId)) {
         this.mc.displayGuiScreen(new CraftingRecipeBookGui(this.inventory, this.world));
      } else if ("minecraft:enchanting_table".equals(guiId)) {
         this.mc.displayGuiScreen(new EnchantingTableGui(this.inventory, this.world, provider));
      } else if ("minecraft:anvil".equals(guiId)) {
         this.mc.displayGuiScreen(new AnvilScreen(this.inventory, this.world));
      }
   }

   @Override
   public void onBlockPlace(InteractionHandler handler) {
      this.mc.displayGuiScreen(new MerchantGui(this.inventory, handler, this.world));
   }

   @Override
   public void onCriticalHit(Entity target) {
      this.mc.effectRenderer.emitParticle(target, ParticleType2.CRIT);
   }

   @Override
   public void onEnchantedHit(Entity target) {
      this.mc.effectRenderer.emitParticle(target, ParticleType2.CRIT_MAGIC);
   }

   @Override
   public boolean isSneaking() {
      boolean hasSneakInput = this.movementInput != null && this.movementInput.sneak;
      return hasSneakInput && !this.sleeping;
   }

   @Override
   public void updateAITasks() {
      super.updateAITasks();
      if (this.isCurrentViewEntity()) {
         this.moveStrafing = this.movementInput.mouseX;
         this.moveForward = this.movementInput.mouseY;
         this.isJumping = this.movementInput.jump;
         // Render angles move halfway toward the current rotation each tick.
         this.prevRenderYawOffset2 = this.renderYawOffset2;
         this.prevRenderPitch = this.renderPitch;
         this.renderPitch = (float)((double)this.renderPitch + (double)(this.rotationPitch - this.renderPitch) * 0.5);
         this.renderYawOffset2 = (float)((double)this.renderYawOffset2 + (double)(this.rotationYaw - this.renderYawOffset2) * 0.5);
      }
   }

   protected boolean isCurrentViewEntity() {
      return this.mc.getRenderViewEntity() == this;
   }

   @Override
   public void updateLivingState() {
      this.sprintTicks++;
      if (this.sprintToggleTimer > 0) {
         this.sprintToggleTimer--;
      }

      this.prevSleepTimer = this.sleepTimer2;
      if (this.startedSleeping) {
         if (this.mc.currentScreen != null && !this.mc.currentScreen.doesGuiPauseGame()) {
            if (this.mc.currentScreen instanceof ContainerGuiBase) {
               this.closeWindow();
            }

            this.mc.displayGuiScreen(null);
         }

         if (this.sleepTimer2 == 0.0F) {
            this.mc.getSoundHandler().playSound(PositionedSound.create(SoundEvents.ELYTRA_FLYING, this.rand.nextFloat() * 0.4F + 0.8F));
         }

         this.sleepTimer2 += 0.0125F;
         if (this.sleepTimer2 >= 1.0F) {
            this.sleepTimer2 = 1.0F;
         }

         this.startedSleeping = false;
      } else if (this.isPotionActive(Effects.SLEEP) && this.getActivePotionEffect(Effects.SLEEP).getDuration() > 60) {
         this.sleepTimer2 += 0.006666667F;
         if (this.sleepTimer2 > 1.0F) {
            this.sleepTimer2 = 1.0F;
         }
      } else {
         if (this.sleepTimer2 > 0.0F) {
            this.sleepTimer2 -= 0.05F;
         }

         if (this.sleepTimer2 < 0.0F) {
            this.sleepTimer2 = 0.0F;
         }
      }

      if (this.cooldownTicks > 0) {
         this.cooldownTicks--;
      }

      boolean wasJumping = this.movementInput.jump;
      boolean wasSneaking = this.movementInput.sneak;
      float threshold = 0.8F;
      boolean wasSprintReady = this.movementInput.mouseY >= 0.8F;
      this.movementInput.reset();
      this.mc.func_193032_ao().onEvent(this.movementInput);
      if (this.isHandActive() && !this.isRiding()) {
         this.movementInput.mouseX *= 0.2F;
         this.movementInput.mouseY *= 0.2F;
         this.sprintToggleTimer = 0;
      }

      boolean stepping = false;
      if (this.stepUpTicks > 0) {
         this.stepUpTicks--;
         stepping = true;
         this.movementInput.jump = true;
      }

      AxisAlignedBox box = this.getBoundingBox();
      this.canCollideAt(this.posX - (double)this.width * 0.35, box.minY + 0.5, this.posZ + (double)this.width * 0.35);
      this.canCollideAt(this.posX - (double)this.width * 0.35, box.minY + 0.5, this.posZ - (double)this.width * 0.35);
      this.canCollideAt(this.posX + (double)this.width * 0.35, box.minY + 0.5, this.posZ - (double)this.width * 0.35);
      this.canCollideAt(this.posX + (double)this.width * 0.35, box.minY + 0.5, this.posZ + (double)this.width * 0.35);
      boolean canSprint = (float)this.getFoodStats().getFoodLevel() > 6.0F || this.abilities.allowFlying;
      if (this.onGround
         && !wasSneaking
         && !wasSprintReady
         && this.movementInput.mouseY >= 0.8F
         && !this.isSprinting()
         && canSprint
         && !this.isHandActive()
         && !this.isPotionActive(Effects.BLINDNESS)) {
         if (this.sprintToggleTimer <= 0 && !this.mc.gameSettings.keyBindSprint.isKeyDown()) {
            this.sprintToggleTimer = 7;
         } else {
            this.setSprinting(true);
         }
      }

      if (!this.isSprinting()
         && this.movementInput.mouseY >= 0.8F
         && canSprint
         && !this.isHandActive()
         && !this.isPotionActive(Effects.BLINDNESS)
         && this.mc.gameSettings.keyBindSprint.isKeyDown()) {
         this.setSprinting(true);
      }

      if (this.isSprinting() && (this.movementInput.mouseY < 0.8F || this.collidedHorizontally || !canSprint)) {
         this.setSprinting(false);
      }

      if (this.abilities.allowFlying) {
         if (this.mc.playerController.isSpectatorMode()) {
            if (!this.abilities.flying) {
               this.abilities.flying = true;
               this.sendPlayerAbilities();
            }
         } else if (!wasJumping && this.movementInput.jump && !stepping) {
            if (this.spawnProtectionTicks == 0) {
               this.spawnProtectionTicks = 7;
            } else {
               this.abilities.flying = !this.abilities.flying;
               this.sendPlayerAbilities();
               this.spawnProtectionTicks = 0;
            }
         }
      }

      if (this.movementInput.jump && !wasJumping && !this.onGround && this.motionY < 0.0 && !this.isFallFlying() && !this.abilities.flying) {
         ItemStack chestStack = this.getItemInSlot(EquipmentSlot.CHEST);
         if (chestStack.getItem() == Items.ELYTRA && BrokenItem.isStackNotFull(chestStack)) {
            this.connection.send(new SetSlotPacket(this, PlayerAction.START_FALL_FLYING));
         }
      }

      this.wasElytraFlying = this.isFallFlying();
      if (this.abilities.flying && this.isCurrentViewEntity()) {
         if (this.movementInput.sneak) {
            this.movementInput.mouseX = (float)((double)this.movementInput.mouseX / 0.3);
            this.movementInput.mouseY = (float)((double)this.movementInput.mouseY / 0.3);
            this.motionY -= (double)(this.abilities.getFlySpeed() * 3.0F);
         }

         if (this.movementInput.jump) {
            this.motionY += (double)(this.abilities.getFlySpeed() * 3.0F);
         }
      }

      if (this.isRidingHorse()) {
         StatusListener jumpable = (StatusListener)this.getRidingEntity();
         if (this.horseJumpTicks < 0) {
            this.horseJumpTicks++;
            if (this.horseJumpTicks == 0) {
               this.horseJumpPower = 0.0F;
            }
         }

         if (wasJumping && !this.movementInput.jump) {
            this.horseJumpTicks = -10;
            jumpable.setLevel(MathHelper.floor(this.getHorseJumpPower() * 100.0F));
            this.sendHorseJump();
         } else if (!wasJumping && this.movementInput.jump) {
            this.horseJumpTicks = 0;
            this.horseJumpPower = 0.0F;
         } else if (wasJumping) {
            this.horseJumpTicks++;
            if (this.horseJumpTicks < 10) {
               this.horseJumpPower = this.horseJumpTicks * 0.1F;
            } else {
               this.horseJumpPower = 0.8F + 2.0F / (this.horseJumpTicks - 9) * 0.1F;
            }
         }
      } else {
         this.horseJumpPower = 0.0F;
      }

      super.updateLivingState();
      if (this.onGround && this.abilities.flying && !this.mc.playerController.isSpectatorMode()) {
         this.abilities.flying = false;
         this.sendPlayerAbilities();
      }
   }

   @Override
   public void updateRidden() {
      super.updateRidden();
      this.inputPushed = false;
      if (this.getRidingEntity() instanceof BoatEntity) {
         BoatEntity boat = (BoatEntity)this.getRidingEntity();
         boat.setInputs(this.movementInput.forward, this.movementInput.backward, this.movementInput.left, this.movementInput.right);
         this.inputPushed |= this.movementInput.forward || this.movementInput.backward || this.movementInput.left || this.movementInput.right;
      }
   }

   public boolean isInputPushed() {
      return this.inputPushed;
   }

   @Nullable
   @Override
   public EffectInstance removeActivePotion(@Nullable PotionEffectType effect) {
      if (effect == Effects.SLEEP) {
         this.prevSleepTimer = 0.0F;
         this.sleepTimer2 = 0.0F;
      }

      return super.removeActivePotion(effect);
   }

   @Override
   public void move(TargetKind type, double x, double y, double z) {
      double prevX = this.posX;
      double prevZ = this.posZ;
      Vector3 motion = new Vector3(x, y, z);
      EventManager.call(motion);
      super.move(type, x, y, z);
      this.autoJumpOverBlock((float)(this.posX - prevX), (float)(this.posZ - prevZ));
   }

   public boolean isViewBobbing() {
      return this.viewBobbing;
   }

   // Triggers a one-tick jump when a low obstacle lies ahead in the walking direction.
   protected void autoJumpOverBlock(float dx, float dz) {
      if (this.isViewBobbing() && this.stepUpTicks <= 0 && this.onGround && this.isSneaking() == false && !this.isRiding()) {
         Vector2f input = this.movementInput.getPosition();
         if (input.x != 0.0F || input.y != 0.0F) {
            Vec3 start = new Vec3(this.posX, this.getBoundingBox().minY, this.posZ);
            double targetX = this.posX + (double)dx;
            double targetZ = this.posZ + (double)dz;
            Vec3 end = new Vec3(targetX, this.getBoundingBox().minY, targetZ);
            Vec3 move = new Vec3((double)dx, 0.0, (double)dz);
            float speed = this.getAIMoveSpeed();
            float lengthSq = (float)move.lengthSquared();
            if (lengthSq <= 0.001F) {
               float moveX = speed * input.x;
               float moveZ = speed * input.y;
               float sinYaw = MathHelper.sin(this.rotationYaw * 0.017453292F);
               float cosYaw = MathHelper.cos(this.rotationYaw * 0.017453292F);
               move = new Vec3((double)(moveX * cosYaw - moveZ * sinYaw), move.yCoord, (double)(moveZ * cosYaw + moveX * sinYaw));
               lengthSq = (float)move.lengthSquared();
               if (lengthSq <= 0.001F) {
                  return;
               }
            }

            float invLength = 1.0F / MathHelper.sqrt(lengthSq);
            Vec3 dir = move.scale((double)invLength);
            Vec3 look = this.getLookVec();
            float dot = (float)(look.xCoord * dir.xCoord + look.zCoord * dir.zCoord);
            if (dot >= -0.15F) {
               BlockPos footPos = new BlockPos(this.posX, this.getBoundingBox().maxY, this.posZ);
               BlockState state = this.world.getBlockState(footPos);
               if (state.getBlock().getCollisionBoundingBox(state, this.world, footPos) == null) {
                  footPos = footPos.up();
                  BlockState upState = this.world.getBlockState(footPos);
                  if (upState.getBlock().getCollisionBoundingBox(upState, this.world, footPos) == null) {
                     float reach = 7.0F;
                     float maxHeight = 1.2F;
                     if (this.isPotionActive(Effects.JUMP_BOOST)) {
                        maxHeight += (this.getActivePotionEffect(Effects.JUMP_BOOST).getAmplifier() + 1) * 0.75F;
                     }

                     float distance = Math.max(speed * 7.0F, 1.0F / invLength);
                     Vec3 target = end.add(dir.scale((double)distance));
                     float entityWidth = this.width;
                     float stepH = this.stepHeight;
                     AxisAlignedBox box = new AxisAlignedBox(start, target.add(0.0, (double)stepH, 0.0)).inflate((double)entityWidth, 0.0, (double)entityWidth);
                     Vec3 startTop = start.add(0.0, 0.5099999904632568, 0.0);
                     target = target.add(0.0, 0.5099999904632568, 0.0);
                     Vec3 cross = dir.crossProduct(new Vec3(0.0, 1.0, 0.0));
                     Vec3 offset = cross.scale((double)(entityWidth * 0.5F));
                     Vec3 leftStart = startTop.subtract(offset);
                     Vec3 leftEnd = target.subtract(offset);
                     Vec3 rightStart = startTop.add(offset);
                     Vec3 rightEnd = target.add(offset);
                     List<AxisAlignedBox> boxes = this.world.getCollidingBoxes(this, box);
                     if (!boxes.isEmpty()) {
                     }

                     float highestY = Float.MIN_VALUE;

                     for (AxisAlignedBox other : boxes) {
                        if (other.intersects(leftStart, leftEnd) || other.intersects(rightStart, rightEnd)) {
                           highestY = (float)other.maxY;
                           Vec3 center = other.getCenter();
                           BlockPos centerPos = new BlockPos(center);

                           for (int i = 1; !((float)i >= maxHeight); i++) {
                              BlockPos checkPos = centerPos.up(i);
                              BlockState checkState = this.world.getBlockState(checkPos);
                              AxisAlignedBox checkBox;
                              if ((checkBox = checkState.getBlock().getCollisionBoundingBox(checkState, this.world, checkPos)) != null) {
                                 highestY = (float)checkBox.maxY + checkPos.getY();
                                 if (highestY - this.getBoundingBox().minY > maxHeight) {
                                    return;
                                 }
                              }

                              if (i > 1) {
                                 footPos = footPos.up();
                                 BlockState nextState = this.world.getBlockState(footPos);
                                 if (nextState.getBlock().getCollisionBoundingBox(nextState, this.world, footPos) != null) {
                                    return;
                                 }
                              }
                           }
                           break;
                        }
                     }

                     if (highestY != Float.MIN_VALUE) {
                        float stepUp = (float)((double)highestY - this.getBoundingBox().minY);
                        if (stepUp > 0.5F && stepUp <= maxHeight) {
                           this.stepUpTicks = 1;
                           return;
                        }
                     }
                  }
               }
            }
         }
      }
   }
}
