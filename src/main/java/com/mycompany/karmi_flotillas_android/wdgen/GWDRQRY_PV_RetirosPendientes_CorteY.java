/*
 * Describes, for the WDDescRequeteWDR base class, a query that returns three columns from
 * RetirosCorteY for rows matching two parameters. CortesYID must equal ParamCorteYID and
 * EstatusRetirosCorteYID must equal ParamEstatusCorteYID. The same query is kept both as SQL text
 * and as a clause tree from initArbre, and the two have to be kept in step by hand. The file
 * lookups by index cover only RetirosCorteY at position 0.
 */
package com.mycompany.karmi_flotillas_android.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

public class GWDRQRY_PV_RetirosPendientes_CorteY extends WDDescRequeteWDR
{
	@Override
	public String getNomLogique()
	{
		return "QRY_PV_RetirosPendientes_CorteY";
	}

	@Override
	public String getCodeSQLOriginal()
	{
		// ParamCorteYID is tagged #0 and ParamEstatusCorteYID #1, matching the order in which the
		// tree adds them to the AND node. The tree itself uses the names without these tags.
		return " SELECT  RetirosCorteY.CortesYID AS CortesYID,\t RetirosCorteY.EstatusRetirosCorteYID AS EstatusRetirosCorteYID,\t RetirosCorteY.RetirosCorteYID AS RetirosCorteYID  FROM  RetirosCorteY  WHERE   RetirosCorteY.CortesYID = {ParamCorteYID#0} AND\tRetirosCorteY.EstatusRetirosCorteYID = {ParamEstatusCorteYID#1}";
	}

	@Override
	public Requete initArbre() throws WDInvalidSQLException
	{
		Select varSelect = new Select();
		// The three column entries follow the select-list order of the SQL text: CortesYID,
		// EstatusRetirosCorteYID, then RetirosCorteYID.
		varSelect.setType( 1 );
		{
			Rubrique rub_CortesYID = new Rubrique();
			rub_CortesYID.setNom( "CortesYID" );
			rub_CortesYID.setAlias( "CortesYID" );
			rub_CortesYID.setNomFichier( "RetirosCorteY" );
			rub_CortesYID.setAliasFichier( "RetirosCorteY" );
			varSelect.ajouterElement( rub_CortesYID );
		}
		{
			Rubrique rub_EstatusRetirosCorteYID = new Rubrique();
			rub_EstatusRetirosCorteYID.setNom( "EstatusRetirosCorteYID" );
			rub_EstatusRetirosCorteYID.setAlias( "EstatusRetirosCorteYID" );
			rub_EstatusRetirosCorteYID.setNomFichier( "RetirosCorteY" );
			rub_EstatusRetirosCorteYID.setAliasFichier( "RetirosCorteY" );
			varSelect.ajouterElement( rub_EstatusRetirosCorteYID );
		}
		{
			Rubrique rub_RetirosCorteYID = new Rubrique();
			rub_RetirosCorteYID.setNom( "RetirosCorteYID" );
			rub_RetirosCorteYID.setAlias( "RetirosCorteYID" );
			rub_RetirosCorteYID.setNomFichier( "RetirosCorteY" );
			rub_RetirosCorteYID.setAliasFichier( "RetirosCorteY" );
			varSelect.ajouterElement( rub_RetirosCorteYID );
		}
		From varFrom = new From();
		{
			Fichier fic_RetirosCorteY = new Fichier();
			fic_RetirosCorteY.setNom( "RetirosCorteY" );
			fic_RetirosCorteY.setAlias( "RetirosCorteY" );
			varFrom.ajouterElement( fic_RetirosCorteY );
		}
		// The tree is assembled as select list, From, Where, then Limit, the same order the
		// clauses take in the SQL text.
		Requete varReqSelect = new Requete(1);
		varReqSelect.ajouterClause(varSelect);
		varReqSelect.ajouterClause(varFrom);
		{
			// Each child of this AND node is an equality holding a file-qualified column and then
			// its parameter. Reordering the children would no longer match the #0 and #1 positions
			// in the SQL text.
			Expression expr_AND = new Expression(24,"AND","RetirosCorteY.CortesYID = {ParamCorteYID}\r\n\tAND\tRetirosCorteY.EstatusRetirosCorteYID = {ParamEstatusCorteYID}");
			{
				Expression expr__ = new Expression(9,"=","RetirosCorteY.CortesYID = {ParamCorteYID}");
				{
					Rubrique rub_CortesYID = new Rubrique();
					// The qualified name RetirosCorteY.CortesYID is used inside the condition,
					// whereas the select list above uses the bare CortesYID with the same alias.
					rub_CortesYID.setNom( "RetirosCorteY.CortesYID" );
					rub_CortesYID.setAlias( "CortesYID" );
					rub_CortesYID.setNomFichier( "RetirosCorteY" );
					rub_CortesYID.setAliasFichier( "RetirosCorteY" );
					expr__.ajouterElement( rub_CortesYID );
				}
				{
					Parametre param_ParamCorteYID = new Parametre();
					param_ParamCorteYID.setNom( "ParamCorteYID" );
					expr__.ajouterElement( param_ParamCorteYID );
				}
				expr_AND.ajouterElement(expr__);
			}
			{
				Expression expr___ = new Expression(9,"=","RetirosCorteY.EstatusRetirosCorteYID = {ParamEstatusCorteYID}");
				{
					Rubrique rub_EstatusRetirosCorteYID = new Rubrique();
					rub_EstatusRetirosCorteYID.setNom( "RetirosCorteY.EstatusRetirosCorteYID" );
					rub_EstatusRetirosCorteYID.setAlias( "EstatusRetirosCorteYID" );
					rub_EstatusRetirosCorteYID.setNomFichier( "RetirosCorteY" );
					rub_EstatusRetirosCorteYID.setAliasFichier( "RetirosCorteY" );
					expr___.ajouterElement( rub_EstatusRetirosCorteYID );
				}
				{
					Parametre param_ParamEstatusCorteYID = new Parametre();
					param_ParamEstatusCorteYID.setNom( "ParamEstatusCorteYID" );
					expr___.ajouterElement( param_ParamEstatusCorteYID );
				}
				expr_AND.ajouterElement(expr___);
			}
			Where varWhere = new Where();
			varWhere.ajouterElement(expr_AND);
			varReqSelect.ajouterClause(varWhere);
		}
		// All three Limit settings are zero. The clause is still attached, so the tree always has
		// four clauses.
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
		// Any index other than 0 returns null, since RetirosCorteY is the only file in the From
		// clause.
		switch ( nIndex )
		{
			case 0 :
				nomFichier = "RetirosCorteY";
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
		// Returns the same values as getNomFichier, because the From entry gives RetirosCorteY as
		// both its name and alias.
		String aliasFichier;
		switch ( nIndex )
		{
			case 0 :
				aliasFichier = "RetirosCorteY";
				break;
			default :
				aliasFichier = null;
				break;
		}
		return aliasFichier;
	}
}
