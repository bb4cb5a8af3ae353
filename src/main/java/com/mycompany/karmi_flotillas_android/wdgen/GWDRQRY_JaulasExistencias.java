/*
 * Describes the parameterised query QRY_JaulasExistencias over the JaulasExistencia file for the
 * WDDescRequeteWDR base class. It reads four columns, JaulasExistenciaID, JaulasID, PV_ArticulosID
 * and Existencia, from rows whose JaulasID and PV_ArticulosID equal two supplied parameters. The
 * query is given twice: as SQL text by getCodeSQLOriginal and as a clause tree built by initArbre,
 * so a change to one must be copied into the other. getNomFichier and getAliasFichier report the
 * single source file by index.
 */
package com.mycompany.karmi_flotillas_android.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

public class GWDRQRY_JaulasExistencias
   extends WDDescRequeteWDR
{
 
   public GWDRQRY_JaulasExistencias()
   {
      super();
   }


   public String getNomLogique()
   {
      return "QRY_JaulasExistencias";
   }


   public String getCodeSQLOriginal()
   {
      // Placeholders carry a position suffix, ParamJaulasID#0 and ParamPV_ArticulosID#1, which
      // fixes each parameter's slot. The tree built in initArbre names the same parameters without
      // the suffix.
      return " SELECT  JaulasExistencia.JaulasExistenciaID AS JaulasExistenciaID,\t JaulasExistencia.JaulasID AS JaulasID,\t JaulasExistencia.PV_ArticulosID AS PV_ArticulosID,\t JaulasExistencia.Existencia AS Existencia  FROM  JaulasExistencia  WHERE   JaulasExistencia.JaulasID = {ParamJaulasID#0} AND\tJaulasExistencia.PV_ArticulosID = {ParamPV_ArticulosID#1}";
   }


   /**
    * Builds a new tree on each call and adds clauses to the Requete in the order SELECT, FROM,
    * WHERE, LIMIT, the same order as the SQL text. Each Rubrique records a field name, alias, file
    * and file alias, so every column resolves against the one file declared in FROM.
    */
   public WDDescRequeteWDR.Requete initArbre()
      throws WDInvalidSQLException
   {
      Select varSelect = new WDDescRequeteWDR.Select();
      varSelect.setType(1);
      {
         // Selected columns use the bare field name as both name and alias, so result columns keep
         // the names they have in the file.
         WDDescRequeteWDR.Rubrique rub_JaulasExistenciaID;
         rub_JaulasExistenciaID = new WDDescRequeteWDR.Rubrique();
         rub_JaulasExistenciaID.setNom("JaulasExistenciaID");
         rub_JaulasExistenciaID.setAlias("JaulasExistenciaID");
         rub_JaulasExistenciaID.setNomFichier("JaulasExistencia");
         rub_JaulasExistenciaID.setAliasFichier("JaulasExistencia");
         varSelect.ajouterElement(rub_JaulasExistenciaID);

         WDDescRequeteWDR.Rubrique rub_JaulasID;
         rub_JaulasID = new WDDescRequeteWDR.Rubrique();
         rub_JaulasID.setNom("JaulasID");
         rub_JaulasID.setAlias("JaulasID");
         rub_JaulasID.setNomFichier("JaulasExistencia");
         rub_JaulasID.setAliasFichier("JaulasExistencia");
         varSelect.ajouterElement(rub_JaulasID);

         WDDescRequeteWDR.Rubrique rub_PV_ArticulosID;
         rub_PV_ArticulosID = new WDDescRequeteWDR.Rubrique();
         rub_PV_ArticulosID.setNom("PV_ArticulosID");
         rub_PV_ArticulosID.setAlias("PV_ArticulosID");
         rub_PV_ArticulosID.setNomFichier("JaulasExistencia");
         rub_PV_ArticulosID.setAliasFichier("JaulasExistencia");
         varSelect.ajouterElement(rub_PV_ArticulosID);

         WDDescRequeteWDR.Rubrique rub_Existencia;
         rub_Existencia = new WDDescRequeteWDR.Rubrique();
         rub_Existencia.setNom("Existencia");
         rub_Existencia.setAlias("Existencia");
         rub_Existencia.setNomFichier("JaulasExistencia");
         rub_Existencia.setAliasFichier("JaulasExistencia");
         varSelect.ajouterElement(rub_Existencia);

      }

      // FROM lists only JaulasExistencia, the same name that getNomFichier and getAliasFichier
      // return for index 0.
      From varFrom = new WDDescRequeteWDR.From();
      {
         WDDescRequeteWDR.Fichier fic_JaulasExistencia;
         fic_JaulasExistencia = new WDDescRequeteWDR.Fichier();
         fic_JaulasExistencia.setNom("JaulasExistencia");
         fic_JaulasExistencia.setAlias("JaulasExistencia");
         varFrom.ajouterElement(fic_JaulasExistencia);
      }

      Requete varReqSelect = new WDDescRequeteWDR.Requete(1);
      varReqSelect.ajouterClause(varSelect);
      varReqSelect.ajouterClause(varFrom);

      // The AND node keeps the full condition text. Its two comparison children are added in the
      // order they appear in that text: JaulasID first, then PV_ArticulosID.
      Expression expr_AND;
      expr_AND = new WDDescRequeteWDR.Expression(24,
              "AND", "JaulasExistencia.JaulasID = {ParamJaulasID}\r\n\tAND\tJaulasExistencia.PV_ArticulosID = {ParamPV_ArticulosID}" );

      {
         Expression expr__;
         expr__ = new WDDescRequeteWDR.Expression(9,
                 "=", "JaulasExistencia.JaulasID = {ParamJaulasID}" );

         WDDescRequeteWDR.Rubrique rub_JaulasID;
         rub_JaulasID = new WDDescRequeteWDR.Rubrique();
         // In conditions the field name is qualified with the file, unlike the bare names in the
         // SELECT list, while the alias stays bare.
         rub_JaulasID.setNom("JaulasExistencia.JaulasID");
         rub_JaulasID.setAlias("JaulasID");
         rub_JaulasID.setNomFichier("JaulasExistencia");
         rub_JaulasID.setAliasFichier("JaulasExistencia");
         expr__.ajouterElement(rub_JaulasID);

         WDDescRequeteWDR.Parametre param_ParamJaulasID;
         param_ParamJaulasID = new WDDescRequeteWDR.Parametre();
         // This name matches the ParamJaulasID placeholder in the SQL text, so both descriptions
         // refer to one parameter.
         param_ParamJaulasID.setNom("ParamJaulasID");
         expr__.ajouterElement(param_ParamJaulasID);

         expr_AND.ajouterElement(expr__);

      }

      {
         Expression expr___;
         expr___ = new WDDescRequeteWDR.Expression(9,
                 "=", "JaulasExistencia.PV_ArticulosID = {ParamPV_ArticulosID}" );

         WDDescRequeteWDR.Rubrique rub_PV_ArticulosID;
         rub_PV_ArticulosID = new WDDescRequeteWDR.Rubrique();
         rub_PV_ArticulosID.setNom("JaulasExistencia.PV_ArticulosID");
         rub_PV_ArticulosID.setAlias("PV_ArticulosID");
         rub_PV_ArticulosID.setNomFichier("JaulasExistencia");
         rub_PV_ArticulosID.setAliasFichier("JaulasExistencia");
         expr___.ajouterElement(rub_PV_ArticulosID);

         WDDescRequeteWDR.Parametre param_ParamPV_ArticulosID;
         param_ParamPV_ArticulosID = new WDDescRequeteWDR.Parametre();
         param_ParamPV_ArticulosID.setNom("ParamPV_ArticulosID");
         expr___.ajouterElement(param_ParamPV_ArticulosID);

         expr_AND.ajouterElement(expr___);

      }

      // The WHERE clause wraps only the AND node, so a row is returned only when both equalities
      // hold. A row with the requested JaulasID but a different PV_ArticulosID is left out.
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
    * Index 0 is the only source file. Any other index, negative ones included, yields null, so
    * null marks an index past the single file.
    */
   public String getNomFichier(int nIndex)
   {
      String sRes;
      switch(nIndex)
      {
         case 0 :
            sRes = "JaulasExistencia";
            break;
         default :
            sRes = null;
      }
      return sRes;
   }


   /**
    * Mirrors getNomFichier because the file is aliased to its own name. If another file is added
    * to FROM, both switches must change together.
    */
   public String getAliasFichier(int nIndex)
   {
      String sRes;
      switch(nIndex)
      {
         case 0 :
            sRes = "JaulasExistencia";
            break;
         default :
            sRes = null;
      }
      return sRes;
   }

}
