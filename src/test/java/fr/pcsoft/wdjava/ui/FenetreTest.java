/*
 * Each test starts from a fresh GWDFWIN_Essai opened with the title Consumos. Setup sends it
 * through ouvreFille, takes the activity intent that Robolectric records instead of launching, and
 * starts that activity itself. Tests read the controls through their views and touch those views
 * only inside runOnMainSync. Teardown closes any dialog still up, then the window, so the next
 * test starts clean.
 */
package fr.pcsoft.wdjava.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Instrumentation;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIZoneRepetee;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.activite.WDThreadEvenements;
import fr.pcsoft.wdjava.ui.champs.WDLayoutParams;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * A window opened by OuvreFille, shown by its activity, driven from the test thread as a user
 * would; its code runs on the WL thread, the views on the UI thread.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
public class FenetreTest {

	/**
	 * Drives the main thread: runOnMainSync runs a step there and waitForIdleSync waits until its
	 * queue is empty.
	 */
	private final Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
	private GWDFWIN_Essai fenetre;

	@Before
	public void ouvrir() {
		Application application = RuntimeEnvironment.getApplication();
		WDAppManager.setContext(application);
		// the manifest declares the app's window activities; this test window's is declared here
		shadowOf(application.getPackageManager())
				.addActivityIfNotPresent(new ComponentName(application, GWDFWIN_Essai.WDActiviteFenetre.class));
		fenetre = new GWDFWIN_Essai();
		// WDActiviteFenetre hands back this static field, so it must point at the window opened
		// here before the activity starts, or the activity would show another instance.
		GWDFWIN_Essai.instance = fenetre;
		WDAPIFenetre.ouvreFille(fenetre, new WDObjet[] {new WDChaineU("Consumos")});
		// Lets ouvreFille's start request reach the shadow application before the intent is read;
		// getNextStartedActivity gives null while none is recorded.
		instrumentation.waitForIdleSync();
		Intent intent = shadowOf(application).getNextStartedActivity();
		assertNotNull(intent);
		assertEquals(GWDFWIN_Essai.WDActiviteFenetre.class.getName(), intent.getComponent().getClassName());
		// Robolectric only records the intent, so the test starts the activity itself and waits
		// for the start to finish before any test reads a view.
		instrumentation.startActivitySync(intent);
		instrumentation.waitForIdleSync();
	}

	@After
	public void fermer() {
		// a dialog left open by a failed test would hold the WL thread
		AlertDialog ouvert = ShadowAlertDialog.getLatestAlertDialog();
		if (ouvert != null && ouvert.isShowing()) {
			// Answers the dialog so that ouiNon returns; the click is made on the main thread, as
			// for any view.
			instrumentation.runOnMainSync(() -> ouvert.getButton(DialogInterface.BUTTON_NEGATIVE).performClick());
		}
		// Closes the window and waits for the main thread, so the closing is over before the next
		// setup opens a new one.
		WDAPIFenetre.ferme(fenetre);
		instrumentation.waitForIdleSync();
	}

	/**
	 * Checks a control's layout params against its design coordinates times the window scale,
	 * rounded. With a scale of 1.5, a control at x 20 with width 320 must sit at 30 and be 480
	 * wide.
	 */
	private void verifierPlace(View v, int x, int y, int largeur, int hauteur) {
		float e = fenetre.getEchelle();
		WDLayoutParams lp = (WDLayoutParams) v.getLayoutParams();
		assertEquals(Math.round(x * e), lp.x);
		assertEquals(Math.round(y * e), lp.y);
		assertEquals(Math.round(largeur * e), lp.width);
		assertEquals(Math.round(hauteur * e), lp.height);
	}

	@Test
	public void ouvreFilleAfficheLesChampsASaPlace() {
		// The label shows the parameter given to ouvreFille, not its design text Titulo.
		TextView titulo = (TextView) fenetre.mWD_STC_Titulo.getVue();
		assertEquals("Consumos", titulo.getText().toString());
		assertTrue(titulo.isShown());
		verifierPlace(titulo, 20, 10, 320, 40);
		Button bouton = (Button) fenetre.mWD_BTN_Preguntar.getVue();
		assertEquals("Preguntar", bouton.getText().toString());
		verifierPlace(bouton, 20, 60, 160, 50);
		// Typing is simulated on the main thread; getString then returns the edit view's text,
		// accented character included.
		instrumentation.runOnMainSync(() -> fenetre.mWD_EDT_Nombre.getSaisie().setText("Juan Pérez"));
		assertEquals("Juan Pérez", fenetre.mWD_EDT_Nombre.getString());
	}

