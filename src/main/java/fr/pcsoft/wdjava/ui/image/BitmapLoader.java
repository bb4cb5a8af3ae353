package fr.pcsoft.wdjava.ui.image;

import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.webkit.URLUtil;

import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.util.StringUtils;
import fr.pcsoft.wdjava.core.meta.AndroidVersion;
import fr.pcsoft.wdjava.core.ressources.ResourceCache;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.file.FileUtils;
import fr.pcsoft.wdjava.ui.widget.UiDimensions;
import fr.pcsoft.wdjava.ui.image.decoder.DrawableDecoder;
import fr.pcsoft.wdjava.ui.drawable.GravityBitmapDrawable;
import fr.pcsoft.wdjava.ui.drawable.PingPongAnimationDrawable;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.CRC32;

/**
 * Classe static utilitaire chargé de réaliser le chargement d'une image (bitmap).
 * 
 */
public class BitmapLoader {
	/**
	 * Chaînes masquées utilisées par la classe.
	 */
	private static final String[] decodedStrings = {
		prepareChars(decryptString("")),
		prepareChars(decryptString("")),
		prepareChars(decryptString("")), prepareChars(decryptString("")), prepareChars(decryptString("")),
		prepareChars(decryptString("")), prepareChars(decryptString("")), prepareChars(decryptString("")), prepareChars(decryptString(""))
		, prepareChars(decryptString("")), prepareChars(decryptString("")), prepareChars(decryptString(""))
		, prepareChars(decryptString("")), prepareChars(decryptString("")), prepareChars(decryptString(""))
	};
	
	/**
	 * Cache des bitmaps chargés.
	 */
	private static KeyedCache<Bitmap> cache=null;
	
	/**
	 * Options utilisées comme valeurs par défaut.
	 */
	private static final BitmapLoadOptions defaultOptions=new BitmapLoadOptions();
	
	/**
	 * Méthode chargé de réaliser le décodage d'une image depuis une ressource Android
	 * @param res ressources à utiliser pour le chargement
	 * @param resId identifiant interne Android de la ressource à chargé
	 * @param options options rattachées au chargement du bitmap.
	 * @return {@link Bitmap} l'image chargé ou <code>null</code> si erreur
	 */
    public final static Bitmap decodeResourceBitmap(Resources res,int resId,BitmapLoadOptions options) {
		if(options.inInputShareable==false) {
			options.inInputShareable=true;
		}
    	if(options.inPurgeable==false) {
    		options.inPurgeable=true;
    	}
		Bitmap b = null;
		// compute sample size before any transform is applied
		if(options.needsTransform()) {
			options.inJustDecodeBounds=true;
			BitmapFactory.decodeResource(res, resId, options);
			options.computeSampleSize();
			options.inJustDecodeBounds=false;
			b=BitmapFactory.decodeResource(res, resId, options);
		} else {
			b=BitmapFactory.decodeResource(res, resId, options);
		}
        return options.applyTransforms(b);
    }


