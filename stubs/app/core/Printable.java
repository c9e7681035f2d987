// Marks a chat command, which prints its usage.
package app.core;

public interface Printable {
}
