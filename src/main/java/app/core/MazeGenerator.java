/*
 * Builds an 11 by 11 cell layout from one Random. The constructor writes a fixed central block and
 * blocked rows into wallGrid, carves four random paths that start westward, and calls smoothGrid
 * until no cell changes. Value 2 cells are then packed into numbered 1x1, two-cell or 2x2 tiles in
 * layerGrids 0 and 1. placeExit then picks one marked two-cell tile and carves a short extra path
 * into regionGrid from beside it, and that grid is tiled into layerGrids[2]. All randomness comes
 * from the one Random, so the same seed gives the same layout.
 */
package app.core;

import com.google.common.collect.Lists;

import java.util.Collections;
import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

public class MazeGenerator
{
    private final Random random;
    /**
     * Base cell map: 1 for carved path, 2 for cells around it, 3 for the central block, 5 for
     * blocked strips; isFloor counts 1 to 4 as floor.
     */
    final Grid wallGrid;
    /**
     * Holds wallGrid's blocked cells plus the extra path carved by placeExit, or is filled
     * entirely with 5 when no exit path can start.
     */
    final Grid regionGrid;
    /**
     * Tile layers. Each cell packs a tile id in bits 0-15, a size flag in bits 16-19 (65536
     * single, 131072 two-cell, 262144 2x2) and marker flags in bits 20-23. Layers 0 and 1 are
     * tiled from wallGrid and layer 2 from regionGrid.
     */
    final Grid[] layerGrids;
    /**
     * Anchor (7, 4) of the fixed features; every fixed fill and each carve start in the
     * constructor is an offset from it.
     */
    final int centerX;
    final int centerY;

    public MazeGenerator(Random random)
    {
        this.random = random;
        int size = 11;
        this.centerX = 7;
        this.centerY = 4;
        this.wallGrid = new Grid(11, 11, 5);
        // Value 3 at the centre, value 2 just west of it, and a blocked value 5 strip two columns
        // to the east.
        this.wallGrid.fill(this.centerX, this.centerY, this.centerX + 1, this.centerY + 1, 3);
        this.wallGrid.fill(this.centerX - 1, this.centerY, this.centerX - 1, this.centerY + 1, 2);
        this.wallGrid.fill(this.centerX + 2, this.centerY - 2, this.centerX + 3, this.centerY + 3, 5);
        // Value 1 cells north and south of the block's east column and at (6,3) and (6,6) already
        // count as floor when smoothGrid runs.
        this.wallGrid.fill(this.centerX + 1, this.centerY - 2, this.centerX + 1, this.centerY - 1, 1);
        this.wallGrid.fill(this.centerX + 1, this.centerY + 2, this.centerX + 1, this.centerY + 3, 1);
        this.wallGrid.set(this.centerX - 1, this.centerY - 1, 1);
        this.wallGrid.set(this.centerX - 1, this.centerY + 2, 1);
        // Carving only steps into cells reading 0, so these blocked rows bound the paths at the
        // top and bottom.
        this.wallGrid.fill(0, 0, size, 1, 5);
        this.wallGrid.fill(0, size - 2, size, size, 5);
        // Long paths (depth 6) start at (7,2) and (7,7), short ones (depth 3) at (5,3) and (5,6).
        carvePath(this.wallGrid, this.centerX, this.centerY - 2, Direction.WEST, 6);
        carvePath(this.wallGrid, this.centerX, this.centerY + 3, Direction.WEST, 6);
        carvePath(this.wallGrid, this.centerX - 2, this.centerY - 1, Direction.WEST, 3);
        carvePath(this.wallGrid, this.centerX - 2, this.centerY + 2, Direction.WEST, 3);

        // repeat until no more cells change
        while (smoothGrid(this.wallGrid))
        {

        }

        this.layerGrids = new Grid[3];
        this.layerGrids[0] = new Grid(11, 11, 5);
        this.layerGrids[1] = new Grid(11, 11, 5);
        this.layerGrids[2] = new Grid(11, 11, 5);
        // Both layers are tiled from the same wallGrid, but each call reshuffles with the shared
        // Random, so their tile shapes and ids can differ.
        placeWallTiles(this.wallGrid, this.layerGrids[0]);
        placeWallTiles(this.wallGrid, this.layerGrids[1]);
        // After tiling, the east column of the central block is overwritten with flag 8388608 in
        // both layers.
        this.layerGrids[0].fill(this.centerX + 1, this.centerY, this.centerX + 1, this.centerY + 1, 8388608);
        this.layerGrids[1].fill(this.centerX + 1, this.centerY, this.centerX + 1, this.centerY + 1, 8388608);
        // placeExit must run after layer 1 is tiled, since it searches tiles there, and before
        // layer 2 is tiled, since it fills regionGrid.
        this.regionGrid = new Grid(this.wallGrid.width, this.wallGrid.height, 5);
        placeExit();
        placeWallTiles(this.regionGrid, this.layerGrids[2]);
    }

