package app.core;

import com.google.common.base.Predicate;

import javax.annotation.Nullable;

/** Predicate that accepts every block state. **/
public final class AlwaysTruePredicate implements Predicate<BlockState>{
	AlwaysTruePredicate(){}
	
	@Override
	public boolean apply(@Nullable BlockState pState){
		// Ignores the state, so null is accepted as well.
		return true;
	}
}
