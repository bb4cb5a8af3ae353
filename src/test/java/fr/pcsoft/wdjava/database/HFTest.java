/*
 * Robolectric tests for the HF engine on SQLite, driven through the WDAPIHF calls. They cover
 * parameterised queries, adding, searching, modifying and deleting records, composite keys,
 * duplicate errors and switching files to a server connection. The helpers fill a file's current
 * record after clearing it with hRaz, and the tests then add it or search the file. Lookups take
 * names in any case, since the same query is named in both upper and lower case. The last tests
 * stand in for a JDBC driver with dynamic proxies, so the MySQL dialect runs without a server.
 */
package fr.pcsoft.wdjava.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.collection.WDSerie;
import fr.pcsoft.wdjava.database.hf.Column;
import fr.pcsoft.wdjava.database.hf.WDHF_Connexion;
import fr.pcsoft.wdjava.database.hf.dialect.MySqlDialect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

/** The HF engine on SQLite: queries and their parameters, records, keys, duplicates, connection. */
@RunWith(RobolectricTestRunner.class)
public class HFTest {

	private static WDObjet f(String fichier) {
		return WDAPIHF.getFichierSansCasseNiAccent(fichier);
	}

	/**
	 * hRaz clears the current record first, so no value from the previous add carries over. The
	 * add must succeed.
	 */
	private static void bomba(String id, String empleado, int numero, boolean activo) {
		WDAPIHF.hRaz(f("bombas_empleado"));
		WDAPIHF.getFichierSansCasseNiAccent("bombas_empleado").getRubriqueSansCasseNiAccent("bombas_empleadoid").setValeur(id);
		WDAPIHF.getFichierSansCasseNiAccent("bombas_empleado").getRubriqueSansCasseNiAccent("empleadosid").setValeur(empleado);
		WDAPIHF.getFichierSansCasseNiAccent("bombas_empleado").getRubriqueSansCasseNiAccent("tiendasid").setValeur("T1");
		WDAPIHF.getFichierSansCasseNiAccent("bombas_empleado").getRubriqueSansCasseNiAccent("nobomba").setValeur(numero);
		WDAPIHF.getFichierSansCasseNiAccent("bombas_empleado").getRubriqueSansCasseNiAccent("activo").setValeur(activo);
		assertTrue(WDAPIHF.hAjoute(f("bombas_empleado")).getBoolean());
	}

	/** Runs QRY_Bombas_Por_Empleado for employee E7 of store T1, Activo set or not. */
	private static List<Integer> bombas(boolean filtrerActivo) {
		// Three rows: pump 1 of E7 is active, pump 2 of E7 is inactive and pump 3 belongs to E8.
		// With the Activo parameter set the query gives [1]; without it, [1, 2]. E8's pump never
		// appears, because of the employee parameter.
		bomba("B1", "E7", 1, true);
		bomba("B2", "E7", 2, false);
		bomba("B3", "E8", 3, true);
		WDObjet q = WDAPIHF.getRequeteSansCasseNiAccent("qry_bombas_por_empleado");
		if (filtrerActivo) {
			// ParamActivo is set only when filtering. Left unset, its condition is dropped, which
			// the second query test checks.
			WDAPIHF.getFichierSansCasseNiAccent("qry_bombas_por_empleado").getRubriqueSansCasseNiAccent("paramactivo").setValeur(true);
		}
		WDAPIHF.getFichierSansCasseNiAccent("QRY_Bombas_Por_Empleado").getRubriqueSansCasseNiAccent("ParamEmpleadosID").setValeur("E7");
		// The store parameter is given as a WDChaineU while the others are plain Java values, and
		// the query must still run.
		WDAPIHF.getFichierSansCasseNiAccent("qry_bombas_por_empleado").getRubriqueSansCasseNiAccent("paramtiendasid").setValeur(new WDChaineU("T1"));
		assertTrue(WDAPIHF.hExecuteRequete(q).getBoolean());
		List<Integer> numeros = new ArrayList<>();
		// Reads the query in order. hLitPremier positions on the first row, hTrouve says whether a
		// row is current and hLitSuivant moves on, so the loop ends once the read passes the last
		// row.
		WDAPIHF.hLitPremier(q);
		while (WDAPIHF.hTrouve(q).getBoolean()) {
			numeros.add(WDAPIHF.getFichierSansCasseNiAccent("qry_bombas_por_empleado").getRubriqueSansCasseNiAccent("nobomba").getInt());
			WDAPIHF.hLitSuivant(q);
		}
		return numeros;
	}

	@Test
	public void requeteAvecSesParametres() {
		assertEquals(List.of(1), bombas(true));
	}

	@Test
	public void parametreNonDefiniIgnoreSaCondition() {
		assertEquals(List.of(1, 2), bombas(false));
	}

