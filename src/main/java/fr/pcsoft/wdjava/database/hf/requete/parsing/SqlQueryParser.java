/*
 * Keeps the SqlSyntax given at construction; the QueryParser interface it implements declares no
 * methods.
 */
package fr.pcsoft.wdjava.database.hf.requete.parsing;

import fr.pcsoft.wdjava.database.hf.dialect.SqlSyntax;

/**
 * Parser of the SQL of the queries for a back-end of the standard SQL syntax.
 */
public class SqlQueryParser implements QueryParser
{
	private final SqlSyntax syntax;

	public SqlQueryParser(SqlSyntax syntax)
	{
		this.syntax = syntax;
	}
}
