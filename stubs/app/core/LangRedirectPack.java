// Stand-in for the game's resource pack that serves language files under other names.
package app.core;

public class LangRedirectPack {
}
