// Stand-in for the game's synced entity data entry: a key and its value, as read from a packet.
package app.core;

public class Property2<T> {
   private final TypeHolder<T> key;
   private final T value;

   public Property2(TypeHolder<T> key, T value) {
      this.key = key;
      this.value = value;
   }

   public TypeHolder<T> getKey() {
      return this.key;
   }

   public T getValue() {
      return this.value;
   }
}
