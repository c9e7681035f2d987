/*
 * Describes the block metadata at the owner's position as decimal, hex and binary padded to four
 * digits; for example, 5 gives "5 / 0x5 / 0b0101". Negative metadata yields an "Unknown?" message
 * instead.
 */
package app.core;

public class MetaInfoCallable implements ResultCallable<String> {
   final BlockEntity owner;

   MetaInfoCallable(BlockEntity owner) {
      this.owner = owner;
   }

   @Override
   public String call() throws Exception {
      BlockState state = this.owner.world.getBlockState(this.owner.pos);
      int meta = state.getBlock().getMetaFromState(state);
      if (meta < 0) {
         return "Unknown? (Got " + meta + ")";
      } else {
         String binary = String.format("%4s", new Object[]{Integer.toBinaryString(meta)}).replace(" ", "0");
         return String.format("%1$d / 0x%1$X / 0b%2$s", new Object[]{Integer.valueOf(meta), binary});
      }
   }
}
