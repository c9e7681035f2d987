// Stand-in for the game's boss bar colours.
package app.core;

public enum BossColor {
   PINK,
   BLUE,
   RED,
   GREEN,
   YELLOW,
   PURPLE,
   WHITE;
}
