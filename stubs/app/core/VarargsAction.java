// An action run with a list of string arguments (a chat command).
package app.core;

public interface VarargsAction {
   void execute(String... args);
}
