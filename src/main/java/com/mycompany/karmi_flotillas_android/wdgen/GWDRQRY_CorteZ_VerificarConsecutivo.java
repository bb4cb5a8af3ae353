/*
 * Describes, as a tree the query engine can walk, a one-table query on CortesZ. The query returns
 * the row with the latest FechaCorte for the store given by ParamTiendaID. getCodeSQLOriginal
 * holds the query as SQL text, and initArbre rebuilds the same query clause by clause, so a column
 * or condition changed in one must also be changed in the other. getNomFichier and getAliasFichier
 * look up, by index, the tables added to the FROM clause.
 */
package com.mycompany.karmi_flotillas_android.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.EWDOptionRequete;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

public class GWDRQRY_CorteZ_VerificarConsecutivo extends WDDescRequeteWDR
{
	@Override
	public String getNomLogique()
	{
		return "QRY_CorteZ_VerificarConsecutivo";
	}

	@Override
	public String getCodeSQLOriginal()
	{
		// The #0 suffix numbers ParamTiendaID as the first parameter. The tree below names the
		// parameter without the suffix, so the two names must otherwise stay identical.
		return " SELECT TOP 1  CortesZ.TiendasID AS TiendasID,\t CortesZ.CortesZID AS CortesZID,\t CortesZ.FechaCorte AS FechaCorte,\t CortesZ.NoCorteZ AS NoCorteZ  FROM  CortesZ  WHERE   CortesZ.TiendasID = {ParamTiendaID#0}  ORDER BY  FechaCorte DESC";
	}

	@Override
	public Requete initArbre() throws WDInvalidSQLException
	{
	   // The select list keeps the SQL text's order: TiendasID, CortesZID, FechaCorte, NoCorteZ.
	   // Each column is a new Rubrique whose name and alias are equal and which is tied to
	   // CortesZ.
	   Select varSelect = new Select();
	   varSelect.setType(1);
	   Rubrique rub_TiendasID = new Rubrique();
	rub_TiendasID.setNom("TiendasID");
	rub_TiendasID.setAlias("TiendasID");
	rub_TiendasID.setNomFichier("CortesZ");
	rub_TiendasID.setAliasFichier("CortesZ");
	varSelect.ajouterElement(rub_TiendasID);
	   Rubrique rub_CortesZID = new Rubrique();
	rub_CortesZID.setNom("CortesZID");
	rub_CortesZID.setAlias("CortesZID");
	rub_CortesZID.setNomFichier("CortesZ");
	rub_CortesZID.setAliasFichier("CortesZ");
	varSelect.ajouterElement(rub_CortesZID);
	   Rubrique rub_FechaCorte = new Rubrique();
	rub_FechaCorte.setNom("FechaCorte");
	rub_FechaCorte.setAlias("FechaCorte");
	rub_FechaCorte.setNomFichier("CortesZ");
	rub_FechaCorte.setAliasFichier("CortesZ");
	varSelect.ajouterElement(rub_FechaCorte);
	   Rubrique rub_NoCorteZ = new Rubrique();
	rub_NoCorteZ.setNom("NoCorteZ");
	rub_NoCorteZ.setAlias("NoCorteZ");
	rub_NoCorteZ.setNomFichier("CortesZ");
	rub_NoCorteZ.setAliasFichier("CortesZ");
	varSelect.ajouterElement(rub_NoCorteZ);
	   
	   
	   From varFrom = new From();
	   Fichier fic_CortesZ = new Fichier();
	fic_CortesZ.setNom("CortesZ");
	fic_CortesZ.setAlias("CortesZ");
	varFrom.ajouterElement(fic_CortesZ);
		
	   // Clauses are attached in SQL order: SELECT, FROM, WHERE, ORDER BY, then the limit.
	   Requete varReqSelect = new Requete(1);
	   varReqSelect.ajouterClause(varSelect);
	   varReqSelect.ajouterClause(varFrom);
	   
	   
	   // This equality node takes its children in the order they are added: the column first, then
	   // the parameter. Here the column name carries the CortesZ prefix, unlike the bare names in
	   // the select list.
	   Expression expr__ = new Expression(9,"=","CortesZ.TiendasID = {ParamTiendaID}"); 
	   Rubrique rub_TiendasID_1 = new Rubrique();
	rub_TiendasID_1.setNom("CortesZ.TiendasID");
	rub_TiendasID_1.setAlias("TiendasID");
	rub_TiendasID_1.setNomFichier("CortesZ");
	rub_TiendasID_1.setAliasFichier("CortesZ");
	expr__.ajouterElement(rub_TiendasID_1);
		
	   Parametre param_ParamTiendaID = new Parametre();
	param_ParamTiendaID.setNom("ParamTiendaID");
	expr__.ajouterElement(param_ParamTiendaID);
		
	   // The WHERE holds only this one equality, so only rows of the given store reach the sort.
	   Where varWhere = new Where();
	   varWhere.ajouterElement(expr__);
	   varReqSelect.ajouterClause(varWhere);
	   
	   
	   OrderBy varOrderBy = new OrderBy();
	   Rubrique rub_FechaCorte_1 = new Rubrique();
	rub_FechaCorte_1.setNom("FechaCorte");
	rub_FechaCorte_1.setAlias("FechaCorte");
	rub_FechaCorte_1.setNomFichier("CortesZ");
	rub_FechaCorte_1.setAliasFichier("CortesZ");
	// The SQL text sorts FechaCorte DESC. The INDEX_RUB value 2 equals FechaCorte's zero-based
	// place in the select list, so check it when reordering columns.
	rub_FechaCorte_1.ajouterOption(EWDOptionRequete.TRI,"1");
	rub_FechaCorte_1.ajouterOption(EWDOptionRequete.INDEX_RUB,"2");
	varOrderBy.ajouterElement(rub_FechaCorte_1);
		
	   varReqSelect.ajouterClause(varOrderBy);
	   
	   
	   // The limit takes one record at offset zero, matching TOP 1 in the SQL text, so at most one
	   // row comes back.
	   Limit varLimit = new Limit();
	   varLimit.setType(1);
	   varLimit.setNbEnregs(1);
	   varLimit.setOffset(0);
	   varReqSelect.ajouterClause(varLimit);
	   
	   return varReqSelect;
	}

   @Override
   public String getNomFichier(int nIndex){
		String sResult;
      // The index follows the order in which tables were added to FROM. Only index 0 exists here,
      // and any other index gives null.
      switch(nIndex){
         case 0: sResult="CortesZ";break;
			default:sResult= null;
      }
		return sResult;
   }
	
   @Override
   public String getAliasFichier(int nIndex){
		String sResult;
      // The alias equals the table name, so this returns the same value as getNomFichier for every
      // index.
      switch(nIndex){
         case 0: sResult="CortesZ";break;
			default:sResult= null;
      }
		return sResult;
   }

}
