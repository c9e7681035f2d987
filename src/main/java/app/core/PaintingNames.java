/*
 * Returns painting texture names built from a fixed size and letter prefix plus a random number.
 * Each range comes from nextInt(n) + 1, so it runs from 1 to n. The country name never varies.
 */
package app.core;

import java.util.Random;

public class PaintingNames extends RandomNameSource
{
    PaintingNames()
    {
	super();
    }

    @Override
    public String generateFirstName(Random random)
    {
	// nextInt(5) gives 0 to 4, so the result ranges from "1x1_a1" to "1x1_a5".
	return "1x1_a" + (random.nextInt(5) + 1);
    }

    @Override
    public String generateSurname(Random random)
    {
	return "1x1_as" + (random.nextInt(4) + 1);
    }

    @Override
    public String generateTitled(Random random, boolean flag)
    {
	return "1x2_a" + (random.nextInt(9) + 1);
    }

    @Override
    public String generateFormatted(Random random, boolean flag)
    {
	return "1x2_b" + (random.nextInt(5) + 1);
    }

    @Override
    public String generateCity(Random random)
    {
	return "1x2_s" + (random.nextInt(2) + 1);
    }

    @Override
    public String generateRegion(Random random)
    {
	return "2x2_a" + (random.nextInt(4) + 1);
    }

    @Override
    public String generateCountry(Random random)
    {
	// Unlike the others, no random value is drawn.
	return "2x2_s1";
    }
}
