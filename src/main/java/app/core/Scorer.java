package app.core;

public interface Scorer
{
  /**
   * Scores a biome at the given position.
   */
  public int score(Biome biome, BlockPos pos);
}
