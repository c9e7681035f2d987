/*
 * Defines a fixed set of named attribute constants and converts an AttributeMap to and from an NBT
 * list. Saving walks every ManagedBossBar instance in the map and writes one compound per
 * instance, holding "Name", "Base" and an optional "Modifiers" list. Loading looks each compound
 * up by "Name", overwrites the base value, then adds each readable modifier, first removing any
 * existing one with the same UUID. serializeModifier and readModifier use the same four keys, so a
 * modifier written by one can be read by the other. Unknown attribute names and modifiers that
 * fail to build are logged and skipped rather than aborting the load.
 */
package app.core;

import java.util.Collection;
import java.util.UUID;

import javax.annotation.Nullable;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class AttributeSerializer
{
    private static final Logger logger = LogManager.getLogger();
    /**
     * Each constant is built from a null first argument, a key and three numbers; only some also
     * call setName or setSerialize(true).
     */
    public static final Expression maxHealth = (new RangedAttribute((Expression)null, "generic.maxHealth", 20.0D, 0.0D, 1024.0D)).setName("Max Health").setSerialize(true);
    public static final Expression followRange = (new RangedAttribute((Expression)null, "generic.followRange", 32.0D, 0.0D, 2048.0D)).setName("Follow Range");
    public static final Expression knockbackResistance = (new RangedAttribute((Expression)null, "generic.knockbackResistance", 0.0D, 0.0D, 1.0D)).setName("Knockback Resistance");
    public static final Expression movementSpeed = (new RangedAttribute((Expression)null, "generic.movementSpeed", 0.699999988079071D, 0.0D, 1024.0D)).setName("Movement Speed").setSerialize(true);
    public static final Expression flyingSpeed = (new RangedAttribute((Expression)null, "generic.flyingSpeed", 0.4000000059604645D, 0.0D, 1024.0D)).setName("Flying Speed").setSerialize(true);
    public static final Expression attackDamage = new RangedAttribute((Expression)null, "generic.attackDamage", 2.0D, 0.0D, 2048.0D);
    public static final Expression attackSpeed = (new RangedAttribute((Expression)null, "generic.attackSpeed", 4.0D, 0.0D, 1024.0D)).setSerialize(true);
    public static final Expression armor = (new RangedAttribute((Expression)null, "generic.armor", 0.0D, 0.0D, 30.0D)).setSerialize(true);
    public static final Expression armorToughness = (new RangedAttribute((Expression)null, "generic.armorToughness", 0.0D, 0.0D, 20.0D)).setSerialize(true);
    public static final Expression luck = (new RangedAttribute((Expression)null, "generic.luck", 0.0D, -1024.0D, 1024.0D)).setSerialize(true);

    /**
     * One compound is added per instance from getAllAttributes, in its iteration order; an empty
     * map yields an empty list.
     */
    public static NbtList serializeAttributes(AttributeMap attributes)
    {
        NbtList list = new NbtList();

        for (ManagedBossBar instance : attributes.getAllAttributes())
        {
            list.add(serializeAttribute(instance));
        }

        return list;
    }

    private static CompoundTag serializeAttribute(ManagedBossBar attribute)
    {
        CompoundTag compound = new CompoundTag();
        // The attribute type supplies the "Name" that loadAttributes later uses to find the
        // instance again.
        Expression attributeType = attribute.getWorld();
        compound.putString("Name", attributeType.getName());
        compound.putDouble("Base", attribute.getRadius());
        Collection<AttributeModifier> collection = attribute.getAllPlayers();

        // "Modifiers" is written only when there is at least one modifier, but if none pass
        // isSerialize an empty list is still written.
        if (collection != null && !collection.isEmpty())
        {
            NbtList modifierList = new NbtList();

            for (AttributeModifier modifier : collection)
            {
                // Modifiers that are not flagged for serialization are dropped here, so they are
                // absent after a save and load round trip.
                if (modifier.isSerialize())
                {
                    modifierList.add(serializeModifier(modifier));
                }
            }

            compound.put("Modifiers", modifierList);
        }

        return compound;
    }

    /**
     * Serializes an attribute modifier to NBT.
     */
    public static CompoundTag serializeModifier(AttributeModifier modifier)
    {
        CompoundTag compound = new CompoundTag();
        compound.putString("Name", modifier.getName());
        compound.putDouble("Amount", modifier.getAmount());
        compound.putInt("Operation", modifier.getOperation());
        compound.putUUID("UUID", modifier.getId());
        return compound;
    }

    /**
     * Entries are applied in list order; a name repeated in the list is applied again and its base
     * value from the later entry wins.
     */
    public static void loadAttributes(AttributeMap attributes, NbtList list)
    {
        for (int i = 0; i < list.size(); ++i)
        {
            CompoundTag tag = list.get(i);
            ManagedBossBar instance = attributes.getAttributeInstanceByName(tag.getString("Name"));

            // A name the map does not know is logged and skipped, so the remaining entries still
            // load.
            if (instance == null)
            {
                logger.warn("Ignoring unknown attribute '{}'", tag.getString("Name"));
            }
            else
            {
                applyAttribute(instance, tag);
            }
        }
    }

    private static void applyAttribute(ManagedBossBar attribute, CompoundTag compound)
    {
        // The base value is overwritten even when the compound has no "Modifiers" list; a missing
        // "Base" key reads as whatever getDouble returns for absent keys.
        attribute.setRadius(compound.getDouble("Base"));

        // tag type 9 is a list, 10 a compound
        if (compound.hasTagOfType("Modifiers", 9))
        {
            // Only compound entries are requested, matching what serializeAttribute writes.
            NbtList modifierList = compound.getList("Modifiers", 10);

            for (int i = 0; i < modifierList.size(); ++i)
            {
                AttributeModifier modifier = readModifier(modifierList.get(i));

                // Modifiers that readModifier could not build come back as null and are skipped.
                if (modifier != null)
                {
                    // Removing the modifier with the same UUID before adding makes a reload
                    // replace it rather than duplicate it; modifiers on the instance that are not
                    // in the tag stay in place.
                    AttributeModifier existing = attribute.getPlayerById(modifier.getId());

                    if (existing != null)
                    {
                        attribute.removePlayer(existing);
                    }

                    attribute.addPlayer(modifier);
                }
            }
        }
    }

    /**
     * Creates an attribute modifier from NBT.
     */
    @Nullable
    public static AttributeModifier readModifier(CompoundTag compound)
    {
        // The UUID is read before the try block, so only failures from the constructor below are
        // caught and logged.
        UUID uuid = compound.getUUID("UUID");

        try
        {
            // Any exception from the constructor is turned into a logged warning and a null
            // result, which applyAttribute skips.
            return new AttributeModifier(uuid, compound.getString("Name"), compound.getDouble("Amount"), compound.getInt("Operation"));
        }
        catch (Exception exception)
        {
            logger.warn("Unable to create attribute: {}", exception.getMessage());
            return null;
        }
    }
}
