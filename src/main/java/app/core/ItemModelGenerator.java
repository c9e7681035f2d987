/*
 * Builds a flat, extruded item model from a model's layer textures. For each layer present, in
 * order, it adds a full 16x16 slab one unit thick (z 7.5 to 8.5). It then adds thin side faces
 * along every run of opaque pixels that borders a transparent pixel or the sprite edge. Exposed
 * pixel edges are found across all of a sprite's frames and merged into RangeTracker runs per
 * direction and per row or column. Those runs are then converted to model coordinates and UVs. The
 * new model carries the resolved textures, a particle texture, and the source model's item
 * transforms and overrides.
 */
package app.core;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import org.lwjgl.util.vector.Vector3f;

public class ItemModelGenerator
{
    /**
     * Layer keys are tried in this order and the loop stops at the first missing one, so a model
     * with layer0 and layer2 but no layer1 yields only layer0's elements.
     */
    public static final List<String> layerNames = Lists.newArrayList("layer0", "layer1", "layer2", "layer3", "layer4");
    /**
     * Returns null only when the model has no layer0 texture, because every present layer
     * contributes at least its front slab. The layer index is passed as the int of each face. The
     * particle texture falls back to layer0's resolved texture.
     */
    @Nullable
    public ModelBlock createModel(TextureMap textureMap, ModelBlock model) {
        Map<String, String> textures = Maps.<String, String>newHashMap();
        List<BlockModelFace> elements = Lists.<BlockModelFace>newArrayList();

        for (int layer = 0; layer < layerNames.size(); ++layer) {
            String layerName = layerNames.get(layer);

            if (!model.hasTexture(layerName)) {
                break;
            }

            String texture = model.resolveTexture(layerName);
            textures.put(layerName, texture);

            TextureAtlasSprite sprite = textureMap.getSprite(new ResourceLocation(texture).toString());
            elements.addAll(this.buildLayerElements(layer, layerName, sprite));
        }

        if (elements.isEmpty()) {
            return null;
        } else {
            textures.put("particle", model.hasTexture("particle") ? model.resolveTexture("particle") : textures.get("layer0"));
            return new ModelBlock((ResourceLocation)null, elements, textures, false, false, model.getItemTransforms(), model.getOverrides());
        }
    }

    /**
     * The SOUTH face maps the whole sprite with U from 0 to 16. The NORTH face runs U from 16 down
     * to 0, mirroring it. The side faces for the same sprite follow the slab in the list.
     */
    private List<BlockModelFace> buildLayerElements(int brightness, String spriteSet, TextureAtlasSprite spriteIn) {
        Map<Direction, BlockPartFace> frontMap = Maps.<Direction, BlockPartFace>newHashMap();
        frontMap.put(Direction.SOUTH, new BlockPartFace((Direction)null, brightness, spriteSet, new TextureUvs(new float[] {0.0F, 0.0F, 16.0F, 16.0F}, 0)));
        frontMap.put(Direction.NORTH, new BlockPartFace((Direction)null, brightness, spriteSet, new TextureUvs(new float[] {16.0F, 0.0F, 0.0F, 16.0F}, 0)));
        List<BlockModelFace> list = Lists.<BlockModelFace>newArrayList();
        list.add(new BlockModelFace(new Vector3f(0.0F, 0.0F, 7.5F), new Vector3f(16.0F, 16.0F, 8.5F), frontMap, (MoveResult)null, true));
        list.addAll(this.buildSideElements(spriteIn, spriteSet, brightness));
        return list;
    }

