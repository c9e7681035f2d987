/*
 * Holds one quad's packed vertex ints with its tint index, face, atlas sprite and vertex format,
 * and passes the quad to Forge's vertex pipeline. Each constructor call and each getVertexData
 * call first reshapes the array to the per-vertex stride that the current shader setting expects.
 * Face, sprite, the UV-remapped copy and the bounds are computed from that vertex data on first
 * request and then cached. The centre and face/full queries all read the cached bounds.
 */
package app.core;

import net.minecraft.client.Minecraft;
import net.minecraftforge.client.model.pipeline.IVertexConsumer;
import net.minecraftforge.client.model.pipeline.IVertexProducer;

import optifine.Config;
import optifine.QuadBounds;
import optifine.Reflector;

public class BakedQuadData implements IVertexProducer
{
    /**
     * Four vertices stored back to back; the stride is length / 4, and U and V sit as float bits
     * at offsets 4 and 5 within each vertex.
     */
    protected int[] vertexData;
    /**
     * A value of -1 means no tint, as hasTintIndex checks.
     */
    protected final int tintIndex;
    protected Direction face;
    protected TextureAtlasSprite sprite;
    /**
     * Copy of vertexData with UVs remapped into the sprite's atlas area; stays null until
     * getAdjustedVertexData first runs.
     */
    private int[] adjustedVertexData = null;
    protected boolean hasNormals = Reflector.ForgeHooksClient_fillNormal.exists();
    protected VertexFormat vertexFormat = DefaultVertexFormats.itemVertexFormat;
    private QuadBounds bounds;

    public BakedQuadData(int[] quadData, int colorIndex, Direction faceIn, TextureAtlasSprite quadSprite, boolean applyDiffuseLighting, VertexFormat format)
    {
        vertexData = quadData;
        tintIndex = colorIndex;
        face = faceIn;
        sprite = quadSprite;
        hasNormals = applyDiffuseLighting;
        vertexFormat = format;
        fixVertexLayout();
    }

    public BakedQuadData(int[] vertexDataIn, int tintIndexIn, Direction faceIn, TextureAtlasSprite quadSprite)
    {
        vertexData = vertexDataIn;
        tintIndex = tintIndexIn;
        face = faceIn;
        sprite = quadSprite;
        fixVertexLayout();
    }

    public TextureAtlasSprite getSprite()
    {
        if (sprite == null)
        {
            // Only used when no sprite was passed in; findSprite recovers it from the centre of
            // the quad's UVs.
            sprite = findSprite(getVertexData());
        }

        return sprite;
    }

    public int[] getVertexData()
    {
        // Runs on every read because the shader setting can change after construction; when the
        // stride must change, the array is replaced rather than edited in place.
        fixVertexLayout();
        return vertexData;
    }

    public boolean hasTintIndex()
    {
        return tintIndex != -1;
    }

    public int getTintIndex()
    {
        return tintIndex;
    }

    public Direction getFace()
    {
        if (face == null)
        {
            // Derived once from the vertex normal when no face was given, then kept.
            face = FaceBakery.getFaceNormalDirection(getVertexData());
        }

        return face;
    }

    public int[] getAdjustedVertexData()
    {
        if (adjustedVertexData == null)
        {
            adjustedVertexData = applySpriteUv(getVertexData(), getSprite());
        }

        return adjustedVertexData;
    }

    private static int[] applySpriteUv(int[] vertexData, TextureAtlasSprite sprite)
    {
        // The clone keeps the stored vertex data on its original UVs.
        int[] avint = (int[])vertexData.clone();
        int i = sprite.atlasWidth / sprite.getWidth();
        int j = sprite.atlasHeight / sprite.getHeight();
        // k is the per-vertex stride; only the U and V ints of each of the four vertices are
        // rewritten, through the sprite's toAtlasU and toAtlasV.
        int k = avint.length / 4;

        for (int l = 0; l < 4; ++l)
        {
            int i1 = l * k;
            float f = Float.intBitsToFloat(avint[i1 + 4]);
            float f1 = Float.intBitsToFloat(avint[i1 + 4 + 1]);
            float f2 = sprite.toAtlasU(f);
            float f3 = sprite.toAtlasV(f1);
            avint[i1 + 4] = Float.floatToRawIntBits(f2);
            avint[i1 + 4 + 1] = Float.floatToRawIntBits(f3);
        }

        return avint;
    }

