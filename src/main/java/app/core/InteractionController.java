/*
 * Tracks the local player's block breaking and relays clicks, item use, entity hits and inventory
 * actions to the server as packets, while applying the same effects locally so the client does not
 * wait for a reply. Break progress is kept across calls: clickBlock starts a break,
 * onPlayerDamageBlock is called repeatedly to add damage until the block breaks, and
 * resetBlockRemoving aborts it. Most actions first call syncSelectedSlot so the server knows the
 * held slot before the action packet arrives. The current GameType decides reach, creative instant
 * breaking, spectator no-ops and whether held stacks are consumed.
 */
package app.core;

import io.netty.buffer.Unpooled;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.world.World;

import ru.justnanix.bebraware.client.event.EventManager;

/**
 * A wrapper for sending player interaction requests to the server.
 */
public class InteractionController {
    private final Minecraft game;
    private final NetHandler connection;
    /**
     * Block currently being broken; starts at (-1, -1, -1) so no real click matches it before the
     * first break starts.
     */
    private BlockPos currentBreakPos = new BlockPos(-1, -1, -1);
    /**
     * Held stack when the current break started; isHittingSameBlock compares against it so
     * switching tools restarts progress.
     */
    private ItemStack currentBreakStack = ItemStack.EMPTY;
    /**
     * Accumulated break progress, where 1.0 or more means the block breaks; hardness per call is
     * added in onPlayerDamageBlock.
     */
    public float curBlockDamage;
    /**
     * Counts damage calls during one break; a dig sound plays when it is a multiple of 4.
     */
    private float damageSoundTick;
    /**
     * Calls of onPlayerDamageBlock left to skip; set to 5 after a creative break or a completed
     * survival break.
     */
    public int blockHitCooldown;
    private boolean isHittingBlock;
    private GameType gameType = GameType.SURVIVAL;
    /**
     * Last slot index sent to the server; starts at 0, so the first sync sends only if the player
     * is on another slot.
     */
    private int lastSelectedSlot;

    public InteractionController(Minecraft minecraft, NetHandler connection) {
        this.game = minecraft;
        this.connection = connection;
    }

    // Breaks the block unless the click put out a fire on it.
    public static void breakBlockFallback(Minecraft minecraft, InteractionController controller, BlockPos pos, Direction side) {

        if (!minecraft.world.extinguishFire(
                minecraft.player,
                pos, side
        )) {
            controller.breakBlock(pos);
        }
    }

    /**
     * Copies this controller's game type capabilities onto the given player's abilities.
     */
    public void applyAbilities(AbstractPlayer player) {
        this.gameType.configurePlayerCapabilities(player.abilities);
    }

    public boolean isSpectator() {
        return this.gameType == GameType.SPECTATOR;
    }

    /**
     * Sets the game type and applies its capabilities to the player.
     */
    public void setGameType(GameType type) {
        // The type is stored before being applied to the player, so game.player must already exist
        // here.
        this.gameType = type;
        this.gameType.configurePlayerCapabilities(this.game.player.abilities);
    }

    /**
     * Sets the player's yaw to -180 degrees.
     */
    public void resetYaw(AbstractPlayer player) {
        player.rotationYaw = -180.0F;
    }

    /**
     * True only for survival or adventure, as decided by the game type.
     */
    public boolean allowsFlying() {
        return this.gameType.isSurvivalOrAdventure();
    }

