/*
 * Deferred task that returns the wrapped entity's name as a string, read when call runs rather
 * than when the task is built.
 */
package app.core;

import net.minecraft.entity.Entity;

public class EntityNameCallable3 implements ResultCallable<String> {
    final Entity entity;

    public EntityNameCallable3(Entity entityIn) {
        this.entity = entityIn;
    }

    @Override
    public String call() throws Exception {
        return this.entity.getName().toString();
    }
}
