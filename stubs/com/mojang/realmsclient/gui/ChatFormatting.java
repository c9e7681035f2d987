// Stand-in for the chat colour codes: each prints as the section sign and its code.
package com.mojang.realmsclient.gui;

public enum ChatFormatting {
   GREEN('a'), RED('c'), LIGHT_PURPLE('d'), WHITE('f');

   private final char code;

   ChatFormatting(char code) {
      this.code = code;
   }

   @Override
   public String toString() {
      return "\u00a7" + this.code;
   }
}