    /**
     * True for values 1 through 4; 0, 5 and any other value are not floor.
     */
    public static boolean isFloor(Grid grid, int x, int z)
    {
        int i = grid.get(x, z);
        return i == 1 || i == 2 || i == 3 || i == 4;
    }

    /**
     * Compares only the low 16 bits of layerGrids[layer], the tile id, so the size and flag bits
     * are ignored; e.g. 3276812 & 65535 = 12.
     */
    public boolean hasTileAt(Grid grid, int x, int y, int layer, int value)
    {
        return (this.layerGrids[layer].get(x, y) & 65535) == value;
    }

    /**
     * Checks the horizontal neighbours in FacingPlane.HORIZONTAL order and returns the first whose
     * tile id equals value, or null if none does.
     */
    @Nullable
    public Direction findOpenDirection(Grid grid, int x, int y, int layer, int value)
    {
        for (Direction enumfacing : FacingPlane.HORIZONTAL.getFacings())
        {
            if (hasTileAt(grid, x + enumfacing.getXOffset(), y + enumfacing.getZOffset(), layer, value))
            {
                return enumfacing;
            }
        }

        return null;
    }

    /**
     * One step marks (x,z) as 1 and passes 0 and 1 to replaceValue for the cell ahead, so a step
     * spans two cells along facing. It then makes up to 8 random tries for a next direction and
     * recurses once from beside the cell ahead, so depth 6 allows at most six steps.
     */
    private void carvePath(Grid grid, int x, int z, Direction facing, int depth)
    {
        if (depth > 0)
        {
            grid.set(x, z, 1);
            grid.replaceValue(x + facing.getXOffset(), z + facing.getZOffset(), 0, 1);

            for (int i = 0; i < 8; ++i)
            {
                Direction enumfacing = Direction.getHorizontal(this.random.nextInt(4));

                // nextBoolean is drawn only for EAST when it is not the reverse, so reordering
                // these tests changes how many random values are consumed and the layout a seed
                // gives.
                if (enumfacing != facing.getOpposite() && (enumfacing != Direction.EAST || !this.random.nextBoolean()))
                {
                    int j = x + facing.getXOffset();
                    int k = z + facing.getZOffset();

                    // Both of the next two cells must read 0, so the next step's two cells cannot
                    // run into existing path.
                    if (grid.get(j + enumfacing.getXOffset(), k + enumfacing.getZOffset()) == 0 && grid.get(j + enumfacing.getXOffset() * 2, k + enumfacing.getZOffset() * 2) == 0)
                    {
                        carvePath(grid, x + facing.getXOffset() + enumfacing.getXOffset(), z + facing.getZOffset() + enumfacing.getZOffset(), enumfacing, depth - 1);
                        // Only one branch per step; if none of the 8 tries fits, the path ends
                        // here.
                        break;
                    }
                }
            }

            // This runs after the recursion returns, and each replaceValue passes 0 as the old
            // value, so the margin of 2 lands only on cells the deeper steps left at 0. It covers
            // both sides of the current and ahead cells, the cell two ahead, and two cells out to
            // each side.
            Direction enumfacing1 = facing.rotateY();
            Direction enumfacing2 = facing.rotateCounterClockwise();
            grid.replaceValue(x + enumfacing1.getXOffset(), z + enumfacing1.getZOffset(), 0, 2);
            grid.replaceValue(x + enumfacing2.getXOffset(), z + enumfacing2.getZOffset(), 0, 2);
            grid.replaceValue(x + facing.getXOffset() + enumfacing1.getXOffset(), z + facing.getZOffset() + enumfacing1.getZOffset(), 0, 2);
            grid.replaceValue(x + facing.getXOffset() + enumfacing2.getXOffset(), z + facing.getZOffset() + enumfacing2.getZOffset(), 0, 2);
            grid.replaceValue(x + facing.getXOffset() * 2, z + facing.getZOffset() * 2, 0, 2);
            grid.replaceValue(x + enumfacing1.getXOffset() * 2, z + enumfacing1.getZOffset() * 2, 0, 2);
            grid.replaceValue(x + enumfacing2.getXOffset() * 2, z + enumfacing2.getZOffset() * 2, 0, 2);
        }
    }

