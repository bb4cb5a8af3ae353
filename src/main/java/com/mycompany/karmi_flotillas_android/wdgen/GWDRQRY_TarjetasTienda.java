/*
 * Describes a parameterised query that joins Tiendas with TarjetasTiendas and keeps the link rows
 * matching a given card ID, store ID and active flag. The class gives its base class the query's
 * logical name, its SQL text, and a parsed tree built by initArbre whose Select, From, Where and
 * Limit clauses mirror that SQL. getNomFichier and getAliasFichier map a table position to its
 * name and alias, in the same order the From clause lists the tables.
 */
package com.mycompany.karmi_flotillas_android.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

public class GWDRQRY_TarjetasTienda extends WDDescRequeteWDR
{
  /**
   * Returns the name the query is referenced by, which is the class name without its GWDR prefix.
   */
  public String getNomLogique()
  {
    return "QRY_TarjetasTienda";
  }

  public String getCodeSQLOriginal()
  {
    // The placeholders are numbered #0 to #2 in the order they appear, while the tree in initArbre
    // refers to the same parameters by bare name.
    return " SELECT  TarjetasTiendas.TarjetasTiendasID AS TarjetasTiendasID,	 TarjetasTiendas.TarjetasID AS TarjetasID,	 TarjetasTiendas.TiendasID AS TiendasID,	 TarjetasTiendas.Activo AS Activo,	 Tiendas.TiendasID AS TiendasID_Ti,	 Tiendas.Nombre AS Nombre  FROM  Tiendas,	 TarjetasTiendas  WHERE   Tiendas.TiendasID = TarjetasTiendas.TiendasID  AND  ( TarjetasTiendas.TarjetasID = {ParamTarjetasID#0} AND	TarjetasTiendas.TiendasID = {ParamTiendasID#1} AND	TarjetasTiendas.Activo = {ParamActivo#2} )";
  }

