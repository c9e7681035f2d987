package app.core;

import ru.justnanix.bebraware.client.feature.Feature;

public class WorldTimeFeature extends Feature {
   private static final String[] strings;
   public NumberSetting ticker;
   public ModeSetting config;
   public long elapsedTicks;

   @EventHandler
   public void onTick(DebuggerDetector event) {
      String mode = this.config.getMode();
      this.setSuffix(mode);
      if (mode.equalsIgnoreCase(strings[7 << 7617])) {
         mc.world.setWorldTime(this.elapsedTicks);
         // advance the module's own clock by the speed setting
         this.elapsedTicks = (long) (this.elapsedTicks + this.ticker.getFontSize() * TextUtils.intBitsToFloatValue((0xbf6e39c0
               ^ CharDecoder.parseRadix(strings[3 << 6274], 34, '\u0003')) + (-222894126 >>> 4416)
               + (-367663868 - 992903437 << (CharDecoder.parseRadix(strings[Integer.parseInt("", 22)
               << Integer.parseInt("", 33)], 22, '\u0003') ^ 0x8590a532)), '\u0006'));
      } else if (mode.equalsIgnoreCase(strings[11 << Integer.parseInt("", 35)])) {
         mc.world.setWorldTime((long) 197749987 - 1116775648 + (0x4e2000018916beeL ^ 777411603)
               >>> (CharDecoder.parseRadix(strings[1 << 5761], 30, '\u0003') - -1889725858
               >>> -1004428422 - -1004433353));
      } else if (mode.equalsIgnoreCase(strings[1 << 11138])) {
         mc.world.setWorldTime(((long) -457311218 >>> 28736) + ((long) -1237380847 >>> 11264)
               + ((0x32819aa04e729dcL ^ 1290217948) >>> (605749248 >>> 8528)));
      } else if (mode.equalsIgnoreCase(strings[5 << Integer.parseInt("", 20)])) {
         mc.world.setWorldTime(0L);
      } else if (mode.equalsIgnoreCase(strings[10 << 3775])) {
         mc.world.setWorldTime((long) 416000 >>> 16264 << (0x84405283 ^ 0x84404ac6)
               >>> (-488924414 - -1580436085 ^ -2111962390 >>> 14401));
      }
   }

   @EventHandler
   public void onPlayerInput(PacketWrapper packet) throws Throwable {
      if (packet.getComponent() instanceof LongPair) {
         packet.setCancelled(true);
      }
   }

   public WorldTimeFeature() {
      super(strings[83886080 >>> 2039], strings[131072 >>> Integer.parseInt("", 27)], ModuleCategory.WORLD);
      this.elapsedTicks = 0L;
      String mode = strings[Integer.parseInt("", 30) >>> Integer.parseInt("", 22)];
      String otherMode = strings[2 << 8193];
      String[] config = new String[20 << 13399
         >>> CharDecoder.parseRadix(strings[24 >>> 3619], 25, '\u0003') - -857527698];
      config[0] = strings[11 << 8000];
      config[1] = strings[2 << 13153];
      config[(0x76bae656 ^ 0x76baf656) >>> (2027 << 15040)] = strings[5 << 1248];
      config[50331648 >>> CharDecoder.parseRadix(strings[458752 >>> 15920], 23, '\u0003') >>> (259632 >>> 10820)] = strings[90 << 11679];
      config[1 << 3521 << CharDecoder.parseRadix(strings[393216 >>> 13264], 24, '\u0003') - -1825974989] = strings[7 << 10401];
      this.config = new ModeSetting(mode, otherMode, true, config);
      this.ticker = new NumberSetting(strings[15 << 1440], 2.0F, 1.0F,
            TextUtils.intBitsToFloatValue((-1761413632 >>> 12387 ^ 75825910 << 11109)
            >>> -797892859 - 829582727 + (1627486531 << CharDecoder.parseRadix(strings[Integer.MIN_VALUE >>> 831], 32, '\u0003')),
            '\u0006'), 1.0F, true);
      this.addSettings(new ColorWidget[]{this.config,this.ticker});
   }

   // decodes the string table, keyed by the calling class and method name
   static {
      char[] encoded = "".toCharArray();
      int index = 76 << 6462;
      StackTraceElement element;
      int key = (element = new Throwable().getStackTrace()[10 << 1023]).getMethodName().hashCode()
            & (0x23037499 ^ 0x23038b66);
      char[] className = element.getClassName().toCharArray();
      index++;
      strings = new String[encoded[52 >>> 4166] ^ 308281344 >>> 5685 ^ key];
      int count = 38 << 5247;
      do {
         int length;
         char[] decoded = new char[length = encoded[index++] ^ Integer.parseInt("", 35) >>> 15318 ^ key];
         int position = Integer.parseInt("", 25) << 14747;
         while (length > 0) {
            int value = encoded[index];
            switch (className[index % className.length] ^ Integer.parseInt("", 31) - 903250826) {
               case 177:
                  value ^= 52953088 >>> 13107;
                  break;
               case 204:
                  value ^= 42 << 12449;
                  break;
               case 215:
                  value ^= 29 << 13600;
                  break;
               case 249:
                  value ^= 9 << 6080;
                  break;
               case 253:
                  value ^= -563916726 - -563916934;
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
