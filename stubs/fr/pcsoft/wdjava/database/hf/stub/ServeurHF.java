package fr.pcsoft.wdjava.database.hf.stub;

import android.database.sqlite.SQLiteDatabase;

import fr.pcsoft.wdjava.core.application.WDAppManager;

import java.io.File;
import java.util.Locale;

/**
 * Stands for the HF client/server database server, which can't be had here. A connection to
 * "host:port" and a database is answered with a SQLite file in the app files folder named after
 * the server and the database (hfserveur_host_port_database.db), so each server database keeps
 * its own data between connections. Nothing is dialed: the stand-in checks only what a client can
 * check before reaching a server (a host, a port number, a user and a database name).
 */
public final class ServeurHF {

	/** Port of the server when the address gives none. */
	public static final int PORT_DEFAUT = 4900;

	private ServeurHF() {
	}

	/**
	 * Opens the database of that server.
	 *
	 * @param serveur "host" or "host:port"
	 * @throws IllegalArgumentException when the address, the user or the database is not valid
	 */
	public static SQLiteDatabase connecter(String serveur, String utilisateur, String motDePasse, String base) {
		File f = fichierBase(serveur, base);
		if (utilisateur == null || utilisateur.trim().isEmpty()) {
			throw new IllegalArgumentException("No user given for the server " + serveur + ".");
		}
		// The password is never checked in this stub, which opens or creates the local SQLite file
		// for any user name that is not blank, unlike an HFSQL server, which refuses a connection
		// whose user and password do not match.
		return SQLiteDatabase.openOrCreateDatabase(f, null);
	}

	/** The file that holds the database of that server. */
	public static File fichierBase(String serveur, String base) {
		String s = serveur == null ? "" : serveur.trim();
		String hote = s;
		int port = PORT_DEFAUT;
		int deuxPoints = s.lastIndexOf(':');
		if (deuxPoints >= 0) {
			hote = s.substring(0, deuxPoints).trim();
			try {
				port = Integer.parseInt(s.substring(deuxPoints + 1).trim());
			} catch (NumberFormatException e) {
				port = -1;
			}
		}
		if (hote.isEmpty() || !hote.matches("[A-Za-z0-9._-]+")) {
			throw new IllegalArgumentException("Invalid server address: \"" + s + "\".");
		}
		if (port <= 0 || port > 65535) {
			throw new IllegalArgumentException("Invalid server port: \"" + s + "\".");
		}
		if (base == null || base.trim().isEmpty()) {
			throw new IllegalArgumentException("No database given for the server " + s + ".");
		}
		String nom = "hfserveur_" + sain(hote) + "_" + port + "_" + sain(base.trim()) + ".db";
		return new File(WDAppManager.getFilesDirectory(), nom);
	}

	private static String sain(String s) {
		return s.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9._-]", "_");
	}
}
