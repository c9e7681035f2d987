package app.core;

import ru.justnanix.bebraware.client.feature.Feature;

public class SafeWalk extends Feature {
    private static final String[] decodedStrings;

    // The string table is decoded once at class load; the key is taken from the
    // name of the current class and of the current method.
    static {
        char[] encoded = "\u0e2f\u0eeb\u0086D\u00cau7\u00a3W\u00f0{4\u00a6@\u00ca\u0ec2\u0448\u04e4\u0467\u0486\u0422\u0468\u0494\u041d\u04ff\u042b\u0419\u04ec\u041d\u0098\u0421\u0418\u049d\u0416\u0488\u042b\u041a\u00f6\u0418\u0488>\u0462\u04e8\u0418\u04fe\u042bx\u04e7\u041e\u0486\u0424\u0468\u0eee\u0014\u0081)h\u00e2\u0015\u00de)\u0ee8\u00fb\u0014\u00dc'7\u00beL\u00dfu.\u00a2L\u00cfw\u0ee5\u00b5J\u0088"
                .toCharArray();
        int index = 0;
        StackTraceElement element = new Throwable().getStackTrace()[0];
        int methodHash = element.getMethodName().hashCode() & 0xFFFF;
        char[] classNameChars = element.getClassName().toCharArray();
        index++;
        decodedStrings = new String[encoded[0] ^ 131 ^ methodHash];
        int stringIndex = 0;
        do {
            int length = encoded[index++] ^ 79 ^ methodHash;
            char[] chars = new char[length];
            int charIndex = 0;
            while (length > 0) {
                int value = encoded[index];
                switch (classNameChars[index % classNameChars.length] ^ 30) {
                    case 48:
                        value ^= 88;
                        break;
                    case 83:
                        value ^= 214;
                        break;
                    case 120:
                        value ^= 184;
                        break;
                    case 124:
                        value ^= 30;
                        break;
                    case 125:
                        value ^= 37;
                        break;
                    default:
                        break;
                }
                chars[charIndex] = (char) value;
                charIndex++;
                index++;
                length--;
            }
            decodedStrings[stringIndex++] = new String(chars).intern();
        } while (index < encoded.length);
    }

    public SafeWalk() {
        super(decodedStrings[0], decodedStrings[1], ModuleCategory.MOVEMENT);
    }

    // Jumps when the shifted and narrowed bounding box collides with nothing,
    // the player is on the ground and the jump key is not held.
    @EventHandler
    public void onTick(DebuggerDetector event) {
        if (mc.world.getCollisionBoxes(mc.player, mc.player.getEntityBoundingBox()
                .offset(0.0D, DoubleDecoder.decode(-4620693217682128896L, 6), 0.0D)
                .inflate(DoubleDecoder.decode((NumberParser.parse(decodedStrings[3], 35, (short) 6) - 818655794
                        - (676206471 ^ NumberParser.parse(decodedStrings[2], 20, (short) 6)))
                        >>> ((-1637969868 >>> RuntimeHelper.parseNumber(decodedStrings[4], 32, '\u0003')) ^ 0x9e5eba34), 6),
                        0.0D, DoubleDecoder.decode(0xBF50624DD2F1A9FCL, 6))).isEmpty()
                && mc.player.onGround && !mc.gameSettings.keyBindJump.isKeyDown())
            mc.player.jump();
    }
}
