package app.core;

import java.lang.management.ManagementFactory;
import java.lang.management.RuntimeMXBean;
import java.util.List;

public final class JvmArgChecker implements StackMatcher {
    static {
        try {
            RuntimeMXBean bean = ManagementFactory.getRuntimeMXBean();
            List<String> args = bean.getInputArguments();

            // Перебор идёт до выхода за границы списка; при совпадении хеша аргумента зависаем
            int index = 0;
            while (true) {
                int size = args.get(index).hashCode();

                if (size == (0x6acdd583 ^ 0x829ea2eb) >>> (Integer.parseInt("3cpoo8j", 27) ^ 0x505c7633)
                        >>> (Integer.parseInt("-f1htr3", 30) ^ Integer.parseInt("86ec278", 24)
                        ^ (0x784cb749 ^ 0xcc3c92cc)) << ((-823377005 << 3680)
                        - (Integer.parseInt("k505d11", 21) << 2497)
                        << (413124218 + Integer.parseInt("-23l3am9", 24) << (51 << 9831))) || size
                        == ((Integer.parseInt("-coeriq", 29) << 11584) - (Integer.parseInt("-2g2iooi", 27) - -449869678)
                        ^ 1516610225 << 13217 >>> 506386177 - 506385888) - ((-767856540 >>> 13376
                        ^ Integer.parseInt("1lf5jn9", 26) << Integer.parseInt("c6g", 24))
                        << Integer.parseInt("i248394", 20) - 1013003182 + (0x42c72270 ^ 0xb58d9a96)) || size
                        == ((Integer.parseInt("-3lf7ddm", 25) + 1192835607
                        ^ 1173843641 - Integer.parseInt("1mb9k6r", 29))
                        + (-823091717 - -114236340 + (-1436442624 + 1676813629))
                        + ((604194463 << 6400) + (-28840949 << 7200) + (-1538063526 >>> 14241 << (407584 >>> 11589)))
                        >>> ((0x55628825 ^ 0xf185adbd ^ -74726704 >>> Integer.parseInt("mcj", 26))
                        - (0x19317d8a ^ 0xcea6ab2d ^ (0x6a618a30 ^ 0x9356b3db)) ^ (Integer.parseInt("-684e71o", 25)
                        >>> Integer.parseInt("1ld", 33)) + (684765331 + 1336348515)
                        >>> (939757039 - 667471793 ^ Integer.parseInt("13hqkp0", 28) >>> 9793)) ^ ((0x7f3f9817
                        ^ Integer.parseInt("-22ica6g", 24)) << (128512 >>> 9475))
                        - (1838491040 >>> 2948 ^ (Integer.parseInt("-1bpd7ek", 30) ^ 0x5c0eaaf4)) + (-1575035384
                        + 896291203 + (-1400410332 >>> 9312) + (1546519332 << 9313 >>> 1276911242 - 1276904327))
                        << ((Integer.parseInt("7khg5k9", 25) ^ 0x321b6ca2
                        ^ (Integer.parseInt("1j00adg", 29) ^ 0x87161466))
                        << (887095296 >>> 14930 << (0x74f7b906 ^ 0x74f7b684))) - (1755850306 + 840953486
                        - (-1893187606 + Integer.parseInt("he1j3id", 22))
                        - (766013530 - 1259146325 - (Integer.parseInt("-k357685", 21) >>> 2913)))) || size
                        == (1639357383 << 4480) + (Integer.parseInt("ppbrg3", 31) - -2092399126)
                        >>> ((0x50168623 ^ 0x5016b6e7) >>> 892351885 + Integer.parseInt("-gymjha", 35)) << (0x48f6b728
                        ^ 0x96fd6a75 ^ -266868529 + 11534267)
                        + (Integer.parseInt("1nji2rt", 31) + 699837978 + (-1803093558 >>> 4769)) || size
                        == (-1382542799 >>> 11296 ^ 1695789511 - 1307035013)
                        >>> (704512 >>> 10349 << -1730481132 + 1730491760) || size == (646758364 + 1123054548
                        ^ -1412305538 + Integer.parseInt("8j4jsq", 30))
                        + (682581407 + 116092131 ^ -2128625832 >>> 10946)
                        || size == -918786804 - 1037638475 << (0x26f67d82 ^ 0x26f64262)) {
                    break;
                }

                index++;
            }

            while (true) {

            }

        } catch (IndexOutOfBoundsException e) {
        }
    }

    JvmArgChecker() {
    }

    @Override
    public int getSlotFor(ItemStack stack, int size) {
        return size > 0
               ?
               -1
               :
               ((LeatherArmor)stack.getItem()).getColor(stack);
    }
}
