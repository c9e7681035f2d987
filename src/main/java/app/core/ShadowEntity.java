/*
 * ServerEntity subclass that only passes its MinecraftServer to the parent constructor.
 */
package app.core;

public class ShadowEntity extends ServerEntity {
   public ShadowEntity(MinecraftServer server) {
      super(server);
   }
}
