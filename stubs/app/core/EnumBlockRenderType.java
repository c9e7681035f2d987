// Stand-in for the game's ways of drawing a block.
package app.core;

public enum EnumBlockRenderType {
   INVISIBLE,
   LIQUID,
   ENTITYBLOCK_ANIMATED,
   MODEL;
}