    /**
     * One in-place pass over every 0 cell. Three or four orthogonal floor neighbours turn the cell
     * to 2; exactly two do so only if at most one diagonal is floor. E.g. floor east and west with
     * no floor diagonals gives k=2 and l=0, so the cell becomes 2; floor east and south with two
     * floor diagonals gives l=2, so it stays 0. Cells changed earlier in the pass count as floor
     * for later ones.
     */
    private boolean smoothGrid(Grid grid)
    {
        boolean flag = false;

        for (int i = 0; i < grid.height; ++i)
        {
            for (int j = 0; j < grid.width; ++j)
            {
                if (grid.get(j, i) == 0)
                {
                    int k = 0;
                    k = k + (isFloor(grid, j + 1, i) ? 1 : 0);
                    k = k + (isFloor(grid, j - 1, i) ? 1 : 0);
                    k = k + (isFloor(grid, j, i + 1) ? 1 : 0);
                    k = k + (isFloor(grid, j, i - 1) ? 1 : 0);

                    if (k >= 3)
                    {
                        grid.set(j, i, 2);
                        flag = true;
                    }
                    else if (k == 2)
                    {
                        int l = 0;
                        l = l + (isFloor(grid, j + 1, i + 1) ? 1 : 0);
                        l = l + (isFloor(grid, j - 1, i + 1) ? 1 : 0);
                        l = l + (isFloor(grid, j + 1, i - 1) ? 1 : 0);
                        l = l + (isFloor(grid, j - 1, i - 1) ? 1 : 0);

                        if (l <= 1)
                        {
                            grid.set(j, i, 2);
                            flag = true;
                        }
                    }
                }
            }
        }

        return flag;
    }

