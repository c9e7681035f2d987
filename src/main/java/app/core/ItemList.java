// The client's list type.
package app.core;

import java.util.ArrayList;

public class ItemList<E> extends ArrayList<E> {
}