    private List<BlockModelFace> buildSideElements(TextureAtlasSprite sprite, String spriteSet, int layerIn) {
        float spriteWidth = (float)sprite.getWidth();
        float spriteHeight = (float)sprite.getHeight();
        List<BlockModelFace> list = Lists.<BlockModelFace>newArrayList();

        // In ranges built by mergePixelFace, a facing whose isVertical is true stores the pixel
        // row as limit and column positions in min..max; other facings store the column as limit
        // and rows in min..max.
        for (RangeTracker range : this.findExposedPixelFaces(sprite)) {
            float x1 = 0.0F;
            float y1 = 0.0F;
            float x2 = 0.0F;
            float y2 = 0.0F;
            float u1 = 0.0F;
            float u2 = 0.0F;
            float v1 = 0.0F;
            float v2 = 0.0F;
            float uScale = 0.0F;
            float vScale = 0.0F;
            float min = (float)range.getMin();
            float max = (float)range.getMax();
            float limit = (float)range.getLimit();
            ScreenDirection facing = range.getOwner();

               switch (facing)
               {
               // UP puts the edge on the top of row limit and spans columns min to max+1, so a
               // one-pixel run at column 3 covers 3 to 4. For a 16-pixel sprite, uScale is 1 and
               // vScale is 16/15.
               case UP:
                  u1 = min;
                  x1 = min;
                  x2 = u2 = max + 1.0F;
                  v1 = limit;
                  y1 = limit;
                  v2 = limit;
                  y2 = limit;
                  uScale = 16.0F / spriteWidth;
                  vScale = 16.0F / (spriteHeight - 1.0F);
                  break;
               // DOWN uses the same span but sits at limit+1, the bottom edge of the row, while V
               // stays on the row itself.
               case DOWN:
                  v2 = limit;
                  v1 = limit;
                  u1 = min;
                  x1 = min;
                  x2 = u2 = max + 1.0F;
                  y1 = limit + 1.0F;
                  y2 = limit + 1.0F;
                  uScale = 16.0F / spriteWidth;
                  vScale = 16.0F / (spriteHeight - 1.0F);
                  break;
               // LEFT stands on the left edge of column limit and spans rows min to max+1. v1 is
               // max+1 and v2 is min, so V runs opposite to the element's y.
               case LEFT:
                  u1 = limit;
                  x1 = limit;
                  u2 = limit;
                  x2 = limit;
                  v2 = min;
                  y1 = min;
                  y2 = v1 = max + 1.0F;
                  uScale = 16.0F / (spriteWidth - 1.0F);
                  vScale = 16.0F / spriteHeight;
                  break;
               // RIGHT matches LEFT but sits at limit+1, the right edge of the column.
               case RIGHT:
                  u2 = limit;
                  u1 = limit;
                  x1 = limit + 1.0F;
                  x2 = limit + 1.0F;
                  v2 = min;
                  y1 = min;
                  y2 = v1 = max + 1.0F;
                  uScale = 16.0F / (spriteWidth - 1.0F);
                  vScale = 16.0F / spriteHeight;
               }

            // Pixel edges become model units: a 32-pixel sprite has a scale of 0.5, so pixel edge
            // 10 lands at 5.
            float xScale = 16.0F / spriteWidth;
            float yScale = 16.0F / spriteHeight;
            x1 *= xScale;
            x2 *= xScale;
            y1 *= yScale;
            y2 *= yScale;
            // Image rows grow downward while model y grows upward, so row edge 0 becomes y 16 and
            // row edge 16 of a 16-pixel sprite becomes y 0.
            y1 = 16.0F - y1;
            y2 = 16.0F - y2;
            u1 *= uScale;
            u2 *= uScale;
            v1 *= vScale;
            v2 *= vScale;
            Map<Direction, BlockPartFace> map = Maps.<Direction, BlockPartFace>newHashMap();
            // Each side element has one face, keyed by the direction getFacing returns, with the
            // same texture key and layer index as the front slab.
            map.put(facing.getFacing(), new BlockPartFace((Direction)null, layerIn, spriteSet, new TextureUvs(new float[] {u1, v1, u2, v2}, 0)));

               // Each side box has zero extent on one axis (equal min and max y for UP and DOWN,
               // equal x for LEFT and RIGHT) and spans z 7.5 to 8.5 like the slab.
               switch (facing)
               {
               case UP:
                  list.add(new BlockModelFace(new Vector3f(x1, y1, 7.5F), new Vector3f(x2, y1, 8.5F), map, (MoveResult)null, true));
                  break;
               case DOWN:
                  list.add(new BlockModelFace(new Vector3f(x1, y2, 7.5F), new Vector3f(x2, y2, 8.5F), map, (MoveResult)null, true));
                  break;
               case LEFT:
                  list.add(new BlockModelFace(new Vector3f(x1, y1, 7.5F), new Vector3f(x1, y2, 8.5F), map, (MoveResult)null, true));
                  break;
               case RIGHT:
                  list.add(new BlockModelFace(new Vector3f(x2, y1, 7.5F), new Vector3f(x2, y2, 8.5F), map, (MoveResult)null, true));
               }
        }

        return list;
    }

