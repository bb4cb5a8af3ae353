/*
 * Describes a query named QRY_Clientes_Nombre that reads ClientesID, RazonSocial and Codigo from
 * the Clientes file for the rows whose ClientesID equals ParamClienteID. getCodeSQLOriginal
 * returns it as SQL text, and initArbre builds the matching clause tree anew on each call in
 * SELECT, FROM, WHERE, LIMIT order. getNomFichier and getAliasFichier map index 0 to Clientes and
 * any other index to null. The structure follows QRY_Clientes_Codigo, but the WHERE clause is a
 * single comparison with no AND nodes.
 */
package com.mycompany.karmi_flotillas_android.wdgen;

/**
 * <p>
 * Définition de la requête WDR (Windev Requête) dénommée QRY_Clientes_Nombre.
 */
public class GWDRQRY_Clientes_Nombre
		extends fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR
{

	@Override
	public String getNomLogique()
	{
		return "QRY_Clientes_Nombre";
	}

	@Override
	public String getCodeSQLOriginal()
	{
		// The only parameter is numbered #0 in this text; the tree below names it ParamClienteID
		// without the number.
		return " SELECT  Clientes.ClientesID AS ClientesID,\t Clientes.RazonSocial AS RazonSocial,\t Clientes.Codigo AS Codigo  FROM  Clientes  WHERE   Clientes.ClientesID = {ParamClienteID#0}";
	}

	@Override
	public fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Requete
			initArbre()
					throws
					fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException
	{

		// Construction de la clause SELECT
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Select varSelect =
				new
				fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Select();
		varSelect.setType(1);
		// The columns are added in the order ClientesID, RazonSocial, Codigo, as in the SQL text.
		// This differs from the Codigo query, where Codigo comes second.
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_ClientesID =
				new
				fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		rub_ClientesID.setNom("ClientesID");
		rub_ClientesID.setAlias("ClientesID");
		rub_ClientesID.setNomFichier("Clientes");
		rub_ClientesID.setAliasFichier("Clientes");
		varSelect.ajouterElement(rub_ClientesID);
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_RazonSocial =
				new
				fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		rub_RazonSocial.setNom("RazonSocial");
		rub_RazonSocial.setAlias("RazonSocial");
		rub_RazonSocial.setNomFichier("Clientes");
		rub_RazonSocial.setAliasFichier("Clientes");
		varSelect.ajouterElement(rub_RazonSocial);
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_Codigo =
				new
				fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		rub_Codigo.setNom("Codigo");
		rub_Codigo.setAlias("Codigo");
		rub_Codigo.setNomFichier("Clientes");
		rub_Codigo.setAliasFichier("Clientes");
		varSelect.ajouterElement(rub_Codigo);

		// Construction de la clause FROM
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.From varFrom =
				new
				fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.From();
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Fichier fic_Clientes =
				new
				fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Fichier();
		fic_Clientes.setNom("Clientes");
		fic_Clientes.setAlias("Clientes");
		varFrom.ajouterElement(fic_Clientes);

		// Construction de la requête WDR
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Requete varReqSelect =
				new
				fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Requete(1);
		varReqSelect.ajouterClause(varSelect);
		varReqSelect.ajouterClause(varFrom);

		// Construction de la clause WHERE
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression expr__ =
				new
				fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression(
						9,
						"=",
						"Clientes.ClientesID = {ParamClienteID}");
		// The WHERE condition is one comparison, with the qualified column Clientes.ClientesID on
		// the left and the parameter on the right. Since there is no AND node, it goes directly
		// into the Where clause.
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_ClientesID_1 =
				new
				fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		rub_ClientesID_1.setNom("Clientes.ClientesID");
		rub_ClientesID_1.setAlias("ClientesID");
		rub_ClientesID_1.setNomFichier("Clientes");
		rub_ClientesID_1.setAliasFichier("Clientes");
		expr__.ajouterElement(rub_ClientesID_1);
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Parametre param_ParamClienteID =
				new
				fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Parametre();
		param_ParamClienteID.setNom("ParamClienteID");
		expr__.ajouterElement(param_ParamClienteID);
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Where varWhere =
				new
				fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Where();
		varWhere.ajouterElement(expr__);
		varReqSelect.ajouterClause(varWhere);

		// Construction de la clause LIMIT
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Limit varLimit =
				new
				fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Limit();
		// Type, row count and offset are zero, as in the Codigo query; the SQL text here also has
		// no LIMIT keyword.
		varLimit.setType(0);
		varLimit.setNbEnregs(0);
		varLimit.setOffset(0);
		varReqSelect.ajouterClause(varLimit);

		return varReqSelect;
	}

	/**
	 * Index 0 gives Clientes and any other index gives null; getAliasFichier below returns the
	 * same values.
	 */
	@Override
	public String getNomFichier(int nIndex)
	{
		String nomFichier;
		switch(nIndex)
		{
		case 0:
			nomFichier = "Clientes";
			break;
		default:
			nomFichier = null;
			break;
		}
		return nomFichier;
	}

	@Override
	public String getAliasFichier(int nIndex)
	{
		String aliasFichier;
		switch(nIndex)
		{
		// nIndex est l'indice du fichier en cours de traitement. l'alias
		// correspondant à ce numéro d'indice est retourné
		case 0:
			aliasFichier = "Clientes";
			break;
		default:
			aliasFichier = null;
			break;
		}
		return aliasFichier;
	}
}
