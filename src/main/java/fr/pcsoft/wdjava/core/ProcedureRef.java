/*
 * Resolves a WL procedure name to reflective methods at run time and calls them. find splits the
 * name and looks first in the named open window, then in the named collection class; a bare name
 * is looked up in the current window and then in every collection. chercher gathers the matching
 * fWD_ overloads. The resulting object keeps the target window and the overloads until release
 * clears both, and execute picks an overload by argument count. The list of collection classes is
 * discovered once and shared by all lookups.
 */
package fr.pcsoft.wdjava.core;

import android.content.Context;

import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.TreeSet;

/**
 * A WL procedure found by its name at run time (a callback: timer, FTP filter, link, NFC
 * reading...): "PROC" is a local procedure of the current window or a global procedure of a
 * collection of the project, "WINDOW.PROC" a local procedure of that open window and
 * "COLLECTION.PROC" a global procedure of that collection. The generated code holds a procedure as
 * an <code>fWD_</code> method (of the window's class, or static in the collection's class
 * <code>GWDCP&lt;collection&gt;</code>), one overload a number of parameters.
 */
public final class ProcedureRef
{
	private static final String PREFIXE = "fWD_";
	private static final String PREFIXE_COLLECTION = "GWDCP";

	/**
	 * Holds the collection classes found by collections(). It stays null until a non-empty list
	 * has been found, so an empty discovery is retried on the next lookup.
	 */
	private static List<Class<?>> collections;

	private final String nom;
	/**
	 * The window instance on which the non-static overloads are called; it is null for collection
	 * procedures, whose methods are static.
	 */
	private Object cible;
	/**
	 * The overloads of one procedure, each taking only WDObjet parameters; null after release.
	 */
	private List<Method> methodes;

	private ProcedureRef(String nom, Object cible, List<Method> methodes)
	{
		this.nom = nom;
		this.cible = cible;
		this.methodes = methodes;
	}

	// ---------------------------------------------------------------- finding

	/**
	 * The procedure of that name, or null when there is none.
	 *
	 * @param name "PROC", "WINDOW.PROC" or "COLLECTION.PROC" (a parameter list after the name is ignored)
	 * @param parameterCount number of parameters it must take, -1 for any
	 */
	public static ProcedureRef find(String name, int parameterCount)
	{
		String n = name == null ? "" : name.trim();
		// Everything from the first '(' onward is dropped, so "PROC(1, 2)" looks up "PROC".
		int parenthese = n.indexOf('(');
		if (parenthese >= 0)
			n = n.substring(0, parenthese).trim();
		if (n.isEmpty())
			return null;
		// The split is at the last dot, so in "A.B.PROC" the prefix "A.B" is what must name a
		// window or a collection.
		int point = n.lastIndexOf('.');
		if (point > 0)
		{
			String prefixe = n.substring(0, point);
			String proc = n.substring(point + 1);
			// An open window of that name wins over a collection of the same name. When the window
			// exists but lacks the procedure, the collection is not tried.
			WDFenetre fenetre = WDFenetre.getFenetreOuverte(prefixe);
			if (fenetre != null)
				return chercher(proc, fenetre, fenetre.getClass(), parameterCount);
			// The class name is built from the application package: for package "com.x" and
			// "Util.PROC" it is com.x.wdgen.GWDCPUtil.
			Class<?> collection = classe(paquet() + "." + PREFIXE_COLLECTION + prefixe);
			return collection == null ? null : chercher(proc, null, collection, parameterCount);
		}
		WDFenetre courante = WDContexte.getMaFenetre();
		if (courante != null)
		{
			// A local procedure of the current window shadows a global procedure of the same name.
			ProcedureRef locale = chercher(n, courante, courante.getClass(), parameterCount);
			if (locale != null)
				return locale;
		}
		// Collections are searched in class-name order, as sorted by the TreeSet, and the first
		// one holding a match wins.
		for (Class<?> collection : collections())
		{
			ProcedureRef globale = chercher(n, null, collection, parameterCount);
			if (globale != null)
				return globale;
		}
		return null;
	}

