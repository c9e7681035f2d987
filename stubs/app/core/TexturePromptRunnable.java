// Stand-in for the game's server resource pack prompt: the handler that got the pack, its address and hash.
package app.core;

public class TexturePromptRunnable {
   final NetHandler owner;
   final String url;
   final String hash;

   public TexturePromptRunnable(NetHandler owner, String url, String hash) {
      this.owner = owner;
      this.url = url;
      this.hash = hash;
   }

}
