/*
 * On each decorate call, picks the block state the generator will use: primary with probability
 * 0.4, alternate otherwise, ignoring the position and flag arguments.
 */
package app.core;

import java.util.Random;

public class RandomStoneDecorator extends StateGenerator {

	RandomStoneDecorator(){}
	
	@Override
    public void decorate(Random rand, int x, int y, int z, boolean etc){
        // 40% chance for the primary block, otherwise the alternate one
        if (rand.nextFloat() < 0.4F){
            this.defaultState = Blocks.primaryBlock.getDefaultState();
        }else{
            this.defaultState = Blocks.alternateBlock.getDefaultState();
        }
    }
}
