// Stand-in for the game's JvmArgumentCheck2.
package app.core;

public class JvmArgumentCheck2 {
}
