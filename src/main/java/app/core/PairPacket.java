/*
 * Carries two text components: encode reads both from a buffer and decode writes them in the same
 * order, so the two must stay in step.
 */
package app.core;

import java.io.IOException;

public class PairPacket implements PacketCodec<PacketHandler3> {

  private ConfigNode first;
  private ConfigNode second;

  @Override
  public void encode(PacketBuffer buffer) throws IOException {
    first = buffer.readTextComponent();
    second = buffer.readTextComponent();
  }

  @Override
  public void decode(PacketBuffer buffer) throws IOException {
    buffer.writeTextComponent(first);
    buffer.writeTextComponent(second);
  }

  @Override
  public void setTarget(PacketHandler3 packetHandler) {
    // Hands this packet to the handler's visit method.
    packetHandler.visit(this);
  }

  public ConfigNode getFirst() {
    return this.first;
  }

  public ConfigNode getSecond() {
    return this.second;
  }
}
