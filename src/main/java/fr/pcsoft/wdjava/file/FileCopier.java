/*
 * Copies one file after resolving both paths with FileUtils.toFile. It checks that the source is a
 * regular file and that an existing destination may be replaced, creates the destination's folders
 * if asked, then copies; every failure becomes a FileException.
 */
package fr.pcsoft.wdjava.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Copies a file (paths as the WL functions take them: '\' or '/', relative to the application's
 * files folder).
 */
public final class FileCopier
{
	private FileCopier()
	{
	}

	/**
	 * Copies the source file to the destination.
	 *
	 * @param source path of the file to copy
	 * @param dest path of the copy
	 * @param options copy options (0)
	 * @param overwrite true to replace an existing destination
	 * @param createFolders true to create the missing folders of the destination
	 * @throws FileException when the source is missing, the destination exists and may not be
	 *             replaced, or the copy fails
	 */
	public static void copy(String source, String dest, int options, boolean overwrite, boolean createFolders)
			throws FileException
	{
		File de = FileUtils.toFile(source);
		File vers = FileUtils.toFile(dest);
		if (!de.isFile())
			throw new FileException("The file " + de.getPath() + " does not exist.");
		if (vers.exists() && !overwrite)
			throw new FileException("The file " + vers.getPath() + " already exists.");
		File dossier = vers.getParentFile();
		// A folder that can't be created is not reported here; the copy below then fails.
		if (createFolders && dossier != null && !dossier.isDirectory())
			dossier.mkdirs();
		try
		{
			// Replacing is always allowed here because the overwrite flag has already been checked
			// above.
			Files.copy(de.toPath(), vers.toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		catch (IOException e)
		{
			throw new FileException("Cannot copy " + de.getPath() + " to " + vers.getPath(), e);
		}
	}
}
