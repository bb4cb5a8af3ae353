/*
 * Drives the drawing functions on an image control and the camera flow end to end under
 * Robolectric's native graphics mode, so bitmaps are really drawn and encoded. The drawing test
 * counts black pixels before a session, during it and after a new one starts. The photo tests
 * start the camera call on a worker thread and pump the main looper until the activity issues its
 * capture request. They then play the camera app's part by writing the output file or not, report
 * the result, and read what the worker returned. FENETRE is shared static state, prepared again at
 * the start of every camera request.
 */
package fr.pcsoft.wdjava.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.dessin.WDCouleurWL;
import fr.pcsoft.wdjava.ui.dessin.WDImage;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/** The signature pad's drawing and the plate photo (camera request answered here, resized, JPEG). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DessinTest {

	/**
	 * One window for the whole class; Activite hands it out, so every activity built here is
	 * attached to this same object.
	 */
	static final WDFenetre FENETRE = new WDFenetre() {
	};

	/** The activity in front while the camera is asked for. */
	public static class Activite extends WDActivite {
		@Override
		protected WDFenetre getFenetre() {
			return FENETRE;
		}
	}

	/** Black pixels of the control's picture, counted as WIN_FirmaCliente_Digital counts them. */
	private static int noirs(WDChampImage champ) {
		// The control's picture is copied into an image variable, then compared pixel by pixel
		// with a colour variable holding RVB(0, 0, 0).
		WDObjet image = new WDInstance(new WDImage());
		image.setValeur(champ);
		WDObjet noir = new WDInstance(new WDCouleurWL());
		noir.setValeur(WDAPIDessin.rvb(0, 0, 0));
		int n = 0;
		// Coordinates are 1-based and the bounds inclusive; width and height are read again on
		// each pass, so a 200x100 picture costs 20000 pixel reads.
		for (int x = 1; x <= image.getProp(EWDPropriete.PROP_LARGEUR).getInt(); x++) {
			for (int y = 1; y <= image.getProp(EWDPropriete.PROP_HAUTEUR).getInt(); y++) {
				if (image.getProp(EWDPropriete.PROP_PIXEL).get(x, y).opEgal(noir)) {
					n++;
				}
			}
		}
		return n;
	}

	@Test
	public void lignesPuisEffacement() {
		WDChampImage champ = new WDChampImage();
		champ.setTailleInitiale(200, 100);
		WDAPIDessin.dDebutDessin(champ);
		// A new 200x100 control starts with no black pixel.
		assertEquals(0, noirs(champ));
		WDAPIDessin.dLigne(10, 10, 150, 80, 0, 3);
		WDAPIDessin.dLigne(60, 20, 60, 20, 0, 4);
		// The first segment runs from column 10 to column 150, 140 columns, so more than 140 black
		// pixels means it was drawn along its whole length; the zero-length segment only has to be
		// accepted.
		assertTrue(noirs(champ) > 140);
		WDAPIDessin.dFinDessin(champ);
		// Ending the session and starting a new one gives a blank picture again, so the count
		// falls back to 0.
		WDAPIDessin.dDebutDessin(champ);
		assertEquals(0, noirs(champ));
	}

	/** Starts PhotoLanceAppli on a worker thread and returns the camera request it makes. */
	private static Intent demanderPhoto(ExecutorService fil, Future<?>[] resultat) throws Exception {
		// The window is prepared before the activity is built, since the activity takes FENETRE as
		// its window.
		FENETRE.preparer(null, null);
		Activity activite = Robolectric.buildActivity(Activite.class).setup().get();
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
		// The call runs on the worker because it only hands back its result after resultatRecu is
		// called; the Future goes out through resultat[0] for the caller to wait on.
		resultat[0] = fil.submit(new Callable<WDObjet>() {
			@Override
			public WDObjet call() {
				return WDAPICamera.photoLanceAppli();
			}
		});
		ShadowActivity ombre = shadowOf(activite);
		// Up to 500 rounds of idling the main looper and sleeping 10 ms, about 5 seconds, give the
		// worker time to post its capture request; the first request found must carry
		// REQUETE_PHOTO and ACTION_IMAGE_CAPTURE.
		for (int i = 0; i < 500; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			ShadowActivity.IntentForResult demande = ombre.getNextStartedActivityForResult();
			if (demande != null) {
				assertEquals(WDAPICamera.REQUETE_PHOTO, demande.requestCode);
				assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, demande.intent.getAction());
				return demande.intent;
			}
			Thread.sleep(10);
		}
		throw new AssertionError("no camera request");
	}

	/** The file the camera app is asked to write (through the app's photo provider). */
	private static File sortie(Intent demande) {
		// The output is a content URI; its last segment is taken as a file name directly under the
		// app's files directory, where the picture is then written.
		Uri uri = demande.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		assertEquals("content", uri.getScheme());
		return new File(WDAppManager.getFilesDirectory(), uri.getLastPathSegment());
	}

	@Test
	public void photoReduiteEnJPEG() throws Exception {
		ExecutorService fil = Executors.newSingleThreadExecutor();
		Future<?>[] resultat = new Future<?>[1];
		File photo = sortie(demanderPhoto(fil, resultat));
		// the camera app's part: a 1600x1200 picture into the file, then RESULT_OK
		Bitmap prise = Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888);
		prise.eraseColor(Color.rgb(30, 120, 200));
		try (FileOutputStream f = new FileOutputStream(photo)) {
			prise.compress(Bitmap.CompressFormat.JPEG, 90, f);
		}
		// resultatRecu answers true for the photo request code, and the worker then returns the
		// path of the written file within 10 seconds.
		assertTrue(WDAPICamera.resultatRecu(WDAPICamera.REQUETE_PHOTO, Activity.RESULT_OK));
		WDObjet chemin = (WDObjet) resultat[0].get(10, TimeUnit.SECONDS);
		assertEquals(photo.getAbsolutePath(), chemin.getString());
		// as WIN_Foto: load, resize to 640x480, JPEG 70 in memory
		WDObjet img = new WDInstance(new WDImage());
		img.setValeur(chemin);
		// 1600x1200 shrinks to 640x480 by the same factor, 2.5, on both sides, so the 4:3 ratio is
		// kept.
		WDAPIDessin.dRedimensionne(img, 640, 480);
		WDObjet comp = new WDInstance(new WDImage());
		comp.setValeur(WDAPIDessin.dSauveImageJPEG(img, "*EN MEMOIRE*", 70));
		byte[] jpeg = comp.getValeur().getDonneeBinaire();
		// Bytes are masked with 0xFF because Java bytes are signed; FF D8 is the JPEG
		// start-of-image marker, showing that the in-memory save produced JPEG data.
		assertEquals(0xFF, jpeg[0] & 0xFF);
		assertEquals(0xD8, jpeg[1] & 0xFF);
		assertEquals(640, comp.getProp(EWDPropriete.PROP_LARGEUR).getInt());
		assertEquals(480, comp.getProp(EWDPropriete.PROP_HAUTEUR).getInt());
		fil.shutdown();
	}

	@Test
	public void photoAnnulee() throws Exception {
		ExecutorService fil = Executors.newSingleThreadExecutor();
		Future<?>[] resultat = new Future<?>[1];
		File photo = sortie(demanderPhoto(fil, resultat));
		assertTrue(WDAPICamera.resultatRecu(WDAPICamera.REQUETE_PHOTO, Activity.RESULT_CANCELED));
		assertEquals("", ((WDObjet) resultat[0].get(10, TimeUnit.SECONDS)).getString());
		// A cancelled capture returns an empty string and leaves no file at the output path.
		assertFalse(photo.exists());
		fil.shutdown();
	}
}
