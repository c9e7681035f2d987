// Stand-in for the GL cull face modes.
package app.core;

public enum FaceMode {
   BACK,
   FRONT;
}
