// The client's event before the player attacks an entity; cancelling it stops the attack.
package app.core;

import net.minecraft.entity.Entity;

public class EntityHolder2 extends ToggleableBase {
   public Entity entity;

   public EntityHolder2(Entity entity) {
      this.entity = entity;
   }
}
