// Stand-in for the game's command result kinds that a command sender can be told about.
package app.core;

public enum StatType {
   SUCCESS_COUNT,
   AFFECTED_BLOCKS,
   AFFECTED_ENTITIES,
   AFFECTED_ITEMS,
   QUERY_RESULT;
}
