// Stand-in for the game's kinds of entity movement: by itself, or pushed by a shulker or a shulker box.
package app.core;

public enum TargetKind {
   SELF,
   SHULKER,
   SHULKER_BOX;
}
