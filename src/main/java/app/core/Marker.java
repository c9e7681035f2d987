package app.core;

/**
 * Has no fields or methods; only its type carries meaning.
 */
public class Marker {
}
