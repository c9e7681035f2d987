/*
 * Times nested sections by name: push extends a dotted path such as "root.tick" and records a
 * start time, and pop adds the elapsed nanoseconds to that path's running total. Recording needs
 * both active and enabled, and push and pop calls must be balanced. getSectionStats reports each
 * direct child of a section as a percentage of the section and of "root", then decays every total
 * by 5% so later reports lean to recent time. push also drives Lagometer timers and
 * GlStateCache.clearEnabled from certain section names, whether or not recording is on.
 */
package app.core;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import optifine.Config;
import optifine.Lagometer;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class SectionProfiler
{
    /**
     * Stack of full dotted paths, kept in step with startTimes; the top entry is the innermost
     * open section.
     */
    private final List<String> sectionNames = Lists.<String>newArrayList();
    private final List<Long> startTimes = Lists.<Long>newArrayList();
    public boolean enabled;
	private String currentPath = "";
    private final Map<String, Long> timings = Maps.<String, Long>newHashMap();
    public boolean enabledByDefault = true;
	/**
	 * Field initializers run in order, so active starts from enabledByDefault, which is already
	 * true at this point.
	 */
	private boolean active = this.enabledByDefault;

    /**
     * Clears totals, the path and the name stack, and resets active from enabledByDefault.
     */
    public void reset()
    {
        this.timings.clear();
        this.currentPath = "";
        this.sectionNames.clear();
        this.active = this.enabledByDefault;
    }

    public void push(String sectionName)
    {
        // These hooks run before the active and enabled check, so the lagometer works even when
        // recording is off.
        if (Lagometer.isActive()) 
        {
            int j = sectionName.hashCode();
            
            // Comparing the precomputed hash first skips most string comparisons; equals still
            // confirms the match.
            if (j == SCHEDULED_EXECUTABLES_HASH && sectionName.equals("scheduledExecutables")) 
            {
                Lagometer.timerScheduledExecutables.start();
            } 
            else if (j == TICK_HASH && sectionName.equals("tick") && Config.isMinecraftThread()) 
            {
                Lagometer.timerScheduledExecutables.end();
                Lagometer.timerTick.start();
            } 
            else if (j == PRE_RENDER_ERRORS_HASH && sectionName.equals("preRenderErrors")) 
            {
                Lagometer.timerTick.end();
            }
        }
        
        // With fast render on, entering "render" turns GL clearing off and entering "display"
        // turns it back on.
        if (Config.isFastRender()) 
        {
            int i = sectionName.hashCode();
            
            if (i == RENDER_HASH && sectionName.equals("render")) 
            {
                GlStateCache.clearEnabled = false;
            } 
            else if (i == DISPLAY_HASH && sectionName.equals("display")) 
            {
                GlStateCache.clearEnabled = true;
            }
        }

        if (this.active && this.enabled)
        {
			// Builds the path from the parent's path; pushing "tick" inside "root" gives
			// "root.tick".
			if (!this.currentPath.isEmpty())
				this.currentPath += ".";

            this.currentPath += sectionName;
            this.sectionNames.add(this.currentPath);
            this.startTimes.add(Long.valueOf(System.nanoTime()));
        }
    }

    public void pushLazy(Supplier<String> nameSupplier)
    {
        // The supplier runs only when the name will be recorded.
        if (this.active && this.enabled)
            this.push(nameSupplier.get());
    }

    public void pop()
    {
        if (this.active && this.enabled)
        {
            long i = System.nanoTime();
            // The last start time and path are removed, so every pop needs an earlier recorded
            // push; on empty lists remove(-1) throws.
            long j = ((Long)this.startTimes.remove(this.startTimes.size() - 1)).longValue();
            this.sectionNames.remove(this.sectionNames.size() - 1);
            long k = i - j;

            // Totals add up across repeated entries of the same path until getSectionStats decays
            // them.
            if (this.timings.containsKey(this.currentPath))
                this.timings.put(this.currentPath, Long.valueOf(((Long)this.timings.get(this.currentPath)).longValue() + k));
            else
                this.timings.put(this.currentPath, Long.valueOf(k));

            // 100,000,000 ns is 100 ms; for example 150,000,000 ns logs as 150.0 ms.
            if (k > 100000000L)
                LOGGER.warn("Something's taking too long! '{}' took aprox {} ms", this.currentPath, Double.valueOf((double)k / 1000000.0D));

			// Returns to the parent path, so "root.tick" becomes "root", or "" once the stack is
			// empty.
			this.currentPath = this.sectionNames.isEmpty() ? "" : this.sectionNames.get(this.sectionNames.size() - 1);
        }
    }

    public List<RankedName> getSectionStats(String section)
    {
        if (!this.enabled)
            return Collections.emptyList();

        // l is the root total and i1 is this section's own total, or -1 when it was never timed.
        long l = this.timings.containsKey("root") ? ((Long)this.timings.get("root")).longValue() : 0L;
        long i1 = this.timings.containsKey(section) ? ((Long)this.timings.get(section)).longValue() : -1L;
        List<RankedName> list = Lists.<RankedName>newArrayList();

        // A trailing dot turns the section into a prefix; the empty section stays "" so the
        // top-level sections count as its children.
        if (!section.isEmpty())
			section = section + '.';

        long i = 0L;

        for (String s : this.timings.keySet())
        {
            // A key counts as a direct child when it extends the prefix and has no further dot
            // after it, so "root.tick" counts under "root" and "root.tick.a" does not.
            if (s.length() > section.length() && s.startsWith(section) && s.indexOf(".", section.length() + 1) < 0)
				i += this.timings.get(s).longValue();
        }

        // f keeps the children's sum before i is raised to the section's own total.
        float f = (float)i;

        // The base i is the larger of the children's sum and the section's own total, and l is at
        // least i, so no share exceeds 100%.
        if (i < i1)
            i = i1;

        if (l < i)
            l = i;

        for (String s1 : this.timings.keySet())
        {
            if (s1.length() > section.length() && s1.startsWith(section) && s1.indexOf(".", section.length() + 1) < 0)
            {
				long j = this.timings.get(s1).longValue();
                // d0 is the child's share of the section and d1 its share of root; with i = 1000
                // and a child of 600, d0 is 60.
                double d0 = (double)j * 100.0D / (double)i;
                double d1 = (double)j * 100.0D / (double)l;
				String s2 = s1.substring(section.length());
				list.add(new RankedName(s2, d0, d1));
            }
        }

        for (String s2 : this.timings.keySet())
			this.timings.put(s2, Long.valueOf(this.timings.get(s2).longValue() * 950L / 1000L));

        // Time the section took beyond its children shows as "unspecified": own 1000 with children
        // summing to 800 gives 20%.
        if ((float)i > f)
			list.add(new RankedName("unspecified", (double)((float)i - f) * 100.0D / (double)i, (double)((float)i - f) * 100.0D / (double)l));

        Collections.sort(list);
		// The header is inserted after sorting so it stays first; it shows the dotted prefix at
		// 100% and the section's share of root.
		list.add(0, new RankedName(section, 100.0D, (double)i * 100.0D / (double)l));
        return list;
    }

    public void popAndPush(String sectionName)
    {
        // Only active is checked here; pop and push each check enabled themselves.
        if (this.active)
        {
            this.pop();
			this.push(sectionName);
        }
    }

    public void popAndPushLazy(Supplier<String> nameSupplier)
    {
        if (this.active)
        {
            this.pop();
            this.pushLazy(nameSupplier);
        }
    }

    public String getCurrentSection()
    {
		// Gives the full dotted path of the innermost open section, or "[UNKNOWN]" when none is
		// open.
		return this.sectionNames.isEmpty() ? "[UNKNOWN]" : this.sectionNames.get(this.sectionNames.size() - 1);
    }

    public void pushClassName(Class<?> clazz)
    {
        // Only enabled is checked here; push still needs active as well before it records
        // anything.
        if (this.enabled)
        {
            this.push(clazz.getSimpleName());
        }
    }

    private static final String SCHEDULED_EXECUTABLES_NAME = "scheduledExecutables";
    private static final String TICK_NAME = "tick";
    private static final String PRE_RENDER_ERRORS_NAME = "preRenderErrors";
    private static final String RENDER_NAME = "render";
    private static final String DISPLAY_NAME = "display";
    /**
     * Hashes are worked out once so push can compare them before calling equals.
     */
    private static final int SCHEDULED_EXECUTABLES_HASH = "scheduledExecutables".hashCode();
    private static final int TICK_HASH = "tick".hashCode();
    private static final int PRE_RENDER_ERRORS_HASH = "preRenderErrors".hashCode();
    private static final int RENDER_HASH = "render".hashCode();
    private static final int DISPLAY_HASH = "display".hashCode();
	private static final Logger LOGGER = LogManager.getLogger();
}
