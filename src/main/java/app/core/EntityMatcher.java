/*
 * An entity-targeted criterion whose match check passes the player and the entity straight to the
 * filter supplied at construction.
 */
package app.core;

import net.minecraft.entity.Entity;

public class EntityMatcher extends AbstractCriterionInstance
{
  private final BlockPredicateTester filter;

  public EntityMatcher(BlockPredicateTester filterIn)
  {
    super(TargetType.ENTITY);
    this.filter = filterIn;
  }

  public boolean matches(ServerPlayer player, Entity entity)
  {
    return this.filter.test(player, entity);
  }
}
