/*
 * AtomicLong subclass that adds only a constructor setting the starting value.
 */
package app.core;

import java.util.concurrent.atomic.AtomicLong;

public class LongCounter extends AtomicLong {
   public LongCounter(long initialValue) {
      super(initialValue);
   }
}
