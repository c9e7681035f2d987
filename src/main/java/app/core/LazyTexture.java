/*
 * Looks up a sprite in the atlas passed to the first getSprite call and caches it. The resolved
 * flag makes the lookup happen only once, even when the result is null, and later calls return the
 * cached sprite whatever atlas they pass.
 */
package app.core;

import javax.annotation.Nullable;

public class LazyTexture {
   public static final LazyTexture EMPTY = new LazyTexture((ResourceLocation)null);
   @Nullable
   private final ResourceLocation location;
   private boolean resolved;
   private FunctionDefinition sprite;

   public LazyTexture(@Nullable ResourceLocation location)
{
      this.location = location;
   }

   /**
    * location stays null, so getSprite returns this sprite without any lookup.
    */
   public LazyTexture(FunctionDefinition sprite)
{
      location = null;
      this.sprite = sprite;
   }

   @Nullable
   public FunctionDefinition getSprite(Position atlas) {
      if (!resolved)
{
         if (location != null)
{
            sprite = atlas.getSprite(location);
         }

         resolved = true;
      }

      return sprite;
   }

   @Override
   public String toString() {
      return String.valueOf(location);
   }
}
