// Stand-in for the outside login library's signed profile property.
package com.mojang.authlib.properties;

/**
 * Unlike authlib's Property, this stub has no two-argument constructor, no hasSignature and no
 * isSignatureValid.
 */
public class Property {
   private final String name;
   private final String value;
   private final String signature;

   public Property(String name, String value, String signature) {
      this.name = name;
      this.value = value;
      this.signature = signature;
   }

   public String getName() {
      return this.name;
   }

   public String getValue() {
      return this.value;
   }

   public String getSignature() {
      return this.signature;
   }
}
