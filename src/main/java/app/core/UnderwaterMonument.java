/*
 * Builds a stepped structure 58 blocks square. The constructor lays out a graph of NeighborNode
 * cells and cuts some of its links using the random source. Each free cell becomes a child piece
 * from the first generator that accepts it, and fixed start, end, wing and center pieces are added
 * too. addComponentParts draws the shell section by section, skipping any section that does not
 * meet the box being drawn, and then lets each child piece touching that box draw itself. The
 * constructor uses the random source in a fixed order: layout, end room, generated rooms, then one
 * seed for the two wing pieces. Reordering these steps changes what a given seed builds.
 */
package app.core;

import com.google.common.collect.Lists;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import net.minecraft.world.World;

/**
 * The no-argument constructor sets no fields here, so children stays empty and startPiece and
 * endPiece stay null.
 */
public class UnderwaterMonument extends VillagePiece2 {

	/**
	 * Cell read from nodes[topIndex] during layout. It is marked visited and dead and gets a
	 * RoomPiece2 instead of a generated room.
	 */
	private NeighborNode startPiece;
	/**
	 * Lowest corner of a 2 by 2 by 2 block of cells that are all marked visited, so the generator
	 * loop passes over that whole block.
	 */
	private NeighborNode endPiece;
	/**
	 * All sub-pieces in creation order. addComponentParts draws them after the shell, so their
	 * blocks are placed after the shell's.
	 */
	private final List<VillagePiece2> children = Lists.newArrayList();

	public UnderwaterMonument() {

	}

	/**
	 * Builds the whole layout from random. x and z are the corner of the box, and facing sets the
	 * orientation that the offset helpers use below.
	 */
	public UnderwaterMonument(Random random, int x, int z, Direction facing) {

		super(0);
		this.setFacing(facing);
		Direction direction = this.getFacing();
		// The box spans 58 blocks on x and z from the given corner, and y 39 through 61, which is
		// 23 layers.
		if (direction.getAxis() == Axis.Z) {
			this.boundingBox = new StructureBoundingBox(x, 39, z, x + 58 - 1, 61, z + 58 - 1);
		} else {
			this.boundingBox = new StructureBoundingBox(x, 39, z, x + 58 - 1, 61, z + 58 - 1);
		}

		// Also sets startPiece and endPiece, which the next lines read, so it must run first.
		List<NeighborNode> pieces = this.layoutPieces(random);

		// Marking the start visited keeps the generator loop below from giving it a second room.
		this.startPiece.visited = true;
		this.children.add(new RoomPiece2(direction, this.startPiece));
		this.children.add(new RoomPiece(direction, this.endPiece, random));

		// List order sets priority when several generators accept the same node. A node that none
		// accept gets no room at all.
		List<Generator> generators = Lists.newArrayList();
		generators.add(new SimpleRoom());
		generators.add(new ShapeGenerator());
		generators.add(new RoomPathFactory());
		generators.add(new ChunkGenerator2());
		generators.add(new UpwardBridgeBehavior());
		generators.add(new OpenSpaceGenerator());
		generators.add(new StructureStartFactory());

		// each free node gets a room from the first generator that accepts it
		cycle1: for (NeighborNode neighbornode : pieces) {
			// Skips nodes already marked visited, such as the end block and the three extra nodes,
			// and nodes whose isHighLevel is true.
			if (!neighbornode.visited && !neighbornode.isHighLevel()) {
				Iterator itr = generators.iterator();

				while (true) {
					if (!itr.hasNext()) {
						// No generator accepted this node, so go on to the next node without
						// adding a piece.
						continue cycle1;
					}

					Generator generator = (Generator) itr.next();

					if (generator.accepts(neighbornode)) {
						this.children.add(generator.create(direction, neighbornode, random));
						// Stops at the first match, so this loop adds at most one piece per node.
						break;
					}
				}
			}
		}

		// Shifts every child added so far by the position the offset helpers give for local (9,
		// 22), and by the box floor on y.
		int baseY = this.boundingBox.minY;
		int offsetX = this.getXWithOffset(9, 22);
		int offsetZ = this.getZWithOffset(9, 22);

		// Runs before the three pieces below are added. Their boxes are already built with the
		// offset helpers, so they must not be shifted again.
		for (VillagePiece2 peice : this.children) {
			peice.getBoundingBox().offset(offsetX, baseY, offsetZ);
		}

		// Covers local x 1..23, z 1..21, y 1..8, which lies inside the first wing that buildWing
		// draws at x 0..24.
		StructureBoundingBox boundingBox = StructureBoundingBox.fromBounds(this.getXWithOffset(1, 1),
				this.getYWithOffset(1), this.getZWithOffset(1, 1), this.getXWithOffset(23, 21), this.getYWithOffset(8),
				this.getZWithOffset(23, 21));
		// Same span for the second wing at x 34..56, which buildWing draws with offset 33.
		StructureBoundingBox boundingBox1 = StructureBoundingBox.fromBounds(this.getXWithOffset(34, 1),
				this.getYWithOffset(1), this.getZWithOffset(34, 1), this.getXWithOffset(56, 21), this.getYWithOffset(8),
				this.getZWithOffset(56, 21));
		// Covers x and z 22..35 at y 13..17, the height where buildCenterRoom starts its stepped
		// ring.
		StructureBoundingBox boundingBox2 = StructureBoundingBox.fromBounds(this.getXWithOffset(22, 22),
				this.getYWithOffset(13), this.getZWithOffset(22, 22), this.getXWithOffset(35, 35),
				this.getYWithOffset(17), this.getZWithOffset(35, 35));
		// One draw from random. The two wing pieces get consecutive values: seed, then seed + 1.
		int seed = random.nextInt();
		this.children.add(new TempleRoomPiece(direction, boundingBox, seed++));
		this.children.add(new TempleRoomPiece(direction, boundingBox1, seed++));
		this.children.add(new MonumentRoomPiece2(direction, boundingBox2));
	}

