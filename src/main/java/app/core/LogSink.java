/*
 * Receives a log call carrying the sender, command, an id, and a format with arguments.
 */
package app.core;

public interface LogSink
{
  public void log(CommandSender sender, Command2 command, int id, String format, Object... args);
}
