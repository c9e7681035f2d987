// Stand-in for the game's kinds of OpenGL extension support.
package app.core;

public enum GlExtensionMode {
   BASE, ARB, EXT
}
