/*
 * Inverts an entity tag where each rider holds its vehicle under Riding, so that each vehicle
 * instead lists its rider under Passengers.
 */
package app.core;

public class RidingFixer implements StackTransformer {
   @Override
   public int getSlotCount() {
      return 135;
   }

   // Moves each nested "Riding" tag into a "Passengers" list on the ridden entity
   @Override
   public CompoundTag transformStack(CompoundTag stack) {
      // Type 10 is the NBT compound tag. For A riding B riding C, B gets Passengers [A], then C
      // gets Passengers [B], and C is returned as the new root.
      while(stack.hasTagOfType("Riding", 10)) {
         CompoundTag riding = extractRiding(stack);
         addPassengerNbt(stack, riding);
         stack = riding;
      }

      return stack;
   }

   protected void addPassengerNbt(CompoundTag passenger, CompoundTag vehicle) {
      NbtList passengers = new NbtList();
      passengers.add(passenger);
      vehicle.put("Passengers", passengers);
   }

   protected CompoundTag extractRiding(CompoundTag stack) {
      CompoundTag riding = stack.getCompound("Riding");
      stack.remove("Riding");
      return riding;
   }
}
