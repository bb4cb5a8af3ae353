package fr.pcsoft.wdjava.core;

/**
 * Options of reading a file into memory (see {@link fr.pcsoft.wdjava.file.FileUtils#readBytes(String, Object)};
 * null reads the whole file as it is).
 */
public interface LoadOptions
{
}
