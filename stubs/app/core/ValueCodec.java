// Stand-in for the game's block state property: a name, a value class and the values it allows.
package app.core;

import java.util.Collection;

import com.google.common.base.Optional;

public interface ValueCodec<T extends Comparable<T>> {
   String getName();

   Collection<T> getAllowedValues();

   Class<T> getValueClass();

   Optional<T> parseValue(String value);

   String getValueName(T value);
}
