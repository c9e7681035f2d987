// Stand-in for how a block entity look-up treats a missing block entity.
package app.core;

public enum UpdateMode {
   IMMEDIATE,
   QUEUED,
   CHECK;
}
