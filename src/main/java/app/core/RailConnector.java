/*
 * Tracks the neighbor positions that one rail block links to, derived from its shape, and reshapes
 * rails so they join their neighbors. place asks canConnectAt for each horizontal neighbor, which
 * finds a rail at, above or below that spot, prunes the found rail's links and asks whether it can
 * take another. place then chooses and writes a shape, and for each linked end it has the neighbor
 * prune its links and connectTo this rail, which writes the neighbor's new shape. Each
 * RailConnector made for a neighbor is a fresh snapshot read from the world.
 */
package app.core;

import com.google.common.collect.Lists;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.world.World;

public class RailConnector {

	private final World world;
	private final BlockPos pos;
	private final RailBase block;
	private BlockState state;
	/**
	 * Copied from the block's powered flag; curved shapes are chosen only when this is false.
	 */
	private final boolean allowCurves;
	/**
	 * Holds neighbor positions; pruning swaps each entry for the found rail's real position, which
	 * may be one block up or down.
	 */
	private final List<BlockPos> connections;

	/**
	 * Passed on to every RailConnector that findRail creates; block, by contrast, is read from the
	 * state.
	 */
	final RailBase railBlock;

	public RailConnector(RailBase railBlock, World worldIn, BlockPos pos, BlockState state) {
		this.railBlock = railBlock;
		this.connections = Lists.<BlockPos>newArrayList();
		this.world = worldIn;
		this.pos = pos;
		this.state = state;
		// Assumes the state's block is a RailBase, otherwise the cast throws.
		this.block = (RailBase) state.getBlock();
		RailShape shape = state.getValue(this.block.getShapeProperty());
		this.allowCurves = this.block.powered;
		this.applyShape(shape);
	}

	public List<BlockPos> getConnections() {
		return this.connections;
	}

	/**
	 * Each listed shape yields exactly two ends, with the raised end of an ascending shape at
	 * up(); any other shape leaves the list empty.
	 */
	private void applyShape(RailShape shape) {
		this.connections.clear();

		switch (shape) {
			case NORTH_SOUTH:
				this.connections.add(this.pos.north());
				this.connections.add(this.pos.south());
				break;
			case EAST_WEST:
				this.connections.add(this.pos.west());
				this.connections.add(this.pos.east());
				break;
			case ASCENDING_EAST:
				this.connections.add(this.pos.west());
				this.connections.add(this.pos.east().up());
				break;
			case ASCENDING_WEST:
				this.connections.add(this.pos.west().up());
				this.connections.add(this.pos.east());
				break;
			case ASCENDING_NORTH:
				this.connections.add(this.pos.north().up());
				this.connections.add(this.pos.south());
				break;
			case ASCENDING_SOUTH:
				this.connections.add(this.pos.north());
				this.connections.add(this.pos.south().up());
				break;
			case SOUTH_EAST:
				this.connections.add(this.pos.east());
				this.connections.add(this.pos.south());
				break;
			case SOUTH_WEST:
				this.connections.add(this.pos.west());
				this.connections.add(this.pos.south());
				break;
			case NORTH_WEST:
				this.connections.add(this.pos.west());
				this.connections.add(this.pos.north());
				break;
			case NORTH_EAST:
				this.connections.add(this.pos.east());
				this.connections.add(this.pos.north());
				break;
			default:
				break;
		}
	}

	/**
	 * Keeps only ends where a rail exists and links back to this one; i-- after a removal makes
	 * the loop recheck the element that shifted into slot i.
	 */
	private void pruneConnections() {
		for (int i = 0; i < this.connections.size(); ++i) {
			RailConnector rail = this.findRail(this.connections.get(i));

			if (rail != null && rail.connectsTo(this)) {
				this.connections.set(i, rail.pos);
			} else {
				this.connections.remove(i--);
			}
		}
	}

	/**
	 * Checks the same three heights as findRail but only reports whether a rail is there.
	 */
	private boolean hasRailNear(BlockPos pos) {
		return RailBase.isRailAt(this.world, pos)
				|| RailBase.isRailAt(this.world, pos.up())
				|| RailBase.isRailAt(this.world, pos.down());
	}

