/*
 * Contract for objects exposing a name, a hidden flag and a ConfigNode.
 */
package app.core;

public interface Describable {
   String getName();

   boolean isHidden();

   ConfigNode getSpecialUpdatePacket();
}
