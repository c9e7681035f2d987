package app.core;

import javax.annotation.Nullable;

import net.minecraft.world.World;

/**
 * Callers must handle a null result from createBlockEntity.
 */
public interface BlockEntityFactory {

	/**
	 * Creates a block entity for the given world and meta value.
	 *
	 * @param meta Meta value for the block entity
	 * @return New block entity, or null
	 */
	@Nullable
	BlockEntity createBlockEntity(World world, int meta);
}
