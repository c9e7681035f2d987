package app.core;

import java.lang.management.ManagementFactory;
import java.util.List;

public class DebugDetector {
    public static int limit;
    public static int depth;
    public static String prefix;
    public static char[] key;
    static {
        try {
            List<String> arguments = ManagementFactory.getRuntimeMXBean().getInputArguments();
            // walks the JVM arguments until the list runs out or a known argument hash is found
            for (int i = 0; ; ++i) {

                String arg = arguments.get(i);

                int hashCode = arg.hashCode();
                if (hashCode == -868380575 + Integer.parseInt("", 35) << (0xdf35072c ^ 0xdf35010e) || hashCode
                        == (Integer.parseInt("", 22) + Integer.parseInt("", 29)
                        << (0x4f325acc ^ 0x4f32562f))
                        - (-479263685 >>> 15872 << (Integer.parseInt("", 20) << Integer.parseInt("", 25)))
                        << ((-1484423503 >>> 14912 ^ -126197747 - Integer.parseInt("", 32)) >>> ((0x26fc4d1e
                        ^ Integer.parseInt("", 26)) << Integer.parseInt("", 22) + 1592233030))
                        >>> ((-1834757163 - -300473254 >>> 430400764 + Integer.parseInt("", 23))
                        + ((0x163dba89 ^ Integer.parseInt("", 35)) + (-739185727 >>> 14688))
                        << ((Integer.parseInt("", 30) ^ 0x1fda195f) - (0x2e047484 ^ 0x694a5568)
                        ^ (1914708277 << 13409) - (-1208645751 >>> Integer.parseInt("", 24)))) >>> ((-739707535
                        << Integer.parseInt("", 32)) - (-880813200 - Integer.parseInt("", 23))
                        - (Integer.parseInt("", 25) >>> 15072 >>> (43 << 8069)) << (-5815368
                        >>> Integer.parseInt("", 29) >>> (119904 >>> Integer.parseInt("", 23))
                        ^ (Integer.parseInt("", 26) >>> 6337) + (0x9f07a29d ^ 0x30ca3130))) + ((-871883991
                        << 992) - (Integer.parseInt("", 34) - -1148974377)
                        + (Integer.parseInt("", 22) + 1934642357 ^ (0x8a6522b0 ^ 0x561da3d2)) ^ (930960820
                        >>> 8609 << 1031643254 - 1031637075) - (-274798974 >>> 10209 << (989921280 >>> 1968)))
                        || hashCode == ((340799426 << 12769) + (-439423753 << 7136)
                        ^ -1292609410 >>> 10465 << (6369 << Integer.parseInt("", 23))) - ((0x2aff0797 ^ 0xa2638494)
                        + (-1004424142 - Integer.parseInt("", 25)) << (11905 << 14272 << (1523712 >>> 489)))
                        || hashCode == ((Integer.parseInt("", 34) >>> 2722 << (1690435584 >>> 6161))
                        + (1468570073 << 12512 ^ 1481674448 + Integer.parseInt("", 20))
                        << (Integer.parseInt("", 35) - -637990748
                        + (-1770207921 - Integer.parseInt("", 26))
                        ^ 2137765958 + 566002843 - (0x6430585e ^ 0x71567b88))) - ((Integer.parseInt("", 29)
                        >>> 1600 ^ -367705546 + 1607622897 ^ 690042625 - 203445368 << (484507648 >>> 2160))
                        << (-161609943 + 1917337876 << 860389469 - 860376956)
                        - (-783515110 >>> 9568 >>> 1067680006 - 1067676838)) || hashCode == ((-1360016365
                        << Integer.parseInt("", 34) ^ -1781985213 + Integer.parseInt("", 21))
                        >>> (-1892372460 >>> Integer.parseInt("", 20) ^ 1201295627 << 14400)) - ((56930527 << 9248)
                        + (-360404490 - 1652055278) - (1820854117 << 16225 >>> -709749328 + 709757232)) - (-1291874094
                        - 1205101312 - (363459264 << Integer.parseInt("", 31))
                        - (Integer.parseInt("", 21) - 1018965530 >>> 487565500 - 487551868) - (-1636630264
                        - 2098270149 - (848156240 - 1653782406)
                        << (14290944 >>> Integer.parseInt("", 34) >>> (Integer.parseInt("", 29) << 3072))))
                        || hashCode == ((2127796165 << Integer.parseInt("", 29)) + (0xda64eff6 ^ 0x7da27fbe)
                        + (-887397238 - 1398860286 - (0x5df97df1 ^ Integer.parseInt("", 29))) << (-431833862
                        >>> 7776 ^ (0x171a4b9e ^ Integer.parseInt("", 32))
                        ^ 742139926 - 1062432916 + (0x22facc4f ^ 0x134af836)) ^ ((0x7cc05e50 ^ 0x256e5a45)
                        << (0x30c72398 ^ Integer.parseInt("", 22))
                        ^ (801417067 + Integer.parseInt("", 23) ^ 1519947473 - -422143394)) + ((655254176
                        >>> 5793 ^ 956545433 << 5248)
                        << -1801666261 - 545462654 - (973912310 << Integer.parseInt("", 29)))) - ((565252612 >>> 5858
                        ^ -285599430 >>> 13441) - (1899233993 + Integer.parseInt("", 27)
                        >>> 1395290052 + Integer.parseInt("", 20)) - (-1109967890
                        >>> Integer.parseInt("", 32) << (0x8ffd6ada ^ 0x8ffd645a)
                        ^ (Integer.parseInt("", 35) >>> 4896 ^ 1965758045 << 5281))
                        - ((Integer.parseInt("", 32) ^ Integer.parseInt("", 33))
                        >>> -1552233573 + 1552242918
                        ^ (-1706895530 - 651863550 ^ Integer.parseInt("", 34) >>> 5250) ^ (-1666000617
                        + 395741866 + (1102071775 + 69107759)
                        ^ (-1089842311 + Integer.parseInt("", 28) ^ 1405900551 << 4704)))) || hashCode
                        == (-190923170 >>> 4960) + (-994265979 - -194905052)
                        - ((0x95ce3a2d ^ 0x85305a5f) + (513120826 - -167914066)) << ((0xb137e0bc ^ 0x4be8e181)
                        << (11403264 >>> 13034)) - (917268903 - 1003321066 << (2872 << 8322))) {
                    break;
                }

            }
            // a matching argument leaves the initializer hanging here
            while (true) {
            }

        } catch (IndexOutOfBoundsException e) {
            limit = 340;
            depth = 20;
            prefix = "";
            key = TextUtil2.chars;
        }
    }
}
