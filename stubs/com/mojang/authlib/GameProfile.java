// Stand-in for the outside login library's player profile: an id, a name and its properties.
package com.mojang.authlib;

import com.mojang.authlib.properties.PropertyMap;

import java.util.UUID;

public class GameProfile {
   private final UUID id;
   private final String name;
   private final PropertyMap properties = new PropertyMap();

   /**
    * The library's constructor throws IllegalArgumentException when the id is null and the name
    * blank; this stub takes any pair.
    */
   public GameProfile(UUID id, String name) {
      this.id = id;
      this.name = name;
   }

   public UUID getId() {
      return this.id;
   }

   public String getName() {
      return this.name;
   }

   public PropertyMap getProperties() {
      return this.properties;
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof GameProfile)) {
         return false;
      } else {
         GameProfile other = (GameProfile)o;
         return java.util.Objects.equals(this.id, other.id) && java.util.Objects.equals(this.name, other.name);
      }
   }

   @Override
   public int hashCode() {
      return java.util.Objects.hash(this.id, this.name);
   }

   @Override
   public String toString() {
      return "GameProfile[id=" + this.id + ",name=" + this.name + "]";
   }
}
