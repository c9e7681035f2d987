// A module registry failure.
package app.core;

public class ModuleFailure extends RuntimeException {
}
