/*
 * Maps resource names to Android resource ids, copies raw resources out to files, and resolves
 * drawables, typefaces and URIs for the runtime. Names are added with register, which stores a
 * normalized key in a shared static map and can copy the resource to a path right away.
 * getResourceId is the single lookup that extractResource, extractMatching, openRawStream and
 * getUri all go through, so every name must be registered before those calls can find it.
 * Typefaces sit in a second, lazily created map that first holds an asset path and later the
 * loaded Typeface. Every string constant is built once, when the class is initialized, by the
 * character-transform helpers at the end.
 */
package fr.pcsoft.wdjava.core.ressources;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.webkit.URLUtil;

import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.NameConverter;
import fr.pcsoft.wdjava.core.ressources.messages.ResourceMessages;
import fr.pcsoft.wdjava.core.util.DeviceInfo;
import fr.pcsoft.wdjava.core.util.StringUtils;
import fr.pcsoft.wdjava.file.FileException;
import fr.pcsoft.wdjava.file.FileUtils;
import fr.pcsoft.wdjava.storage.manager.StorageManager;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.regex.Pattern;

public class ResourceCache {
	public static final String drawableType;
	public static final String rawType;
	public static final String fontType;
	public static final String layoutType;
	private static final String assetPrefix;
	public static final String idType;
	private static final String packagePrefix;
	public static final String variantSeparator;
	public static final String listSeparator;
	public static final String indexPrefix;
	private static final String directoryPrefix;
	private static final String filePrefix;
	public static final String uriPrefix;
	public static final String schemePrefix;
	public static final String extensionType;
	/**
	 * Built during class initialization, before the static block runs; later code reads its
	 * entries only by index.
	 */
	private final static String encryptedStrings[] = {
		xdecryptString(toXorChars("")), xdecryptString(toXorChars("")), xdecryptString(toXorChars("")), xdecryptString(toXorChars("")), xdecryptString(toXorChars("")), xdecryptString(toXorChars("")), xdecryptString(toXorChars("")), xdecryptString(toXorChars("")), xdecryptString(toXorChars("")), xdecryptString(toXorChars("")), xdecryptString(toXorChars("")), xdecryptString(toXorChars("")), xdecryptString(toXorChars("")), xdecryptString(toXorChars("")), xdecryptString(toXorChars("")), xdecryptString(toXorChars("")), xdecryptString(toXorChars(""))
	};


	/**
	 * Keys are always passed through StringUtils.normalize, both in register and in getResourceId,
	 * so a lookup matches whatever spelling register stored.
	 */
	private final static HashMap<String,Integer> resourceIds = new HashMap<String,Integer>();
	/**
	 * Values start as a path String and are swapped for the loaded Typeface on first use, which is
	 * why the value type is Object.
	 */
	private static HashMap<String,Object> typefacePaths = null; // on va mettre le path des polices, puis en utilisant un String comme valeur, on transformera cette chaine en Typeface en cas de besoin

	/**
	 * Returns -1 when nothing matches; a direct key hit is tried first, then a looser scan over
	 * every key.
	 */
	public final static int getResourceId(String nom) {
		if (resourceIds == null)
			return -1;
		String key;
		// An optional leading prefix is stripped so that both the prefixed and the bare form
		// resolve to the same key.
		if (nom.startsWith(encryptedStrings[3]))
			key = nom.substring(encryptedStrings[3].length());
		else
			key = nom;
		key = StringUtils.normalize(key);
		// When a variant separator sits after the first character and a '.' follows it, the text
		// from the separator up to the dot is removed: name + separator + variant + ".png" becomes
		// name + ".png".
		int position = key.indexOf(variantSeparator);
		if (position > 0) {
			int point = key.indexOf('.', position);
			if (point > 0) {
				StringBuilder val = new StringBuilder(key);
				val.delete(position, point);
				key = val.toString();
			}
		}
		Integer val = resourceIds.get(key);
		if (null != val)
			return val.intValue();
		// alors si le nom ne contient pas de caractère slash anti slash on va tenter de rentrer encore
		if (key.indexOf('/') != -1 || key.indexOf('\\') != -1)
			return -1;
		// Compares the part of each key selected by FileUtils.extractPart(k, 12), ignoring case;
		// HashMap order is unspecified, so if several keys match, any one of them may be returned.
		for (String k : resourceIds.keySet()) {
			if (FileUtils.extractPart(k, 12).equalsIgnoreCase(key)) {
				Integer valId = resourceIds.get(k);
				if (null != valId) 
					return valId.intValue();
			}
		}
		return -1;
	}
	
