/*
 * Describes a database query that reads the CATSAT_FormasPago table and keeps only rows whose
 * Activo column equals 1. The query is given twice: as SQL text from getCodeSQLOriginal and as a
 * clause tree from initArbre. Both list the same five columns, the same table and the same
 * condition, so a change to one should be matched in the other. getNomFichier and getAliasFichier
 * give the table's name and alias by index, and only index 0 is known.
 */
package com.mycompany.karmi_flotillas_android.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

public class GWDRQRY_CATSAT_FormasPago extends WDDescRequeteWDR
{

	@Override
	public String getNomLogique()
	{
		// The logical name is this class name without its GWDR prefix.
		return "QRY_CATSAT_FormasPago";
	}

	@Override
	public String getCodeSQLOriginal()
	{
		// Each column is aliased to its own name, so result columns keep their table column names;
		// tab characters separate the items of the list.
		return " SELECT  CATSAT_FormasPago.CATSAT_FormasPagoID AS CATSAT_FormasPagoID,\t CATSAT_FormasPago.ClaveFormasPago AS ClaveFormasPago,\t CATSAT_FormasPago.Descripcion AS Descripcion,\t CATSAT_FormasPago.Activo AS Activo,\t CATSAT_FormasPago.Predeterminado AS Predeterminado  FROM  CATSAT_FormasPago  WHERE   CATSAT_FormasPago.Activo = 1";
	}

	@Override
	public Requete initArbre() throws WDInvalidSQLException
	{
		// Columns are added in the same order as the SELECT list in the SQL text: ID,
		// ClaveFormasPago, Descripcion, Activo, Predeterminado.
		Select varSelect = new Select();
		varSelect.setType(1);
		
			// Each Rubrique carries a column name and alias plus its table name and alias, and all
			// five point at the one table read here.
			Rubrique rub_CATSAT_FormasPagoID = new Rubrique();
			rub_CATSAT_FormasPagoID.setNom("CATSAT_FormasPagoID");
			rub_CATSAT_FormasPagoID.setAlias("CATSAT_FormasPagoID");
			rub_CATSAT_FormasPagoID.setNomFichier("CATSAT_FormasPago");
			rub_CATSAT_FormasPagoID.setAliasFichier("CATSAT_FormasPago");
			varSelect.ajouterElement(rub_CATSAT_FormasPagoID);
			
			Rubrique rub_ClaveFormasPago = new Rubrique();
			rub_ClaveFormasPago.setNom("ClaveFormasPago");
			rub_ClaveFormasPago.setAlias("ClaveFormasPago");
			rub_ClaveFormasPago.setNomFichier("CATSAT_FormasPago");
			rub_ClaveFormasPago.setAliasFichier("CATSAT_FormasPago");
			varSelect.ajouterElement(rub_ClaveFormasPago);
			
			Rubrique rub_Descripcion = new Rubrique();
			rub_Descripcion.setNom("Descripcion");
			rub_Descripcion.setAlias("Descripcion");
			rub_Descripcion.setNomFichier("CATSAT_FormasPago");
			rub_Descripcion.setAliasFichier("CATSAT_FormasPago");
			varSelect.ajouterElement(rub_Descripcion);
			
			Rubrique rub_Activo = new Rubrique();
			rub_Activo.setNom("Activo");
			rub_Activo.setAlias("Activo");
			rub_Activo.setNomFichier("CATSAT_FormasPago");
			rub_Activo.setAliasFichier("CATSAT_FormasPago");
			varSelect.ajouterElement(rub_Activo);
			
			Rubrique rub_Predeterminado = new Rubrique();
			rub_Predeterminado.setNom("Predeterminado");
			rub_Predeterminado.setAlias("Predeterminado");
			rub_Predeterminado.setNomFichier("CATSAT_FormasPago");
			rub_Predeterminado.setAliasFichier("CATSAT_FormasPago");
			varSelect.ajouterElement(rub_Predeterminado);
			
		// The table name and alias set here are the same strings each Rubrique gives as its table,
		// which ties the columns to this FROM entry.
		From varFrom = new From();
		
			Fichier fic_CATSAT_FormasPago = new Fichier();
			fic_CATSAT_FormasPago.setNom("CATSAT_FormasPago");
			fic_CATSAT_FormasPago.setAlias("CATSAT_FormasPago");
			varFrom.ajouterElement(fic_CATSAT_FormasPago);
			
		// Clauses are appended in SQL order: select, from, where, then limit.
		Requete varReqSelect = new Requete(1);
		
			varReqSelect.ajouterClause(varSelect);
			
			varReqSelect.ajouterClause(varFrom);
			
				// The expression text repeats the WHERE of the SQL text, and its operands are
				// added in order, column first and literal second.
				Expression expr = new Expression(9, "=", "CATSAT_FormasPago.Activo = 1");
				Rubrique rub_Activo_cond = new Rubrique();
				// Unlike the selected columns, the condition names the column with its table
				// prefix, while the alias stays bare.
				rub_Activo_cond.setNom("CATSAT_FormasPago.Activo");
				rub_Activo_cond.setAlias("Activo");
				rub_Activo_cond.setNomFichier("CATSAT_FormasPago");
				rub_Activo_cond.setAliasFichier("CATSAT_FormasPago");
				expr.ajouterElement(rub_Activo_cond);
				Literal varLiteral = new Literal();
				// The literal's value is held as the string "1", not as a number.
				varLiteral.setValeur("1");
				varLiteral.setTypeWL(1);
				expr.ajouterElement(varLiteral);
			
			// The WHERE clause holds this single expression, so there is no other filter.
			Where varWhere = new Where();
			varWhere.ajouterElement(expr);
			varReqSelect.ajouterClause(varWhere);
				
			// The limit clause gets zero for its type, record count and offset, the same values
			// the other queries here use.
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
		// The result starts as null, so any index other than 0 returns null; for example,
		// getNomFichier(1) gives null.
		String szNomFichier = null;
		switch(nIndex)
		{
			case 0: szNomFichier = "CATSAT_FormasPago";	break;
			
		}
		return szNomFichier;
	}

	@Override
	public String getAliasFichier(int nIndex)
	{
		// The alias equals the table name, so index 0 gives "CATSAT_FormasPago" here too, and any
		// other index gives null.
		String szAliasFichier = null;
		switch(nIndex)
		{
			case 0: szAliasFichier = "CATSAT_FormasPago";	break;
			
		}
		return szAliasFichier;
	}

}
