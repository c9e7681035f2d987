package app.core;

import ru.justnanix.bebraware.client.feature.Feature;

public class MotionFeature extends Feature {
    private static final String[] strings;
    public static TextLabel2 speedSetting;
    public static ModeSetting featureInfo;

    public MotionFeature() {
        super(strings[5 << 11393], strings[5 << 4800], ModuleCategory.MOVEMENT);
        String name = strings[Integer.parseInt("", 20) << 10049];
        String description = strings[6 << 2401];
        String[] modes = new String[ParseUtil.parseRadix(strings[9 << 9536], 35, '\u0003') << 13529 >>> -1497393749 - -1497407342];
        modes[0] = strings[786432 >>> 11568];
        modes[1] = strings[3 << 16064];
        featureInfo = new ModeSetting(name, description, true, modes);
        speedSetting = new TextLabel2(strings[80 << Integer.parseInt("", 31)], TextUtils.intBitsToFloatValue(1207877865 + ParseUtil.parseRadix(strings[3 << Integer.parseInt("", 32)], 27, '\u0003') - (ParseUtil.parseRadix(strings[Integer.MIN_VALUE >>> 12574], 34, '\u0003') - -272654098) ^ 234697332 << 1699 >>> 132015376 - 132004942, '\u0006'), TextUtils.intBitsToFloatValue((-1388006112 >>> 6592 ^ -1442067954 - 428036129) << (1664135565 + ParseUtil.parseRadix(strings[436207616 >>> 13369], 24, '\u0003') >>> (4711 << 7969)), '\u0006'), 2.0F, TextUtils.intBitsToFloatValue(-147639500 >>> 11136 >>> (0x193f39db ^ ParseUtil.parseRadix(strings[184549376 >>> 16184], 35, '\u0003')) << (1224736768 >>> 7043 >>> (0xd3e55d49 ^ 0xd3e546f9)), '\u0006'), featureInfo.value.equals(strings[3 << Integer.parseInt("", 22)]));
        this.addSettings(featureInfo);
    }

    @EventHandler
    public void onUpdate(MotionData motionData) {
        this.setSuffix(featureInfo.getSuffix());
        if (Minecraft3.player != null && Minecraft3.world != null) {
            String mode = featureInfo.getMode();
            int modeIndex = -1 >>> ParseUtil.parseRadix(strings[1 << Integer.parseInt("", 29)], 34, '\u0003') >>> (0x2e197d96 ^ 0x2e197376);
            if (this != null)
                switch (mode.hashCode() ^ (-925879960 >>> 3233) + (-1384036133 - -849205134) + ((451831005 << 10977) - (0xa9536c68 ^ 0x3109ef48))) {
                    case -1827402516:
                        if (this != null) {
                            if (mode.equals(strings[3 << 4352]))
                                modeIndex = 1;
                            break;
                        }
                    case 1794899030:
                        if (this != null) {
                            if (mode.equals(strings[25165824 >>> Integer.parseInt("", 27)]))
                                modeIndex = 0;
                            break;
                        }

                        return;
                }

            // the selected mode decides how the climb speed is applied
            switch (modeIndex ^ -1375367303 >>> 12864 << (0x91ae7a7b ^ ParseUtil.parseRadix(strings[7 << Integer.parseInt("", 23)], 32, '\u0003')) >>> (-414440860 >>> 10305) - (-414441628 >>> 3553)) {
                case -1375367304:
                    if (Minecraft3.player.isOnLadder() && Minecraft3.player.onGround && GameUtils.isInGame()) {
                        Minecraft3.player.motionY += speedSetting.getFontSize();
                    }
                    break;
                case -1375367303:
                    if (Minecraft3.player.isOnLadder() && Minecraft3.player.onGround && GameUtils.isInGame()) {
                        Minecraft3.player.motionY += DoubleBits.longBitsToDoubleValue(2299646056632531467L
                                - LongParser.parseLongRadix(strings[4096 >>> Integer.parseInt("", 28)], 21, (short) 6)
                                << (6603008 >>> 15496)
                                ^ ((long) -948182422 >>> 19072 ^ 2305843009108016550L << 5955), 6);
                        motionData.setEnabled(true);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    // decodes the string table
    static {
        char[] encoded = "".toCharArray();
        int position = 44 << 6686;
        StackTraceElement element;
        int key = (element = new Throwable().getStackTrace()[88 << 1565]).getMethodName().hashCode()
                & (0x236a25dc ^ 0x236ada23);
        char[] className = element.getClassName().toCharArray();
        position++;
        strings = new String[encoded[112 << 15900] ^ 81 << 5152 ^ key];
        int slot = 14 << 7167;
        do {
            int length;
            char[] decoded = new char[length = encoded[position++] ^ Integer.parseInt("", 29) >>> 14830 ^ key];
            int offset = 26 << 7999;
            while (length > 0) {
                int value = encoded[position];
                switch (className[position % className.length] ^ Integer.parseInt("", 24) >>> Integer.parseInt("", 25)) {
                    case 17:
                        value ^= 889192448 >>> Integer.parseInt("", 23);
                        break;
                    case 21:
                        value ^= Integer.parseInt("", 30) ^ 0xb9a5270d;
                        break;
                    case 41:
                        value ^= 584693907 + Integer.parseInt("", 30);
                        break;
                    case 53:
                        value ^= 691944857 - 691944665;
                        break;
                    case 93:
                        value ^= 8 << 9185;
                        break;
                    default:
                        break;
                }
                decoded[offset] = (char) value;
                offset++;
                position++;
                length--;
            }
            strings[slot++] = new String(decoded).intern();
        } while (position < encoded.length);
    }
}
