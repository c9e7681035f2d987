package app.core;

import java.util.Random;

import net.minecraft.entity.Entity;

public class EntityPredicate2 implements RandomPlacement {
	 final EntityCondition[] conditions;
	    final EntityTarget entityId;

	    public EntityPredicate2(EntityCondition[] conditions, EntityTarget entityId) {
	        this.conditions = conditions;
	        this.entityId = entityId;
	    }

	    @Override
	    public boolean canPlace(Random random, LootContext lootContext) {
	        Entity entity = lootContext.getEntityByTarget(this.entityId);
	        if (entity == null) {
	            return false;
	        } else {
	            EntityCondition[] array = this.conditions;
	            int length = array.length;

	            for(int index = 0; index < length; ++index) {
	                EntityCondition condition = array[index];
	                if (!condition.test(random, entity)) {
	                    return false;
	                }
	            }

	            return true;
	        }
	    }
    
}
