/*
 * Describes one parameterized query for the WDDescRequeteWDR base class: it joins Clientes to
 * ClientesCreditos on ClientesID and keeps only rows matching a given credit type and client. The
 * query is given both as SQL text and as a clause tree built in initArbre. The two forms use the
 * same columns, aliases and parameter names. The table name and alias lookups by index follow the
 * FROM order used in the tree.
 */
package com.mycompany.karmi_flotillas_android.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

/**
 * Classe Requête : QRY_Cliente_TipoCredito
 */
public class GWDRQRY_Cliente_TipoCredito extends WDDescRequeteWDR
{

   /**
    * Constructeur de la classe de la requête.
    */
   public GWDRQRY_Cliente_TipoCredito()
   {
      // Nothing is set up here; all of the description comes from the overriding methods, each
      // called on its own.
      super();
   }

   /**
    * Retourne le nom de la requête.
    *
    * @return le nom de la requête.
    */
   public String getNomLogique()
   {
      // Fixed literal, the same query name shown in the class Javadoc.
      return "QRY_Cliente_TipoCredito";
   }

   /**
    * Retourne le code SQL original de la requête.
    *
    * @return la requête sous forme SQL.
    */
   public String getCodeSQLOriginal()
   {
      // A single literal. The placeholders carry numbered suffixes, {ParamTipoCredito#0} and
      // {ParamClienteID#1}, which the tree built in initArbre leaves off. Column order and aliases
      // here must stay in step with the select list built there.
      return 
         " SELECT  Clientes.RazonSocial AS RazonSocial,\t Clientes.RFC AS RFC,\t Clientes.ClientesID AS ClientesID,\t ClientesCreditos.ClientesCreditosID AS ClientesCreditosID,\t ClientesCreditos.TiposCreditosID AS TiposCreditosID,\t ClientesCreditos.LimiteCredito AS LimiteCredito,\t ClientesCreditos.Saldo AS Saldo_Cliente,\t ClientesCreditos.Activo AS Activo,\t ClientesCreditos.ManejaEmpresa AS ManejaEmpresa,\t Clientes.EmpresasID AS EmpresasID,\t Clientes.Codigo AS Codigo  FROM  Clientes,\t ClientesCreditos  WHERE   Clientes.ClientesID = ClientesCreditos.ClientesID  AND  ( ClientesCreditos.TiposCreditosID = {ParamTipoCredito#0} AND\tClientes.ClientesID = {ParamClienteID#1} )";
   }

