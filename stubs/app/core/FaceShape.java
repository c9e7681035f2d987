// Stand-in for the game's shapes of a block face, as seen by neighbours that attach to it.
package app.core;

public enum FaceShape {
   SOLID,
   BOWL,
   CENTER_SMALL,
   MIDDLE_POLE_THIN,
   CENTER,
   MIDDLE_POLE,
   CENTER_BIG,
   MIDDLE_POLE_THICK,
   UNDEFINED;
}
