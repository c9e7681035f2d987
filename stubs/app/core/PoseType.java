// Stand-in for the parrot model's poses.
package app.core;

public enum PoseType {
   FLYING,
   STANDING,
   SITTING,
   PARTY;
}
