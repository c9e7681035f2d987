// Stand-in for the game's container lock: the name an item must carry to open the container.
package app.core;

public class LockCode {
   public static final LockCode EMPTY = new LockCode("");
   private final String lock;

   public LockCode(String lock) {
      this.lock = lock;
   }

   public boolean isEmpty() {
      return this.lock == null || this.lock.isEmpty();
   }

   public String getLock() {
      return this.lock;
   }

   public void toTag(CompoundTag tag) {
      tag.putString("Lock", this.lock);
   }

   public static LockCode fromTag(CompoundTag tag) {
      return tag.hasTagOfType("Lock", 8) ? new LockCode(tag.getString("Lock")) : EMPTY;
   }
}