	// résolution des id de ressources sous android
	private static int lookupIdentifier(String key, String type) {
		// Resources.getIdentifier returns 0 when nothing is found, so a second lookup is tried
		// with one name string formatted from the package, type and key, passing no separate type
		// or package.
		Resources ressources = WDAppManager.getResources();
		String defPackage = WDAppManager.getContext().getPackageName();
		int id = ressources.getIdentifier(key, type, defPackage);
		return id==0?ressources.getIdentifier(StringUtils.format(encryptedStrings[16],new String[]{defPackage,type,key}),null,null):id;
	}
	
	/**
	 * Returns null for an empty name or an unknown identifier; the caller owns and must close any
	 * stream returned.
	 */
	public final static InputStream openResourceStream(String nom, boolean sGuillemets) {
		InputStream in = null;
		if (!StringUtils.isEmpty(nom)){
			nom = NameConverter.toResourceName(nom);
			// When the flag is false a fixed suffix is appended to the converted name before the
			// lookup.
			if (!sGuillemets)
				nom += encryptedStrings[6];
			Context ctx = WDAppManager.getContext();
			Resources ressources = ctx.getResources();
			int id = ressources.getIdentifier(nom, encryptedStrings[7], ctx.getPackageName());
			if (id > 0) {
				in = ressources.openRawResource(id);
			}
		}
		return in;
	}

	/**
	 * Joins only keys without '/' or '\\', in HashMap order, with a fixed separator between
	 * entries.
	 */
	public final static String listNames() {
		StringBuilder ret = new StringBuilder();
		for (String key : resourceIds.keySet()) {
			if (isPlainName(key)) {
				if (ret.length()>0) {
					ret.append(encryptedStrings[4]);
				}
				ret.append(key);
			}
		}
		return ret.toString();
	}
	
	public final static void register(String nom, int id, String cheminFichier) {
		// The id is stored before any extraction so that extractResource, which looks the name up
		// again, can find it.
		resourceIds.put(StringUtils.normalize(nom), Integer.valueOf(id));
		// et si le chemin n'est pas vide, on va donc associer directement au bon endroit la ressource du hashmap
		if (StringUtils.isEmpty(cheminFichier))
			return;
		try {
			// et là on peut extraire le fichier
			extractResource(nom, cheminFichier, StringUtils.isEmpty(cheminFichier));
		} catch (FileException e) {
			// Extraction failures are only logged; registration itself still succeeds.
			DebugLog.logError(encryptedStrings[9] + nom, e);
		}
	}

	/**
	 * Copies the raw resource into dest, which may be empty (the resource name is used), an
	 * existing directory, or a file path with an optional root prefix.
	 */
	public final static void extractResource(String nom, String dest, boolean ecraser) throws FileException {
		// si le nom de la ressource est non référençé, on déclenche une exception
		final int resourceId = getResourceId(nom);
		if (resourceId == -1)
			throw new FileException(ResourceMessages.getLabelWithArg(encryptedStrings[11],nom), ResourceMessages.getFormattedText(encryptedStrings[13]));
		// si le destination est vide, alors on le prend du coté du nom de la ressource elle même
		if (dest.equals(""))
			dest = nom;
		else {
			// Prefix substitution is only attempted when dest contains '#'.
			int pos = dest.indexOf('#');
			if (pos >= 0) {
				// Prefixes are tried in the order asset, directory, package, file; only the first
				// one that dest starts with is replaced, because of the break below.
				for (int i = 0; i < 4; i++) {
					String repPrefix;
					switch (i) {
						case 1 :
							repPrefix = directoryPrefix;
							break;
						case 2 :
							repPrefix = packagePrefix;
							break;
						case 3 :
							repPrefix = filePrefix;
							break;
						default :
							repPrefix = assetPrefix;
							break;
					}
					if (dest.startsWith(repPrefix)) {
						File repRacine;
						switch (i) {
							case 1 :
								repRacine = WDAppManager.getFilesDirectory();
								break;
							case 2 :
								repRacine = DeviceInfo.getExternalStorageDir();
								break;
							case 3 :
								// A StorageManager error is ignored and handled like an empty
								// path, falling back to a subfolder of the data directory.
								String gestStok = null;
								try {
									gestStok = StorageManager.getInstance().getStoragePath();
								} catch (WDException e) {}
								if (StringUtils.isEmpty(gestStok))
									repRacine = new File(WDAppManager.getDataDirectory(), encryptedStrings[12]);
								else
									repRacine = new File(gestStok);
								break;
							default :
								repRacine = WDAppManager.getApplicationDirectory();
								break;
						}
						String repPath;
						// A null root replaces the prefix with an empty string, leaving a relative
						// path.
						if (repRacine != null)
							repPath = FileUtils.formatPath(repRacine.getPath());
						else
							repPath = "";
						dest = StringUtils.replace(dest, repPrefix, repPath);
						break;
					}
				}
			}
		}
		// si ce fichier existe : un dossier reçoit le nom de la ressource, sinon on respecte le flag d'écrasement
		File fichierDest = FileUtils.toFile(dest);
		// An existing directory receives a file inside it, named from the resource name via
		// extractPart(nom, 12); an existing regular file is only replaced when ecraser is true.
		if (fichierDest.exists()) {
			if (fichierDest.isDirectory())
				fichierDest = new File(fichierDest, FileUtils.extractPart(nom,12));
			else if (!ecraser)
				return;
		}
		// et on va vérifier si le dossier destination cible existe
		File dossier = fichierDest.getParentFile();
		try {
			if (dossier != null) {
				if (!dossier.exists())
					dossier.mkdirs();
			}
			// The file is created before the stream is opened; an unknown id then raises
			// Resources.NotFoundException, which the outer catch turns into a FileException.
			fichierDest.createNewFile();
			// puis une fois le fichier créé, on peut aller monter le InputStream sur la ressource
			Resources ressources = WDAppManager.getResources();
			InputStream inStream = null;
			inStream = new BufferedInputStream(ressources.openRawResource(resourceId));
			BufferedOutputStream out = null;
			try {
				out = new BufferedOutputStream(new FileOutputStream(fichierDest));
				// Copies in 4096-byte chunks; read returns -1 at end of stream, which ends the
				// loop.
				byte buf[] = new byte[4096];
				int len;
				while ((len = inStream.read(buf)) > 0) {
					out.write(buf, 0, len);
				}
				out.flush();
			} finally {
				// Both streams are closed even if the copy fails, and errors from close are
				// ignored so the original exception is the one reported.
				if (out != null) {
					try {
						out.close();
					} catch (IOException e) {}
				}
				if (inStream != null) {
					try {
						inStream.close();
					} catch (IOException e) {}
				}
			}
		} catch (IOException e) {
			throw new FileException(ResourceMessages.getLabelWithArg(encryptedStrings[11],nom), e.getMessage());
		} catch (Resources.NotFoundException e) {
			throw new FileException(ResourceMessages.getLabelWithArg(encryptedStrings[11],nom), ResourceMessages.getFormattedText(encryptedStrings[13]));
		}
	}
	
