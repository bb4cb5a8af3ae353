/*
 * Describes the parameterised query QRY_LimiteCargasTarjetas over the LimitesCargas file. It
 * returns LimitesCargasID, Tipo, Activo and CargasPermitidas for rows whose Activo and TarjetasID
 * equal two supplied parameters. getCodeSQLOriginal gives the query as SQL text, initArbre
 * rebuilds the same query as a clause tree, and getNomFichier and getAliasFichier name the single
 * file it reads, so all four must agree.
 */
package com.mycompany.karmi_flotillas_android.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

public class GWDRQRY_LimiteCargasTarjetas
   extends WDDescRequeteWDR
{
 
   public GWDRQRY_LimiteCargasTarjetas()
   {
      super();
   }


   public String getNomLogique()
   {
      return "QRY_LimiteCargasTarjetas";
   }


   public String getCodeSQLOriginal()
   {
      // ParamActivo#0 and ParamTarjetasID#1 give the parameter positions. TarjetasID is filtered
      // on but is not among the selected columns, so a caller learns it only from the value it
      // passed in.
      return " SELECT  LimitesCargas.LimitesCargasID AS LimitesCargasID,\t LimitesCargas.Tipo AS Tipo,\t LimitesCargas.Activo AS Activo,\t LimitesCargas.CargasPermitidas AS CargasPermitidas  FROM  LimitesCargas  WHERE   LimitesCargas.Activo = {ParamActivo#0} AND\tLimitesCargas.TarjetasID = {ParamTarjetasID#1}";
   }


   /**
    * Assembles SELECT, FROM, WHERE and LIMIT nodes into one Requete in the same order as the SQL
    * text. The WHERE part is a single AND node holding two equality nodes, each made of a
    * qualified field followed by a parameter.
    */
   public WDDescRequeteWDR.Requete initArbre()
      throws WDInvalidSQLException
   {
      Select varSelect = new WDDescRequeteWDR.Select();
      varSelect.setType(1);
      {
         // SELECT columns carry bare names aliased to themselves, so the result keeps the file's
         // column names.
         WDDescRequeteWDR.Rubrique rub_LimitesCargasID;
         rub_LimitesCargasID = new WDDescRequeteWDR.Rubrique();
         rub_LimitesCargasID.setNom("LimitesCargasID");
         rub_LimitesCargasID.setAlias("LimitesCargasID");
         rub_LimitesCargasID.setNomFichier("LimitesCargas");
         rub_LimitesCargasID.setAliasFichier("LimitesCargas");
         varSelect.ajouterElement(rub_LimitesCargasID);

         WDDescRequeteWDR.Rubrique rub_Tipo;
         rub_Tipo = new WDDescRequeteWDR.Rubrique();
         rub_Tipo.setNom("Tipo");
         rub_Tipo.setAlias("Tipo");
         rub_Tipo.setNomFichier("LimitesCargas");
         rub_Tipo.setAliasFichier("LimitesCargas");
         varSelect.ajouterElement(rub_Tipo);

         WDDescRequeteWDR.Rubrique rub_Activo;
         rub_Activo = new WDDescRequeteWDR.Rubrique();
         rub_Activo.setNom("Activo");
         rub_Activo.setAlias("Activo");
         rub_Activo.setNomFichier("LimitesCargas");
         rub_Activo.setAliasFichier("LimitesCargas");
         varSelect.ajouterElement(rub_Activo);

         WDDescRequeteWDR.Rubrique rub_CargasPermitidas;
         rub_CargasPermitidas = new WDDescRequeteWDR.Rubrique();
         rub_CargasPermitidas.setNom("CargasPermitidas");
         rub_CargasPermitidas.setAlias("CargasPermitidas");
         rub_CargasPermitidas.setNomFichier("LimitesCargas");
         rub_CargasPermitidas.setAliasFichier("LimitesCargas");
         varSelect.ajouterElement(rub_CargasPermitidas);

      }

      // Only LimitesCargas is declared, matching index 0 of the file lookups below.
      From varFrom = new WDDescRequeteWDR.From();
      {
         WDDescRequeteWDR.Fichier fic_LimitesCargas;
         fic_LimitesCargas = new WDDescRequeteWDR.Fichier();
         fic_LimitesCargas.setNom("LimitesCargas");
         fic_LimitesCargas.setAlias("LimitesCargas");
         varFrom.ajouterElement(fic_LimitesCargas);
      }

      Requete varReqSelect = new WDDescRequeteWDR.Requete(1);
      varReqSelect.ajouterClause(varSelect);
      varReqSelect.ajouterClause(varFrom);

      // The AND node stores the whole condition text, and its children follow that text's order:
      // Activo first, then TarjetasID.
      Expression expr_AND;
      expr_AND = new WDDescRequeteWDR.Expression(24,
              "AND", "LimitesCargas.Activo = {ParamActivo}\r\n\tAND\tLimitesCargas.TarjetasID = {ParamTarjetasID}" );

      {
         Expression expr__;
         expr__ = new WDDescRequeteWDR.Expression(9,
                 "=", "LimitesCargas.Activo = {ParamActivo}" );

         WDDescRequeteWDR.Rubrique rub_Activo;
         rub_Activo = new WDDescRequeteWDR.Rubrique();
         // Activo appears both as a selected column and here as a filter, and in this position its
         // name is written qualified with the file.
         rub_Activo.setNom("LimitesCargas.Activo");
         rub_Activo.setAlias("Activo");
         rub_Activo.setNomFichier("LimitesCargas");
         rub_Activo.setAliasFichier("LimitesCargas");
         expr__.ajouterElement(rub_Activo);

         WDDescRequeteWDR.Parametre param_ParamActivo;
         param_ParamActivo = new WDDescRequeteWDR.Parametre();
         // Kept identical to the ParamActivo placeholder in the SQL text so both forms name the
         // same parameter.
         param_ParamActivo.setNom("ParamActivo");
         expr__.ajouterElement(param_ParamActivo);

         expr_AND.ajouterElement(expr__);

      }

      {
         Expression expr___;
         expr___ = new WDDescRequeteWDR.Expression(9,
                 "=", "LimitesCargas.TarjetasID = {ParamTarjetasID}" );

         WDDescRequeteWDR.Rubrique rub_TarjetasID;
         rub_TarjetasID = new WDDescRequeteWDR.Rubrique();
         rub_TarjetasID.setNom("LimitesCargas.TarjetasID");
         rub_TarjetasID.setAlias("TarjetasID");
         rub_TarjetasID.setNomFichier("LimitesCargas");
         rub_TarjetasID.setAliasFichier("LimitesCargas");
         expr___.ajouterElement(rub_TarjetasID);

         WDDescRequeteWDR.Parametre param_ParamTarjetasID;
         param_ParamTarjetasID = new WDDescRequeteWDR.Parametre();
         // Kept identical to the ParamTarjetasID placeholder in the SQL text.
         param_ParamTarjetasID.setNom("ParamTarjetasID");
         expr___.ajouterElement(param_ParamTarjetasID);

         expr_AND.ajouterElement(expr___);

      }

      // Both equalities must hold. For example, an inactive limit row for the requested TarjetasID
      // is excluded when ParamActivo asks for active rows.
      Where varWhere = new WDDescRequeteWDR.Where();
      varWhere.ajouterElement(expr_AND);
      varReqSelect.ajouterClause(varWhere);

      WDDescRequeteWDR.Limit varLimit;
      varLimit = new WDDescRequeteWDR.Limit();
      varLimit.setType( 0 );
      varLimit.setNbEnregs(0);
      varLimit.setOffset(0);
      varReqSelect.ajouterClause(varLimit);

      return varReqSelect;
   }


   /**
    * Returns the file for index 0 and null for any other index, since the query reads one file.
    */
   public String getNomFichier(int nIndex)
   {
      String sRes;
      switch(nIndex)
      {
         case 0 :
            sRes = "LimitesCargas";
            break;
         default :
            sRes = null;
      }
      return sRes;
   }


   /**
    * Same answers as getNomFichier, because the file's alias is its own name.
    */
   public String getAliasFichier(int nIndex)
   {
      String sRes;
      switch(nIndex)
      {
         case 0 :
            sRes = "LimitesCargas";
            break;
         default :
            sRes = null;
      }
      return sRes;
   }

}
