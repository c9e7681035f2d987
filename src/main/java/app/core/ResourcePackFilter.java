/*
 * Accepts .zip files, and directories containing a pack.mcmeta file, as resource packs; rejects
 * everything else.
 */
package app.core;

import java.io.File;
import java.io.FileFilter;

public final class ResourcePackFilter implements FileFilter {
	@Override
	public boolean accept(final File pathname) {
		return pathname.isFile() && pathname.getName().endsWith(".zip")
			|| pathname.isDirectory() && new File(pathname, "pack.mcmeta").isFile();
	}

	ResourcePackFilter() {
	}
}
