/*
 * Holds one texture's frames of mipmapped ARGB pixels, its placement and UV bounds in an atlas,
 * and its animation state. loadSpriteInfo resets frames and sets the size. loadSpriteFrames then
 * reads the image, splits it into frames, loads normal and specular sprites when shaders are on,
 * and fills transparent pixels. generateMipmaps builds the levels, and initSprite computes UVs
 * from the atlas position once the size is set. updateAnimation is then called per tick and
 * uploads whole or blended frames through TextureUtils2. When multi-texture is configured, a child
 * copy mirrors size and frame changes and can hold its own GL texture via uploadAndBind.
 */
package app.core;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Function;

import optifine.Config;
import optifine.TextureUtils;

import shadersmod.client.Shaders;

public class TextureAtlasSprite {
   private final String name;
   /**
    * One entry per frame index, each an array of mipmap levels of packed ARGB ints. Slots stay
    * null when an animation list skips an index.
    */
   protected List<int[][]> frameData = Lists.newArrayList();
   /**
    * Per-level scratch buffer reused by interpolateFrames, so blending allocates only when the
    * level count or a level's size changes.
    */
   protected int[][] interpolatedFrames;
   /**
    * Null means not animated. updateAnimation treats getValueAt(i) as the tick count of sequence
    * position i and getId(i) as the frameData index shown there.
    */
   private SlotSequence animationMetadata;
   protected boolean rotated;
   protected int originX;
   protected int originY;
   protected int width;
   protected int height;
   /**
    * Atlas UV bounds in 0..1, each inset by initSprite by a hundredth of an atlas pixel.
    */
   private float u0;
   private float u1;
   private float v0;
   private float v1;
   protected int currentFrame;
   protected int frameTick;
   /**
    * Stays -1 until setIndexInMap assigns a slot.
    */
   private int indexInMap = -1;
   public float minU;
   public float minV;
   /**
    * Read by toAtlasU and toAtlasV; nothing in this class assigns them.
    */
   public int atlasWidth;
   public int atlasHeight;
   /**
    * -1 means this sprite has no texture of its own; uploadAndBind creates one and unload resets
    * the value to -1.
    */
   public int glTextureId = -1;
   /**
    * Created when Config.isMultiTexture() is true. Setters, frame calls and mipmap calls forward
    * to it, and its UVs are computed against its own size.
    */
   public TextureAtlasSprite multiTextureChild = null;
   /**
    * True only for a child made by the private constructor; updateAnimation passes it as the clamp
    * flag.
    */
   public boolean isCopy = false;
   public int mipmapLevels = 0;
   public TextureAtlasSprite normalMapSprite = null;
   public TextureAtlasSprite specularMapSprite = null;
   /**
    * Marks normal and specular sprites, for which loadSpriteFrames skips the map lookup,
    * transparent filling and child loading.
    */
   public boolean isDerivedMap = false;
   public boolean isPlaceholder = false;
   /**
    * Copies only the name and builds no child of its own, so making a child does not recurse.
    */
   private TextureAtlasSprite(TextureAtlasSprite original)
   {
      this.name = original.name;
      this.isCopy = true;

   }

   protected TextureAtlasSprite(String spriteName) {
      this.name = spriteName;
      if (Config.isMultiTexture()) {
         this.multiTextureChild = new TextureAtlasSprite(this);
      }

   }

   protected static TextureAtlasSprite fromLocation(ResourceLocation spriteResourceLocation) {
      return new TextureAtlasSprite(spriteResourceLocation.toString());
   }

   /**
    * inX and inY are the atlas dimensions, and width and height must already be set. Example: an
    * atlas 256 wide, origin 32 and width 16 give u0 = 0.125 plus pad and u1 = 0.1875 minus pad,
    * where pad is about 0.01/256. The child is placed at 0,0 in an atlas of its own size, so its
    * UVs span nearly 0 to 1.
    */
   public void initSprite(int inX, int inY, int originInX, int originInY, boolean rotatedIn) {
      this.originX = originInX;
      this.originY = originInY;
      this.rotated = rotatedIn;
      float uPad = (float)(0.009999999776482582D / (double)inX);
      float vPad = (float)(0.009999999776482582D / (double)inY);
      this.u0 = (float)originInX / (float)inX + uPad;
      this.u1 = (float)(originInX + this.width) / (float)inX - uPad;
      this.v0 = (float)originInY / (float)inY + vPad;
      this.v1 = (float)(originInY + this.height) / (float)inY - vPad;
      this.minU = Math.min(this.u0, this.u1);
      this.minV = Math.min(this.v0, this.v1);
      if (this.multiTextureChild != null) {
         this.multiTextureChild.initSprite(this.width, this.height, 0, 0, false);
      }

   }

