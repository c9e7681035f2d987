/*
 * Forwards vertex calls to one buffer that the static initializer takes from
 * SharedBuffers.getInstance(). The buffer field is static and public, so reassigning it redirects
 * every caller, INSTANCE included. pos and setTexCoord return this for chaining, the other setters
 * return nothing, and endVertex completes the vertex.
 */
package app.core;

public class VertexBuilder
{
    public static SharedBuffers buffer;
    public static final VertexBuilder INSTANCE;

    public void draw()
    {
        VertexBuilder.buffer.draw();
    }

    public VertexBuilder pos(double x, double y, double z)
    {
        VertexBuilder.buffer.getBuffer().pos(x, y, z);
        return this;
    }

    public void setColor(float alpha, float red, float green, float blue)
    {
        VertexBuilder.buffer.getBuffer().color(alpha, red, green, blue);
    }

    public void setLightmap(short blockLight, short skyLight)
    {
        VertexBuilder.buffer.getBuffer().putBrightness2(blockLight, skyLight);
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
        VertexBuilder.buffer.getBuffer().endVertex();
    }

    /**
     * Unlike pos, this sets the buffer's offset rather than the position of a vertex.
     */
    public void setPos(double x, double y, double z)
    {
        VertexBuilder.buffer.getBuffer().setOffset(x, y, z);
    }

    /**
     * Each call wraps the buffer's vertexArray result for the four arguments in a new
     * CommandBuffer.
     */
    public CommandBuffer createVertexArray(int first, int second, int third, int fourth)
    {
        return new CommandBuffer(VertexBuilder.buffer.getBuffer().vertexArray(first, second, third, fourth));
    }

    public VertexBuilder setTexCoord(double u, double v)
    {
        VertexBuilder.buffer.getBuffer().putUV(u, v);
        return this;
    }


    static
    {
        VertexBuilder.buffer = SharedBuffers.getInstance();
        INSTANCE = new VertexBuilder();
    }
}
