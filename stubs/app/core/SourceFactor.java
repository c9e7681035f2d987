// Stand-in for the GL blend source factors.
package app.core;

public enum SourceFactor {
   DST_COLOR,
   ONE,
   SRC_ALPHA,
   ZERO;
}
