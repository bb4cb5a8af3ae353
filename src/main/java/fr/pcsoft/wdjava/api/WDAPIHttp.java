/*
 * Implements WL HTTP forms: named lists of parameters that are URL-encoded in windows-1252 and
 * sent with HttpURLConnection. A form is created, filled with parameters, sent, and then dropped
 * or created again. The last reply's body and header lines are kept in static fields that
 * HTTPDonneResultat reads. The form map is locked during each lookup, each parameter list is
 * locked while it is changed or encoded, and the reply fields are locked on the class object. The
 * timeout is a static setting that applies to all later sends.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDBuffer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * HTTP form functions of the WL (HTTPCreeFormulaire, HTTPAjouteParametre, HTTPEnvoieFormulaire,
 * HTTPAnnuleFormulaire, HTTPDonneResultat, HTTPTimeout): forms known by name, sent as
 * application/x-www-form-urlencoded with java.net.HttpURLConnection. Parameter values are encoded
 * in the ANSI code page (windows-1252), as the program converts them with UnicodeVersAnsi.
 */
public class WDAPIHttp
{
	/** HTTPEnvoieFormulaire methods. */
	private static final int HTTP_GET = 1;
	private static final int HTTP_POST = 2;

	/** HTTPDonneResultat kinds. */
	private static final int HTTP_ENTETE = 1;
	private static final int HTTP_RESULTAT = 2;

	private static final String CODAGE = "windows-1252";

	/**
	 * Form name to its parameters in the order they were added; each entry is a {name, value}
	 * pair.
	 */
	private static final Map<String, List<String[]>> formulaires = new HashMap<String, List<String[]>>();

	/** Timeout of the next requests, in milliseconds. */
	private static int delai = 20000;

	/**
	 * The reply is shared by all callers; each send replaces it, or empties it on failure.
	 */
	private static byte[] dernierResultat = new byte[0];
	private static String dernierEntete = "";

	/** HTTPCreeFormulaire: a new empty form (an existing form of that name is emptied). */
	public static void HTTPCreeFormulaire(String nom)
	{
		synchronized (formulaires)
		{
			// Replacing the list drops the old list, so a thread still holding the old list adds
			// parameters to a form that is no longer sent.
			formulaires.put(nom, new ArrayList<String[]>());
		}
	}

	/** HTTPAjouteParametre: adds a parameter to the form. */
	public static void HTTPAjouteParametre(String formulaire, String parametre, WDObjet valeur)
	{
		List<String[]> parametres = getFormulaire(formulaire, "HTTPAjouteParametre");
		synchronized (parametres)
		{
			// A null value is sent as an empty string.
			parametres.add(new String[] {parametre, valeur == null ? "" : valeur.getValeur().getString()});
		}
	}

	/** HTTPTimeout: timeout of the next requests, in milliseconds. */
	public static void HTTPTimeout(int millisecondes)
	{
		delai = millisecondes;
	}

