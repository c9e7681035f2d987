/*
 * Criterion trigger "nether_travel" that keeps one listener manager per player advancements
 * object. A manager is created on its first listener and dropped when its last listener is removed
 * or when writeDefaults runs. trigger finds the manager through the player's stat handler and
 * passes the world, the given position and the player's current coordinates. deserialize reads the
 * "entered", "exited" and "distance" predicates.
 */
package app.core;

import com.google.common.collect.Maps;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;

import java.util.Map;

public class NetherTravelTrigger implements CriterionSerializer<NetherTravelTriggerInstance>
{
    static final ResourceLocation ID = new ResourceLocation("nether_travel");
    private final Map<PlayerAdvancements, ListenerManager3> listeners = Maps.<PlayerAdvancements, ListenerManager3>newHashMap();

    @Override
    public ResourceLocation getDisplayName()
    {
        return ID;
    }

    @Override
    public void writeToBuffer(PlayerAdvancements playerAdvancementsIn, TypedEntry<NetherTravelTriggerInstance> listener)
    {
        // Creates the manager the first time a listener arrives for this object.
        ListenerManager3 listenermanager = this.listeners.get(playerAdvancementsIn);

        if (listenermanager == null)
        {
            listenermanager = new ListenerManager3(playerAdvancementsIn);
            this.listeners.put(playerAdvancementsIn, listenermanager);
        }

        listenermanager.addListener(listener);
    }

    @Override
    public void readFromBuffer(PlayerAdvancements handler, TypedEntry<NetherTravelTriggerInstance> listener)
    {
        ListenerManager3 listenermanager = this.listeners.get(handler);

        if (listenermanager != null)
        {
            listenermanager.removeListener(listener);

            // Managers that become empty are removed, so the map holds only objects that still
            // have listeners.
            if (listenermanager.hasNoListeners())
            {
                this.listeners.remove(handler);
            }
        }
    }

    @Override
    public void writeDefaults(PlayerAdvancements playerAdvancementsIn)
    {
        this.listeners.remove(playerAdvancementsIn);
    }

    @Override
    public NetherTravelTriggerInstance deserialize(JsonObject json, JsonDeserializationContext context)
    {
        LocationPredicate locationpredicate = LocationPredicate.deserialize(json.get("entered"));
        LocationPredicate locationpredicate1 = LocationPredicate.deserialize(json.get("exited"));
        DistancePredicate distancepredicate = DistancePredicate.fromJson(json.get("distance"));
        return new NetherTravelTriggerInstance(locationpredicate, locationpredicate1, distancepredicate);
    }

    public void trigger(ServerPlayer player, Vec3 position)
    {
        ListenerManager3 listenermanager = this.listeners.get(player.getStatHandler());

        // Players with no registered listeners are ignored.
        if (listenermanager != null)
        {
            listenermanager.notifyListeners(player.getServerWorld(), position, player.posX, player.posY, player.posZ);
        }
    }
}
