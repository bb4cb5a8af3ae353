package fr.pcsoft.wdjava.database.hf.requete.parsing;

/**
 * Parser of the SQL of the queries for a database back-end (what
 * {@link fr.pcsoft.wdjava.database.hf.AbstractDatabase#createQueryParser()} gives).
 */
public interface QueryParser
{
}
