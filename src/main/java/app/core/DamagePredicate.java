/*
 * Matches a damage event against optional conditions read from JSON: amount dealt, amount taken,
 * the source entity, whether the hit was blocked and the damage type. deserialize turns a "damage"
 * object into a predicate, falling back to the shared ANY instance when the element is absent or
 * JSON null. matches then checks each condition in turn and stops at the first that fails.
 */
package app.core;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import javax.annotation.Nullable;

public class DamagePredicate {

	/**
	 * The no-arg instance, with every condition unbounded; matches recognises it by identity and
	 * accepts without testing anything.
	 */
	public static DamagePredicate ANY = new DamagePredicate();
	private final SlotRange dealtRange;
	private final SlotRange takenRange;
	private final BlockPredicateTester sourceEntity;
	/**
	 * Null means the blocked state is not checked; otherwise it must equal the event's flag, so
	 * true rejects an unblocked hit.
	 */
	private final Boolean blocked;
	private final DamageTypePredicate damageType;

	public DamagePredicate() {
		this.dealtRange = SlotRange.UNBOUNDED;
		this.takenRange = SlotRange.UNBOUNDED;
		this.sourceEntity = BlockPredicateTester.ANY;
		this.blocked = null;
		this.damageType = DamageTypePredicate.ANY;
	}

	public DamagePredicate(SlotRange dealtRange, SlotRange takenRange, BlockPredicateTester sourceEntityIn,
	                       @Nullable Boolean blockedIn, DamageTypePredicate damageTypeIn) {
		this.dealtRange = dealtRange;
		this.takenRange = takenRange;
		this.sourceEntity = sourceEntityIn;
		this.blocked = blockedIn;
		this.damageType = damageTypeIn;
	}

	public boolean matches(ServerPlayer player, DamageSource source, float amountDealt,
	                       float amountTaken, boolean wasBlocked) {
		if (this == ANY) {
			return true;
		} else if (!this.dealtRange.test(amountDealt)) {
			return false;
		} else if (!this.takenRange.test(amountTaken)) {
			return false;
		} else if (!this.sourceEntity.test(player, source.getSourceEntity())) {
			return false;
		} else if (this.blocked != null && this.blocked != wasBlocked) {
			return false;
		} else {
			return this.damageType.matches(player, source);
		}
	}

	public static DamagePredicate deserialize(@Nullable JsonElement element) {
		if (element != null && !element.isJsonNull()) {
			JsonObject jsonobject = JsonHelper.getJsonObject(element, "damage");
			SlotRange minmaxbounds = SlotRange.deserialize(jsonobject.get("dealt"));
			SlotRange minmaxbounds1 = SlotRange.deserialize(jsonobject.get("taken"));
			// A missing "blocked" key leaves the condition null and so ignored, while a present
			// key must hold a boolean.
			Boolean obool = jsonobject.has("blocked") ?
				JsonHelper.getRequiredBoolean(jsonobject, "blocked") :
				null;
			BlockPredicateTester entitypredicate = BlockPredicateTester.deserialize(jsonobject.get("source_entity"));
			DamageTypePredicate damagesourcepredicate = DamageTypePredicate.deserialize(jsonobject.get("type"));
			return new DamagePredicate(minmaxbounds, minmaxbounds1, entitypredicate, obool, damagesourcepredicate);
		} else {
			return ANY;
		}
	}

}
