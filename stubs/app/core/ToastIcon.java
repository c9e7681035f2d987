// Stand-in for the game's tutorial toast icons.
package app.core;

public enum ToastIcon {
   WOODEN_PLANKS;
}
