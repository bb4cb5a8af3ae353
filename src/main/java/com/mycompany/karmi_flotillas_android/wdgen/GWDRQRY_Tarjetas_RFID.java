/*
 * Resolves an RFID number to its card by joining TarjetasRFID to Tarjetas on TarjetasID. It keeps
 * only the rows whose TarjetasRFID.Numero equals the parameter ParamRFID, and returns the RFID
 * Numero, the card's NumeroTarjeta and its TarjetasID. initArbre builds the same statement as
 * getCodeSQLOriginal in tree form: a select list, FROM with Tarjetas then TarjetasRFID, a WHERE
 * AND of the join equality and the filter, and a LIMIT. The two file methods map positions 0 and 1
 * to those files in FROM order.
 */
package com.mycompany.karmi_flotillas_android.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

/**
 * Description (WB) de la requête ou vue <span class="label">QRY_Tarjetas_RFID</span>
 */
public class GWDRQRY_Tarjetas_RFID extends WDDescRequeteWDR
{

  @Override
  public String getNomLogique()
  {
    return "QRY_Tarjetas_RFID";
  }

  /**
   * The join is written as a WHERE equality. The {ParamRFID#0} placeholder corresponds to the
   * Parametre named ParamRFID in initArbre.
   */
  @Override
  public String getCodeSQLOriginal()
  {
    return " SELECT  TarjetasRFID.Numero AS Numero,\t Tarjetas.NumeroTarjeta AS NumeroTarjeta,\t Tarjetas.TarjetasID AS TarjetasID  FROM  Tarjetas,\t TarjetasRFID  WHERE   TarjetasRFID.TarjetasID = Tarjetas.TarjetasID  AND  ( TarjetasRFID.Numero = {ParamRFID#0} )";
  }

