// Stand-in for WorldEdit: a region, as the block positions it holds.
package com.sk89q.worldedit.regions;

import com.sk89q.worldedit.math.BlockVector3;

public interface Region extends Iterable<BlockVector3> {
}
