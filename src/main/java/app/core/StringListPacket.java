package app.core;

import java.io.IOException;

public class StringListPacket implements PacketCodec<PacketHandler2> {
    private BlockPos category;
    private String[] lines;

    public StringListPacket() {
    }

    public StringListPacket(BlockPos category, ConfigNode[] nodes) {
        this.category = category;
        this.lines = new String[]{nodes[0].getPath(), nodes[1].getPath(),
                nodes[2].getPath(), nodes[3].getPath()};
    }

    @Override
    public void encode(PacketBuffer buffer) throws IOException {
        this.category = buffer.readBlockPos();

        this.lines = new String[4];

        for(int i = 0; i < 4; ++i) {
            this.lines[i] = buffer.readString(384);
        }
    }

    @Override
    public void decode(PacketBuffer buffer) throws IOException {
        buffer.writeBlockPos(this.category);

        for(int i = 0; i < 4; ++i) {
            buffer.writeString(this.lines[i]);
        }
    }

    @Override
    public void setTarget(PacketHandler2 handler) {
        handler.handleEventUniform(this);
    }

    public BlockPos getCategory() {
        return this.category;
    }

    public String[] getLines() {
        return this.lines;
    }
}
