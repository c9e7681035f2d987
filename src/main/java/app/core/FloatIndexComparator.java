/*
 * Orders Integer indices by the float each one points to in values, largest first. For example,
 * with values {1.0, 3.0}, compare(0, 1) is positive, so index 1 sorts ahead of 0. The array is
 * kept as given, so changing its contents changes the ordering.
 */
package app.core;

import com.google.common.primitives.Floats;

import java.util.Comparator;

public class FloatIndexComparator implements Comparator<Integer>
{
  //~ Instance fields ..............................................................................................................

  final float[]       values;
  final BufferBuilder buffer;

  //~ Methods ......................................................................................................................

  @Override
  public int compare(Integer first, Integer second)
  {
    // The swapped arguments give descending order; Floats.compare puts NaN above every number.
    return Floats.compare(values[second], values[first]);
  }

  //~ Constructors .................................................................................................................

  FloatIndexComparator(BufferBuilder buffer, float[] values)
  {
    this.buffer = buffer;
    this.values = values;
  }
}
