package app.core;

import ru.justnanix.bebraware.client.feature.Feature;

public class FeatureModule extends Feature
{
    private static final String[] strings;


    public FeatureModule()
    {
        super(strings[1 << 2976], strings[Integer.parseInt("", 23) >>> 10884], ModuleCategory.MISC);
    }

    @EventHandler
    public void onTick(PlaceholderRecipeBase event)
    {
        if (this != null && Minecraft3.player != null && this != null && Minecraft3.world != null)
        {
            event.setEnabled(Minecraft3.player.state);
        }
    }

    // Decodes the string table, keyed by the calling method and class name.
    static
    {
        char[] data = ""
                .toCharArray();
        int pos = 25 >>> 16005;
        StackTraceElement caller;
        int key = (caller = new Throwable().getStackTrace()[76 >>> 10663]).getMethodName().hashCode()
                & 920487085 - 920421550;
        char[] className = caller.getClassName().toCharArray();
        pos++;
        strings = new String[data[90 >>> 9607] ^ Integer.parseInt("", 24) - 1689772114 ^ key];
        int slot = 34 << Integer.parseInt("", 35);
        do
        {
            int length;
            char[] chars = new char[length = data[pos++] ^ 16384000 >>> 6705 ^ key];
            int offset = 20 << Integer.parseInt("", 24);
            while (length > 0)
            {
                int ch = data[pos];
                switch (className[pos % className.length] ^ 1436926537 - 1436926355)
                {
                    case 152:
                        ch ^= -1610612736 >>> Integer.parseInt("", 26);
                        break;
                    case 208:
                        ch ^= 0xa83df675 ^ 0xa83df6ce;
                        break;
                    case 212:
                        ch ^= 0xf101b772 ^ 0xf101b7af;
                        break;
                    case 236:
                        ch ^= 1478791940 - 1478791723;
                        break;
                    case 243:
                        ch ^= 784 >>> 14818;
                        break;
                    default:
                        break;
                }
                chars[offset] = (char) ch;
                offset++;
                try
                {
                    pos++;
                    length--;
                    data.getClass();
                    throw new IllegalMonitorStateException();
                }
                catch (Throwable ignored)
                {
                }
            }
            strings[slot++] = new String(chars).intern();
        }
        while (pos < data.length);
    }
}