   /**
    * Copies size, placement and UVs but not frames, animation, minU or minV.
    * loadNormalAndSpecularMaps uses it so a derived map starts with its parent's size.
    */
   public void copyFrom(TextureAtlasSprite from) {
      this.originX = from.originX;
      this.originY = from.originY;
      this.width = from.width;
      this.height = from.height;
      this.rotated = from.rotated;
      this.u0 = from.u0;
      this.u1 = from.u1;
      this.v0 = from.v0;
      this.v1 = from.v1;
      if (this.multiTextureChild != null) {
         this.multiTextureChild.initSprite(this.width, this.height, 0, 0, false);
      }

   }

   public int getOriginX() {
      return this.originX;
   }

   public int getOriginY() {
      return this.originY;
   }

   public int getWidth() {
      return this.width;
   }

   public int getHeight() {
      return this.height;
   }

   public float getU0() {
      return this.u0;
   }

   public float getU1() {
      return this.u1;
   }

   /**
    * Maps a 0..16 block coordinate linearly into u0..u1: with u0 0.125 and u1 0.1875, u 8 gives
    * 0.15625.
    */
   public float getInterpolatedU(double u) {
      float range = this.u1 - this.u0;
      return this.u0 + range * (float)u / 16.0F;
   }

   /**
    * Converts from global atlas UV (e.g. 0.375) to local block UV [0,16].
    */
   public float toLocalU(float atlasU)
   {
      // Inverse of getInterpolatedU: with the same bounds, 0.15625 maps back to 8.
      float range = this.u1 - this.u0;
      return (atlasU - this.u0) / range * 16.0F;
   }

   public float getV0() {
      return this.v0;
   }

   public float getV1() {
      return this.v1;
   }

   public float getInterpolatedV(double v) {
      float range = this.v1 - this.v0;
      return this.v0 + range * (float)v / 16.0F;
   }

   /**
    * Converts from global atlas UV (e.g. 0.375) to local block UV [0,16].
    */
   public float toLocalV(float atlasV)
   {
      float range = this.v1 - this.v0;
      return (atlasV - this.v0) / range * 16.0F;
   }

   public String getName() {
      return this.name;
   }

   /**
    * Called once per tick. When frameTick reaches the current position's duration, the position
    * advances modulo the sequence length, or the frameData size when the sequence is empty. The
    * new frame is uploaded only if its index differs from the previous one and lies inside
    * frameData. Example: with duration 2 and ids 0,1,2, the second call moves to position 1 and
    * uploads frame 1, and after position 2 it wraps to 0.
    */
   public void updateAnimation() {
      if (this.animationMetadata != null) {
         this.frameTick++;
         if (this.frameTick >= this.animationMetadata.getValueAt(this.currentFrame)) {
            int previousFrame = this.animationMetadata.getId(this.currentFrame);
            int frameCount = this.animationMetadata.size() == 0 ? this.frameData.size() : this.animationMetadata.size();
            this.currentFrame = (this.currentFrame + 1) % frameCount;
            this.frameTick = 0;
            int nextFrame = this.animationMetadata.getId(this.currentFrame);
            boolean blur = false;
            boolean clamp = this.isCopy;
            if (previousFrame != nextFrame && nextFrame >= 0 && nextFrame < this.frameData.size()) {
               TextureUtils2.uploadMipmaps(this.frameData.get(nextFrame), this.width, this.height, this.originX, this.originY, blur, clamp);
            }

         } else if (this.animationMetadata.isStackable()) {
            this.interpolateFrames();
         }
      }
   }

