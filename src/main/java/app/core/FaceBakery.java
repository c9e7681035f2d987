/*
 * Turns one face of a model box, given by from and to corners in 0 to 16 units, into packed vertex
 * data for a baked quad. Both bake methods may first swap the UV rectangle for a rotation-locked
 * one, then makeVertexData runs putVertex for each corner: pick the corner from the face, apply
 * the element's own rotation, apply the model rotation, snap and store. The facing is then worked
 * out from the stored positions, and faces with no element rotation are squared to their bounding
 * box by fillUvBounds. The static quadsByRotation table, filled once in the static block, holds
 * the UV transformer for each rotation and side pair.
 */
package app.core;

import javax.annotation.Nullable;

import net.minecraftforge.common.model.ITransformation;

import optifine.BlockModelUtils;
import optifine.Config;
import optifine.Reflector;

import org.lwjgl.util.vector.Matrix4f;
import org.lwjgl.util.vector.Vector3f;
import org.lwjgl.util.vector.Vector4f;

import shadersmod.client.Shaders;

public class FaceBakery
{
    /**
     * Stretch for a face rotated 22.5 degrees so it still spans the block: 1/cos(22.5 degrees)
     * minus 1 is about 0.0824, and for 45 degrees the next line gives about 0.4142.
     */
    private static final float SCALE_22_5 = 1.0F / (float)Math.cos(0.39269909262657166D) - 1.0F;
    private static final float SCALE_45 = 1.0F / (float)Math.cos(0.7853981633974483D) - 1.0F;
    /**
     * One slot per rotation and side pair, indexed by getTransformIndex; slots the static block
     * never sets stay null.
     */
    private static final RectTransformer[] quadsByRotation = new RectTransformer[ModelRotation.values().length * Direction.values().length];
    private static final RectTransformer ROTATION_FACE_BAKER = new RotationFaceBaker();
    private static final RectTransformer SIDE_FACE_BAKER = new BlockFaceFactory();
    private static final RectTransformer DIAGONAL_FACE_BAKER = new UvFlipper();
    private static final RectTransformer CORNER_FACE_BAKER = new FaceUvMapper();

    /**
     * Used when the rotation is a plain ModelRotation; with uvlocked the UV rectangle comes from
     * the table so the texture keeps its orientation while the geometry turns.
     */
    public BakedQuadData makeBakedQuad(Vector3f from, Vector3f to, ChunkRecord record, TextureAtlasSprite sprite, Direction side, ModelRotation rotationIn, @Nullable MoveResult face, boolean uvlocked, boolean shade)
    {
        TextureUvs uvs = record.settings;

        if (uvlocked)
        {
            uvs = this.getQuadTransform(record.settings, side, rotationIn);
        }

        int[] vertexData = makeVertexData(uvs, sprite, side, this.makeFaceUvs(from, to), rotationIn, face, shade);
        // The facing comes from the rotated vertices, not from side, so a turned face reports
        // where it now points.
        Direction direction = getFaceNormalDirection(vertexData);

        // Only unrotated elements are squared to their bounding box, since a rotated element's
        // corners no longer form an axis-aligned rectangle.
        if (face == null)
        {
            this.fillUvBounds(vertexData, direction);
        }

        return new BakedQuadData(vertexData, record.index, direction, sprite);
    }

