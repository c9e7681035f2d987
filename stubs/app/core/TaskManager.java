// Stand-in for the owner of a managed inventory: told when its contents change.
package app.core;

public interface TaskManager {
   void onTaskChanged(ManagedTask task);
}
