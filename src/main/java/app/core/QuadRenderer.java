/*
 * Holds the vertices of one textured quad and draws them with a face normal. One constructor maps
 * a pixel rectangle of a texture onto the four corners as 0 to 1 coordinates. flip reverses the
 * vertex order, and draw derives the normal from the first three vertices, so reversing the order
 * points the normal the other way. draw writes the vertices in a format chosen by whether shaders
 * are on and then flushes through the shared buffer.
 */
package app.core;

import optifine.Config;

import shadersmod.client.SVertexFormat;

public class QuadRenderer
{
    public Transform[] vertices;
    public int vertexCount;
    private boolean flipNormal;

    public QuadRenderer(Transform[] vertices)
    {
        this.vertices = vertices;
        this.vertexCount = vertices.length;
    }

    /**
     * Needs at least four vertices; it replaces entries in the same array that the first
     * constructor stored. Example: texU1=0 and texU2=16 on a 64-wide texture give u=0.25 on
     * vertices 0 and 3 and u=0 on 1 and 2.
     */
    public QuadRenderer(Transform[] vertices, int texU1, int texV1, int texU2, int texV2, float textureWidth, float textureHeight)
    {
        this(vertices);
        float f = 0.0F / textureWidth;
        float f1 = 0.0F / textureHeight;
        vertices[0] = vertices[0].withRotation((float)texU2 / textureWidth - f, (float)texV1 / textureHeight + f1);
        vertices[1] = vertices[1].withRotation((float)texU1 / textureWidth + f, (float)texV1 / textureHeight + f1);
        vertices[2] = vertices[2].withRotation((float)texU1 / textureWidth + f, (float)texV2 / textureHeight - f1);
        vertices[3] = vertices[3].withRotation((float)texU2 / textureWidth - f, (float)texV2 / textureHeight - f1);
    }

    public void flip()
    {
        // A new array is built, so index 0 gets the old last vertex; for four vertices the order
        // 0,1,2,3 becomes 3,2,1,0.
        Transform[] flipped = new Transform[this.vertices.length];

        for (int i = 0; i < this.vertices.length; ++i)
        {
            flipped[i] = this.vertices[this.vertices.length - i - 1];
        }

        this.vertices = flipped;
    }

    public void draw(BufferBuilder buffer, float scale)
    {
        // The normal is the normalised cross product of the two edges meeting at vertex 1, so it
        // depends on the vertex winding order.
        Vec3 vec31 = this.vertices[1].position.vectorTo(this.vertices[0].position);
        Vec3 vec32 = this.vertices[1].position.vectorTo(this.vertices[2].position);
        Vec3 vec3 = vec32.crossProduct(vec31).normalize();
        float f = (float)vec3.xCoord;
        float f1 = (float)vec3.yCoord;
        float f2 = (float)vec3.zCoord;

        if (this.flipNormal)
        {
            f = -f;
            f1 = -f1;
            f2 = -f2;
        }

        // The vertex format follows Config.isShaders(); each vertex still gets position, UV and
        // normal.
        if (Config.isShaders())
        {
            buffer.begin(7, SVertexFormat.defVertexFormatTextured);
        }
        else
        {
            buffer.begin(7, DefaultVertexFormats.terrainFormat);
        }

        // Only the first four vertices are written, whatever vertexCount holds, so an array
        // shorter than four fails here.
        for (int i = 0; i < 4; ++i)
        {
            Transform positionTextureVertex = this.vertices[i];
            buffer.pos(positionTextureVertex.position.xCoord * scale, positionTextureVertex.position.yCoord * scale, positionTextureVertex.position.zCoord * scale).putUV(positionTextureVertex.rotationX, positionTextureVertex.rotationY).putVec3(f, f1, f2).endVertex();
        }

        // The quad is submitted through SharedBuffers.getInstance().draw(), not through the buffer
        // argument.
        SharedBuffers.getInstance().draw();
    }
}
