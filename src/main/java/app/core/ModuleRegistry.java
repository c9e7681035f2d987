/*
 * Keeps a static list of Module instances and a data folder, both assigned in the static
 * initializer, and drives the modules' lifecycle. initModules calls init on each module and
 * ignores any Exception from one of them. startModules calls start only on modules that
 * Module.isEnabled accepts; a failure prints its stack trace and the loop moves on. findModule
 * returns the first module whose class is exactly the one given.
 */
package app.core;

import io.netty.handler.timeout.ReadTimeoutException;
import io.netty.util.IllegalReferenceCountException;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public class ModuleRegistry {
   private static final String[] strings;
   /**
    * Shared by all registry instances; each constructor call appends another CoreModule to it.
    */
   public static ArrayList<Module> modules;
   public static File dataFolder;

   public void initModules() throws Throwable {
      try {
         Iterator iterator = modules.iterator();

         while(true) {
            if (iterator.hasNext()) {
               Module m = (Module)iterator.next();

               try {
                  // A failing init is swallowed and the loop goes on to the next module, with
                  // nothing reported.
                  m.init();
                  continue;
               } catch (Exception e) {
                  continue;
               }
            }

            return;
         }
      } catch (IllegalReferenceCountException e) {
         // The exception is handed to ParseUtil.throwableIfFlagClear, and whatever that returns is
         // thrown.
         throw ParseUtil.throwableIfFlagClear(e);
      }
   }

   public void startModules() throws Throwable {
      Iterator iterator;
      try {
         iterator = modules.iterator();
      } catch (ModuleFailure e) {
         throw ParseUtil.throwableIfFlagClear(e);
      }

      while(iterator.hasNext()) {
         Module m = (Module)iterator.next();

         try {
            // Disabled modules are skipped. A start failure is printed and does not stop the
            // modules after it.
            if (Module.isEnabled(m)) {
               m.start();
            }
         } catch (Exception e) {
            while (e == null) {
            }
            e.printStackTrace();
         }
      }
   }

   public Module findModule(Class c) {
      try {
         try {
            ModuleRegistry self = this;
            Iterator iterator = modules.iterator();

            while(iterator.hasNext()) {
               Module m = (Module)iterator.next();
               // self is this and so never null, which reduces the test to an exact class match;
               // subclasses of c do not match.
               if (self != null && m.getClass() != c) {
                  continue;
               }

               return m;
            }

            return null;
         } catch (ReadTimeoutException e) {
            throw ParseUtil.throwableIfFlagClear(e);
         }
      } catch (Throwable thrown) {
         // rethrow lets any throwable, checked ones included, leave a method that declares none.
         throw rethrow(thrown);
      }
   }

   static {
      try {
         char[] data = "".toCharArray();
         int index = 50 << 9823;
         StackTraceElement element;
         int key = (element = new Throwable().getStackTrace()[34 >>> 9542]).getMethodName().hashCode()
               & (0x89e51be0 ^ Integer.parseInt("", 20));
         char[] name = element.getClassName().toCharArray();
         ++index;
         strings = new String[data[74 << 16095] ^ 9 << 15907 ^ key];
         int count = 59 >>> 15430;

         while(true) {
            int lenK;
            char[] charArray = new char[lenK = data[index++] ^ 311296 >>> 6571 ^ key];
            int k = 14 << 12095;

            while(lenK > 0) {
               int m = data[index];
               switch(name[index % name.length] ^ 112 >>> 4324) {
               case 41:
                  m ^= 52 << 225;
                  break;
               case 68:
                  m ^= Integer.parseInt("", 26) << 14400;
                  break;
               case 72:
                  m ^= Integer.parseInt("", 24) - -1064039730;
                  break;
               case 101:
                  m ^= 65 << 320;
                  break;
               case 102:
                  m ^= 300 >>> Integer.parseInt("", 23);
                  break;
               default:
                  break;
               }

               charArray[k] = (char)m;
               ++k;
               ++index;

               try {
                  --lenK;
                  throw new IllegalMonitorStateException();
               } catch (Exception e) {
               }
            }

            strings[count++] = new String(charArray).intern();

            if (index >= data.length) {
               // dataFolder and modules are assigned only after the loop has filled the strings
               // table.
               dataFolder = new ExtendedFile(strings[22 >>> 1573]);
               ItemList list = new ItemList();
               try {
                  modules = list;
                  break;
               } catch (IllegalReferenceCountException e) {
                  while (e == null) {
                  }
                  throw ParseUtil.throwableIfFlagClear(e);
               }
            }
         }

      } catch (Throwable thrown) {
         // Any throwable during static setup is rethrown unchecked, which makes class
         // initialization fail.
         throw rethrow(thrown);
      }
   }

   public ModuleRegistry() {
      // strings is filled by the static initializer, which finishes before any instance can be
      // built.
      modules.add(new CoreModule(strings[2 >>> 2081], true));
   }

   // Rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is erased, so the original throwable is thrown unchanged. The
      // RuntimeException return type lets callers write throw rethrow(...) to satisfy flow
      // analysis.
      throw (T) thrown;
   }
}