	/**
	 * Polls up to 500 times at 10 ms, about five seconds, because the click's code runs on the WL
	 * thread and shows its dialog later. It returns only a dialog that is still showing, and fails
	 * otherwise.
	 */
	private static AlertDialog attendreDialogue() throws InterruptedException {
		for (int i = 0; i < 500; i++) {
			AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
			if (d != null && d.isShowing()) {
				return d;
			}
			Thread.sleep(10);
		}
		throw new AssertionError("no dialog");
	}

	@Test
	public void clicLanceSonCodeEtOuiNonRendLaReponseCliquee() throws InterruptedException {
		instrumentation.runOnMainSync(() -> fenetre.mWD_BTN_Preguntar.getVue().performClick());
		AlertDialog dialogue = attendreDialogue();
		// While the question is open the answer label is still empty: the click's code is held
		// inside ouiNon until a button is pressed.
		assertEquals("", fenetre.mWD_STC_Respuesta.getString());
		instrumentation.runOnMainSync(() -> dialogue.getButton(DialogInterface.BUTTON_NEGATIVE).performClick());
		// The answer is set by code on the WL thread and shown by the view on the main thread, so
		// the test syncs with WDThreadEvenements and then waits for the main thread before
		// checking both.
		WDThreadEvenements.synchroniser();
		instrumentation.waitForIdleSync();
		// No is what the negative button answers in the window's code.
		assertEquals("No", fenetre.mWD_STC_Respuesta.getString());
		assertEquals("No", ((TextView) fenetre.mWD_STC_Respuesta.getVue()).getText().toString());
	}

	@Test
	public void planMontreSeulementSesChamps() {
		View bouton = fenetre.mWD_BTN_Preguntar.getVue();
		View plan2 = fenetre.mWD_STC_Plan2.getVue();
		View titulo = fenetre.mWD_STC_Titulo.getVue();
		assertEquals(View.GONE, plan2.getVisibility());
		// Before this call the plan 2 label is hidden. Afterwards the plan 1 button is hidden and
		// the plan 2 label is shown, while the title, on plan 0, stays visible on both plans.
		fenetre.setPlan(2);
		instrumentation.waitForIdleSync();
		assertEquals(View.GONE, bouton.getVisibility());
		assertEquals(View.VISIBLE, plan2.getVisibility());
		assertEquals(View.VISIBLE, titulo.getVisibility());
	}

	@Test
	public void zoneRepeteeMontreSesLignesEtLitLaLigneSelectionnee() {
		GWDFWIN_Essai.GWDLOOP_Lista zr = fenetre.mWD_LOOP_Lista;
		LinearLayout lignes = zr.getVueLignes();
		// fWD_llenar added three rows. The second row holds Beto, with its name label first and
		// its hidden id label second, in the order the looper adds its controls.
		assertEquals(3, lignes.getChildCount());
		ViewGroup ligne = (ViewGroup) lignes.getChildAt(1);
		assertEquals("Beto", ((TextView) ligne.getChildAt(0)).getText().toString());
		assertEquals(View.GONE, ligne.getChildAt(1).getVisibility());
		instrumentation.runOnMainSync(() -> ligne.performClick());
		// Row numbers start at 1, so clicking the row at child index 1 selects row 2, and the
		// attributes then read that row's values.
		assertEquals(2, WDAPIZoneRepetee.zoneRepeteeSelect(zr).getInt());
		assertEquals("B2", zr.mWD_ATT_Id.getString());
		assertEquals("Beto", zr.mWD_STC_Nombre.getString());
	}

	@Test
	public void comboRendLaValeurMemoriseeDuChoix() {
		Spinner combo = (Spinner) fenetre.mWD_COMBO_Pago.getVue();
		// The combo holds the two items of fWD_llenar and shows their text without the stored
		// value attached by gLien.
		assertEquals(2, combo.getCount());
		assertEquals("Efectivo", combo.getItemAtPosition(0));
		// the user picks the second item: the spinner shows it and tells its listener
		instrumentation.runOnMainSync(() -> {
			combo.setSelection(1);
			combo.getOnItemSelectedListener().onItemSelected(combo, combo.getSelectedView(), 1, combo.getItemIdAtPosition(1));
		});
		// The stored value of the second item is TJ, while getInt gives its number, 2.
		assertEquals("TJ", fenetre.mWD_COMBO_Pago.getValeurMemorisee().getString());
		assertEquals(2, fenetre.mWD_COMBO_Pago.getInt());
	}
}
