/*
 * Resolves target selector strings such as @p, @a, @r, @e and @s, with optional bracketed
 * key=value arguments, into lists of matching entities. findEntities matches the string, parses
 * its arguments into a map and validates any type argument. It then builds a list of predicates
 * from that map and gathers candidates from each searched world. Last, sortAndLimit orders the
 * candidates and cuts them to the requested count. The static key fields register themselves in
 * knownKeys as the class loads, so that set must be initialised before the first registerKey call.
 */
package app.core;

import com.google.common.base.Predicate;
import com.google.common.base.Predicates;
import com.google.common.base.Splitter;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class EntitySelector
{
    private static final Pattern selectorPattern = Pattern.compile("^@([pares])(?:\\[([^ ]*)\\])?$");

    /**
     * Splits the string around commas.
     */
    private static final Splitter commaSplitter = Splitter.on(',').omitEmptyStrings();
    /**
     * The limit of two keeps every '=' after the first inside the value, so "name=a=b" gives key
     * "name" and value "a=b".
     */
    private static final Splitter equalsSplitter = Splitter.on('=').limit(2);
    /**
     * Declared ahead of the registerKey calls below because static fields initialise in source
     * order; moving it later would make those calls fail on a null set.
     */
    static final Set<String> knownKeys = Sets.<String>newHashSet();
    private static final String maxDistance = registerKey("r");
    private static final String minDistance = registerKey("rm");
    private static final String maxLevel = registerKey("l");
    private static final String minLevel = registerKey("lm");
    private static final String x = registerKey("x");
    private static final String y = registerKey("y");
    private static final String z = registerKey("z");
    private static final String dx = registerKey("dx");
    private static final String dy = registerKey("dy");
    private static final String dz = registerKey("dz");
    private static final String maxPitch = registerKey("rx");
    private static final String minPitch = registerKey("rxm");
    private static final String maxYaw = registerKey("ry");
    private static final String minYaw = registerKey("rym");
    private static final String count = registerKey("c");
    private static final String gamemode = registerKey("m");
    private static final String team = registerKey("team");
    private static final String nameKey = registerKey("name");
    private static final String type = registerKey("type");
    private static final String tag = registerKey("tag");
    /**
     * Each argument key is checked against this predicate in parseArguments, and any key it
     * rejects aborts parsing with an exception.
     */
    private static final Predicate<String> keyPredicate = new ScoreObjectiveFilter();
    /**
     * If any of these keys is present, getWorlds searches only the sender's own world instead of
     * every world in the sender's location.
     */
    private static final Set<String> positionKeys = Sets.newHashSet(new String[] {x, y, z, dx, dy, dz, minDistance, maxDistance});

    private static String registerKey(String name)
    {
        knownKeys.add(name);
        return name;
    }

    @Nullable
    public static ServerPlayer findPlayer(CommandSender sender, String arg) throws TranslatableException
    {
        // Yields null both when nothing matches and when more than one player matches.
        return findSingleEntity(sender, arg, ServerPlayer.class);
    }

    public static List<ServerPlayer> findPlayers(CommandSender sender, String arg) throws TranslatableException
    {
        return findEntities(sender, arg, ServerPlayer.class);
    }

    @Nullable
    public static <T extends Entity> T findSingleEntity(CommandSender sender, String arg, Class<? extends T> clazz) throws TranslatableException
    {
        List<T> list = findEntities(sender, arg, clazz);
        // A result of zero entities or several entities both map to null, so callers cannot tell
        // the two cases apart.
        return list.size() == 1 ? (T) list.get(0) : null;
    }

    @Nullable
    public static ConfigNode findCenter(CommandSender sender, String arg) throws TranslatableException
    {
        // Returns null when nothing matches; otherwise it returns all matched display names
        // combined by CommandBase.join.
        List<Entity> list = findEntities(sender, arg, Entity.class);

        if (list.isEmpty())
        {
            return null;
        }
        else
        {
            List<ConfigNode> list1 = Lists.<ConfigNode>newArrayList();

            for (Entity entity : list)
            {
                list1.add(entity.getDisplayName());
            }

            return CommandBase.join(list1);
        }
    }

    public static <T extends Entity> List<T> findEntities(CommandSender sender, String arg, Class<? extends T> clazz) throws TranslatableException
    {
        Matcher matcher = selectorPattern.matcher(arg);

        // A string that does not match the pattern, or a sender that fails the level-1 "@"
        // permission check, yields an empty list rather than an error.
        if (matcher.matches() && sender.canUseCommand(1, "@"))
        {
            Map<String, String> map = parseArguments(matcher.group(2));

            // An unknown type has already been reported to the sender by checkEntityType, so the
            // search stops here with an empty list.
            if (!checkEntityType(sender, map))
            {
                return Collections.<T>emptyList();
            }
            else
            {
                String s = matcher.group(1);
                BlockPos blockpos = getStartPosition(map, sender.getUpdateMode());
                Vec3 vec3d = getSearchRange(map, sender.getCategory());
                List<World> list1 = getWorlds(sender, map);
                List<T> list2 = Lists.<T>newArrayList();

                for (World world : list1)
                {
                    if (world == null)
                    {
                        continue;
                    }

                    // The predicate list is rebuilt for every world, but it depends only on the
                    // argument map, the selector letter, the sender and the search centre.
                    List<Predicate<Entity>> list3 = Lists.<Predicate<Entity>>newArrayList();
                    list3.addAll(createTypePredicates(map, s));
                    list3.addAll(createLevelPredicates(map));
                    list3.addAll(createGamemodePredicates(map));
                    list3.addAll(createTeamPredicates(map));
                    list3.addAll(createScorePredicates(sender, map));
                    list3.addAll(createNamePredicates(map));
                    list3.addAll(createTagPredicates(map));
                    list3.addAll(createDistancePredicates(map, vec3d));
                    list3.addAll(createRotationPredicates(map));

                    // The @s branch tests only the sender's linked entity and returns on the first
                    // non-null world. Because of that, @s results never reach getEntitiesFromWorld
                    // or sortAndLimit.
                    if ("s".equalsIgnoreCase(s))
                    {
                        Entity entity = sender.getLinkedEntity();

                        if (entity == null || !clazz.isAssignableFrom(entity.getClass()))
                        {
                            return Collections.<T>emptyList();
                        }

                        // With any of dx, dy or dz present, the sender must also overlap the box
                        // those extents span from the start position.
                        if (map.containsKey(dx) || map.containsKey(dy) || map.containsKey(dz))
                        {
                            int i = getIntArg(map, dx, 0);
                            int j = getIntArg(map, dy, 0);
                            int k1 = getIntArg(map, dz, 0);
                            AxisAlignedBox axisalignedbb1 = createBoundingBox(blockpos, i, j, k1);

                            if (!axisalignedbb1.intersects(entity.getEntityBoundingBox()))
                            {
                                return Collections.<T>emptyList();
                            }
                        }

                        for (Predicate<Entity> predicate2 : list3)
                        {
                            if (!predicate2.apply(entity))
                            {
                                return Collections.<T>emptyList();
                            }
                        }

                        return Lists.newArrayList((T) entity);
                    }

                    list2.addAll(getEntitiesFromWorld(map, clazz, list3, s, world, blockpos));
                }

                // Results from all searched worlds are merged before sorting, so the count limit
                // applies to the combined list and not to each world separately.
                return sortAndLimit(list2, map, sender, clazz, s, vec3d);
            }
        }
        else
        {
            return Collections.<T>emptyList();
        }
    }

    /**
     * Gets the worlds to search in. Based on the positional arguments and sender parameters.
     */
    private static List<World> getWorlds(CommandSender sender, Map<String, String> map)
    {
        List<World> list = Lists.<World>newArrayList();

        // A positional argument only makes sense relative to the sender, so the search is confined
        // to the sender's world. Any null world in the location's list is skipped by the caller.
        if (hasPositionArgument(map))
        {
            list.add(sender.getWorld());
        }
        else
        {
            Collections.<World>addAll(list, sender.getLocation().worlds);
        }

        return list;
    }

    private static <T extends Entity> boolean checkEntityType(CommandSender sender, Map<String, String> map)
    {
        String s = getArg(map, type);

        if (s == null)
        {
            return true;
        }
        else
        {
            // A leading "!" is stripped before the lookup, so a negated type such as "!zombie"
            // must still name a registered type.
            ResourceLocation resourcelocation = new ResourceLocation(s.startsWith("!") ? s.substring(1) : s);

            if (EntityRegistry2.isRegistered(resourcelocation))
            {
                return true;
            }
            else
            {
                TranslatableText chatcomponenttranslation = new TranslatableText("commands.generic.entity.invalidType", new Object[] {resourcelocation});
                chatcomponenttranslation.getValue().setColor(ChatFormatting2.RED);
                sender.receiveMessage(chatcomponenttranslation);
                return false;
            }
        }
    }

    private static List<Predicate<Entity>> createTypePredicates(Map<String, String> map, String selectorType)
    {
        String s = getArg(map, type);

        // A type argument only produces a type predicate for @e, @r and @s. For @p and @a it is
        // ignored, and those selectors get the instance-of predicate from the else branch instead.
        // For example, "@p[type=zombie]" reaches the else branch and gets that instance-of
        // predicate.
        if (s != null && (selectorType.equals("e") || selectorType.equals("r") || selectorType.equals("s")))
        {
            boolean flag = s.startsWith("!");

            if (flag)
            {
                s = s.substring(1);
            }

            ResourceLocation resourcelocation = new ResourceLocation(s);
            return Collections.<Predicate<Entity>>singletonList(new EntityPredicate3(resourcelocation, flag));
        }
        else
        {
            // An @r without a type also lands here and gets the instance-of predicate. @e and @s
            // without a type get no type predicate at all.
            return !selectorType.equals("e") && !selectorType.equals("s") ? Collections.<Predicate<Entity>>singletonList(new EntityInstanceOfPredicate()) : Collections.<Predicate<Entity>>emptyList();
        }
    }

    private static List<Predicate<Entity>> createLevelPredicates(Map<String, String> map)
    {
        List<Predicate<Entity>> list = Lists.<Predicate<Entity>>newArrayList();
        // -1 marks an absent bound. If only one bound is given, the other is passed on as -1.
        int i = getIntArg(map, minLevel, -1);
        int j = getIntArg(map, maxLevel, -1);

        if (i > -1 || j > -1)
        {
            list.add(new EntityAgeRangePredicate(i, j));
        }

        return list;
    }

    private static List<Predicate<Entity>> createGamemodePredicates(Map<String, String> map)
    {
        List<Predicate<Entity>> list = Lists.<Predicate<Entity>>newArrayList();
        String s = getArg(map, gamemode);

        if (s == null)
        {
            return list;
        }
        else
        {
            boolean flag = s.startsWith("!");

            if (flag)
            {
                s = s.substring(1);
            }

            GameType gametype;

            try
            {
                // A numeric id is tried first; a NumberFormatException is caught by the Throwable
                // handler. An unknown id or name gives NOT_SET rather than an error.
                int i = Integer.parseInt(s);
                gametype = GameType.byId(i, GameType.NOT_SET);
            }
            catch (Throwable ignored)
            {
                // Not a number: look the game mode up by name instead
                gametype = GameType.byName(s, GameType.NOT_SET);
            }

            GameType gametype1 = gametype;
            list.add(new OwnerMatchPredicate(flag, gametype1));
            return list;
        }
    }

    private static List<Predicate<Entity>> createTeamPredicates(Map<String, String> map)
    {
        List<Predicate<Entity>> list = Lists.<Predicate<Entity>>newArrayList();
        String s = getArg(map, team);
        // A leading "!" sets the negation flag and is removed. "team=!" therefore gives an empty
        // team name with negation set.
        boolean flag = s != null && s.startsWith("!");

        if (flag)
        {
            s = s.substring(1);
        }

        if (s != null)
        {
            final String s1 = s;
            list.add(new EntityNamePredicate(s1, flag));
        }

        return list;
    }

    private static List<Predicate<Entity>> createScorePredicates(CommandSender sender, Map<String, String> map)
    {
        final Map<String, Integer> map1 = getScores(map);
        // All score_ arguments are combined into a single predicate, and no predicate is added
        // when there are none.
        return (List<Predicate<Entity>>)(map1.isEmpty() ? Collections.<Predicate<Entity>>emptyList() : Lists.newArrayList(new Predicate[] {new ScoreRequirementPredicate(sender, map1)}));
    }

    private static List<Predicate<Entity>> createNamePredicates(Map<String, String> map)
    {
        List<Predicate<Entity>> list = Lists.<Predicate<Entity>>newArrayList();
        String s = getArg(map, nameKey);
        boolean flag = s != null && s.startsWith("!");

        if (flag)
        {
            s = s.substring(1);
        }

        if (s != null)
        {
            final String s1 = s;
            list.add(new EntityNameFilter(s1, flag));
        }

        return list;
    }

    private static List<Predicate<Entity>> createTagPredicates(Map<String, String> map)
    {
        List<Predicate<Entity>> list = Lists.<Predicate<Entity>>newArrayList();
        String s = getArg(map, tag);
        boolean flag = s != null && s.startsWith("!");

        if (flag)
        {
            s = s.substring(1);
        }

        if (s != null)
        {
            final String s1 = s;
            list.add(new NameTagPredicate(s1, flag));
        }

        return list;
    }

    private static List<Predicate<Entity>> createDistancePredicates(Map<String, String> map, Vec3 vector)
    {
        double d0 = (double)getIntArg(map, minDistance, -1);
        double d1 = (double)getIntArg(map, maxDistance, -1);
        // A flag is true when its bound is absent; the -1 default is compared against -0.5 because
        // the value is now a double.
        boolean flag = d0 < -0.5D;
        boolean flag1 = d1 < -0.5D;

        if (flag && flag1)
        {
            return Collections.<Predicate<Entity>>emptyList();
        }
        else
        {
            // Both bounds are clamped to at least 1.0E-4 and then squared before they are handed
            // to the predicate. For example, r=5 is passed on as 25.0, and an absent rm becomes
            // 1.0E-8, though its flag marks it as ignored.
            d0 = Math.max(d0, 1.0E-4D);
            double d2 = d0 * d0;
            d1 = Math.max(d1, 1.0E-4D);
            double d3 = d1 * d1;
            return Lists.newArrayList(new Predicate[] {new EntityDistancePredicate(vector, flag, d2, flag1, d3)});
        }
    }

    private static List<Predicate<Entity>> createRotationPredicates(Map<String, String> map)
    {
        List<Predicate<Entity>> list = Lists.<Predicate<Entity>>newArrayList();

        // If only one yaw bound is given, the missing minimum defaults to 0 and the missing
        // maximum to 359, both before wrapDegrees is applied.
        if (map.containsKey(minYaw) || map.containsKey(maxYaw))
        {
            int i = MathHelper.wrapDegrees(getIntArg(map, minYaw, 0));
            int j = MathHelper.wrapDegrees(getIntArg(map, maxYaw, 359));
            list.add(new EntityTickRangePredicate(i, j));
        }

        if (map.containsKey(minPitch) || map.containsKey(maxPitch))
        {
            int k = MathHelper.wrapDegrees(getIntArg(map, minPitch, 0));
            int l = MathHelper.wrapDegrees(getIntArg(map, maxPitch, 359));
            list.add(new EntityRangePredicate(k, l));
        }

        return list;
    }

    private static <T extends Entity> List<T> getEntitiesFromWorld(Map<String, String> map, Class<? extends T> clazz, List<Predicate<Entity>> list, String selectorType, World world, BlockPos position)
    {
        List<T> list1 = Lists.<T>newArrayList();
        String s = getArg(map, type);
        s = s != null && s.startsWith("!") ? s.substring(1) : s;
        // flag means the candidates are players, which holds for every selector except @e. flag1
        // means @r with a type, which searches all entities.
        boolean flag = !selectorType.equals("e");
        boolean flag1 = selectorType.equals("r") && s != null;
        int i = getIntArg(map, dx, 0);
        int j = getIntArg(map, dy, 0);
        int k = getIntArg(map, dz, 0);
        int l = getIntArg(map, maxDistance, -1);
        final Predicate<Entity> predicate = Predicates.<Entity>and(list);
        // predicate1 adds a spectator exclusion. Only the @a branch without r uses the bare
        // predicate, so @a without r does not add the spectator exclusion and @a[r=…] does.
        final Predicate<Entity> predicate1 = Predicates.<Entity>and(EntityPredicates.NOT_SPECTATOR, predicate);

        if (!map.containsKey(dx) && !map.containsKey(dy) && !map.containsKey(dz))
        {
            if (l >= 0)
            {
                // The box is a cube of side 2r+1 around the start block. For example, a position
                // of (10,64,10) with r=3 spans from (7,61,7) to (14,68,14). The player branch
                // below does not use this box.
                AxisAlignedBox axisalignedbb1 = new AxisAlignedBox((double)(position.getX() - l), (double)(position.getY() - l), (double)(position.getZ() - l), (double)(position.getX() + l + 1), (double)(position.getY() + l + 1), (double)(position.getZ() + l + 1));

                if (flag && !flag1)
                {
                    list1.addAll(world.getPlayers(clazz, predicate1));
                }
                else
                {
                    list1.addAll(world.getEntitiesWithinAABB(clazz, axisalignedbb1, predicate1));
                }
            }
            else if (selectorType.equals("a"))
            {
                list1.addAll(world.getPlayers(clazz, predicate));
            }
            else if (!selectorType.equals("p") && (!selectorType.equals("r") || flag1))
            {
                list1.addAll(world.getEntities(clazz, predicate1));
            }
            else
            {
                list1.addAll(world.getPlayers(clazz, predicate1));
            }
        }
        else
        {
            // dx, dy and dz take precedence over r when choosing the search region, though a
            // distance predicate built from r still applies through predicate1.
            final AxisAlignedBox axisalignedbb = createBoundingBox(position, i, j, k);

            if (flag && !flag1)
            {
                Predicate<Entity> predicate2 = new BoundingBoxPredicate(axisalignedbb);
                list1.addAll(world.getPlayers(clazz, Predicates.and(predicate1, predicate2)));
            }
            else
            {
                list1.addAll(world.getEntitiesWithinAABB(clazz, axisalignedbb, predicate1));
            }
        }

        return list1;
    }

    private static <T extends Entity> List<T> sortAndLimit(List<T> entities, Map<String, String> map, CommandSender sender, Class<? extends T> clazz, String selectorType, final Vec3 vector)
    {
        // The default count is 1 for p, r and s, and 0 for a and e. A count of 0 means no limit.
        int i = getIntArg(map, count, !selectorType.equals("a") && !selectorType.equals("e") ? 1 : 0);

        if (!selectorType.equals("p") && !selectorType.equals("a") && !selectorType.equals("e"))
        {
            if (selectorType.equals("r"))
            {
                Collections.shuffle(entities);
            }
        }
        else
        {
            // Only @p, @a and @e are sorted by distance from the search centre, @r is shuffled,
            // and any other letter keeps gathering order.
            Collections.sort(entities, new EntityDistanceComparator(vector));
        }

        Entity entity = sender.getLinkedEntity();

        // When exactly one result is wanted, a sender whose own entity matched is chosen over
        // nearer entities, except for @r, which stays random.
        if (entity != null && clazz.isAssignableFrom(entity.getClass()) && i == 1 && entities.contains(entity) && !"r".equals(selectorType))
        {
            entities = Lists.newArrayList((T) entity);
        }

        if (i != 0)
        {
            if (i < 0)
            {
                // A negative count reverses the sorted list before trimming, so c=-2 on @p gives
                // the two farthest matches.
                Collections.reverse(entities);
            }

            // subList returns a view backed by the list it is taken from rather than a separate
            // list.
            entities = entities.subList(0, Math.min(Math.abs(i), entities.size()));
        }

        return entities;
    }

    private static AxisAlignedBox createBoundingBox(BlockPos position, int x, int y, int z)
    {
        boolean flag = x < 0;
        boolean flag1 = y < 0;
        boolean flag2 = z < 0;
        // A negative extent grows the box toward lower coordinates, and the +1 on the upper side
        // includes the start block itself. For example, x=0 with dx=-2 spans from -2 to 1, while
        // dx=2 spans from 0 to 3.
        int i = position.getX() + (flag ? x : 0);
        int j = position.getY() + (flag1 ? y : 0);
        int k = position.getZ() + (flag2 ? z : 0);
        int l = position.getX() + (flag ? 0 : x) + 1;
        int i1 = position.getY() + (flag1 ? 0 : y) + 1;
        int j1 = position.getZ() + (flag2 ? 0 : z) + 1;
        return new AxisAlignedBox((double)i, (double)j, (double)k, (double)l, (double)i1, (double)j1);
    }

    private static BlockPos getStartPosition(Map<String, String> map, BlockPos position)
    {
        // Coordinates given as x, y or z replace the matching block coordinates of
        // sender.getUpdateMode().
        return new BlockPos(getIntArg(map, x, position.getX()), getIntArg(map, y, position.getY()), getIntArg(map, z, position.getZ()));
    }

    /**
     * Gets the center point for distance checks, overriding the given coordinates with any x/y/z arguments.
     */
    private static Vec3 getSearchRange(Map<String, String> map, Vec3 defaultCoord)
    {
        return new Vec3(getCoordinate(map, x, defaultCoord.xCoord, true), getCoordinate(map, y, defaultCoord.yCoord, false), getCoordinate(map, z, defaultCoord.zCoord, true));
    }

    private static double getCoordinate(Map<String, String> map, String key, double def, boolean offset)
    {
        // Given x and z values are shifted by 0.5 to the block centre, but y is not, so x=10 gives
        // 10.5. A value that fails to parse falls back to the floored default plus the same
        // offset, while an absent key keeps the unfloored default.
        return map.containsKey(key) ? (double) MathHelper.parseInt(map.get(key), MathHelper.floor(def)) + (offset ? 0.5D : 0.0D) : def;
    }

    private static boolean hasPositionArgument(Map<String, String> map)
    {
        for (String s : positionKeys)
        {
            if (map.containsKey(s))
            {
                return true;
            }
        }

        return false;
    }

    private static int getIntArg(Map<String, String> map, String key, int def)
    {
        // The default is used both when the key is absent and as the fallback passed to parseInt.
        return map.containsKey(key) ? MathHelper.parseInt(map.get(key), def) : def;
    }

    @Nullable
    private static String getArg(Map<String, String> map, String key)
    {
        return (String)map.get(key);
    }

    /**
     * Collects the arguments of the form "score_[name]", keyed by the part after the prefix, with their integer
     * values (1 if the value is not a valid integer).
     */
    public static Map<String, Integer> getScores(Map<String, String> map)
    {
        Map<String, Integer> map1 = Maps.<String, Integer>newHashMap();

        for (String s : map.keySet())
        {
            // The length check skips a bare "score_" key, which would otherwise yield an empty
            // objective name.
            if (s.startsWith("score_") && s.length() > "score_".length())
            {
                map1.put(s.substring("score_".length()), MathHelper.parseInt(map.get(s), 1));
            }
        }

        return map1;
    }

    /**
     * Returns whether the given input string is a selector whose count is not limited to a single entity.
     */
    public static boolean isMultiTarget(String input) throws TranslatableException
    {
        Matcher matcher = selectorPattern.matcher(input);

        if (!matcher.matches())
        {
            return false;
        }
        else
        {
            Map<String, String> map = parseArguments(matcher.group(2));
            String s = matcher.group(1);
            // This mirrors the default count in sortAndLimit. For example, "@a" gives 0, so it
            // counts as multi-target; "@e[c=1]" does not, and "@p[c=3]" does. The permission check
            // is not applied here.
            int i = !"a".equals(s) && !"e".equals(s) ? 1 : 0;
            return getIntArg(map, count, i) != 1;
        }
    }

    /**
     * Returns whether the given input string (passed as command index 0, normally) matches a @ encoded selector.
     */
    public static boolean isValidSelector(String input)
    {
        Matcher matcher = selectorPattern.matcher(input);
        return matcher.matches();
    }

    private static Map<String, String> parseArguments(@Nullable String input) throws TranslatableException
    {
        Map<String, String> map = Maps.<String, String>newHashMap();

        // No brackets give a null group and an empty map, and "@p[]" also ends up empty because
        // commaSplitter drops empty pieces.
        if (input == null)
        {
            return map;
        }
        else
        {
            for (String s : commaSplitter.split(input))
            {
                Iterator<String> iterator = equalsSplitter.split(s).iterator();
                // The splitter always yields at least one element, so this next() call has a key
                // to return.
                String s1 = (String)iterator.next();

                if (!keyPredicate.apply(s1))
                {
                    throw new TranslatableException("commands.generic.selector_argument", new Object[] {s});
                }

                // A key given without "=" is stored with an empty value. A repeated key keeps its
                // last value.
                map.put(s1, iterator.hasNext() ? (String)iterator.next() : "");
            }

            return map;
        }
    }
}