	/** The procedure of that name; a WL error when there is none. */
	public static ProcedureRef findByName(String name, int parameterCount)
	{
		ProcedureRef ref = find(name, parameterCount);
		if (ref == null)
			WDErreurManager.raiseError("The procedure <" + name + "> is unknown.");
		return ref;
	}

	/** Same as {@link #findByName(String, int)}. */
	public static ProcedureRef fromName(String name, int parameterCount)
	{
		return findByName(name, parameterCount);
	}

	/** Same as {@link #findByName(String, int)}, for a name given as a WL string. */
	public static ProcedureRef fromString(String name, int parameterCount)
	{
		return findByName(name, parameterCount);
	}

	/** Same as {@link #findByName(String, int)}, for a text "PROC" or "PROC(...)". */
	public static ProcedureRef parse(String text, int parameterCount)
	{
		return findByName(text, parameterCount);
	}

	/** Calls the procedure of that name with the values; a WL error when there is none. */
	public static WDObjet invoke(String name, WDObjet[] args)
	{
		// The argument count narrows the search to overloads taking exactly args.length
		// parameters, so execute's fallback to longer overloads is never reached from here.
		return findByName(name, args.length).execute(args, 0);
	}

	private static ProcedureRef chercher(String proc, Object instance, Class<?> classe, int parameterCount)
	{
		List<Method> trouvees = new ArrayList<>();
		// getMethods returns only public methods, inherited ones included, so a procedure must be
		// public to be found.
		for (Method m : classe.getMethods())
		{
			// Matching ignores case, and any method with a parameter not declared as WDObjet is
			// skipped.
			if (!m.getName().equalsIgnoreCase(PREFIXE + proc) || !parametresWL(m))
				continue;
			boolean statique = Modifier.isStatic(m.getModifiers());
			// Instance methods need a target, so without a window only the static methods of a
			// collection qualify.
			if (!statique && instance == null)
				continue;
			if (parameterCount >= 0 && m.getParameterTypes().length != parameterCount)
				continue;
			trouvees.add(m);
		}
		if (trouvees.isEmpty())
			return null;
		// The stored name is the bare procedure name, without the window or collection prefix.
		return new ProcedureRef(proc, instance, trouvees);
	}

	private static boolean parametresWL(Method m)
	{
		for (Class<?> p : m.getParameterTypes())
		{
			if (p != WDObjet.class)
				return false;
		}
		return true;
	}

	/** The package of the generated code of the application. */
	private static String paquet()
	{
		Context ctx = WDAppManager.getContext();
		// Without a context the package prefix is empty, which gives ".wdgen".
		return (ctx == null ? "" : ctx.getPackageName()) + ".wdgen";
	}

	private static Class<?> classe(String nom)
	{
		try
		{
			return Class.forName(nom);
		}
		catch (ClassNotFoundException | LinkageError e)
		{
			// LinkageError is caught as well, so a class that fails to load or initialise counts
			// as absent instead of propagating.
			return null;
		}
	}

	/**
	 * The collections of procedures of the project: the GWDCP classes of the generated code, found
	 * among the compiled classes (class folders) or in the application's dex.
	 */
	private static synchronized List<Class<?>> collections()
	{
		if (collections != null)
			return collections;
		String paquet = paquet();
		TreeSet<String> noms = new TreeSet<>();
		try
		{
			// Class folders on the class path are listed first; only file: URLs can be listed, so
			// classes inside jars are skipped.
			Enumeration<URL> dossiers = ProcedureRef.class.getClassLoader().getResources(paquet.replace('.', '/'));
			while (dossiers.hasMoreElements())
			{
				URL url = dossiers.nextElement();
				if (!"file".equals(url.getProtocol()))
					continue;
				String[] fichiers = new File(url.toURI()).list();
				for (String f : fichiers == null ? new String[0] : fichiers)
				{
					// Names containing '$' are inner classes and are left out; only top-level
					// GWDCP classes count.
					if (f.startsWith(PREFIXE_COLLECTION) && f.endsWith(".class") && f.indexOf('$') < 0)
						noms.add(paquet + "." + f.substring(0, f.length() - ".class".length()));
				}
			}
		}
		catch (Exception e)
		{
			// no class folder: the dex below
		}
		Context ctx = WDAppManager.getContext();
		// The application's dex is read only when no class folder supplied a name.
		if (noms.isEmpty() && ctx != null)
		{
			try
			{
				@SuppressWarnings("deprecation")
				dalvik.system.DexFile dex = new dalvik.system.DexFile(ctx.getPackageCodePath());
				for (Enumeration<String> e = dex.entries(); e.hasMoreElements();)
				{
					String c = e.nextElement();
					if (c.startsWith(paquet + "." + PREFIXE_COLLECTION) && c.indexOf('$') < 0)
						noms.add(c);
				}
			}
			catch (Exception | LinkageError e)
			{
				// no dex either: no global procedure can be found by name
			}
		}
		List<Class<?>> liste = new ArrayList<>();
		for (String n : noms)
		{
			Class<?> c = classe(n);
			if (c != null)
				liste.add(c);
		}
		// Only a non-empty list is cached, so discovery is repeated while nothing is found, for
		// example before a context is available.
		if (!liste.isEmpty())
			collections = liste;
		return liste;
	}

