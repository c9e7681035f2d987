package app.core;

import io.netty.util.IllegalReferenceCountException;

import ru.justnanix.bebraware.client.feature.Feature;

public class FullBright extends Feature {
    public static FeatureSettings info;

    private static final String[] strings;

    static {
        // Ключ расшифровки берётся из имени метода и имени класса
        char[] encoded = "\u0ed5\u0e4dw\u00e1\u00f4]\u00c2C\u00fd\u00ffY\u00f4\u0e48\u00d2\u00ed]\u00ecs\u00e6\u00f1V\u00e8E\u00b4\u00d5^\u00e4T\u0e41\u00c8^\u00f4X\u00fb\u00f6\u0e51\u04a3\u0400\u04ac\u04d8\u0401\u04b5\u0473\u00b4\u04da\u0404\u04bc\u040c\u04aa\u04da\u0472\u00a0\u0403\u00b4\u04a0\u0402\u04c0\u0404\u0e4f\u00b5\u0006\u00b8[\u00ff\u00a1R\u00ec\u0e40\u00b9\u00ec_\u00b4R\u00ff\u00ef\u0e41\u00e9_\u00f5\u00afX\u00e7\u0e42\u00d3\u00f9\\\u00edP\u0e40\u00a9V\u00b3\u0006\u00a5\u00a1D"
                .toCharArray();
        int position = 0;

        StackTraceElement element = new Throwable().getStackTrace()[0];
        int key = element.getMethodName().hashCode() & 0xFFFF;
        char[] className = element.getClassName().toCharArray();

        position++;
        strings = new String[encoded[0] ^ 117 ^ key];

        int count = 0;

        do {
            int len = encoded[position++] ^ 238 ^ key;

            char[] chars = new char[len];
            int index = 0;

            while (len > 0) {
                int value = encoded[position];

                switch (className[position % className.length] ^ 132) {
                    case 170:
                        value ^= 128;
                        break;
                    case 192:
                        value ^= 148;
                        break;
                    case 226:
                        value ^= 152;
                        break;
                    case 230:
                        value ^= 49;
                        break;
                    default:
                        break;
                }

                chars[index] = (char) value;
                index++;
                position++;
                len--;
            }
            strings[count++] = new String(chars).intern();

        } while (position < encoded.length);
    }

    @EventHandler
    public void onPlayerUpdate(DebuggerDetector event) {
        String mode;

        try {
            if (!this.getState()) {
                return;
            }
            mode = info.getMode();
        } catch (IllegalReferenceCountException e) {
            ObfuscatedStrings.failure = e;
            throw e;
        }

        if (mode.equalsIgnoreCase(strings[7])) {
            Minecraft3.gameSettings.gammaSetting = FloatBits.toFloat(1148846080, '\u0006');
        }

        if (mode.equalsIgnoreCase(strings[2])) {
            PotionEffectType some_pet = PotionEffectType.getById(0x80000000
                    >>> (NumberParser.parse(strings[5], 34, '\u0003') + NumberParser.parse(strings[8], 31, '\u0003')));

            Minecraft3.player.addPotionEffect(new PotionEffectInstance(some_pet,
                    -1710333935 ^ (0x7529906b ^ NumberParser.parse(strings[4], 23, '\u0003') ^ 1374848891), 1));
        } else {
            PotionEffectType some_pet = PotionEffectType.getById(NumberParser.parse(strings[6], 31, '\u0003') >>> 28 << 3);

            Minecraft3.player.removePotionEffect(some_pet);
        }
    }

    public FullBright() {
        super(strings[0],
              strings[3], ModuleCategory.RENDER);

        String name;
        String value;
        String[] modes;

        name = strings[1];
        value = strings[7];
        modes = new String[2];

        modes[0] = strings[7];
        modes[1] = strings[2];
        info = new FeatureSettings(name, value,
                                   true, modes);
        addSetting(info);
    }

    @Override
    public void onDisable() {
        super.onDisable();
        Minecraft3.gameSettings.gammaSetting = 1.0F;

        PotionEffectType some_pet = PotionEffectType.getById(16);
        Minecraft3.player.removePotionEffect(some_pet);
    }
}
