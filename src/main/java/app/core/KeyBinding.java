/*
 * Registers each binding on construction in static tables by description, by key code and by
 * category, and tracks its held state and a count of queued presses. Input code reaches bindings
 * by key code. setKeyBindState sets the held state, and incrementPressTime queues a press that
 * isPressed later consumes. setKeyCode does not touch the key-code table, so resetKeyBindingHash
 * must run afterwards, or lookups keep using the old code.
 */
package app.core;

import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import org.lwjgl.input.Keyboard;

public class KeyBinding implements Comparable<KeyBinding>
{
    /**
     * Keyed by description; a second binding with the same description replaces the first in this
     * map.
     */
    private static final Map<String, KeyBinding> keyBindings = Maps.newHashMap();
    private static final IntHashMap<KeyBinding> keybindHash = new IntHashMap<KeyBinding>();
    private static final Set<String> keybindCategories = Sets.newHashSet();
    /**
     * Sort rank of each known category, filled by the static block; compareTo reads it.
     */
    private static final Map<String, Integer> categoryOrder = Maps.newHashMap();
    private final String keyDescription;
    private final int keyCodeDefault;
    private final String keyCategory;
    private int keyCode;
    public boolean pressed;
    /**
     * Number of presses not yet consumed by isPressed.
     */
    private int pressTime;

    public static void incrementPressTime(int keyCode)
    {
        // Code 0 is ignored here, as it is in setKeyBindState.
        if (keyCode != 0)
        {
            KeyBinding keybinding = keybindHash.get(keyCode);

            if (keybinding != null)
            {
                ++keybinding.pressTime;
            }
        }
    }

    public static void setKeyBindState(int keyCode, boolean pressed)
    {
        if (keyCode != 0)
        {
            KeyBinding keybinding = keybindHash.get(keyCode);

            if (keybinding != null)
            {
                keybinding.pressed = pressed;
            }
        }
    }

    public static void updateKeyBindState()
    {
        for (KeyBinding keybinding : keyBindings.values())
        {
            try
            {
					// Only codes below 256 are polled; larger codes are set to not pressed without
					// polling. If the poll throws IndexOutOfBoundsException, the exception is
					// swallowed and that binding keeps its previous state.
					setKeyBindState(keybinding.keyCode, keybinding.keyCode < 256 && Keyboard.isKeyDown(keybinding.keyCode));
			}
            catch (IndexOutOfBoundsException e)
            {
            }
        }
    }

    public static void unpressAll()
    {
        for (KeyBinding keybinding : keyBindings.values())
        {
        	// Clears both the held flag and any queued presses.
        	keybinding.reset();
        }
    }

    public static void resetKeyBindingHash()
    {
        // Rebuilds the table from the current key codes, so it reflects any setKeyCode changes.
        keybindHash.clear();

        for (KeyBinding keybinding : keyBindings.values())
        {
            keybindHash.put(keybinding.keyCode, keybinding);
        }
    }

    public static Set<String> getKeybindCategories()
    {
        // Returns the live static set, not a copy.
        return keybindCategories;
    }

    public KeyBinding(String description, int keyCode, String category)
    {
        this.keyDescription = description;
        this.keyCode = keyCode;
        this.keyCodeDefault = keyCode;
        this.keyCategory = category;
        keyBindings.put(description, this);
        keybindHash.put(keyCode, this);
        keybindCategories.add(category);
    }

    public boolean isKeyDown()
    {
        return this.pressed;
    }

    public String getKeyCategory()
    {
        return this.keyCategory;
    }

    /**
     * Consumes one queued press per call. After three incrementPressTime calls it returns true
     * three times, then false.
     */
    public boolean isPressed()
    {
        if (this.pressTime == 0)
        {
            return false;
        }
        else
        {
            --this.pressTime;
            return true;
        }
    }

    public void setPressed(boolean pressed)
    {
        this.pressed = pressed;
    }

    private void reset()
    {
        this.pressTime = 0;
        this.pressed = false;
    }

    public String getKeyDescription()
    {
        return this.keyDescription;
    }

    public int getKeyCodeDefault()
    {
        return this.keyCodeDefault;
    }

    public int getKeyCode()
    {
        return this.keyCode;
    }

    public void setKeyCode(int keyCode)
    {
        // Changes only this field; the key-code table keeps the old code until resetKeyBindingHash
        // runs.
        this.keyCode = keyCode;
    }

    @Override
    public int compareTo(KeyBinding other)
    {
        // Within one category, bindings sort by translated description. Across categories, they
        // sort by categoryOrder rank, so both categories must be present in that map.
        return this.keyCategory.equals(other.keyCategory) ? I18n2.format(this.keyDescription).compareTo(I18n2.format(other.keyDescription)) : categoryOrder.get(this.keyCategory).compareTo(categoryOrder.get(other.keyCategory));
    }
    static
    {
        // Ranks run from 1 to 7 in display order, starting with movement.
        categoryOrder.put("key.categories.movement", 1);
        categoryOrder.put("key.categories.gameplay", 2);
        categoryOrder.put("key.categories.inventory", 3);
        categoryOrder.put("key.categories.creative", 4);
        categoryOrder.put("key.categories.multiplayer", 5);
        categoryOrder.put("key.categories.ui", 6);
        categoryOrder.put("key.categories.misc", 7);
    }
	public static Supplier<String> getKeyDisplayName(String key) 
	{
		// An unknown key gives a supplier that returns the key itself. A known key's supplier
		// reads the key code when it is called, so later rebinding shows up.
		KeyBinding keybinding = KeyBinding.keyBindings.get(key);
        return keybinding == null ? () -> key : () -> GameSettings.getKeyDisplayString(keybinding.getKeyCode());
	}
}