   /**
    * Blends the current animation frame toward the next one into a reused buffer and uploads it.
    */
   private void interpolateFrames() {
      // factor is the weight of the current frame: with duration 4 and frameTick 1 it is 0.75,
      // giving three quarters current and one quarter next.
      double factor = 1.0D - (double)this.frameTick / this.animationMetadata.getValueAt(this.currentFrame);
      int currentIndex = this.animationMetadata.getId(this.currentFrame);
      int frameCount = this.animationMetadata.size() == 0 ? this.frameData.size() : this.animationMetadata.size();
      int nextIndex = this.animationMetadata.getId((this.currentFrame + 1) % frameCount);
      if (currentIndex != nextIndex && nextIndex >= 0 && nextIndex < this.frameData.size()) {
         int[][] currentLevels = this.frameData.get(currentIndex);
         int[][] nextLevels = this.frameData.get(nextIndex);
         
         // Allocate cache lazily / resize if needed
         if (this.interpolatedFrames == null || this.interpolatedFrames.length != currentLevels.length) {
            this.interpolatedFrames = new int[currentLevels.length][];
         }

         for (int level = 0; level < currentLevels.length; ++level) {
            // Allocate individual level cache
            if (this.interpolatedFrames[level] == null || this.interpolatedFrames[level].length != currentLevels[level].length) {
               this.interpolatedFrames[level] = new int[currentLevels[level].length];
            }
            
            // A level the next frame lacks, or holds at a different size, is skipped. Its buffer
            // is still uploaded with whatever it last held, or zeros when just allocated.
            if (level >= nextLevels.length || nextLevels[level].length != currentLevels[level].length) {
               continue;
            }

            for (int index = 0; index < currentLevels[level].length; ++index) {
               int currentColor = currentLevels[level][index];
               int nextColor = nextLevels[level][index];
               
               int r = blendChannel(factor, (currentColor >> 16) & 0xFF, (nextColor >> 16) & 0xFF);
               int g = blendChannel(factor, (currentColor >> 8) & 0xFF, (nextColor >> 8) & 0xFF);
               int b = blendChannel(factor, currentColor & 0xFF, nextColor & 0xFF);
               
               // Alpha is taken unblended from the current frame; only RGB is mixed.
               this.interpolatedFrames[level][index] = (currentColor & 0xFF000000) | (r << 16) | (g << 8) | b;
            }
         }

         // This upload always passes blur and clamp as false, whereas updateAnimation passes
         // isCopy as clamp.
         TextureUtils2.uploadMipmaps(this.interpolatedFrames, this.width, this.height, this.originX, this.originY, false, false);
      }
   }
   
   /**
    * Linearly blends two colour channel values.
    */
   private int blendChannel(double factor, int val1, int val2) {
      // The cast truncates toward zero: factor 0.75 with 201 and 100 gives 175.75, stored as 175.
      int result = (int)(factor * val1 + (1.0 - factor) * val2);
      return result;
   }

   /**
    * Returns null for an unreferenced animation slot and throws for an index past the end of the
    * list.
    */
   public int[][] getFrameData(int index) {
      return this.frameData.get(index);
   }

   public int getFrameCount() {
      return this.frameData.size();
   }

   public void setWidth(int widthIn) {
      this.width = widthIn;
      if (this.multiTextureChild != null) {
         this.multiTextureChild.setWidth(this.width);
      }

   }

   public void setHeight(int heightIn) {
      this.height = heightIn;
      if (this.multiTextureChild != null) {
         this.multiTextureChild.setHeight(this.height);
      }

   }

   /**
    * Must run before loadSpriteFrames, which uses width to scale and split the image. Animated
    * sprites take height equal to width because the image is a vertical strip of square frames. A
    * non-animated image that is not square throws. The child's sizes are written directly, not
    * through the setters.
    */
   public void loadSpriteInfo(SpriteMetadata textureMeta, boolean animated) throws IOException {
      this.resetFrameData();
      this.width = textureMeta.width;
      this.height = textureMeta.height;
      if (animated) {
         this.height = this.width;
      } else if (textureMeta.height != textureMeta.width) {
         throw new RuntimeException("broken aspect ratio and not an animation");
      }

      if (this.multiTextureChild != null) {
         this.multiTextureChild.width = this.width;
         this.multiTextureChild.height = this.height;
      }

   }