    /**
     * Level-0 pixels of every frame feed one list, so an edge exposed in any frame yields a face,
     * and runs from different frames with the same facing and limit merge.
     */
    private List<RangeTracker> findExposedPixelFaces(TextureAtlasSprite sprite) {
        int width = sprite.getWidth();
        int height = sprite.getHeight();
        List<RangeTracker> list = Lists.<RangeTracker>newArrayList();

        for (int frame = 0; frame < sprite.getFrameCount(); ++frame) {
            int[] pixels = sprite.getFrameData(frame)[0];

            for (int y = 0; y < height; ++y) {
                for (int x = 0; x < width; ++x) {
                    boolean opaque = !this.isTransparent(pixels, x, y, width, height);
                    this.addFaceIfVisible(ScreenDirection.UP, list, pixels, x, y, width, height, opaque);
                    this.addFaceIfVisible(ScreenDirection.DOWN, list, pixels, x, y, width, height, opaque);
                    this.addFaceIfVisible(ScreenDirection.LEFT, list, pixels, x, y, width, height, opaque);
                    this.addFaceIfVisible(ScreenDirection.RIGHT, list, pixels, x, y, width, height, opaque);
                }
            }
        }

        return list;
    }

    private void addFaceIfVisible(ScreenDirection facing, List<RangeTracker> listIn, int[] pixels, int x, int y, int width, int height, boolean tempResult) {
        // An edge is exposed when this pixel is opaque and its neighbour at the facing's offset is
        // transparent. Neighbours outside the sprite count as transparent, so opaque border pixels
        // always get faces on that side.
        boolean visible = this.isTransparent(pixels, x + facing.getOffsetX(), y + facing.getOffsetY(), width, height) && tempResult;

        if (visible) {
            this.mergePixelFace(listIn, facing, x, y);
        }
    }

    /**
     * Scans the list for the first range with the same facing and limit and passes the position to
     * its include; if none matches, a new range starts. The scan is linear over all ranges for
     * each exposed edge.
     */
    private void mergePixelFace(List<RangeTracker> ranges, ScreenDirection facing, int x, int y) {
        RangeTracker existing = null;

        for (RangeTracker candidate : ranges) {
            if (candidate.getOwner() == facing) {
                int candidateLimit = facing.isVertical() ? y : x;

                if (candidate.getLimit() == candidateLimit) {
                    existing = candidate;
                    break;
                }
            }
        }

        int limit = facing.isVertical() ? y : x;
        int position = facing.isVertical() ? x : y;

        if (existing == null) {
            ranges.add(new RangeTracker(facing, position, limit));
        } else {
            existing.include(position);
        }
    }

    private boolean isTransparent(int[] pixels, int x, int y, int width, int height) {
        if (x >= 0 && y >= 0 && x < width && y < height) {
            int pixel = pixels[y * width + x];
            // Only an alpha byte of exactly 0 is transparent; a pixel with alpha 1 counts as
            // opaque and gets faces. Out-of-range coordinates return true before the array is
            // indexed.
            return (pixel >> 24 & 255) == 0;
        } else {
            return true;
        }
    }

}