	/**
	 * Only fills the record buffer. The caller decides whether to add it or use it otherwise.
	 */
	private static void datos(String id, String acceso, double litros) {
		WDAPIHF.hRaz(f("datostemporalestarjetas"));
		WDAPIHF.getFichierSansCasseNiAccent("datostemporalestarjetas").getRubriqueSansCasseNiAccent("datostemporalestarjetasid").setValeur(id);
		WDAPIHF.getFichierSansCasseNiAccent("datostemporalestarjetas").getRubriqueSansCasseNiAccent("tarjetas_accesosid").setValeur(acceso);
		WDAPIHF.getFichierSansCasseNiAccent("datostemporalestarjetas").getRubriqueSansCasseNiAccent("tiendasid").setValeur("T1");
		WDAPIHF.getFichierSansCasseNiAccent("datostemporalestarjetas").getRubriqueSansCasseNiAccent("litros").setValeur(litros);
	}

	private static double litros() {
		return WDAPIHF.getFichierSansCasseNiAccent("datostemporalestarjetas").getRubriqueSansCasseNiAccent("litros").getDouble();
	}

	@Test
	public void ajouteChercheModifieSupprime() {
		WDObjet fichier = f("DatosTemporalesTarjetas");
		datos("D1", "A1", 12.5);
		assertTrue(WDAPIHF.hAjoute(fichier).getBoolean());
		datos("D2", "A2", 30);
		assertTrue(WDAPIHF.hAjoute(fichier).getBoolean());

		// The search uses "d1" in lower case and still finds D1, so this key search ignores case.
		WDAPIHF.hLitRecherchePremier(fichier, WDAPIHF.getRubriqueSansCasseNiAccent("datostemporalestarjetasid"), new WDChaineU("d1"));
		assertTrue(WDAPIHF.hTrouve().getBoolean());
		assertEquals(12.5, litros(), 0);

		// The composite key is searched with a WDSerie holding one value per key part, in key
		// order (access A2, store T1), and it must land on D2.
		WDAPIHF.hLitRecherchePremier(fichier, WDAPIHF.getRubriqueSansCasseNiAccent("tarjetas_accesosidtiendasid"),
				new WDSerie(new WDObjet[] {new WDChaineU("A2"), new WDChaineU("T1")}));
		assertTrue(WDAPIHF.hTrouve(fichier).getBoolean());
		assertEquals("D2", WDAPIHF.getFichierSansCasseNiAccent("datostemporalestarjetas").getRubriqueSansCasseNiAccent("datostemporalestarjetasid").getString());

		WDAPIHF.getFichierSansCasseNiAccent("datostemporalestarjetas").getRubriqueSansCasseNiAccent("litros").setValeur(45.25);
		assertTrue(WDAPIHF.hModifie(fichier).getBoolean());
		// Clearing the buffer before searching again makes sure the 45.25 read next comes from the
		// stored record, not from the value still in memory.
		WDAPIHF.hRaz(fichier);
		WDAPIHF.hLitRecherchePremier(fichier, WDAPIHF.getRubriqueSansCasseNiAccent("datostemporalestarjetasid"), new WDChaineU("D2"));
		assertEquals(45.25, litros(), 0);

		// Deletes the current record D2. Afterwards it can't be found, and only D1 is left, so the
		// count is 1.
		assertTrue(WDAPIHF.hSupprime(fichier).getBoolean());
		WDAPIHF.hLitRecherchePremier(fichier, WDAPIHF.getRubriqueSansCasseNiAccent("datostemporalestarjetasid"), new WDChaineU("D2"));
		assertFalse(WDAPIHF.hTrouve().getBoolean());
		assertEquals(1, WDAPIHF.hNbEnr(fichier).getInt());
	}

	@Test
	public void doublonSignale() {
		// No hRaz between the two adds, so the second add repeats the same FoliosID and must fail
		// as a duplicate. hErreurInfo then returns the file name for 1071 and the key field name
		// for 1072, and ErreurDetectee is set.
		WDObjet fichier = f("folios");
		WDAPIHF.getFichierSansCasseNiAccent("folios").getRubriqueSansCasseNiAccent("foliosid").setValeur("LogConsumo");
		assertTrue(WDAPIHF.hAjoute(fichier).getBoolean());
		assertFalse(WDAPIHF.hAjoute(fichier).getBoolean());
		assertTrue(WDAPIHF.herreurDoublon().opEgal(true));
		assertEquals("Folios", WDAPIHF.hErreurInfo(1071).getString());
		assertEquals("FoliosID", WDAPIHF.hErreurInfo(1072).getString());
		assertTrue(WDObjet.ErreurDetectee.getBoolean());
	}

