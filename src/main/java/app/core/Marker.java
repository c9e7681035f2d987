package app.core;

/**
 * Has no fields or methods; only its type carries meaning.
 * Declares no fields or methods of its own.
 */
public class Marker {
}
