package app.core;

import net.minecraft.client.Minecraft;

public class MathUtils {
    private static final String[] strings;

    public static String charToString(char c, char mode) {
        switch (mode) {
            case '\u0001':
                return Character.toString(c);
            default:
                return String.valueOf(c);
        }
    }

    public static float clampStep(float current, float target, long fpsLimit, double step) throws Throwable {
        float difference = target - current;

        if (fpsLimit < 1L) {
            fpsLimit = 1L;
        }

        if (fpsLimit > ((long) 1383499610 ^ -2055149922) - ((long) -1552273630 + -253772350)
                - (ShortDecoder.decodeLong(strings[6144 >>> 15658], 23, (short) 6) - -2099661259
                - ((long) 748027487 << 18048))) {
            fpsLimit = ShortDecoder.decodeLong(strings[1 << Integer.parseInt("", 30)], 26, (short) 6)
                    - ShortDecoder.decodeLong(strings[Integer.parseInt("", 22) >>> Integer.parseInt("", 20)], 35, (short) 6)
                    >>> (4031104 >>> 13991);
        }

        double fpsStep = (step * fpsLimit) / JvmArgumentChecker.bitsToDouble((9223372034856446435L << 14273)
                - ((long) -2053561377 + -31993018)
                + (-4625384469938867034L + 1187516405 ^ (long) -2126570339 - -1851755303), 6);
        double boundedStep = NumberUtil.applyMathOperation(fpsStep,
                JvmArgumentChecker.bitsToDouble(4602678819172646912L, 6),
                31);

        float result;
        if (difference > step) {
            result = (float) (target - boundedStep);
            if (result < current) {
                result = current;
            }
        } else if (difference < -step) {
            result = (float) (target + boundedStep);
            if (result > current) {
                result = current;
            }
        } else {
            result = current;
        }
        return result;
    }

    public static Character boxChar(char c, int bounds) {
        return Character.valueOf(c);
    }

    public static float interpolate(float current, float target, float maxIncrement) {
        float increment = (target - current) / ModuleManager.maxOrMin(Minecraft.getDebugFPS(),
                TextUtils.intBitsToFloatValue(-1072367952 + 999683906 + (-1483577724 - 1958830766)
                        + ((CharDecoder.parseRadix(strings[62 << 1759], 31, '\u0003') ^ 0x530d9629)
                        + (CharDecoder.parseRadix(strings[98304 >>> 13455], 20, '\u0003') ^ 0x79e185d6)), '\u0006'),
                (short) 3) * TextUtils.intBitsToFloatValue((0x184a9ba0 ^ 0x184a938e) << (46678016 >>> 9133)
                << (CharDecoder.parseRadix(strings[Integer.parseInt("", 26) >>> Integer.parseInt("", 24)],
                34, '\u0003') << 12577
                ^ -1670180380 >>> CharDecoder.parseRadix(strings[5242880 >>> 660], 20, '\u0003')), '\u0006');
        if (increment > 0.0f) {
            increment = ModuleManager.maxOrMin(maxIncrement, increment, (short) 3);
            increment = ModuleManager.maxOrMin(target - current, increment, (short) 9);
        } else if (increment < 0.0f) {
            increment = ModuleManager.maxOrMin(-maxIncrement, increment, (short) 9);
            increment = ModuleManager.maxOrMin(target - current, increment, (short) 3);
        }
        return current + increment;
    }

    static {
        // Decodes the string table; the key is derived from the caller's class and method names.
        char[] data = ""
                .toCharArray();
        int pos = 108 << 16222;
        StackTraceElement element;
        int hash = (element = new Throwable().getStackTrace()[24 << 11389]).getMethodName().hashCode()
                & Integer.parseInt("", 24) << 11040;
        char[] className = element.getClassName().toCharArray();
        int countIndex = 36 << Integer.parseInt("", 29);
        pos++;
        strings = new String[data[countIndex] ^ 151 << 8864 ^ hash];
        int stringIndex = 114 << Integer.parseInt("", 35);
        do {
            int length;
            char[] chars = new char[length = data[pos++] ^ 1607617371 - 1607617147 ^ hash];
            int charIndex = Integer.parseInt("", 27) << 10877;
            while (length > 0) {
                int value = data[pos];
                switch (className[pos % className.length] ^ Integer.parseInt("", 32) << Integer.parseInt("", 24)) {
                    case 35:
                        value ^= 18874368 >>> 148;
                        break;
                    case 95:
                        value ^= 2719744 >>> Integer.parseInt("", 24);
                        break;
                    case 107:
                        value ^= 27 << 7265;
                        break;
                    case 111:
                        value ^= Integer.parseInt("", 28) >>> 4843;
                        break;
                    case 116:
                        value ^= Integer.parseInt("", 31) >>> 1641;
                        break;
                    default:
                        break;
                }
                chars[charIndex] = (char) value;
                try {
                    charIndex++;
                    pos++;
                    length--;
                    data.getClass();
                    throw new IllegalMonitorStateException();
                } catch (Throwable ignored) {}
            }
            strings[stringIndex++] = new String(chars).intern();
        } while (pos < data.length);
    }
}
