// Stand-in for the game's sound of a minecart that the player rides, following the cart.
package app.core;

public class DistanceFadeEffect extends SoundInstanceBase {
   private final AbstractPlayer player;
   private final AbstractMinecart minecart;

   public DistanceFadeEffect(AbstractPlayer player, AbstractMinecart minecart) {
      super(SoundEvents.ENTITY_MINECART_INSIDE, SoundCategory.NEUTRAL);
      this.player = player;
      this.minecart = minecart;
      this.attenuation = InterpolationType.NONE;
      this.repeat = true;
      this.repeatDelay = 0;
   }
}
