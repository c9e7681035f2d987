package app.core;

/**
 * Has no fields or methods; it holds no state.
 */
public class FacingSwitchMap {
}
