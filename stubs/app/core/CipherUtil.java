// Stand-in for the game's crypto helper: makes the stream cipher that a connection encrypts with.
package app.core;

import java.security.GeneralSecurityException;
import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;

public class CipherUtil {
   public static Cipher createCipher(int mode, Key key) {
      try {
         Cipher cipher = Cipher.getInstance("AES/CFB8/NoPadding");
         cipher.init(mode, key, new IvParameterSpec(key.getEncoded()));
         return cipher;
      } catch (GeneralSecurityException e) {
         throw new RuntimeException(e);
      }
   }
}
