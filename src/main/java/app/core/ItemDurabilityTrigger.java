package app.core;

import com.google.common.collect.Maps;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;

import java.util.Map;

public class ItemDurabilityTrigger implements CriterionSerializer<ItemDurabilityInstance> {
    static final ResourceLocation TRIGGER_ID = new ResourceLocation("item_durability_changed");
    private final Map<PlayerAdvancements, ListenerManager> listenersByPlayer = Maps.newHashMap();

    @Override
    public ResourceLocation getDisplayName() {
        return TRIGGER_ID;
    }

    @Override
    public void writeToBuffer(PlayerAdvancements advancements, TypedEntry<ItemDurabilityInstance> listener) {
        ListenerManager listenerManager = listenersByPlayer.get(advancements);
        if (listenerManager == null) {
            listenerManager = new ListenerManager(advancements);
            listenersByPlayer.put(advancements, listenerManager);
        }

        listenerManager.addListener(listener);
    }

    @Override
    public void readFromBuffer(PlayerAdvancements advancements, TypedEntry<ItemDurabilityInstance> listener) {
        ListenerManager listenerManager = listenersByPlayer.get(advancements);
        if (listenerManager != null) {
            listenerManager.removeListener(listener);
            if (listenerManager.isEmpty()) {
                listenersByPlayer.remove(advancements);
            }
        }
    }

    @Override
    public void writeDefaults(PlayerAdvancements advancements) {
        listenersByPlayer.remove(advancements);
    }

    @Override
    public ItemDurabilityInstance deserialize(JsonObject json, JsonDeserializationContext context) {
        ItemPredicate item = ItemPredicate.deserialize(json.get("item"));
        SlotRange durability = SlotRange.deserialize(json.get("durability"));
        SlotRange delta = SlotRange.deserialize(json.get("delta"));
        return new ItemDurabilityInstance(item, durability, delta);
    }

    public void trigger(ServerPlayer player, ItemStack itemStackIn, int newDurability) {
        ListenerManager listenerManager = listenersByPlayer.get(player.getStatHandler());
        if (listenerManager != null) {
            listenerManager.notifyListeners(itemStackIn, newDurability);
        }
    }
}