    @Override
    public void pipe(IVertexConsumer consumer)
    {
        // Forwards this quad and the consumer to LightUtil.putBakedQuad through Reflector.
        Reflector.callVoid(Reflector.LightUtil_putBakedQuad, consumer, this);
    }

    public VertexFormat getVertexFormat()
    {
        return vertexFormat;
    }

    public boolean hasNormalData()
    {
        return hasNormals;
    }

    private static TextureAtlasSprite findSprite(int[] quadData)
    {
        // The min starts at 1 and the max at 0, so the box covers the quad's UVs within the 0..1
        // atlas range, and its centre is looked up in the block atlas. Example: U from 0.25 to 0.5
        // and V from 0 to 0.125 give the point (0.375, 0.0625).
        float f = 1.0F;
        float f1 = 1.0F;
        float f2 = 0.0F;
        float f3 = 0.0F;
        int i = quadData.length / 4;

        for (int j = 0; j < 4; ++j)
        {
            int k = j * i;
            float f4 = Float.intBitsToFloat(quadData[k + 4]);
            float f5 = Float.intBitsToFloat(quadData[k + 4 + 1]);
            f = Math.min(f, f4);
            f1 = Math.min(f1, f5);
            f2 = Math.max(f2, f4);
            f3 = Math.max(f3, f5);
        }

        float f6 = (f + f2) / 2.0F;
        float f7 = (f1 + f3) / 2.0F;
        TextureAtlasSprite textureatlassprite = Minecraft.getMinecraft().getTextureMapBlocks().getSpriteAt(f6, f7);
        return textureatlassprite;
    }

    // Shaders use a doubled per-vertex stride; convert the data to the layout currently in use
    protected void fixVertexLayout()
    {
        // A 28-int array holds 4 vertices of 7 ints; with shaders it becomes 56 ints (4 of 14),
        // without shaders a 56-int array is cut back to 28, and any other length is left as it is.
        if (Config.isShaders())
        {
            if (vertexData.length == 28)
            {
                vertexData = widenVertexData(vertexData);
            }
        }
        else if (vertexData.length == 56)
        {
            vertexData = narrowVertexData(vertexData);
        }
    }

    /**
     * Copies each vertex's i ints to the start of a slot twice as wide and leaves the extra ints
     * zero; for 28 ints, vertex k moves from offset 7k to 14k.
     */
    private static int[] widenVertexData(int[] vertexData)
    {
        int i = vertexData.length / 4;
        int j = i * 2;
        int[] aint = new int[j * 4];

        for (int k = 0; k < 4; ++k)
        {
            System.arraycopy(vertexData, k * i, aint, k * j, i);
        }

        return aint;
    }

    /**
     * Keeps only the first half of each vertex's slot, so 56 ints become 28.
     */
    private static int[] narrowVertexData(int[] vertexData)
    {
        int i = vertexData.length / 4;
        int j = i / 2;
        int[] aint = new int[j * 4];

        for (int k = 0; k < 4; ++k)
        {
            System.arraycopy(vertexData, k * i, aint, k * j, j);
        }

        return aint;
    }

    public QuadBounds getBounds()
    {
        if (bounds == null)
        {
            // Built from the vertex data as it is now and kept; a later layout change does not
            // rebuild it.
            bounds = new QuadBounds(getVertexData());
        }

        return bounds;
    }

    public float getCenterX()
    {
        QuadBounds quadbounds = getBounds();
        return((quadbounds.getMaxX() + quadbounds.getMinX()) / 2.0F);
    }

    public double getCenterY()
    {
        QuadBounds quadbounds = getBounds();
        return((quadbounds.getMaxY() + quadbounds.getMinY()) / 2.0F);
    }

    public double getCenterZ()
    {
        QuadBounds quadbounds = getBounds();
        return((quadbounds.getMaxZ() + quadbounds.getMinZ()) / 2.0F);
    }

    public boolean isFaceQuad()
    {
        QuadBounds quadbounds = getBounds();
        // Both this test and isFullQuad delegate to QuadBounds with the face, which may itself be
        // derived from the vertex normal.
        return quadbounds.isFaceQuad(getFace());
    }

    public boolean isFullQuad()
    {
        QuadBounds quadbounds = getBounds();
        return quadbounds.isFullQuad(getFace());
    }

    public boolean isFullFaceQuad()
    {
        return(isFullQuad() && isFaceQuad());
    }

    @Override
    public String toString()
    {
        return("vertex: " + vertexData.length / 7 + ", tint: " + tintIndex + ", facing: " + face + ", sprite: " + sprite);
    }
}
