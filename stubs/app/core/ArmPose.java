// Stand-in for the game's illager arm poses: how a model holds its arms.
package app.core;

public enum ArmPose {
   CROSSED,
   ATTACKING,
   SPELLCASTING,
   BOW_AND_ARROW;
}
