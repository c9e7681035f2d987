// Stand-in for the zombie's spawn group data: whether the zombies of the group come as babies.
package app.core;

public class Flagged implements Marker7 {
   public boolean enabled;

   public Flagged(ZombieEntity zombie, boolean child) {
      this.enabled = child;
   }
}
