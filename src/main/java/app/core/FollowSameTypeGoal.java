/*
 * AI goal that makes a mob attach itself behind a nearby mob of its exact class that is leashed or
 * already in a caravan, then walk after it. shouldExecute picks the target and joins its caravan.
 * shouldContinueExecuting keeps the link while it still leads back to a leashed mob, and raises
 * speed when the gap grows. updateTask steers toward the leader, and resetTask leaves the caravan
 * and sets speed to 2.1. The speed and cooldown fields carry state between these calls.
 */
package app.core;

import java.util.List;

public class FollowSameTypeGoal extends Goal {

	public DecoratedMob owner;
	private double speed;
	private int cooldown;

	public FollowSameTypeGoal(DecoratedMob mob, double speedIn) {
		owner = mob;
		speed = speedIn;
		setMutexBits(1);
	}

	@Override
	public boolean shouldExecute() {
		if (!owner.isLeashed() && !owner.inCaravan()) {
			// Searches a box grown 9 blocks horizontally and 4 vertically, matching only the
			// owner's exact runtime class.
			List<DecoratedMob> nearby = owner.world.getEntitiesWithinAABB(owner.getClass(), owner.getEntityBoundingBox().grow(9.0, 4.0, 9.0));
			DecoratedMob closest = null;
			double minDist = Double.MAX_VALUE;

			for (DecoratedMob mob : nearby) {
				if (mob.inCaravan() && !mob.hasCaravanFollower()) {
					double dist = owner.getDistanceSqToEntity(mob);
					if (dist <= minDist) {
						minDist = dist;
						closest = mob;
					}
				}
			}
			// Leashed mobs are a fallback, checked only when no caravan member without a follower
			// is in range.
			if (closest == null) {
				for (DecoratedMob mob : nearby) {
					if (mob.isLeashed() && !mob.hasCaravanFollower()) {
						double dist = owner.getDistanceSqToEntity(mob);
						if (dist <= minDist) {
							minDist = dist;
							closest = mob;
						}
					}
				}
			}

			if (closest == null) {
				return false;
			} else if (minDist < 4.0) {
				return false;
			} else if (!closest.isLeashed() && !hasLeaderChain(closest, 1)) {
				return false;
			} else {
				owner.joinCaravan(closest);
				return true;
			}
		} else {
			return false;
		}
	}

	@Override
	public boolean shouldContinueExecuting() {
		if (owner.inCaravan() && owner.getCaravanLeader().isAlive() && hasLeaderChain(owner, 0)) {
			double dist = owner.getDistanceSqToEntity(owner.getCaravanLeader());
			// 676 is 26 squared. Beyond 26 blocks, speed grows by 20% on each call while it is at
			// most 3.0 (2.1 becomes 2.52), and each boost resets a 40-tick cooldown. Once speed is
			// past 3.0 and the cooldown has run out, the goal stops.
			if (dist > 676.0) {
				if (speed <= 3.0) {
					speed *= 1.2;
					cooldown = 40;
					return true;
				} else if (cooldown == 0) {
					return false;
				}
			}

			if (cooldown > 0) {
				cooldown--;
			}

			return true;
		} else {
			return false;
		}
	}

	@Override
	public void resetTask() {
		owner.leaveCaravan();
		speed = 2.1;
	}

	@Override
	public void updateTask() {
		if (owner.inCaravan()) {
			DecoratedMob leader = owner.getCaravanLeader();
			double dist = owner.getDistanceToEntity(leader);
			float targetDist = 2.0F;
			// Aims at a point 2 blocks short of the leader: the unit direction scaled by dist
			// minus 2, or a zero vector when already within 2 blocks.
			Vec3 vec = (new Vec3(leader.posX - owner.posX, leader.posY - owner.posY, leader.posZ - owner.posZ)).normalize().scale(Math.max(dist - 2.0, 0.0));
			owner.getNavigator().tryMoveToXYZ(owner.posX + vec.xCoord, owner.posY + vec.yCoord, owner.posZ + vec.zCoord, speed);
		}

	}

	/**
	 * Walks up the leaders and returns true at the first leashed one. Going past depth 8 returns
	 * false, which also ends the walk on a looping chain.
	 */
	private boolean hasLeaderChain(DecoratedMob mob, int depth) {
		if (depth > 8) {
			return false;
		} else if (mob.inCaravan()) {
			if (mob.getCaravanLeader().isLeashed()) {
				return true;
			} else {
				DecoratedMob leader = mob.getCaravanLeader();
				return hasLeaderChain(leader, ++depth);
			}
		} else {
			return false;
		}
	}
}
