package app.core;

public class ModelBox {
    private final Transform[] vertexPositions;
    private final QuadRenderer[] quads;
    public final float minX;
    public final float minY;
    public final float minZ;
    public final float maxX;
    public final float maxY;
    public final float maxZ;
    public String boxName;

    public ModelBox(ModelRenderer modelRenderer, int texU, int texV, float pX, float pY, float pZ, int sizeX, int sizeY, int sizeZ, float expansion) {
        this(modelRenderer, texU, texV, pX, pY, pZ, sizeX, sizeY, sizeZ, expansion, modelRenderer.mirror);
    }

    public ModelBox(ModelRenderer renderer, int[][] faceUvs, float x1, float y1, float z1, float width, float height, float depth, float expansion, boolean mirror)
    {
        this.minX = x1;
        this.minY = y1;
        this.minZ = z1;
        this.maxX = x1 + width;
        this.maxY = y1 + height;
        this.maxZ = z1 + depth;
        this.vertexPositions = new Transform[8];
        this.quads = new QuadRenderer[6];
        float x2 = x1 + width;
        float y2 = y1 + height;
        float z2 = z1 + depth;
        x1 -= expansion;
        y1 -= expansion;
        z1 -= expansion;
        x2 += expansion;
        y2 += expansion;
        z2 += expansion;

        if (mirror)
        {
            float swap = x2;
            x2 = x1;
            x1 = swap;
        }

        Transform PositionTextureVertex = new Transform((float)x1, (float)y1, (float)z1, 0.0F, 0.0F);
        Transform PositionTextureVertex1 = new Transform((float)x2, (float)y1, (float)z1, 0.0F, 8.0F);
        Transform PositionTextureVertex2 = new Transform((float)x2, (float)y2, (float)z1, 8.0F, 8.0F);
        Transform PositionTextureVertex3 = new Transform((float)x1, (float)y2, (float)z1, 8.0F, 0.0F);
        Transform PositionTextureVertex4 = new Transform((float)x1, (float)y1, (float)z2, 0.0F, 0.0F);
        Transform PositionTextureVertex5 = new Transform((float)x2, (float)y1, (float)z2, 0.0F, 8.0F);
        Transform PositionTextureVertex6 = new Transform((float)x2, (float)y2, (float)z2, 8.0F, 8.0F);
        Transform PositionTextureVertex7 = new Transform((float)x1, (float)y2, (float)z2, 8.0F, 0.0F);
        this.vertexPositions[0] = PositionTextureVertex;
        this.vertexPositions[1] = PositionTextureVertex1;
        this.vertexPositions[2] = PositionTextureVertex2;
        this.vertexPositions[3] = PositionTextureVertex3;
        this.vertexPositions[4] = PositionTextureVertex4;
        this.vertexPositions[5] = PositionTextureVertex5;
        this.vertexPositions[6] = PositionTextureVertex6;
        this.vertexPositions[7] = PositionTextureVertex7;
        this.quads[0] = createQuad(new Transform[] {
                PositionTextureVertex5,
                PositionTextureVertex1,
                PositionTextureVertex2,
                PositionTextureVertex6}, faceUvs[4], false, renderer.textureWidth, renderer.textureHeight);

        this.quads[1] = createQuad(new Transform[] {
                PositionTextureVertex, PositionTextureVertex4, PositionTextureVertex7, PositionTextureVertex3}, faceUvs[5], false, renderer.textureWidth, renderer.textureHeight);
        this.quads[2] = createQuad(new Transform[] {
                PositionTextureVertex5, PositionTextureVertex4, PositionTextureVertex, PositionTextureVertex1}, faceUvs[1], true, renderer.textureWidth, renderer.textureHeight);
        this.quads[3] = createQuad(new Transform[] {PositionTextureVertex2, PositionTextureVertex3, PositionTextureVertex7, PositionTextureVertex6}, faceUvs[0], true, renderer.textureWidth, renderer.textureHeight);
        this.quads[4] = createQuad(new Transform[] {
                PositionTextureVertex1, PositionTextureVertex, PositionTextureVertex3, PositionTextureVertex2}, faceUvs[2], false, renderer.textureWidth, renderer.textureHeight);
        this.quads[5] = createQuad(new Transform[] {
                PositionTextureVertex4, PositionTextureVertex5, PositionTextureVertex6, PositionTextureVertex7}, faceUvs[3], false, renderer.textureWidth, renderer.textureHeight);


        if (mirror)
        {
            for (QuadRenderer quad : this.quads) {
                // faces without UVs have no quad
                if (quad != null) {
                    quad.flip();
                }
            }
        }
    }

    private QuadRenderer createQuad(Transform[] vertices, int[] uv, boolean swapUv, float textureWidth, float textureHeight)
    {
        if (uv == null)
        {
            return null;
        }
        else
        {
            return swapUv ? new QuadRenderer(vertices, uv[2], uv[3], uv[0], uv[1], textureWidth, textureHeight) : new QuadRenderer(vertices, uv[0], uv[1], uv[2], uv[3], textureWidth, textureHeight);
        }
    }

