/*
 * Hands each transform to a new ScaledFeatureRenderer built from this wrapper and the stack.
 */
package app.core;

public final class PassThroughWrapper implements Transformer {
   PassThroughWrapper() {
   }

   @Override
   public ItemStack transform(Movable source, ItemStack stack) {
      return new ScaledFeatureRenderer(this, stack).transform(source, stack);
   }
}