	/**
	 * Builds the cell graph, sets startPiece and endPiece, and returns every cell in shuffled
	 * order with the three extra nodes last. Layers 0 and 1 each hold 5 by 4 cells and layer 2
	 * holds a 3 by 2 block, 46 cells in all. They are stored at packIndex slots of a 75-slot
	 * array, and the other slots stay null.
	 */
	private List<NeighborNode> layoutPieces(Random random) {

		NeighborNode[] nodes = new NeighborNode[75];
		for (int i = 0; i < 5; ++i) {
			for (int j = 0; j < 4; ++j) {
				int k = 0;
				int l = packIndex(i, 0, j);
				nodes[l] = new NeighborNode(l);
			}
		}

		for (int i = 0; i < 5; ++i) {
			for (int j = 0; j < 4; ++j) {
				int k = 1;
				int l = packIndex(i, 1, j);
				nodes[l] = new NeighborNode(l);
			}
		}

		// The top layer covers only x 1..3 and z 0..1, so most cells on layer 1 have no upward
		// neighbor.
		for (int i = 1; i < 4; ++i) {
			for (int j = 0; j < 2; ++j) {

				int k = 2;
				int l = packIndex(i, 2, j);
				nodes[l] = new NeighborNode(l);
			}
		}

		// topIndex must name a filled slot. Otherwise startPiece is null and setting its dead flag
		// below throws NullPointerException.
		this.startPiece = nodes[topIndex];

		// Scans a 5 by 3 by 5 range. Null slots are passed over, including all of z 4 where no
		// cell was made, and the bounds test keeps neighbor coordinates inside the same range.
		for (int i = 0; i < 5; ++i) {
			for (int j = 0; j < 5; ++j) {
				for (int k = 0; k < 3; ++k) {
					int l = packIndex(i, k, j);

					if (nodes[l] != null) {
						for (Direction direction : Direction.values()) {
							int nx = i + direction.getXOffset();
							int ny = k + direction.getYOffset();
							int nz = j + direction.getZOffset();

							if (nx >= 0 && nx < 5 && nz >= 0 && nz < 5 && ny >= 0 && ny < 3) {
								int neighborIndex = packIndex(nx, ny, nz);

								if (nodes[neighborIndex] != null) {

									if (nz == j) {
										nodes[l].link(direction, nodes[neighborIndex]);
									} else {

										nodes[l].link(direction.getOpposite(), nodes[neighborIndex]);
									}
								}
							}
						}
					}
				}
			}
		}

		// Three cells outside the grid, numbered 1001..1003, each attached by a single link and
		// marked visited so the generator loop passes them over.
		NeighborNode node1 = new NeighborNode(1003);
		NeighborNode node2 = new NeighborNode(1001);
		NeighborNode node3 = new NeighborNode(1002);
		nodes[sideIndex].link(Direction.UP, node1);
		nodes[bottomIndex].link(Direction.SOUTH, node2);
		nodes[fenceIndex].link(Direction.SOUTH, node3);
		node1.visited = true;
		node2.visited = true;
		node3.visited = true;
		this.startPiece.dead = true;
		// random.nextInt(4) picks x 0..3 on layer 0 at z 2. For example, a draw of 1 gives the
		// cell at packIndex(1, 0, 2).
		this.endPiece = nodes[packIndex(random.nextInt(4), 0, 2)];
		this.endPiece.visited = true;
		// Marks the 2 by 2 by 2 block reached through EAST, NORTH and UP from endPiece. Every
		// neighbors entry read here must be non-null, or this throws NullPointerException.
		this.endPiece.neighbors[Direction.EAST.getId()].visited = true;
		this.endPiece.neighbors[Direction.NORTH.getId()].visited = true;
		this.endPiece.neighbors[Direction.EAST.getId()].neighbors[Direction.NORTH.getId()].visited = true;
		this.endPiece.neighbors[Direction.UP.getId()].visited = true;
		this.endPiece.neighbors[Direction.EAST.getId()].neighbors[Direction.UP.getId()].visited = true;
		this.endPiece.neighbors[Direction.NORTH.getId()].neighbors[Direction.UP.getId()].visited = true;

		this.endPiece.neighbors[Direction.EAST.getId()].neighbors[Direction.NORTH.getId()].neighbors[Direction.UP
				.getId()].visited = true;

		List<NeighborNode> list = Lists.newArrayList();

		// Keeps only non-null slots, and updateLinks runs on each before any link is cut.
		for (NeighborNode node : nodes) {
			if (node != null) {
				node.updateLinks();
				list.add(node);
			}
		}

		// node1 gets updateLinks as the grid cells did; node2 and node3 do not.
		node1.updateLinks();
		// The shuffle sets the order in which cells are tried, which decides which links survive.
		Collections.shuffle(list, random);
		// Counter passed to search. Each call gets a value no earlier call used.
		int numbers = 1;

		// try to cut up to two links per node, undoing a cut that splits the layout
		for (NeighborNode node : list) {
			int connections = 0;
			int attempts = 0;

			// At most 5 draws and at most 2 kept cuts per cell. A draw that lands on a side with
			// no link still uses up an attempt.
			while (connections < 2 && attempts < 5) {
				++attempts;
				int side = random.nextInt(6);
				if (node.linked[side]) {
					// The neighbor stores the same link under the opposite side, so both ends are
					// cleared together and restored together.
					int opposite = Direction.byId(side).getOpposite().getId();
					node.linked[side] = false;
					node.neighbors[side].linked[opposite] = false;

					// Both searches must succeed to keep the cut. If the first fails, the second
					// is not run, and the counter advances by one instead of two.
					if (node.search(numbers++) && node.neighbors[side].search(numbers++)) {
						++connections;
					} else {
						node.linked[side] = true;
						node.neighbors[side].linked[opposite] = true;
					}
				}
			}
		}
		// Added after the shuffle and the cutting, so no cut ever starts from these three nodes.
		list.add(node1);
		list.add(node2);
		list.add(node3);

		return list;
	}

