// Stand-in for the game's criterion ids of triggers that test a target: the entity-target one.
package app.core;

public class TargetType {
   public static final ResourceLocation ENTITY = new ResourceLocation("entity");
}
