// Stand-in for the game's toast overlay: the toasts queued to show in the corner, oldest first.
package app.core;

import java.util.ArrayDeque;
import java.util.Deque;

public class ToastGui {
   private final Deque<Object> queue = new ArrayDeque<Object>();

   public void add(Object toast) {
      this.queue.add(toast);
   }

   public void addToast(ProgressToast toast) {
      this.add(toast);
   }

   public Deque<Object> getQueue() {
      return this.queue;
   }
}