	/**
	 * Draws only what lies inside boundingBox. Each build helper first tests intersectsBox, so
	 * sections outside it do nothing, and the children are drawn last. Returns true in every case.
	 */
	@Override
	public boolean addComponentParts(World world, Random random, StructureBoundingBox boundingBox) {

		// Height from the floor of this piece up to sea level, raised to at least 64. For example,
		// sea level 63 and minY 39 give 64 - 39 = 25, so the fill spans y 0..25 over the whole
		// 0..58 footprint.
		int i = Math.max(world.getSeaLevel(), 64) - this.boundingBox.minY;
		this.fillArea(world, boundingBox, 0, 0, 0, 58, i, 58, false);
		// Both wings use one routine. false draws at x 0..24; true draws at x 33..57 with the
		// accents mirrored.
		this.buildWing(false, 0, world, random, boundingBox);
		this.buildWing(true, 33, world, random, boundingBox);
		this.buildEastRooms(world, random, boundingBox);
		this.buildTopRooms(world, random, boundingBox);
		this.buildCenterRoom(world, random, boundingBox);
		this.buildSideRooms(world, random, boundingBox);
		this.buildWestRooms(world, random, boundingBox);
		this.buildSouthRooms(world, random, boundingBox);

		// Places 4 by 4 pillars on a 9-block grid around the rim. gridX 0 and 6 get every gridZ
		// from 0 to 6. Columns in between get only rows 0 and 6, since gridZ steps by 6 there.
		for (int gridX = 0; gridX < 7; ++gridX) {
			int gridZ = 0;

			while (gridZ < 7) {
				// At gridX 3 the gridZ 0 pillar is skipped. gridZ jumps to 6, giving one pillar at
				// (27, 54), then grows to 12 and ends the loop.
				if (gridZ == 0 && gridX == 3) {
					gridZ = 6;
				}

				int baseX = gridX * 9;
				int baseZ = gridZ * 9;

				for (int dx = 0; dx < 4; ++dx) {
					for (int dz = 0; dz < 4; ++dz) {
						this.setBlockState(world, this.secondaryBlock, baseX + dx, 0, baseZ + dz, boundingBox);
						// Each pillar column continues from y -1 downward through fillColumnDown.
						this.fillColumnDown(world, this.secondaryBlock, baseX + dx, -1, baseZ + dz, boundingBox);
					}
				}

				if (gridX == 0 || gridX == 6) {
					++gridZ;
				} else {
					gridZ += 6;
				}
			}
		}

		// Runs fillArea over four slabs around the outside, each step one block further out and
		// two blocks higher, all up to y 23. Step 0 starts at y 0 one block out; step 4 starts at
		// y 8 five blocks out.
		for (int step = 0; step < 5; ++step) {
			this.fillArea(world, boundingBox, -1 - step, 0 + step * 2, -1 - step, -1 - step, 23, 58 + step, false);
			this.fillArea(world, boundingBox, 58 + step, 0 + step * 2, -1 - step, 58 + step, 23, 58 + step, false);
			this.fillArea(world, boundingBox, 0 - step, 0 + step * 2, -1 - step, 57 + step, 23, -1 - step, false);
			this.fillArea(world, boundingBox, 0 - step, 0 + step * 2, 58 + step, 57 + step, 23, 58 + step, false);
		}

		// Children are tested against the box, so only pieces touching the section being drawn
		// run.
		for (VillagePiece2 peice : this.children) {
			if (peice.getBoundingBox().intersects(boundingBox)) {
				peice.addComponentParts(world, random, boundingBox);
			}
		}

		return true;
	}

