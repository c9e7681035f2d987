/*
 * Adds nothing to ToggleableBase; it only gives that type another name.
 */
package app.core;

public class PlaceholderRecipeBase extends ToggleableBase {
}