    /**
     * Same flow as makeBakedQuad, but for any ITransformation, using Forge hooks through Reflector
     * when they are present.
     */
    public BakedQuadData makeBakedQuadUvLock(Vector3f from, Vector3f to, ChunkRecord record, TextureAtlasSprite sprite, Direction side, ITransformation transformation, MoveResult face, boolean uvlocked, boolean shade) {
        TextureUvs uvs = record.settings;

        if (uvlocked) {
            if (Reflector.ForgeHooksClient_applyUVLock.exists()) {
                uvs = (TextureUvs)Reflector.call(Reflector.ForgeHooksClient_applyUVLock, record.settings, side, transformation);
            } else {
                // Without the hook the transformation is cast to ModelRotation, so any other
                // ITransformation throws ClassCastException here.
                uvs = this.getQuadTransform(record.settings, side, (ModelRotation) transformation);
            }
        }

        // Forge fills the normals itself, so the shade colour is only baked in without it
        boolean applyShade = shade && !Reflector.ForgeHooksClient_fillNormal.exists();

        int[] vertexData = makeVertexData(uvs, sprite, side, this.makeFaceUvs(from, to), transformation, face, applyShade);
        Direction direction = getFaceNormalDirection(vertexData);

        if (face == null) {
            this.fillUvBounds(vertexData, direction);
        }

        if (Reflector.ForgeHooksClient_fillNormal.exists()) {
            Reflector.call(Reflector.ForgeHooksClient_fillNormal, vertexData, direction);
            // Here the quad keeps the caller's shade flag and the item vertex format, while the
            // baked colour used applyShade.
            return new BakedQuadData(vertexData, record.index, direction, sprite, shade, DefaultVertexFormats.itemVertexFormat);
        } else {
            return new BakedQuadData(vertexData, record.index, direction, sprite);
        }
    }

    private TextureUvs getQuadTransform(TextureUvs coords, Direction side, ModelRotation rotation)
    {
        int i = getTransformIndex(rotation, side);
        return quadsByRotation[i].transform(coords);
    }

    private int[] makeVertexData(TextureUvs coords, TextureAtlasSprite sprite, Direction side, float[] positions, ITransformation transform, @Nullable MoveResult face, boolean shade)
    {
        // Four vertices of 7 ints each, or 14 each with shaders; storeVertexData derives the
        // stride from the length and fills only the first six ints of each vertex, so the rest
        // stay zero.
        int vertexDataSize = 28;
        if (Config.isShaders()) {
            vertexDataSize = 56;
        }
        int[] vertexData = new int[vertexDataSize];

        for (int i = 0; i < 4; ++i)
        {
            putVertex(vertexData, i, side, coords, positions, sprite, transform, face, shade);
        }

        return vertexData;
    }

    /**
     * Greys the face by its brightness with full alpha in the top byte; 0.8 gives 204 in each of
     * the three low bytes, and the clamp keeps shader-supplied levels inside 0 to 255.
     */
    private int getShadeColor(Direction facing)
    {
        float f = getFaceBrightness(facing);
        int i = MathHelper.clamp((int)(f * 255.0F), 0, 255);
        return -16777216 | i << 16 | i << 8 | i;
    }

    /**
     * Fixed levels are 0.5 for down, 0.8 for north and south, 0.6 for west and east and 1.0 for
     * up; with shaders on, the three darker levels come from Shaders instead.
     */
    public static float getFaceBrightness(Direction facing) {
        float result = 1.0F;

        switch (facing) {
            case DOWN:
                result = 0.5F;

                if (Config.isShaders())
                {
                    result = Shaders.blockLightLevel05;
                }

                break;
            case UP:
                result = 1.0F;
                break;
            case NORTH:
            case SOUTH:
                result = 0.8F;

                if (Config.isShaders())
                {
                    result = Shaders.blockLightLevel08;
                }

                break;
            case WEST:
            case EAST:
                result = 0.6F;

                if (Config.isShaders())
                {
                    result = Shaders.blockLightLevel06;
                }
        }

        return result;
    }

    /**
     * Builds corner positions, not UVs: coordinates are divided by 16 into the 0 to 1 range and
     * stored by facing id, minima in the west, down and north slots and maxima in the east, up and
     * south slots, so a to.y of 8 puts 0.5 in the up slot.
     */
    private float[] makeFaceUvs(Vector3f minPos, Vector3f maxPos)
    {
        float[] positions = new float[Direction.values().length];
        positions[FacingIds.westId] = minPos.x / 16.0F;
        positions[FacingIds.downId] = minPos.y / 16.0F;
        positions[FacingIds.northId] = minPos.z / 16.0F;
        positions[FacingIds.eastId] = maxPos.x / 16.0F;
        positions[FacingIds.upId] = maxPos.y / 16.0F;
        positions[FacingIds.southId] = maxPos.z / 16.0F;
        return positions;
    }

