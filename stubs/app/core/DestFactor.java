// Stand-in for the GL blend destination factors.
package app.core;

public enum DestFactor {
   DST_ALPHA,
   ONE,
   ONE_MINUS_SRC_ALPHA,
   SRC_COLOR,
   ZERO;
}
