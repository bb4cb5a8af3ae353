/*
 * Describes one query to the WL database layer in two forms that must agree: the SQL text and a
 * tree of clause objects built by initArbre. The tree selects eight columns of the single file
 * Consumos_AutorizadosPendientes, adds that file as the only From entry, orders by Bomba and ends
 * with a Limit clause. getNomFichier and getAliasFichier say which file stands at each From
 * position, and only position 0 exists here.
 */
package com.mycompany.karmi_flotillas_android.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.EWDOptionRequete;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

/**
 * Query description for QRY_Consumos_AutorizadosPendientes: every pending pre-authorised load
 * (pump, amount, litres, price), without parameter, by pump.
 */
@SuppressWarnings("all")
public class GWDRQRY_Consumos_AutorizadosPendientes extends WDDescRequeteWDR
{
	@Override
	public String getNomLogique()
	{
		return "QRY_Consumos_AutorizadosPendientes";
	}
	@Override
	public String getCodeSQLOriginal()
	{
		// The columns and their order here must match the Rubrique elements added in initArbre; a
		// column added to one and not the other makes the two descriptions disagree.
		return " SELECT  Consumos_AutorizadosPendientes.Consumos_AutorizadosPendientesID AS Consumos_AutorizadosPendientesID,\t Consumos_AutorizadosPendientes.TiendasID AS TiendasID,\t Consumos_AutorizadosPendientes.Bomba AS Bomba,\t Consumos_AutorizadosPendientes.ArticulosID AS ArticulosID,\t Consumos_AutorizadosPendientes.Importe AS Importe,\t Consumos_AutorizadosPendientes.Litros AS Litros,\t Consumos_AutorizadosPendientes.Precio AS Precio,\t Consumos_AutorizadosPendientes.FechaCarga AS FechaCarga  FROM  Consumos_AutorizadosPendientes  ORDER BY  Bomba ASC";
	}
	@Override
	public Requete initArbre() throws WDInvalidSQLException
	{
		Select varSelect=new Select();
		varSelect.setType(1);
		
		// Each selected column takes four values: column name, alias, file name and file alias.
		// Name and alias are equal throughout this query, and the order of the ajouterElement
		// calls gives the column order of the result.
		Rubrique rub_Consumos_AutorizadosPendientesID=new Rubrique();
		rub_Consumos_AutorizadosPendientesID.setNom("Consumos_AutorizadosPendientesID");
		rub_Consumos_AutorizadosPendientesID.setAlias("Consumos_AutorizadosPendientesID");
		rub_Consumos_AutorizadosPendientesID.setNomFichier("Consumos_AutorizadosPendientes");
		rub_Consumos_AutorizadosPendientesID.setAliasFichier("Consumos_AutorizadosPendientes");
		varSelect.ajouterElement(rub_Consumos_AutorizadosPendientesID);
		Rubrique rub_TiendasID=new Rubrique();
		rub_TiendasID.setNom("TiendasID");
		rub_TiendasID.setAlias("TiendasID");
		rub_TiendasID.setNomFichier("Consumos_AutorizadosPendientes");
		rub_TiendasID.setAliasFichier("Consumos_AutorizadosPendientes");
		varSelect.ajouterElement(rub_TiendasID);
		Rubrique rub_Bomba=new Rubrique();
		rub_Bomba.setNom("Bomba");
		rub_Bomba.setAlias("Bomba");
		rub_Bomba.setNomFichier("Consumos_AutorizadosPendientes");
		rub_Bomba.setAliasFichier("Consumos_AutorizadosPendientes");
		varSelect.ajouterElement(rub_Bomba);
		Rubrique rub_ArticulosID=new Rubrique();
		rub_ArticulosID.setNom("ArticulosID");
		rub_ArticulosID.setAlias("ArticulosID");
		rub_ArticulosID.setNomFichier("Consumos_AutorizadosPendientes");
		rub_ArticulosID.setAliasFichier("Consumos_AutorizadosPendientes");
		varSelect.ajouterElement(rub_ArticulosID);
		Rubrique rub_Importe=new Rubrique();
		rub_Importe.setNom("Importe");
		rub_Importe.setAlias("Importe");
		rub_Importe.setNomFichier("Consumos_AutorizadosPendientes");
		rub_Importe.setAliasFichier("Consumos_AutorizadosPendientes");
		varSelect.ajouterElement(rub_Importe);
		Rubrique rub_Litros=new Rubrique();
		rub_Litros.setNom("Litros");
		rub_Litros.setAlias("Litros");
		rub_Litros.setNomFichier("Consumos_AutorizadosPendientes");
		rub_Litros.setAliasFichier("Consumos_AutorizadosPendientes");
		varSelect.ajouterElement(rub_Litros);
		Rubrique rub_Precio=new Rubrique();
		rub_Precio.setNom("Precio");
		rub_Precio.setAlias("Precio");
		rub_Precio.setNomFichier("Consumos_AutorizadosPendientes");
		rub_Precio.setAliasFichier("Consumos_AutorizadosPendientes");
		varSelect.ajouterElement(rub_Precio);
		Rubrique rub_FechaCarga=new Rubrique();
		rub_FechaCarga.setNom("FechaCarga");
		rub_FechaCarga.setAlias("FechaCarga");
		rub_FechaCarga.setNomFichier("Consumos_AutorizadosPendientes");
		rub_FechaCarga.setAliasFichier("Consumos_AutorizadosPendientes");
		varSelect.ajouterElement(rub_FechaCarga);
		
		// There is only one file, so no join conditions and no Where clause are built.
		From varFrom=new From();
		
		Fichier fic_Consumos_AutorizadosPendientes=new Fichier();
		fic_Consumos_AutorizadosPendientes.setNom("Consumos_AutorizadosPendientes");
		fic_Consumos_AutorizadosPendientes.setAlias("Consumos_AutorizadosPendientes");
		varFrom.ajouterElement(fic_Consumos_AutorizadosPendientes);
		
		// Clauses are added in SQL order: Select, From, then OrderBy and Limit below.
		Requete varReqSelect=new Requete(1);
		varReqSelect.ajouterClause(varSelect);
		varReqSelect.ajouterClause(varFrom);
		
		OrderBy varOrderBy=new OrderBy();
		// The sort column gets a fresh Rubrique rather than reusing rub_Bomba. INDEX_RUB "2"
		// matches Bomba's place among the selected columns counted from 0
		// (Consumos_AutorizadosPendientesID 0, TiendasID 1, Bomba 2), so moving a column in the
		// select list means changing this number too.
		Rubrique rub_Bomba_1=new Rubrique();
		rub_Bomba_1.setNom("Bomba");
		rub_Bomba_1.setAlias("Bomba");
		rub_Bomba_1.setNomFichier("Consumos_AutorizadosPendientes");
		rub_Bomba_1.setAliasFichier("Consumos_AutorizadosPendientes");
		rub_Bomba_1.ajouterOption(EWDOptionRequete.INDEX_RUB,"2");
		// TRI "0" stands where the SQL text reads ASC.
		rub_Bomba_1.ajouterOption(EWDOptionRequete.TRI,"0");
		varOrderBy.ajouterElement(rub_Bomba_1);
		varReqSelect.ajouterClause(varOrderBy);
		
		// The SQL text has no LIMIT, but the clause is still added, with type, record count and
		// offset all 0, as in the other query descriptions.
		Limit varLimit=new Limit();
		varLimit.setType(0);
		varLimit.setNbEnregs(0);
		varLimit.setOffset(0);
		varReqSelect.ajouterClause(varLimit);
		return varReqSelect;
	}
	@Override
	public String getNomFichier(int nIndex)
	{
		String strResultat;
		// Position 0 is the only From entry; any other index gives null.
		switch(nIndex)
		{
		case 0:
			strResultat="Consumos_AutorizadosPendientes"; 
			break;
		default : 
			strResultat=null; 
			break;
		}
		return strResultat;
	}
	@Override
	public String getAliasFichier(int nIndex)
	{
		// Every file alias equals its file name in this query, so the alias lookup reuses the name
		// lookup.
		return getNomFichier(nIndex);
	}
}
