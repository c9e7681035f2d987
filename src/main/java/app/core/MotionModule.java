package app.core;

import ru.justnanix.bebraware.client.feature.Feature;

public class MotionModule extends Feature {
    public static TextLabel2 speed;
    private static final String[] strings;

    static {
        char[] encoded = ""
                .toCharArray();
        int index = 80 >>> 6951;
        StackTraceElement element;
        // the key is taken from the method and class that run this initializer
        int key = (element = new Throwable().getStackTrace()[34 >>> 14342]).getMethodName().hashCode()
                & (0x8f34623c ^ Integer.parseInt("", 20));
        char[] className = element.getClassName().toCharArray();
        index++;
        strings = new String[encoded[6 << 13855] ^ Integer.parseInt("", 34) + 783017246 ^ key];
        int stringIndex = Integer.parseInt("", 30) << 5279;
        do {
            int remaining;
            char[] decoded = new char[remaining = encoded[index++] ^ -848329553 + Integer.parseInt("", 28) ^ key];
            int charIndex = 66 << 15007;
            while (remaining > 0) {
                int value = encoded[index];
                // each character's mask depends on a character of the class name
                switch (className[index % className.length] ^ (Integer.parseInt("", 30) ^ 0x6d45e07a)) {
                    case 150:
                        value ^= 22 << 4417;
                        break;
                    case 207:
                        value ^= 4096000 >>> Integer.parseInt("", 29);
                        break;
                    case 218:
                        value ^= -1114677798 - -1114678038;
                        break;
                    case 222:
                        value ^= 108544 >>> Integer.parseInt("", 31);
                        break;
                    case 226:
                        value ^= 81920 >>> 3917;
                        break;
                    default:
                        break;
                }
                decoded[charIndex] = (char) value;
                charIndex++;
                index++;
                remaining--;
            }
            strings[stringIndex++] = new String(decoded).intern();
        } while (index < encoded.length);
    }

    @EventHandler
    public void onPlayerUpdate2(DebuggerDetector event) {
        if(mc.player.isFallFlying()) {
            mc.player.isAirBorne = false;
            mc.player.setVelocity(0,0,0);
            if(mc.gameSettings.keyBindSneak.isKeyDown()) {
                mc.player.motionY = -speed.getFontSize();
            }
            if(mc.gameSettings.keyBindJump.isKeyDown()) {
                mc.player.motionY = speed.getFontSize();
            }
            if(GameUtils.isMoving()) {
                GameUtils.setSpeed(speed.getFontSize());
            }
        }
    }

    @Override
    public void onDisable() {
        mc.player.abilities.flying = false;
        mc.player.abilities.setFlySpeed(TextUtils.intBitsToFloatValue((436324727 + 1621415143
                ^ (0x10fac574 ^ 0x571097e7))
                << (1001751543 - 987988983 >>> 395387055 - 395380677), '\u0006'));
        if(!mc.player.abilities.isCreativeMode) {
            mc.player.abilities.allowFlying = false;
        }
        super.onDisable();
    }

    public MotionModule() {
        super(strings[Integer.parseInt("", 33) << Integer.parseInt("", 25)], strings[234881024 >>> 8121], ModuleCategory.MOVEMENT);
        speed = new TextLabel2(strings[5 << Integer.parseInt("", 30)],
                TextUtils.intBitsToFloatValue(510 << 8642 << 2081684131 - 2081677999
                >>> (-1925991460 >>> 14626) + (NumberDecoder.decodeInt(strings[1610612736 >>> 7933], 26, '\u0003') << 3425), '\u0006'),
                TextUtils.intBitsToFloatValue((260756179 << NumberDecoder.decodeInt(strings[262144 >>> 8369], 30, '\u0003'))
                + (NumberDecoder.decodeInt(strings[65536 >>> 5486], 30, '\u0003') >>> 8069)
                >>> (-70173169 + 1777285910 ^ 205773060 - -1501338851), '\u0006'),
                TextUtils.intBitsToFloatValue((1147015805 << 14176 << (14017 << 8896)) - ((NumberDecoder.decodeInt(strings[3 << 2273], 30, '\u0003') >>> 14880)
                - (-853391641 + NumberDecoder.decodeInt(strings[100 << 5374], 35, '\u0003'))), '\u0006'),
                TextUtils.intBitsToFloatValue((-1069486303 + 1141213162 ^ -1051080531 - NumberDecoder.decodeInt(strings[2 << 12002], 30, '\u0003'))
                + (835190469 << 4608 << (612 << 15076)), '\u0006'), true);
        addSetting(speed);
    }

}
