package app.core;

import java.io.IOException;

public class PairPacket implements PacketCodec<PacketHandler3> {

  private ConfigNode first;
  private ConfigNode second;

  @Override
  public void encode(PacketBuffer buffer) throws IOException {
    first = buffer.readBlockPos();
    second = buffer.readBlockPos();
  }

  @Override
  public void decode(PacketBuffer buffer) throws IOException {
    buffer.writeBlockPos(first);
    buffer.writeBlockPos(second);
  }

  @Override
  public void accept(PacketHandler3 packetHandler) {
    packetHandler.visit(this);
  }

  public ConfigNode getFirst() {
    return this.first;
  }

  public ConfigNode getSecond() {
    return this.second;
  }
}
