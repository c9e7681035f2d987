package app.core;

import java.util.List;
import java.util.Random;

public interface Populator {

	public boolean populate(StructureTemplateStorage structureManager, int level, StructureComponent3 structurePiece,
			BlockPos origin, List<StructureComponent3> pieces, Random rng);

	void reset();
}