	// Looks for a rail at the position, then one block above, then one block below.
	@Nullable
	private RailConnector findRail(BlockPos pos) {
		BlockState blockState = this.world.getBlockState(pos);

		if (RailBase.isRail(blockState)) {
			RailBase railBlock = this.railBlock;
			return new RailConnector(railBlock, this.world, pos, blockState);
		} else {
			BlockPos offsetPos = pos.up();
			blockState = this.world.getBlockState(offsetPos);

			if (RailBase.isRail(blockState)) {
				RailBase railBlock = this.railBlock;
				return new RailConnector(railBlock, this.world, offsetPos, blockState);
			} else {
				offsetPos = pos.down();
				blockState = this.world.getBlockState(offsetPos);

				if (RailBase.isRail(blockState)) {
					RailBase railBlock = this.railBlock;
					return new RailConnector(railBlock, this.world, offsetPos, blockState);
				} else {
					return null;
				}
			}
		}
	}

	private boolean connectsTo(RailConnector other) {
		return this.hasConnectionAt(other.pos);
	}

	/**
	 * Compares X and Z only, so an end recorded one block higher or lower still counts as a match.
	 */
	private boolean hasConnectionAt(BlockPos pos) {
		for (int i = 0; i < this.connections.size(); ++i) {
			BlockPos connection = this.connections.get(i);

			if (connection.getX() == pos.getX() && connection.getZ() == pos.getZ()) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Counts the directions in FacingPlane.HORIZONTAL that have a rail beside, above or below this
	 * position.
	 */
	protected int countNeighbors() {
		int i = 0;

		for (Direction facing : FacingPlane.HORIZONTAL) {
			if (this.hasRailNear(this.pos.offset(facing))) {
				++i;
			}
		}

		return i;
	}

	/**
	 * A rail that already has two ends linked to other rails refuses; for example, a straight rail
	 * joined at both ends returns false unless one of those ends is other.
	 */
	private boolean canLink(RailConnector other) {
		return this.connectsTo(other) || this.connections.size() != 2;
	}

	/**
	 * Adds other's position and derives a shape from the current ends; later checks override
	 * earlier ones, so ends on both axes give EAST_WEST before any curve check runs.
	 */
	private void connectTo(RailConnector other) {
		this.connections.add(other.pos);
		BlockPos north = this.pos.north();
		BlockPos south = this.pos.south();
		BlockPos west = this.pos.west();
		BlockPos east = this.pos.east();
		boolean hasNorth = this.hasConnectionAt(north);
		boolean hasSouth = this.hasConnectionAt(south);
		boolean hasWest = this.hasConnectionAt(west);
		boolean hasEast = this.hasConnectionAt(east);
		RailShape shape = null;

		if (hasNorth || hasSouth) {
			shape = RailShape.NORTH_SOUTH;
		}

		if (hasWest || hasEast) {
			shape = RailShape.EAST_WEST;
		}

		if (!this.allowCurves) {
			if (hasSouth && hasEast && !hasNorth && !hasWest) {
				shape = RailShape.SOUTH_EAST;
			}

			if (hasSouth && hasWest && !hasNorth && !hasEast) {
				shape = RailShape.SOUTH_WEST;
			}

			if (hasNorth && hasWest && !hasSouth && !hasEast) {
				shape = RailShape.NORTH_WEST;
			}

			if (hasNorth && hasEast && !hasSouth && !hasWest) {
				shape = RailShape.NORTH_EAST;
			}
		}

		// If rails stand above both the north and south ends, the later check wins and the result
		// is ASCENDING_SOUTH.
		if (shape == RailShape.NORTH_SOUTH) {
			if (RailBase.isRailAt(this.world, north.up())) {
				shape = RailShape.ASCENDING_NORTH;
			}

			if (RailBase.isRailAt(this.world, south.up())) {
				shape = RailShape.ASCENDING_SOUTH;
			}
		}

		if (shape == RailShape.EAST_WEST) {
			if (RailBase.isRailAt(this.world, east.up())) {
				shape = RailShape.ASCENDING_EAST;
			}

			if (RailBase.isRailAt(this.world, west.up())) {
				shape = RailShape.ASCENDING_WEST;
			}
		}

		// With no end on either axis, the rail falls back to straight NORTH_SOUTH.
		if (shape == null) {
			shape = RailShape.NORTH_SOUTH;
		}

		this.state = this.state.withValue(this.block.getShapeProperty(), shape);
		this.world.setBlockState(this.pos, this.state, 3);
	}

	private boolean canConnectAt(BlockPos pos) {
		RailConnector rail = this.findRail(pos);

		if (rail == null) {
			return false;
		} else {
			rail.pruneConnections();
			return rail.canLink(this);
		}
	}

	/**
	 * useOrigin only matters when three or four sides can connect; with all four and curves
	 * enabled, true ends on NORTH_WEST and false on SOUTH_EAST, because in each order the last
	 * match wins.
	 */
	public RailConnector place(boolean useOrigin, boolean isFirstPost) {
		BlockPos north = this.pos.north();
		BlockPos south = this.pos.south();
		BlockPos west = this.pos.west();
		BlockPos east = this.pos.east();
		boolean canNorth = this.canConnectAt(north);
		boolean canSouth = this.canConnectAt(south);
		boolean canWest = this.canConnectAt(west);
		boolean canEast = this.canConnectAt(east);
		RailShape shape = null;

		// This first pass sets a shape only for an exact pattern: one axis alone, or (when curves
		// are allowed) exactly two sides that form a corner.
		if ((canNorth || canSouth) && !canWest && !canEast) {
			shape = RailShape.NORTH_SOUTH;
		}

		if ((canWest || canEast) && !canNorth && !canSouth) {
			shape = RailShape.EAST_WEST;
		}

		if (!this.allowCurves) {
			if (canSouth && canEast && !canNorth && !canWest) {
				shape = RailShape.SOUTH_EAST;
			}

			if (canSouth && canWest && !canNorth && !canEast) {
				shape = RailShape.SOUTH_WEST;
			}

			if (canNorth && canWest && !canSouth && !canEast) {
				shape = RailShape.NORTH_WEST;
			}

			if (canNorth && canEast && !canSouth && !canWest) {
				shape = RailShape.NORTH_EAST;
			}
		}

		// With mixed sides and no exact match, EAST_WEST overrides NORTH_SOUTH, and then the
		// corner chosen depends on useOrigin's order.
		if (shape == null) {
			if (canNorth || canSouth) {
				shape = RailShape.NORTH_SOUTH;
			}

			if (canWest || canEast) {
				shape = RailShape.EAST_WEST;
			}

			if (!this.allowCurves) {
				if (useOrigin) {
					if (canSouth && canEast) {
						shape = RailShape.SOUTH_EAST;
					}

					if (canWest && canSouth) {
						shape = RailShape.SOUTH_WEST;
					}

					if (canEast && canNorth) {
						shape = RailShape.NORTH_EAST;
					}

					if (canNorth && canWest) {
						shape = RailShape.NORTH_WEST;
					}
				} else {
					if (canNorth && canWest) {
						shape = RailShape.NORTH_WEST;
					}

					if (canEast && canNorth) {
						shape = RailShape.NORTH_EAST;
					}

					if (canWest && canSouth) {
						shape = RailShape.SOUTH_WEST;
					}

					if (canSouth && canEast) {
						shape = RailShape.SOUTH_EAST;
					}
				}
			}
		}

		// A rail above an end tilts the track that way; for example, a rail at north.up() alone
		// gives ASCENDING_NORTH.
		if (shape == RailShape.NORTH_SOUTH) {
			if (RailBase.isRailAt(this.world, north.up())) {
				shape = RailShape.ASCENDING_NORTH;
			}

			if (RailBase.isRailAt(this.world, south.up())) {
				shape = RailShape.ASCENDING_SOUTH;
			}
		}

		if (shape == RailShape.EAST_WEST) {
			if (RailBase.isRailAt(this.world, east.up())) {
				shape = RailShape.ASCENDING_EAST;
			}

			if (RailBase.isRailAt(this.world, west.up())) {
				shape = RailShape.ASCENDING_WEST;
			}
		}

		if (shape == null) {
			shape = RailShape.NORTH_SOUTH;
		}

		// Rebuilds connections from the new shape, so the loop below visits the ends of this shape
		// and not the previous one.
		this.applyShape(shape);
		this.state = this.state.withValue(this.block.getShapeProperty(), shape);

		// States are compared with != by reference; the world write and the neighbor updates run
		// only on the first placement or when the stored state is a different object.
		if (isFirstPost || this.world.getBlockState(this.pos) != this.state) {
			this.world.setBlockState(this.pos, this.state, 3);

			for (int i = 0; i < this.connections.size(); ++i) {
				// Each neighbor re-prunes before canLink so its count reflects the world as it is
				// now, and connectTo writes that neighbor's own new shape.
				RailConnector rail = this.findRail(this.connections.get(i));

				if (rail != null) {
					rail.pruneConnections();

					if (rail.canLink(this)) {
						rail.connectTo(this);
					}
				}
			}
		}

		return this;
	}

	public BlockState getState() {
		return this.state;
	}
}
