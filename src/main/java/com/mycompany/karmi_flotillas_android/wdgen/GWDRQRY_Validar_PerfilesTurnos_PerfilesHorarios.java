/*
 * Describes one parameterized SELECT over three tables, PerfilesTarjetasTurnos, PerfilesTurnos and
 * PerfilesTarjetasHorarios, in two forms: the SQL text from getCodeSQLOriginal and a clause tree
 * that initArbre builds from Select, From, Where and Limit nodes. The query returns turn rows
 * joined to their card-turn and card-schedule rows, filtered so that at least one weekday column
 * matches its parameter, both Activo columns match their own parameters, and the schedule ID
 * matches a given value. getNomFichier and getAliasFichier expose the three tables by position, in
 * the same order as the FROM clause. No state is shared between these methods; each writes its
 * part out as literals, so a change to one must be repeated in the others to keep them describing
 * the same query.
 */
package com.mycompany.karmi_flotillas_android.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

/**
 * Overrides four lookups plus the tree builder of WDDescRequeteWDR and declares no fields, so
 * every value it hands out is rebuilt or re-returned on each call.
 */
@SuppressWarnings("unused")
public class GWDRQRY_Validar_PerfilesTurnos_PerfilesHorarios extends WDDescRequeteWDR
{
	/**
	 * Returns the query's logical name, which is the class name without its leading GWDR.
	 */
	@Override
	public	String	getNomLogique()
	{
		return "QRY_Validar_PerfilesTurnos_PerfilesHorarios";
	}

	/**
	 * Gives the query as a single SQL string whose placeholders {Name#n} number the ten parameters
	 * 0 to 9 in the order they appear in the text.
	 */
	@Override
	public	String	getCodeSQLOriginal()
	{
		// Fragments are joined with no separator, so each relies on its own trailing space or tab,
		// or on the next fragment's leading one, to keep tokens apart; for example
		// "PerfilesTarjetasHorariosID  " ends in spaces before "FROM". Worked case: a row whose
		// Lunes equals ParamLunes and whose other six weekday columns differ passes the
		// parenthesized OR, and is then kept only if both Activo comparisons and the schedule ID
		// comparison also hold.
		return " SELECT "+//$NON-NLS-1$
		" PerfilesTurnos.PerfilesTurnosID AS PerfilesTurnosID,"+//$NON-NLS-1$
		"\t PerfilesTurnos.Activo AS Activo,"+//$NON-NLS-1$
		"\t PerfilesTarjetasTurnos.PerfilesTarjetasTurnosID AS PerfilesTarjetasTurnosID,"+//$NON-NLS-1$
		"\t PerfilesTarjetasTurnos.Nombre AS Nombre,"+//$NON-NLS-1$
		"\t PerfilesTarjetasTurnos.Activo AS Activo_Pe,"+//$NON-NLS-1$
		"\t PerfilesTarjetasTurnos.Lunes AS Lunes,"+//$NON-NLS-1$
		"\t PerfilesTarjetasTurnos.Martes AS Martes,"+//$NON-NLS-1$
		"\t PerfilesTarjetasTurnos.Miercoles AS Miercoles,"+//$NON-NLS-1$
		"\t PerfilesTarjetasTurnos.Jueves AS Jueves,"+//$NON-NLS-1$
		"\t PerfilesTarjetasTurnos.Viernes AS Viernes,"+//$NON-NLS-1$
		"\t PerfilesTarjetasTurnos.Sabado AS Sabado,"+//$NON-NLS-1$
		"\t PerfilesTarjetasTurnos.Domingo AS Domingo,"+//$NON-NLS-1$
		"\t PerfilesTarjetasTurnos.HoraTurnoInicio AS HoraTurnoInicio,"+//$NON-NLS-1$
		"\t PerfilesTarjetasTurnos.HoraTurnoFinal AS HoraTurnoFinal,"+//$NON-NLS-1$
		"\t PerfilesTarjetasHorarios.PerfilesTarjetasHorariosID AS PerfilesTarjetasHorariosID  "+//$NON-NLS-1$
		"FROM  PerfilesTarjetasTurnos,"+//$NON-NLS-1$
		"\t PerfilesTurnos,"+//$NON-NLS-1$
		"\t PerfilesTarjetasHorarios  WHERE   PerfilesTarjetasTurnos.PerfilesTarjetasTurnosID = PerfilesTurnos.PerfilesTarjetasTurnosID "+//$NON-NLS-1$
		"AND  PerfilesTarjetasHorarios.PerfilesTarjetasHorariosID = PerfilesTurnos.PerfilesTarjetasHorariosID  "+//$NON-NLS-1$
		"AND  (  ( PerfilesTarjetasTurnos.Lunes = {ParamLunes#0} OR\tPerfilesTarjetasTurnos.Martes = {ParamMartes#1} OR\tPerfilesTarjetasTurnos.Miercoles = {ParamMiercoles#2} OR\tPerfilesTarjetasTurnos.Jueves = {ParamJueves#3} OR\tPerfilesTarjetasTurnos.Viernes = {ParamViernes#4} OR\tPerfilesTarjetasTurnos.Sabado = {ParamSabado#5} OR\tPerfilesTarjetasTurnos.Domingo = {ParamDomingo#6} ) "+//$NON-NLS-1$
		"AND\tPerfilesTurnos.Activo = {ParamActivo#7} "+//$NON-NLS-1$
		"AND\tPerfilesTarjetasTurnos.Activo = {ParamActivo_Pe#8} "+//$NON-NLS-1$
		"AND\tPerfilesTarjetasHorarios.PerfilesTarjetasHorariosID = {ParamPerfilesTarjetasHorariosID#9} )";//$NON-NLS-1$
	}