    public ModelBox(ModelRenderer modelRenderer, int texU, int texV, float dX, float dY, float dZ, int sizeX, int sizeY, int sizeZ, float expansion, boolean mirror) {
        this.minX = dX;
        this.minY = dY;
        this.minZ = dZ;
        this.maxX = dX + sizeX;
        this.maxY = dY + sizeY;
        this.maxZ = dZ + sizeZ;
        this.vertexPositions = new Transform[8];
        this.quads = new QuadRenderer[6];
        float x2 = dX + sizeX;
        float y2 = dY + sizeY;
        float z2 = dZ + sizeZ;
        dX -= (float)expansion;
        dY -= (float)expansion;
        dZ -= (float)expansion;
        x2 += (float)expansion;
        y2 += (float)expansion;
        z2 += (float)expansion;

        if (mirror) {
            float swap = x2;
            x2 = dX;
            dX = swap;
        }

        Transform PositionTextureVertex = new Transform(dX, dY, dZ, 0.0F, 0.0F);
        Transform PositionTextureVertex1 = new Transform(x2, dY, dZ, 0.0F, 8.0F);
        Transform PositionTextureVertex2 = new Transform(x2, y2, dZ, 8.0F, 8.0F);
        Transform PositionTextureVertex3 = new Transform(dX, y2, dZ, 8.0F, 0.0F);
        Transform PositionTextureVertex4 = new Transform(dX, dY, z2, 0.0F, 0.0F);
        Transform PositionTextureVertex5 = new Transform(x2, dY, z2, 0.0F, 8.0F);
        Transform PositionTextureVertex6 = new Transform(x2, y2, z2, 8.0F, 8.0F);
        Transform PositionTextureVertex7 = new Transform(dX, y2, z2, 8.0F, 0.0F);
        this.vertexPositions[0] = PositionTextureVertex;
        this.vertexPositions[1] = PositionTextureVertex1;
        this.vertexPositions[2] = PositionTextureVertex2;
        this.vertexPositions[3] = PositionTextureVertex3;
        this.vertexPositions[4] = PositionTextureVertex4;
        this.vertexPositions[5] = PositionTextureVertex5;
        this.vertexPositions[6] = PositionTextureVertex6;
        this.vertexPositions[7] = PositionTextureVertex7;
        this.quads[0] = new QuadRenderer(new Transform[] {PositionTextureVertex5, PositionTextureVertex1, PositionTextureVertex2, PositionTextureVertex6}, texU + sizeZ + sizeX, texV + sizeZ, texU + sizeZ + sizeX + sizeZ, texV + sizeZ + sizeY, modelRenderer.textureWidth,modelRenderer.textureHeight);
        this.quads[1] = new QuadRenderer(new Transform[] {PositionTextureVertex, PositionTextureVertex4, PositionTextureVertex7, PositionTextureVertex3}, texU, texV + sizeZ, texU + sizeZ, texV + sizeZ + sizeY, modelRenderer.textureWidth,modelRenderer.textureHeight);
        this.quads[2] = new QuadRenderer(new Transform[] {PositionTextureVertex5, PositionTextureVertex4, PositionTextureVertex, PositionTextureVertex1}, texU + sizeZ, texV, texU + sizeZ + sizeX, texV + sizeZ, modelRenderer.textureWidth,modelRenderer.textureHeight);
        this.quads[3] = new QuadRenderer(new Transform[] {PositionTextureVertex2, PositionTextureVertex3, PositionTextureVertex7, PositionTextureVertex6}, texU + sizeZ + sizeX, texV + sizeZ, texU + sizeZ + sizeX + sizeX, texV, modelRenderer.textureWidth,modelRenderer.textureHeight);
        this.quads[4] = new QuadRenderer(new Transform[] {PositionTextureVertex1, PositionTextureVertex, PositionTextureVertex3, PositionTextureVertex2}, texU + sizeZ, texV + sizeZ, texU + sizeZ + sizeX, texV + sizeZ + sizeY, modelRenderer.textureWidth,modelRenderer.textureHeight);
        this.quads[5] = new QuadRenderer(new Transform[] {PositionTextureVertex4, PositionTextureVertex5, PositionTextureVertex6, PositionTextureVertex7}, texU + sizeZ + sizeX + sizeZ, texV + sizeZ, texU + sizeZ + sizeX + sizeZ + sizeX, texV + sizeZ + sizeY, modelRenderer.textureWidth,modelRenderer.textureHeight);

        if (mirror) {
            for (QuadRenderer quad : this.quads) {
                quad.flip();
            }
        }
    }

    public void render(BufferBuilder worldRenderer, float scale) {
        for (QuadRenderer quadRenderer : this.quads) {
            if (quadRenderer != null) quadRenderer.draw(worldRenderer, scale);
        }
    }

    public ModelBox setBoxName(String name) {
        this.boxName = name;
        return this;
    }
}