    /**
     * Breaks the block locally and returns whether the world accepted the change; it sends no
     * packet, since callers send the dig action themselves.
     */
    public boolean breakBlock(BlockPos pos) {
        // Limited game types may only break when the player can fly or the held item is allowed to
        // destroy this block; spectators never break.
        if (this.gameType.hasLimitedInteractions()) {
            if (this.gameType == GameType.SPECTATOR) {
                return false;
            }

            if (!this.game.player.canFly()) {
                ItemStack heldItem = this.game.player.getHeldItemMainhand();

                if (heldItem.isEmpty()) {
                    return false;
                }

                if (!heldItem.canDestroy(this.game.world.getBlockState(pos).getBlock())) {
                    return false;
                }
            }
        }

        // In creative, holding a WeaponItem stops the break entirely.
        if (this.gameType.isCreative() && !this.game.player.getHeldItemMainhand().isEmpty() && this.game.player.getHeldItemMainhand().getItem() instanceof WeaponItem) {
            return false;
        } else {
            World world = this.game.world;
            BlockState state = world.getBlockState(pos);
            Block block = state.getBlock();

            // Command blocks and signs are left alone without command permission, and air has
            // nothing to break.
            if ((block instanceof CommandBlock || block instanceof SignBlock) && !this.game.player.hasCommandPermission())
                return false;
            else if (state.getMaterialInfo() == Material.AIR)
                return false;
            else {
                // The event and harvest hook run before the state is replaced, while the old state
                // is still in the world.
                world.playEvent(2001, pos, Block.getStateId(state));
                block.onBlockHarvested(world, pos, state, this.game.player);
                boolean success = world.setBlockState(pos, Blocks.AIR.getDefaultState(), 11);

                if (success) {
                    // This second hook runs only when setBlockState actually replaced the block.
                    block.onBlockHarvested(world, pos, state);
                }

                // Keeps X and Z of the tracked position but sets its Y to -1.
                this.currentBreakPos = new BlockPos(this.currentBreakPos.getX(), -1, this.currentBreakPos.getZ());

                // Outside creative the held tool takes wear; if mining used the stack up, the main
                // hand is cleared so no empty stack stays held.
                if (!this.gameType.isCreative()) {
                    ItemStack heldItem = this.game.player.getHeldItemMainhand();

                    if (!heldItem.isEmpty()) {
                        heldItem.mineBlock(world, state, pos, this.game.player);

                        if (heldItem.isEmpty()) {
                            this.game.player.setHeldItem(Hand.MAIN_HAND, ItemStack.EMPTY);
                        }
                    }
                }

                return success;
            }
        }
    }

    /**
     * Starts a break on a newly clicked block and returns false when the game type, tool rules or
     * world border forbid it; the checks at the top mirror breakBlock.
     */
    public boolean clickBlock(BlockPos pos, Direction side) {
        if (this.gameType.hasLimitedInteractions()) {
            if (this.gameType == GameType.SPECTATOR) {
                return false;
            }

            if (!this.game.player.canFly()) {
                ItemStack heldItem = this.game.player.getHeldItemMainhand();

                if (heldItem.isEmpty()) {
                    return false;
                }

                if (!heldItem.canDestroy(this.game.world.getBlockState(pos).getBlock())) {
                    return false;
                }
            }
        }

        if (!this.game.world.getWorldBorder().contains(pos)) {
            return false;
        } else {
            // Creative breaks at once: full progress is shown, START is sent, fire is put out or
            // the block broken, and a 5 call cooldown follows.
            if (this.gameType.isCreative()) {
                this.game.func_193032_ao().onBlockBreakProgress(this.game.world, pos, this.game.world.getBlockState(pos), 1.0F);
                this.connection.sendPacket(new BlockPlacePacket(PlayerAction2.START_DESTROY_BLOCK, pos, side));
                breakBlockFallback(game, this, pos, side);
                this.blockHitCooldown = 5;
            }

            else if (!this.isHittingBlock || !this.isHittingSameBlock(pos)) {
                if (this.isHittingBlock) {
                    this.connection.sendPacket(new BlockPlacePacket(PlayerAction2.ABORT_DESTROY_BLOCK, this.currentBreakPos, side));
                }

                BlockState state = this.game.world.getBlockState(pos);
                this.game.func_193032_ao().onBlockBreakProgress(this.game.world, pos, state, 0.0F);
                this.connection.sendPacket(new BlockPlacePacket(PlayerAction2.START_DESTROY_BLOCK, pos, side));
                boolean notAir = state.getMaterialInfo() != Material.AIR;

                // The block's added hook runs only when no damage has been counted yet and the
                // block isn't air.
                if (notAir && this.curBlockDamage == 0.0F) {
                    state.getBlock().onBlockAdded(this.game.world, pos, this.game.player);
                }

                // A relative hardness of 1.0 or more breaks the block on this first click;
                // otherwise tracking starts from zero damage.
                if (notAir && state.getPlayerRelativeBlockHardness(this.game.player, this.game.player.world, pos) >= 1.0F) {
                    breakBlock(pos);
                } else {
                    this.isHittingBlock = true;
                    this.currentBreakPos = pos;
                    this.currentBreakStack = this.game.player.getHeldItemMainhand();
                    this.curBlockDamage = 0.0F;
                    this.damageSoundTick = 0.0F;
                    // Progress is sent as (int)(damage * 10) - 1, so zero damage gives -1, which
                    // shows no cracks.
                    this.game.world.sendBlockBreakProgress(this.game.player.getEntityId(), this.currentBreakPos, (int) (this.curBlockDamage * 10.0F) - 1);
                }
            }

            return true;
        }
    }