	/**
	 * Builds the same query as a tree. It makes a Select of 15 column nodes, a From of three table
	 * nodes, a Where holding one root expression and a Limit, then attaches them to the Requete in
	 * that order. No tree is cached, so every call returns newly built objects.
	 */
	@Override
	public	Requete	initArbre() throws WDInvalidSQLException
	{
		// Only the top-level clause pieces and the SELECT-list columns are declared here; the
		// WHERE nodes are declared inline where they are built.
		Select	varSelect;
		Rubrique	rub_PerfilesTurnosID;
		Rubrique	rub_Activo;
		Rubrique	rub_PerfilesTarjetasTurnosID;
		Rubrique	rub_Nombre;
		Rubrique	rub_Activo_Pe;
		Rubrique	rub_Lunes;
		Rubrique	rub_Martes;
		Rubrique	rub_Miercoles;
		Rubrique	rub_Jueves;
		Rubrique	rub_Viernes;
		Rubrique	rub_Sabado;
		Rubrique	rub_Domingo;
		Rubrique	rub_HoraTurnoInicio;
		Rubrique	rub_HoraTurnoFinal;
		Rubrique	rub_PerfilesTarjetasHorariosID;
		From	varFrom;
		Fichier	fic_PerfilesTarjetasTurnos;
		Fichier	fic_PerfilesTurnos;
		Fichier	fic_PerfilesTarjetasHorarios;
		Requete	varReqSelect;
		Where	varWhere;
		Limit	varLimit;
		
		// The SELECT list is filled in the same order as the columns in the SQL text, so positions
		// line up between the two forms.
		varSelect = new	Select	();
		varSelect.setType(1);

		// Each column node carries the column name, its result alias, and the table it belongs to
		// together with that table's alias; in this query the aliases equal the names except for
		// Activo_Pe.
		rub_PerfilesTurnosID = new	Rubrique	();
		rub_PerfilesTurnosID.setNom("PerfilesTurnosID");//$NON-NLS-1$
		rub_PerfilesTurnosID.setAlias("PerfilesTurnosID");//$NON-NLS-1$
		rub_PerfilesTurnosID.setNomFichier("PerfilesTurnos");//$NON-NLS-1$
		rub_PerfilesTurnosID.setAliasFichier("PerfilesTurnos");//$NON-NLS-1$
		varSelect.ajouterElement(rub_PerfilesTurnosID);
		rub_Activo = new	Rubrique	();
		rub_Activo.setNom("Activo");//$NON-NLS-1$
		rub_Activo.setAlias("Activo");//$NON-NLS-1$
		rub_Activo.setNomFichier("PerfilesTurnos");//$NON-NLS-1$
		rub_Activo.setAliasFichier("PerfilesTurnos");//$NON-NLS-1$
		varSelect.ajouterElement(rub_Activo);
		rub_PerfilesTarjetasTurnosID = new	Rubrique	();
		rub_PerfilesTarjetasTurnosID.setNom("PerfilesTarjetasTurnosID");//$NON-NLS-1$
		rub_PerfilesTarjetasTurnosID.setAlias("PerfilesTarjetasTurnosID");//$NON-NLS-1$
		rub_PerfilesTarjetasTurnosID.setNomFichier("PerfilesTarjetasTurnos");//$NON-NLS-1$
		rub_PerfilesTarjetasTurnosID.setAliasFichier("PerfilesTarjetasTurnos");//$NON-NLS-1$
		varSelect.ajouterElement(rub_PerfilesTarjetasTurnosID);
		rub_Nombre = new	Rubrique	();
		rub_Nombre.setNom("Nombre");//$NON-NLS-1$
		rub_Nombre.setAlias("Nombre");//$NON-NLS-1$
		rub_Nombre.setNomFichier("PerfilesTarjetasTurnos");//$NON-NLS-1$
		rub_Nombre.setAliasFichier("PerfilesTarjetasTurnos");//$NON-NLS-1$
		varSelect.ajouterElement(rub_Nombre);
		// Activo exists in both PerfilesTurnos and PerfilesTarjetasTurnos, so this second one gets
		// the alias Activo_Pe to keep result column names distinct; reusing "Activo" would clash
		// with the column added just before.
		rub_Activo_Pe = new	Rubrique	();
		rub_Activo_Pe.setNom("Activo");//$NON-NLS-1$
		rub_Activo_Pe.setAlias("Activo_Pe");//$NON-NLS-1$
		rub_Activo_Pe.setNomFichier("PerfilesTarjetasTurnos");//$NON-NLS-1$
		rub_Activo_Pe.setAliasFichier("PerfilesTarjetasTurnos");//$NON-NLS-1$
		varSelect.ajouterElement(rub_Activo_Pe);
		// Seven weekday columns follow, from Lunes to Domingo, matching the seven weekday tests in
		// the WHERE clause.
		rub_Lunes = new	Rubrique	();
		rub_Lunes.setNom("Lunes");//$NON-NLS-1$
		rub_Lunes.setAlias("Lunes");//$NON-NLS-1$
		rub_Lunes.setNomFichier("PerfilesTarjetasTurnos");//$NON-NLS-1$
		rub_Lunes.setAliasFichier("PerfilesTarjetasTurnos");//$NON-NLS-1$
		varSelect.ajouterElement(rub_Lunes);
		rub_Martes = new	Rubrique	();
		rub_Martes.setNom("Martes");//$NON-NLS-1$
		rub_Martes.setAlias("Martes");//$NON-NLS-1$
		rub_Martes.setNomFichier("PerfilesTarjetasTurnos");//$NON-NLS-1$
		rub_Martes.setAliasFichier("PerfilesTarjetasTurnos");//$NON-NLS-1$
		varSelect.ajouterElement(rub_Martes);
		rub_Miercoles = new	Rubrique	();
		rub_Miercoles.setNom("Miercoles");//$NON-NLS-1$
		rub_Miercoles.setAlias("Miercoles");//$NON-NLS-1$
		rub_Miercoles.setNomFichier("PerfilesTarjetasTurnos");//$NON-NLS-1$
		rub_Miercoles.setAliasFichier("PerfilesTarjetasTurnos");//$NON-NLS-1$
		varSelect.ajouterElement(rub_Miercoles);
		rub_Jueves = new	Rubrique	();
		rub_Jueves.setNom("Jueves");//$NON-NLS-1$
		rub_Jueves.setAlias("Jueves");//$NON-NLS-1$
		rub_Jueves.setNomFichier("PerfilesTarjetasTurnos");//$NON-NLS-1$
		rub_Jueves.setAliasFichier("PerfilesTarjetasTurnos");//$NON-NLS-1$
		varSelect.ajouterElement(rub_Jueves);
		rub_Viernes = new	Rubrique	();
		rub_Viernes.setNom("Viernes");//$NON-NLS-1$
		rub_Viernes.setAlias("Viernes");//$NON-NLS-1$
		rub_Viernes.setNomFichier("PerfilesTarjetasTurnos");//$NON-NLS-1$
		rub_Viernes.setAliasFichier("PerfilesTarjetasTurnos");//$NON-NLS-1$
		varSelect.ajouterElement(rub_Viernes);
		rub_Sabado = new	Rubrique	();
		rub_Sabado.setNom("Sabado");//$NON-NLS-1$
		rub_Sabado.setAlias("Sabado");//$NON-NLS-1$
		rub_Sabado.setNomFichier("PerfilesTarjetasTurnos");//$NON-NLS-1$
		rub_Sabado.setAliasFichier("PerfilesTarjetasTurnos");//$NON-NLS-1$
		varSelect.ajouterElement(rub_Sabado);
		rub_Domingo = new	Rubrique	();
		rub_Domingo.setNom("Domingo");//$NON-NLS-1$
		rub_Domingo.setAlias("Domingo");//$NON-NLS-1$
		rub_Domingo.setNomFichier("PerfilesTarjetasTurnos");//$NON-NLS-1$
		rub_Domingo.setAliasFichier("PerfilesTarjetasTurnos");//$NON-NLS-1$
		varSelect.ajouterElement(rub_Domingo);
		rub_HoraTurnoInicio = new	Rubrique	();
		rub_HoraTurnoInicio.setNom("HoraTurnoInicio");//$NON-NLS-1$
		rub_HoraTurnoInicio.setAlias("HoraTurnoInicio");//$NON-NLS-1$
		rub_HoraTurnoInicio.setNomFichier("PerfilesTarjetasTurnos");//$NON-NLS-1$
		rub_HoraTurnoInicio.setAliasFichier("PerfilesTarjetasTurnos");//$NON-NLS-1$
		varSelect.ajouterElement(rub_HoraTurnoInicio);
		rub_HoraTurnoFinal = new	Rubrique	();
		rub_HoraTurnoFinal.setNom("HoraTurnoFinal");//$NON-NLS-1$
		rub_HoraTurnoFinal.setAlias("HoraTurnoFinal");//$NON-NLS-1$
		rub_HoraTurnoFinal.setNomFichier("PerfilesTarjetasTurnos");//$NON-NLS-1$
		rub_HoraTurnoFinal.setAliasFichier("PerfilesTarjetasTurnos");//$NON-NLS-1$
		varSelect.ajouterElement(rub_HoraTurnoFinal);
		// The only column taken from PerfilesTarjetasHorarios; because the WHERE clause requires
		// it to equal ParamPerfilesTarjetasHorariosID, every returned row holds that parameter's
		// value here.
		rub_PerfilesTarjetasHorariosID = new	Rubrique	();
		rub_PerfilesTarjetasHorariosID.setNom("PerfilesTarjetasHorariosID");//$NON-NLS-1$
		rub_PerfilesTarjetasHorariosID.setAlias("PerfilesTarjetasHorariosID");//$NON-NLS-1$
		rub_PerfilesTarjetasHorariosID.setNomFichier("PerfilesTarjetasHorarios");//$NON-NLS-1$
		rub_PerfilesTarjetasHorariosID.setAliasFichier("PerfilesTarjetasHorarios");//$NON-NLS-1$
		varSelect.ajouterElement(rub_PerfilesTarjetasHorariosID);
		// The tables are added in the order that getNomFichier and getAliasFichier use for indexes
		// 0, 1 and 2, so reordering them here means updating both switches.
		varFrom = new	From	();
		fic_PerfilesTarjetasTurnos = new	Fichier	();
		fic_PerfilesTarjetasTurnos.setNom("PerfilesTarjetasTurnos");//$NON-NLS-1$
		fic_PerfilesTarjetasTurnos.setAlias("PerfilesTarjetasTurnos");//$NON-NLS-1$
		varFrom.ajouterElement(fic_PerfilesTarjetasTurnos);
		fic_PerfilesTurnos = new	Fichier	();
		fic_PerfilesTurnos.setNom("PerfilesTurnos");//$NON-NLS-1$
		fic_PerfilesTurnos.setAlias("PerfilesTurnos");//$NON-NLS-1$
		varFrom.ajouterElement(fic_PerfilesTurnos);
		fic_PerfilesTarjetasHorarios = new	Fichier	();
		fic_PerfilesTarjetasHorarios.setNom("PerfilesTarjetasHorarios");//$NON-NLS-1$
		fic_PerfilesTarjetasHorarios.setAlias("PerfilesTarjetasHorarios");//$NON-NLS-1$
		varFrom.ajouterElement(fic_PerfilesTarjetasHorarios);
		// SELECT and FROM are attached before WHERE and LIMIT, following SQL clause order.
		varReqSelect = new	Requete	(1);
		varReqSelect.ajouterClause(varSelect);
		varReqSelect.ajouterClause(varFrom);
		// WHERE clause tree: 24 = AND, 25 = OR, 9 = equality
		Expression	expr_AND = new Expression(24,"AND"//$NON-NLS-1$
		,"PerfilesTarjetasTurnos.PerfilesTarjetasTurnosID = PerfilesTurnos.PerfilesTarjetasTurnosID"//$NON-NLS-1$
		+ "\r\n\tAND\t\tPerfilesTarjetasHorarios.PerfilesTarjetasHorariosID = PerfilesTurnos.PerfilesTarjetasHorariosID"//$NON-NLS-1$
		+ "\r\n\tAND"//$NON-NLS-1$
		+ "\r\n\t("//$NON-NLS-1$
		+ "\r\n\t\t"//$NON-NLS-1$
		+ "\r\n\t\t("//$NON-NLS-1$
		+ "\r\n\t\t\tPerfilesTarjetasTurnos.Lunes = {ParamLunes}"//$NON-NLS-1$
		+ "\r\n\t\t\tOR\tPerfilesTarjetasTurnos.Martes = {ParamMartes}"//$NON-NLS-1$
		+ "\r\n\t\t\tOR\tPerfilesTarjetasTurnos.Miercoles = {ParamMiercoles}"//$NON-NLS-1$
		+ "\r\n\t\t\tOR\tPerfilesTarjetasTurnos.Jueves = {ParamJueves}"//$NON-NLS-1$
		+ "\r\n\t\t\tOR\tPerfilesTarjetasTurnos.Viernes = {ParamViernes}"//$NON-NLS-1$
		+ "\r\n\t\t\tOR\tPerfilesTarjetasTurnos.Sabado = {ParamSabado}"//$NON-NLS-1$
		+ "\r\n\t\t\tOR\tPerfilesTarjetasTurnos.Domingo = {ParamDomingo}"//$NON-NLS-1$
		+ "\r\n\t\t)"//$NON-NLS-1$
		+ "\r\n\t\tAND\tPerfilesTurnos.Activo = {ParamActivo}"//$NON-NLS-1$
		+ "\r\n\t\tAND\tPerfilesTarjetasTurnos.Activo = {ParamActivo_Pe}"//$NON-NLS-1$
		+ "\r\n\t\tAND\tPerfilesTarjetasHorarios.PerfilesTarjetasHorariosID = {ParamPerfilesTarjetasHorariosID}"//$NON-NLS-1$
		+ "\r\n\t)"//$NON-NLS-1$
		);//$NON-NLS-1$
		// Each Expression takes an operator code, its operator text and the fragment of WHERE text
		// it spans; the nesting itself comes only from the children added later with
		// ajouterElement. This node joins the two join equalities and becomes the first of the
		// root's two children.
		Expression	expr_AND_1 = new Expression(24                            ,"AND"//$NON-NLS-1$
		,"PerfilesTarjetasTurnos.PerfilesTarjetasTurnosID = PerfilesTurnos.PerfilesTarjetasTurnosID"//$NON-NLS-1$
		+ "\r\n\tAND\t\tPerfilesTarjetasHorarios.PerfilesTarjetasHorariosID = PerfilesTurnos.PerfilesTarjetasHorariosID");//$NON-NLS-1$
		// An equality node's operands are column nodes; in the WHERE clause setNom uses the
		// qualified Table.Column form, whereas the SELECT list gives bare names and sets the table
		// separately.
		Expression	expr__ = new Expression(9                            ,"=","PerfilesTarjetasTurnos.PerfilesTarjetasTurnosID = PerfilesTurnos.PerfilesTarjetasTurnosID");//$NON-NLS-1$
		// Left operand: the key on the PerfilesTarjetasTurnos side.
		Rubrique	rub_PerfilesTarjetasTurnosID_1 = new Rubrique();
		rub_PerfilesTarjetasTurnosID_1.setNom("PerfilesTarjetasTurnos.PerfilesTarjetasTurnosID");//$NON-NLS-1$
		rub_PerfilesTarjetasTurnosID_1.setAlias("PerfilesTarjetasTurnosID");//$NON-NLS-1$
		rub_PerfilesTarjetasTurnosID_1.setNomFichier("PerfilesTarjetasTurnos");//$NON-NLS-1$
		rub_PerfilesTarjetasTurnosID_1.setAliasFichier("PerfilesTarjetasTurnos");//$NON-NLS-1$
		expr__.ajouterElement(rub_PerfilesTarjetasTurnosID_1);
		// Right operand: the matching foreign key stored on PerfilesTurnos.
		Rubrique	rub_PerfilesTarjetasTurnosID_2 = new Rubrique();
		rub_PerfilesTarjetasTurnosID_2.setNom("PerfilesTurnos.PerfilesTarjetasTurnosID");//$NON-NLS-1$
		rub_PerfilesTarjetasTurnosID_2.setAlias("PerfilesTarjetasTurnosID");//$NON-NLS-1$
		rub_PerfilesTarjetasTurnosID_2.setNomFichier("PerfilesTurnos");//$NON-NLS-1$
		rub_PerfilesTarjetasTurnosID_2.setAliasFichier("PerfilesTurnos");//$NON-NLS-1$
		expr__.ajouterElement(rub_PerfilesTarjetasTurnosID_2);
		expr_AND_1.ajouterElement(expr__);
		// The second join equality ties PerfilesTurnos to PerfilesTarjetasHorarios through the
		// schedule key, built the same way as the first.
		Expression	expr___1 = new Expression(9                            ,"=","PerfilesTarjetasHorarios.PerfilesTarjetasHorariosID = PerfilesTurnos.PerfilesTarjetasHorariosID");//$NON-NLS-1$
		Rubrique	rub_PerfilesTarjetasHorariosID_1 = new Rubrique();
		rub_PerfilesTarjetasHorariosID_1.setNom("PerfilesTarjetasHorarios.PerfilesTarjetasHorariosID");//$NON-NLS-1$
		rub_PerfilesTarjetasHorariosID_1.setAlias("PerfilesTarjetasHorariosID");//$NON-NLS-1$
		rub_PerfilesTarjetasHorariosID_1.setNomFichier("PerfilesTarjetasHorarios");//$NON-NLS-1$
		rub_PerfilesTarjetasHorariosID_1.setAliasFichier("PerfilesTarjetasHorarios");//$NON-NLS-1$
		expr___1.ajouterElement(rub_PerfilesTarjetasHorariosID_1);
		Rubrique	rub_PerfilesTarjetasHorariosID_2 = new Rubrique();
		rub_PerfilesTarjetasHorariosID_2.setNom("PerfilesTurnos.PerfilesTarjetasHorariosID");//$NON-NLS-1$
		rub_PerfilesTarjetasHorariosID_2.setAlias("PerfilesTarjetasHorariosID");//$NON-NLS-1$
		rub_PerfilesTarjetasHorariosID_2.setNomFichier("PerfilesTurnos");//$NON-NLS-1$
		rub_PerfilesTarjetasHorariosID_2.setAliasFichier("PerfilesTurnos");//$NON-NLS-1$
		expr___1.ajouterElement(rub_PerfilesTarjetasHorariosID_2);
		expr_AND_1.ajouterElement(expr___1);
		// Because FROM is a plain comma list, these two equalities are what link each
		// PerfilesTurnos row to its card-turn and card-schedule rows; without them every row of
		// each table would pair with every row of the other two.
		expr_AND.ajouterElement(expr_AND_1);
		// The filter side nests left-deep, each AND node with exactly two children: AND_2 is AND_3
		// plus the schedule ID test, AND_3 is AND_4 plus the card-turn Activo test, and AND_4 is
		// the weekday OR chain plus the turn Activo test. Each node's text is the concatenation of
		// its children's texts, which makes the nesting easy to check.
		Expression	expr_AND_2 = new Expression(24                            ,"AND","("//$NON-NLS-1$
		+ "\r\n\t\t\tPerfilesTarjetasTurnos.Lunes = {ParamLunes}"//$NON-NLS-1$
		+ "\r\n\t\t\tOR\tPerfilesTarjetasTurnos.Martes = {ParamMartes}"//$NON-NLS-1$
		+ "\r\n\t\t\tOR\tPerfilesTarjetasTurnos.Miercoles = {ParamMiercoles}"//$NON-NLS-1$
		+ "\r\n\t\t\tOR\tPerfilesTarjetasTurnos.Jueves = {ParamJueves}"//$NON-NLS-1$
		+ "\r\n\t\t\tOR\tPerfilesTarjetasTurnos.Viernes = {ParamViernes}"//$NON-NLS-1$
		+ "\r\n\t\t\tOR\tPerfilesTarjetasTurnos.Sabado = {ParamSabado}"//$NON-NLS-1$
		+ "\r\n\t\t\tOR\tPerfilesTarjetasTurnos.Domingo = {ParamDomingo}"//$NON-NLS-1$
		+ "\r\n\t\t)"//$NON-NLS-1$
		+ "\r\n\t\tAND\tPerfilesTurnos.Activo = {ParamActivo}"//$NON-NLS-1$
		+ "\r\n\t\tAND\tPerfilesTarjetasTurnos.Activo = {ParamActivo_Pe}"//$NON-NLS-1$
		+ "\r\n\t\tAND\tPerfilesTarjetasHorarios.PerfilesTarjetasHorariosID = {ParamPerfilesTarjetasHorariosID}"//$NON-NLS-1$
		);//$NON-NLS-1$
		// Holds everything in AND_2 except the schedule ID test.
		Expression	expr_AND_3 = new Expression(24                            ,"AND","("//$NON-NLS-1$
		+ "\r\n\t\t\tPerfilesTarjetasTurnos.Lunes = {ParamLunes}"//$NON-NLS-1$
		+ "\r\n\t\t\tOR\tPerfilesTarjetasTurnos.Martes = {ParamMartes}"//$NON-NLS-1$
		+ "\r\n\t\t\tOR\tPerfilesTarjetasTurnos.Miercoles = {ParamMiercoles}"//$NON-NLS-1$
		+ "\r\n\t\t\tOR\tPerfilesTarjetasTurnos.Jueves = {ParamJueves}"//$NON-NLS-1$
		+ "\r\n\t\t\tOR\tPerfilesTarjetasTurnos.Viernes = {ParamViernes}"//$NON-NLS-1$
		+ "\r\n\t\t\tOR\tPerfilesTarjetasTurnos.Sabado = {ParamSabado}"//$NON-NLS-1$
		+ "\r\n\t\t\tOR\tPerfilesTarjetasTurnos.Domingo = {ParamDomingo}"//$NON-NLS-1$
		+ "\r\n\t\t)"//$NON-NLS-1$
		+ "\r\n\t\tAND\tPerfilesTurnos.Activo = {ParamActivo}"//$NON-NLS-1$
		+ "\r\n\t\tAND\tPerfilesTarjetasTurnos.Activo = {ParamActivo_Pe}"//$NON-NLS-1$
		);//$NON-NLS-1$
		// Holds the weekday OR chain and the turn Activo test only.
		Expression	expr_AND_4 = new Expression(24                            ,"AND","("//$NON-NLS-1$
		+ "\r\n\t\t\tPerfilesTarjetasTurnos.Lunes = {ParamLunes}"//$NON-NLS-1$
		+ "\r\n\t\t\tOR\tPerfilesTarjetasTurnos.Martes = {ParamMartes}"//$NON-NLS-1$
		+ "\r\n\t\t\tOR\tPerfilesTarjetasTurnos.Miercoles = {ParamMiercoles}"//$NON-NLS-1$
		+ "\r\n\t\t\tOR\tPerfilesTarjetasTurnos.Jueves = {ParamJueves}"//$NON-NLS-1$
		+ "\r\n\t\t\tOR\tPerfilesTarjetasTurnos.Viernes = {ParamViernes}"//$NON-NLS-1$
		+ "\r\n\t\t\tOR\tPerfilesTarjetasTurnos.Sabado = {ParamSabado}"//$NON-NLS-1$
		+ "\r\n\t\t\tOR\tPerfilesTarjetasTurnos.Domingo = {ParamDomingo}"//$NON-NLS-1$
		+ "\r\n\t\t)"//$NON-NLS-1$
		+ "\r\n\t\tAND\tPerfilesTurnos.Activo = {ParamActivo}"//$NON-NLS-1$
		);//$NON-NLS-1$
		// The weekday chain is also left-deep: OR is OR_1 or Domingo, OR_1 is OR_2 or Sabado, and
		// so on down to OR_5, which is Lunes or Martes, giving six OR nodes over seven leaves. If
		// only Miercoles matches, expr___4 is true, so OR_4 is true, and that truth carries up
		// through OR_3, OR_2 and OR_1 to OR.
		Expression	expr_OR = new Expression(25                            ,"OR","PerfilesTarjetasTurnos.Lunes = {ParamLunes}"//$NON-NLS-1$
		+ "\r\n\t\t\tOR\tPerfilesTarjetasTurnos.Martes = {ParamMartes}"//$NON-NLS-1$
		+ "\r\n\t\t\tOR\tPerfilesTarjetasTurnos.Miercoles = {ParamMiercoles}"//$NON-NLS-1$
		+ "\r\n\t\t\tOR\tPerfilesTarjetasTurnos.Jueves = {ParamJueves}"//$NON-NLS-1$
		+ "\r\n\t\t\tOR\tPerfilesTarjetasTurnos.Viernes = {ParamViernes}"//$NON-NLS-1$
		+ "\r\n\t\t\tOR\tPerfilesTarjetasTurnos.Sabado = {ParamSabado}"//$NON-NLS-1$
		+ "\r\n\t\t\tOR\tPerfilesTarjetasTurnos.Domingo = {ParamDomingo}"//$NON-NLS-1$
		);//$NON-NLS-1$
		Expression	expr_OR_1 = new Expression(25                            ,"OR","PerfilesTarjetasTurnos.Lunes = {ParamLunes}"//$NON-NLS-1$
		+ "\r\n\t\t\tOR\tPerfilesTarjetasTurnos.Martes = {ParamMartes}"//$NON-NLS-1$
		+ "\r\n\t\t\tOR\tPerfilesTarjetasTurnos.Miercoles = {ParamMiercoles}"//$NON-NLS-1$
		+ "\r\n\t\t\tOR\tPerfilesTarjetasTurnos.Jueves = {ParamJueves}"//$NON-NLS-1$
		+ "\r\n\t\t\tOR\tPerfilesTarjetasTurnos.Viernes = {ParamViernes}"//$NON-NLS-1$
		+ "\r\n\t\t\tOR\tPerfilesTarjetasTurnos.Sabado = {ParamSabado}"//$NON-NLS-1$
		);//$NON-NLS-1$
		Expression	expr_OR_2 = new Expression(25                            ,"OR","PerfilesTarjetasTurnos.Lunes = {ParamLunes}"//$NON-NLS-1$
		+ "\r\n\t\t\tOR\tPerfilesTarjetasTurnos.Martes = {ParamMartes}"//$NON-NLS-1$
		+ "\r\n\t\t\tOR\tPerfilesTarjetasTurnos.Miercoles = {ParamMiercoles}"//$NON-NLS-1$
		+ "\r\n\t\t\tOR\tPerfilesTarjetasTurnos.Jueves = {ParamJueves}"//$NON-NLS-1$
		+ "\r\n\t\t\tOR\tPerfilesTarjetasTurnos.Viernes = {ParamViernes}"//$NON-NLS-1$
		);//$NON-NLS-1$
		Expression	expr_OR_3 = new Expression(25                            ,"OR","PerfilesTarjetasTurnos.Lunes = {ParamLunes}"//$NON-NLS-1$
		+ "\r\n\t\t\tOR\tPerfilesTarjetasTurnos.Martes = {ParamMartes}"//$NON-NLS-1$
		+ "\r\n\t\t\tOR\tPerfilesTarjetasTurnos.Miercoles = {ParamMiercoles}"//$NON-NLS-1$
		+ "\r\n\t\t\tOR\tPerfilesTarjetasTurnos.Jueves = {ParamJueves}"//$NON-NLS-1$
		);//$NON-NLS-1$
		Expression	expr_OR_4 = new Expression(25                            ,"OR","PerfilesTarjetasTurnos.Lunes = {ParamLunes}"//$NON-NLS-1$
		+ "\r\n\t\t\tOR\tPerfilesTarjetasTurnos.Martes = {ParamMartes}"//$NON-NLS-1$
		+ "\r\n\t\t\tOR\tPerfilesTarjetasTurnos.Miercoles = {ParamMiercoles}"//$NON-NLS-1$
		);//$NON-NLS-1$
		// All parent nodes are created first, top-down, and only receive children afterwards,
		// starting from this innermost node; a parent must exist before its ajouterElement call,
		// so the creation block has to stay ahead of the filling steps.
		Expression	expr_OR_5 = new Expression(25                            ,"OR","PerfilesTarjetasTurnos.Lunes = {ParamLunes}"//$NON-NLS-1$
		+ "\r\n\t\t\tOR\tPerfilesTarjetasTurnos.Martes = {ParamMartes}"//$NON-NLS-1$
		);//$NON-NLS-1$
		// Every leaf has the same shape: a column node as first operand and a Parametre as second.
		Expression	expr___2 = new Expression(9                            ,"=","PerfilesTarjetasTurnos.Lunes = {ParamLunes}");//$NON-NLS-1$
		Rubrique	rub_Lunes_1 = new Rubrique();
		rub_Lunes_1.setNom("PerfilesTarjetasTurnos.Lunes");//$NON-NLS-1$
		rub_Lunes_1.setAlias("Lunes");//$NON-NLS-1$
		rub_Lunes_1.setNomFichier("PerfilesTarjetasTurnos");//$NON-NLS-1$
		rub_Lunes_1.setAliasFichier("PerfilesTarjetasTurnos");//$NON-NLS-1$
		expr___2.ajouterElement(rub_Lunes_1);
		// A parameter is identified only by its name, without the #n index used in the SQL text,
		// and that name must match a {Name} placeholder there.
		Parametre	param_ParamLunes = new Parametre();
		param_ParamLunes.setNom("ParamLunes");//$NON-NLS-1$
		expr___2.ajouterElement(param_ParamLunes);
		// Lunes goes in before Martes, so operand order follows the left-to-right order of the
		// text.
		expr_OR_5.ajouterElement(expr___2);
		Expression	expr___3 = new Expression(9                            ,"=","PerfilesTarjetasTurnos.Martes = {ParamMartes}");//$NON-NLS-1$
		Rubrique	rub_Martes_1 = new Rubrique();
		rub_Martes_1.setNom("PerfilesTarjetasTurnos.Martes");//$NON-NLS-1$
		rub_Martes_1.setAlias("Martes");//$NON-NLS-1$
		rub_Martes_1.setNomFichier("PerfilesTarjetasTurnos");//$NON-NLS-1$
		rub_Martes_1.setAliasFichier("PerfilesTarjetasTurnos");//$NON-NLS-1$
		expr___3.ajouterElement(rub_Martes_1);
		Parametre	param_ParamMartes = new Parametre();
		param_ParamMartes.setNom("ParamMartes");//$NON-NLS-1$
		expr___3.ajouterElement(param_ParamMartes);
		expr_OR_5.ajouterElement(expr___3);
		// Once complete, OR_5 becomes the first child of OR_4 and Miercoles its second; the same
		// step, completed chain first and next weekday second, repeats up to OR.
		expr_OR_4.ajouterElement(expr_OR_5);
		Expression	expr___4 = new Expression(9                            ,"=","PerfilesTarjetasTurnos.Miercoles = {ParamMiercoles}");//$NON-NLS-1$
		Rubrique	rub_Miercoles_1 = new Rubrique();
		rub_Miercoles_1.setNom("PerfilesTarjetasTurnos.Miercoles");//$NON-NLS-1$
		rub_Miercoles_1.setAlias("Miercoles");//$NON-NLS-1$
		rub_Miercoles_1.setNomFichier("PerfilesTarjetasTurnos");//$NON-NLS-1$
		rub_Miercoles_1.setAliasFichier("PerfilesTarjetasTurnos");//$NON-NLS-1$
		expr___4.ajouterElement(rub_Miercoles_1);
		Parametre	param_ParamMiercoles = new Parametre();
		param_ParamMiercoles.setNom("ParamMiercoles");//$NON-NLS-1$
		expr___4.ajouterElement(param_ParamMiercoles);
		expr_OR_4.ajouterElement(expr___4);
		expr_OR_3.ajouterElement(expr_OR_4);
		Expression	expr___5 = new Expression(9                            ,"=","PerfilesTarjetasTurnos.Jueves = {ParamJueves}");//$NON-NLS-1$
		Rubrique	rub_Jueves_1 = new Rubrique();
		rub_Jueves_1.setNom("PerfilesTarjetasTurnos.Jueves");//$NON-NLS-1$
		rub_Jueves_1.setAlias("Jueves");//$NON-NLS-1$
		rub_Jueves_1.setNomFichier("PerfilesTarjetasTurnos");//$NON-NLS-1$
		rub_Jueves_1.setAliasFichier("PerfilesTarjetasTurnos");//$NON-NLS-1$
		expr___5.ajouterElement(rub_Jueves_1);
		Parametre	param_ParamJueves = new Parametre();
		param_ParamJueves.setNom("ParamJueves");//$NON-NLS-1$
		expr___5.ajouterElement(param_ParamJueves);
		expr_OR_3.ajouterElement(expr___5);
		expr_OR_2.ajouterElement(expr_OR_3);
		Expression	expr___6 = new Expression(9                            ,"=","PerfilesTarjetasTurnos.Viernes = {ParamViernes}");//$NON-NLS-1$
		Rubrique	rub_Viernes_1 = new Rubrique();
		rub_Viernes_1.setNom("PerfilesTarjetasTurnos.Viernes");//$NON-NLS-1$
		rub_Viernes_1.setAlias("Viernes");//$NON-NLS-1$
		rub_Viernes_1.setNomFichier("PerfilesTarjetasTurnos");//$NON-NLS-1$
		rub_Viernes_1.setAliasFichier("PerfilesTarjetasTurnos");//$NON-NLS-1$
		expr___6.ajouterElement(rub_Viernes_1);
		Parametre	param_ParamViernes = new Parametre();
		param_ParamViernes.setNom("ParamViernes");//$NON-NLS-1$
		expr___6.ajouterElement(param_ParamViernes);
		expr_OR_2.ajouterElement(expr___6);
		expr_OR_1.ajouterElement(expr_OR_2);
		Expression	expr___7 = new Expression(9                            ,"=","PerfilesTarjetasTurnos.Sabado = {ParamSabado}");//$NON-NLS-1$
		Rubrique	rub_Sabado_1 = new Rubrique();
		rub_Sabado_1.setNom("PerfilesTarjetasTurnos.Sabado");//$NON-NLS-1$
		rub_Sabado_1.setAlias("Sabado");//$NON-NLS-1$
		rub_Sabado_1.setNomFichier("PerfilesTarjetasTurnos");//$NON-NLS-1$
		rub_Sabado_1.setAliasFichier("PerfilesTarjetasTurnos");//$NON-NLS-1$
		expr___7.ajouterElement(rub_Sabado_1);
		Parametre	param_ParamSabado = new Parametre();
		param_ParamSabado.setNom("ParamSabado");//$NON-NLS-1$
		expr___7.ajouterElement(param_ParamSabado);
		expr_OR_1.ajouterElement(expr___7);
		expr_OR.ajouterElement(expr_OR_1);
		// Domingo is the last and outermost weekday test, the second child of the top OR node.
		Expression	expr___8 = new Expression(9                            ,"=","PerfilesTarjetasTurnos.Domingo = {ParamDomingo}");//$NON-NLS-1$
		Rubrique	rub_Domingo_1 = new Rubrique();
		rub_Domingo_1.setNom("PerfilesTarjetasTurnos.Domingo");//$NON-NLS-1$
		rub_Domingo_1.setAlias("Domingo");//$NON-NLS-1$
		rub_Domingo_1.setNomFichier("PerfilesTarjetasTurnos");//$NON-NLS-1$
		rub_Domingo_1.setAliasFichier("PerfilesTarjetasTurnos");//$NON-NLS-1$
		expr___8.ajouterElement(rub_Domingo_1);
		Parametre	param_ParamDomingo = new Parametre();
		param_ParamDomingo.setNom("ParamDomingo");//$NON-NLS-1$
		expr___8.ajouterElement(param_ParamDomingo);
		expr_OR.ajouterElement(expr___8);
		// The finished weekday chain becomes the first child of AND_4.
		expr_AND_4.ajouterElement(expr_OR);
		// Compares the PerfilesTurnos Activo column with ParamActivo.
		Expression	expr___9 = new Expression(9                            ,"=","PerfilesTurnos.Activo = {ParamActivo}");//$NON-NLS-1$
		Rubrique	rub_Activo_1 = new Rubrique();
		rub_Activo_1.setNom("PerfilesTurnos.Activo");//$NON-NLS-1$
		rub_Activo_1.setAlias("Activo");//$NON-NLS-1$
		rub_Activo_1.setNomFichier("PerfilesTurnos");//$NON-NLS-1$
		rub_Activo_1.setAliasFichier("PerfilesTurnos");//$NON-NLS-1$
		expr___9.ajouterElement(rub_Activo_1);
		Parametre	param_ParamActivo = new Parametre();
		param_ParamActivo.setNom("ParamActivo");//$NON-NLS-1$
		expr___9.ajouterElement(param_ParamActivo);
		// With both of its children attached, AND_4 is complete and becomes the first child of
		// AND_3.
		expr_AND_4.ajouterElement(expr___9);
		expr_AND_3.ajouterElement(expr_AND_4);
		// Compares the PerfilesTarjetasTurnos Activo column with ParamActivo_Pe, a parameter
		// separate from ParamActivo; a caller can pass different values for the two, and a row is
		// kept only when each table's column matches its own parameter.
		Expression	expr___10 = new Expression(9                            ,"=","PerfilesTarjetasTurnos.Activo = {ParamActivo_Pe}");//$NON-NLS-1$
		Rubrique	rub_Activo_2 = new Rubrique();
		rub_Activo_2.setNom("PerfilesTarjetasTurnos.Activo");//$NON-NLS-1$
		rub_Activo_2.setAlias("Activo");//$NON-NLS-1$
		rub_Activo_2.setNomFichier("PerfilesTarjetasTurnos");//$NON-NLS-1$
		rub_Activo_2.setAliasFichier("PerfilesTarjetasTurnos");//$NON-NLS-1$
		expr___10.ajouterElement(rub_Activo_2);
		Parametre	param_ParamActivo_Pe = new Parametre();
		param_ParamActivo_Pe.setNom("ParamActivo_Pe");//$NON-NLS-1$
		expr___10.ajouterElement(param_ParamActivo_Pe);
		expr_AND_3.ajouterElement(expr___10);
		// Completes AND_3 and places it as the first child of AND_2.
		expr_AND_2.ajouterElement(expr_AND_3);
		// The schedule ID test sits outermost on the filter side, so it applies to every row
		// whichever weekday matched.
		Expression	expr___11 = new Expression(9                            ,"=","PerfilesTarjetasHorarios.PerfilesTarjetasHorariosID = {ParamPerfilesTarjetasHorariosID}");//$NON-NLS-1$
		Rubrique	rub_PerfilesTarjetasHorariosID_3 = new Rubrique();
		rub_PerfilesTarjetasHorariosID_3.setNom("PerfilesTarjetasHorarios.PerfilesTarjetasHorariosID");//$NON-NLS-1$
		rub_PerfilesTarjetasHorariosID_3.setAlias("PerfilesTarjetasHorariosID");//$NON-NLS-1$
		rub_PerfilesTarjetasHorariosID_3.setNomFichier("PerfilesTarjetasHorarios");//$NON-NLS-1$
		rub_PerfilesTarjetasHorariosID_3.setAliasFichier("PerfilesTarjetasHorarios");//$NON-NLS-1$
		expr___11.ajouterElement(rub_PerfilesTarjetasHorariosID_3);
		Parametre	param_ParamPerfilesTarjetasHorariosID = new Parametre();
		param_ParamPerfilesTarjetasHorariosID.setNom("ParamPerfilesTarjetasHorariosID");//$NON-NLS-1$
		expr___11.ajouterElement(param_ParamPerfilesTarjetasHorariosID);
		// The schedule ID test is the second child of AND_2.
		expr_AND_2.ajouterElement(expr___11);
		// AND_2 becomes the root's second child, giving the root the shape (joins) AND (filters),
		// the same as the SQL text.
		expr_AND.ajouterElement(expr_AND_2);
		// The Where clause wraps the single root expression.
		varWhere = new	Where	();
		varWhere.ajouterElement(expr_AND);
		varReqSelect.ajouterClause(varWhere);
		// The tree always ends with a Limit clause, here with type, record count and offset all
		// set to 0, while the SQL text has no LIMIT keyword.
		varLimit = new	Limit	();
		varLimit.setType(0);
		varLimit.setNbEnregs(0);
		varLimit.setOffset(0);
		varReqSelect.ajouterClause(varLimit);
		// The tree is returned with its four clauses in SELECT, FROM, WHERE, LIMIT order.
		return	varReqSelect;
	}

