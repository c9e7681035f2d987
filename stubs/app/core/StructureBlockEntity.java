// Stand-in for the game's structure block entity, whose edit screen the player opens.
package app.core;

public class StructureBlockEntity extends BlockEntity {
}