	/**
	 * Draws one wing covering local x xoffset..xoffset+24 and z 0..20. b mirrors the accent
	 * positions about xoffset + 12, so each local accent x maps to 24 minus that x.
	 */
	private void buildWing(boolean b, int xoffset, World world, Random random, StructureBoundingBox boundingBox) {

		int k = 24;

		if (this.intersectsBox(boundingBox, xoffset, 0, xoffset + 23, 20)) {
			this.generateBoxOutline(world, boundingBox, xoffset + 0, 0, 0, xoffset + 24, 0, 20, this.primaryBlock,
					this.primaryBlock, false);
			this.fillArea(world, boundingBox, xoffset + 0, 1, 0, xoffset + 24, 10, 20, false);

			// Each i steps the trim one block inward and one block up. The outer steps start at y
			// 1, and the inner steps near x 7..17 start at y 5.
			for (int i = 0; i < 4; ++i) {
				this.generateBoxOutline(world, boundingBox, xoffset + i, i + 1, i, xoffset + i, i + 1, 20,
						this.secondaryBlock, this.secondaryBlock, false);
				this.generateBoxOutline(world, boundingBox, xoffset + i + 7, i + 5, i + 7, xoffset + i + 7, i + 5,
						20, this.secondaryBlock, this.secondaryBlock, false);
				this.generateBoxOutline(world, boundingBox, xoffset + 17 - i, i + 5, i + 7, xoffset + 17 - i,
						i + 5, 20, this.secondaryBlock, this.secondaryBlock, false);
				this.generateBoxOutline(world, boundingBox, xoffset + 24 - i, i + 1, i, xoffset + 24 - i, i + 1, 20,
						this.secondaryBlock, this.secondaryBlock, false);
				this.generateBoxOutline(world, boundingBox, xoffset + i + 1, i + 1, i, xoffset + 23 - i, i + 1, i,
						this.secondaryBlock, this.secondaryBlock, false);
				this.generateBoxOutline(world, boundingBox, xoffset + i + 8, i + 5, i + 7, xoffset + 16 - i, i + 5,
						i + 7, this.secondaryBlock, this.secondaryBlock, false);
			}

			this.generateBoxOutline(world, boundingBox, xoffset + 4, 4, 4, xoffset + 6, 4, 20, this.primaryBlock,
					this.primaryBlock, false);
			this.generateBoxOutline(world, boundingBox, xoffset + 7, 4, 4, xoffset + 17, 4, 6, this.primaryBlock,
					this.primaryBlock, false);
			this.generateBoxOutline(world, boundingBox, xoffset + 18, 4, 4, xoffset + 20, 4, 20, this.primaryBlock,
					this.primaryBlock, false);
			this.generateBoxOutline(world, boundingBox, xoffset + 11, 8, 11, xoffset + 13, 8, 20, this.primaryBlock,
					this.primaryBlock, false);
			this.setBlockState(world, this.accentBlock, xoffset + 12, 9, 12, boundingBox);
			this.setBlockState(world, this.accentBlock, xoffset + 12, 9, 15, boundingBox);
			this.setBlockState(world, this.accentBlock, xoffset + 12, 9, 18, boundingBox);
			// b = false puts the 6-block accent row (z 20 down to 5) at x 5 and the 5-block row (z
			// 19 down to 7) at x 19. b = true swaps them.
			int sideX = xoffset + (b ? 19 : 5);
			int otherX = xoffset + (b ? 5 : 19);

			for (int z = 20; z >= 5; z -= 3) {
				this.setBlockState(world, this.accentBlock, sideX, 5, z, boundingBox);
			}

			for (int z = 19; z >= 7; z -= 3) {
				this.setBlockState(world, this.accentBlock, otherX, 5, z, boundingBox);
			}

			for (int i = 0; i < 4; ++i) {
				// b = false gives x 17, 14, 11, 8; b = true gives 7, 10, 13, 16, the same spots
				// reflected about xoffset + 12.
				int x = b ? xoffset + (24 - (17 - i * 3)) : xoffset + 17 - i * 3;
				this.setBlockState(world, this.accentBlock, x, 5, 5, boundingBox);
			}

			this.setBlockState(world, this.accentBlock, otherX, 5, 5, boundingBox);
			// Two crossing walls, along x and along z through local (12, 12), rising from y 1 to
			// 7.
			this.generateBoxOutline(world, boundingBox, xoffset + 11, 1, 12, xoffset + 13, 7, 12, this.primaryBlock,
					this.primaryBlock, false);
			this.generateBoxOutline(world, boundingBox, xoffset + 12, 1, 11, xoffset + 12, 7, 13, this.primaryBlock,
					this.primaryBlock, false);
		}
	}

	/**
	 * Fills the space between the wings at x 25..32 and adds four bays at z 5, 9, 13 and 17. Each
	 * bay is symmetric about x 28.5: 24 pairs with 33, 25 with 32, 26 with 31.
	 */
	private void buildEastRooms(World world, Random random, StructureBoundingBox boundingBox) {

		if (this.intersectsBox(boundingBox, 22, 5, 35, 17)) {
			this.fillArea(world, boundingBox, 25, 0, 0, 32, 8, 20, false);

			for (int i = 0; i < 4; ++i) {
				this.generateBoxOutline(world, boundingBox, 24, 2, 5 + i * 4, 24, 4, 5 + i * 4, this.secondaryBlock,
						this.secondaryBlock, false);
				this.generateBoxOutline(world, boundingBox, 22, 4, 5 + i * 4, 23, 4, 5 + i * 4, this.secondaryBlock,
						this.secondaryBlock, false);
				this.setBlockState(world, this.secondaryBlock, 25, 5, 5 + i * 4, boundingBox);
				this.setBlockState(world, this.secondaryBlock, 26, 6, 5 + i * 4, boundingBox);
				// Air goes at (26, 5) under the block at (26, 6); the far side does the same at
				// (31, 5) under (31, 6).
				this.setBlockState(world, this.airState, 26, 5, 5 + i * 4, boundingBox);
				this.generateBoxOutline(world, boundingBox, 33, 2, 5 + i * 4, 33, 4, 5 + i * 4, this.secondaryBlock,
						this.secondaryBlock, false);
				this.generateBoxOutline(world, boundingBox, 34, 4, 5 + i * 4, 35, 4, 5 + i * 4, this.secondaryBlock,
						this.secondaryBlock, false);
				this.setBlockState(world, this.secondaryBlock, 32, 5, 5 + i * 4, boundingBox);
				this.setBlockState(world, this.secondaryBlock, 31, 6, 5 + i * 4, boundingBox);
				this.setBlockState(world, this.airState, 31, 5, 5 + i * 4, boundingBox);
				this.generateBoxOutline(world, boundingBox, 27, 6, 5 + i * 4, 30, 6, 5 + i * 4, this.primaryBlock,
						this.primaryBlock, false);
			}
		}
	}

