/*
 * Test helper that runs the whole app inside Robolectric and drives it from the test thread. Its
 * shared static state is the three local services and the Robolectric application. iniciar resets
 * the process-level globals, starts the services, writes HFS.INI and runs the project start, and
 * detener undoes this. Database helpers and globals go through enWL, which runs code on the WL
 * thread and waits for it. Window and control helpers act on views on the main thread with
 * runOnMainSync, then call esperar or esperarQue, which poll under the ESPERA deadline while
 * starting the activities the app asked for.
 */
package com.mycompany.karmi_flotillas_android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Instrumentation;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.mycompany.karmi_flotillas_android.stubs.red.ServicioEstacion;
import com.mycompany.karmi_flotillas_android.stubs.red.ServicioRecompensas;
import com.mycompany.karmi_flotillas_android.stubs.red.ServicioTarjetasVIP;
import com.mycompany.karmi_flotillas_android.wdgen.GWDPKarmi_Flotillas_Android;

import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.database.hf.WDHFMoteur;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.activite.WDThreadEvenements;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/**
 * Shared support of the app-level tests (and of the start command): HFS.INI in the app files
 * folder, the stand-ins of stubs/ on localhost, rows written through the HF engine into the
 * database the app reads, the launcher activity started as Android starts it, and the shown
 * windows driven as a user would (clicks, texts, dialogs), every wait bounded. Tests using it run
 * with {@code @LooperMode(INSTRUMENTATION_TEST)}, call {@link #iniciar} first and {@link #detener}
 * at the end.
 * <p>
 * Typical use: {@code iniciar("gsTiendaID_Logeada", "T1")}, {@code ajoute("Tiendas", "TiendasID",
 * "T1")}, {@code WDFenetre f = lanzar()}, {@code clic(f, "BTN_Nuevo")}, {@code responder("OK")}
 * (dialog buttons are in the device's language).
 */
public final class Appli {

	/** Longest wait of any step, in milliseconds. */
	public static final long ESPERA = 15000;

	/** The stand-ins started by {@link #iniciar}. */
	public static ServicioEstacion estacion;
	/**
	 * Like estacion, set by iniciar and set back to null by detener, so detener called twice, or
	 * before iniciar, skips closing.
	 */
	public static ServicioRecompensas recompensas;
	public static ServicioTarjetasVIP vip;

	private Appli() {
	}

	/**
	 * The instrumentation used for runOnMainSync, startActivitySync and waitForIdleSync
	 * throughout.
	 */
	private static Instrumentation instrumentacion() {
		return InstrumentationRegistry.getInstrumentation();
	}

	// ================================================================ (a) settings, (b) stand-ins

	/**
	 * Starts the stand-ins, writes HFS.INI (server localhost) with a [Sesion] section holding the
	 * stand-ins' port and URLs, gnTimeOut 3000 ms and the given key/value pairs (global name without
	 * vWD_, value), then opens the app's connection ({@link #conectar}).
	 */
	public static void iniciar(String... sesion) {
		Application app = RuntimeEnvironment.getApplication();
		// Set before anything else, since every later step runs runtime code.
		WDAppManager.setContext(app);
		nuevoProceso();
		try {
			// Port 0 is passed and the actual port and URLs are read back with getPuerto and
			// getUrl, so the INI always names where the services listen.
			estacion = new ServicioEstacion(0);
			recompensas = new ServicioRecompensas(0);
			vip = new ServicioTarjetasVIP(0);
		} catch (IOException e) {
			// A service that fails to start fails the test at once.
			throw new AssertionError("stand-ins", e);
		}
		// Insertion order fixes the line order in the INI, and a key given again in sesion
		// replaces the default in place, e.g. "gnTimeOut", "500" writes 500 at the second line
		// instead of 3000.
		Map<String, String> valores = new LinkedHashMap<String, String>();
		valores.put("gnSocketPortNum", String.valueOf(estacion.getPuerto()));
		valores.put("gnTimeOut", "3000");
		valores.put("gsAWP_Recompensas", recompensas.getUrl());
		valores.put("gsAWP_TarjetasVIP", vip.getUrl());
		// Read in pairs; a trailing key without a value is ignored, e.g. three arguments yield
		// only the first pair.
		for (int i = 0; i + 1 < sesion.length; i += 2) {
			valores.put(sesion[i], sesion[i + 1]);
		}
		escribirIni(valores);
		conectar();
	}

