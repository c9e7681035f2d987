// Stand-in for the game's spectral arrow item.
package app.core;

public class SpectralArrowItem extends ProjectileItem {
   public SpectralArrowItem() {
   }
}
