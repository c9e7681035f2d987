/*
 * Single-method contract for setting an entity's position and rotation with a steps value.
 */
package app.core;

import net.minecraft.entity.Entity;

public interface PositionSetter
{
    void setPositionAndRotation(Entity entity, float x, float y, float z, float yaw, float pitch, float steps);
}