    /**
     * Candidates are layer 1 cells whose size bits read 131072 and that carry 2097152, which
     * placeWallTiles sets only on a tile's marked cell when that cell touches a value 1 cell.
     */
    private void placeExit()
    {
        List<Pair<Integer, Integer>> list = Lists.newArrayList();
        Grid grid = this.layerGrids[1];

        for (int i = 0; i < this.regionGrid.height; ++i)
        {
            for (int j = 0; j < this.regionGrid.width; ++j)
            {
                int k = grid.get(j, i);
                int l = k & 983040;

                if (l == 131072 && (k & 2097152) == 2097152)
                {
                    list.add(new Pair(j, i));
                }
            }
        }

        // With no candidate, regionGrid is fully blocked, so the later placeWallTiles call finds
        // no value 2 cells and layerGrids[2] gets no tiles.
        if (list.isEmpty())
        {
            this.regionGrid.fill(0, 0, this.regionGrid.width, this.regionGrid.height, 5);
        }
        else
        {
            Pair<Integer, Integer> pair = list.get(this.random.nextInt(list.size()));
            int i1 = grid.get(pair.getFirst(), pair.getSecond());
            // Flags the chosen cell with 4194304; the flag is undone below if no path can start.
            grid.set(pair.getFirst(), pair.getSecond(), i1 | 4194304);
            // The chosen cell's tile partner shares its id in layer 1, so this finds the direction
            // to it; (j1, k1) is that partner.
            Direction enumfacing = findOpenDirection(this.wallGrid, pair.getFirst(), pair.getSecond(), 1, i1 & 65535);
            int j1 = pair.getFirst() + enumfacing.getXOffset();
            int k1 = pair.getSecond() + enumfacing.getZOffset();

            // Blocks each non-floor cell of wallGrid and marks the chosen cell and its partner 3.
            // The partner is also flagged in layer 2; other floor cells are not written here.
            for (int l1 = 0; l1 < this.regionGrid.height; ++l1)
            {
                for (int i2 = 0; i2 < this.regionGrid.width; ++i2)
                {
                    if (!isFloor(this.wallGrid, i2, l1))
                    {
                        this.regionGrid.set(i2, l1, 5);
                    }
                    else if (i2 == pair.getFirst() && l1 == pair.getSecond())
                    {
                        this.regionGrid.set(i2, l1, 3);
                    }
                    else if (i2 == j1 && l1 == k1)
                    {
                        this.regionGrid.set(i2, l1, 3);
                        this.layerGrids[2].set(i2, l1, 8388608);
                    }
                }
            }

            // Only directions from the partner into a cell still reading 0 can start the extra
            // path.
            List<Direction> list1 = Lists.newArrayList();

            for (Direction enumfacing1 : FacingPlane.HORIZONTAL.getFacings())
            {
                if (this.regionGrid.get(j1 + enumfacing1.getXOffset(), k1 + enumfacing1.getZOffset()) == 0)
                {
                    list1.add(enumfacing1);
                }
            }

            // No opening: block all of regionGrid and restore the chosen cell's earlier layer 1
            // value.
            if (list1.isEmpty())
            {
                this.regionGrid.fill(0, 0, this.regionGrid.width, this.regionGrid.height, 5);
                grid.set(pair.getFirst(), pair.getSecond(), i1);
            }
            else
            {
                Direction enumfacing2 = list1.get(this.random.nextInt(list1.size()));
                // The depth 4 path starts one cell past the partner and is then smoothed until
                // stable, like the main grid.
                carvePath(this.regionGrid, j1 + enumfacing2.getXOffset(), k1 + enumfacing2.getZOffset(), enumfacing2, 4);

                while (smoothGrid(this.regionGrid))
                {
                }
            }
        }
    }

