/*
 * Declares the score criteria contract (a name, a read-only flag and a render type) and holds the
 * built-in criteria as constants. Interface fields are static and are initialised in declaration
 * order when the interface is first initialised, so every constant is built once and shared.
 */
package app.core;

import com.google.common.collect.Maps;

import java.util.Map;

public interface ScoreCriteria
{
    /**
     * Declared first, so the map already exists when the criteria after it are constructed. It is
     * a plain HashMap shared by every user of the interface.
     */
    Map<String, ScoreCriteria> CRITERIA_REGISTRY = Maps.<String, ScoreCriteria>newHashMap();
    /**
     * Five criteria built as BasicScoreCriteria, each identified by its own name string.
     */
    ScoreCriteria DUMMY = new BasicScoreCriteria("dummy");
    ScoreCriteria TRIGGER = new BasicScoreCriteria("trigger");
    ScoreCriteria DEATH_COUNT = new BasicScoreCriteria("deathCount");
    ScoreCriteria PLAYER_KILL_COUNT = new BasicScoreCriteria("playerKillCount");
    ScoreCriteria TOTAL_KILL_COUNT = new BasicScoreCriteria("totalKillCount");
    ScoreCriteria HEALTH = new HeartsCard("health");
    /**
     * Five criteria built as TamperGuard, each with its own name string.
     */
    ScoreCriteria FOOD = new TamperGuard("food");
    ScoreCriteria AIR = new TamperGuard("air");
    ScoreCriteria ARMOR = new TamperGuard("armor");
    ScoreCriteria XP = new TamperGuard("xp");
    ScoreCriteria LEVEL = new TamperGuard("level");
    /**
     * Sixteen entries, one per ChatFormatting2 colour in the listed order from BLACK to WHITE, all
     * sharing the "teamkill." prefix; index n pairs with the nth colour.
     */
    ScoreCriteria[] TEAM_KILL = new ScoreCriteria[] {new NamedRegistryEntry("teamkill.", ChatFormatting2.BLACK), new NamedRegistryEntry("teamkill.", ChatFormatting2.DARK_BLUE), new NamedRegistryEntry("teamkill.", ChatFormatting2.DARK_GREEN), new NamedRegistryEntry("teamkill.", ChatFormatting2.DARK_AQUA), new NamedRegistryEntry("teamkill.", ChatFormatting2.DARK_RED), new NamedRegistryEntry("teamkill.", ChatFormatting2.DARK_PURPLE), new NamedRegistryEntry("teamkill.", ChatFormatting2.GOLD), new NamedRegistryEntry("teamkill.", ChatFormatting2.GRAY), new NamedRegistryEntry("teamkill.", ChatFormatting2.DARK_GRAY), new NamedRegistryEntry("teamkill.", ChatFormatting2.BLUE), new NamedRegistryEntry("teamkill.", ChatFormatting2.GREEN), new NamedRegistryEntry("teamkill.", ChatFormatting2.AQUA), new NamedRegistryEntry("teamkill.", ChatFormatting2.RED), new NamedRegistryEntry("teamkill.", ChatFormatting2.LIGHT_PURPLE), new NamedRegistryEntry("teamkill.", ChatFormatting2.YELLOW), new NamedRegistryEntry("teamkill.", ChatFormatting2.WHITE)};
    /**
     * The same sixteen colours in the same order with the "killedByTeam." prefix, so both arrays
     * index alike.
     */
    ScoreCriteria[] KILLED_BY_TEAM = new ScoreCriteria[] {new NamedRegistryEntry("killedByTeam.", ChatFormatting2.BLACK), new NamedRegistryEntry("killedByTeam.", ChatFormatting2.DARK_BLUE), new NamedRegistryEntry("killedByTeam.", ChatFormatting2.DARK_GREEN), new NamedRegistryEntry("killedByTeam.", ChatFormatting2.DARK_AQUA), new NamedRegistryEntry("killedByTeam.", ChatFormatting2.DARK_RED), new NamedRegistryEntry("killedByTeam.", ChatFormatting2.DARK_PURPLE), new NamedRegistryEntry("killedByTeam.", ChatFormatting2.GOLD), new NamedRegistryEntry("killedByTeam.", ChatFormatting2.GRAY), new NamedRegistryEntry("killedByTeam.", ChatFormatting2.DARK_GRAY), new NamedRegistryEntry("killedByTeam.", ChatFormatting2.BLUE), new NamedRegistryEntry("killedByTeam.", ChatFormatting2.GREEN), new NamedRegistryEntry("killedByTeam.", ChatFormatting2.AQUA), new NamedRegistryEntry("killedByTeam.", ChatFormatting2.RED), new NamedRegistryEntry("killedByTeam.", ChatFormatting2.LIGHT_PURPLE), new NamedRegistryEntry("killedByTeam.", ChatFormatting2.YELLOW), new NamedRegistryEntry("killedByTeam.", ChatFormatting2.WHITE)};

    String getName();

    boolean isReadOnly();

    Identifier2 getRenderType();
}
