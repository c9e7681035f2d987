// The client's feature setting under its other name (see ColorWidget).
package app.core;

public class Setting extends ColorWidget {
}
