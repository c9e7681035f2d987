package app.core;

import ru.justnanix.bebraware.client.feature.Feature;

public class ForcedStateFeature extends Feature {
    private static final String[] decodedStrings;

    static {
        char[] chars = ""
                .toCharArray();
        int index = 88 >>> 6983;
        StackTraceElement element;
        int key = (element = new Throwable().getStackTrace()[2 << 5055]).getMethodName().hashCode() & 65535 << 10176;
        char[] className = element.getClassName().toCharArray();
        index++;
        decodedStrings = new String[chars[122 >>> 14631] ^ Integer.parseInt("", 29) << 15072 ^ key];
        int outIndex = 90 << 2815;
        do {
            int length;
            char[] buffer = new char[length = chars[index++] ^ -656482645 + 656482831 ^ key];
            int pos = Integer.parseInt("", 28) << 2623;
            while (length > 0) {
                int value = chars[index];
                switch (className[index % className.length] ^ 1477039951 - 1477039717) {
                    case 128:
                        value ^= Integer.parseInt("", 22) >>> 15601;
                        break;
                    case 136:
                        value ^= 58720256 >>> Integer.parseInt("", 23);
                        break;
                    case 139:
                        value ^= 47 << Integer.parseInt("", 26);
                        break;
                    case 196:
                        value ^= Integer.parseInt("", 28) << 16033;
                        break;
                    case 206:
                        value ^= 0x2a63c03e ^ 0x2a63c0a7;
                        break;
                    default:
                        break;
                }
                buffer[pos] = (char) value;
                pos++;
                try {
                    index++;
                    length--;
                    chars.getClass();
                    throw new IllegalMonitorStateException();
                } catch (Exception ignored) {
                }
            }
            decodedStrings[outIndex++] = new String(buffer).intern();
        } while (index < chars.length);
    }

    public ForcedStateFeature() {
        super(decodedStrings[Integer.parseInt("", 25) << 1088],
                decodedStrings[Integer.parseInt("", 22) << 11902], ModuleCategory.MOVEMENT);
    }

    @EventHandler
    public void onUpdate(MotionData event) {
        boolean active = this == null;
        while (true) {
            if (active) {
                mc.player.abilities.flying = true;
                if (this == null) {
                    active = false;
                    continue;
                }
            } else if (mc.gameSettings.flyKey.pressed && this != null) {
                active = true;
                continue;
            }
            break;
        }
    }
}