  @Override
  public Requete initArbre() throws WDInvalidSQLException
  {
    // Numero is read from TarjetasRFID and the other two columns from Tarjetas. TarjetasID exists
    // in both files and is taken from Tarjetas.
    WDDescRequeteWDR.Select varSelect = new WDDescRequeteWDR.Select();
    varSelect.setType(1);
    WDDescRequeteWDR.Rubrique rub_Numero = new WDDescRequeteWDR.Rubrique();
    rub_Numero.setNom("Numero");
    rub_Numero.setAlias("Numero");
    rub_Numero.setNomFichier("TarjetasRFID");
    rub_Numero.setAliasFichier("TarjetasRFID");
    varSelect.ajouterElement(rub_Numero);
    WDDescRequeteWDR.Rubrique rub_NumeroTarjeta = new WDDescRequeteWDR.Rubrique();
    rub_NumeroTarjeta.setNom("NumeroTarjeta");
    rub_NumeroTarjeta.setAlias("NumeroTarjeta");
    rub_NumeroTarjeta.setNomFichier("Tarjetas");
    rub_NumeroTarjeta.setAliasFichier("Tarjetas");
    varSelect.ajouterElement(rub_NumeroTarjeta);
    WDDescRequeteWDR.Rubrique rub_TarjetasID = new WDDescRequeteWDR.Rubrique();
    rub_TarjetasID.setNom("TarjetasID");
    rub_TarjetasID.setAlias("TarjetasID");
    rub_TarjetasID.setNomFichier("Tarjetas");
    rub_TarjetasID.setAliasFichier("Tarjetas");
    varSelect.ajouterElement(rub_TarjetasID);
    // Tarjetas is added before TarjetasRFID. getNomFichier and getAliasFichier rely on this order,
    // so a change here must be mirrored in both switches.
    WDDescRequeteWDR.From varFrom = new WDDescRequeteWDR.From();
    WDDescRequeteWDR.Fichier fic_Tarjetas = new WDDescRequeteWDR.Fichier();
    fic_Tarjetas.setNom("Tarjetas");
    fic_Tarjetas.setAlias("Tarjetas");
    varFrom.ajouterElement(fic_Tarjetas);
    WDDescRequeteWDR.Fichier fic_TarjetasRFID = new WDDescRequeteWDR.Fichier();
    fic_TarjetasRFID.setNom("TarjetasRFID");
    fic_TarjetasRFID.setAlias("TarjetasRFID");
    varFrom.ajouterElement(fic_TarjetasRFID);
    WDDescRequeteWDR.Requete varReqSelect = new WDDescRequeteWDR.Requete(1);
    varReqSelect.ajouterClause(varSelect);
    varReqSelect.ajouterClause(varFrom);
    // The root AND has exactly two children, the join equality and the RFID filter. There is no
    // nested AND because the parentheses in the SQL text enclose a single condition.
    WDDescRequeteWDR.Expression expr_AND = new WDDescRequeteWDR.Expression(24, "AND", "TarjetasRFID.TarjetasID = Tarjetas.TarjetasID\r\n\tAND\r\n\t(\r\n\t\tTarjetasRFID.Numero = {ParamRFID}\r\n\t)");
    WDDescRequeteWDR.Expression expr__ = new WDDescRequeteWDR.Expression(9, "=", "TarjetasRFID.TarjetasID = Tarjetas.TarjetasID");
    // Both operands share the alias TarjetasID, so only their qualified names and file fields
    // distinguish them.
    WDDescRequeteWDR.Rubrique rub_TarjetasID_1 = new WDDescRequeteWDR.Rubrique();
    rub_TarjetasID_1.setNom("TarjetasRFID.TarjetasID");
    rub_TarjetasID_1.setAlias("TarjetasID");
    rub_TarjetasID_1.setNomFichier("TarjetasRFID");
    rub_TarjetasID_1.setAliasFichier("TarjetasRFID");
    expr__.ajouterElement(rub_TarjetasID_1);
    WDDescRequeteWDR.Rubrique rub_TarjetasID_2 = new WDDescRequeteWDR.Rubrique();
    rub_TarjetasID_2.setNom("Tarjetas.TarjetasID");
    rub_TarjetasID_2.setAlias("TarjetasID");
    rub_TarjetasID_2.setNomFichier("Tarjetas");
    rub_TarjetasID_2.setAliasFichier("Tarjetas");
    expr__.ajouterElement(rub_TarjetasID_2);
    expr_AND.ajouterElement(expr__);
    // Every TarjetasRFID row whose Numero equals ParamRFID is paired with every Tarjetas row that
    // has the same TarjetasID. As a result, two links carrying the same number give two result
    // rows.
    WDDescRequeteWDR.Expression expr___1 = new WDDescRequeteWDR.Expression(9, "=", "TarjetasRFID.Numero = {ParamRFID}");
    WDDescRequeteWDR.Rubrique rub_Numero_1 = new WDDescRequeteWDR.Rubrique();
    rub_Numero_1.setNom("TarjetasRFID.Numero");
    rub_Numero_1.setAlias("Numero");
    rub_Numero_1.setNomFichier("TarjetasRFID");
    rub_Numero_1.setAliasFichier("TarjetasRFID");
    expr___1.ajouterElement(rub_Numero_1);
    WDDescRequeteWDR.Parametre param_ParamRFID = new WDDescRequeteWDR.Parametre();
    param_ParamRFID.setNom("ParamRFID");
    expr___1.ajouterElement(param_ParamRFID);
    expr_AND.ajouterElement(expr___1);
    WDDescRequeteWDR.Where varWhere = new WDDescRequeteWDR.Where();
    varWhere.ajouterElement(expr_AND);
    varReqSelect.ajouterClause(varWhere);
    // The LIMIT clause goes last, with its type, record count and offset all zero.
    WDDescRequeteWDR.Limit varLimit = new WDDescRequeteWDR.Limit();
    varLimit.setType(0);
    varLimit.setNbEnregs(0);
    varLimit.setOffset(0);
    varReqSelect.ajouterClause(varLimit);
    return varReqSelect;
  }

  /**
   * Index 0 gives Tarjetas and index 1 gives TarjetasRFID. Any other index falls through the
   * switch and returns null.
   */
  @Override
  public String getNomFichier(int nIndex)
  {
    String s = null;
    switch (nIndex)
    {
      case 0 :
        s = "Tarjetas";
        break;
      case 1 :
        s = "TarjetasRFID";
        break;

    }
    return s;
  }

  /**
   * Returns the same values as getNomFichier because each alias equals its file name.
   */
  @Override
  public String getAliasFichier(int nIndex)
  {
    String s = null;
    switch (nIndex)
    {
      case 0 :
        s = "Tarjetas";
        break;
      case 1 :
        s = "TarjetasRFID";
        break;

    }
    return s;
  }
}
