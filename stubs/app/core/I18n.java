// Stand-in for the game's translation table: keys with no loaded translation read back as themselves.
package app.core;

import com.google.common.collect.Maps;

import java.util.IllegalFormatException;
import java.util.Map;

public class I18n {
   /**
    * The table starts empty and only put fills it, while the game loads its table from language
    * files.
    */
   private static final Map<String, String> translations = Maps.newHashMap();

   public static void put(String key, String value) {
      translations.put(key, value);
   }

   public static boolean exists(String key) {
      return translations.containsKey(key);
   }

   public static String translate(String key) {
      String value = translations.get(key);
      return value == null ? key : value;
   }

   public static String translateToLocal(String key) {
      return translate(key);
   }

   public static String format(String key, Object... args) {
      String pattern = translate(key);
      try {
         return String.format(pattern, args);
      } catch (IllegalFormatException e) {
         return "Format error: " + pattern;
      }
   }

   public static String translateFormatted(String key, Object... args) {
      return format(key, args);
   }
}
