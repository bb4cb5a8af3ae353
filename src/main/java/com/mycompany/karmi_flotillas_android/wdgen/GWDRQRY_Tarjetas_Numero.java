/*
 * Describes a query that fetches the Tarjetas row with a given TarjetasID and returns its
 * TarjetasID, ClientesID and NumeroTarjeta. The SQL text and the tree built by initArbre express
 * the same single-file statement with one equality filter on the parameter ParamTarjetaID. The two
 * file methods report Tarjetas as the only file, at index 0.
 */
package com.mycompany.karmi_flotillas_android.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

/**
 * Description (WB) de la requête ou vue <span class="label">QRY_Tarjetas_Numero</span>
 */
public class GWDRQRY_Tarjetas_Numero extends WDDescRequeteWDR
{

  @Override
  public String getNomLogique()
  {
    return "QRY_Tarjetas_Numero";
  }

  /**
   * The parameter here is ParamTarjetaID, in the singular. In the tree it is named without the #0
   * suffix shown in this text.
   */
  @Override
  public String getCodeSQLOriginal()
  {
    return " SELECT  Tarjetas.TarjetasID AS TarjetasID,\t Tarjetas.ClientesID AS ClientesID,\t Tarjetas.NumeroTarjeta AS NumeroTarjeta  FROM  Tarjetas  WHERE   Tarjetas.TarjetasID = {ParamTarjetaID#0}";
  }

  @Override
  public Requete initArbre() throws WDInvalidSQLException
  {
    // The three columns all come from Tarjetas and are listed in the same order as in the SQL
    // text.
    WDDescRequeteWDR.Select varSelect = new WDDescRequeteWDR.Select();
    varSelect.setType(1);
    WDDescRequeteWDR.Rubrique rub_TarjetasID = new WDDescRequeteWDR.Rubrique();
    rub_TarjetasID.setNom("TarjetasID");
    rub_TarjetasID.setAlias("TarjetasID");
    rub_TarjetasID.setNomFichier("Tarjetas");
    rub_TarjetasID.setAliasFichier("Tarjetas");
    varSelect.ajouterElement(rub_TarjetasID);
    WDDescRequeteWDR.Rubrique rub_ClientesID = new WDDescRequeteWDR.Rubrique();
    rub_ClientesID.setNom("ClientesID");
    rub_ClientesID.setAlias("ClientesID");
    rub_ClientesID.setNomFichier("Tarjetas");
    rub_ClientesID.setAliasFichier("Tarjetas");
    varSelect.ajouterElement(rub_ClientesID);
    WDDescRequeteWDR.Rubrique rub_NumeroTarjeta = new WDDescRequeteWDR.Rubrique();
    rub_NumeroTarjeta.setNom("NumeroTarjeta");
    rub_NumeroTarjeta.setAlias("NumeroTarjeta");
    rub_NumeroTarjeta.setNomFichier("Tarjetas");
    rub_NumeroTarjeta.setAliasFichier("Tarjetas");
    varSelect.ajouterElement(rub_NumeroTarjeta);
    WDDescRequeteWDR.From varFrom = new WDDescRequeteWDR.From();
    WDDescRequeteWDR.Fichier fic_Tarjetas = new WDDescRequeteWDR.Fichier();
    fic_Tarjetas.setNom("Tarjetas");
    fic_Tarjetas.setAlias("Tarjetas");
    varFrom.ajouterElement(fic_Tarjetas);
    WDDescRequeteWDR.Requete varReqSelect = new WDDescRequeteWDR.Requete(1);
    varReqSelect.ajouterClause(varSelect);
    varReqSelect.ajouterClause(varFrom);
    // The WHERE clause has a single equality and no AND node. Its left operand is the qualified
    // column Tarjetas.TarjetasID, and its right operand is the Parametre added below, whose name
    // must match the placeholder.
    WDDescRequeteWDR.Expression expr__ = new WDDescRequeteWDR.Expression(9, "=", "Tarjetas.TarjetasID = {ParamTarjetaID}");
    WDDescRequeteWDR.Rubrique rub_TarjetasID_1 = new WDDescRequeteWDR.Rubrique();
    rub_TarjetasID_1.setNom("Tarjetas.TarjetasID");
    rub_TarjetasID_1.setAlias("TarjetasID");
    rub_TarjetasID_1.setNomFichier("Tarjetas");
    rub_TarjetasID_1.setAliasFichier("Tarjetas");
    expr__.ajouterElement(rub_TarjetasID_1);
    WDDescRequeteWDR.Parametre param_ParamTarjetaID = new WDDescRequeteWDR.Parametre();
    param_ParamTarjetaID.setNom("ParamTarjetaID");
    expr__.ajouterElement(param_ParamTarjetaID);
    WDDescRequeteWDR.Where varWhere = new WDDescRequeteWDR.Where();
    varWhere.ajouterElement(expr__);
    varReqSelect.ajouterClause(varWhere);
    // The LIMIT clause is attached after WHERE, with its type, record count and offset all zero.
    WDDescRequeteWDR.Limit varLimit = new WDDescRequeteWDR.Limit();
    varLimit.setType(0);
    varLimit.setNbEnregs(0);
    varLimit.setOffset(0);
    varReqSelect.ajouterClause(varLimit);
    return varReqSelect;
  }

  /**
   * Only index 0 is mapped because the query reads one file. Any other index, including 1, returns
   * null.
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

    }
    return s;
  }

  /**
   * Returns the same value as getNomFichier because the alias equals the file name.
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

    }
    return s;
  }
}
