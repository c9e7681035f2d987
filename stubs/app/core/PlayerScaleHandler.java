// Stand-in for the game's wind sound while the player glides, following the player.
package app.core;

public class PlayerScaleHandler extends SoundInstanceBase {
   private final ClientPlayer player;

   public PlayerScaleHandler(ClientPlayer player) {
      super(SoundEvents.ELYTRA_FLYING, SoundCategory.PLAYERS);
      this.player = player;
      this.repeat = true;
      this.repeatDelay = 0;
      this.volumeScale = 0.1F;
   }
}
