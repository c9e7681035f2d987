/*
 * Profile lookup callback that writes its outcome into slot 0 of an array the caller supplies: the
 * profile on success, null on failure. The caller reads the result from that shared array after
 * the lookup.
 */
package app.core;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.ProfileLookupCallback;

public final class ProfileLookupCollector implements ProfileLookupCallback {
   final GameProfile[] results;

   public void onProfileLookupFailed(GameProfile profile, Exception exception) {
      this.results[0] = null;
   }

   @Override
   public void onProfileLookupSucceeded(GameProfile profile) {
      this.results[0] = profile;
   }

   ProfileLookupCollector(GameProfile[] profiles) {
      this.results = profiles;
   }
}
