package fr.pcsoft.wdjava.database.hf;

/**
 * An HF data file as the components bound to files (looper, table, field references) see it;
 * {@link DbFile} gives its items and its reads.
 */
public interface DbTable
{
}
