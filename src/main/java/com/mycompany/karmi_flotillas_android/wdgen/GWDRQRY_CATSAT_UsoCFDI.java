/*
 * Describes a query over the CATSAT_UsosCFDIs table that returns five columns of rows whose Activo
 * column equals 1. The SQL text and the clause tree built by initArbre state the same query, so an
 * edit to one must be made in the other. The name and alias lookups know only index 0 and give
 * null for every other index.
 */
package com.mycompany.karmi_flotillas_android.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

public class GWDRQRY_CATSAT_UsoCFDI extends WDDescRequeteWDR
{

	@Override
	public String getNomLogique()
	{
		// The logical name says UsoCFDI while the table it reads is CATSAT_UsosCFDIs, so searching
		// by one name does not find the other.
		return "QRY_CATSAT_UsoCFDI";
	}

	@Override
	public String getCodeSQLOriginal()
	{
		// Five columns, each aliased to its own name, from one table, filtered on Activo = 1.
		return " SELECT  CATSAT_UsosCFDIs.CATSAT_UsosCFDIsID AS CATSAT_UsosCFDIsID,\t CATSAT_UsosCFDIs.ClaveUsoCFDI AS ClaveUsoCFDI,\t CATSAT_UsosCFDIs.Descripcion AS Descripcion,\t CATSAT_UsosCFDIs.Activo AS Activo,\t CATSAT_UsosCFDIs.Predeterminado AS Predeterminado  FROM  CATSAT_UsosCFDIs  WHERE   CATSAT_UsosCFDIs.Activo = 1";
	}

	@Override
	public Requete initArbre() throws WDInvalidSQLException
	{
		// Columns go in the SELECT order of the SQL text, with the ID first and Predeterminado
		// last.
		Select varSelect = new Select();
		varSelect.setType(1);
		
			// Every Rubrique names CATSAT_UsosCFDIs as both its table and table alias, which
			// matches the single FROM entry.
			Rubrique rub_CATSAT_UsosCFDIsID = new Rubrique();
			rub_CATSAT_UsosCFDIsID.setNom("CATSAT_UsosCFDIsID");
			rub_CATSAT_UsosCFDIsID.setAlias("CATSAT_UsosCFDIsID");
			rub_CATSAT_UsosCFDIsID.setNomFichier("CATSAT_UsosCFDIs");
			rub_CATSAT_UsosCFDIsID.setAliasFichier("CATSAT_UsosCFDIs");
			varSelect.ajouterElement(rub_CATSAT_UsosCFDIsID);
			
			Rubrique rub_ClaveUsoCFDI = new Rubrique();
			rub_ClaveUsoCFDI.setNom("ClaveUsoCFDI");
			rub_ClaveUsoCFDI.setAlias("ClaveUsoCFDI");
			rub_ClaveUsoCFDI.setNomFichier("CATSAT_UsosCFDIs");
			rub_ClaveUsoCFDI.setAliasFichier("CATSAT_UsosCFDIs");
			varSelect.ajouterElement(rub_ClaveUsoCFDI);
			
			Rubrique rub_Descripcion = new Rubrique();
			rub_Descripcion.setNom("Descripcion");
			rub_Descripcion.setAlias("Descripcion");
			rub_Descripcion.setNomFichier("CATSAT_UsosCFDIs");
			rub_Descripcion.setAliasFichier("CATSAT_UsosCFDIs");
			varSelect.ajouterElement(rub_Descripcion);
			
			Rubrique rub_Activo = new Rubrique();
			rub_Activo.setNom("Activo");
			rub_Activo.setAlias("Activo");
			rub_Activo.setNomFichier("CATSAT_UsosCFDIs");
			rub_Activo.setAliasFichier("CATSAT_UsosCFDIs");
			varSelect.ajouterElement(rub_Activo);
			
			Rubrique rub_Predeterminado = new Rubrique();
			rub_Predeterminado.setNom("Predeterminado");
			rub_Predeterminado.setAlias("Predeterminado");
			rub_Predeterminado.setNomFichier("CATSAT_UsosCFDIs");
			rub_Predeterminado.setAliasFichier("CATSAT_UsosCFDIs");
			varSelect.ajouterElement(rub_Predeterminado);
			
		From varFrom = new From();
		
			// This is the only table in FROM, and its alias is the same as its name.
			Fichier fic_CATSAT_UsosCFDIs = new Fichier();
			fic_CATSAT_UsosCFDIs.setNom("CATSAT_UsosCFDIs");
			fic_CATSAT_UsosCFDIs.setAlias("CATSAT_UsosCFDIs");
			varFrom.ajouterElement(fic_CATSAT_UsosCFDIs);
			
		// The request is built from four clauses added in order: select, from, where and limit.
		Requete varReqSelect = new Requete(1);
		
			varReqSelect.ajouterClause(varSelect);
			
			varReqSelect.ajouterClause(varFrom);
			
				// The condition is the column Activo compared with the literal 1, and the operands
				// are added in that order.
				Expression expr = new Expression(9, "=", "CATSAT_UsosCFDIs.Activo = 1");
				Rubrique rub_Activo_cond = new Rubrique();
				// Here the column name carries the table prefix, as it does in the SQL text's
				// WHERE.
				rub_Activo_cond.setNom("CATSAT_UsosCFDIs.Activo");
				rub_Activo_cond.setAlias("Activo");
				rub_Activo_cond.setNomFichier("CATSAT_UsosCFDIs");
				rub_Activo_cond.setAliasFichier("CATSAT_UsosCFDIs");
				expr.ajouterElement(rub_Activo_cond);
				Literal varLiteral = new Literal();
				// The literal is stored as the text "1".
				varLiteral.setValeur("1");
				varLiteral.setTypeWL(1);
				expr.ajouterElement(varLiteral);
			
			Where varWhere = new Where();
			varWhere.ajouterElement(expr);
			varReqSelect.ajouterClause(varWhere);
				
			// The limit clause uses zero for its type, count and offset, as the other queries here
			// do.
			Limit varLimit = new Limit();
			varLimit.setType(0);
			varLimit.setNbEnregs(0);
			varLimit.setOffset(0);
			varReqSelect.ajouterClause(varLimit);
		
		return varReqSelect;
	}
		
	@Override
	public String getNomFichier(int nIndex)
	{
		// null is the default, so only index 0 resolves to a table name.
		String szNomFichier = null;
		switch(nIndex)
		{
			case 0: szNomFichier = "CATSAT_UsosCFDIs";	break;
			
		}
		return szNomFichier;
	}

	@Override
	public String getAliasFichier(int nIndex)
	{
		// Same lookup for the alias, which equals the table name at index 0 and is null elsewhere.
		String szAliasFichier = null;
		switch(nIndex)
		{
			case 0: szAliasFichier = "CATSAT_UsosCFDIs";	break;
			
		}
		return szAliasFichier;
	}

}
