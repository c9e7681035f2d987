/*
 * Two naming styles looked up by lowercase key.
 */
package app.core;

import com.google.common.collect.Maps;

import java.util.Locale;
import java.util.Map;

import javax.annotation.Nullable;

public enum NameStyle {
	LEGACY("legacy"), MOJANG("mojang");
	
	private static final Map<String, NameStyle> BY_NAME = Maps.newHashMap();
	private final String key;
	
	private NameStyle(String identifier)
	{
		this.key = identifier;
	}
	
	@Nullable
	public static NameStyle fromString(String name) {
		// Lowercases with Locale.ROOT so lookup ignores case; unknown names give null.
		return BY_NAME.get(name.toLowerCase(Locale.ROOT));
	}

	
	static {
		// Fills the map once per style after the constants and BY_NAME exist.
		for(NameStyle nstyle : values()) {
			BY_NAME.put(nstyle.key, nstyle);
		}
		
	}
}