	/**
	 * Draws a single wall plane at z 21 spanning x 15..42. Each element is paired with its mirror
	 * about x 28.5, so partner x values sum to 57, for example 15 with 42 or 22 with 35.
	 */
	private void buildTopRooms(World world, Random random, StructureBoundingBox boundingBox) {

		if (this.intersectsBox(boundingBox, 15, 20, 42, 21)) {
			this.generateBoxOutline(world, boundingBox, 15, 0, 21, 42, 0, 21, this.primaryBlock, this.primaryBlock, false);
			this.fillArea(world, boundingBox, 26, 1, 21, 31, 3, 21, false);
			this.generateBoxOutline(world, boundingBox, 21, 12, 21, 36, 12, 21, this.primaryBlock, this.primaryBlock, false);
			this.generateBoxOutline(world, boundingBox, 17, 11, 21, 40, 11, 21, this.primaryBlock, this.primaryBlock, false);
			this.generateBoxOutline(world, boundingBox, 16, 10, 21, 41, 10, 21, this.primaryBlock, this.primaryBlock, false);
			this.generateBoxOutline(world, boundingBox, 15, 7, 21, 42, 9, 21, this.primaryBlock, this.primaryBlock, false);
			this.generateBoxOutline(world, boundingBox, 16, 6, 21, 41, 6, 21, this.primaryBlock, this.primaryBlock, false);
			this.generateBoxOutline(world, boundingBox, 17, 5, 21, 40, 5, 21, this.primaryBlock, this.primaryBlock, false);
			this.generateBoxOutline(world, boundingBox, 21, 4, 21, 36, 4, 21, this.primaryBlock, this.primaryBlock, false);
			this.generateBoxOutline(world, boundingBox, 22, 3, 21, 26, 3, 21, this.primaryBlock, this.primaryBlock, false);
			this.generateBoxOutline(world, boundingBox, 31, 3, 21, 35, 3, 21, this.primaryBlock, this.primaryBlock, false);
			this.generateBoxOutline(world, boundingBox, 23, 2, 21, 25, 2, 21, this.primaryBlock, this.primaryBlock, false);
			this.generateBoxOutline(world, boundingBox, 32, 2, 21, 34, 2, 21, this.primaryBlock, this.primaryBlock, false);
			this.generateBoxOutline(world, boundingBox, 28, 4, 20, 29, 4, 21, this.secondaryBlock, this.secondaryBlock, false);
			this.setBlockState(world, this.secondaryBlock, 27, 3, 21, boundingBox);
			this.setBlockState(world, this.secondaryBlock, 30, 3, 21, boundingBox);
			this.setBlockState(world, this.secondaryBlock, 26, 2, 21, boundingBox);
			this.setBlockState(world, this.secondaryBlock, 31, 2, 21, boundingBox);
			this.setBlockState(world, this.secondaryBlock, 25, 1, 21, boundingBox);
			this.setBlockState(world, this.secondaryBlock, 32, 1, 21, boundingBox);

			// Two diagonals climb from (28, 6) and (29, 6), moving one block outward per block up
			// and reaching x 22 and 35 at y 12.
			for (int i = 0; i < 7; ++i) {
				this.setBlockState(world, this.tertiaryBlock, 28 - i, 6 + i, 21, boundingBox);
				this.setBlockState(world, this.tertiaryBlock, 29 + i, 6 + i, 21, boundingBox);
			}

			// A shorter pair starts at y 9 and reaches x 25 and 32 at y 12.
			for (int j = 0; j < 4; ++j) {
				this.setBlockState(world, this.tertiaryBlock, 28 - j, 9 + j, 21, boundingBox);
				this.setBlockState(world, this.tertiaryBlock, 29 + j, 9 + j, 21, boundingBox);
			}

			this.setBlockState(world, this.tertiaryBlock, 28, 12, 21, boundingBox);
			this.setBlockState(world, this.tertiaryBlock, 29, 12, 21, boundingBox);

			// k = 0..2 places column pairs at x 22, 20, 18 and mirrored 35, 37, 39, each at y 8
			// and 9.
			for (int k = 0; k < 3; ++k) {
				this.setBlockState(world, this.tertiaryBlock, 22 - k * 2, 8, 21, boundingBox);
				this.setBlockState(world, this.tertiaryBlock, 22 - k * 2, 9, 21, boundingBox);
				this.setBlockState(world, this.tertiaryBlock, 35 + k * 2, 8, 21, boundingBox);
				this.setBlockState(world, this.tertiaryBlock, 35 + k * 2, 9, 21, boundingBox);
			}

			// Fills under the stepped edges stop one block below each edge's outline. For example,
			// x 15 fills to y 6 under its outline at 7..9, and x 16 fills to y 5 under its row at
			// y 6.
			this.fillArea(world, boundingBox, 15, 13, 21, 42, 15, 21, false);
			this.fillArea(world, boundingBox, 15, 1, 21, 15, 6, 21, false);
			this.fillArea(world, boundingBox, 16, 1, 21, 16, 5, 21, false);
			this.fillArea(world, boundingBox, 17, 1, 21, 20, 4, 21, false);
			this.fillArea(world, boundingBox, 21, 1, 21, 21, 3, 21, false);
			this.fillArea(world, boundingBox, 22, 1, 21, 22, 2, 21, false);
			this.fillArea(world, boundingBox, 23, 1, 21, 24, 1, 21, false);
			this.fillArea(world, boundingBox, 42, 1, 21, 42, 6, 21, false);
			this.fillArea(world, boundingBox, 41, 1, 21, 41, 5, 21, false);
			this.fillArea(world, boundingBox, 37, 1, 21, 40, 4, 21, false);
			this.fillArea(world, boundingBox, 36, 1, 21, 36, 3, 21, false);
			this.fillArea(world, boundingBox, 33, 1, 21, 34, 1, 21, false);
			this.fillArea(world, boundingBox, 35, 1, 21, 35, 2, 21, false);
		}
	}

