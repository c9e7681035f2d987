package app.core;

import com.google.common.base.Predicate;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;

public final class EntityNamePredicate implements Predicate<Entity> {
    final String name;
    final boolean negate;

    EntityNamePredicate(final String name, final boolean negate) {
        this.name = name;
        this.negate = negate;
    }

    @Override
    public boolean apply(@Nullable Entity entity) {
        if(!(entity instanceof LivingEntity)) {
            return false;
        } else {
            LivingEntity entity1 = (LivingEntity)entity;
            final AbstractSource source = entity1.getSource();
            final String entityName = source == null ? "" : source.getName();
            return entityName.equals(name) != this.negate;
        }
    }

}
