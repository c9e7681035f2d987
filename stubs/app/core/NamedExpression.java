// Stand-in for the game's attribute kind that also has a readable name.
package app.core;

public interface NamedExpression extends Expression {
}
