/*
 * Groups, in mutable public fields, an id, a renderer, a model, a resource location and a class,
 * together with the ShoulderLayer given at construction.
 */
package app.core;

import java.util.UUID;

public class EntityRegistration
{
    public UUID uuid;
    public LivingRenderer<? extends BaseLivingEntity> entityFactory;
    public EntityModel spawnGroup;
    public ResourceLocation tracker;
    public Class<?> entityClass;
    /**
     * This is the only final field, so the layer cannot be replaced after construction.
     */
    final ShoulderLayer owner;

    public EntityRegistration(final ShoulderLayer layer, UUID id, LivingRenderer factory, EntityModel group, ResourceLocation resourceLocation,
                              Class entityType)
    {
        this.owner = layer;
        this.uuid = id;
        this.entityFactory = factory;
        this.spawnGroup = group;
        this.tracker = resourceLocation;
        this.entityClass = entityType;
    }
}
