/*
 * Picks one of four potion effects at random and keeps it in selectedState.
 */
package app.core;

import java.util.Random;

public class RandomBlockPicker implements Marker7 {
    public PotionEffectType selectedState;

    public void chooseState(Random rand) {
        // n is 0 to 4 and every value hits a branch; both 0 and 1 give SPEED, so SPEED comes up 2
        // times in 5 and each other effect 1 in 5.
        int n = rand.nextInt(5);
        if (n <= 1) {
            selectedState = Effects.SPEED;
        }
        else if (n <= 2) {
            selectedState = Effects.STRENGTH;
        }
        else if (n <= 3) {
            selectedState = Effects.REGENERATION;
        }
        else if (n <= 4) {
            selectedState = Effects.INVISIBILITY;
        }
    }
}