	/**
	 * Méthode chargé de réaliser le chargement d'une image (bitmap).<br>
	 * L'image pourra être charger depuis 
	 * <ul>
	 * <li>une ressource application</li>
	 * <li>un répertoire du projet</li>
	 * <li>une url distante.</li>
	 * </ul>
	 * @param path {@link String} chemin de l'image à charger. 
	 * @param options {@link BitmapLoadOptions} options à rattacher au chargement. Peut être <code>null</code>
	 * pour utiliser de nouvelles options. 
	 * @param res pointeur sur les ressources associés au projet
	 * @return {@link Bitmap} l'image chargé ou <code>null</code> si erreur. 
	 */
	public final static Bitmap loadBitmap(String path,BitmapLoadOptions options,Resources res) {
		Bitmap b = null ;
		// Si aucun chemin n'est fourni, il n'y a rien à charger
		if (StringUtils.isEmpty(path)==false) {
			if (options == null) {
				// on crée de nouvelles options
				options = new BitmapLoadOptions();
			}
			try {
				if (res!=null) {
					// On regarde si l'on ne cherche pas à charger une ressource
					int num = ResourceCache.getResourceId(path);
					if (num > 0) {
						return decodeResourceBitmap(res, num, options);
					}
				}
				// On regarde si l'on ne cherche pas à charger une url
				if (URLUtil.isNetworkUrl(path)) {
					return loadBitmapFromUrl(path, options);
				}
				// on essaie d'abord les déclinaisons de densité
				File fichier = resolveFileForDensity(path, UiDimensions.getDensityDpi());
				if (fichier == null) {
					fichier = FileUtils.getFile(path);
					if (fichier.exists()==false) {
						return b;
					}
					if(options.inDensity==0) {
						options.inDensity = 160;
					}
				}
				path = fichier.getPath();
				if (options.needsTransform()) {
					options.inJustDecodeBounds=true;
					BitmapFactory.decodeFile(path, options);
					options.computeSampleSize();
					options.inJustDecodeBounds=false;
					b = BitmapFactory.decodeFile(path, options);
				} else {
					b = BitmapFactory.decodeFile(path, options);
				}
			} catch (Exception e) {
				DebugLog.error(decodedStrings[0] + path,e);
			}
			b = options.applyTransforms(b);
		}
		
		return b;
	}
	
	/**
	 * Recherche la déclinaison du fichier image correspondant à la densité demandée, en descendant
	 * vers les densités inférieures jusqu'à 160 dpi.
	 * @param path objet {@link String} chemin de l'image
	 * @param density densité de l'écran
	 * @return objet {@link File} le fichier trouvé ou <code>null</code> si aucune déclinaison n'existe
	 */
	private static File resolveFileForDensity(String path, int density) {
		int pos = path.indexOf(decodedStrings[4]);
		if (pos > 0) {
			// recherche de la position du point (début de l'extension) en partant du suffixe de densité
			int pos2 = path.indexOf('.', pos);
			if (pos2 > 0) {
				// récupération du suffixe de densité de l'image en cours
				String extension = path.substring(pos, pos2).toLowerCase();
				boolean bigOne   = extension.equals(decodedStrings[7]) || extension.equals(decodedStrings[12]) || extension.equals(decodedStrings[5]) || extension.equals(decodedStrings[13]) || extension.equals(decodedStrings[14]);
				boolean smallOne = extension.equals(decodedStrings[6]) || extension.equals(decodedStrings[10]) || extension.equals(decodedStrings[8]) || extension.equals(decodedStrings[9]) || extension.equals(decodedStrings[11]);

				if(smallOne == true || bigOne==true) {
					// on cherche a chaque fois d'abord la déclinaison de la densité recherchée
					// puis si l'on ne la trouve pas on descend à la densité inférieure mais pas en dessous de 160dpi
					StringBuilder newValue=new StringBuilder(path);
					newValue.delete(pos, pos2);
					while (true) {
						String suffixe;
						File fichier;
						switch(density) {
							case 160:
								newValue.insert(pos, bigOne ? decodedStrings[7] : decodedStrings[6]);
								fichier = FileUtils.getFile(newValue.toString());
								if (fichier.exists()) {
									return fichier;
								}
								return null;
							case 213:
							case 240:
								suffixe = bigOne ? decodedStrings[12] : decodedStrings[10];
								newValue.insert(pos, suffixe);
								fichier = FileUtils.getFile(newValue.toString());
								if (fichier.exists()) {
									return fichier;
								}
								// on réessaie avec une densité inférieure
								newValue.delete(pos, pos+suffixe.length());
								density = 160;
								continue;
							case 280:
							case 320:
								suffixe = bigOne ? decodedStrings[5] : decodedStrings[8];
								newValue.insert(pos, suffixe);
								fichier = FileUtils.getFile(newValue.toString());
								if (fichier.exists()) {
									return fichier;
								}
								// on réessaie avec une densité inférieure
								newValue.delete(pos, pos+suffixe.length());
								density = 240;
								continue;
							case 400:
							case 480:
								suffixe = bigOne ? decodedStrings[13] : decodedStrings[9];
								newValue.insert(pos, suffixe);
								fichier = FileUtils.getFile(newValue.toString());
								if (fichier.exists()) {
									return fichier;
								}
								// on réessaie avec une densité inférieure
								newValue.delete(pos, pos+suffixe.length());
								density = 320;
								continue;
							case 560:
							case 640:
								suffixe = bigOne ? decodedStrings[14] : decodedStrings[11];
								newValue.insert(pos, suffixe);
								fichier = FileUtils.getFile(newValue.toString());
								if (fichier.exists()) {
									return fichier;
								}
								// on réessaie avec une densité inférieure
								newValue.delete(pos, pos+suffixe.length());
								density = 480;
								continue;
							default:
								// densité non listée : on descend jusqu'à la densité listée inférieure, 160 au plus bas
								density = Math.max(160, density - 1);
								continue;
						}
					}
				}
			}
		}
		return null;
	}
	
