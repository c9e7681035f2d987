// Stand-in for the game's synced entity data key: an id within its entity class and the serializer of its value.
package app.core;

public class TypeHolder<T> {
   private final int id;
   private final PacketSerializer<T> serializer;

   public TypeHolder(int id, PacketSerializer<T> serializer) {
      this.id = id;
      this.serializer = serializer;
   }

   public int getId() {
      return this.id;
   }

   public PacketSerializer<T> getSerializer() {
      return this.serializer;
   }

   @Override
   public boolean equals(Object other) {
      return this == other || other instanceof TypeHolder && this.id == ((TypeHolder<?>)other).id;
   }

   @Override
   public int hashCode() {
      return this.id;
   }
}
