// The client's own files: the folder it keeps them in, and the optional menu background image.
package app.core;

import java.io.File;

public class Paths {
   public static final File clientDir = new File("client");
   public static final File backgroundImage = new File(clientDir, "background.png");
}
