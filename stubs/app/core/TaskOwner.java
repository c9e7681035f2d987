// Stand-in for the owner of scheduled tasks (the client), whose futures can be cancelled.
package app.core;

public interface TaskOwner {
}
