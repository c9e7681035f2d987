// Stand-in for the game's marker of monsters (what iron golems go after), with its filter of non-spectators.
package app.core;

import com.google.common.base.Predicate;

import net.minecraft.entity.Entity;

public interface EntitySelectors {
   Predicate<Entity> NOT_SPECTATING = EntityPredicates.NOT_SPECTATOR;
}
