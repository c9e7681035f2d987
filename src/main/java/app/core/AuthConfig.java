/*
 * Holds one session, profile and user property maps and a network proxy in public final fields;
 * the constructor stores each argument as given, without null checks, and the session goes into
 * the field named profile.
 */
package app.core;

import com.mojang.authlib.properties.PropertyMap;

import java.net.Proxy;

public class AuthConfig {
  public AuthConfig(Session session, PropertyMap profileProperties, PropertyMap userProperties, Proxy proxy) {
    this.profile = session;
    this.profileProperties = profileProperties;
    this.userProperties = userProperties;
    this.proxy = proxy;
  }

  public final Session profile;
  public final PropertyMap profileProperties;
  public final PropertyMap userProperties;
  public final Proxy proxy;
}