    private void putVertex(int[] vertexData, int vertexIndex, Direction side, TextureUvs coords, float[] positions, TextureAtlasSprite sprite, ITransformation transform, @Nullable MoveResult face, boolean shade)
    {
        // Only the shade colour uses the rotated facing, so a turned face is lit by where it ends
        // up.
        Direction direction = transform.rotate(side);
        int color = shade ? this.getShadeColor(direction) : -1;
        // The corner names which of the six position slots feed x, y and z for this vertex of the
        // unrotated side.
        FaceDirection.Dimensions corner = FaceDirection.fromFacing(side).getCorner(vertexIndex);
        Vector3f position = new Vector3f(positions[corner.sizeX], positions[corner.sizeY], positions[corner.sizeZ]);
        this.applyFaceRotation(position, face);

        // The model rotation can move the vertex to another slot; it is stored at storeIndex while
        // its UVs are still read by vertexIndex, so the texture stays on its original corner.
        int storeIndex = this.transformVertex(position, side, vertexIndex, transform);
        // Snapping comes after both rotations, so it acts on the final position.
        BlockModelUtils.snapVertexPosition(position);
        this.storeVertexData(vertexData, storeIndex, vertexIndex, position, color, sprite, coords);
    }

    private void storeVertexData(int[] storage, int storeIndex, int vertexIndex, Vector3f pos, int col, TextureAtlasSprite sprite, TextureUvs coords)
    {
        // Stride per vertex: 7 ints, or 14 with shaders.
        int i = storage.length / 4;
        int j = storeIndex * i;
        storage[j] = Float.floatToRawIntBits(pos.x);
        storage[j + 1] = Float.floatToRawIntBits(pos.y);
        storage[j + 2] = Float.floatToRawIntBits(pos.z);
        storage[j + 3] = col;
        // Each UV is 99.9% its own corner and 0.1% the opposite corner, (i+2)%4, which pulls it
        // slightly inward; u values of 0 and 16 give 0.016 at the first corner.
        storage[j + 4] = Float.floatToRawIntBits(sprite.getInterpolatedU(coords.getU(vertexIndex) * 0.999D + coords.getU((vertexIndex + 2) % 4) * 0.001D));
        storage[j + 4 + 1] = Float.floatToRawIntBits(sprite.getInterpolatedV(coords.getV(vertexIndex) * 0.999D + coords.getV((vertexIndex + 2) % 4) * 0.001D));
    }

    /**
     * Applies the element's own rotation, face.strength in degrees turned to radians, about
     * face.position; a null face leaves the position untouched.
     */
    private void applyFaceRotation(Vector3f position, @Nullable MoveResult face)
    {
        if (face != null)
        {
            Matrix4f matrix4f = this.makeIdentityMatrix();
            Vector3f scale = new Vector3f(0.0F, 0.0F, 0.0F);

            switch (face.type)
            {
                case X:
                    Matrix4f.rotate(face.strength * 0.017453292F, new Vector3f(1.0F, 0.0F, 0.0F), matrix4f, matrix4f);
                    scale.set(0.0F, 1.0F, 1.0F);
                    break;

                case Y:
                    Matrix4f.rotate(face.strength * 0.017453292F, new Vector3f(0.0F, 1.0F, 0.0F), matrix4f, matrix4f);
                    scale.set(1.0F, 0.0F, 1.0F);
                    break;

                case Z:
                    Matrix4f.rotate(face.strength * 0.017453292F, new Vector3f(0.0F, 0.0F, 1.0F), matrix4f, matrix4f);
                    scale.set(1.0F, 1.0F, 0.0F);
            }

            // With rescaling on, the rotation axis keeps scale 1 and the other two become 1 plus
            // the stretch, so at 45 degrees they grow to about 1.414; any angle other than plus or
            // minus 22.5 takes the 45 degree stretch.
            if (face.enabled)
            {
                if (Math.abs(face.strength) == 22.5F)
                {
                    scale.scale(SCALE_22_5);
                }
                else
                {
                    scale.scale(SCALE_45);
                }

                Vector3f.add(scale, new Vector3f(1.0F, 1.0F, 1.0F), scale);
            }
            else
            {
                scale.set(1.0F, 1.0F, 1.0F);
            }

            this.applyMatrix(position, new Vector3f(face.position), matrix4f, scale);
        }
    }