   public void loadSpriteFrames(Resource textureResource, int mipmaplevels) throws IOException {
      BufferedImage image = TextureUtils2.readBufferedImage(textureResource.openStream());
      if (this.width != image.getWidth()) {
         image = TextureUtils.scaleImage(image, this.width);
      }

      SlotSequence animation = (SlotSequence)textureResource.getExtra("animation");
      // Only level 0 is filled here. Higher levels stay null until generateMipmaps, and
      // extractFrames leaves null levels null.
      int[][] mipmapData = new int[mipmaplevels][];
      mipmapData[0] = new int[image.getWidth() * image.getHeight()];
      image.getRGB(0, 0, image.getWidth(), image.getHeight(), mipmapData[0], 0, image.getWidth());
      if (animation == null) {
         this.frameData.add(mipmapData);
      } else {
         // A strip 16 wide and 64 tall holds 4 frames; with a height of 70 the leftover rows are
         // dropped by integer division.
         int frameCount = image.getHeight() / this.width;
         if (animation.size() > 0) {
            // Only indices named in the sequence get pixels, and skipped indices remain null slots
            // from ensureFrameExists. An index at or past frameCount throws.
            for(int frameIndex : animation.getIds()) {
               if (frameIndex >= frameCount) {
                  throw new RuntimeException("invalid frameindex " + frameIndex);
               }

               this.ensureFrameExists(frameIndex);
               this.frameData.set(frameIndex, extractFrames(mipmapData, this.width, this.width, frameIndex));
            }

            this.animationMetadata = animation;
         } else {
            // With no explicit list, every frame is extracted in order. A new sequence listing
            // them, with the loaded default value and stackable flag, replaces the loaded one.
            List<IntPair> frames = Lists.newArrayList();

            for(int frameIndex = 0; frameIndex < frameCount; ++frameIndex) {
               this.frameData.add(extractFrames(mipmapData, this.width, this.width, frameIndex));
               frames.add(new IntPair(frameIndex, -1));
            }

            this.animationMetadata = new SlotSequence(frames, this.width, this.height, animation.getDefaultValue(), animation.isStackable());
         }
      }

      if (!this.isDerivedMap) {
         if (Config.isShaders()) {
            this.loadNormalAndSpecularMaps();
         }

         for(int frameIndex = 0; frameIndex < this.frameData.size(); ++frameIndex) {
            int[][] levels = this.frameData.get(frameIndex);
            // Sprites whose names have this prefix keep their transparent pixels untouched.
            if (levels != null && !this.name.startsWith("minecraft:blocks/leaves_")) {
               for(int level = 0; level < levels.length; ++level) {
                  int[] pixels = levels[level];
                  this.fillTransparentPixels(pixels);
               }
            }
         }

         // The child reads its own pixels from the same resource location through the resource
         // manager.
         if (this.multiTextureChild != null) {
            Resource resource = Config.getResourceManager().getResource(textureResource.getLocation());
            this.multiTextureChild.loadSpriteFrames(resource, mipmaplevels);
         }
      }

   }

   /**
    * Null frame slots are carried over as null, so every frame keeps its index.
    */
   public void generateMipmaps(int level) {
      // A failure in any frame is rethrown as CrashException, with the frame index and its array
      // sizes attached.
      List<int[][]> mipmappedFrames = Lists.newArrayList();

      for(int frameIndex = 0; frameIndex < this.frameData.size(); ++frameIndex) {
         int[][] frame = this.frameData.get(frameIndex);
         if (frame != null) {
            try {
               mipmappedFrames.add(TextureUtils2.generateMipmapLevels(level, this.width, frame));
            } catch (Throwable throwable) {
               CrashReport crashReport = CrashReport.forThrowable(throwable, "Generating mipmaps for frame");
               CrashReport2 category = crashReport.addCategory("Frame being iterated");
               category.addDetailValue("Frame index", frameIndex);
               category.addDetailSupplied("Frame sizes", new ArrayLengthSummary(this, frame));
               throw new CrashException(crashReport);
            }
         } else {
            mipmappedFrames.add(null);
         }
      }

      // setFrameData hands the same list to the child, which then runs generateMipmaps on it and
      // replaces it with its own result.
      this.setFrameData(mipmappedFrames);
      if (this.multiTextureChild != null) {
         this.multiTextureChild.generateMipmaps(level);
      }

   }

   /**
    * Pads with nulls through index frameIn, so size 1 with frameIn 3 adds three nulls for a size
    * of 4. The child is padded the same way.
    */
   private void ensureFrameExists(int frameIn) {
      if (this.frameData.size() <= frameIn) {
         for(int index = this.frameData.size(); index <= frameIn; ++index) {
            this.frameData.add(null);
         }
      }

      if (this.multiTextureChild != null) {
         this.multiTextureChild.ensureFrameExists(frameIn);
      }

   }