	/**
	 * Draws the middle hall at x 21..36 and z 22..36, filled from y 1 to 23. A stepped ring runs
	 * from y 13 to 16, narrowing one block per layer, and a raised platform sits on top.
	 */
	private void buildCenterRoom(World world, Random random, StructureBoundingBox boundingBox) {

		if (this.intersectsBox(boundingBox, 21, 21, 36, 36)) {
			this.generateBoxOutline(world, boundingBox, 21, 0, 22, 36, 0, 36, this.primaryBlock, this.primaryBlock, false);
			this.fillArea(world, boundingBox, 21, 1, 22, 36, 23, 36, false);

			for (int i = 0; i < 4; ++i) {
				this.generateBoxOutline(world, boundingBox, 21 + i, 13 + i, 21 + i, 36 - i, 13 + i, 21 + i,
						this.secondaryBlock, this.secondaryBlock, false);
				this.generateBoxOutline(world, boundingBox, 21 + i, 13 + i, 36 - i, 36 - i, 13 + i, 36 - i,
						this.secondaryBlock, this.secondaryBlock, false);
				this.generateBoxOutline(world, boundingBox, 21 + i, 13 + i, 22 + i, 21 + i, 13 + i, 35 - i,
						this.secondaryBlock, this.secondaryBlock, false);
				this.generateBoxOutline(world, boundingBox, 36 - i, 13 + i, 22 + i, 36 - i, 13 + i, 35 - i,
						this.secondaryBlock, this.secondaryBlock, false);
			}

			this.generateBoxOutline(world, boundingBox, 25, 16, 25, 32, 16, 32, this.primaryBlock, this.primaryBlock, false);
			// Corner posts of the platform at x and z 25 or 32, from y 17 to 19.
			this.generateBoxOutline(world, boundingBox, 25, 17, 25, 25, 19, 25, this.secondaryBlock, this.secondaryBlock, false);
			this.generateBoxOutline(world, boundingBox, 32, 17, 25, 32, 19, 25, this.secondaryBlock, this.secondaryBlock, false);
			this.generateBoxOutline(world, boundingBox, 25, 17, 32, 25, 19, 32, this.secondaryBlock, this.secondaryBlock, false);
			this.generateBoxOutline(world, boundingBox, 32, 17, 32, 32, 19, 32, this.secondaryBlock, this.secondaryBlock, false);
			// Each platform corner gets a block at y 20 one step in, a block at y 21 two steps in,
			// and air at y 20 under the second. For example: (26, 20, 26), then (27, 21, 27), then
			// air at (27, 20, 27).
			this.setBlockState(world, this.secondaryBlock, 26, 20, 26, boundingBox);
			this.setBlockState(world, this.secondaryBlock, 27, 21, 27, boundingBox);
			this.setBlockState(world, this.airState, 27, 20, 27, boundingBox);
			this.setBlockState(world, this.secondaryBlock, 26, 20, 31, boundingBox);
			this.setBlockState(world, this.secondaryBlock, 27, 21, 30, boundingBox);
			this.setBlockState(world, this.airState, 27, 20, 30, boundingBox);
			this.setBlockState(world, this.secondaryBlock, 31, 20, 31, boundingBox);
			this.setBlockState(world, this.secondaryBlock, 30, 21, 30, boundingBox);
			this.setBlockState(world, this.airState, 30, 20, 30, boundingBox);
			this.setBlockState(world, this.secondaryBlock, 31, 20, 26, boundingBox);
			this.setBlockState(world, this.secondaryBlock, 30, 21, 27, boundingBox);
			this.setBlockState(world, this.airState, 30, 20, 27, boundingBox);
			// Four short walls at y 21 close a ring around x and z 28..29.
			this.generateBoxOutline(world, boundingBox, 28, 21, 27, 29, 21, 27, this.primaryBlock, this.primaryBlock, false);
			this.generateBoxOutline(world, boundingBox, 27, 21, 28, 27, 21, 29, this.primaryBlock, this.primaryBlock, false);
			this.generateBoxOutline(world, boundingBox, 28, 21, 30, 29, 21, 30, this.primaryBlock, this.primaryBlock, false);
			this.generateBoxOutline(world, boundingBox, 30, 21, 28, 30, 21, 29, this.primaryBlock, this.primaryBlock, false);
		}
	}

