// Stand-in joined to PropertyDirection: a direction property made under the name one block uses.
package app.core;

public class PropertyEnums {
   @SuppressWarnings("unchecked")
   public static <T extends Enum<T>> PropertyEnum<T> create(String name) {
      return (PropertyEnum<T>)(PropertyEnum<?>)PropertyDirection.create(name);
   }
}