  /**
   * Clauses are added in SQL order (Select, From, Where, Limit), and each node is created, filled
   * and attached before the next one reuses its variable.
   */
  public Requete initArbre()
    throws WDInvalidSQLException
  {
    Select ELESelectGR19 = new Select();
    ELESelectGR19.setType(1);

    // Each output column is a fresh Rubrique holding the column name, the alias it gets in the
    // result and the table it comes from.
    Rubrique RUBELERubriqueSelect = new Rubrique();
    RUBELERubriqueSelect.setNom("TarjetasTiendasID");


    RUBELERubriqueSelect.setAlias("TarjetasTiendasID");

    RUBELERubriqueSelect.setNomFichier("TarjetasTiendas");


    RUBELERubriqueSelect.setAliasFichier("TarjetasTiendas");

    ELESelectGR19.ajouterElement(RUBELERubriqueSelect);

    RUBELERubriqueSelect = new Rubrique();
    RUBELERubriqueSelect.setNom("TarjetasID");


    RUBELERubriqueSelect.setAlias("TarjetasID");

    RUBELERubriqueSelect.setNomFichier("TarjetasTiendas");


    RUBELERubriqueSelect.setAliasFichier("TarjetasTiendas");

    ELESelectGR19.ajouterElement(RUBELERubriqueSelect);

    RUBELERubriqueSelect = new Rubrique();
    RUBELERubriqueSelect.setNom("TiendasID");


    RUBELERubriqueSelect.setAlias("TiendasID");

    RUBELERubriqueSelect.setNomFichier("TarjetasTiendas");


    RUBELERubriqueSelect.setAliasFichier("TarjetasTiendas");

    ELESelectGR19.ajouterElement(RUBELERubriqueSelect);

    RUBELERubriqueSelect = new Rubrique();
    RUBELERubriqueSelect.setNom("Activo");


    RUBELERubriqueSelect.setAlias("Activo");

    RUBELERubriqueSelect.setNomFichier("TarjetasTiendas");


    RUBELERubriqueSelect.setAliasFichier("TarjetasTiendas");

    ELESelectGR19.ajouterElement(RUBELERubriqueSelect);

    RUBELERubriqueSelect = new Rubrique();
    RUBELERubriqueSelect.setNom("TiendasID");


    // The alias TiendasID_Ti keeps the Tiendas key apart from TarjetasTiendas.TiendasID, which
    // already uses the alias TiendasID; under the join condition both hold the same value.
    RUBELERubriqueSelect.setAlias("TiendasID_Ti");

    RUBELERubriqueSelect.setNomFichier("Tiendas");


    RUBELERubriqueSelect.setAliasFichier("Tiendas");

    ELESelectGR19.ajouterElement(RUBELERubriqueSelect);

    RUBELERubriqueSelect = new Rubrique();
    RUBELERubriqueSelect.setNom("Nombre");


    RUBELERubriqueSelect.setAlias("Nombre");

    RUBELERubriqueSelect.setNomFichier("Tiendas");


    RUBELERubriqueSelect.setAliasFichier("Tiendas");

    ELESelectGR19.ajouterElement(RUBELERubriqueSelect);

    // Tiendas is added first and TarjetasTiendas second, the same order that getNomFichier and
    // getAliasFichier return for indices 0 and 1.
    From ELEFromGR20 = new From();

    Fichier ELEFichierGR21 = new Fichier();
    ELEFichierGR21.setNom("Tiendas");
    ELEFichierGR21.setAlias("Tiendas");


    ELEFromGR20.ajouterElement(ELEFichierGR21);

    ELEFichierGR21 = new Fichier();
    ELEFichierGR21.setNom("TarjetasTiendas");
    ELEFichierGR21.setAlias("TarjetasTiendas");


    ELEFromGR20.ajouterElement(ELEFichierGR21);

    Requete REQRequeteWDGen = new Requete(1);

    REQRequeteWDGen.ajouterClause(ELESelectGR19);


    REQRequeteWDGen.ajouterClause(ELEFromGR20);

    // Root of the WHERE tree: an AND node whose two children are the join equality and the group
    // of parameter filters. The last argument keeps the source text each node stands for.
    Expression ELEExpressionGR22 = new Expression(24, "AND", "Tiendas.TiendasID = TarjetasTiendas.TiendasID\r\n	AND\r\n	(\r\n		TarjetasTiendas.TarjetasID = {ParamTarjetasID}\r\n		AND	TarjetasTiendas.TiendasID = {ParamTiendasID}\r\n		AND	TarjetasTiendas.Activo = {ParamActivo}\r\n	)");


    // The join comparison takes its two key columns as operands, left side added first.
    Expression ELEExpressionOPER_GR23 = new Expression(9, "=", "Tiendas.TiendasID = TarjetasTiendas.TiendasID");



    Rubrique RUBELERubriqueEXPR = new Rubrique();
    RUBELERubriqueEXPR.setNom("Tiendas.TiendasID");


    RUBELERubriqueEXPR.setAlias("TiendasID");

    RUBELERubriqueEXPR.setNomFichier("Tiendas");


    RUBELERubriqueEXPR.setAliasFichier("Tiendas");

    ELEExpressionOPER_GR23.ajouterElement(RUBELERubriqueEXPR);

    RUBELERubriqueEXPR = new Rubrique();
    RUBELERubriqueEXPR.setNom("TarjetasTiendas.TiendasID");


    RUBELERubriqueEXPR.setAlias("TiendasID");

    RUBELERubriqueEXPR.setNomFichier("TarjetasTiendas");


    RUBELERubriqueEXPR.setAliasFichier("TarjetasTiendas");

    ELEExpressionOPER_GR23.ajouterElement(RUBELERubriqueEXPR);


    ELEExpressionGR22.ajouterElement(ELEExpressionOPER_GR23);

    // The three filters nest from the left as AND(AND(TarjetasID = ParamTarjetasID, TiendasID =
    // ParamTiendasID), Activo = ParamActivo), matching the order they appear in the SQL.
    Expression ELEExpressionOPER_GR24 = new Expression(24, "AND", "TarjetasTiendas.TarjetasID = {ParamTarjetasID}\r\n		AND	TarjetasTiendas.TiendasID = {ParamTiendasID}\r\n		AND	TarjetasTiendas.Activo = {ParamActivo}");


    Expression ELEExpressionOPER_GR25 = new Expression(24, "AND", "TarjetasTiendas.TarjetasID = {ParamTarjetasID}\r\n		AND	TarjetasTiendas.TiendasID = {ParamTiendasID}");


    Expression ELEExpressionOPER_GR26 = new Expression(9, "=", "TarjetasTiendas.TarjetasID = {ParamTarjetasID}");



    RUBELERubriqueEXPR = new Rubrique();
    RUBELERubriqueEXPR.setNom("TarjetasTiendas.TarjetasID");


    RUBELERubriqueEXPR.setAlias("TarjetasID");

    RUBELERubriqueEXPR.setNomFichier("TarjetasTiendas");


    RUBELERubriqueEXPR.setAliasFichier("TarjetasTiendas");

    ELEExpressionOPER_GR26.ajouterElement(RUBELERubriqueEXPR);

    // The Parametre node only names the value to compare against; no value is set on it here.
    Parametre ELEParametre27 = new Parametre();
    ELEParametre27.setNom("ParamTarjetasID");
    ELEExpressionOPER_GR26.ajouterElement(ELEParametre27);


    ELEExpressionOPER_GR25.ajouterElement(ELEExpressionOPER_GR26);

    // Reassigning GR26 is safe because the previous comparison was already attached to GR25; each
    // filter stays its own node.
    ELEExpressionOPER_GR26 = new Expression(9, "=", "TarjetasTiendas.TiendasID = {ParamTiendasID}");



    RUBELERubriqueEXPR = new Rubrique();
    RUBELERubriqueEXPR.setNom("TarjetasTiendas.TiendasID");


    RUBELERubriqueEXPR.setAlias("TiendasID");

    RUBELERubriqueEXPR.setNomFichier("TarjetasTiendas");


    RUBELERubriqueEXPR.setAliasFichier("TarjetasTiendas");

    ELEExpressionOPER_GR26.ajouterElement(RUBELERubriqueEXPR);

    ELEParametre27 = new Parametre();
    ELEParametre27.setNom("ParamTiendasID");
    ELEExpressionOPER_GR26.ajouterElement(ELEParametre27);


    ELEExpressionOPER_GR25.ajouterElement(ELEExpressionOPER_GR26);


    ELEExpressionOPER_GR24.ajouterElement(ELEExpressionOPER_GR25);

    // This third comparison goes under GR24 directly, beside GR25, not inside GR25.
    ELEExpressionOPER_GR26 = new Expression(9, "=", "TarjetasTiendas.Activo = {ParamActivo}");



    RUBELERubriqueEXPR = new Rubrique();
    RUBELERubriqueEXPR.setNom("TarjetasTiendas.Activo");


    RUBELERubriqueEXPR.setAlias("Activo");

    RUBELERubriqueEXPR.setNomFichier("TarjetasTiendas");


    RUBELERubriqueEXPR.setAliasFichier("TarjetasTiendas");

    ELEExpressionOPER_GR26.ajouterElement(RUBELERubriqueEXPR);

    ELEParametre27 = new Parametre();
    ELEParametre27.setNom("ParamActivo");
    ELEExpressionOPER_GR26.ajouterElement(ELEParametre27);


    ELEExpressionOPER_GR24.ajouterElement(ELEExpressionOPER_GR26);


    // Attaching the filter group as the second child completes the root expression before it is
    // wrapped in the Where clause.
    ELEExpressionGR22.ajouterElement(ELEExpressionOPER_GR24);


    Where ELEWhereGR28 = new Where();
    ELEWhereGR28.ajouterElement(ELEExpressionGR22);

    REQRequeteWDGen.ajouterClause(ELEWhereGR28);

    // The Limit clause is added with its type, row count and offset all set to zero.
    Limit ELELimitWDGen = new Limit();
    ELELimitWDGen.setType(0);
    ELELimitWDGen.setNbEnregs(0);
    ELELimitWDGen.setOffset(0);

    REQRequeteWDGen.ajouterClause(ELELimitWDGen);

    return REQRequeteWDGen;
  }

  /**
   * Maps a position in the From clause to its table name: 0 gives Tiendas, 1 gives
   * TarjetasTiendas, and any other value, negatives included, gives null. Listing default first
   * does not change which case matches, and case 1 needs no break because it is the last branch.
   */
  public String getNomFichier(int nIndice)
  {
    String nResultat;
    switch (nIndice)
    {
    default:
      nResultat = null;
      break;
    case 0:
      nResultat = "Tiendas";
      break;
    case 1:
      nResultat = "TarjetasTiendas";
    }

    return nResultat;
  }

  /**
   * Same mapping as getNomFichier; aliases equal the table names because the From clause renames
   * neither table.
   */
  public String getAliasFichier(int nIndice)
  {
    String nResultat;
    switch (nIndice)
    {
    default:
      nResultat = null;
      break;
    case 0:
      nResultat = "Tiendas";
      break;
    case 1:
      nResultat = "TarjetasTiendas";
    }

    return nResultat;
  }
}
