/*
 * Maps a stack, given its source, to a resulting stack; IDENTITY is one shared instance.
 */
package app.core;

public interface Transformer {
   Transformer IDENTITY = new PassthroughProcessor();

   ItemStack transform(Movable source, ItemStack stack);
}
