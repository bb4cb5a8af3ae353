/*
 * Describes the parameterised query QRY_NoConsumosGasolina over the ConsumosGasolina file. It
 * returns ConsumosGasolinaID, TarjetasID and FechaHora for rows with a given TarjetasID whose
 * FechaHora lies between a start and an end parameter. getCodeSQLOriginal holds the SQL text and
 * initArbre builds the equivalent clause tree, so the three parameters and their order must match
 * in both. getNomFichier and getAliasFichier name the single file by index.
 */
package com.mycompany.karmi_flotillas_android.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.EWDOptionRequete;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

public class GWDRQRY_NoConsumosGasolina
   extends WDDescRequeteWDR
{
 
   public GWDRQRY_NoConsumosGasolina()
   {
      super();
   }


   public String getNomLogique()
   {
      return "QRY_NoConsumosGasolina";
   }


   public String getCodeSQLOriginal()
   {
      // Three numbered placeholders: ParamTarjetasID#0 for the equality, then ParamFechaInicio#1
      // and ParamFechaFin#2 for the lower and upper bounds of the range.
      return " SELECT  ConsumosGasolina.ConsumosGasolinaID AS ConsumosGasolinaID,\t ConsumosGasolina.TarjetasID AS TarjetasID,\t ConsumosGasolina.FechaHora AS FechaHora  FROM  ConsumosGasolina  WHERE   ConsumosGasolina.TarjetasID = {ParamTarjetasID#0} AND\tConsumosGasolina.FechaHora BETWEEN {ParamFechaInicio#1} AND {ParamFechaFin#2}";
   }


   /**
    * Builds SELECT and FROM as in the sibling query classes, then a WHERE with an AND node whose
    * first child is an equality and whose second is a range node, and finally the LIMIT clause.
    */
   public WDDescRequeteWDR.Requete initArbre()
      throws WDInvalidSQLException
   {
      Select varSelect = new WDDescRequeteWDR.Select();
      varSelect.setType(1);
      {
         WDDescRequeteWDR.Rubrique rub_ConsumosGasolinaID;
         rub_ConsumosGasolinaID = new WDDescRequeteWDR.Rubrique();
         rub_ConsumosGasolinaID.setNom("ConsumosGasolinaID");
         rub_ConsumosGasolinaID.setAlias("ConsumosGasolinaID");
         rub_ConsumosGasolinaID.setNomFichier("ConsumosGasolina");
         rub_ConsumosGasolinaID.setAliasFichier("ConsumosGasolina");
         varSelect.ajouterElement(rub_ConsumosGasolinaID);

         WDDescRequeteWDR.Rubrique rub_TarjetasID;
         rub_TarjetasID = new WDDescRequeteWDR.Rubrique();
         // Selected columns use bare names aliased to themselves, whereas fields inside conditions
         // below are qualified with the file name.
         rub_TarjetasID.setNom("TarjetasID");
         rub_TarjetasID.setAlias("TarjetasID");
         rub_TarjetasID.setNomFichier("ConsumosGasolina");
         rub_TarjetasID.setAliasFichier("ConsumosGasolina");
         varSelect.ajouterElement(rub_TarjetasID);

         WDDescRequeteWDR.Rubrique rub_FechaHora;
         rub_FechaHora = new WDDescRequeteWDR.Rubrique();
         rub_FechaHora.setNom("FechaHora");
         rub_FechaHora.setAlias("FechaHora");
         rub_FechaHora.setNomFichier("ConsumosGasolina");
         rub_FechaHora.setAliasFichier("ConsumosGasolina");
         varSelect.ajouterElement(rub_FechaHora);

      }

      From varFrom = new WDDescRequeteWDR.From();
      {
         WDDescRequeteWDR.Fichier fic_ConsumosGasolina;
         fic_ConsumosGasolina = new WDDescRequeteWDR.Fichier();
         fic_ConsumosGasolina.setNom("ConsumosGasolina");
         fic_ConsumosGasolina.setAlias("ConsumosGasolina");
         varFrom.ajouterElement(fic_ConsumosGasolina);
      }

      Requete varReqSelect = new WDDescRequeteWDR.Requete(1);
      varReqSelect.ajouterClause(varSelect);
      varReqSelect.ajouterClause(varFrom);

      // Children are added in text order: the TarjetasID equality inside the braces, then the
      // BETWEEN node built after it.
      Expression expr_AND;
      expr_AND = new WDDescRequeteWDR.Expression(24,
              "AND", "ConsumosGasolina.TarjetasID = {ParamTarjetasID}\r\n\tAND\tConsumosGasolina.FechaHora BETWEEN {ParamFechaInicio} AND {ParamFechaFin}" );

      {
         Expression expr__;
         expr__ = new WDDescRequeteWDR.Expression(9,
                 "=", "ConsumosGasolina.TarjetasID = {ParamTarjetasID}" );

         WDDescRequeteWDR.Rubrique rub_TarjetasID;
         rub_TarjetasID = new WDDescRequeteWDR.Rubrique();
         rub_TarjetasID.setNom("ConsumosGasolina.TarjetasID");
         rub_TarjetasID.setAlias("TarjetasID");
         rub_TarjetasID.setNomFichier("ConsumosGasolina");
         rub_TarjetasID.setAliasFichier("ConsumosGasolina");
         expr__.ajouterElement(rub_TarjetasID);

         WDDescRequeteWDR.Parametre param_ParamTarjetasID;
         param_ParamTarjetasID = new WDDescRequeteWDR.Parametre();
         // Matches the ParamTarjetasID placeholder in the SQL text.
         param_ParamTarjetasID.setNom("ParamTarjetasID");
         expr__.ajouterElement(param_ParamTarjetasID);

         expr_AND.ajouterElement(expr__);

      }

      // The range node is not wrapped in a block like the equality, but it is added to the AND
      // node in the same way, after its field and both bounds are attached.
      Expression expr_BETWEEN;
      expr_BETWEEN = new WDDescRequeteWDR.Expression(23,
              "BETWEEN", "ConsumosGasolina.FechaHora BETWEEN {ParamFechaInicio} AND {ParamFechaFin}" );

      WDDescRequeteWDR.Rubrique rub_FechaHora;
      rub_FechaHora = new WDDescRequeteWDR.Rubrique();
      rub_FechaHora.setNom("ConsumosGasolina.FechaHora");
      rub_FechaHora.setAlias("FechaHora");
      rub_FechaHora.setNomFichier("ConsumosGasolina");
      rub_FechaHora.setAliasFichier("ConsumosGasolina");
      // The field goes in first, then the bounds, giving the field BETWEEN low AND high layout of
      // the SQL text.
      expr_BETWEEN.ajouterElement(rub_FechaHora);

      WDDescRequeteWDR.Parametre param_ParamFechaInicio;
      param_ParamFechaInicio = new WDDescRequeteWDR.Parametre();
      param_ParamFechaInicio.setNom("ParamFechaInicio");
      WDDescRequeteWDR.Parametre param_ParamFechaFin;
      param_ParamFechaFin = new WDDescRequeteWDR.Parametre();
      param_ParamFechaFin.setNom("ParamFechaFin");
      // Order matters: the start bound must come before the end bound. Under SQL BETWEEN both
      // bounds are inclusive, so a FechaHora equal to ParamFechaInicio or ParamFechaFin matches,
      // and a start later than the end matches no row.
      expr_BETWEEN.ajouterElement(param_ParamFechaInicio);
      expr_BETWEEN.ajouterElement(param_ParamFechaFin);

      expr_BETWEEN.ajouterOption( EWDOptionRequete.NOT_BETWEEN, "0" );

      expr_AND.ajouterElement(expr_BETWEEN);

      // Rows must match the TarjetasID and fall inside the range. A consumption on the right
      // TarjetasID but outside the dates is excluded.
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
    * Index 0 names the only source file; every other index gives null.
    */
   public String getNomFichier(int nIndex)
   {
      String sRes;
      switch(nIndex)
      {
         case 0 :
            sRes = "ConsumosGasolina";
            break;
         default :
            sRes = null;
      }
      return sRes;
   }


   /**
    * Identical to getNomFichier because ConsumosGasolina is aliased to its own name.
    */
   public String getAliasFichier(int nIndex)
   {
      String sRes;
      switch(nIndex)
      {
         case 0 :
            sRes = "ConsumosGasolina";
            break;
         default :
            sRes = null;
      }
      return sRes;
   }

}
