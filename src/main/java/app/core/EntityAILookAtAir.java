/*
 * AI goal that, while the entity's move helper is idle, sometimes sends it toward a random air
 * block near its bound origin.
 */
package app.core;

public class EntityAILookAtAir extends Goal {
	final VexEntity entity;

	public EntityAILookAtAir(VexEntity entity) {
		this.entity = entity;
		this.setMutexBits(1);
	}

	@Override
	public boolean shouldExecute() {
		// Starts only while no move is in progress, then on a 1 in 7 roll.
		return !this.entity.getMoveHelper().isUpdating() && this.entity.rand.nextInt(7) == 0;
	}

	@Override
	public boolean continueExecuting() {
		return false;
	}

	@Override
	public void updateTask() {
		BlockPos origin = this.entity.getBoundOrigin();
		if (origin == null) {
			// Without a bound origin, the entity's own block position is used.
			origin = new BlockPos(this.entity);
		}

		// up to three attempts to find an air block near the origin
		for (int attempt = 0; attempt < 3; ++attempt) {
			// Offsets span -7 to 7 on x and z and -5 to 5 on y; if all three picks hit non-air
			// blocks, nothing happens.
			BlockPos target = origin.addInt(this.entity.rand.nextInt(15) - 7, this.entity.rand.nextInt(11) - 5, this.entity.rand.nextInt(15) - 7);
			if (this.entity.world.isAirBlock(target)) {
				// Moves to the block centre at speed 0.25 and looks there only when there is no
				// attack target.
				this.entity.moveHelper.setMoveTo((double)target.getX() + 0.5D, (double)target.getY() + 0.5D, (double)target.getZ() + 0.5D, 0.25D);
				if (this.entity.getAttackTarget() == null) {
					this.entity.getLookHelper().setLookPosition((double)target.getX() + 0.5D, (double)target.getY() + 0.5D, (double)target.getZ() + 0.5D, 180.0F, 20.0F);
				}
				break;
			}
		}

	}
}