    /**
     * Cancels the current break, if any: clears the local overlay, sends ABORT, resets damage and
     * the attack strength timer.
     */
    public void resetBlockRemoving() {
        if (this.isHittingBlock) {
            this.game.func_193032_ao().onBlockBreakProgress(this.game.world, this.currentBreakPos, this.game.world.getBlockState(this.currentBreakPos), -1.0F);
            this.connection.sendPacket(new BlockPlacePacket(PlayerAction2.ABORT_DESTROY_BLOCK, this.currentBreakPos, Direction.DOWN));
            this.isHittingBlock = false;
            this.curBlockDamage = 0.0F;
            this.game.world.sendBlockBreakProgress(this.game.player.getEntityId(), this.currentBreakPos, -1);
            this.game.player.resetAttackStrengthTicker();
        }
    }

    /**
     * Called on each tick the attack key is held on a block; it adds damage to the current break
     * or falls back to clickBlock when a new break is needed.
     */
    public boolean onPlayerDamageBlock(BlockPos pos, Direction side) {
        this.syncSelectedSlot();

        TileEntityHolder event = new TileEntityHolder(pos, side);
        // Listeners can cancel the hit, in which case nothing is sent and false is returned.
        EventManager.call(event);

        if (event.isCancelled()) {
            return false;
        }

        // While the cooldown runs each call just counts it down and reports success, so for 5
        // calls after a break no new break starts.
        if (this.blockHitCooldown > 0)
        {
            --this.blockHitCooldown;
            return true;
        }
        else if (this.gameType.isCreative() && this.game.world.getWorldBorder().contains(pos)) {
            this.blockHitCooldown = 5;
            this.game.func_193032_ao().onBlockBreakProgress(this.game.world, pos, this.game.world.getBlockState(pos), 1.0F);
            this.connection.sendPacket(new BlockPlacePacket(PlayerAction2.START_DESTROY_BLOCK, pos, side));
            breakBlockFallback(game, this, pos, side);
            return true;
        }
        else if (this.isHittingSameBlock(pos)) {
            BlockState state = this.game.world.getBlockState(pos);
            Block block = state.getBlock();

            if (state.getMaterialInfo() == Material.AIR) {
                this.isHittingBlock = false;
                // The block turned to air under the player, so tracking stops and the caller sees
                // false.
                return false;
            } else {
                this.curBlockDamage += state.getPlayerRelativeBlockHardness(this.game.player, this.game.player.world, pos);
                if (this.damageSoundTick % 4.0F == 0.0F) {
                    ToolProfile sound = block.getSoundType();
                    // Volume is (width + 1) / 8 and pitch is height * 0.5, both taken from the
                    // block's sound data.
                    this.game.getSoundHandler().playSound(new PositionedSound(sound.getFeetPart(), SoundCategory.NEUTRAL, (sound.getWidth() + 1.0F) / 8.0F, sound.getHeight() * 0.5F, pos));
                }

                ++this.damageSoundTick;
                this.game.func_193032_ao().onBlockBreakProgress(this.game.world, pos, state, MathHelper.clamp(this.curBlockDamage, 0.0F, 1.0F));
                // Completing the break sends STOP before the local break, then resets damage,
                // sound count and sets the 5 call cooldown.
                if (this.curBlockDamage >= 1.0F) {
                    this.isHittingBlock = false;
                    this.connection.sendPacket(new BlockPlacePacket(PlayerAction2.STOP_DESTROY_BLOCK, pos, side));
                    breakBlock(pos);
                    this.curBlockDamage = 0.0F;
                    this.damageSoundTick = 0.0F;
                    this.blockHitCooldown = 5;
                }

                // After a completed break damage is 0 again, so this sends -1 and clears the crack
                // overlay.
                this.game.world.sendBlockBreakProgress(this.game.player.getEntityId(), this.currentBreakPos, (int) (this.curBlockDamage * 10.0F) - 1);
                return true;
            }
        }

        // Reached when the player is not on the tracked block or the held stack changed, so a
        // fresh break is started.
        return this.clickBlock(pos, side);
    }

