// The game's translation table under another name (see I18n).
package app.core;

public class I18n2 extends I18n {
}