	/**
	 * Draws three strips. x 0..6 and its mirror x 51..57 run along z 21..57, then a back strip
	 * covers x 7..50 at z 51..57.
	 */
	private void buildSideRooms(World world, Random random, StructureBoundingBox boundingBox) {

		int i;
		if (this.intersectsBox(boundingBox, 0, 21, 6, 58)) {
			this.generateBoxOutline(world, boundingBox, 0, 0, 21, 6, 0, 57, this.primaryBlock, this.primaryBlock, false);
			this.fillArea(world, boundingBox, 0, 1, 21, 6, 7, 57, false);
			this.generateBoxOutline(world, boundingBox, 4, 4, 21, 6, 4, 53, this.primaryBlock, this.primaryBlock, false);

			for (i = 0; i < 4; ++i) {
				this.generateBoxOutline(world, boundingBox, i, i + 1, 21, i, i + 1, 57 - i, this.secondaryBlock,
						this.secondaryBlock, false);
			}

			// Accents every 3 blocks at z 23, 26, ..., 50, then one more at z 52.
			for (i = 23; i < 53; i += 3) {
				this.setBlockState(world, this.accentBlock, 5, 5, i, boundingBox);
			}

			this.setBlockState(world, this.accentBlock, 5, 5, 52, boundingBox);

			for (i = 0; i < 4; ++i) {
				this.generateBoxOutline(world, boundingBox, i, i + 1, 21, i, i + 1, 57 - i, this.secondaryBlock,
						this.secondaryBlock, false);
			}

			// Two crossing walls around (5, 52), from y 1 to 3; the mirrored strip has the same
			// pair at x 52.
			this.generateBoxOutline(world, boundingBox, 4, 1, 52, 6, 3, 52, this.primaryBlock, this.primaryBlock, false);
			this.generateBoxOutline(world, boundingBox, 5, 1, 51, 5, 3, 53, this.primaryBlock, this.primaryBlock, false);
		}

		if (this.intersectsBox(boundingBox, 51, 21, 58, 58)) {
			this.generateBoxOutline(world, boundingBox, 51, 0, 21, 57, 0, 57, this.primaryBlock, this.primaryBlock, false);
			this.fillArea(world, boundingBox, 51, 1, 21, 57, 7, 57, false);
			this.generateBoxOutline(world, boundingBox, 51, 4, 21, 53, 4, 53, this.primaryBlock, this.primaryBlock, false);

			for (i = 0; i < 4; ++i) {
				this.generateBoxOutline(world, boundingBox, 57 - i, i + 1, 21, 57 - i, i + 1, 57 - i, this.secondaryBlock,
						this.secondaryBlock, false);
			}

			for (i = 23; i < 53; i += 3) {
				this.setBlockState(world, this.accentBlock, 52, 5, i, boundingBox);
			}

			this.setBlockState(world, this.accentBlock, 52, 5, 52, boundingBox);
			this.generateBoxOutline(world, boundingBox, 51, 1, 52, 53, 3, 52, this.primaryBlock, this.primaryBlock, false);
			this.generateBoxOutline(world, boundingBox, 52, 1, 51, 52, 3, 53, this.primaryBlock, this.primaryBlock, false);
		}

		if (this.intersectsBox(boundingBox, 0, 51, 57, 57)) {
			this.generateBoxOutline(world, boundingBox, 7, 0, 51, 50, 0, 57, this.primaryBlock, this.primaryBlock, false);
			this.fillArea(world, boundingBox, 7, 1, 51, 50, 10, 57, false);

			// Stepped trim along z 57 - i, rising one block per step.
			for (i = 0; i < 4; ++i) {
				this.generateBoxOutline(world, boundingBox, i + 1, i + 1, 57 - i, 56 - i, i + 1, 57 - i,
						this.secondaryBlock, this.secondaryBlock, false);
			}
		}

	}

	/**
	 * Draws two strips at x 7..13 and 44..50 along z 21..50, mirrored about x 28.5, then the cross
	 * strip at x 14..43 and z 44..50.
	 */
	private void buildWestRooms(World world, Random random, StructureBoundingBox boundingBox) {

		int i;
		if (this.intersectsBox(boundingBox, 7, 21, 13, 50)) {
			this.generateBoxOutline(world, boundingBox, 7, 0, 21, 13, 0, 50, this.primaryBlock, this.primaryBlock, false);
			this.fillArea(world, boundingBox, 7, 1, 21, 13, 10, 50, false);
			this.generateBoxOutline(world, boundingBox, 11, 8, 21, 13, 8, 53, this.primaryBlock, this.primaryBlock, false);

			for (i = 0; i < 4; ++i) {
				this.generateBoxOutline(world, boundingBox, i + 7, i + 5, 21, i + 7, i + 5, 54, this.secondaryBlock,
						this.secondaryBlock, false);
			}

			// Accents at z 21, 24, ..., 45, nine in all; the mirrored strip uses x 45.
			for (i = 21; i <= 45; i += 3) {
				this.setBlockState(world, this.accentBlock, 12, 9, i, boundingBox);
			}
		}

		if (this.intersectsBox(boundingBox, 44, 21, 50, 54)) {
			this.generateBoxOutline(world, boundingBox, 44, 0, 21, 50, 0, 50, this.primaryBlock, this.primaryBlock, false);
			this.fillArea(world, boundingBox, 44, 1, 21, 50, 10, 50, false);
			this.generateBoxOutline(world, boundingBox, 44, 8, 21, 46, 8, 53, this.primaryBlock, this.primaryBlock, false);

			for (i = 0; i < 4; ++i) {
				this.generateBoxOutline(world, boundingBox, 50 - i, i + 5, 21, 50 - i, i + 5, 54, this.secondaryBlock,
						this.secondaryBlock, false);
			}

			for (i = 21; i <= 45; i += 3) {
				this.setBlockState(world, this.accentBlock, 45, 9, i, boundingBox);
			}
		}

		if (this.intersectsBox(boundingBox, 8, 44, 49, 54)) {
			this.generateBoxOutline(world, boundingBox, 14, 0, 44, 43, 0, 50, this.primaryBlock, this.primaryBlock, false);
			this.fillArea(world, boundingBox, 14, 1, 44, 43, 10, 50, false);

			// Accent rows at z 45 and 52, every 3 blocks from x 12 to 45, which is 12 positions.
			for (i = 12; i <= 45; i += 3) {
				this.setBlockState(world, this.accentBlock, i, 9, 45, boundingBox);
				this.setBlockState(world, this.accentBlock, i, 9, 52, boundingBox);
				// Six of those x values get a taller profile across z 45..52, up to y 12. They
				// pair as 12/45, 18/39 and 24/33, each pair summing to 57. x 15, 21, 27, 30, 36
				// and 42 get none.
				if (i == 12 || i == 18 || i == 24 || i == 33 || i == 39 || i == 45) {
					this.setBlockState(world, this.accentBlock, i, 9, 47, boundingBox);
					this.setBlockState(world, this.accentBlock, i, 9, 50, boundingBox);
					this.setBlockState(world, this.accentBlock, i, 10, 45, boundingBox);
					this.setBlockState(world, this.accentBlock, i, 10, 46, boundingBox);
					this.setBlockState(world, this.accentBlock, i, 10, 51, boundingBox);
					this.setBlockState(world, this.accentBlock, i, 10, 52, boundingBox);
					this.setBlockState(world, this.accentBlock, i, 11, 47, boundingBox);
					this.setBlockState(world, this.accentBlock, i, 11, 50, boundingBox);
					this.setBlockState(world, this.accentBlock, i, 12, 48, boundingBox);
					this.setBlockState(world, this.accentBlock, i, 12, 49, boundingBox);
				}
			}

			// Three primary rows at z 54, from y 5 to 7, each one block shorter at both ends than
			// the one below.
			for (i = 0; i < 3; ++i) {
				this.generateBoxOutline(world, boundingBox, 8 + i, 5 + i, 54, 49 - i, 5 + i, 54, this.primaryBlock,
						this.primaryBlock, false);
			}

			this.generateBoxOutline(world, boundingBox, 11, 8, 54, 46, 8, 54, this.secondaryBlock, this.secondaryBlock, false);
			this.generateBoxOutline(world, boundingBox, 14, 8, 44, 43, 8, 53, this.primaryBlock, this.primaryBlock, false);
		}

	}

