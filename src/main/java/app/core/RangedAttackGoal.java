package app.core;

public class RangedAttackGoal<T extends HostileMob
		& PlayerMoveListener> extends Goal {
	private final T mob;
	private final double speed;
	private int attackInterval;
	private final float maxRangeSq;
	private int cooldown = -1;
	private int seeTime;
	private boolean strafeClockwise;
	private boolean strafeBackwards;
	private int strafeTime = -1;

	public RangedAttackGoal(T mob, double speed, int attackInterval, float attackDistance) {
		this.mob = mob;
		this.speed = speed;
		this.attackInterval = attackInterval;
		this.maxRangeSq = attackDistance * attackDistance;
		this.setFlags(3);
	}

	public void setAttackInterval(int attackInterval) {
		this.attackInterval = attackInterval;
	}

	@Override
	public boolean canUse() {
		return this.mob.getAttackTarget() == null ? false : this.isTargetValid();
	}

	protected boolean isTargetValid() {
		return !this.mob.getHeldItemMainhand().isEmpty()
				&& this.mob.getHeldItemMainhand().getItem() == Items.BOW;
	}

	@Override
	public boolean canContinueToUse() {
		return (this.canUse() || !this.mob.getNavigator().noPath()) && this.isTargetValid();
	}

	@Override
	public void start() {
		super.start();
		((PlayerMoveListener) this.mob).setOnGround(true);
	}

	@Override
	public void stop() {
		super.stop();
		((PlayerMoveListener) this.mob).setOnGround(false);
		this.seeTime = 0;
		this.cooldown = -1;
		this.mob.clearActiveItem();
	}

	@Override
	public void tick() {
		BaseLivingEntity target = this.mob.getAttackTarget();
		if (target != null) {
			double distanceSq = this.mob.getDistanceSq(target.posX,
					target.getBoundingBox().minY, target.posZ);
			boolean canSee = this.mob.getSenses().canSee(target);
			boolean hadSight = this.seeTime > 0;
			if (canSee != hadSight) {
				this.seeTime = 0;
			}

			if (canSee) {
				this.seeTime += 1;
			} else {
				this.seeTime -= 1;
			}

			if (distanceSq <= this.maxRangeSq && this.seeTime >= 20) {
				this.mob.getNavigator().clearPath();
				++this.strafeTime;
			} else {
				this.mob.getNavigator()
						.tryMoveToEntity(target, this.speed);
				this.strafeTime = -1;
			}

			if (this.strafeTime >= 20) {
				if (this.mob.getRandom().nextFloat() < 0.3) {
					this.strafeClockwise = !this.strafeClockwise;
				}

				if (this.mob.getRandom().nextFloat() < 0.3) {
					this.strafeBackwards = !this.strafeBackwards;
				}

				this.strafeTime = 0;
			}

			if (this.strafeTime > -1) {
				if (distanceSq > this.maxRangeSq * 0.75F) {
					this.strafeBackwards = false;
				} else if (distanceSq < this.maxRangeSq * 0.25F) {
					this.strafeBackwards = true;
				}

				this.mob.getMoveHelper().strafe(
						this.strafeBackwards ? -0.5F : 0.5F,
						this.strafeClockwise ? 0.5F : -0.5F);
				this.mob.faceEntity(target, 30.0F, 30.0F);
			} else {
				this.mob.getLookHelper().setLookAt(target, 30.0F, 30.0F);
			}

			if (this.mob.isHandActive()) {
				if (!canSee && this.seeTime < -60) {
					this.mob.clearActiveItem();
				} else if (canSee) {
					int useTicks = this.mob.getActiveUseTicksElapsed();
					if (useTicks >= 20) {
						this.mob.clearActiveItem();
						((PlayerMoveListener) this.mob).onMove(target,
								CrossbowItem.getPowerForTime(useTicks));
						this.cooldown = this.attackInterval;
					}
				}
			} else if (--this.cooldown <= 0 && this.seeTime >= -60) {
				this.mob.setActiveHand(Hand.MAIN_HAND);
			}
		}

	}
}
