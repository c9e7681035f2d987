// Stand-in for the game's id registry with a default key: missing look-ups give the default entry.
package app.core;

public class DefaultedRegistry<K, V> extends BiMapRegistry<K, V> {
   private final K defaultKey;
   private V defaultValue;

   public DefaultedRegistry(K defaultKey) {
      this.defaultKey = defaultKey;
   }

   @Override
   public void register(int id, K key, V value) {
      if (this.defaultKey.equals(key)) {
         this.defaultValue = value;
      }
      super.register(id, key, value);
   }

   public void validateDefault() {
      // A missing default throws IllegalStateException here, while the game's registry checks it
      // with Validate.notNull, which throws NullPointerException.
      if (this.defaultValue == null) {
         throw new IllegalStateException("No entry under the default key: " + this.defaultKey);
      }
   }

   @Override
   public V get(K key) {
      V value = super.get(key);
      return value == null ? this.defaultValue : value;
   }

   @Override
   public K getKey(V value) {
      K key = super.getKey(value);
      return key == null ? this.defaultKey : key;
   }

   @Override
   public V getById(int id) {
      V value = super.getById(id);
      return value == null ? this.defaultValue : value;
   }
}
