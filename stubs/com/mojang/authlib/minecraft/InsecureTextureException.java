// Stand-in for the outside login library's error for profile textures without a valid signature.
package com.mojang.authlib.minecraft;

public class InsecureTextureException extends RuntimeException {
   public InsecureTextureException(String message) {
      super(message);
   }
}