    // groups free cells of value 2 into 1x1, 1x2 or 2x2 tiles, each tagged with its own id
    private void placeWallTiles(Grid wallGrid, Grid grid)
    {
        // The wallGrid parameter hides the field, so for the layer 2 call the value 2 cells come
        // from regionGrid.
        List<Pair<Integer, Integer>> list = Lists.newArrayList();

        for (int i = 0; i < wallGrid.height; ++i)
        {
            for (int j = 0; j < wallGrid.width; ++j)
            {
                if (wallGrid.get(j, i) == 2)
                {
                    list.add(new Pair(j, i));
                }
            }
        }

        // The shuffle with the shared Random decides which cells anchor tiles first, so tile
        // shapes vary from call to call.
        Collections.shuffle(list, this.random);
        // Ids start at 10 and rise by one per tile; with at most 121 cells they stay far below
        // 65536 and never reach the size bits.
        int id = 10;

        for (Pair<Integer, Integer> pair : list)
        {
            int k = pair.getFirst();
            int l = pair.getSecond();

            // Cells already covered by an earlier tile are skipped, so tiles never overlap.
            if (grid.get(k, l) == 0)
            {
                int i1 = k;
                int j1 = k;
                int k1 = l;
                int l1 = l;
                // Bounds start as one cell of size 65536. The branches below try a 2x2 (262144)
                // toward right-down, left-down, then left-up, then two cells (131072) right, down,
                // left or up. A cell is used only if it is free in grid and reads 2 in wallGrid.
                int i2 = 65536;

                if (grid.get(k + 1, l) == 0 && grid.get(k, l + 1) == 0 && grid.get(k + 1, l + 1) == 0 && wallGrid.get(k + 1, l) == 2 && wallGrid.get(k, l + 1) == 2 && wallGrid.get(k + 1, l + 1) == 2)
                {
                    j1 = k + 1;
                    l1 = l + 1;
                    i2 = 262144;
                }
                else if (grid.get(k - 1, l) == 0 && grid.get(k, l + 1) == 0 && grid.get(k - 1, l + 1) == 0 && wallGrid.get(k - 1, l) == 2 && wallGrid.get(k, l + 1) == 2 && wallGrid.get(k - 1, l + 1) == 2)
                {
                    i1 = k - 1;
                    l1 = l + 1;
                    i2 = 262144;
                }
                else if (grid.get(k - 1, l) == 0 && grid.get(k, l - 1) == 0 && grid.get(k - 1, l - 1) == 0 && wallGrid.get(k - 1, l) == 2 && wallGrid.get(k, l - 1) == 2 && wallGrid.get(k - 1, l - 1) == 2)
                {
                    i1 = k - 1;
                    k1 = l - 1;
                    i2 = 262144;
                }
                else if (grid.get(k + 1, l) == 0 && wallGrid.get(k + 1, l) == 2)
                {
                    j1 = k + 1;
                    i2 = 131072;
                }
                else if (grid.get(k, l + 1) == 0 && wallGrid.get(k, l + 1) == 2)
                {
                    l1 = l + 1;
                    i2 = 131072;
                }
                else if (grid.get(k - 1, l) == 0 && wallGrid.get(k - 1, l) == 2)
                {
                    i1 = k - 1;
                    i2 = 131072;
                }
                else if (grid.get(k, l - 1) == 0 && wallGrid.get(k, l - 1) == 2)
                {
                    k1 = l - 1;
                    i2 = 131072;
                }

                // Picks a random corner of the bounds as the marked cell. If it has no adjacent 1
                // in wallGrid, the next tries flip both coordinates, then y back, then both again,
                // so all four corners are tried.
                int k2 = random.nextBoolean() ? i1 : j1;
                int l2 = random.nextBoolean() ? k1 : l1;
                int i3 = 2097152;

                if (!wallGrid.hasAdjacent(k2, l2, 1))
                {
                    k2 = k2 == i1 ? j1 : i1;
                    l2 = l2 == k1 ? l1 : k1;

                    if (!wallGrid.hasAdjacent(k2, l2, 1))
                    {
                        l2 = l2 == k1 ? l1 : k1;

                        if (!wallGrid.hasAdjacent(k2, l2, 1))
                        {
                            k2 = k2 == i1 ? j1 : i1;
                            l2 = l2 == k1 ? l1 : k1;

                            if (!wallGrid.hasAdjacent(k2, l2, 1))
                            {
                                // No corner touches a 1, so the tile gets no 2097152 flag and its
                                // (i1, k1) corner is marked.
                                i3 = 0;
                                k2 = i1;
                                l2 = k1;
                            }
                        }
                    }
                }

                // Every cell of the rectangle gets the size bits and id; only the marked cell also
                // gets 1048576, plus 2097152 when set. E.g. a two-cell tile with id 12 whose
                // marked cell touches a 1 stores 1048576|2097152|131072|12 = 3276812 there and
                // 131072|12 = 131084 in its partner.
                for (int j3 = k1; j3 <= l1; ++j3)
                {
                    for (int k3 = i1; k3 <= j1; ++k3)
                    {
                        if (k3 == k2 && j3 == l2)
                        {
                            grid.set(k3, j3, 1048576 | i3 | i2 | id);
                        }
                        else
                        {
                            grid.set(k3, j3, i2 | id);
                        }
                    }
                }

                ++id;
            }
        }
    }
}
