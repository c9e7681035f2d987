// Stand-in for the game's RenderList.
package app.core;

public class RenderList {
}
