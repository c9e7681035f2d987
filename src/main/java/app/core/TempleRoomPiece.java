/*
 * Builds one of two fixed block layouts inside a structure piece, chosen by a variant stored at
 * construction. addComponentParts runs straight-line placement calls with hard-coded coordinates,
 * each given the supplied boundingBox and the inherited secondaryBlock, tertiaryBlock or airState,
 * then calls spawnVillager and returns true. Air placements come after the box calls, so wherever
 * a box covered the same cell, the air write wins.
 */
package app.core;

import java.util.Random;

import net.minecraft.world.World;

public class TempleRoomPiece extends VillagePiece2 {
	
	/**
	 * Only 0 or 1 after the full constructor; the no-argument constructor leaves Java's default 0,
	 * the first layout.
	 */
	private int variant;
	
	public TempleRoomPiece(){}
	
	public TempleRoomPiece(Direction facing, StructureBoundingBox boundingBox, int variant){
		super(facing, boundingBox);
		// Masking keeps the lowest bit, so any int maps onto the two layouts: 5 becomes 1, 2
		// becomes 0, -1 becomes 1.
		this.variant = variant & 1;
	}
	
	@Override
    public boolean addComponentParts(World world, Random rand, StructureBoundingBox boundingBox){
		
		// Since variant is always 0 or 1, the else-if below is the only other reachable case.
		if (this.variant == 0){
			
			// Four layers that step down and widen toward lower z: i=0 gives x 10–12 at y3, z 20
			// only; i=3 gives x 7–15 at y0, z 17–20.
			for (int i = 0; i < 4; ++i){
				this.generateBoxOutline(world, boundingBox, 10 - i, 3 - i, 20 - i, 12 + i, 3 - i, 20, this.secondaryBlock, this.secondaryBlock, false);
            }
            
            // Floor slab at y0 over x 7–15, z 6–16; the tertiary strips and floor air cells below
            // are written over it.
            this.generateBoxOutline(world, boundingBox, 7, 0, 6, 15, 0, 16, this.secondaryBlock, this.secondaryBlock, false);
            
            // Side walls at x6 and x16, y0–3 from z6 to z20, with one-high rows at y1 just inside
            // them at x7 and x15.
            this.generateBoxOutline(world, boundingBox, 6, 0, 6, 6, 3, 20, this.secondaryBlock, this.secondaryBlock, false);
            this.generateBoxOutline(world, boundingBox, 16, 0, 6, 16, 3, 20, this.secondaryBlock, this.secondaryBlock, false);
            this.generateBoxOutline(world, boundingBox, 7, 1, 7, 7, 1, 20, this.secondaryBlock, this.secondaryBlock, false);
            this.generateBoxOutline(world, boundingBox, 15, 1, 7, 15, 1, 20, this.secondaryBlock, this.secondaryBlock, false);
            this.generateBoxOutline(world, boundingBox, 7, 1, 6, 9, 3, 6, this.secondaryBlock, this.secondaryBlock, false);
            this.generateBoxOutline(world, boundingBox, 13, 1, 6, 15, 3, 6, this.secondaryBlock, this.secondaryBlock, false);
            this.generateBoxOutline(world, boundingBox, 8, 1, 7, 9, 1, 7, this.secondaryBlock, this.secondaryBlock, false);
            this.generateBoxOutline(world, boundingBox, 13, 1, 7, 14, 1, 7, this.secondaryBlock, this.secondaryBlock, false);
            this.generateBoxOutline(world, boundingBox, 9, 0, 5, 13, 0, 5, this.secondaryBlock, this.secondaryBlock, false);
            this.generateBoxOutline(world, boundingBox, 10, 0, 7, 12, 0, 7, this.tertiaryBlock, this.tertiaryBlock, false);
            this.generateBoxOutline(world, boundingBox, 8, 0, 10, 8, 0, 12, this.tertiaryBlock, this.tertiaryBlock, false);
            this.generateBoxOutline(world, boundingBox, 14, 0, 10, 14, 0, 12, this.tertiaryBlock, this.tertiaryBlock, false);

            // i takes 18, 15, 12, 9 and stops before 6, cutting four evenly spaced gaps into the
            // top row of each side wall.
            for (int i = 18; i >= 7; i -= 3){
            	this.setBlockState(world, this.airState, 6, 3, i, boundingBox);
            	this.setBlockState(world, this.airState, 16, 3, i, boundingBox);
            }
            
            // Air at the four corners of the x 10–12, z 10–12 square in the floor.
            this.setBlockState(world, this.airState, 10, 0, 10, boundingBox);
            this.setBlockState(world, this.airState, 12, 0, 10, boundingBox);
            this.setBlockState(world, this.airState, 10, 0, 12, boundingBox);
            this.setBlockState(world, this.airState, 12, 0, 12, boundingBox);
            this.setBlockState(world, this.airState, 8, 3, 6, boundingBox);
            this.setBlockState(world, this.airState, 14, 3, 6, boundingBox);
            // Four corner posts at (4,4), (18,4), (4,18), (18,18), each solid at y0 and y2 with
            // air forced at y1 between.
            this.setBlockState(world, this.secondaryBlock, 4, 2, 4, boundingBox);
            this.setBlockState(world, this.airState, 4, 1, 4, boundingBox);
            this.setBlockState(world, this.secondaryBlock, 4, 0, 4, boundingBox);
            this.setBlockState(world, this.secondaryBlock, 18, 2, 4, boundingBox);
            this.setBlockState(world, this.airState, 18, 1, 4, boundingBox);
            this.setBlockState(world, this.secondaryBlock, 18, 0, 4, boundingBox);
            this.setBlockState(world, this.secondaryBlock, 4, 2, 18, boundingBox);
            this.setBlockState(world, this.airState, 4, 1, 18, boundingBox);
            this.setBlockState(world, this.secondaryBlock, 4, 0, 18, boundingBox);
            this.setBlockState(world, this.secondaryBlock, 18, 2, 18, boundingBox);
            this.setBlockState(world, this.airState, 18, 1, 18, boundingBox);
            this.setBlockState(world, this.secondaryBlock, 18, 0, 18, boundingBox);
            this.setBlockState(world, this.secondaryBlock, 9, 7, 20, boundingBox);
            this.setBlockState(world, this.secondaryBlock, 13, 7, 20, boundingBox);
            
            // Two-wide, five-high blocks at z21, in line with the side walls at x 6–7 and x 15–16.
            this.generateBoxOutline(world, boundingBox, 6, 0, 21, 7, 4, 21, this.secondaryBlock, this.secondaryBlock, false);
            this.generateBoxOutline(world, boundingBox, 15, 0, 21, 16, 4, 21, this.secondaryBlock, this.secondaryBlock, false);
            this.spawnVillager(world, boundingBox, 11, 2, 16);
            
		}else if (this.variant == 1){
			
			// Slab at y3 over x 9–13, z 18–20, held up at z18 by the two three-high columns that
			// follow.
			this.generateBoxOutline(world, boundingBox, 9, 3, 18, 13, 3, 20, this.secondaryBlock, this.secondaryBlock, false);
			
			this.generateBoxOutline(world, boundingBox, 9, 0, 18, 9, 2, 18, this.secondaryBlock, this.secondaryBlock, false);
			this.generateBoxOutline(world, boundingBox, 13, 0, 18, 13, 2, 18, this.secondaryBlock, this.secondaryBlock, false);
			
			int x = 9;
			int z = 20;
			int y1 = 5;
			
			// x starts at 9 and is set to 13 at the end of the first pass, so the body runs once
			// per side; the loops below repeat this with x 10 then 12 and x 8 then 14.
			for (int i = 0; i < 2; ++i){
				
				this.setBlockState(world, this.secondaryBlock, x, 6, 20, boundingBox);
				this.setBlockState(world, this.airState, x, 5, 20, boundingBox);
				this.setBlockState(world, this.secondaryBlock, x, 4, 20, boundingBox);
				x = 13;
			}
			
			// Platform at y3 over x 7–15, z 7–14; the tertiary rows at x8 and x14 are later
			// written onto it.
			this.generateBoxOutline(world, boundingBox, 7, 3, 7, 15, 3, 14, this.secondaryBlock, this.secondaryBlock, false);
			x = 10;
			
			for (int i = 0; i < 2; ++i){
				
				// Seven-high columns (y0–6) at z10 and z12; the air writes then open the bottom
				// cell and the cell at y4, one above the platform.
				this.generateBoxOutline(world, boundingBox, x, 0, 10, x, 6, 10, this.secondaryBlock, this.secondaryBlock, false);
				this.generateBoxOutline(world, boundingBox, x, 0, 12, x, 6, 12, this.secondaryBlock, this.secondaryBlock, false);
				this.setBlockState(world, this.airState, x, 0, 10, boundingBox);
				this.setBlockState(world, this.airState, x, 0, 12, boundingBox);
				this.setBlockState(world, this.airState, x, 4, 10, boundingBox);
				this.setBlockState(world, this.airState, x, 4, 12, boundingBox);
				x = 12;
			}
			
			x = 8;
			
			for (int i = 0; i < 2; ++i){
				
				// Three-high supports (y0–2) under the platform at z7 and z14.
				this.generateBoxOutline(world, boundingBox, x, 0, 7, x, 2, 7, this.secondaryBlock, this.secondaryBlock, false);
				this.generateBoxOutline(world, boundingBox, x, 0, 14, x, 2, 14, this.secondaryBlock, this.secondaryBlock, false);
				x = 14;
			}
			
			this.generateBoxOutline(world, boundingBox, 8, 3, 8, 8, 3, 13, this.tertiaryBlock, this.tertiaryBlock, false);
			this.generateBoxOutline(world, boundingBox, 14, 3, 8, 14, 3, 13, this.tertiaryBlock, this.tertiaryBlock, false);
			this.spawnVillager(world, boundingBox, 11, 5, 13);
		}
		
		// Returned for both variants; nothing here reports whether any placement failed.
		return true;
	}
}
