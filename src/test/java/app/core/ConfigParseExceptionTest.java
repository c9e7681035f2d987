/*
 * Checks the message of the config parse exception, which keeps file entries that each hold key
 * names, and the wrap factory that turns other exceptions into this type.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.FileNotFoundException;
import java.io.IOException;

import org.junit.Test;

public class ConfigParseExceptionTest {
   @Test
   public void messageNamesTheInnermostFileAndKeyPath() {
      ConfigParseException e = new ConfigParseException("expected a number");
      e.addName("scale");
      // Pushing the path makes it the file the message shows, with scale as the key named under
      // it.
      e.pushPath("models/block/cube.json");
      String message = e.getMessage();
      e.addName("parent");
      // Names added after the push go to the new outer entry, which the message does not show.
      assertEquals(message, e.getMessage());
      // The message runs from "Invalid" and the file, through the key path, to ": " and the
      // reason.
      assertTrue(message, message.startsWith("Invalid models/block/cube.json"));
      assertTrue(message, message.contains("scale"));
      assertTrue(message, message.endsWith(": expected a number"));
   }

   @Test
   public void wrapKeepsItsOwnTypeAndNamesMissingFiles() {
      ConfigParseException own = new ConfigParseException("x");
      // An exception already of this type is returned as is, not wrapped again.
      assertSame(own, ConfigParseException.wrap(own));
      // A missing file gets the fixed reason "File not found" instead of the exception's own text,
      // here a path.
      ConfigParseException missing = ConfigParseException.wrap(new FileNotFoundException("/tmp/nowhere"));
      assertTrue(missing.getMessage().endsWith(": File not found"));
      IOException cause = new IOException("broken pipe");
      ConfigParseException other = ConfigParseException.wrap(cause);
      // Any other cause is kept as the cause, and its message becomes the reason.
      assertSame(cause, other.getCause());
      assertTrue(other.getMessage().endsWith(": broken pipe"));
   }
}
