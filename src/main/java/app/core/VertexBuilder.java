package app.core;

public class VertexBuilder
{
    public static SharedBuffers buffer;
    public static final VertexBuilder INSTANCE;

    public void draw()
    {
        VertexBuilder.buffer.reset();
    }

    public VertexBuilder pos(double x, double y, double z)
    {
        VertexBuilder.buffer.getBuffer().vertex(x, y, z);
        return this;
    }

    public void setColor(float alpha, float red, float green, float blue)
    {
        VertexBuilder.buffer.getBuffer().color(alpha, red, green, blue);
    }

    public void setLightmap(short blockLight, short skyLight)
    {
        VertexBuilder.buffer.getBuffer().lightmap(blockLight, skyLight);
    }

    public void setNormal(float x, float y, float z)
    {
        VertexBuilder.buffer.getBuffer().normal(x, y, z);
    }

    public void setTextureSlot(int index, InventoryWrapper slot)
    {
        VertexBuilder.buffer.getBuffer().textureSlot(index, slot.getHandle());
    }

    public void endVertex()
    {
        VertexBuilder.buffer.getBuffer().next();
    }

    public void setPos(double x, double y, double z)
    {
        VertexBuilder.buffer.getBuffer().position(x, y, z);
    }

    public CommandBuffer createVertexArray(int first, int second, int third, int fourth)
    {
        return new CommandBuffer(VertexBuilder.buffer.getBuffer().vertexArray(first, second, third, fourth));
    }

    public VertexBuilder setTexCoord(double u, double v)
    {
        VertexBuilder.buffer.getBuffer().texCoord(u, v);
        return this;
    }


    static
    {
        VertexBuilder.buffer = SharedBuffers.getInstance();
        INSTANCE = new VertexBuilder();
    }
}
