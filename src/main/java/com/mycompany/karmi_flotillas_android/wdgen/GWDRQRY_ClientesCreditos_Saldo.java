package com.mycompany.karmi_flotillas_android.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

/**
 * Classe Requête : QRY_ClientesCreditos_Saldo
 */
public class GWDRQRY_ClientesCreditos_Saldo extends WDDescRequeteWDR
{

   /**
    * Constructeur de la classe de la requête.
    */
   public GWDRQRY_ClientesCreditos_Saldo()
   {
      super();
   }

   /**
    * Retourne le nom de la requête.
    *
    * @return le nom de la requête.
    */
   public String getNomLogique()
   {
      return "QRY_ClientesCreditos_Saldo";
   }

   /**
    * Retourne le code SQL original de la requête.
    *
    * @return la requête sous forme SQL.
    */
   public String getCodeSQLOriginal()
   {
      // Only one parameter, ParamClienteID, at position #0. The query reads a single table, so it
      // returns one row for each credit line of the client, not a single total.
      return 
         " SELECT  ClientesCreditos.ClientesID AS ClientesID,\t ClientesCreditos.Saldo AS Saldo,\t ClientesCreditos.LimiteCredito AS LimiteCredito  FROM  ClientesCreditos  WHERE   ClientesCreditos.ClientesID = {ParamClienteID#0}";
   }

   /**
    * Retourne l'arbre de la requête.
    *
    * @return l'arbre de la requête.
    */
   public Requete initArbre() throws WDInvalidSQLException
   {
      // The same query as the SQL text, built as a tree. The three columns and their aliases must
      // match that string.
      Select varSelect = new Select();
      varSelect.setType(1);
      Rubrique rub_ClientesID = new Rubrique();
      rub_ClientesID.setNom( "ClientesID" );
      rub_ClientesID.setAlias( "ClientesID" );
      rub_ClientesID.setNomFichier( "ClientesCreditos" );
      rub_ClientesID.setAliasFichier( "ClientesCreditos" );
      varSelect.ajouterElement( rub_ClientesID );
      Rubrique rub_Saldo = new Rubrique();
      rub_Saldo.setNom( "Saldo" );
      rub_Saldo.setAlias( "Saldo" );
      rub_Saldo.setNomFichier( "ClientesCreditos" );
      rub_Saldo.setAliasFichier( "ClientesCreditos" );
      varSelect.ajouterElement( rub_Saldo );
      Rubrique rub_LimiteCredito = new Rubrique();
      rub_LimiteCredito.setNom( "LimiteCredito" );
      rub_LimiteCredito.setAlias( "LimiteCredito" );
      rub_LimiteCredito.setNomFichier( "ClientesCreditos" );
      rub_LimiteCredito.setAliasFichier( "ClientesCreditos" );
      varSelect.ajouterElement( rub_LimiteCredito );

      From varFrom = new From();
      Fichier fic_ClientesCreditos = new Fichier();
      fic_ClientesCreditos.setNom( "ClientesCreditos" );
      fic_ClientesCreditos.setAlias( "ClientesCreditos" );
      varFrom.ajouterElement( fic_ClientesCreditos );

      Requete varReqSelect = new Requete(1);
      varReqSelect.ajouterClause(varSelect);
      varReqSelect.ajouterClause(varFrom);

// The only filter, and no join is needed here. The parameter name must stay ParamClienteID, as it
// is in the SQL text.
Expression expr__ = new Expression(9,"=","ClientesCreditos.ClientesID = {ParamClienteID}");
   Rubrique rub_ClientesID_1 = new Rubrique();
   rub_ClientesID_1.setNom("ClientesCreditos.ClientesID");
   rub_ClientesID_1.setAlias("ClientesID");
   rub_ClientesID_1.setNomFichier("ClientesCreditos");
   rub_ClientesID_1.setAliasFichier("ClientesCreditos");
expr__.ajouterElement(rub_ClientesID_1);
   Parametre param_ParamClienteID = new Parametre();
   param_ParamClienteID.setNom("ParamClienteID");
expr__.ajouterElement(param_ParamClienteID);

Where varWhere = new Where();
varWhere.ajouterElement(expr__);
varReqSelect.ajouterClause(varWhere);

      // The limit values are all 0, the same as in the other query.
      Limit varLimit = new Limit();
      varLimit.setType(0);
      varLimit.setNbEnregs(0);
      varLimit.setOffset(0);
      varReqSelect.ajouterClause(varLimit);

      return varReqSelect;
   }

   /**
    * Retourne le nom du fichier à partir de son rang dans la description de la requête.
    *
    * @return le nom du fichier.
    */
   public String getNomFichier(int nIndex)
   {
      // Only index 0 exists, for ClientesCreditos. Any other index returns null.
      String nomFichier;
      
      switch( nIndex )
      {
         case 0 :
            nomFichier = "ClientesCreditos";
            break;
            
         default :
            nomFichier = null;
      }
      
      return nomFichier;
   }

   /**
    * Retourne l'alias du fichier à partir de son rang dans la description de la requête.
    *
    * @return l'alias du fichier.
    */
   public String getAliasFichier(int nIndex)
   {
      // The alias equals the table name. Index 0 is the only valid one; any other index returns
      // null.
      String aliasFichier;
      
      switch( nIndex )
      {
         case 0 :
            aliasFichier = "ClientesCreditos";
            break;
            
         default :
            aliasFichier = null;
      }
      
      return aliasFichier;
   }
}
