// Stand-in for what a vertex element holds.
package app.core;

public enum ElementUsage {
   POSITION,
   NORMAL,
   COLOR,
   UV,
   PADDING;
}
