// The client's event bus: each registered object's @EventHandler methods get the events of their parameter type.
package ru.justnanix.bebraware.client.event;

import app.core.EventHandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import ru.justnanix.bebraware.client.feature.Feature;

public class EventManager {
   private static final List<Listener> listeners = new CopyOnWriteArrayList<>();

   public static void register(Object target) {
      for (Method method : target.getClass().getDeclaredMethods()) {
         if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
            method.setAccessible(true);
            listeners.add(new Listener(target, method));
         }
      }
   }

   public static void unregister(Object target) {
      listeners.removeIf(listener -> listener.target == target);
   }

   // A feature that is off gets no events.
   public static void call(Object event) {
      for (Listener listener : listeners) {
         if (listener.type.isInstance(event)
               && (!(listener.target instanceof Feature) || ((Feature) listener.target).getState())) {
            try {
               listener.method.invoke(listener.target, event);
            } catch (IllegalAccessException e) {
               throw new IllegalStateException(e);
            } catch (InvocationTargetException e) {
               throw EventManager.<RuntimeException>sneaky(e.getCause());
            }
         }
      }
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> T sneaky(Throwable thrown) throws T {
      throw (T) thrown;
   }

   private static class Listener {
      final Object target;
      final Method method;
      final Class<?> type;

      Listener(Object target, Method method) {
         this.target = target;
         this.method = method;
         this.type = method.getParameterTypes()[0];
      }
   }
}
