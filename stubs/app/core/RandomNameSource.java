// Stand-in for the game's source of random names; each kind of name is drawn from the random given.
package app.core;

import java.util.Random;

public abstract class RandomNameSource {
   public abstract String generateFirstName(Random random);

   public abstract String generateSurname(Random random);

   public abstract String generateTitled(Random random, boolean flag);

   public abstract String generateFormatted(Random random, boolean flag);

   public abstract String generateCity(Random random);

   public abstract String generateRegion(Random random);

   public abstract String generateCountry(Random random);
}
