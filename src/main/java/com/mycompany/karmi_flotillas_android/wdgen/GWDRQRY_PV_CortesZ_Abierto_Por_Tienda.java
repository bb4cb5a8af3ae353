/*
 * Describes, for the WDDescRequeteWDR base class, a query that reads four columns from the file
 * CortesZ for rows whose EstatusCortesZID and TiendasID both equal caller-supplied parameters. The
 * query is held twice: as SQL text from getCodeSQLOriginal and as an object tree built by
 * initArbre, so a change to one must be made to the other. getNomFichier and getAliasFichier
 * resolve file indexes for the query, and only index 0, CortesZ, is defined.
 */
package com.mycompany.karmi_flotillas_android.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

public class GWDRQRY_PV_CortesZ_Abierto_Por_Tienda extends WDDescRequeteWDR
{
	@Override
	public String getNomLogique()
	{
		return "QRY_PV_CortesZ_Abierto_Por_Tienda";
	}

	@Override
	public String getCodeSQLOriginal()
	{
		// Each placeholder carries a #n suffix giving its position: 0 for ParamStatusCorteZ and 1
		// for ParamTiendasID. The tree built in initArbre names them without the suffix.
		return " SELECT  CortesZ.CortesZID AS CortesZID,\t CortesZ.TiendasID AS TiendasID,\t CortesZ.EstatusCortesZID AS EstatusCortesZID,\t CortesZ.NoCorteZ AS NoCorteZ  FROM  CortesZ  WHERE   CortesZ.EstatusCortesZID = {ParamStatusCorteZ#0} AND\tCortesZ.TiendasID = {ParamTiendasID#1}";
	}

	@Override
	public Requete initArbre() throws WDInvalidSQLException
	{
		// Columns are added in the same order as the SQL select list. Each one records CortesZ as
		// both its file name and file alias, so it matches the single From entry below.
		Select varSelect = new Select();
		varSelect.setType( 1 );
		{
			Rubrique rub_CortesZID = new Rubrique();
			rub_CortesZID.setNom( "CortesZID" );
			rub_CortesZID.setAlias( "CortesZID" );
			rub_CortesZID.setNomFichier( "CortesZ" );
			rub_CortesZID.setAliasFichier( "CortesZ" );
			varSelect.ajouterElement( rub_CortesZID );
		}
		{
			Rubrique rub_TiendasID = new Rubrique();
			rub_TiendasID.setNom( "TiendasID" );
			rub_TiendasID.setAlias( "TiendasID" );
			rub_TiendasID.setNomFichier( "CortesZ" );
			rub_TiendasID.setAliasFichier( "CortesZ" );
			varSelect.ajouterElement( rub_TiendasID );
		}
		{
			Rubrique rub_EstatusCortesZID = new Rubrique();
			rub_EstatusCortesZID.setNom( "EstatusCortesZID" );
			rub_EstatusCortesZID.setAlias( "EstatusCortesZID" );
			rub_EstatusCortesZID.setNomFichier( "CortesZ" );
			rub_EstatusCortesZID.setAliasFichier( "CortesZ" );
			varSelect.ajouterElement( rub_EstatusCortesZID );
		}
		{
			Rubrique rub_NoCorteZ = new Rubrique();
			rub_NoCorteZ.setNom( "NoCorteZ" );
			rub_NoCorteZ.setAlias( "NoCorteZ" );
			rub_NoCorteZ.setNomFichier( "CortesZ" );
			rub_NoCorteZ.setAliasFichier( "CortesZ" );
			varSelect.ajouterElement( rub_NoCorteZ );
		}
		From varFrom = new From();
		{
			Fichier fic_CortesZ = new Fichier();
			fic_CortesZ.setNom( "CortesZ" );
			fic_CortesZ.setAlias( "CortesZ" );
			varFrom.ajouterElement( fic_CortesZ );
		}
		// Clauses are attached in SQL order: select list, then From, then the Where block, then
		// Limit last.
		Requete varReqSelect = new Requete(1);
		varReqSelect.ajouterClause(varSelect);
		varReqSelect.ajouterClause(varFrom);
		{
			// The AND node has two comparison children, each built as a column followed by the
			// parameter it is tested against. Its text repeats the SQL WHERE clause without the #n
			// suffixes.
			Expression expr_AND = new Expression(24,"AND","CortesZ.EstatusCortesZID = {ParamStatusCorteZ}\r\n\tAND\tCortesZ.TiendasID = {ParamTiendasID}");
			{
				Expression expr__ = new Expression(9,"=","CortesZ.EstatusCortesZID = {ParamStatusCorteZ}");
				{
					Rubrique rub_EstatusCortesZID = new Rubrique();
					// Unlike the select list, the column name here is qualified with the file
					// name, while the alias stays bare.
					rub_EstatusCortesZID.setNom( "CortesZ.EstatusCortesZID" );
					rub_EstatusCortesZID.setAlias( "EstatusCortesZID" );
					rub_EstatusCortesZID.setNomFichier( "CortesZ" );
					rub_EstatusCortesZID.setAliasFichier( "CortesZ" );
					expr__.ajouterElement( rub_EstatusCortesZID );
				}
				{
					Parametre param_ParamStatusCorteZ = new Parametre();
					param_ParamStatusCorteZ.setNom( "ParamStatusCorteZ" );
					expr__.ajouterElement( param_ParamStatusCorteZ );
				}
				expr_AND.ajouterElement(expr__);
			}
			{
				Expression expr___ = new Expression(9,"=","CortesZ.TiendasID = {ParamTiendasID}");
				{
					Rubrique rub_TiendasID = new Rubrique();
					rub_TiendasID.setNom( "CortesZ.TiendasID" );
					rub_TiendasID.setAlias( "TiendasID" );
					rub_TiendasID.setNomFichier( "CortesZ" );
					rub_TiendasID.setAliasFichier( "CortesZ" );
					expr___.ajouterElement( rub_TiendasID );
				}
				{
					Parametre param_ParamTiendasID = new Parametre();
					param_ParamTiendasID.setNom( "ParamTiendasID" );
					expr___.ajouterElement( param_ParamTiendasID );
				}
				expr_AND.ajouterElement(expr___);
			}
			Where varWhere = new Where();
			varWhere.ajouterElement(expr_AND);
			varReqSelect.ajouterClause(varWhere);
		}
		// Type, record count and offset are all set to zero, and this clause is appended after
		// Where so the finished tree ends with it.
		Limit varLimit = new Limit();
		varLimit.setType( 0 );
		varLimit.setNbEnregs( 0 );
		varLimit.setOffset( 0 );
		varReqSelect.ajouterClause(varLimit);
		return varReqSelect;
	}

	@Override
	public String getNomFichier(int nIndex)
	{
		String nomFichier;
		// Only index 0 maps to a file, because the From clause lists just CortesZ. Every other
		// index, negative ones included, yields null.
		switch ( nIndex )
		{
			case 0 :
				nomFichier = "CortesZ";
				break;
			default :
				nomFichier = null;
				break;
		}
		return nomFichier;
	}

	@Override
	public String getAliasFichier(int nIndex)
	{
		// Mirrors getNomFichier index for index, since the file's alias equals its name.
		String aliasFichier;
		switch ( nIndex )
		{
			case 0 :
				aliasFichier = "CortesZ";
				break;
			default :
				aliasFichier = null;
				break;
		}
		return aliasFichier;
	}
}