    public int rotateVertex(Vector3f position, Direction facing, int vertexIndex, ModelRotation rotation)
    {
        return transformVertex(position, facing, vertexIndex, rotation);
    }

    /**
     * Returns the slot the vertex moves to; X0_Y0 returns early, leaving the position and index
     * unchanged.
     */
    public int transformVertex(Vector3f position, Direction facing, int vertexIndex, ITransformation rotation) {
        if (rotation == ModelRotation.X0_Y0) {
            return vertexIndex;
        }

        if (Reflector.ForgeHooksClient_transform.exists()) {
            Reflector.call(Reflector.ForgeHooksClient_transform, position, rotation.getMatrix());
        }
        else {
            // The model rotation turns about the block centre, and without the Forge hook the
            // rotation must be a ModelRotation.
            this.applyMatrix(position, new Vector3f(0.5F, 0.5F, 0.5F), ((ModelRotation) rotation).createMatrix(), new Vector3f(1.0F, 1.0F, 1.0F));
        }

        return rotation.rotate(facing, vertexIndex);
    }

    /**
     * Moves vecIn in place: shift to the origin, multiply by the matrix, scale in world axes after
     * the rotation, then shift back.
     */
    private void applyMatrix(Vector3f vecIn, Vector3f vecOrigin, Matrix4f matrixIn, Vector3f scale) {
        Vector4f vector4f = new Vector4f(vecIn.x - vecOrigin.x, vecIn.y - vecOrigin.y, vecIn.z - vecOrigin.z, 1.0F);
        Matrix4f.transform(matrixIn, vector4f, vector4f);
        vector4f.x *= scale.x;
        vector4f.y *= scale.y;
        vector4f.z *= scale.z;
        vecIn.set(vector4f.x + vecOrigin.x, vector4f.y + vecOrigin.y, vector4f.z + vecOrigin.z);
    }

    private Matrix4f makeIdentityMatrix()
    {
        Matrix4f matrix4f = new Matrix4f();
        matrix4f.setIdentity();
        return matrix4f;
    }

    /**
     * Reads the first three vertices at the stride and takes (v2 - v1) cross (v0 - v1); for
     * (0,1,0), (0,1,1) and (1,1,1) that is (0,1,0), so UP wins with dot 1.
     */
    public static Direction getFaceNormalDirection(int[] vertexData)
    {
        int i = vertexData.length / 4;
        int j = i * 2;
        Vector3f v0 = new Vector3f(Float.intBitsToFloat(vertexData[0]), Float.intBitsToFloat(vertexData[1]), Float.intBitsToFloat(vertexData[2]));
        Vector3f v1 = new Vector3f(Float.intBitsToFloat(vertexData[i]), Float.intBitsToFloat(vertexData[i + 1]), Float.intBitsToFloat(vertexData[i + 2]));
        Vector3f v2 = new Vector3f(Float.intBitsToFloat(vertexData[j]), Float.intBitsToFloat(vertexData[j + 1]), Float.intBitsToFloat(vertexData[j + 2]));
        Vector3f edgeA = new Vector3f();
        Vector3f edgeB = new Vector3f();
        Vector3f normal = new Vector3f();
        Vector3f.sub(v0, v1, edgeA);
        Vector3f.sub(v2, v1, edgeB);
        Vector3f.cross(edgeB, edgeA, normal);
        float length = (float)Math.sqrt((double)(normal.x * normal.x + normal.y * normal.y + normal.z * normal.z));
        normal.x /= length;
        normal.y /= length;
        normal.z /= length;
        Direction best = null;
        float bestDot = 0.0F;

        for (Direction candidate : Direction.values())
        {
            GridPosition vec = candidate.getVector();
            Vector3f axis = new Vector3f((float)vec.getX(), (float)vec.getY(), (float)vec.getZ());
            float dot = Vector3f.dot(normal, axis);

            // Since bestDot starts at 0, only a strictly positive dot can win; if the three points
            // lie on a line the length is 0, the normal is NaN, every test fails and UP is
            // returned.
            if (dot >= 0.0F && dot > bestDot)
            {
                bestDot = dot;
                best = candidate;
            }
        }

        if (best == null)
        {
            return Direction.UP;
        }
        else
        {
            return best;
        }
    }