	/** Writes HFS.INI in fRepExe(): [HyperFile] localhost:4900, Base_Demo, Admin; [Sesion] the values. */
	public static File escribirIni(Map<String, String> sesion) {
		StringBuilder sb = new StringBuilder();
		sb.append("[HyperFile]\r\nServer=localhost\r\nPort=4900\r\nDatabase=Base_Demo\r\nUser=Admin\r\nPass=\r\n\r\n[Sesion]\r\n");
		for (Map.Entry<String, String> e : sesion.entrySet()) {
			sb.append(e.getKey()).append('=').append(e.getValue()).append("\r\n");
		}
		// The path is formed with a backslash after fRepExe and turned into a File by
		// WDAPIFichier.toFile.
		File f = WDAPIFichier.toFile(WDAPIFichier.fRepExe().getString() + "\\HFS.INI");
		try {
			// Written in ISO-8859-1, one byte per character; characters outside that set are
			// replaced by String.getBytes.
			Files.write(f.toPath(), sb.toString().getBytes(StandardCharsets.ISO_8859_1));
		} catch (IOException e) {
			throw new AssertionError("HFS.INI", e);
		}
		return f;
	}

	/**
	 * As a new process: the windows left open by an earlier test of this sandbox are abandoned, the
	 * project's globals emptied and its start made to run again at the next launch.
	 */
	private static void nuevoProceso() {
		// Windows from an earlier test are abandoned so they do not stay in the list of open
		// windows.
		for (WDFenetre f : WDFenetre.getFenetresOuvertes()) {
			f.abandonner();
		}
		try {
			for (Field f : GWDPKarmi_Flotillas_Android.class.getDeclaredFields()) {
				// Every static WDObjet field of the project class is reset with razVariable;
				// fields of other types keep their values.
				if (Modifier.isStatic(f.getModifiers()) && WDObjet.class.isAssignableFrom(f.getType())) {
					((WDObjet) f.get(null)).razVariable();
				}
			}
			// The flag is private, hence reflection; false makes the next launch run the project
			// start again.
			Field lance = WDActivite.class.getDeclaredField("initProjetLance");
			lance.setAccessible(true);
			lance.setBoolean(null, false);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** Closes the windows still open and stops the stand-ins. */
	public static void detener() {
		for (WDFenetre f : WDFenetre.getFenetresOuvertes()) {
			f.abandonner();
		}
		// a dialog still waiting holds the WL thread: answer it
		final AlertDialog d = dialogo();
		// Only the positive button is clicked, on the main thread and waiting for the click to
		// finish.
		if (d != null && d.getButton(DialogInterface.BUTTON_POSITIVE) != null) {
			instrumentacion().runOnMainSync(() -> d.getButton(DialogInterface.BUTTON_POSITIVE).performClick());
		}
		if (estacion != null) {
			// Only estacion.close declares IOException; the other two services close without a
			// try.
			try {
				estacion.close();
			} catch (IOException e) {
				// already closed
			}
		}
		if (recompensas != null) {
			recompensas.close();
		}
		if (vip != null) {
			vip.close();
		}
		// Nulling the fields lets the next iniciar start fresh services and makes a repeated
		// detener do nothing.
		estacion = null;
		recompensas = null;
		vip = null;
	}

	// ================================================================ (c) rows

	/**
	 * Runs the project's start without its window (the procedures' globals, the connection from
	 * HFS.INI, the [Sesion] values), so that rows go to the server database the app reads.
	 */
	public static void conectar() {
		String base = enWL(() -> {
			// Runs the project start on the WL thread, then reads the path of the current database
			// within the same call.
			GWDPKarmi_Flotillas_Android.ms_Project.run();
			return WDHFMoteur.get().getBaseCourante().getPath();
		});
		// Only a current database whose file name starts with "hfserveur_" is accepted as a server
		// connection; anything else fails with the engine's last error text.
		if (!new File(base).getName().startsWith("hfserveur_")) {
			throw new AssertionError("the start opened no server connection: " + WDAPIHF.hErreurInfo().getString());
		}
	}

	/**
	 * Adds a record to an HF file through the engine: item/value pairs (String, Integer, Long,
	 * Double, Boolean or WDObjet), e.g. {@code ajoute("Tiendas", "TiendasID", "T1", "Nombre", "X")}.
	 */
	public static void ajoute(final String fichier, final Object... rubriquesValeurs) {
		String error = enWL(() -> {
			// hRaz clears the record buffer first, so items not given are not carried over from
			// the last record read.
			WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent(fichier));
			for (int i = 0; i + 1 < rubriquesValeurs.length; i += 2) {
				// The file and each item are looked up by name, ignoring case and accents; a
				// non-String in a name slot throws ClassCastException, which enWL passes on.
				WDObjet r = WDAPIHF.getFichierSansCasseNiAccent(fichier).getRubriqueSansCasseNiAccent((String) rubriquesValeurs[i]);
				Object v = rubriquesValeurs[i + 1];
				// Integer and Long are tested before Number so that they keep their integral
				// setValeur overloads; Float, Short and the like become double, and anything else
				// is written as its text, null as "null".
				if (v instanceof WDObjet) {
					r.setValeur((WDObjet) v);
				} else if (v instanceof Boolean) {
					r.setValeur(((Boolean) v).booleanValue());
				} else if (v instanceof Integer) {
					r.setValeur(((Integer) v).intValue());
				} else if (v instanceof Long) {
					r.setValeur(((Long) v).longValue());
				} else if (v instanceof Number) {
					r.setValeur(((Number) v).doubleValue());
				} else {
					r.setValeur(String.valueOf(v));
				}
			}
			// Null on success and the error text otherwise, so one return value carries both the
			// outcome and the message.
			return WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent(fichier)).getBoolean() ? null
					: WDAPIHF.hErreurInfo().getString();
		});
		if (error != null) {
			throw new AssertionError("hAjoute " + fichier + ": " + error);
		}
	}

