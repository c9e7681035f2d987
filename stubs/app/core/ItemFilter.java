// Stand-in for the enderman's goal of going after endermites that players brought; no behaviour beyond the goal base here.
package app.core;

public class ItemFilter extends Goal {
}
