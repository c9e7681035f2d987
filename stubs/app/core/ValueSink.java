// Stand-in for the game's option-list responder: receives the values the list's widgets set, by entry id.
package app.core;

public interface ValueSink {
   void setEntryValue(int id, String value);

   void setEntryValue(int id, boolean value);

   void setEntryValue(int id, float value);
}