	/**
	 * Maps a table position to its table name in the FROM order: 0 is PerfilesTarjetasTurnos, 1 is
	 * PerfilesTurnos and 2 is PerfilesTarjetasHorarios.
	 */
	@Override
	public	String	getNomFichier(int nIndex)
	{
		String	nomFichier;
		switch (nIndex)
		{
		case 0 : 
			nomFichier = "PerfilesTarjetasTurnos";//$NON-NLS-1$
			break;
		case 1 : 
			nomFichier = "PerfilesTurnos";//$NON-NLS-1$
			break;
		case 2 : 
			nomFichier = "PerfilesTarjetasHorarios";//$NON-NLS-1$
			break;
		// Any index outside 0 to 2, such as 3 or -1, yields null instead of throwing.
		default : 
			nomFichier = null;
		}
		return	nomFichier;
	}

	/**
	 * Returns the alias for the same positions; every alias equals its table name because no table
	 * is renamed in FROM, so renaming one there means updating this switch too.
	 */
	@Override
	public	String	getAliasFichier(int nIndex)
	{
		String	aliasFichier;
		switch (nIndex)
		{
		case 0 : 
			aliasFichier = "PerfilesTarjetasTurnos";//$NON-NLS-1$
			break;
		case 1 : 
			aliasFichier = "PerfilesTurnos";//$NON-NLS-1$
			break;
		case 2 : 
			aliasFichier = "PerfilesTarjetasHorarios";//$NON-NLS-1$
			break;
		// As with the names, an out-of-range index yields null.
		default : 
			aliasFichier = null;
		}
		return	aliasFichier;
	}

}