    /**
     * Rewrites each vertex to the matching corner of the quad's bounding box, reading from a copy
     * so later vertices see the original positions; the colour int is left as it was.
     */
    private void fillUvBounds(int[] vertexData, Direction facing)
    {
        int[] original = new int[vertexData.length];
        System.arraycopy(vertexData, 0, original, 0, vertexData.length);
        float[] bounds = new float[Direction.values().length];
        // The plus and minus 999 starting values lie far outside the 0 to 1 range, so the first
        // vertex replaces them.
        bounds[FacingIds.westId] = 999.0F;
        bounds[FacingIds.downId] = 999.0F;
        bounds[FacingIds.northId] = 999.0F;
        bounds[FacingIds.eastId] = -999.0F;
        bounds[FacingIds.upId] = -999.0F;
        bounds[FacingIds.southId] = -999.0F;
        int i = vertexData.length / 4;

        for (int j = 0; j < 4; ++j)
        {
            int k = i * j;
            float x = Float.intBitsToFloat(original[k]);
            float y = Float.intBitsToFloat(original[k + 1]);
            float z = Float.intBitsToFloat(original[k + 2]);

            if (x < bounds[FacingIds.westId])
            {
                bounds[FacingIds.westId] = x;
            }

            if (y < bounds[FacingIds.downId])
            {
                bounds[FacingIds.downId] = y;
            }

            if (z < bounds[FacingIds.northId])
            {
                bounds[FacingIds.northId] = z;
            }

            if (x > bounds[FacingIds.eastId])
            {
                bounds[FacingIds.eastId] = x;
            }

            if (y > bounds[FacingIds.upId])
            {
                bounds[FacingIds.upId] = y;
            }

            if (z > bounds[FacingIds.southId])
            {
                bounds[FacingIds.southId] = z;
            }
        }

        FaceDirection faceDirection = FaceDirection.fromFacing(facing);

        for (int l = 0; l < 4; ++l)
        {
            int offset = i * l;
            FaceDirection.Dimensions corner = faceDirection.getCorner(l);
            float cornerX = bounds[corner.sizeX];
            float cornerY = bounds[corner.sizeY];
            float cornerZ = bounds[corner.sizeZ];
            vertexData[offset] = Float.floatToRawIntBits(cornerX);
            vertexData[offset + 1] = Float.floatToRawIntBits(cornerY);
            vertexData[offset + 2] = Float.floatToRawIntBits(cornerZ);

            // take the UVs of the original vertex that sits at this corner
            for (int m = 0; m < 4; ++m)
            {
                int otherOffset = i * m;
                float otherX = Float.intBitsToFloat(original[otherOffset]);
                float otherY = Float.intBitsToFloat(original[otherOffset + 1]);
                float otherZ = Float.intBitsToFloat(original[otherOffset + 2]);

                // If no original vertex lies at this corner its UVs stay as they were, and if
                // several match the last one wins.
                if (MathHelper.approximatelyEquals(cornerX, otherX) && MathHelper.approximatelyEquals(cornerY, otherY) && MathHelper.approximatelyEquals(cornerZ, otherZ))
                {
                    vertexData[offset + 4] = original[otherOffset + 4];
                    vertexData[offset + 4 + 1] = original[otherOffset + 4 + 1];
                }
            }
        }
    }

