/*
 * Stand-in for the one member of jrimum bopepo's Files that ArquivoService calls; no registry
 * serves that library. It writes the bytes into the given file and hands the file back.
 */
package org.jrimum.bopepo.pdf;

import java.io.File;
import java.io.IOException;

public class Files {

	private Files() {
	}

	public static File bytesToFile(File file, byte[] bytes) throws IOException {
		java.nio.file.Files.write(file.toPath(), bytes);
		return file;
	}
}