   /**
    * Retourne l'arbre de la requête.
    *
    * @return l'arbre de la requête.
    */
   public Requete initArbre() throws WDInvalidSQLException
   {
      // The select list gets eleven fields in the same order as the SQL text. Each Rubrique holds
      // the column name, its output alias, and the source table name and alias.
      Select varSelect = new Select();
      varSelect.setType(1);
      Rubrique rub_RazonSocial = new Rubrique();
      rub_RazonSocial.setNom( "RazonSocial" );
      rub_RazonSocial.setAlias( "RazonSocial" );
      rub_RazonSocial.setNomFichier( "Clientes" );
      rub_RazonSocial.setAliasFichier( "Clientes" );
      varSelect.ajouterElement( rub_RazonSocial );
      Rubrique rub_RFC = new Rubrique();
      rub_RFC.setNom( "RFC" );
      rub_RFC.setAlias( "RFC" );
      rub_RFC.setNomFichier( "Clientes" );
      rub_RFC.setAliasFichier( "Clientes" );
      varSelect.ajouterElement( rub_RFC );
      Rubrique rub_ClientesID = new Rubrique();
      rub_ClientesID.setNom( "ClientesID" );
      rub_ClientesID.setAlias( "ClientesID" );
      rub_ClientesID.setNomFichier( "Clientes" );
      rub_ClientesID.setAliasFichier( "Clientes" );
      varSelect.ajouterElement( rub_ClientesID );
      Rubrique rub_ClientesCreditosID = new Rubrique();
      rub_ClientesCreditosID.setNom( "ClientesCreditosID" );
      rub_ClientesCreditosID.setAlias( "ClientesCreditosID" );
      rub_ClientesCreditosID.setNomFichier( "ClientesCreditos" );
      rub_ClientesCreditosID.setAliasFichier( "ClientesCreditos" );
      varSelect.ajouterElement( rub_ClientesCreditosID );
      Rubrique rub_TiposCreditosID = new Rubrique();
      rub_TiposCreditosID.setNom( "TiposCreditosID" );
      rub_TiposCreditosID.setAlias( "TiposCreditosID" );
      rub_TiposCreditosID.setNomFichier( "ClientesCreditos" );
      rub_TiposCreditosID.setAliasFichier( "ClientesCreditos" );
      varSelect.ajouterElement( rub_TiposCreditosID );
      Rubrique rub_LimiteCredito = new Rubrique();
      rub_LimiteCredito.setNom( "LimiteCredito" );
      rub_LimiteCredito.setAlias( "LimiteCredito" );
      rub_LimiteCredito.setNomFichier( "ClientesCreditos" );
      rub_LimiteCredito.setAliasFichier( "ClientesCreditos" );
      varSelect.ajouterElement( rub_LimiteCredito );
      // This is the only field whose alias differs from its column: Saldo is exposed as
      // Saldo_Cliente, matching "AS Saldo_Cliente" in the SQL.
      Rubrique rub_Saldo_Cliente = new Rubrique();
      rub_Saldo_Cliente.setNom( "Saldo" );
      rub_Saldo_Cliente.setAlias( "Saldo_Cliente" );
      rub_Saldo_Cliente.setNomFichier( "ClientesCreditos" );
      rub_Saldo_Cliente.setAliasFichier( "ClientesCreditos" );
      varSelect.ajouterElement( rub_Saldo_Cliente );
      Rubrique rub_Activo = new Rubrique();
      rub_Activo.setNom( "Activo" );
      rub_Activo.setAlias( "Activo" );
      rub_Activo.setNomFichier( "ClientesCreditos" );
      rub_Activo.setAliasFichier( "ClientesCreditos" );
      varSelect.ajouterElement( rub_Activo );
      Rubrique rub_ManejaEmpresa = new Rubrique();
      rub_ManejaEmpresa.setNom( "ManejaEmpresa" );
      rub_ManejaEmpresa.setAlias( "ManejaEmpresa" );
      rub_ManejaEmpresa.setNomFichier( "ClientesCreditos" );
      rub_ManejaEmpresa.setAliasFichier( "ClientesCreditos" );
      varSelect.ajouterElement( rub_ManejaEmpresa );
      // EmpresasID and Codigo come from Clientes but are placed after the ClientesCreditos fields,
      // as in the SQL column order.
      Rubrique rub_EmpresasID = new Rubrique();
      rub_EmpresasID.setNom( "EmpresasID" );
      rub_EmpresasID.setAlias( "EmpresasID" );
      rub_EmpresasID.setNomFichier( "Clientes" );
      rub_EmpresasID.setAliasFichier( "Clientes" );
      varSelect.ajouterElement( rub_EmpresasID );
      Rubrique rub_Codigo = new Rubrique();
      rub_Codigo.setNom( "Codigo" );
      rub_Codigo.setAlias( "Codigo" );
      rub_Codigo.setNomFichier( "Clientes" );
      rub_Codigo.setAliasFichier( "Clientes" );
      varSelect.ajouterElement( rub_Codigo );

      // Tables are added Clientes first, then ClientesCreditos. getNomFichier and getAliasFichier
      // report indexes 0 and 1 in this same order.
      From varFrom = new From();
      Fichier fic_Clientes = new Fichier();
      fic_Clientes.setNom( "Clientes" );
      fic_Clientes.setAlias( "Clientes" );
      varFrom.ajouterElement( fic_Clientes );
      Fichier fic_ClientesCreditos = new Fichier();
      fic_ClientesCreditos.setNom( "ClientesCreditos" );
      fic_ClientesCreditos.setAlias( "ClientesCreditos" );
      varFrom.ajouterElement( fic_ClientesCreditos );

      // Clauses are appended SELECT, FROM, WHERE, then Limit, the order in which the SQL text
      // reads.
      Requete varReqSelect = new Requete(1);
      varReqSelect.ajouterClause(varSelect);
      varReqSelect.ajouterClause(varFrom);

// Root of the WHERE tree. Its text is the whole condition as written, line breaks included. It
// receives two children: the join equality, then a nested AND holding the two parameter filters,
// mirroring the parenthesized part of the SQL.
Expression expr_AND = new Expression(24,"AND", "Clientes.ClientesID = ClientesCreditos.ClientesID\r\n\tAND\r\n\t(\r\n\t\tClientesCreditos.TiposCreditosID = {ParamTipoCredito}\r\n\t\tAND\tClientes.ClientesID = {ParamClienteID}\r\n\t)");
   Expression expr__ = new Expression(9,"=","Clientes.ClientesID = ClientesCreditos.ClientesID");
      Rubrique rub_ClientesID_1 = new Rubrique();
      // Inside expressions, the field name is qualified with its table while the alias stays the
      // bare column. Select-list fields instead use the bare column for both.
      rub_ClientesID_1.setNom("Clientes.ClientesID");
      rub_ClientesID_1.setAlias("ClientesID");
      rub_ClientesID_1.setNomFichier("Clientes");
      rub_ClientesID_1.setAliasFichier("Clientes");
   expr__.ajouterElement(rub_ClientesID_1);
      Rubrique rub_ClientesID_2 = new Rubrique();
      rub_ClientesID_2.setNom("ClientesCreditos.ClientesID");
      rub_ClientesID_2.setAlias("ClientesID");
      rub_ClientesID_2.setNomFichier("ClientesCreditos");
      rub_ClientesID_2.setAliasFichier("ClientesCreditos");
   expr__.ajouterElement(rub_ClientesID_2);
expr_AND.ajouterElement(expr__);
   // Nested AND for the parenthesized group. Each child compares one field with one named
   // parameter.
   Expression expr_AND_1 = new Expression(24,"AND", "ClientesCreditos.TiposCreditosID = {ParamTipoCredito}\r\n\t\tAND\tClientes.ClientesID = {ParamClienteID}");
   Expression expr___1 = new Expression(9,"=","ClientesCreditos.TiposCreditosID = {ParamTipoCredito}");
      Rubrique rub_TiposCreditosID_1 = new Rubrique();
      rub_TiposCreditosID_1.setNom("ClientesCreditos.TiposCreditosID");
      rub_TiposCreditosID_1.setAlias("TiposCreditosID");
      rub_TiposCreditosID_1.setNomFichier("ClientesCreditos");
      rub_TiposCreditosID_1.setAliasFichier("ClientesCreditos");
   expr___1.ajouterElement(rub_TiposCreditosID_1);
      // A Parametre carries only its name, which must match the braces placeholder in the SQL
      // minus its #suffix.
      Parametre param_ParamTipoCredito = new Parametre();
      param_ParamTipoCredito.setNom("ParamTipoCredito");
   expr___1.ajouterElement(param_ParamTipoCredito);
expr_AND_1.ajouterElement(expr___1);
   Expression expr___2 = new Expression(9,"=","Clientes.ClientesID = {ParamClienteID}");
      Rubrique rub_ClientesID_3 = new Rubrique();
      rub_ClientesID_3.setNom("Clientes.ClientesID");
      rub_ClientesID_3.setAlias("ClientesID");
      rub_ClientesID_3.setNomFichier("Clientes");
      rub_ClientesID_3.setAliasFichier("Clientes");
   expr___2.ajouterElement(rub_ClientesID_3);
      Parametre param_ParamClienteID = new Parametre();
      param_ParamClienteID.setNom("ParamClienteID");
   expr___2.ajouterElement(param_ParamClienteID);
expr_AND_1.ajouterElement(expr___2);
// Attached after the join equality, so the root's children read join first, then filters, as in
// the SQL.
expr_AND.ajouterElement(expr_AND_1);

// The WHERE clause holds just the root expression; every condition hangs beneath it.
Where varWhere = new Where();
varWhere.ajouterElement(expr_AND);
varReqSelect.ajouterClause(varWhere);

      // The Limit clause is added with type, record count and offset all set to 0, the same values
      // used by the single-table query that follows.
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
      String nomFichier;
      
      // Maps a FROM position to its table name: 0 gives "Clientes" and 1 gives "ClientesCreditos".
      // Any other index, such as 2 or -1, yields null, so callers must expect null.
      switch( nIndex )
      {
         case 0 :
            nomFichier = "Clientes";
            break;
            
         case 1 :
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
      String aliasFichier;
      
      // Aliases equal the table names in this query, so this returns the same string as
      // getNomFichier for each index. If an alias set in initArbre changes, this mapping has to
      // change with it.
      switch( nIndex )
      {
         case 0 :
            aliasFichier = "Clientes";
            break;
            
         case 1 :
            aliasFichier = "ClientesCreditos";
            break;
            
         default :
            aliasFichier = null;
      }
      
      return aliasFichier;
   }
}
