package fr.pcsoft.wdjava.database.hf;

/**
 * An item of an HF data file as the components bound to files see it: a value of the file's
 * current record (the object is a {@link fr.pcsoft.wdjava.core.WDObjet} whose value is that of the
 * record).
 */
public interface DbValue
{
}
