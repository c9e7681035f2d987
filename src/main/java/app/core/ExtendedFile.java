// The client's file type.
package app.core;

import java.io.File;

public class ExtendedFile extends File {
   public ExtendedFile(String path) {
      super(path);
   }
}
