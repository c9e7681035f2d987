// Stand-in for the states of a chunk build task.
package app.core;

public enum JobState {
   PENDING,
   COMPILING,
   UPLOADING,
   DONE;
}
