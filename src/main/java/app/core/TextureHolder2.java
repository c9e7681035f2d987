/*
 * Wraps a sprite for atlas stitching, reporting its size after optional rotation and scaling, each
 * rounded by StitchMath.mipmapDimension against maxSize. compareTo orders holders by descending
 * height, then descending width, then name.
 */
package app.core;

public class TextureHolder2 implements Comparable<TextureHolder2> {

    private final TextureAtlasSprite source;
    private final int originalWidth;
    private final int originalHeight;
    private final int maxSize;
    private boolean rotated;
    private float scale;

    public TextureHolder2(TextureAtlasSprite sprite, int size) {
        this.scale = 1.0f;
        this.source = sprite;
        this.originalWidth = sprite.getWidth();
        this.originalHeight = sprite.getHeight();
        this.maxSize = size;
        // Starts rotated when the rounded height exceeds the rounded width, so getWidth then
        // reports the larger rounded side.
        this.rotated = StitchMath.mipmapDimension(this.originalHeight, size) > StitchMath.mipmapDimension(this.originalWidth, size);
    }

    public TextureAtlasSprite getSource() {
        return this.source;
    }

    public int getWidth() {
        int size = this.rotated ? this.originalHeight : this.originalWidth;
        // The scaled size is truncated to int before rounding.
        return StitchMath.mipmapDimension((int) (size * this.scale), this.maxSize);
    }

    public int getHeight() {
        int size = this.rotated ? this.originalWidth : this.originalHeight;
        return StitchMath.mipmapDimension((int) (size * this.scale), this.maxSize);
    }

    public void rotate() {
        this.rotated = !this.rotated;
    }

    public boolean isRotated() {
        return this.rotated;
    }

    public void scaleTo(int maxSize) {
        // Scales only when both sides exceed the limit, shrinking the shorter side to it: a 64x32
        // sprite with limit 16 gets scale 0.5, so 32x16 before rounding. The parameter shadows the
        // field of the same name.
        if (this.originalWidth > maxSize && this.originalHeight > maxSize) {
            this.scale = (float) maxSize / Math.min(this.originalWidth, this.originalHeight);
        }
    }

    @Override
    public String toString() {
        return "Holder{width=" + this.originalWidth + ", height=" + this.originalHeight + ", name=" + this.source.getName() + '}';
    }

    @Override
    public int compareTo(TextureHolder2 other) {
        if (this.getHeight() == other.getHeight()) {
            // Equal heights and widths fall back to the sprite name; a null name sorts before a
            // non-null one.
            return (this.getWidth() == other.getWidth()) ? ((this.source.getName() == null) ? ((other.source.getName() == null) ? 0 : -1) : this.source.getName().compareTo(other.source.getName()))
                    : ((this.getWidth() < other.getWidth()) ? 1 : -1);
        }
        return (this.getHeight() < other.getHeight()) ? 1 : -1;
    }

}
