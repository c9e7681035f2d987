// Stand-in for the game's DamagedBlockModel.
package app.core;

public class DamagedBlockModel {
}
