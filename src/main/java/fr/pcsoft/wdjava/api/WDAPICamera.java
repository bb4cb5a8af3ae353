/*
 * Takes a photo by handing a capture request to the device's camera app and blocking the calling
 * WL thread until the activity relays the answer. photoLanceAppli holds VERROU for the whole
 * exchange. It first gets the camera permission when needed, then picks a free file name, builds a
 * content Uri for it and starts the camera app. resultatRecu and permissionRecue release the
 * matching Attente, and FournisseurPhoto resolves the Uri back to the file so the camera app can
 * write it. Each wait slot is set before its request starts and cleared in finally.
 */
package fr.pcsoft.wdjava.api;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.activite.WDThreadUI;

import java.io.File;
import java.io.FileNotFoundException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;

/**
 * PhotoLanceAppli: asks the device's camera app for a photo written into a new file of the app's
 * files folder, from the current activity, and waits on the WL thread for its answer. The activity
 * hands the answers over: its onActivityResult calls {@link #resultatRecu(int, int)} and its
 * onRequestPermissionsResult calls {@link #permissionRecue(int, int[])} (the camera permission is
 * asked first when the app declares it and it is not granted yet). The camera app writes the
 * photo through {@link FournisseurPhoto}, which the manifest declares (authority
 * {@code <package>.wdphoto}).
 */
public class WDAPICamera {

	/** The request code of the camera app's activity. */
	public static final int REQUETE_PHOTO = 0x5750;
	/** The request code of the camera permission. */
	public static final int REQUETE_PERMISSION = 0x5751;
	/** The start of the photo files' names (in the files folder). */
	public static final String PREFIXE_PHOTO = "photo_";

	/**
	 * This lock is held across a whole photoLanceAppli call, so only one request is pending at a
	 * time; each wait slot below can hold just one Attente.
	 */
	private static final Object VERROU = new Object();
	/**
	 * These slots are volatile because the WL thread sets them while the activity's result
	 * callbacks, which photoLanceAppli keeps off its own thread, read them.
	 */
	private static volatile Attente attentePhoto;
	private static volatile Attente attentePermission;

	private WDAPICamera() {
	}

	/** An answer the WL thread waits for. */
	private static final class Attente {
		/**
		 * The latch is counted down once, by either repondre or echouer. resultat starts at
		 * RESULT_CANCELED, so a failure or an interrupted wait never reads as success.
		 */
		final CountDownLatch fin = new CountDownLatch(1);
		volatile int resultat = Activity.RESULT_CANCELED;
		volatile String erreur;

		void repondre(int r) {
			resultat = r;
			fin.countDown();
		}

		void echouer(String message) {
			erreur = message;
			fin.countDown();
		}

		/** Waits for the answer; false when the thread was interrupted. */
		boolean attendre() {
			try {
				fin.await();
				return true;
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				return false;
			}
		}
	}

	/**
	 * PhotoLanceAppli(): the path of the photo the camera app took, "" when the user cancelled or
	 * no camera app could take it. Waits for the camera app, so it can't run on the UI thread.
	 */
	public static WDObjet photoLanceAppli() {
		// The camera app's answer comes back through the activity on the UI thread, so blocking
		// that thread here would stop the answer from ever arriving.
		if (WDThreadUI.isThreadUI()) {
			WDErreurManager.raiseError("PhotoLanceAppli can't wait for the camera on the UI thread.");
			return new WDChaineU("");
		}
		synchronized (VERROU) {
			Context contexte = WDAppManager.getContext();
			// A refused permission is recorded rather than raised, and the call returns an empty
			// path.
			if (!permissionCamera(contexte)) {
				WDErreurManager.enregistrerErreur("PhotoLanceAppli: the camera permission was refused.", 0);
				return new WDChaineU("");
			}
			File photo = nouveauFichier();
			final Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			// The camera app gets only the content Uri served by FournisseurPhoto, with read and
			// write grants on it; the file itself is not created here.
			intent.putExtra(MediaStore.EXTRA_OUTPUT, uriPour(contexte, photo));
			intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
			final Attente attente = new Attente();
			// The slot is published before the activity starts, so an answer that arrives at once
			// finds its Attente.
			attentePhoto = attente;
			try {
				WDActivite.executerAvecActivite(new WDActivite.Action() {
					@Override
					public void executer(Activity activite) {
						// Failures to start go to echouer, so the latch is released and the
						// waiting thread does not hang.
						try {
							activite.startActivityForResult(intent, REQUETE_PHOTO);
						} catch (ActivityNotFoundException e) {
							attente.echouer("PhotoLanceAppli: no camera app on this device.");
						} catch (RuntimeException e) {
							attente.echouer("PhotoLanceAppli: the camera app can't be started: " + e);
						}
					}
				});
				// The boolean returned is not used. After an interruption erreur is null and
				// resultat is still RESULT_CANCELED, so the code below deletes the file and
				// returns an empty path.
				attente.attendre();
			} finally {
				// The slot is cleared even on an exception, so a late answer finds no slot and
				// resultatRecu returns false.
				attentePhoto = null;
			}
			// RESULT_OK alone is not enough: the file must exist and be non-empty, so a camera app
			// that reports success without writing gives an empty path.
			if (attente.erreur == null && attente.resultat == Activity.RESULT_OK && photo.isFile() && photo.length() > 0) {
				return new WDChaineU(photo.getAbsolutePath());
			}
			// This removes an empty or partial file left after a cancel or a failure; a failed
			// delete is only logged.
			if (photo.exists() && !photo.delete()) {
				DebugLog.warning("PhotoLanceAppli: can't delete " + photo);
			}
			if (attente.erreur != null) {
				WDErreurManager.enregistrerErreur(attente.erreur, 0);
			}
			return new WDChaineU("");
		}
	}

