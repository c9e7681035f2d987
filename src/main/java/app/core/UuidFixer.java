/*
 * Converts a string UUID tag (NBT type 8) into the form putUUID writes, leaving tags without one
 * untouched.
 */
package app.core;

import java.util.UUID;

public class UuidFixer implements StackTransformer {
   @Override
   public int getSlotCount() {
      return 108;
   }

   @Override
   public CompoundTag transformStack(CompoundTag stack) {
      if (stack.hasTagOfType("UUID", 8)) {
         // UUID.fromString throws IllegalArgumentException on a malformed string.
         stack.putUUID("UUID", UUID.fromString(stack.getString("UUID")));
      }

      return stack;
   }
}
