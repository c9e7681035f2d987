// Stand-in for the plain base object that DefaultBase extends; it carries no state.
package app.core;

public class BaseObject {
   public BaseObject() {
   }
}
