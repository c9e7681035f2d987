// Stand-in for the outside login library's callback for profile look-ups by name.
package com.mojang.authlib;

public interface ProfileLookupCallback {
   void onProfileLookupSucceeded(GameProfile profile);

   void onProfileLookupFailed(GameProfile profile, Exception exception);
}
