/*
 * Picks the nearest player within follow range that passes an OwnerFilterPredicate and keeps it as
 * a candidate, not yet the target. While the candidate exists, the goal lasts only as long as the
 * enderman's isLookingAt check passes, and the enderman turns toward it each time. After a few
 * ticks the candidate becomes the inherited target and the parent's targeting starts. From then
 * on, a close target that the enderman looks at makes it teleport away, and a far one makes it
 * teleport to the target.
 */
package app.core;

import com.google.common.base.Function;

public class FindPlayerGoal extends NearestTargetGoal3<AbstractPlayer> {

    final Enderman enderman;
    private AbstractPlayer targetEntity;
    private int confirmTimer;
    private int unreachableTicks;

    public FindPlayerGoal(Enderman enderman) {
        super(enderman, AbstractPlayer.class, false);
        this.enderman = enderman;
    }

    @Override public boolean canUse() {
        // The same follow range is passed for both range arguments of the search.
        double range = getFollowRange();
        this.targetEntity = enderman.world.findNearestPlayer(enderman.posX, enderman.posY, enderman.posZ, range, range, (Function) null, new OwnerFilterPredicate(this));
        return this.targetEntity != null;
    }

    @Override public void start() {
        // tick counts this down once per call, so the candidate is promoted on the fifth tick (5
        // to 0).
        this.confirmTimer = 5;
        this.unreachableTicks = 0;
    }

    @Override public void stop() {
        this.targetEntity = null;
        super.stop();
    }

    @Override public boolean canContinueToUse() {
        if(this.targetEntity != null) {
            // the candidate only stays while it keeps looking at the enderman
            if (!enderman.isLookingAt(this.targetEntity)) {
                return false;
            }
            enderman.faceEntity(this.targetEntity, 10.0F, 10.0F);
            return true;
        } else {
            if(this.target != null && this.target.isAlive()) {
                return true;
            }
            // Reached only once there is no candidate and no live target, so the parent's rule
            // decides.
            return super.canContinueToUse();
        }
    }

    @Override public void tick() {
        if(this.targetEntity != null) {
            // promote the candidate to the real target after a short delay
            --this.confirmTimer;
            if(this.confirmTimer <= 0) {
                this.target = this.targetEntity;
                this.targetEntity = null;
                // The parent start runs only here, once target is set, rather than in start().
                super.start();
            }
        } else {
            if (this.target != null) {
                if (enderman.isLookingAt(this.target)) {
                    // 16 is a squared distance, so this means closer than 4 blocks.
                    if (this.target.getDistanceSqToEntity(enderman) < 16.0D) {
                        enderman.teleportRandomly();
                    }
                    this.unreachableTicks = 0;
                } else if (this.target.getDistanceSqToEntity(enderman) > 256.0D && this.unreachableTicks++ >= 30 && enderman.teleportToEntity(this.target)) {
                    this.unreachableTicks = 0;
                }
            }
            super.tick();
        }
    }

}
