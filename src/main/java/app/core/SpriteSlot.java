/*
 * Packs textures into a rectangle by splitting it recursively. insert either stores a texture that
 * fills the slot exactly, or cuts the slot once into child slots and recurses into them.
 * collectFilled walks the resulting tree and gathers every slot that holds a texture.
 */
package app.core;

import com.google.common.collect.Lists;

import java.util.List;

public class SpriteSlot {
    private final int originX;
    private final int originY;
    private final int width;
    private final int height;
    private List<SpriteSlot> subSlots;
    private TextureHolder2 texture;

    public SpriteSlot(int originX, int originY, int width, int height) {
        this.originX = originX;
        this.originY = originY;
        this.width = width;
        this.height = height;
    }

    public TextureHolder2 getTexture() {
        return texture;
    }

    public int getOriginX() {
        return originX;
    }

    public int getOriginY() {
        return originY;
    }

    public boolean insert(TextureHolder2 texture) {
        // A slot that already holds a texture accepts nothing more.
        if (this.texture != null)return false;

        int textureWidth = texture.getWidth();
        int textureHeight = texture.getHeight();

        if (textureWidth > width || textureHeight > height)return false;

        if (textureWidth == width && textureHeight == height) {
            this.texture = texture;
            return true;
        }

        // The children are built only once, by the first texture that does not fit exactly. Later
        // inserts reuse that split. The first child is exactly the texture's size at this slot's
        // origin, so the loop below places the texture there.
        if (subSlots == null) {
            subSlots = Lists.newArrayListWithCapacity(1);
            subSlots.add(new SpriteSlot(originX, originY, textureWidth, textureHeight));

            int remainingWidth = width - textureWidth;
            int remainingHeight = height - textureHeight;

            if (remainingHeight > 0 && remainingWidth > 0) {
                // Decides which leftover strip gets the full span. Slot 16x16 with texture 4x8
                // gives 16 >= 16: a 4x8 slot below the texture and a 12x16 strip to its right.
                // Slot 16x8 with texture 12x4 gives 8 < 16: a 4x4 slot to the right and a 16x4
                // strip below.
                int extentA = Math.max(height, remainingWidth);
                int extentB = Math.max(width, remainingHeight);

                if (extentA >= extentB) {
                    subSlots.add(new SpriteSlot(originX, originY + textureHeight, textureWidth, remainingHeight));
                    subSlots.add(new SpriteSlot(originX + textureWidth, originY, remainingWidth, height));
                } else {
                    subSlots.add(new SpriteSlot(originX + textureWidth, originY, remainingWidth, textureHeight));
                    subSlots.add(new SpriteSlot(originX, originY + textureHeight, width, remainingHeight));
                }
            } else if (remainingWidth == 0) {
                subSlots.add(new SpriteSlot(originX, originY + textureHeight, textureWidth, remainingHeight));
            } else if (remainingHeight == 0) {
                subSlots.add(new SpriteSlot(originX + textureWidth, originY, remainingWidth, textureHeight));
            }
        }

        for (SpriteSlot slot : subSlots)
            if (slot.insert(texture)) return true;

        return false;
    }

    public void collectFilled(List<SpriteSlot> filled) {
        // A filled slot is collected without descending further, and an empty slot that was never
        // split adds nothing.
        if (texture != null) {
            filled.add(this);
        } else if (subSlots != null) {
            for (SpriteSlot sub : subSlots) sub.collectFilled(filled);
        }
    }

    @Override
    public String toString() {
        return "Slot{originX=" + originX + ", originY=" + originY + ", width=" + width + ", height="
                + height + ", texture=" + texture + ", subSlots=" + subSlots + '}';
    }
}