    public float getBlockReachDistance() {
        // Reach is 5.0 blocks in creative and 4.5 otherwise.
        return this.gameType.isCreative() ? 5.0F : 4.5F;
    }

    /**
     * Syncs the held slot, then flushes pending packets when the channel is open, or lets the
     * network manager handle the closed connection.
     */
    public void useItem() {
        this.syncSelectedSlot();

        if (this.connection.getNetworkManager().isChannelOpen()) {
            this.connection.getNetworkManager().flush();
        } else {
            this.connection.getNetworkManager().handleDisconnection2();
        }
    }

    /**
     * The stacks count as the same when both are empty, or both hold the same item and either it
     * is damageable or both damage values match; one empty and one not gives false.
     */
    private boolean isHittingSameBlock(BlockPos pos) {
        ItemStack heldItem = this.game.player.getHeldItemMainhand();
        boolean sameItem = this.currentBreakStack.isEmpty() && heldItem.isEmpty();

        if (!this.currentBreakStack.isEmpty() && !heldItem.isEmpty()) {
            sameItem = heldItem.getItem() == this.currentBreakStack.getItem() && ItemStack.isSameItem(heldItem, this.currentBreakStack) && (heldItem.isDamageableItem() || heldItem.getDamage() == this.currentBreakStack.getDamage());
        }

        return pos.equals(this.currentBreakPos) && sameItem;
    }

    private void syncSelectedSlot() {
        // Sending only on a change avoids a packet per action when the slot stays the same.
        int slot = this.game.player.inventory.currentSlot;

        if (slot != this.lastSelectedSlot) {
            this.lastSelectedSlot = slot;
            this.connection.sendPacket(new ShortValuePacket(this.lastSelectedSlot));
        }
    }