	/**
	 * The answer of an activity started for a result: the activity's onActivityResult calls this.
	 * True when it was the camera app's answer.
	 */
	public static boolean resultatRecu(int requestCode, int resultCode) {
		// The slot is read once because the WL thread may clear it between the test and the use.
		Attente a = attentePhoto;
		if (requestCode != REQUETE_PHOTO || a == null) {
			return false;
		}
		a.repondre(resultCode);
		return true;
	}

	/**
	 * The answer to a permission request: the activity's onRequestPermissionsResult calls this.
	 * True when it was the camera permission's answer.
	 */
	public static boolean permissionRecue(int requestCode, int[] grantResults) {
		Attente a = attentePermission;
		if (requestCode != REQUETE_PERMISSION || a == null) {
			return false;
		}
		// A null or empty grantResults counts as a refusal.
		boolean accordee = grantResults != null && grantResults.length > 0
				&& grantResults[0] == PackageManager.PERMISSION_GRANTED;
		a.repondre(accordee ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
		return true;
	}

	/** True when the camera app may be started: the app doesn't declare the permission, or holds it, or the user grants it now. */
	private static boolean permissionCamera(Context contexte) {
		// There is no prompt below API 23, when the permission is already granted, or when the
		// app's manifest does not request CAMERA. Only a declared but ungranted permission makes
		// the user answer.
		if (Build.VERSION.SDK_INT < 23
				|| contexte.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
				|| !declarePermissionCamera(contexte)) {
			return true;
		}
		final Attente attente = new Attente();
		attentePermission = attente;
		try {
			WDActivite.executerAvecActivite(new WDActivite.Action() {
				@Override
				public void executer(Activity activite) {
					activite.requestPermissions(new String[] {Manifest.permission.CAMERA}, REQUETE_PERMISSION);
				}
			});
			// This is false on interruption as well as on refusal.
			return attente.attendre() && attente.resultat == Activity.RESULT_OK;
		} finally {
			attentePermission = null;
		}
	}

	private static boolean declarePermissionCamera(Context contexte) {
		try {
			// Reads the permissions requested by the app's own package; a missing package info
			// counts as not declared.
			PackageInfo info = contexte.getPackageManager().getPackageInfo(contexte.getPackageName(),
					PackageManager.GET_PERMISSIONS);
			if (info.requestedPermissions != null) {
				for (String p : info.requestedPermissions) {
					if (Manifest.permission.CAMERA.equals(p)) {
						return true;
					}
				}
			}
		} catch (PackageManager.NameNotFoundException e) {
			// not installed as a package: nothing declared
		}
		return false;
	}

	/** A new file for a photo in the files folder. */
	private static File nouveauFichier() {
		File dossier = WDAppManager.getFilesDirectory();
		if (!dossier.isDirectory() && !dossier.mkdirs()) {
			WDErreurManager.raiseError("PhotoLanceAppli: can't create " + dossier);
		}
		// Names take the form photo_yyyyMMdd_HHmmss.jpg, with Locale.ROOT so the digits don't
		// depend on the device language. Two photos in the same second get _1, _2 and so on before
		// .jpg.
		String base = PREFIXE_PHOTO + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ROOT).format(new Date());
		File f = new File(dossier, base + ".jpg");
		for (int i = 1; f.exists(); i++) {
			f = new File(dossier, base + "_" + i + ".jpg");
		}
		return f;
	}

	/** The Uri the camera app writes to: the photo file lent through FournisseurPhoto. */
	private static Uri uriPour(Context contexte, File photo) {
		String autorite = contexte.getPackageName() + FournisseurPhoto.SUFFIXE_AUTORITE;
		return new Uri.Builder().scheme("content").authority(autorite).appendPath(photo.getName()).build();
	}

	/**
	 * Lends the camera app the photo file it must write (files of the files folder whose name
	 * starts with {@link #PREFIXE_PHOTO}, nothing else). Declared in the manifest, not exported,
	 * with grantUriPermissions, authority {@code <package>.wdphoto}.
	 */
	public static class FournisseurPhoto extends ContentProvider {

		/** Added to the package name to give the authority. */
		public static final String SUFFIXE_AUTORITE = ".wdphoto";

		@Override
		public boolean onCreate() {
			return true;
		}

		private File fichier(Uri uri) throws FileNotFoundException {
			String nom = uri.getLastPathSegment();
			// Names without the photo prefix, or with "/" or "..", are rejected, so only files
			// directly in the files folder whose name starts with photo_ can be opened.
			if (nom == null || !nom.startsWith(PREFIXE_PHOTO) || nom.contains("/") || nom.contains("..")) {
				throw new FileNotFoundException(String.valueOf(uri));
			}
			return new File(getContext().getFilesDir(), nom);
		}

		@Override
		public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
			return ParcelFileDescriptor.open(fichier(uri), ParcelFileDescriptor.parseMode(mode));
		}

		@Override
		public Cursor query(Uri uri, String[] colonnes, String selection, String[] args, String tri) {
			File f;
			try {
				f = fichier(uri);
			} catch (FileNotFoundException e) {
				return null;
			}
			// Answers the display name and size the camera app may ask for; the requested columns
			// and the selection are not read.
			MatrixCursor c = new MatrixCursor(new String[] {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
			c.addRow(new Object[] {f.getName(), f.length()});
			return c;
		}

		@Override
		public String getType(Uri uri) {
			return "image/jpeg";
		}

		@Override
		public Uri insert(Uri uri, ContentValues valeurs) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues valeurs, String selection, String[] args) {
			return 0;
		}
	}
}