	/**
	 * HTTPEnvoieFormulaire: sends the form to url (method HTTP_GET or HTTP_POST) and keeps the reply
	 * for HTTPDonneResultat.
	 * @return true once a reply came (whatever its status); false (ErreurDetectee set) when the server
	 *         could not be reached or did not answer in time
	 */
	public static WDObjet HTTPEnvoieFormulaire(String formulaire, String url, int methode)
	{
		// Reset first, so only a failure of this send is reported.
		WDObjet.ErreurDetectee.setValeur(false);
		List<String[]> parametres = getFormulaire(formulaire, "HTTPEnvoieFormulaire");
		if (methode != HTTP_GET && methode != HTTP_POST)
			WDErreurManager.raiseError("HTTPEnvoieFormulaire : methode " + methode + " non geree");
		HttpURLConnection connexion = null;
		try
		{
			// The body is encoded once; for GET the same string goes into the URL after "?", or
			// after "&" when the URL already has a query.
			byte[] corps = encoder(parametres).getBytes(CODAGE);
			if (methode == HTTP_GET && corps.length > 0)
				url = url + (url.indexOf('?') < 0 ? "?" : "&") + new String(corps, CODAGE);
			connexion = (HttpURLConnection) new URL(url).openConnection();
			// A negative timeout is clamped to 0, which HttpURLConnection treats as waiting
			// without limit.
			connexion.setConnectTimeout(Math.max(0, delai));
			connexion.setReadTimeout(Math.max(0, delai));
			connexion.setUseCaches(false);
			if (methode == HTTP_POST)
			{
				connexion.setRequestMethod("POST");
				connexion.setDoOutput(true);
				connexion.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				// The body length is known in advance, so it is streamed with a fixed
				// Content-Length instead of being buffered.
				connexion.setFixedLengthStreamingMode(corps.length);
				OutputStream sortie = connexion.getOutputStream();
				sortie.write(corps);
				sortie.close();
			}
			int statut = connexion.getResponseCode();
			// For a status of 400 or more the body comes from the error stream, so the text of an
			// error reply is kept too; a null stream gives an empty result.
			InputStream entree = statut >= 400 ? connexion.getErrorStream() : connexion.getInputStream();
			byte[] resultat = lire(entree);
			StringBuilder entete = new StringBuilder();
			// Headers are read by index until the first missing field; a field with no key, such
			// as the status line, is written without the "key: " prefix.
			for (int i = 0; connexion.getHeaderField(i) != null; i++)
			{
				String cle = connexion.getHeaderFieldKey(i);
				entete.append(cle == null ? "" : cle + ": ").append(connexion.getHeaderField(i)).append("\r\n");
			}
			// Both fields are set under one lock, so HTTPDonneResultat never returns a body and
			// headers from different replies.
			synchronized (WDAPIHttp.class)
			{
				dernierResultat = resultat;
				dernierEntete = entete.toString();
			}
			return new WDBooleen(true);
		}
		catch (IOException e)
		{
			synchronized (WDAPIHttp.class)
			{
				// After a failure the previous reply is no longer available.
				dernierResultat = new byte[0];
				dernierEntete = "";
			}
			return WDAPISocket.echec("HTTPEnvoieFormulaire : " + url + " (" + e + ")");
		}
		finally
		{
			if (connexion != null)
				connexion.disconnect();
		}
	}

	/** HTTPAnnuleFormulaire: forgets the form (nothing happens when there is none). */
	public static void HTTPAnnuleFormulaire(String formulaire)
	{
		synchronized (formulaires)
		{
			formulaires.remove(formulaire);
		}
	}

	/** HTTPDonneResultat: the last reply's body (HTTP_RESULTAT) or header lines (HTTP_ENTETE). */
	public static WDObjet HTTPDonneResultat(int type)
	{
		synchronized (WDAPIHttp.class)
		{
			if (type == HTTP_ENTETE)
				return new WDBuffer(dernierEntete.getBytes(java.nio.charset.StandardCharsets.ISO_8859_1));
			if (type != HTTP_RESULTAT)
				WDErreurManager.raiseError("HTTPDonneResultat : type " + type + " non gere");
			return new WDBuffer(dernierResultat);
		}
	}

	private static List<String[]> getFormulaire(String nom, String fonction)
	{
		List<String[]> parametres;
		synchronized (formulaires)
		{
			parametres = formulaires.get(nom);
		}
		// An unknown form name raises a WL error.
		if (parametres == null)
			WDErreurManager.raiseError(fonction + " : le formulaire " + nom + " n'existe pas");
		return parametres;
	}

	private static String encoder(List<String[]> parametres) throws UnsupportedEncodingException
	{
		StringBuilder sb = new StringBuilder();
		synchronized (parametres)
		{
			for (String[] p : parametres)
			{
				if (sb.length() > 0)
					sb.append('&');
				sb.append(URLEncoder.encode(p[0], CODAGE)).append('=').append(URLEncoder.encode(p[1], CODAGE));
			}
		}
		return sb.toString();
	}

	private static byte[] lire(InputStream entree) throws IOException
	{
		ByteArrayOutputStream recu = new ByteArrayOutputStream();
		if (entree != null)
		{
			try
			{
				byte[] bloc = new byte[4096];
				int n;
				// The loop reads until end of stream (-1); 0 cannot occur with a non-empty block.
				while ((n = entree.read(bloc)) > 0)
					recu.write(bloc, 0, n);
			}
			finally
			{
				entree.close();
			}
		}
		return recu.toByteArray();
	}
}