    /**
     * Handles right clicking a block: activates it or uses the held item locally, and sends the
     * click to the server.
     */
    public ActionResultType processRightClickBlock(ClientPlayer player, MultiplayerWorld world, BlockPos pos, Direction side, Vec3 hitVec, Hand hand) {
        this.syncSelectedSlot();
        ItemStack heldItem = player.getHeldItem(hand);
        // Hit coordinates are sent relative to the block corner, e.g. a hit at x 10.7 on block x
        // 10 gives 0.7.
        float hitX = (float) (hitVec.xCoord - pos.getX());
        float hitY = (float) (hitVec.yCoord - pos.getY());
        float hitZ = (float) (hitVec.zCoord - pos.getZ());
        boolean activated = false;

        if (!this.game.world.getWorldBorder().contains(pos)) {
            return ActionResultType.FAIL;
        }
        else {
            if (this.gameType != GameType.SPECTATOR) {
                BlockState state = world.getBlockState(pos);

                // A sneaking player activates the block only with both hands empty; otherwise
                // sneaking skips straight to item use.
                if ((!player.isSneaking() || player.getHeldItemMainhand().isEmpty() && player.getHeldItemOffhand().isEmpty()) && state.getBlock().onBlockActivated(world, pos, state, player, hand, side, hitX, hitY, hitZ)) {
                    activated = true;
                }

                if (!activated && heldItem.getItem() instanceof BlockItem) {
                    BlockItem itemblock = (BlockItem) heldItem.getItem();

                    // If the held block item cannot be placed here, FAIL is returned before the
                    // click packet is sent.
                    if (!itemblock.canPlaceBlock(world, pos, side, player, heldItem)) {
                        return ActionResultType.FAIL;
                    }
                }
            }

            // The click is sent even for spectators and when the block was activated, so the
            // server processes it as well.
            this.connection.sendPacket(new PositionPacket2(pos, side, hand, hitX, hitY, hitZ));

            if (!activated && this.gameType != GameType.SPECTATOR) {
                if (heldItem.isEmpty()) {
                    return ActionResultType.PASS;
                }
                else if (player.getCooldownTracker().hasCooldown(heldItem.getItem())) {
                    return ActionResultType.PASS;
                }
                else {
                    // Without command permission, command block and sign items are refused after
                    // the packet has gone out.
                    if (heldItem.getItem() instanceof BlockItem && !player.hasCommandPermission()) {
                        Block variant = ((BlockItem) heldItem.getItem()).getBlock();
                        if (variant instanceof CommandBlock || variant instanceof SignBlock) {
                            return ActionResultType.FAIL;
                        }
                    }

                    // Creative use restores the stack's damage and count afterwards, so placing or
                    // using an item does not consume it.
                    if (this.gameType.isCreative()) {
                        int damage = heldItem.getDamage();
                        int count = heldItem.getCount();
                        ActionResultType result = heldItem.useOn(player, world, pos, hand, side, hitX, hitY, hitZ);
                        heldItem.setDamageValue(damage);
                        heldItem.setCount(count);
                        return result;
                    } else {
                        return heldItem.useOn(player, world, pos, hand, side, hitX, hitY, hitZ);
                    }
                }
            } else {
                return ActionResultType.SUCCESS;
            }
        }
    }

    /**
     * Handles right clicking with an item in the air; spectators get PASS and nothing is sent.
     */
    public ActionResultType processRightClick(AbstractPlayer player, World world, Hand hand) {
        if (this.gameType == GameType.SPECTATOR) {
            return ActionResultType.PASS;
        } else {
            this.syncSelectedSlot();
            // The use packet is sent before the cooldown check, so the server hears the attempt
            // even if the item is cooling down.
            this.connection.sendPacket(new TileEntityMessage(hand));
            ItemStack heldItem = player.getHeldItem(hand);

            if (player.getCooldownTracker().hasCooldown(heldItem.getItem())) {
                return ActionResultType.PASS;
            }
            else {
                int count = heldItem.getCount();
                ActionResult<ItemStack> result = heldItem.use(world, player, hand);
                ItemStack resultStack = result.getResult();

                // The hand is only replaced when use returned a different stack object or changed
                // the count.
                if (resultStack == heldItem && resultStack.getCount() == count) {
                    return result.getType();
                }
                else {
                    player.setHeldItem(hand, resultStack);
                    return result.getType();
                }
            }
        }
    }

    /**
     * Builds the local player object sharing this controller's game and connection.
     */
    public ClientPlayer createClientPlayer(World world, CooldownTracker cooldowns, BlockFlagSet flags) {
        return new ClientPlayer(this.game, world, this.connection, cooldowns, flags);
    }

    /**
     * Attacks an entity unless a listener cancels the event, in which case no packet is sent and
     * nothing is applied.
     */
    public void attackEntity(AbstractPlayer player, Entity target) {
        EntityHolder2 event = new EntityHolder2(target);
        EventManager.call(event);

        if (event.isCancelled()) {
            return;
        }

        syncSelectedSlot();
        this.connection.sendPacket(new UseEntityPacket(target));

        // Spectators still send the attack but apply no local damage or attack strength reset.
        if (this.gameType != GameType.SPECTATOR) {
            player.attack(target);
            player.resetAttackStrengthTicker();
        }
    }

    public ActionResultType interactWithEntity(AbstractPlayer player, Entity target, Hand hand) {
        this.syncSelectedSlot();
        this.connection.sendPacket(new UseEntityPacket(target, hand));
        // The interaction is sent for every game type, but only non-spectators run it locally.
        return this.gameType == GameType.SPECTATOR ? ActionResultType.PASS : player.interactOn(target, hand);
    }

