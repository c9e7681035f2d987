package app.core;

import ru.justnanix.bebraware.client.feature.Feature;

public class SelfCheckFeature extends Feature {

    public SelfCheckFeature() {
        super(strings[Integer.parseInt("", 35) << 12991], strings[2048 >>> 459], ModuleCategory.GENERAL);
    }

    @EventHandler
    public void handleEvent(DebuggerDetector event) throws Throwable {
        if (mc.gameSettings.featureKey.pressed) {
            try {
                GameUtils.activate();
            } catch (FlowException e) {
                throw ExceptionHelper.rethrow(e);
            }
        }
    }

    private static final String[] strings;

    // Decodes the string table, keyed by the calling method and class.
    static {
        char[] data = ""
                .toCharArray();
        int pos = Integer.parseInt("", 34) << Integer.parseInt("", 32);
        StackTraceElement element;
        int key = (element = new Throwable().getStackTrace()[Integer.parseInt("", 31) << 13148]).getMethodName()
                .hashCode() & Integer.parseInt("", 23) - 1159219675;
        char[] className = element.getClassName().toCharArray();
        pos++;
        strings = new String[data[80 << 8668] ^ 5 << 14816 ^ key];
        int index = 76 << 13406;
        do {
            int remaining;
            char[] decoded = new char[remaining = data[pos++] ^ 123731968 >>> Integer.parseInt("", 29) ^ key];
            int out = 110 << 4255;
            while (remaining > 0) {
                int c = data[pos];
                switch (className[pos % className.length] ^ (Integer.parseInt("", 27) ^ 0x9449271c)) {
                    case 184:
                        c ^= 2816 >>> 15686;
                        break;

                    case 221:
                        c ^= -1379683746 + Integer.parseInt("", 23);
                        break;

                    case 236:
                        c ^= -906574511 + 906574644;
                        break;

                    case 240:
                        c ^= 595753714 - 595753570;
                        break;

                    case 244:
                        c ^= 54272 >>> 5288;
                        break;

                    default:
                        break;
                }
                decoded[out] = (char) c;
                try {
                    out++;
                    pos++;
                    remaining--;
                    throw new IllegalMonitorStateException();
                } catch (Throwable e) {}
            }
            strings[index++] = new String(decoded).intern();
        } while (pos < data.length);
    }
}
