// Stand-in for the game's ghost recipe shown in the recipe book: the animation time that picks
// which of an ingredient's stacks is shown.
package app.core;

public class ItemToolbar {
   public float animationTime;
}
