/*
 * Orders player entries by their profile ids, compared through a Guava comparison chain.
 */
package app.core;

import com.google.common.collect.ComparisonChain;

import java.util.Comparator;

public final class IdComparator implements Comparator<PlayerInfo>
{
    IdComparator()
    {
    }

    @Override
    public int compare(PlayerInfo left, PlayerInfo right)
    {
        return ComparisonChain.start().compare(left.getProfile().getId(), right.getProfile().getId()).result();
    }
}
