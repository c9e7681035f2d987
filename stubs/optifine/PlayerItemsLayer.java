// Stand-in for the renderer's PlayerItemsLayer.
package optifine;

public class PlayerItemsLayer {
}