   /**
    * Each level's frame holds (w>>level)*(h>>level) pixels copied from offset index times that
    * size, so a source level must hold frames back to back. Example: width 16, frame 2 at level 0
    * copies 256 ints from offset 512.
    */
   private static int[][] extractFrames(int[][] sourceData, int frameWidth, int frameHeight, int indexFrame) {
      int[][] frame = new int[sourceData.length][];

      for(int level = 0; level < sourceData.length; ++level) {
         int[] source = sourceData[level];
         if (source != null) {
            frame[level] = new int[(frameWidth >> level) * (frameHeight >> level)];
            System.arraycopy(source, indexFrame * frame[level].length, frame[level], 0, frame[level].length);
         }
      }

      return frame;
   }

   public void clearFrames() {
      this.frameData.clear();
      if (this.multiTextureChild != null) {
         this.multiTextureChild.clearFrames();
      }

   }

   public boolean hasAnimationData() {
      return this.animationMetadata != null;
   }

   /**
    * Stores the given list itself, not a copy, and gives the child the same reference.
    */
   public void setFrameData(List<int[][]> newFrameData) {
      this.frameData = newFrameData;
      if (this.multiTextureChild != null) {
         this.multiTextureChild.setFrameData(newFrameData);
      }

   }

   /**
    * setFrameData first gives the child this sprite's new list; the child's own reset then
    * replaces it with a separate empty one.
    */
   private void resetFrameData() {
      this.animationMetadata = null;
      this.setFrameData(Lists.newArrayList());
      this.currentFrame = 0;
      this.frameTick = 0;
      if (this.multiTextureChild != null) {
         this.multiTextureChild.resetFrameData();
      }

   }

   @Override
   public String toString() {
      return "TextureAtlasSprite{name='" + this.name + '\'' + ", frameCount=" + this.frameData.size() + ", rotated=" + this.rotated + ", x=" + this.originX + ", y=" + this.originY + ", height=" + this.height + ", width=" + this.width + ", u0=" + this.u0 + ", u1=" + this.u1 + ", v0=" + this.v0 + ", v1=" + this.v1 + '}';
   }

   /**
    * Default hooks: no custom loader, load reports true, and there are no dependencies.
    */
   public boolean hasCustomLoader(ResourceSource manager, ResourceLocation location) {
      return false;
   }

   public boolean load(ResourceSource manager, ResourceLocation location, Function<ResourceLocation, TextureAtlasSprite> textureGetter) {
      return true;
   }

   public Collection<ResourceLocation> getDependencies() {
      return ImmutableList.of();
   }

   public int getIndexInMap() {
      return this.indexInMap;
   }

   public void setIndexInMap(int indexInMapIn) {
      this.indexInMap = indexInMapIn;
   }

   /**
    * Gives the nearly transparent pixels the average colour of the visible ones,
    * so that filtering at the edges does not blend toward black.
    */
   private void fillTransparentPixels(int[] pixels) {
      if (pixels == null)
         return;

      // long sums cannot overflow at 255 per pixel for any array length.
      long rSum = 0;
      long gSum = 0;
      long bSum = 0;
      long count = 0;

      // 1. Calculate average color of VISIBLE pixels
      for (int i = 0; i < pixels.length; i++) {
         int pixel = pixels[i];
         int alpha = (pixel >> 24) & 0xFF;

         // Threshold for visibility
         if (alpha >= 16) {
            int r = (pixel >> 16) & 0xFF;
            int g = (pixel >> 8) & 0xFF;
            int b = pixel & 0xFF;

            rSum += r;
            gSum += g;
            bSum += b;
            count++;
         }
      }

      // 2. Fill NON-VISIBLE pixels with that average so they don't interpolate to
      // black
      if (count > 0) {
         // Example: one opaque red and one opaque blue pixel sum to 255 red and 255 blue over a
         // count of 2, giving 127,0,127 and the fill value 0x007F007F. When no pixel reaches alpha
         // 16, the array is left unchanged.
         int avgR = (int) (rSum / count);
         int avgG = (int) (gSum / count);
         int avgB = (int) (bSum / count);

         int averageColor = (avgR << 16) | (avgG << 8) | avgB;

         for (int i = 0; i < pixels.length; i++) {
            int pixel = pixels[i];
            int alpha = (pixel >> 24) & 0xFF;

            if (alpha < 16) {
               // The pixel takes the average RGB with zero alpha.
               pixels[i] = averageColor;
            }
         }
      }
   }

