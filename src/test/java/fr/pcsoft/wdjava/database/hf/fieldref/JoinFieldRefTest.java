/*
 * Robolectric tests for field references. JoinFieldRef follows the link from
 * bombas_empleado.empleadosid to empleados and reads nombre from the matching record. The test
 * checks both that value and that the empleados file keeps the position it had before the lookup.
 * References to a file that can't be found must report themselves unavailable, yet still give a
 * non-empty display name.
 */
package fr.pcsoft.wdjava.database.hf.fieldref;

import static org.junit.Assert.assertEquals;

import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.database.hf.WDSourceHF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Field references: through a link, the linked file is searched, then put back where it was; a
 * reference to a file that can't be found is unavailable.
 */
@RunWith(RobolectricTestRunner.class)
public class JoinFieldRefTest {

	/**
	 * The arguments alternate field name and value, so their count must be even. The add's result
	 * is not checked.
	 */
	private static void ajouter(String fichier, String... rubriquesEtValeurs) {
		WDSourceHF f = WDAPIHF.getFichierSansCasseNiAccent(fichier);
		WDAPIHF.hRaz(f);
		for (int i = 0; i < rubriquesEtValeurs.length; i += 2) {
			f.getRubriqueSansCasseNiAccent(rubriquesEtValeurs[i]).setValeur(rubriquesEtValeurs[i + 1]);
		}
		WDAPIHF.hAjoute(f);
	}

	@Test
	public void valeurLieeEtPositionRendue() {
		ajouter("Empleados", "EmpleadosID", "E7", "Nombre", "Ana");
		ajouter("Empleados", "EmpleadosID", "E8", "Nombre", "Luis");
		ajouter("Bombas_Empleado", "Bombas_EmpleadoID", "B1", "EmpleadosID", "E7");
		WDSourceHF bombas = WDAPIHF.getFichierSansCasseNiAccent("Bombas_Empleado");
		WDSourceHF empleados = WDAPIHF.getFichierSansCasseNiAccent("Empleados");
		// Empleados is left on its second record, E8 (Luis), so the lookup can be checked for
		// putting that position back.
		WDAPIHF.hLitPremier(bombas);
		WDAPIHF.hLitPremier(empleados);
		WDAPIHF.hLitSuivant(empleados);

		// Pump B1 links to E7, so the value is Ana. Empleados must still show Luis, and the next
		// read must find nothing. Had the lookup left the file on E7, hLitSuivant would reach E8
		// and hTrouve would be true.
		JoinFieldRef nombre = new JoinFieldRef("bombas_empleado", "empleadosid", "empleados", "empleadosid", "nombre");
		assertEquals("Ana", nombre.getValue().getString());
		assertEquals("Luis", empleados.getRubriqueSansCasseNiAccent("Nombre").getString());
		WDAPIHF.hLitSuivant(empleados);
		assertEquals(false, WDAPIHF.hTrouve(empleados).getBoolean());
	}

	@Test
	public void columnaDeUnArchivoDesconocidoNoDisponible() {
		// Setting a column name doesn't make a reference to an unknown file available, whether the
		// reference is direct or through a link. A reset or default-built reference still has a
		// display name.
		BaseFieldRef ref = new BaseFieldRef("desconocido", "nombre");
		ref.setColumnName("apellido");
		assertEquals(false, ref.isAvailable());
		JoinFieldRef enlace = new JoinFieldRef("bombas_empleado", "empleadosid", "desconocido", "empleadosid", "nombre");
		enlace.setColumnName("apellido");
		assertEquals(false, enlace.isAvailable());
		enlace.reset();
		assertEquals(false, enlace.getDisplayName().isEmpty());
		assertEquals(false, new BaseFieldRef().getDisplayName().isEmpty());
	}
}
