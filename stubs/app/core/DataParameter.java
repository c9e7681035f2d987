// Stand-in joined to TypeHolder: the same synced entity data key under the name some files use.
package app.core;

public class DataParameter<T> extends TypeHolder<T> {
   public DataParameter(int id, PacketSerializer<T> serializer) {
      super(id, serializer);
   }
}