	/** Deletes the first record of the file whose item (a key) holds the value; fails when none. */
	public static void supprime(final String fichier, final String rubrique, final String valeur) {
		boolean ok = enWL(() -> {
			WDObjet f = WDAPIHF.getFichierSansCasseNiAccent(fichier);
			// Positions on the first record whose key equals the value; hTrouve then tells whether
			// there is one to delete.
			WDAPIHF.hLitRecherchePremier(f, WDAPIHF.getRubriqueSansCasseNiAccent(rubrique), new WDChaineU(valeur));
			return WDAPIHF.hTrouve(f).getBoolean() && WDAPIHF.hSupprime(f).getBoolean();
		});
		if (!ok) {
			throw new AssertionError("hSupprime " + fichier + " " + valeur + ": " + WDAPIHF.hErreurInfo().getString());
		}
	}

	/** Sets a global of the project class (name without vWD_), on the WL thread. */
	public static void global(final String nombre, final Object valor) {
		enWL(() -> {
			// Public field vWD_ plus the name; an unknown name throws NoSuchFieldException, which
			// enWL wraps in an AssertionError.
			WDObjet g = (WDObjet) GWDPKarmi_Flotillas_Android.class.getField("vWD_" + nombre).get(null);
			// A WDObjet is set as is, a Boolean becomes a WDBooleen, and any other value its text,
			// e.g. 42 becomes "42".
			g.setValeur(valor instanceof WDObjet ? (WDObjet) valor
					: valor instanceof Boolean ? new WDBooleen((Boolean) valor) : new WDChaineU(String.valueOf(valor)));
			return null;
		});
	}

	/** Number of records of an HF file (hNbEnr), read on the WL thread. */
	public static int nbEnr(final String fichier) {
		return enWL(() -> WDAPIHF.hNbEnr(WDAPIHF.getFichierSansCasseNiAccent(fichier)).getInt());
	}

