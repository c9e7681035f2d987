package app.core;

import com.mojang.realmsclient.gui.ChatFormatting;

import org.lwjgl.input.Keyboard;

import ru.justnanix.bebraware.client.feature.Feature;

public class BindCommand extends Command {
   private static final String[] STRINGS;

   // Decodes the string table; the key is taken from the name of the initializing method and class.
   static {
      char[] data = "".toCharArray();
      int position = 90 >>> Integer.parseInt("", 32);
      StackTraceElement caller;
      int key = (caller = new Throwable().getStackTrace()[102 << Integer.parseInt("", 35)]).getMethodName()
         .hashCode() & 240505084 - 240439549;
      char[] classChars = caller.getClassName().toCharArray();
      position++;
      STRINGS = new String[data[14 << 8927] ^ Integer.parseInt("", 21) << 4289 ^ key];
      int slot = 24 << 9885;
      do {
         int remaining;
         char[] chars = new char[remaining = data[position++] ^ 255 << 6976 ^ key];
         int offset = Integer.parseInt("", 34) >>> 13060;
         while (remaining > 0) {
            int value = data[position];
            switch (classChars[position % classChars.length] ^ 5 << 15008) {
               case 43:
                  value ^= Integer.parseInt("", 33) ^ Integer.parseInt("", 26);
                  break;
               case 78:
                  value ^= 48234496 >>> Integer.parseInt("", 21);
                  break;
               case 99:
                  value ^= 102400 >>> 9451;
                  break;
               case 103:
                  value ^= 9699328 >>> 10546;
                  break;
               case 117:
                  value ^= 3670016 >>> 10866;
                  break;
               default:
                  break;
            }
            chars[offset] = (char) value;
            offset++;
            position++;
            remaining--;
            try {
               throw new IllegalMonitorStateException();
            } catch (Throwable e) {
            }
         }
         STRINGS[slot++] = new String(chars).intern();
      } while (position < data.length);
   }

   public BindCommand() {
      super(
         STRINGS[10 << Integer.parseInt("", 35)],
         STRINGS[20971520 >>> 3828],
         STRINGS[13 << 3265] + ChatFormatting.LIGHT_PURPLE + STRINGS[62 >>> 1318] + ChatFormatting.LIGHT_PURPLE + STRINGS[7 << 3552],
         createUsageLines()
      );
   }

   private static String[] createUsageLines() {
      String[] lines = new String[Integer.MIN_VALUE >>> 3807 << (ParseUtil.parseRadix(STRINGS[58 >>> 10497], 25, '\u0003') << 672)];
      lines[0] = STRINGS[13 << 449] + ChatFormatting.LIGHT_PURPLE + STRINGS[2560 >>> Integer.parseInt("", 30)]
         + ChatFormatting.LIGHT_PURPLE + STRINGS[3 << 6754] + ChatFormatting.LIGHT_PURPLE + STRINGS[36 >>> 4321];
      lines[1] = STRINGS[Integer.parseInt("", 22) >>> 14113];
      return lines;
   }

