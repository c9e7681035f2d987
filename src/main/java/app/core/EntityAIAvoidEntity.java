/*
 * Builds an avoid-entity task by passing the mob, the entity class to avoid, a distance and a
 * speed to EntityAIBase, then setting its mutex bits to 3.
 */
package app.core;

import net.minecraft.entity.Entity;

public class EntityAIAvoidEntity extends EntityAIBase {
	public EntityAIAvoidEntity(MobEntity mobIn, Class<? extends Entity> entityClassToAvoidIn, float distance, float nearSpeedIn) {
		super (mobIn, entityClassToAvoidIn, distance, nearSpeedIn);
		setMutexBits (3);
	}
}
