/*
 * Packet carrying a position x, y, z plus pitch and yaw on top of SettingsPacket, with
 * overrideFloats and overrideDoubles set in both constructors.
 */
package app.core;

import java.io.IOException;

public class PositionRotationPacket extends SettingsPacket
{
  //~ Constructors -------------------------------------------------------------------------------------------------------------------

  public PositionRotationPacket()
  {
    // The no-argument form leaves the values to be filled in from a buffer by encode.
    overrideFloats  = true;
    overrideDoubles = true;
  }

  public PositionRotationPacket(double x, double y, double z, float pitch, float yaw,
                                boolean override)
  {
    this.x          = x;
    this.y          = y;
    this.z          = z;
    this.pitch      = pitch;
    this.yaw        = yaw;
    this.override   = override;
    overrideFloats  = true;
    overrideDoubles = true;
  }

  //~ Methods ------------------------------------------------------------------------------------------------------------------------

  @Override
  public void encode(PacketBuffer to) throws IOException
  {
    // Reads x, y and z as doubles, then pitch and yaw as floats, before the superclass part.
    // decode writes them in the same order, and the two orders must stay matched.
    x     = to.readDouble();
    y     = to.readDouble();
    z     = to.readDouble();
    pitch = to.readFloat();
    yaw   = to.readFloat();
    super.encode(to);
  }

  @Override
  public void decode(PacketBuffer from) throws IOException
  {
    from.writeDouble(x);
    from.writeDouble(y);
    from.writeDouble(z);
    from.writeFloat(pitch);
    from.writeFloat(yaw);
    super.decode(from);
  }
}