    public ActionResultType interactWithEntity(AbstractPlayer player, Entity target, RayTraceResult hitResult, Hand hand) {
        this.syncSelectedSlot();
        // The hit point is sent relative to the target's position.
        Vec3 vec3d = new Vec3(hitResult.hitVec.xCoord - target.posX, hitResult.hitVec.yCoord - target.posY, hitResult.hitVec.zCoord - target.posZ);
        this.connection.sendPacket(new UseEntityPacket(target, hand, vec3d));
        return this.gameType == GameType.SPECTATOR ? ActionResultType.PASS : target.processInteract(player, vec3d, hand);
    }

    public ItemStack windowClick(int windowId, int slotId, int mouseButton, ClickType type, AbstractPlayer player) {
        // The transaction id is taken before the local click changes the container, and the
        // click's resulting stack travels with it in the packet.
        short actionNumber = player.openContainer.nextTransactionId(player.inventory);
        ItemStack stack = player.openContainer.slotClick(slotId, mouseButton, type, player);
        this.connection.sendPacket(new PacketClickWindow(windowId, slotId, mouseButton, type, stack, actionNumber));
        return stack;
    }

    /**
     * Only the window, recipe and craftAll flag are sent; the player argument is not read.
     */
    public void sendCraftRequest(int windowId, CraftingRecipe recipe, boolean craftAll, AbstractPlayer player) {
        this.connection.sendPacket(new SlotItemPacket(windowId, recipe, craftAll));
    }

    public void sendSlotSelect(int slot, int value) {
        this.connection.sendPacket(new BlockEventPacket(slot, value));
    }

    /**
     * Writes a stack to a slot; ignored outside creative.
     */
    public void sendCreativeSlot(ItemStack stack, int slot) {
        if (this.gameType.isCreative()) {
            this.connection.sendPacket(new CountPacket(slot, stack));
        }
    }

    public void dropCreativeItem(ItemStack stack) {
        if (this.gameType.isCreative() && !stack.isEmpty()) {
            // Uses slot -1 instead of an inventory index; empty stacks are not sent.
            this.connection.sendPacket(new CountPacket(-1, stack));
        }
    }

    public void stopUsingItem(AbstractPlayer player) {
        this.syncSelectedSlot();
        // The release packet carries BlockPos.ZERO and Direction.DOWN since it refers to no block;
        // the local player then stops using the item.
        this.connection.sendPacket(new BlockPlacePacket(PlayerAction2.RELEASE_USE_ITEM, BlockPos.ZERO, Direction.DOWN));
        player.stopActiveHand();
    }

    /**
     * Same result as allowsFlying.
     */
    public boolean allowsFlyingState() {
        return this.gameType.isSurvivalOrAdventure();
    }

    public boolean isNotCreative() {
        return !this.gameType.isCreative();
    }

    public boolean isCreative() {
        return this.gameType.isCreative();
    }

    public boolean isCreativeMode() {
        return this.gameType.isCreative();
    }

    /**
     * True only when riding counts as a horse and the ridden entity is an AbstractRidingHorse.
     */
    public boolean isRidingJumpable() {
        return this.game.player.isRidingHorse() && this.game.player.getRidingEntity() instanceof AbstractRidingHorse;
    }

    public boolean isSpectatorMode() {
        return this.gameType == GameType.SPECTATOR;
    }

    /**
     * Returns the current game type.
     */
    public GameType getGameType() {
        return this.gameType;
    }

    /**
     * Returns true while a block is being hit.
     */
    public boolean isBlockBeingHit() {
        return this.isHittingBlock;
    }

    public void sendPickItem(int slot) {
        // Sends the slot as a VarInt inside a custom payload on the "MC|PickItem" channel.
        this.connection.sendPacket(
                new CustomPayloadPacket("MC|PickItem", new PacketBuffer(Unpooled.buffer()).writeVarInt(slot)));
    }
}