   /**
    * Converts from global atlas UV (e.g. 0.375) to local block UV [0,16], returned as a double.
    */
   public double toLocalUDouble(float atlasU) {
      // The arithmetic runs in float and is only widened on return, so the result equals
      // toLocalU's.
      float range = this.u1 - this.u0;
      return (atlasU - this.u0) / range * 16.0F;
   }

   /**
    * Converts from global atlas UV (e.g. 0.375) to local block UV [0,16], returned as a double.
    */
   public double toLocalVDouble(float atlasV) {
      float range = this.v1 - this.v0;
      return (atlasV - this.v0) / range * 16.0F;
   }

   /**
    * Allocates this sprite's own texture on first use and binds it.
    */
   public void uploadAndBind() {
      // A texture is allocated only on the first call or after unload, sized by mipmapLevels and
      // this sprite's own width and height rather than the atlas.
      if (this.glTextureId < 0) {
         this.glTextureId = TextureUtils2.genTextureId();
         TextureUtils2.allocateTextureMipmaps(this.glTextureId, this.mipmapLevels, this.width, this.height);
         TextureUtils.applyAnisotropicLevel();
      }
      TextureUtils.bindTexture(this.glTextureId);
   }

   /**
    * Deletes this sprite's own texture, if one was allocated.
    */
   public void unload() {
      if (this.glTextureId >= 0) {
         TextureUtils2.deleteTexture(this.glTextureId);
         this.glTextureId = -1;
      }
   }

   /**
    * Shifts u by the sprite's minimum U and scales it by the ratio of atlas width to sprite width.
    */
   public float toAtlasU(float localU) {
      // Example: minU 0.125, atlasWidth 256, width 16 and localU 0.15625 give 0.03125 times 16 =
      // 0.5, so the sprite's atlas span maps to about 0..1.
      localU -= this.minU;
      float scale = (float)this.atlasWidth / this.width; // e.g. 256 / 16 = 16
      localU *= scale;

      return localU;
   }

   /**
    * Shifts v by the sprite's minimum V and scales it by the ratio of atlas height to sprite height.
    */
   public float toAtlasV(float localV) {
      localV -= this.minV;
      float scale = (float)this.atlasHeight / this.height;
      localV *= scale;

      return localV;
   }

   /**
    * Shallow copy: a new list holding the same per-frame arrays.
    */
   public List<int[][]> copyFrameData() {
      List<int[][]> list = new ArrayList<>();
      list.addAll(this.frameData);

      return list;
   }

   public SlotSequence getAnimationMetadata() {
      return this.animationMetadata;
   }

   public void setAnimationMetadata(SlotSequence metadata) {
      this.animationMetadata = metadata;
   }

   /**
    * Each map is named after this sprite plus "_n" or "_s", resolved through the texture map, and
    * created only when that resource exists. It takes this sprite's size and placement via
    * copyFrom before the texture map loads it; otherwise its field stays null.
    */
   private void loadNormalAndSpecularMaps() {
         if (Shaders.configNormalMap) {
            String normalName = this.name + "_n";
            ResourceLocation normalLocation = new ResourceLocation(normalName);
            normalLocation = Config.getTextureMap().toSpriteLocation(normalLocation);
            if (Config.hasResource(normalLocation)) {
               this.normalMapSprite = new TextureAtlasSprite(normalName);
               this.normalMapSprite.isDerivedMap = true;
               this.normalMapSprite.copyFrom(this);
               Config.getTextureMap().loadSprite(Config.getResourceManager(), this.normalMapSprite);
            }
         }

         if (Shaders.configSpecularMap) {
            String specularName = this.name + "_s";
            ResourceLocation specularLocation = new ResourceLocation(specularName);
            specularLocation = Config.getTextureMap().toSpriteLocation(specularLocation);
            if (Config.hasResource(specularLocation)) {
               this.specularMapSprite = new TextureAtlasSprite(specularName);
               this.specularMapSprite.isDerivedMap = true;
               this.specularMapSprite.copyFrom(this);
               Config.getTextureMap().loadSprite(Config.getResourceManager(), this.specularMapSprite);
            }
         }

   }
}