    private static void registerTransform(ModelRotation rotation, Direction facing, RectTransformer transform)
    {
        quadsByRotation[getTransformIndex(rotation, facing)] = transform;
    }

    /**
     * With R rotations, facing ordinal f and rotation ordinal r map to R*f + r, which is unique
     * for each pair.
     */
    private static int getTransformIndex(ModelRotation rotation, Direction facing)
    {
        return ModelRotation.values().length * facing.ordinal() + rotation.ordinal();
    }

    /**
     * Runs once at class load, after the table and the four transformer fields above are
     * initialised, so it must stay below them or it would store nulls.
     */
    static
    {
        registerTransform(ModelRotation.X0_Y0, Direction.DOWN, ROTATION_FACE_BAKER);
        registerTransform(ModelRotation.X0_Y0, Direction.EAST, ROTATION_FACE_BAKER);
        registerTransform(ModelRotation.X0_Y0, Direction.NORTH, ROTATION_FACE_BAKER);
        registerTransform(ModelRotation.X0_Y0, Direction.SOUTH, ROTATION_FACE_BAKER);
        registerTransform(ModelRotation.X0_Y0, Direction.UP, ROTATION_FACE_BAKER);
        registerTransform(ModelRotation.X0_Y0, Direction.WEST, ROTATION_FACE_BAKER);
        registerTransform(ModelRotation.X0_Y90, Direction.EAST, ROTATION_FACE_BAKER);
        registerTransform(ModelRotation.X0_Y90, Direction.NORTH, ROTATION_FACE_BAKER);
        registerTransform(ModelRotation.X0_Y90, Direction.SOUTH, ROTATION_FACE_BAKER);
        registerTransform(ModelRotation.X0_Y90, Direction.WEST, ROTATION_FACE_BAKER);
        registerTransform(ModelRotation.X0_Y180, Direction.EAST, ROTATION_FACE_BAKER);
        registerTransform(ModelRotation.X0_Y180, Direction.NORTH, ROTATION_FACE_BAKER);
        registerTransform(ModelRotation.X0_Y180, Direction.SOUTH, ROTATION_FACE_BAKER);
        registerTransform(ModelRotation.X0_Y180, Direction.WEST, ROTATION_FACE_BAKER);
        registerTransform(ModelRotation.X0_Y270, Direction.EAST, ROTATION_FACE_BAKER);
        registerTransform(ModelRotation.X0_Y270, Direction.NORTH, ROTATION_FACE_BAKER);
        registerTransform(ModelRotation.X0_Y270, Direction.SOUTH, ROTATION_FACE_BAKER);
        registerTransform(ModelRotation.X0_Y270, Direction.WEST, ROTATION_FACE_BAKER);
        registerTransform(ModelRotation.X90_Y0, Direction.DOWN, ROTATION_FACE_BAKER);
        registerTransform(ModelRotation.X90_Y0, Direction.SOUTH, ROTATION_FACE_BAKER);
        registerTransform(ModelRotation.X90_Y90, Direction.DOWN, ROTATION_FACE_BAKER);
        registerTransform(ModelRotation.X90_Y180, Direction.DOWN, ROTATION_FACE_BAKER);
        registerTransform(ModelRotation.X90_Y180, Direction.NORTH, ROTATION_FACE_BAKER);
        registerTransform(ModelRotation.X90_Y270, Direction.DOWN, ROTATION_FACE_BAKER);
        registerTransform(ModelRotation.X180_Y0, Direction.DOWN, ROTATION_FACE_BAKER);
        registerTransform(ModelRotation.X180_Y0, Direction.UP, ROTATION_FACE_BAKER);
        registerTransform(ModelRotation.X270_Y0, Direction.SOUTH, ROTATION_FACE_BAKER);
        registerTransform(ModelRotation.X270_Y0, Direction.UP, ROTATION_FACE_BAKER);
        registerTransform(ModelRotation.X270_Y90, Direction.UP, ROTATION_FACE_BAKER);
        registerTransform(ModelRotation.X270_Y180, Direction.NORTH, ROTATION_FACE_BAKER);
        registerTransform(ModelRotation.X270_Y180, Direction.UP, ROTATION_FACE_BAKER);
        registerTransform(ModelRotation.X270_Y270, Direction.UP, ROTATION_FACE_BAKER);
        registerTransform(ModelRotation.X0_Y270, Direction.UP, SIDE_FACE_BAKER);
        registerTransform(ModelRotation.X0_Y90, Direction.DOWN, SIDE_FACE_BAKER);
        registerTransform(ModelRotation.X90_Y0, Direction.WEST, SIDE_FACE_BAKER);
        registerTransform(ModelRotation.X90_Y90, Direction.WEST, SIDE_FACE_BAKER);
        registerTransform(ModelRotation.X90_Y180, Direction.WEST, SIDE_FACE_BAKER);
        registerTransform(ModelRotation.X90_Y270, Direction.NORTH, SIDE_FACE_BAKER);
        registerTransform(ModelRotation.X90_Y270, Direction.SOUTH, SIDE_FACE_BAKER);
        registerTransform(ModelRotation.X90_Y270, Direction.WEST, SIDE_FACE_BAKER);
        registerTransform(ModelRotation.X180_Y90, Direction.UP, SIDE_FACE_BAKER);
        registerTransform(ModelRotation.X180_Y270, Direction.DOWN, SIDE_FACE_BAKER);
        registerTransform(ModelRotation.X270_Y0, Direction.EAST, SIDE_FACE_BAKER);
        registerTransform(ModelRotation.X270_Y90, Direction.EAST, SIDE_FACE_BAKER);
        registerTransform(ModelRotation.X270_Y90, Direction.NORTH, SIDE_FACE_BAKER);
        registerTransform(ModelRotation.X270_Y90, Direction.SOUTH, SIDE_FACE_BAKER);
        registerTransform(ModelRotation.X270_Y180, Direction.EAST, SIDE_FACE_BAKER);
        registerTransform(ModelRotation.X270_Y270, Direction.EAST, SIDE_FACE_BAKER);
        registerTransform(ModelRotation.X0_Y180, Direction.DOWN, DIAGONAL_FACE_BAKER);
        registerTransform(ModelRotation.X0_Y180, Direction.UP, DIAGONAL_FACE_BAKER);
        registerTransform(ModelRotation.X90_Y0, Direction.NORTH, DIAGONAL_FACE_BAKER);
        registerTransform(ModelRotation.X90_Y0, Direction.UP, DIAGONAL_FACE_BAKER);
        registerTransform(ModelRotation.X90_Y90, Direction.UP, DIAGONAL_FACE_BAKER);
        registerTransform(ModelRotation.X90_Y180, Direction.SOUTH, DIAGONAL_FACE_BAKER);
        registerTransform(ModelRotation.X90_Y180, Direction.UP, DIAGONAL_FACE_BAKER);
        registerTransform(ModelRotation.X90_Y270, Direction.UP, DIAGONAL_FACE_BAKER);
        registerTransform(ModelRotation.X180_Y0, Direction.EAST, DIAGONAL_FACE_BAKER);
        registerTransform(ModelRotation.X180_Y0, Direction.NORTH, DIAGONAL_FACE_BAKER);
        registerTransform(ModelRotation.X180_Y0, Direction.SOUTH, DIAGONAL_FACE_BAKER);
        registerTransform(ModelRotation.X180_Y0, Direction.WEST, DIAGONAL_FACE_BAKER);
        registerTransform(ModelRotation.X180_Y90, Direction.EAST, DIAGONAL_FACE_BAKER);
        registerTransform(ModelRotation.X180_Y90, Direction.NORTH, DIAGONAL_FACE_BAKER);
        registerTransform(ModelRotation.X180_Y90, Direction.SOUTH, DIAGONAL_FACE_BAKER);
        registerTransform(ModelRotation.X180_Y90, Direction.WEST, DIAGONAL_FACE_BAKER);
        registerTransform(ModelRotation.X180_Y180, Direction.DOWN, DIAGONAL_FACE_BAKER);
        registerTransform(ModelRotation.X180_Y180, Direction.EAST, DIAGONAL_FACE_BAKER);
        registerTransform(ModelRotation.X180_Y180, Direction.NORTH, DIAGONAL_FACE_BAKER);
        registerTransform(ModelRotation.X180_Y180, Direction.SOUTH, DIAGONAL_FACE_BAKER);
        registerTransform(ModelRotation.X180_Y180, Direction.UP, DIAGONAL_FACE_BAKER);
        registerTransform(ModelRotation.X180_Y180, Direction.WEST, DIAGONAL_FACE_BAKER);
        registerTransform(ModelRotation.X180_Y270, Direction.EAST, DIAGONAL_FACE_BAKER);
        registerTransform(ModelRotation.X180_Y270, Direction.NORTH, DIAGONAL_FACE_BAKER);
        registerTransform(ModelRotation.X180_Y270, Direction.SOUTH, DIAGONAL_FACE_BAKER);
        registerTransform(ModelRotation.X180_Y270, Direction.WEST, DIAGONAL_FACE_BAKER);
        registerTransform(ModelRotation.X270_Y0, Direction.DOWN, DIAGONAL_FACE_BAKER);
        registerTransform(ModelRotation.X270_Y0, Direction.NORTH, DIAGONAL_FACE_BAKER);
        registerTransform(ModelRotation.X270_Y90, Direction.DOWN, DIAGONAL_FACE_BAKER);
        registerTransform(ModelRotation.X270_Y180, Direction.DOWN, DIAGONAL_FACE_BAKER);
        registerTransform(ModelRotation.X270_Y180, Direction.SOUTH, DIAGONAL_FACE_BAKER);
        registerTransform(ModelRotation.X270_Y270, Direction.DOWN, DIAGONAL_FACE_BAKER);
        registerTransform(ModelRotation.X0_Y90, Direction.UP, CORNER_FACE_BAKER);
        registerTransform(ModelRotation.X0_Y270, Direction.DOWN, CORNER_FACE_BAKER);
        registerTransform(ModelRotation.X90_Y0, Direction.EAST, CORNER_FACE_BAKER);
        registerTransform(ModelRotation.X90_Y90, Direction.EAST, CORNER_FACE_BAKER);
        registerTransform(ModelRotation.X90_Y90, Direction.NORTH, CORNER_FACE_BAKER);
        registerTransform(ModelRotation.X90_Y90, Direction.SOUTH, CORNER_FACE_BAKER);
        registerTransform(ModelRotation.X90_Y180, Direction.EAST, CORNER_FACE_BAKER);
        registerTransform(ModelRotation.X90_Y270, Direction.EAST, CORNER_FACE_BAKER);
        registerTransform(ModelRotation.X270_Y0, Direction.WEST, CORNER_FACE_BAKER);
        registerTransform(ModelRotation.X180_Y90, Direction.DOWN, CORNER_FACE_BAKER);
        registerTransform(ModelRotation.X180_Y270, Direction.UP, CORNER_FACE_BAKER);
        registerTransform(ModelRotation.X270_Y90, Direction.WEST, CORNER_FACE_BAKER);
        registerTransform(ModelRotation.X270_Y180, Direction.WEST, CORNER_FACE_BAKER);
        registerTransform(ModelRotation.X270_Y270, Direction.NORTH, CORNER_FACE_BAKER);
        registerTransform(ModelRotation.X270_Y270, Direction.SOUTH, CORNER_FACE_BAKER);
        registerTransform(ModelRotation.X270_Y270, Direction.WEST, CORNER_FACE_BAKER);
    }
}
