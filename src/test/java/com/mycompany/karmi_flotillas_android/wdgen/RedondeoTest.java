/*
 * Checks fWD_redondeo on cases where carries and half-way digits decide the result.
 */
package com.mycompany.karmi_flotillas_android.wdgen;

import static org.junit.Assert.assertEquals;

import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDReel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** fWD_redondeo rounds digit by digit on the number's text, with its carries. */
@RunWith(RobolectricTestRunner.class)
public class RedondeoTest {

	private static double redondeo(double numero, int decimales) {
		return GWDCPKarmi_FlotillasMovil.fWD_redondeo(new WDReel(numero), new WDEntier(decimales)).getDouble();
	}

	@Test
	public void redondeaConAcarreos() {
		// Because it rounds on the digits, 2.3449 keeps 2.34: the third decimal, 4, decides, and
		// the trailing 9 never carries up.
		assertEquals(2.34, redondeo(2.3449, 2), 0);
		assertEquals(2.35, redondeo(2.345, 2), 0);
		assertEquals(3, redondeo(2.67, 0), 0);
		// Rounding 2.96 to one place carries into the units, giving 3.0.
		assertEquals(3, redondeo(2.96, 1), 0);
		assertEquals(3.1, redondeo(3.099, 2), 1e-9);
		assertEquals(7, redondeo(7, 2), 0);
	}
}
