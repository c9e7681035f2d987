// Stand-in for the state of one texture name look-up through a model's parents: the model it
// started from and the one it last went through.
package app.core;

public class TextureResolveState {
   public final ModelBlock origin;
   public ModelBlock lastVisited;

   public TextureResolveState(ModelBlock model) {
      this.origin = model;
   }
}
