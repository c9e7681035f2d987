/*
 * Minecart carrying a mob spawner: saving, loading, status events and per-tick updates are each
 * handed to a spawner logic object bound to this cart, after the minecart's own handling where the
 * method calls super.
 */
package app.core;

import net.minecraft.world.World;

public class MobSpawnerEntity extends AbstractMinecart {

	/**
	 * Bound to this cart at construction; every spawner call below goes through it.
	 */
	private final MobSpawnerLogic spawnerLogic = new WorldContextAdapter(this);

	public MobSpawnerEntity(World worldIn) {
		super(worldIn);
	}

	public MobSpawnerEntity(World worldIn, double x, double y, double z) {
		super(worldIn, x, y, z);
	}

	/**
	 * Registers the minecart data fixes for this class plus a walker for entity data.
	 */
	public static void registerSpawner(DataFixerChain fixer) {
		AbstractMinecart.registerFixes(fixer, MobSpawnerEntity.class);
		fixer.registerWalker(DataFixTypes.ENTITY, new SpawnerEntityWalker());
	}

	@Override
	public MinecartType getMinecartType() {
		return MinecartType.SPAWNER;
	}

	@Override
	public BlockState getDefaultDisplayTile() {
		return Blocks.MOB_SPAWNER.getDefaultState();
	}

	@Override
	protected void readEntityFromNBT(CompoundTag compound) {
		super.readEntityFromNBT(compound);
		this.spawnerLogic.readNbt(compound);
	}

	@Override
	protected void writeEntityToNBT(CompoundTag compound) {
		super.writeEntityToNBT(compound);
		this.spawnerLogic.writeNbt(compound);
	}

	@Override
	public void handleStatusUpdate(byte id) {
		this.spawnerLogic.handleSpawnEvent(id);
	}

	@Override
	public void onUpdate() {
		super.onUpdate();
		this.spawnerLogic.updateSpawner();
	}

}
