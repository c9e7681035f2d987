// Stand-in for the game's ShaderProgram2.
package app.core;

public class ShaderProgram2 {
}