	/**
	 * Runs the code on the WL thread (where the app's code runs) and gives its result; fails when it
	 * has not run within {@link #ESPERA} (the WL thread is busy, e.g. waiting for a dialog).
	 */
	public static <T> T enWL(final Callable<T> codigo) {
		// Atomic references carry the result and the error from the WL thread to the caller; the
		// latch marks that the code has finished.
		final AtomicReference<T> resultado = new AtomicReference<T>();
		final AtomicReference<Throwable> error = new AtomicReference<Throwable>();
		final CountDownLatch fin = new CountDownLatch(1);
		WDThreadEvenements.poster(() -> {
			try {
				resultado.set(codigo.call());
			} catch (Throwable t) {
				error.set(t);
			} finally {
				fin.countDown();
			}
		});
		try {
			// On timeout the code stays queued on the WL thread and may still run after the test
			// has failed.
			if (!fin.await(ESPERA, TimeUnit.MILLISECONDS)) {
				throw new AssertionError("the WL thread did not run the code in time");
			}
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
		// Unchecked throwables are rethrown as they are; a checked exception from the code is
		// wrapped in an AssertionError.
		if (error.get() instanceof RuntimeException) {
			throw (RuntimeException) error.get();
		} else if (error.get() instanceof Error) {
			throw (Error) error.get();
		} else if (error.get() != null) {
			throw new AssertionError(error.get());
		}
		return resultado.get();
	}

	// ================================================================ (d) launch, windows

	/**
	 * Starts the launcher activity of the manifest (MAIN/LAUNCHER) as Android does, and waits until
	 * its window has run its opening code and shows.
	 */
	public static WDFenetre lanzar() {
		Application app = RuntimeEnvironment.getApplication();
		// The package manager resolves the MAIN/LAUNCHER activity of the manifest.
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		if (intent == null) {
			throw new AssertionError("no launcher activity in the manifest");
		}
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		Activity a = instrumentacion().startActivitySync(intent);
		// The launcher activity must be a WDActivite, or this cast throws.
		WDFenetre f = ((WDActivite) a).getFenetreAffichee();
		if (f == null) {
			throw new AssertionError("the launcher activity shows no window");
		}
		// startActivitySync returns before the window has finished opening, so this polls until
		// mostrada holds.
		esperarQue("window " + f.getNomFenetre() + " shown", () -> mostrada(f));
		return f;
	}

	/**
	 * All five tests must hold; getCompConteneur being non-null shows that the window's container
	 * has been built.
	 */
	private static boolean mostrada(WDFenetre f) {
		// a window opened again shows once its earlier activity, still finishing, has made way
		return f.isOuverte() && f.isPreparee() && f.getActivite() != null && !f.getActivite().isFinishing()
				&& f.getCompConteneur() != null;
	}

	/** Waits until the window of that name is open and shown; gives it. */
	public static WDFenetre esperarAbierta(final String nombre) {
		// A one-element array lets the polled lambda hand out the window it found; the lookup is
		// repeated on each poll because the window may not exist yet.
		final WDFenetre[] f = new WDFenetre[1];
		esperarQue("window " + nombre + " shown", () -> {
			f[0] = WDFenetre.getFenetreOuverte(nombre);
			return f[0] != null && mostrada(f[0]);
		});
		return f[0];
	}

	/** Waits until no window of that name is open. */
	public static void esperarCerrada(final String nombre) {
		esperarQue("window " + nombre + " closed", () -> WDFenetre.getFenetreOuverte(nombre) == null);
	}

	/**
	 * Opens a window whose opener is missing code as that opener would: OuvreFille from the WL
	 * thread, after the start ({@link #iniciar}) has run (so the first activity does not run it
	 * again); waits until it shows and gives it.
	 */
	public static WDFenetre abrir(final WDFenetre f, final WDObjet... parametros) {
		try {
			Field lance = WDActivite.class.getDeclaredField("initProjetLance");
			lance.setAccessible(true);
			// Forced to true, the reverse of nuevoProceso; a later iniciar sets it back to false.
			lance.setBoolean(null, true);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
		enWL(() -> {
			fr.pcsoft.wdjava.api.WDAPIFenetre.ouvreFille(f, parametros);
			return null;
		});
		esperarQue("window " + f.getNomFenetre() + " shown", () -> mostrada(f));
		return f;
	}

	/** Every record of an HF file, in file order, as its given items' values joined by '|'. */
	public static java.util.List<String> filas(final String fichier, final String... rubriques) {
		return enWL(() -> {
			java.util.List<String> filas = new java.util.ArrayList<String>();
			fr.pcsoft.wdjava.database.hf.WDSourceHF f = WDAPIHF.getFichierSansCasseNiAccent(fichier);
			// Reads from the first record to the last with hLitPremier and hLitSuivant, stopping
			// once hTrouve is false; an empty file gives an empty list.
			for (WDAPIHF.hLitPremier(f); WDAPIHF.hTrouve(f).getBoolean(); WDAPIHF.hLitSuivant(f)) {
				String[] valores = new String[rubriques.length];
				for (int i = 0; i < rubriques.length; i++) {
					valores[i] = f.getRubriqueSansCasseNiAccent(rubriques[i]).getString();
				}
				// e.g. items "TiendasID" and "Nombre" on a record T1, X give "T1|X".
				filas.add(String.join("|", valores));
			}
			return filas;
		});
	}

	/**
	 * Waits (bounded) until the condition holds, meanwhile starting the activities the app asked
	 * for (Robolectric records them without starting them) and letting the UI thread run.
	 */
	public static void esperarQue(String que, BooleanSupplier condicion) {
		// Wall-clock deadline; the condition is always checked at least once, even with no time
		// left.
		long fin = System.currentTimeMillis() + ESPERA;
		while (true) {
			// Pending activities are started before the idle wait and the test, so a condition
			// that depends on a newly asked activity can hold in the same round.
			lanzarPendientes();
			instrumentacion().waitForIdleSync();
			if (condicion.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > fin) {
				throw new AssertionError("waited too long for: " + que);
			}
			try {
				// A 20 ms pause between failed checks keeps the loop from spinning.
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** Starts the activities asked for since the last call (as Android would). */
	private static void lanzarPendientes() {
		Application app = RuntimeEnvironment.getApplication();
		Intent i;
		// Each call takes the next recorded intent; intents without a component are dropped and
		// not started.
		while ((i = shadowOf(app).getNextStartedActivity()) != null) {
			if (i.getComponent() != null) {
				i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				instrumentacion().startActivitySync(i);
			}
		}
	}

	/**
	 * Waits until the app has nothing left to do: the WL thread has run its queued events (or waits
	 * in a loop of its code, e.g. for a child window) and the UI thread is idle.
	 */
	public static void esperar() {
		final CountDownLatch fin = new CountDownLatch(1);
		// A marker queued behind the WL thread's pending events; it runs only once they are done.
		WDThreadEvenements.poster(fin::countDown);
		// Also stops when a dialog shows, because a WL thread blocked on a dialog would never
		// reach the marker.
		esperarQue("the WL thread", () -> fin.getCount() == 0 || dialogo() != null);
		// A final idle wait lets UI work posted by the last event finish.
		instrumentacion().waitForIdleSync();
	}

	// ================================================================ (e) controls and dialogs

	/** A control of the window by name (a row control of a looper too); fails when none. */
	public static WDChamp champ(WDFenetre f, String nombre) {
		// Looks for the control by name in the window first, then in each looper's row controls;
		// the first looper that has the name wins.
		WDChamp c = f.getChamp(nombre);
		if (c == null) {
			for (WDChamp z : f.getChamps()) {
				if (z instanceof WDZoneRepetee && (c = ((WDZoneRepetee) z).getChampLigne(nombre)) != null) {
					break;
				}
			}
		}
		if (c == null) {
			throw new AssertionError("no control " + nombre + " in " + f.getNomFenetre());
		}
		return c;
	}

	/** Clicks the control as the user does (its view), then waits until the app is idle. */
	public static void clic(WDFenetre f, String nombre) {
		final View v = champ(f, nombre).getVue();
		// isShown also requires every ancestor to be visible, so a control in a hidden tab or pane
		// fails here.
		if (v == null || !v.isShown()) {
			throw new AssertionError(nombre + " is not on screen");
		}
		instrumentacion().runOnMainSync(v::performClick);
		esperar();
	}

	/** Touches row n (1-based) of a looper, as the user does. */
	public static void clicFila(WDFenetre f, String looper, int n) {
		final ViewGroup filas = ((WDZoneRepetee) champ(f, looper)).getVueLignes();
		// Row n is child n-1 of the rows view, e.g. n = 1 touches child 0; fewer children than n
		// fails.
		if (filas == null || filas.getChildCount() < n) {
			throw new AssertionError(looper + " shows no row " + n);
		}
		instrumentacion().runOnMainSync(() -> filas.getChildAt(n - 1).performClick());
		esperar();
	}

	/** Types the text into an edit field as the user does (its entry view), then waits. */
	public static void escribir(WDFenetre f, String nombre, String texto) {
		// The control must be a WDChampSaisieSimple, or this cast throws; the text is set on the
		// main thread.
		final android.widget.EditText e = ((fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple) champ(f, nombre)).getSaisie();
		if (e == null || !e.isShown()) {
			throw new AssertionError(nombre + " is not on screen");
		}
		instrumentacion().runOnMainSync(() -> e.setText(texto));
		esperar();
	}

	/** Picks item n (1-based) of a combo as the user does (its spinner), then waits. */
	public static void elegir(WDFenetre f, String combo, int n) {
		final android.widget.Spinner s = (android.widget.Spinner) champ(f, combo).getVue();
		if (s == null || !s.isShown() || s.getCount() < n) {
			throw new AssertionError(combo + " shows no item " + n);
		}
		instrumentacion().runOnMainSync(() -> {
			// Besides setSelection, the listener is called directly, so the app's selection code
			// runs within this same main-thread call.
			s.setSelection(n - 1);
			s.getOnItemSelectedListener().onItemSelected(s, s.getSelectedView(), n - 1, s.getItemIdAtPosition(n - 1));
		});
		esperar();
	}

	/** The text a control shows (its view's text), else its value. */
	public static String texto(WDFenetre f, String nombre) {
		WDChamp c = champ(f, nombre);
		View v = c.getVue();
		// EditText and Button views are TextViews, so their shown text is returned; other views
		// fall back to the control's value as text.
		if (v instanceof TextView) {
			return ((TextView) v).getText().toString();
		}
		return c.getString();
	}

	/** The dialog showing now, null when none. */
	public static AlertDialog dialogo() {
		// Only the latest dialog is considered, and only while it is showing.
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		return d != null && d.isShowing() ? d : null;
	}

	/** Waits until a dialog shows; gives its message. */
	public static String esperarDialogo() {
		esperarQue("a dialog", () -> dialogo() != null);
		// A dialog with no message gives an empty string.
		CharSequence m = shadowOf(dialogo()).getMessage();
		return m == null ? "" : m.toString();
	}

	/** Answers the dialog showing (waiting for it) by clicking its button of that text. */
	public static void responder(String boton) {
		esperarDialogo();
		AlertDialog d = dialogo();
		// Tries positive, negative and neutral in that order and clicks the first visible button
		// whose text matches ignoring case, e.g. "ok" matches "OK"; then waits for the dialog to
		// close and the app to go idle.
		for (int quien : new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL}) {
			final Button b = d.getButton(quien);
			if (b != null && b.getVisibility() == View.VISIBLE && b.getText().toString().equalsIgnoreCase(boton)) {
				instrumentacion().runOnMainSync(b::performClick);
				esperarQue("dialog answered", () -> !d.isShowing());
				esperar();
				return;
			}
		}
		throw new AssertionError("the dialog has no button " + boton);
	}
}
