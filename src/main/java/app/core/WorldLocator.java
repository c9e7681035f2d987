/*
 * A flight phase for a boss-like owner that plans a path through numbered nodes and exposes the
 * next point to fly to. start clears the path and marks the search as failed, so the next reset
 * runs findStructure. After that, reset checks the owner's squared distance to the top block at
 * the spawn center and switches to holdingPattern when it exceeds 100, that is more than 10 blocks
 * away.
 */
package app.core;

import javax.annotation.Nullable;

public class WorldLocator extends AbstractEffect {
	private boolean searchFailed;
	private NavPath currentStructure;
	private Vec3 targetPosition;
	public WorldLocator(EntityLiving owner) {
		super(owner);
	}

	@Override
	public void reset() {
		if(searchFailed || currentStructure == null) {
			searchFailed = false;
			findStructure();
		} else {
			BlockPos pos = owner.world.getTopBlock(SphereFeatureGenerator.SPAWN_CENTER);
			double distance = owner.getDistanceSq(pos);
			if(distance > 100.0) {
				owner.getPhaseManager().setPhase(PhaseType.holdingPattern);
			}
		}
	}

	@Override
	public void start() {
		searchFailed = true;
		currentStructure = null;
		targetPosition = null;
	}

	private void findStructure(){
		int startNode = owner.findStartNode();
		Vec3 look = owner.getLookVector(1.0f);
		// The wanted node lies 40 units opposite the look direction, at height 105.
		int target = owner.findNearestNode(-look.xCoord * 40.0, 105.0, -look.zCoord * 40.0);
		// wrap the node index into 0..11 while crystals remain, otherwise into 12..19
		if(owner.getFightManager() != null && owner.getFightManager().getCrystalCount() > 0) {
			// Java's % keeps the sign, so -5 becomes -5 and adding 12 gives 7.
			target %= 12;
			if(target < 0) {
				target += 12;
			}
		}else {
			// Maps any index into 12..19. For example 15 becomes 3, then 3, then 15, and 5 becomes
			// -7, then 1, then 13.
			target -= 12;
			target &= 7;
			target += 12;
		}
		currentStructure = owner.findPath(startNode, target, null);
		if(currentStructure != null) {
			// The first advance skips the start node; chooseTargetPosition then reads the next
			// node and advances past it.
			currentStructure.advance();
			chooseTargetPosition();
		}
	}
	
	private void chooseTargetPosition() {
		Vec3 position = currentStructure.getCurrentPosition();
		currentStructure.advance();
		// pick a height up to 20 above the node's y
		do {
			// nextFloat is never negative, so this value is never below the node's y and the loop
			// returns on its first pass.
			double currentPosition = (position.yCoord + owner.getRandom().nextFloat() * 20.0f);
			if(currentPosition >= position.yCoord) {
				targetPosition = new Vec3(position.xCoord, currentPosition, position.zCoord);
				return;
			}
		} while(true);
	}
	
	@Override
	@Nullable
	public Vec3 getTarget() {
		return targetPosition;
	}

	@Override
	public PhaseType<WorldLocator> getFactory() {
		return PhaseType.takeoff;
	}

}
