// Stand-in for the game's NBT helpers: whether one tag is contained in another.
package app.core;

public class NbtUtil {
   /**
    * True when every entry of the template is in the other tag. Lists match when each template
    * element matches some element of the other list (or exactly, when partial is false).
    */
   public static boolean compareNbt(Tag template, Tag other, boolean partial) {
      if (template == other || template == null) {
         return true;
      } else if (other == null || template.getClass() != other.getClass()) {
         return false;
      } else if (template instanceof CompoundTag) {
         CompoundTag templateCompound = (CompoundTag)template;
         CompoundTag otherCompound = (CompoundTag)other;
         for (String key : templateCompound.getAllKeys()) {
            if (!compareNbt(templateCompound.get(key), otherCompound.get(key), partial)) {
               return false;
            }
         }
         return true;
      } else if (template instanceof NbtList && partial) {
         NbtList templateList = (NbtList)template;
         NbtList otherList = (NbtList)other;
         if (templateList.isEmpty()) {
            return otherList.isEmpty();
         }
         for (Tag element : templateList) {
            boolean found = false;
            for (Tag candidate : otherList) {
               if (compareNbt(element, candidate, true)) {
                  found = true;
                  break;
               }
            }
            if (!found) {
               return false;
            }
         }
         return true;
      }
      return template.equals(other);
   }
}