	@Test
	public void connexionServeurRecoitLesLecturesApresChangeConnexion() {
		// D9 goes into the local base before the switch. Not finding it afterwards shows the file
		// now points elsewhere.
		datos("D9", "A9", 1);
		assertTrue(WDAPIHF.hAjoute(f("datostemporalestarjetas")).getBoolean());

		// The fields fWD_pC_Default_Mobile fills from HFS.INI: server:port, user, password, database, provider.
		WDObjet cnx = new WDHF_Connexion("CONECCION_HF_REMOTA_MOBILE");
		cnx.setServeur("serveurhf:4900");
		cnx.setUtilisateur("Admin");
		cnx.setMotDePasse(new WDChaineU(""));
		cnx.setBaseDeDonnees("Base_Demo");
		cnx.setProvider("ClientServeurHF");
		assertTrue(WDAPIHF.hOuvreConnexion(cnx).getBoolean());
		// With "*" as the file list, datostemporalestarjetas is among the files moved to the
		// server connection.
		assertTrue(WDAPIHF.hChangeConnexion(new WDChaineU("*"), cnx).getBoolean());

		WDObjet fichier = f("datostemporalestarjetas");
		WDAPIHF.hLitRecherchePremier(fichier, WDAPIHF.getRubriqueSansCasseNiAccent("datostemporalestarjetasid"), new WDChaineU("D9"));
		assertFalse(WDAPIHF.hTrouve().getBoolean());
		datos("S1", "A1", 2);
		assertTrue(WDAPIHF.hAjoute(fichier).getBoolean());

		// The server connection is backed here by an SQLite file in the files directory, named
		// from server, port and database. Reading it directly shows that S1 landed there and is
		// its only row, so D9 stayed in the local base.
		File base = new File(WDAppManager.getFilesDirectory(), "hfserveur_serveurhf_4900_base_demo.db");
		try (SQLiteDatabase db = SQLiteDatabase.openDatabase(base.getPath(), null, SQLiteDatabase.OPEN_READONLY);
				Cursor c = db.rawQuery("SELECT DatosTemporalesTarjetasID FROM DatosTemporalesTarjetas", null)) {
			assertTrue(c.moveToFirst());
			assertEquals("S1", c.getString(0));
			assertEquals(1, c.getCount());
		}
	}

	@Test
	public void consultaPaginadaConservaSuAgrupacion() {
		// A GROUP BY clause passed to buildLimitQuery must survive in the paged SQL. The assertion
		// message is the SQL itself, so a failure shows the query that was built.
		String sql = new MySqlDialect().buildLimitQuery("EmpleadosID", "Bombas_Empleado", "", "", 0, 10, " GROUP BY EmpleadosID", false);
		assertTrue(sql, sql.contains(" GROUP BY EmpleadosID"));
	}

	/** A server driver's result: one NUMERIC(10,2) amount of 12.50, and one NUMERIC(10) identifier. */
	@SuppressWarnings("unchecked")
	private static <T> T jdbc(Class<T> type) {
		// Each proxy answers by method name: the connection gives a statement, the statement a
		// result set, and the result set metadata. JDBC column 1 reports NUMERIC with scale 2,
		// double 12.5 and long 12. Every other column reports scale 0, double 7.0 and long 7.
		// execute and next return true, any other boolean method false, and everything else null.
		return (T) Proxy.newProxyInstance(HFTest.class.getClassLoader(), new Class<?>[] { type }, (o, m, a) -> {
			switch (m.getName()) {
				case "createStatement": return jdbc(Statement.class);
				case "getResultSet": return jdbc(ResultSet.class);
				case "getMetaData": return jdbc(ResultSetMetaData.class);
				case "getColumnType": return Types.NUMERIC;
				case "getScale": return (Integer) a[0] == 1 ? 2 : 0;
				case "getDouble": return (Integer) a[0] == 1 ? 12.5 : 7.0;
				case "getLong": return (Integer) a[0] == 1 ? 12L : 7L;
				case "execute": case "next": return true;
				default: return m.getReturnType() == boolean.class ? false : null;
			}
		});
	}

	@Test
	public void montoNumericoDelServidorConservaSusDecimales() {
		// The instance initializer of the anonymous subclass sets the dialect's connection field
		// to the proxy before any statement runs.
		MySqlDialect servidor = new MySqlDialect() {
			{
				connection = jdbc(Connection.class);
			}
		};
		assertTrue(servidor.executeStatement("SELECT Monto, Id FROM Ventas", true));
		// Columns 0 and 1 must map to JDBC columns 1 and 2. Only a scale-based choice gives 12.5,
		// from getDouble, for the scale-2 amount and 7L, from getLong, for the scale-0 identifier.
		Object[] fila = servidor.fetchPage(new Object[] { columna(0), columna(1) }, 2, 0);
		assertEquals(12.5, fila[0]);
		assertEquals(7L, fila[1]);
	}

	/**
	 * A Column proxy that answers only getIndex. Boolean queries return false and the rest return
	 * null.
	 */
	private static Column columna(int indice) {
		return (Column) Proxy.newProxyInstance(HFTest.class.getClassLoader(), new Class<?>[] { Column.class },
				(o, m, a) -> m.getName().equals("getIndex") ? indice : m.getReturnType() == boolean.class ? false : null);
	}
}
