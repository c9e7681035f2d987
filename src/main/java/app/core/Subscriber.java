package app.core;

import java.lang.reflect.Method;
import java.util.Objects;

public class Subscriber {
   public Object listener;
   public byte priority;
   public Method method;
   
   public Method getMethod() {
      return this.method;
   }

   public byte getPriority() {
	  return this.priority;
   }

   public Subscriber(Object listener, Method method, byte priority) {
      this.listener = listener;
      this.method = method;
      this.priority = priority;
   }

   
   public Object getListener() {
      return this.listener;
   }
   public static int hashArgs(Object[] args, short unused) {
      return Objects.hash(args);
   }


}