	// ---------------------------------------------------------------- calling

	/** Most parameters the procedure takes (over its overloads). */
	public int getParameterCount()
	{
		int n = 0;
		for (Method m : methodes)
			n = Math.max(n, m.getParameterTypes().length);
		return n;
	}

	/**
	 * Calls the procedure with the values (the overload taking that many parameters, else the
	 * shortest taking more, the missing ones null).
	 *
	 * @param args the values of the parameters
	 * @param flags call options (0)
	 * @return what the procedure returns (null when it returns nothing)
	 */
	public WDObjet execute(WDObjet[] args, int flags)
	{
		if (methodes == null)
			WDErreurManager.raiseError("The procedure <" + nom + "> was released.");
		Method choisie = null;
		// An exact parameter count wins at once. Otherwise the overload with the fewest parameters
		// above args.length is kept: with 1 argument and overloads of 0, 3 and 2 parameters, the
		// 2-parameter overload is chosen.
		for (Method m : methodes)
		{
			int n = m.getParameterTypes().length;
			if (n == args.length)
			{
				choisie = m;
				break;
			}
			if (n > args.length && (choisie == null || n < choisie.getParameterTypes().length))
				choisie = m;
		}
		if (choisie == null)
		{
			WDErreurManager.raiseError("The procedure <" + nom + "> takes no " + args.length + " parameters.");
			return null;
		}
		Object[] valeurs = new Object[choisie.getParameterTypes().length];
		// Missing trailing parameters stay null. No extra values are ever dropped, because an
		// overload shorter than args is never chosen.
		System.arraycopy(args, 0, valeurs, 0, Math.min(args.length, valeurs.length));
		try
		{
			// Static collection methods are called with no target; window procedures run on the
			// window captured when the reference was found.
			Object r = choisie.invoke(Modifier.isStatic(choisie.getModifiers()) ? null : cible, valeurs);
			// A return value that is not a WDObjet, including void, is reported as null.
			return r instanceof WDObjet ? (WDObjet) r : null;
		}
		catch (InvocationTargetException e)
		{
			// The procedure's own unchecked exception or error is rethrown unwrapped; a checked
			// cause is wrapped in IllegalStateException.
			Throwable cause = e.getCause();
			if (cause instanceof RuntimeException)
				throw (RuntimeException) cause;
			if (cause instanceof Error)
				throw (Error) cause;
			throw new IllegalStateException(cause);
		}
		catch (IllegalAccessException e)
		{
			throw new IllegalStateException(e);
		}
	}

	/** Calls the procedure with the values, its result ignored. */
	public void invoke(WDObjet[] args, int flags)
	{
		execute(args, flags);
	}

	/** Forgets the procedure and its window. */
	public void release()
	{
		// Dropping the window reference means this object no longer keeps the window reachable.
		cible = null;
		methodes = null;
	}

	/** Name of the procedure. */
	@Override
	public String toString()
	{
		return nom;
	}

	// ---------------------------------------------------------------- values

	/** A text as a WL value to pass to a procedure. */
	public static WDObjet wrap(String value)
	{
		return new WDChaineU(value);
	}

	/** An integer as a WL value to pass to a procedure. */
	public static WDObjet wrap(long value)
	{
		return new WDEntier8(value);
	}
}