	/**
	 * Méthode chargé d'exécuter le chargement d'un bitmap depuis l'url demandée
	 * @param urlDemandee objet {@link String} url d'où charger le bitmap
	 * @param options options rattachées au chargement du bitmap
	 * @return Objet {@link Bitmap} le bitmap chargé ou <code>null</code>
	 */
	public final static Bitmap loadBitmapFromUrl(final String urlDemandee,final BitmapLoadOptions options) {
		Bitmap b=null;
    	if(WDAppManager.getContext().checkCallingOrSelfPermission(decodedStrings[1])==PackageManager.PERMISSION_GRANTED) {
    		if(options.inPurgeable==false) {
    			options.inPurgeable=true;
    		}
    		if (options.inDensity == 0) {
    			options.inDensity = 160;
    		}
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(urlDemandee).openConnection();
                connection.setDoInput(true);
                connection.connect();
    			if(options.needsTransform()) {
    				BufferedInputStream bis;
    				// flux à marquage étendu si le projet n'est pas compatible KitKat
    				if(WDProjet.getInstance().isVersionCompatible(AndroidVersion.KIT_KAT.getNumero())==false) {
    					bis=new LargeMarkInputStream(connection.getInputStream());
    				} else {
    					bis=new BufferedInputStream(connection.getInputStream());
    				}
    				if (bis.markSupported()) {
    					bis.mark(128*1024);
    				}
    				options.inJustDecodeBounds=true;
    				BitmapFactory.decodeStream(bis, null, options);
    				options.computeSampleSize();
    				options.inJustDecodeBounds=false;
                    if (bis.markSupported()) {
                        bis.reset();
                    }
                    b = BitmapFactory.decodeStream(bis, null, options);
    			} else {
    				b = BitmapFactory.decodeStream(new BufferedInputStream(connection.getInputStream()), null, options);
    			}
    			b=options.applyTransforms(b);
            } catch (IOException e) {
        		DebugLog.error(decodedStrings[2] ,e);
    		} finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
    	}
		return b;
	}
	/**
	 * Méthode chargée d'effectuer le chargement d'un bitmap issu d'un tableau d'octets
	 * @param tableauOctets tableau d'octet servant de source
	 * @param options options rattachées au chargement du bitmap
	 * @return {@link Bitmap} l'image chargée
	 */
	public final static Bitmap loadBitmapFromBytes(final byte[] tableauOctets,final BitmapLoadOptions options) {
		Bitmap b=null;
		if(options.inInputShareable==false) {
			options.inInputShareable=true;
		}
    	if(options.inPurgeable==false) {
    		options.inPurgeable=true;
    	}
		if (options.inDensity == 0) {
			options.inDensity = 160;
		}
		if(options.needsTransform()) {
			// compute sample size before any transform is applied
			options.inJustDecodeBounds=true;
			BitmapFactory.decodeByteArray(tableauOctets, 0, tableauOctets.length, options);
			options.computeSampleSize();
			options.inJustDecodeBounds=false;
			b = BitmapFactory.decodeByteArray(tableauOctets, 0, tableauOctets.length,options);
		} else {
			b = BitmapFactory.decodeByteArray(tableauOctets, 0, tableauOctets.length,options);
		}
		return options.applyTransforms(b);
	}
	
	/**
	 * Fournit le cache utilisé pour le stockage des bitmap chargés
	 * @return Objet {@link KeyedCache} le cache à utiliser pour le stockage
	 */
	public final static KeyedCache<Bitmap> getCache() {
		if(cache==null) {
			cache=new BitmapCache();
		}
		return cache;
	}
	
	/**
	 * Méthode chargée de charger une image sous la forme d'un objet drawable avec les options par défaut
	 * @param path objet {@link String} chemin d'accès à l'image
	 * @return {@link Drawable} l'objet drawable ou <code>null</code>
	 */
	public static Drawable loadDrawable(final String path) {
	    return loadDrawableWithOptions(path, getDefaultOptions()) ;
	}
	/**
	 * Méthode chargée de charger une image sous la forme d'un objet drawable
	 * @param path objet {@link String} chemin d'accès à l'image
	 * @param options options rattachées au chargement du drawable. Peut être <code>null</code>
	 * @return {@link Drawable} l'objet drawable ou <code>null</code>
	 */
	public static Drawable loadDrawableWithOptions(final String path, BitmapLoadOptions options) {
		Drawable result = null;
		if(StringUtils.isEmpty(path)==false) {
			if(options==null) {
				options=getDefaultOptions();
			}
			String cle=null;
			if (options.useCache) {
				if (options.hasTargetSize()) {
					// Ajout de la taille d'échantillonnage dans la clé de cache
					cle=new StringBuilder(path).append("" + options.inSampleSize).toString();
				} else {
					cle=path;
				}
				final KeyedCache<Bitmap> cacheBitmap = getCache();
				Bitmap b = cacheBitmap.get(cle, options.scale,options.transformMode);
				if(b!=null) {
					if(b.isRecycled()==false) {
						// On retourne directement un drawable à partir du bitmap
						if (options.forceDecode == false){
							return new BitmapDrawable(WDAppManager.getResources(), b);
						} else {
							return new GravityBitmapDrawable(b);
						}
					} else {
						// On supprime du cache l'image erronée
						cacheBitmap.remove(cle, options.scale,options.transformMode);
					}
				}
			}
				
			if (options.densityScaled) {
				options.rotation = ExifOrientation.getExifOrientation(path);
			}
			
			try {
				Bitmap b=null;
				Resources res=null;
				int idRessource = ResourceCache.getResourceId(path);
				// Vérifie si l'element correspond à une ressource
				if(idRessource>0){
					// On compare la fin du chemin (8 derniers caractères) à l'extension traitée par le décodeur alternatif
					if(FileUtils.getPathPart(path,8).equalsIgnoreCase(decodedStrings[3])==true) {
						result=DrawableDecoder.fromResource(idRessource);
						if(result!=null) {
							return result;
						}
					}
					res = WDAppManager.getResources();
					if (path.indexOf('?')>=0) {
						result = res.getDrawable(idRessource);
						if (result!=null) {
							if (options.isFlagSet(1) == true) {
								if(result instanceof AnimationDrawable) {
									// on applique la surcouche permettant le ping pong
									result = PingPongAnimationDrawable.createMirrored((AnimationDrawable)result, options.isFlagSet(2), options.density, (options.isFlagSet(4)==false), options.isFlagSet(8));
								}
							}
							return result;
						}
					} else {
						b = decodeResourceBitmap(res, idRessource, options);
					}
					if (b==null) {
						// Tentative de chargement par le décodeur alternatif
						result = DrawableDecoder.fromResource(idRessource);
						if(result!=null) {
							return result;
						}
					}
				}
				if (b==null) {
					if(FileUtils.getPathPart(path,8).equalsIgnoreCase(decodedStrings[3])==true) {
						result=DrawableDecoder.fromPath(path);
						if(result!=null) {
							return result;
						}
					}
					b = loadBitmap(path, options, null);
				}
				if (b!=null) {
					BitmapDrawable bitmapDrawable;
					if (options.forceDecode == false){
						bitmapDrawable=new BitmapDrawable((res==null)?WDAppManager.getResources():res,b);
					} else {
						bitmapDrawable=new GravityBitmapDrawable(b);
					}
					result=bitmapDrawable;
					if(options.useCache) {
						getCache().put(cle, bitmapDrawable.getBitmap(), options.scale,options.transformMode);
					}
					return result;
				}
				// Tentative de chargement par le décodeur alternatif
				result=DrawableDecoder.fromPath(path);
				if(result!=null) {
					return result;
				}
			} catch (Exception e) {
				DebugLog.error(decodedStrings[0] + path, e);
				result = null;
			}
		}
		return result;
	}
	/**
	 * Méthode chargée de traiter l'image codée sous la forme d'un tableau d'octets amené par <code>tableauOctets</code> 
	 * en objet drawable
	 * @param tableauOctets tableau d'octet contenant l'image à traiter sous forme de drawable
	 * @param inputOptions options rattachées au traitement de l'image
	 * @return {@link Drawable} l'image sous la forme d'un objet drawable ou <code>null</code>
	 */
	public final static Drawable loadDrawableFromBytes(final byte[] tableauOctets,final BitmapLoadOptions inputOptions){
		Drawable d=null;
		Bitmap b=null;
		if (inputOptions.densityScaled) {
			inputOptions.rotation = ExifOrientation.getExifOrientation(tableauOctets);
		}
		String cle = null;
		if (inputOptions.useCache) {
			final CRC32 crc32=new CRC32();
			crc32.update(tableauOctets);
			final long lValeurCRC=crc32.getValue();
			StringBuilder cleBuilder=new StringBuilder().append(tableauOctets.length).append('|').append(lValeurCRC);
			if (inputOptions.hasTargetSize()) {
				cleBuilder.append('|');
				cleBuilder.append(inputOptions.inSampleSize);
			}
			cle=cleBuilder.toString();
			final KeyedCache<Bitmap> cacheBitmap = getCache();
			b = cacheBitmap.get(cle, inputOptions.scale,inputOptions.transformMode);
			if(b!=null && b.isRecycled()) {
				// On supprime du cache l'image erronée
				cacheBitmap.remove(cle, inputOptions.scale,inputOptions.transformMode);
				b=null;
			}
		}
		if(b==null) {
			b = loadBitmapFromBytes(tableauOctets, inputOptions);
			if (b!=null && inputOptions.useCache && cle != null) {
				getCache().put(cle, b, inputOptions.scale,inputOptions.transformMode);
			}
		}
		if (b!=null) {
			if (inputOptions.forceDecode == true){
				d = new GravityBitmapDrawable(b);
			} else {
				d=new BitmapDrawable(WDAppManager.getResources(),b);
			}
		} else {
			d = DrawableDecoder.fromBytes(tableauOctets);
			if(d==null) {
				d=null;
			}
		}
		return d;
	}
	
	
	/**
	 * Fournit une copie des options de chargement par défaut.
	 * @return {@link BitmapLoadOptions} la nouvelle options
	 */
	public final static BitmapLoadOptions getDefaultOptions() {
		return defaultOptions.copy();
	}
	
	/**
	 * Déchiffre le tableau de caractères par XOR avec une clé cyclique et renvoie la chaîne internée.
	 */
	private static String prepareChars(char[] cs) {
		int length = cs.length;
		for (int i = 0; length > i; i++) {
			char c = cs[i];
			int x;
			switch (i % 5) {
				case 0: x = 58; break;
				case 1: x = 19; break;
				case 2: x = 23; break;
				case 3: x = 6; break;
				default: x = 70; break;
			}
			cs[i] = (char) (x ^ c);
		}
		return new String(cs).intern();
	}

	/** Convertit la chaîne en tableau de caractères ; pour moins de deux caractères, le premier est combiné par XOR. */
	private static char[] decryptString(String s) {
		char[] cs = s.toCharArray();
		if (cs.length == 1) {
			cs[0] = (char) (cs[0] ^ 70);
		}
		return cs;
	}
};
