/*
 * Registers the test object as a listener whose annotated method takes ToggleableBase. It checks
 * that a CollisionEvent reaches the method only while the object is registered, and that a
 * DebuggerDetector call never reaches it. Received events are kept in order in a list the instance
 * owns.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import ru.justnanix.bebraware.client.event.EventManager;

public class EventManagerTest {
   private final List<Object> received = new ArrayList<>();

   /**
    * The parameter type decides which called events reach this method.
    */
   @EventHandler
   public void onCancellable(ToggleableBase event) {
      this.received.add(event);
   }

   @Test
   public void aListenerGetsTheEventsOfItsParameterTypeUntilUnregistered() {
      EventManager.register(this);
      CollisionEvent collision = new CollisionEvent();
      EventManager.call(collision);
      EventManager.call(new DebuggerDetector());
      EventManager.unregister(this);
      EventManager.call(new CollisionEvent());
      assertEquals(1, this.received.size());
      assertEquals(collision, this.received.get(0));
   }
}