	/**
	 * Returns how many resources were copied: 1 for a plain name, otherwise the number of matching
	 * bare names, which may be 0.
	 */
	public final static int extractMatching(String basNom, String dest) throws FileException {
		int nbFic = 1;
		boolean joker = false;
		Pattern pattern = null;
		final boolean tout;
		if (basNom.indexOf('*') >= 0 || basNom.indexOf('?') >= 0) {
			tout = basNom.equals("");
			if (tout)
				joker = true;
			else {
				// The wildcard name becomes a case-insensitive regex that must match a whole key,
				// for example "*.png" against "logo.png".
				pattern = Pattern.compile(StringUtils.toRegex(basNom, true), Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
				joker = true;
			}
		} else {
			tout = false;
		}
		if (joker) {
			// le dossier destination doit exister ou pouvoir être créé
			File fichierDest = FileUtils.toFile(dest);
			// The destination must be an existing directory or a missing path that mkdirs can
			// create; an existing regular file is rejected with a FileException.
			if (!fichierDest.exists() || fichierDest.isDirectory()) {
				if (fichierDest.exists() || fichierDest.mkdirs()) {
					nbFic = 0;
					for (String k : resourceIds.keySet()) {
						if (isPlainName(k)) {
							if (tout) {
								// Every copy overwrites, and the first failing resource throws,
								// which stops the loop and drops the count so far.
								extractResource(k, dest, true);
								nbFic++;
							} else if (pattern != null && pattern.matcher(k).matches()) {
								extractResource(k, dest, true);
								nbFic++;
							}							
						}
					}
				} else {
					throw new FileException(ResourceMessages.getLabelWithArg(encryptedStrings[10],dest));
				}
			} else {
				throw new FileException(ResourceMessages.getLabelWithArg(encryptedStrings[10],dest));
			}
		} else {
			extractResource(basNom, dest, true);
		}
		return nbFic;
	}

	private final static boolean isPlainName(String key) {
		return (key.indexOf('/') < 0 && key.indexOf('\\') < 0);
	}

	/**
	 * Returns null when the name is unknown or opening fails; the check accepts id 0 as well,
	 * unlike getUri and getDrawable2.
	 */
	public final static InputStream openRawStream(String id) {
		InputStream ret = null;
		int resourceId = getResourceId(id);
		if (resourceId >= 0) {
			try {
				ret = WDAppManager.getResources().openRawResource(resourceId);
			} catch (Exception e) {
				DebugLog.logError(encryptedStrings[8] + id, e);
			}
		}
		return ret;
	}

	/**
	 * Enregistrer une police de caractères associée à un nom (à mettre dans le cache des ressources)
	 */
	public final static void registerTypefacePath(String nom, String cheminFichier) {
		// The map is created on the first registration; until then getTypeface returns null for
		// every name.
		if (typefacePaths == null)
			typefacePaths = new HashMap<String,Object>();
		typefacePaths.put(StringUtils.normalize(nom), cheminFichier);
	}
	
	public final static Drawable getDrawable2(String id) {
	    Drawable ret = null;
		// Uses the Android identifier lookup, not the registered map, and logs a warning when no
		// id is found.
		int resourceId = getDrawableId(id);
		if (resourceId > 0) {
			ret = WDAppManager.getResources().getDrawable(resourceId);
		} else {
		    DebugLog.logWarning(encryptedStrings[5] + id);			
		}
		return ret;	
	}
	
	public final static int getRawId(String id) {
		return lookupIdentifier(id, encryptedStrings[15]);
	}
	
	public final static int getDrawableId(String id) {
		return lookupIdentifier(id, encryptedStrings[14]);
	}
	
	/**
	 * Retourner une police disponible.<br>
	 */
	public final static Typeface getTypeface(String nom) {
		Typeface ret = null;
		if (typefacePaths != null) {
    		// Normalized the same way as in registerTypefacePath, so both use the same key.
    		nom = StringUtils.normalize(nom);
    		Object police = typefacePaths.get(nom);
    		if (police != null) {
    			if (police instanceof Typeface) ret = (Typeface)police;
    			else {
    				// alors en fait on a le nom de la police, et on va la charger, puis la mettre en remplacement du nom de la police
    		        try {
    		            // The stored String is treated as an asset path; the loaded Typeface
    		            // replaces it so the file is read only once.
    		            ret = Typeface.createFromAsset(WDAppManager.getAssets(), police.toString());
    		            typefacePaths.put(nom, ret);
    		        }
    		        catch (Exception e)
    		        {
    		        	DebugLog.logError(encryptedStrings[2], e);
    		        	// A failed load removes the entry, so later calls return null at once
    		        	// without trying to load again.
    		        	typefacePaths.remove(nom);
    		        }    				
    			}
    		}
		}
		return ret;
	}
	
	/**
	 * Retourner l'URI d'une ressource donnée.<br>
	 */
	public final static Uri getUri(String nom) {
		Uri ret = null;
		final int resourceId = getResourceId(nom);
		if (resourceId > 0) {
		    // The resource URI is a fixed prefix, then the project's root package, then the
		    // numeric id.
		    ret = Uri.parse(encryptedStrings[1] + WDProjet.getInstance().getPackageRacine() + "" + resourceId);
		} else if (URLUtil.isNetworkUrl(nom) || nom.indexOf(encryptedStrings[0]) > 0) {
		    ret = Uri.parse(nom);
		} else {
			// si c'est un nom de fichier alors on essaie là par le fichier
			File f = FileUtils.toFile(nom);
			if (f.exists()) {
				ret = Uri.fromFile(f);
			} else {
				ret = null;
			}
		}
		return ret;
	}
	
	static {
		// Runs after the array above, in source order, so both are ready before any method can be
		// called.
		drawableType = xdecryptString(toXorChars(""));
		rawType = xdecryptString(toXorChars(""));
		fontType = xdecryptString(toXorChars(""));
		layoutType = xdecryptString(toXorChars(""));
		assetPrefix = xdecryptString(toXorChars(""));
		idType = xdecryptString(toXorChars(""));
		packagePrefix = xdecryptString(toXorChars(""));
		variantSeparator = xdecryptString(toXorChars(""));
		listSeparator = xdecryptString(toXorChars(""));
		indexPrefix = xdecryptString(toXorChars(""));
		directoryPrefix = xdecryptString(toXorChars(""));
		filePrefix = xdecryptString(toXorChars(""));
		uriPrefix = xdecryptString(toXorChars(""));
		schemePrefix = xdecryptString(toXorChars(""));
		extensionType = xdecryptString(toXorChars(""));
	}

	// déchiffrement XOR des caractères avec une clé cyclique de 5 valeurs
	private static String xdecryptString(char xoredChars[]) {
		int passwordChar;
		for (int i = 0, len = xoredChars.length; len > i; i++) {
			if (i % 5 == 0)
				passwordChar = 0x62;
			else if (i % 5 == 1)
				passwordChar = 0x3d;
			else if (i % 5 == 2)
				passwordChar = 0x46;
			else if (i % 5 == 3)
				passwordChar = 0x35;
			else
				passwordChar = 0x0f;
			xoredChars[i] = (char) (passwordChar ^ xoredChars[i]);
		}
		return new String(xoredChars).intern();
	}
	/**
	 * A one-character input gets one extra XOR before the cyclic pass; longer inputs are returned
	 * as plain character arrays.
	 */
	private static char[] toXorChars(String source) {
		char[] dest = source.toCharArray();
		if (dest.length == 1)
			dest[0] ^= 0x0f;
		return dest;
	}
}
