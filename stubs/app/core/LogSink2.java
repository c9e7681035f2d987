// Stand-in for the game's progress listener: told the title, each line, errors and the percentage
// of a long task such as saving.
package app.core;

public interface LogSink2 {
   void writeTitle(String title);

   void writeLine(String line);

   void writeError(String error);

   void setLevel(int percent);

   void flush();
}
