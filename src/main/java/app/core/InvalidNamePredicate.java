/*
 * Guava predicate that accepts a string only when FormatUtil.isEmpty reports it as not empty.
 */
package app.core;

import com.google.common.base.Predicate;

import javax.annotation.Nullable;

public final class InvalidNamePredicate implements Predicate<String> {
	InvalidNamePredicate() {
	}

	@Override
	public boolean apply(@Nullable String string) {
		return !FormatUtil.isEmpty (string);
	}
}
