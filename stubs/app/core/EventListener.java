// Stand-in for the game's texture stitch listener: called with the texture map once its sprites are stitched.
package app.core;

public interface EventListener {
   void onEvent(TextureMap textureMap);
}
