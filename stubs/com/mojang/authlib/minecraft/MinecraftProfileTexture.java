// Stand-in for the outside login library's profile texture (skin, cape, elytra): its address and
// metadata, with the hash taken from the address's last part.
package com.mojang.authlib.minecraft;

import java.util.Map;

public class MinecraftProfileTexture {
   private final String url;
   private final Map<String, String> metadata;

   public MinecraftProfileTexture(String url, Map<String, String> metadata) {
      this.url = url;
      this.metadata = metadata;
   }

   public String getUrl() {
      return this.url;
   }

   public String getMetadata(String key) {
      return this.metadata == null ? null : this.metadata.get(key);
   }

   public String getHash() {
      int slash = this.url.lastIndexOf('/');
      int dot = this.url.lastIndexOf('.');
      return this.url.substring(slash + 1, dot > slash ? dot : this.url.length());
   }

   @Override
   public String toString() {
      return "MinecraftProfileTexture{url='" + this.url + "'}";
   }

   public static enum Type {
      SKIN,
      CAPE,
      ELYTRA;
   }
}
