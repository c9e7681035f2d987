/*
 * Adds fixed text to chat message events whose text lacks a given leading string. All text comes
 * from a string table that the static initializer builds once when the class loads. The event
 * handler and the constructor both read that table.
 */
package app.core;

import ru.justnanix.bebraware.client.feature.Feature;

public class ChatPrefixFeature extends Feature {
 @EventHandler
 public void onChatMessage(DebugArgumentChecker message) {
  // The message counts as already marked when its text begins with one entry of the table.
  boolean condition = message.getText().startsWith(strings[2 << Integer.parseInt("", 26)]);
  // Unmarked text gets two table entries added after it. Text that already has the prefix is left
  // as it is.
  if (!condition && !condition)
   message.text = new StringBuilder().append(message.text).append(strings[Integer.parseInt("", 22) << Integer.parseInt("", 33)]).append(strings[1]).toString();
 }

 public ChatPrefixFeature() {
  super(strings[2], strings[Integer.parseInt("", 33) << 2752], ModuleCategory.MISC);
 }

 private static final String[] strings;

 // Decodes the feature's strings at class load, keyed by the initializer's method and class names
 static {
  char[] data = ""
    .toCharArray();
  int index = 54 >>> 10086;
  StackTraceElement element;
  // The key is the hash of the method name in the top stack frame of a new Throwable, which is the
  // running initializer, combined with a constant.
  int key = (element = new Throwable().getStackTrace()[Integer.parseInt("", 32) << 27]).getMethodName()
    .hashCode() & Integer.parseInt("", 28) + 1059417596;
  char[] className = element.getClassName().toCharArray();
  index++;
  // The table size is one data character XORed with constants and the key.
  strings = new String[data[46 << 6879] ^ 219 << 3744 ^ key];
  int count = 58 << 12799;
  do {
   int length;
   // Each record starts with a length character, XORed with the key, followed by that many encoded
   // characters.
   char[] chars = new char[length = data[index++] ^ 512 >>> 16101 ^ key];
   int position = 64 << Integer.parseInt("", 20);
   while (length > 0) {
    int value = data[index];
    // The class name is used cyclically by data index. Its character picks which constant is XORed
    // into the value, and the default case leaves the value unchanged.
    switch (className[index % className.length] ^ 198180864 >>> 15124) {
     case 147:
      value ^= -306357929 - -306358115;
      break;
     case 201:
      value ^= 15 << 5984;
      break;
     case 219:
      value ^= 1369571963 - Integer.parseInt("", 30);
      break;
     case 223:
      value ^= 0xf6909af5 ^ 0xf6909a20;
      break;
     case 254:
      value ^= 57 << 12416;
      break;
     default:
      break;
    }
    chars[position] = (char) value;
    // The counters move forward before the throw. The catch swallows the exception, so the loop
    // simply goes on to the next character.
    try {
     position++;
     index++;
     length--;
     className.getClass();
     throw new IllegalMonitorStateException();
    } catch (Throwable e) {}
   }
   // Each decoded string is interned and stored in order, until the data runs out.
   strings[count++] = new String(chars).intern();
  } while (index < data.length);
 }
}
