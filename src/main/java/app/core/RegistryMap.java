/*
 * Registry of ActionData keyed by each entry's own id; createMap keeps the map it gives the base
 * class, so removeAll can clear it in place.
 */
package app.core;

import com.google.common.collect.Maps;

import java.util.Map;

public class RegistryMap extends Registry2<ResourceLocation, ActionData> {

	private Map<ResourceLocation, ActionData> entries2;

	@Override
	protected Map<ResourceLocation, ActionData> createMap() {
		this.entries2 = Maps.<ResourceLocation, ActionData>newHashMap();
		return this.entries2;
	}

	public void register(ActionData actionData) {
		this.register(actionData.getId(), actionData);
	}
	
	public void removeAll() {
		this.entries2.clear();
	}
}
