package app.core;

import com.google.common.collect.Multimap;

import net.minecraft.world.World;

public class ShovelItem extends Item {
	private final float attackDamage;
	protected ToolMaterial material;

	public ShovelItem(ToolMaterial material) {
		this.material = material;
		this.maxStackSize = 1;
		this.setDamage(material.getDurability());
		this.setToolClass(CreativeTabs.TOOLS);
		// For example, a material damage bonus of 2.0 gives an attackDamage of 3.0.
		this.attackDamage = material.getDamageBonus() + 1.0F;
	}

	/**
	 * Called when a Block is right-clicked with this Item
	 */
	@Override
	public ActionResultType onItemUse(AbstractPlayer player, World worldIn, BlockPos pos, Hand hand, Direction facing,
			float hitX, float hitY, float hitZ) {
		ItemStack itemstack = player.getHeldItemFromHand(hand);
		// The action fails when the player may not edit the block on the clicked face.
		if (!player.canPlaceBlock(pos.offset(facing), facing, itemstack)) {
			return ActionResultType.FAIL;
		} else {
			BlockState iblockstate = worldIn.getBlockState(pos);
			Block block = iblockstate.getBlock();
			// This applies only when the block was not clicked from below and the block above is
			// air, so farmland never forms under another block.
			if (facing != Direction.DOWN && worldIn.getBlockState(pos.up()).getMaterialInfo() == BlockProperties.AIR) {
				// Grass and grass path both become farmland; mycelium is not tilled.
				if (block == Blocks.GRASS || block == Blocks.GRASS_PATH) {
					this.convertToPath(itemstack, player, worldIn, pos,
							Blocks.FARMLAND.getDefaultState());
					return ActionResultType.SUCCESS;
				}

				// Plain dirt becomes farmland, and coarse dirt becomes plain dirt. Any other variant
				// falls through to PASS.
				if (block == Blocks.DIRT) {
					switch (iblockstate.getValue(DirtBlock.VARIANT)) {
					case DIRT:
						this.convertToPath(itemstack, player, worldIn, pos,
								Blocks.FARMLAND.getDefaultState());
						return ActionResultType.SUCCESS;
					case COARSE_DIRT:
						this.convertToPath(itemstack, player, worldIn, pos,
								Blocks.DIRT.getDefaultState().withValue(DirtBlock.VARIANT, DirtVariant.DIRT));
						return ActionResultType.SUCCESS;
					}
				}
			}

			// Any other block or condition returns PASS, and no durability is used.
			return ActionResultType.PASS;
		}
	}

	/**
	 * Called when an Item is that hits an Entity. Returns true to damage the item.
	 */
	@Override
	public boolean hitEntity(ItemStack stack, LivingEntity target, LivingEntity attacker) {
		// Each hit on an entity costs one point of durability.
		stack.hurtAndBreak(1, attacker);
		return true;
	}

	protected void convertToPath(ItemStack stack, AbstractPlayer player, World worldIn, BlockPos pos, BlockState newBlock) {
		// The sound plays on both sides. The block change and durability cost happen only on the
		// server.
		worldIn.playSound(player, pos, SoundEvents.ITEM_SHOVEL_FLATTEN, SoundCategory.BLOCKS, 1,
				1);
		if (!worldIn.isRemote) {
			worldIn.setBlockState(pos, newBlock, 11);
			stack.hurtAndBreak(1, player);
		}
	}

	/**
	 * Returns True is the item is renderer in full 3D when hold.
	 */
	@Override
	public boolean isFull3D() {
		return true;
	}
	public String describeMaterial() {
		return this.material.toString();
	}

	@Override
	public Multimap<String, AttributeModifier> getAttributeModifiers(EquipmentSlot slot) {
		Multimap<String, AttributeModifier> multimap = super.getAttributeModifiers(slot);

		// The modifiers are added only for the main hand slot.
		if (slot == EquipmentSlot.MAINHAND) {
			multimap.put(AttributeSerializer.attackDamage.pin(),
					new AttributeModifier(attackDamageUuid, "Weapon modifier", 0D, 0));
			multimap.put(AttributeSerializer.attackSpeed.pin(),
					new AttributeModifier(attackSpeedUuid, "Weapon modifier", (double) (this.attackDamage - 4.0F), 0));
		}

		return multimap;
	}
}