   @Override
   public void execute(String... args) {
      // Malformed input (missing arguments, unknown feature) is silently ignored.
      try {
         if (args.length != 256 >>> 12487 << -270808819 - -270813076) {
            ChatMessenger.sendMessage(this.getUsage());
         } else {
            String featureLabel = args[1 << ParseUtil.parseRadix(STRINGS[19 << Integer.parseInt("", 25)], 24, '\u0003') >>> (5345 << 9920)];
            String key = args[ParseUtil.parseRadix(STRINGS[8 << 14817], 24, '\u0003') >>> 4002 >>> 2010005731 - 2009991424].toUpperCase();
            Feature feature = ClientInstance.getInstance().featureManager.getFeatureByLabel(featureLabel);
            if (args[0].equals(STRINGS[10 << 12001])) {
               String action = args[1];
               int mode = ParseUtil.parseRadix(STRINGS[-1342177280 >>> 10652], 26, '\u0003') << 4608
                  >>> (0xe36f6aae ^ ParseUtil.parseRadix(STRINGS[Integer.parseInt("", 33) << 8992], 28, '\u0003'));
               if (action.equals(STRINGS[9 << 10113])) {
                  mode = -1607420957 - -1615809565 >>> -1557554120 + ParseUtil.parseRadix(STRINGS[1 << 289], 34, '\u0003');
               } else if (action.equals(STRINGS[Integer.parseInt("", 20) >>> 7287])) {
                  mode = 0;
               } else if (action.equals(STRINGS[7077888 >>> Integer.parseInt("", 24)])) {
                  mode = 24576 >>> 13313 >>> 702784562 + ParseUtil.parseRadix(STRINGS[16777216 >>> 3605], 28, '\u0003');
               } else if (action.equals(STRINGS[26 >>> 12481])) {
                  mode = 1;
               }

               switch (mode ^ (0x40297d3e ^ 0x1961e3a5) + (0xfba5da0c ^ 0x479a50b5)
                  + (-86759627 - 1966993036 - (2073006454 >>> ParseUtil.parseRadix(STRINGS[Integer.parseInt("", 22) >>> 4189], 31, '\u0003')))) {
                  case 1565956416:
                     if (!feature.getLabel().equals(STRINGS[819200 >>> Integer.parseInt("", 29)])) {
                        feature.setBind(0);
                     }
                     break;
                  case 1565956417:
                     if (feature.getBind() == 0) {
                        ChatMessenger.sendMessage(ChatFormatting.RED + STRINGS[21 << 1632]);
                        Notifications.show(
                           STRINGS[3932160 >>> 11826],
                           STRINGS[Integer.parseInt("", 28) >>> 12814],
                           ParseUtil.parseRadix(STRINGS[Integer.parseInt("", 31) >>> 15674], 21, '\u0003') << 1603 >>> (2609 << 7713),
                           NotificationLevel.ERROR
                        );
                     } else {
                        ClientInstance.getInstance().featureManager.getFeatureList().forEach(BindCommand::showBind);
                     }
                     break;
                  case 1565956418:
                     feature.setBind(Keyboard.getKeyIndex(key));
                     ChatMessenger.sendMessage(
                        ChatFormatting.GREEN
                           + feature.getLabel()
                           + ChatFormatting.WHITE
                           + STRINGS[Integer.parseInt("", 33) >>> Integer.parseInt("", 28)]
                           + ChatFormatting.RED
                           + STRINGS[Integer.parseInt("", 35) >>> 618]
                           + key
                           + STRINGS[23 << 1792]
                     );
                     Notifications.show(
                        STRINGS[448 >>> 10981],
                        ChatFormatting.GREEN
                           + feature.getLabel()
                           + ChatFormatting.WHITE
                           + STRINGS[2 << 3041]
                           + ChatFormatting.RED
                           + STRINGS[23 << 9376]
                           + key
                           + STRINGS[Integer.parseInt("", 21) << Integer.parseInt("", 34)],
                        (ParseUtil.parseRadix(STRINGS[11 << 11521], 26, '\u0003') ^ 0x25811275)
                           >>> ParseUtil.parseRadix(STRINGS[Integer.parseInt("", 32) >>> 2924], 34, '\u0003') + 602645801,
                        NotificationLevel.SUCCESS
                     );
                     break;
                  case 1565956419:
                     feature.setBind(0);
                     ChatMessenger.sendMessage(
                        ChatFormatting.GREEN
                           + feature.getLabel()
                           + ChatFormatting.WHITE
                           + STRINGS[3 << 13857]
                           + ChatFormatting.RED
                           + STRINGS[23 << 8096]
                           + key
                           + STRINGS[192937984 >>> Integer.parseInt("", 29)]
                     );
                     Notifications.show(
                        STRINGS[7 << 4609],
                        ChatFormatting.GREEN
                           + feature.getLabel()
                           + ChatFormatting.WHITE
                           + STRINGS[3 << Integer.parseInt("", 28)]
                           + ChatFormatting.RED
                           + STRINGS[188416 >>> 7053]
                           + key
                           + STRINGS[736 >>> 14501],
                        -2119514221 - 2041235347 >>> -1999987856 - -1999997161,
                        NotificationLevel.SUCCESS
                     );
                     break;
                  default:
                     break;
               }
            }
         }
      } catch (Exception ignored) {
      }
   }

   public static void showBind(Feature feature) {
      ChatMessenger.sendMessage(
         ChatFormatting.GREEN
            + STRINGS[Integer.parseInt("", 26) << 3235]
            + ChatFormatting.WHITE
            + STRINGS[15 << 3489]
            + ChatFormatting.RED
            + feature.getBind()
            + ChatFormatting.WHITE
            + STRINGS[3 << Integer.parseInt("", 33)]
            + ChatFormatting.RED
            + Keyboard.getKeyName(feature.getBind())
      );
   }
}