	/**
	 * Draws x 14..20 and 37..43 along z 21..43, mirror images about x 28.5, and a strip at x
	 * 21..36 and z 37..43 joining them. All are filled from y 1 to 14.
	 */
	private void buildSouthRooms(World world, Random random, StructureBoundingBox boundingBox) {

		if (this.intersectsBox(boundingBox, 14, 21, 20, 43)) {
			this.generateBoxOutline(world, boundingBox, 14, 0, 21, 20, 0, 43, this.primaryBlock, this.primaryBlock, false);
			this.fillArea(world, boundingBox, 14, 1, 22, 20, 14, 43, false);
			this.generateBoxOutline(world, boundingBox, 18, 12, 22, 20, 12, 39, this.primaryBlock, this.primaryBlock, false);
			// A one-row secondary strip at z 21, in front of the primary floor that starts at z
			// 22.
			this.generateBoxOutline(world, boundingBox, 18, 12, 21, 20, 12, 21, this.secondaryBlock, this.secondaryBlock,
					false);

			for (int i = 0; i < 4; ++i) {
				this.generateBoxOutline(world, boundingBox, i + 14, i + 9, 21, i + 14, i + 9, 43 - i, this.secondaryBlock,
						this.secondaryBlock, false);
			}

			// Accents at z 23, 26, ..., 38, six in all, at x 19; the mirrored strip uses x 38.
			for (int j = 23; j <= 39; j += 3) {
				this.setBlockState(world, this.accentBlock, 19, 13, j, boundingBox);
			}
		}

		if (this.intersectsBox(boundingBox, 37, 21, 43, 43)) {
			this.generateBoxOutline(world, boundingBox, 37, 0, 21, 43, 0, 43, this.primaryBlock, this.primaryBlock, false);
			this.fillArea(world, boundingBox, 37, 1, 22, 43, 14, 43, false);
			this.generateBoxOutline(world, boundingBox, 37, 12, 22, 39, 12, 39, this.primaryBlock, this.primaryBlock, false);
			this.generateBoxOutline(world, boundingBox, 37, 12, 21, 39, 12, 21, this.secondaryBlock, this.secondaryBlock,
					false);

			for (int i = 0; i < 4; ++i) {
				this.generateBoxOutline(world, boundingBox, 43 - i, i + 9, 21, 43 - i, i + 9, 43 - i, this.secondaryBlock,
						this.secondaryBlock, false);
			}

			for (int j = 23; j <= 39; j += 3) {
				this.setBlockState(world, this.accentBlock, 38, 13, j, boundingBox);
			}
		}

		if (this.intersectsBox(boundingBox, 15, 37, 42, 43)) {
			this.generateBoxOutline(world, boundingBox, 21, 0, 37, 36, 0, 43, this.primaryBlock, this.primaryBlock, false);
			this.fillArea(world, boundingBox, 21, 1, 37, 36, 14, 43, false);
			this.generateBoxOutline(world, boundingBox, 21, 12, 37, 36, 12, 39, this.primaryBlock, this.primaryBlock, false);

			for (int i = 0; i < 4; ++i) {
				this.generateBoxOutline(world, boundingBox, 15 + i, i + 9, 43 - i, 42 - i, i + 9, 43 - i,
						this.secondaryBlock, this.secondaryBlock, false);
			}

			// Accents at x 21, 24, ..., 36 along z 38.
			for (int j = 21; j <= 36; j += 3) {
				this.setBlockState(world, this.accentBlock, j, 13, 38, boundingBox);
			}
		}

	}
}
