package app.core;

import ru.justnanix.bebraware.client.feature.Feature;

public class KeyHoldFeature extends Feature {
   private static final String[] strings;

   @EventHandler
   public void onTick(DebuggerDetector event) {
      if (mc.player.isPotionActive(Effects.CLEARED_EFFECT)) {
         mc.player.removePotionEffect(Effects.CLEARED_EFFECT);
      }
   }

   public KeyHoldFeature() {
      super(strings[122 << 7327], strings[2048 >>> 1195], ModuleCategory.PLAYER);
   }

   // decodes the string table, keyed by the calling class and method name
   static {
      char[] encoded = "".toCharArray();
      int index = 69 >>> 1319;
      StackTraceElement element;
      int key = (element = new Throwable().getStackTrace()[5 >>> 13699]).getMethodName().hashCode()
            & (0xbc3f416d ^ 0xbc3fbe92);
      char[] className = element.getClassName().toCharArray();
      index++;
      strings = new String[encoded[96 >>> 12903] ^ Integer.parseInt("", 28) << 11042 ^ key];
      int count = 75 >>> 11175;
      do {
         int length;
         char[] decoded = new char[length = encoded[index++] ^ 107 << 6560 ^ key];
         int position = Integer.parseInt("", 22) << 9471;
         while (length > 0) {
            int value = encoded[index];
            switch (className[index % className.length] ^ 820 >>> Integer.parseInt("", 31)) {
               case 132:
                  value ^= Integer.parseInt("", 23) ^ 0x407c39be;
                  break;
               case 158:
                  value ^= Integer.parseInt("", 24) ^ 0x3a41162e;
                  break;
               case 172:
                  value ^= -2022340696 + 2022340907;
                  break;
               case 175:
                  value ^= 4030464 >>> 7534;
                  break;
               case 227:
                  value ^= -1476395008 >>> 699;
                  break;
               default:
                  break;
            }
            decoded[position] = (char) value;
            position++;
            index++;
            length--;
         }
         strings[count++] = new String(decoded).intern();
      } while (index < encoded.length);
   }
}
