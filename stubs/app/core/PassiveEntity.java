// Stand-in for the game's squid.
package app.core;

import net.minecraft.world.World;

public class PassiveEntity extends MobEntity {
   public PassiveEntity(World world) {
      super(world);
   }

   // The squid's body turn and tentacle swing, with last tick's values for smooth drawing.
   public float squidPitch;
   public float prevSquidPitch;
   public float squidYaw;
   public float prevSquidYaw;
   public float tentacleAngle;
   public float prevTentacleAngle;
}
