/*
 * Describes one parameterised query: it reads the ID, version and store ID columns of PDAVersiones
 * for the rows whose TiendasID equals the ParamTiendasID parameter. The query exists twice, as SQL
 * text from getCodeSQLOriginal and as a tree of Select, From, Where and Limit clauses from
 * initArbre, while getNomFichier and getAliasFichier report by position the single table it reads.
 */
package com.mycompany.karmi_flotillas_android.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

@SuppressWarnings("all")
public class GWDRQRY_PDA_Versiones extends WDDescRequeteWDR
{
	@Override
	public String getNomLogique()
	{
		return "QRY_PDA_Versiones";
	}
	@Override
	public String getCodeSQLOriginal()
	{
		// The #0 suffix numbers the parameter in this text, while the tree built in initArbre
		// refers to it by the plain name ParamTiendasID.
		return " SELECT  PDAVersiones.PDAVersionesID AS PDAVersionesID,\t PDAVersiones.VersionPDA AS VersionPDA,\t PDAVersiones.TiendasID AS TiendasID  FROM  PDAVersiones  WHERE   PDAVersiones.TiendasID = {ParamTiendasID#0}";
	}
	@Override
	public Requete initArbre() throws WDInvalidSQLException
	{
		// A new tree is built on each call; each selected column is a Rubrique giving column name,
		// output alias, source table and table alias, added in the order of the SELECT list.
		Select varSelect=new Select();
		varSelect.setType(1);
		
		Rubrique rub_PDAVersionesID=new Rubrique();
		rub_PDAVersionesID.setNom("PDAVersionesID");
		rub_PDAVersionesID.setAlias("PDAVersionesID");
		rub_PDAVersionesID.setNomFichier("PDAVersiones");
		rub_PDAVersionesID.setAliasFichier("PDAVersiones");
		varSelect.ajouterElement(rub_PDAVersionesID);
		Rubrique rub_VersionPDA=new Rubrique();
		rub_VersionPDA.setNom("VersionPDA");
		rub_VersionPDA.setAlias("VersionPDA");
		rub_VersionPDA.setNomFichier("PDAVersiones");
		rub_VersionPDA.setAliasFichier("PDAVersiones");
		varSelect.ajouterElement(rub_VersionPDA);
		Rubrique rub_TiendasID=new Rubrique();
		rub_TiendasID.setNom("TiendasID");
		rub_TiendasID.setAlias("TiendasID");
		rub_TiendasID.setNomFichier("PDAVersiones");
		rub_TiendasID.setAliasFichier("PDAVersiones");
		varSelect.ajouterElement(rub_TiendasID);
		
		
		From varFrom=new From();
		
		Fichier fic_PDAVersiones=new Fichier();
		fic_PDAVersiones.setNom("PDAVersiones");
		fic_PDAVersiones.setAlias("PDAVersiones");
		varFrom.ajouterElement(fic_PDAVersiones);
		
		// Clauses are added in SQL order: SELECT and FROM here, then WHERE and LIMIT below.
		Requete varReqSelect=new Requete(1);
		varReqSelect.ajouterClause(varSelect);
		varReqSelect.ajouterClause(varFrom);
		
		// The comparison takes its two operands in order, the column first, qualified with its
		// table name unlike the SELECT columns, then the parameter.
		Expression expr__=new Expression(9,"=","PDAVersiones.TiendasID = {ParamTiendasID}");
		Rubrique rub_TiendasID_1=new Rubrique();
		rub_TiendasID_1.setNom("PDAVersiones.TiendasID");
		rub_TiendasID_1.setAlias("TiendasID");
		rub_TiendasID_1.setNomFichier("PDAVersiones");
		rub_TiendasID_1.setAliasFichier("PDAVersiones");
		expr__.ajouterElement(rub_TiendasID_1);
		Parametre param_ParamTiendasID=new Parametre();
		param_ParamTiendasID.setNom("ParamTiendasID");
		expr__.ajouterElement(param_ParamTiendasID);
		Where varWhere=new Where();
		varWhere.ajouterElement(expr__);
		varReqSelect.ajouterClause(varWhere);
		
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
		// Index 0 is the only table, the one Fichier added in initArbre; any other index, negative
		// ones included, gives null.
		String strResultat;
		switch(nIndex)
		{
		case 0:
			strResultat="PDAVersiones"; 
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
		// Aliases equal table names here, so each index gives the same result as getNomFichier.
		String strResultat;
		switch(nIndex)
		{
		case 0:
			strResultat="PDAVersiones"; 
			break;
		default : 
			strResultat=null; 
			break;
		}
		return strResultat;
	}
}
