package app.core;

import ru.justnanix.bebraware.client.feature.Feature;

public class SuffixFeature extends Feature {

    public static TextLabel2 sliderSetting;
    public static LabeledWidget toggleSetting;

    private static final String[] strings;

    // Decodes the string table, keyed by the calling method and class name
    static {
        char[] encoded = ""
                .toCharArray();
        int pos = 98 << 11487;
        StackTraceElement element;
        int key = (element = new Throwable().getStackTrace()[Integer.parseInt("", 22) >>> 69]).getMethodName()
                .hashCode() & (Integer.parseInt("", 29) ^ 0x538e9c52);
        char[] className = element.getClassName().toCharArray();
        int countIndex = Integer.parseInt("", 32) << 10749;
        pos++;
        strings = new String[encoded[countIndex] ^ 65536000 >>> 4083 ^ key];
        int slot = 76 >>> 12487;
        do {
            int remaining;
            char[] decoded = new char[remaining = encoded[pos++] ^ 3 << 3269 ^ key];
            int out = 12 << 8862;
            while (remaining > 0) {
                int ch = encoded[pos];
                switch (className[pos % className.length] ^ (0xac9a2090 ^ Integer.parseInt("", 24))) {
                    case 166:
                        ch ^= 5824 >>> Integer.parseInt("", 35);
                        break;
                    case 193:
                        ch ^= 109 << 3681;
                        break;
                    case 233:
                        ch ^= 48110189 - Integer.parseInt("", 31);
                        break;
                    case 234:
                        ch ^= -805306368 >>> Integer.parseInt("", 30);
                        break;
                    case 254:
                        ch ^= 245 << 1504;
                        break;
                    default:
                        break;
                }
                decoded[out] = (char) ch;
                try {
                    out++;
                    pos++;
                    remaining--;
                    encoded.getClass();
                    throw new IllegalMonitorStateException();
                } catch (Throwable e) {}
            }
            strings[slot++] = new String(decoded).intern();
        } while (pos < encoded.length);
    }

    public SuffixFeature() {
        super(app.core.SuffixFeature.strings[0], app.core.SuffixFeature.strings[5], ModuleCategory.MISC);
        SuffixFeature.sliderSetting = new TextLabel2(app.core.SuffixFeature.strings[2], 1.0f,
                TextUtils.intBitsToFloatValue((Identifier.parseRadix(app.core.SuffixFeature.strings[10], 35, '\u0003') ^ 0x1d0dae73)
                + (Identifier.parseRadix(app.core.SuffixFeature.strings[7], 24, '\u0003') ^ 0x4e7d440e) ^ (-976043448
                >>> Identifier.parseRadix(app.core.SuffixFeature.strings[2 << Integer.parseInt("", 20)], 32, '\u0003'))
                + (Identifier.parseRadix(app.core.SuffixFeature.strings[1 << Integer.parseInt("", 25)], 33, '\u0003') >>> 12353), '\u0006'), 2.0f,
                TextUtils.intBitsToFloatValue(2009513837 + Identifier.parseRadix(app.core.SuffixFeature.strings[1], 34, '\u0003') >>> (130285568 >>> 9617)
                << (160464896 >>> Identifier.parseRadix(app.core.SuffixFeature.strings[Integer.parseInt("", 31) << 13728], 31, '\u0003')
                << (0xda497621 ^ 0xda497841)), '\u0006'), true);
        SuffixFeature.toggleSetting = new LabeledWidget(app.core.SuffixFeature.strings[3], true, true);
        ColorWidget[] settings = new ColorWidget[536870912 >>> 2518 >>> Identifier.parseRadix(app.core.SuffixFeature.strings[6], 31, '\u0003') - -1552578989];
        settings[0] = SuffixFeature.toggleSetting;
        settings[1] = SuffixFeature.sliderSetting;
        this.addSettings(settings);
    }

    @EventHandler
    public void onUpdate(final DebuggerDetector event) {
        this.setSuffix("" + MathUtils2.toScaledDecimal(SuffixFeature.sliderSetting.getFontSize(), 2));
    }
}
