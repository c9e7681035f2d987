package app.core;

import java.util.List;
import java.util.Random;

public interface Populator {

	public boolean populate(ReadContext structureManager, int level, StructurePiece structurePiece,
			BlockPos origin, List<StructurePiece2> pieces, Random rng);

	void reset();
}
