/*
 * Decides whether a damage event meets a set of optional requirements, and builds those
 * requirements from JSON. Each of the seven Boolean flags is either null, meaning no constraint,
 * or a value that the matching flag on the DamageSource must equal. Two BlockPredicateTester
 * objects then check the direct entity and the source entity of the damage. deserialize turns a
 * null or JSON-null element into the shared ANY instance, which matches returns true for by
 * reference.
 */
package app.core;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import javax.annotation.Nullable;

public class DamageTypePredicate {
    /**
     * matches compares against this exact object by reference, so only this instance skips every
     * check; another instance made with the no-arg constructor still runs all of them.
     */
    public static DamageTypePredicate ANY = new DamageTypePredicate();
    /**
     * In each of these Boolean fields, null means the flag is not checked.
     */
    private final Boolean isProjectile;
    private final Boolean isExplosion;
    private final Boolean bypassesArmor;
    private final Boolean bypassesInvulnerability;
    private final Boolean bypassesMagic;
    private final Boolean isFire;
    private final Boolean isMagic;
    private final BlockPredicateTester directEntity;
    private final BlockPredicateTester sourceEntity;

    /**
     * Leaves every flag unconstrained and sets both entity testers to BlockPredicateTester.ANY.
     */
    public DamageTypePredicate() {
        this.isProjectile = null;
        this.isExplosion = null;
        this.bypassesArmor = null;
        this.bypassesInvulnerability = null;
        this.bypassesMagic = null;
        this.isFire = null;
        this.isMagic = null;
        this.directEntity = BlockPredicateTester.ANY;
        this.sourceEntity = BlockPredicateTester.ANY;
    }

    public DamageTypePredicate(@Nullable Boolean projectile, @Nullable Boolean explosion, @Nullable Boolean bypassesArmor, @Nullable Boolean bypassesInvulnerability, @Nullable Boolean bypassesMagic, @Nullable Boolean fire, @Nullable Boolean magic, BlockPredicateTester directEntity, BlockPredicateTester sourceEntity) {
        this.isProjectile = projectile;
        this.isExplosion = explosion;
        this.bypassesArmor = bypassesArmor;
        this.bypassesInvulnerability = bypassesInvulnerability;
        this.bypassesMagic = bypassesMagic;
        this.isFire = fire;
        this.isMagic = magic;
        this.directEntity = directEntity;
        this.sourceEntity = sourceEntity;
    }

    /**
     * Checks run in order and stop at the first mismatch. For example, with isFire set to TRUE and
     * non-fire damage, the result is false before either entity tester is called.
     */
    public boolean matches(ServerPlayer player, DamageSource damage) {
        if (this == ANY) {
            return true;
        } else if (this.isProjectile != null && this.isProjectile != damage.isProjectile()) {
            return false;
        } else if (this.isExplosion != null && this.isExplosion != damage.isExplosion()) {
            return false;
        } else if (this.bypassesArmor != null && this.bypassesArmor != damage.bypassesArmor()) {
            return false;
        } else if (this.bypassesInvulnerability != null && this.bypassesInvulnerability != damage.bypassesInvulnerability()) {
            return false;
        } else if (this.bypassesMagic != null && this.bypassesMagic != damage.bypassesMagic()) {
            return false;
        } else if (this.isFire != null && this.isFire != damage.isFireDamage()) {
            return false;
        } else if (this.isMagic != null && this.isMagic != damage.isMagicDamage()) {
            return false;
        } else if (!this.directEntity.test(player, damage.getDirectEntity())) {
            return false;
        } else {
            return this.sourceEntity.test(player, damage.getSourceEntity());
        }
    }

    /**
     * Every member is optional, so an empty object gives a predicate with no flag constraints.
     */
    public static DamageTypePredicate deserialize(@Nullable JsonElement json) {
        if (json != null && !json.isJsonNull()) {
            JsonObject jsonObject = JsonHelper.getJsonObject(json, "damage type");
            Boolean projectile = getOptionalBoolean(jsonObject, "is_projectile");
            Boolean explosion = getOptionalBoolean(jsonObject, "is_explosion");
            Boolean bypassesArmor = getOptionalBoolean(jsonObject, "bypasses_armor");
            Boolean bypassesInvulnerability = getOptionalBoolean(jsonObject, "bypasses_invulnerability");
            Boolean bypassesMagic = getOptionalBoolean(jsonObject, "bypasses_magic");
            Boolean fire = getOptionalBoolean(jsonObject, "is_fire");
            Boolean magic = getOptionalBoolean(jsonObject, "is_magic");
            // A missing member makes get return null, which is passed on to
            // BlockPredicateTester.deserialize.
            BlockPredicateTester directEntity = BlockPredicateTester.deserialize(jsonObject.get("direct_entity"));
            BlockPredicateTester sourceEntity = BlockPredicateTester.deserialize(jsonObject.get("source_entity"));
            return new DamageTypePredicate(projectile, explosion, bypassesArmor, bypassesInvulnerability, bypassesMagic, fire, magic, directEntity, sourceEntity);
        } else {
            return ANY;
        }
    }

    /**
     * Returns null when the member is absent, which leaves that flag unconstrained; a member that
     * is present must be a boolean.
     */
    @Nullable
    private static Boolean getOptionalBoolean(JsonObject json, String memberName) {
        return json.has(memberName) ? JsonHelper.getRequiredBoolean(json, memberName) : null;
    }
}
