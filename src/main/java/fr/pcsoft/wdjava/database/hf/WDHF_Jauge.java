package fr.pcsoft.wdjava.database.hf;

/**
 * Progress gauge of a long HF operation (reindexing, copying, ...) that the native HF store is
 * given to report how far the operation is.
 */
public class WDHF_Jauge
{
}
