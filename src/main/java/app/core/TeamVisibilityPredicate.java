/*
 * Filters the entities that may collide with a given entity, based on whether they can be pushed,
 * which side the code runs on, and the collision rules of both teams.
 */
package app.core;

import com.google.common.base.Predicate;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;

public final class TeamVisibilityPredicate implements Predicate<Entity> {

    final Entity entity;
    final AbstractSource team;
    final CollisionRule visibility;

    TeamVisibilityPredicate(Entity entity, AbstractSource team, CollisionRule visibility) {
        this.entity = entity;
        this.team = team;
        this.visibility = visibility;
    }

    @Override
    public boolean apply(@Nullable Entity target) {
        if (!target.canBePushed()) {
            return false;
        }
        // On the client, only players whose canSpectate returns true pass.
        if (this.entity.world.isRemote && (!(target instanceof AbstractPlayer)
                || !((AbstractPlayer) target).canSpectate())) {
            return false;
        }
        AbstractSource targetTeam = target.getTeam();
        // A target with no team is treated as ALWAYS.
        CollisionRule rule = targetTeam == null ? CollisionRule.ALWAYS : targetTeam.getOwner();
        if (rule == CollisionRule.NEVER) {
            return false;
        }
        // This is false whenever this entity has no team.
        boolean sameTeam = this.team != null && this.team.isSameAs(targetTeam);
        if ((this.visibility == CollisionRule.HIDE_FOR_OWN_TEAM
                || rule == CollisionRule.HIDE_FOR_OWN_TEAM) && sameTeam) {
            return false;
        }
        // HIDE_FOR_OTHER_TEAMS on either side keeps only teammates: with own rule ALWAYS, target
        // rule HIDE_FOR_OTHER_TEAMS and different teams, the result is false.
        return (this.visibility != CollisionRule.HIDE_FOR_OTHER_TEAMS
                && rule != CollisionRule.HIDE_FOR_OTHER_TEAMS) || sameTeam;
    }

}
