/*
 * Starts other activities from the current WDActivite. openPathOrUri opens a local file or a URI,
 * shareContent sends text or files through a chooser, and openAppDetails shows the details screen
 * of a package. Action names, extra keys, URI prefixes and message keys come from strings and
 * defaultScheme, which the static block fills once at class load through toDecryptChars and
 * decrypt. Failures become ValueException or FileException with messages from ResourceMessages,
 * except in openAppDetails, which only logs them.
 */
package fr.pcsoft.wdjava.core.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.exception.ValueException;
import fr.pcsoft.wdjava.core.ressources.ResourceCache;
import fr.pcsoft.wdjava.core.ressources.messages.ResourceMessages;
import fr.pcsoft.wdjava.core.types.IntConstant;
import fr.pcsoft.wdjava.file.FileException;
import fr.pcsoft.wdjava.file.FileUtils;
import fr.pcsoft.wdjava.ui.activite.WDActivite;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class IntentLauncher {
   /**
    * Share modes read from the first argument of shareContent; MODE_FILE is also the default when
    * no mode is given.
    */
   private static final int MODE_FILE = 1;
   private static final int MODE_TEXT = 2;
   private static final int MODE_MULTI = 3;
   private static final int MODE_NONE = 0;
   /**
    * Scheme treated by openPathOrUri as a local file path, and the one assumed when the text has
    * no colon.
    */
   private static final String defaultScheme;
   private static final int MODE_FILE_ALT = 1;
   private static final int MODE_TEXT_ALT = 2;
   /**
    * Allocated here before the static block at the end of the class fills it, since static
    * initializers run in source order.
    */
   private static final String[] strings = new String[26];

   /**
    * The scheme is the text up to and including the first colon. Throws ValueException when the
    * file is missing or no activity can handle the intent.
    */
   public static final void openPathOrUri(String stringToOpen) throws ValueException {
      Intent intent = new Intent();
      intent.setAction(strings[12]);
      int pos = stringToOpen.indexOf(':');
      String scheme = null;
      if (pos >= 0) {
         scheme = stringToOpen.substring(0, pos + 1);
      } else {
         scheme = defaultScheme;
      }
      // The match ignores case, but the prefix is stripped only when the text starts with it
      // exactly and has more than one char after it; the scheme plus one more char is removed.
      if (scheme.equalsIgnoreCase(defaultScheme)) {
         if (stringToOpen.startsWith(defaultScheme) && stringToOpen.length() > defaultScheme.length() + 1) {
            stringToOpen = stringToOpen.substring(defaultScheme.length() + 1);
         }
         File f = FileUtils.getFile(stringToOpen);
         // A missing file fails before any intent is sent.
         if (!f.exists()) {
            throw new ValueException(ResourceMessages.getFormattedText(strings[21]));
         }
         String mime = FileUtils.getMimeType(f);
         // With a known MIME type the file URI and type are set directly; an empty type leads to
         // the dialog.
         if (!mime.equals("")) {
            Uri uri = Uri.fromFile(f);
            intent.setDataAndType(uri, mime);
         } else {
            // Type MIME inconnu : choix proposé à l'utilisateur
            AlertDialog.Builder builder = new AlertDialog.Builder(WDActivite.getActiviteCourante());
            builder.setCancelable(true);
            builder.setTitle(ResourceMessages.getFormattedMessage(strings[20]));
            // One-element array shared with the dismiss listener, holding the id that pumpMessages
            // waits on.
            int[] idWait = new int[]{MessagePump.nextId()};
            builder.setItems(new String[]{ResourceMessages.getFormattedMessage(strings[24]), ResourceMessages.getFormattedMessage(strings[18]), ResourceMessages.getFormattedMessage(strings[15]), ResourceMessages.getFormattedMessage(strings[19])}, new ChooserClickListener(intent, f));
            AlertDialog dialog = builder.create();
            dialog.setOnDismissListener(new DismissListener(idWait));
            dialog.show();
            // Pumps messages with the wait and touch-blocking flags for the id held by the dismiss
            // listener; the click listener got this same intent, which is started below once this
            // call returns.
            MessagePump.pumpMessages(0L, idWait[0], MessagePump.FLAG_WAIT | MessagePump.FLAG_BLOCK_TOUCH, null);
         }
      } else {
         // Any other scheme is parsed as a URI; some schemes switch the action, others keep the
         // one set at the start.
         Uri uri = Uri.parse(stringToOpen);
         String uriScheme = uri.getScheme();
         if (uriScheme.equals(strings[14])) {
            intent.setAction(strings[22]);
         } else if (uriScheme.equals(strings[17]) || uriScheme.equals(strings[25])) {
            intent.setAction(strings[16]);
         }
         intent.setData(uri);
      }
      try {
         WDActivite.getActiviteCourante().startActivity(intent);
      } catch (ActivityNotFoundException e) {
         throw new ValueException(ResourceMessages.getFormattedText(strings[23]));
      }
   }

   /**
    * Méthode publique et statique gérant l'envoi de fichiers et de données vers d'autres applications
    * @param valeurs Les données/fichiers à transférer via partage
    * @throws FileException Lancée quand la liste des valeurs transmises pose problème (format, fichiers...)
    */
   public static final void shareContent(WDObjet ... valeurs) throws FileException {
      int nombreValeurs = valeurs.length;
      int mode;
      int indiceDebutValeurs;
      // With at least two values and an IntConstant first, that value selects the mode and the
      // rest are content; otherwise every value is a file path, so a single IntConstant argument
      // is taken as a path.
      if(valeurs.length > 1 && valeurs[0].checkType(IntConstant.class) != null) {
         mode = valeurs[0].getInt();
         nombreValeurs--;
         indiceDebutValeurs = 1;
      } else {
         mode = MODE_FILE;
         indiceDebutValeurs = 0;
      }
      Intent intent = new Intent();
      if(mode == MODE_TEXT) {
         intent.setAction(strings[5]);
         intent.setType(strings[4]);
         String txt = "";
         // Several texts are joined with strings[3] between them; a single text is used as is.
         if (nombreValeurs > 1) {
            final StringBuilder content = new StringBuilder();
            for (int index = indiceDebutValeurs; index < valeurs.length; ++index) {
               if (index > indiceDebutValeurs) {
                  content.append(strings[3]);
               }
               content.append(valeurs[index].getString());
            }
            txt = content.toString();
         } else if (nombreValeurs > 0) {
            txt = valeurs[indiceDebutValeurs].getString();
         }
         intent.putExtra(strings[10], txt);
      } else if(mode == MODE_FILE) {
         // Exactly one file uses a single URI extra from Uri.fromFile; any other count goes to the
         // multiple branch.
         if(nombreValeurs == 1) {
            intent.setAction(strings[5]);
            final File file = FileUtils.getFile(valeurs[indiceDebutValeurs].getString());
            if(file.exists()) {
               // A protected file is refused with FileException, and so is a missing one.
               if(!WDAppManager.isProtectedFile(file)) {
                  // Partage de fichier unique (passage d'uri sous forme extra sous-jacent)
                  intent.setType(FileUtils.getMimeType(file));
                  intent.putExtra(strings[8], Uri.fromFile(file));
               } else {
                  throw new FileException(ResourceMessages.getLabelWithArg(strings[0], file.getPath()));
               }
            } else {
               throw new FileException(ResourceMessages.getLabelWithArg(strings[6], file.getPath()));
            }
         } else {
            // Partage multiple via la présence de plusieurs Uri dans le champ extra sous-jacent
            intent.setAction(strings[9]);
            final ArrayList<Uri> uris = new ArrayList<>();
            // One slot per content value, filled in the order of uris since each added URI takes
            // the next slot.
            final String[] mimeTypes = new String[nombreValeurs];
            for(int index = indiceDebutValeurs; index < valeurs.length; index++) {
               final File file = FileUtils.getFile(valeurs[index].getString());
               if(file.exists()) {
                  if(!WDAppManager.isProtectedFile(file)) {
                     // Here the URI comes from ResourceCache, not from Uri.fromFile as for a
                     // single file.
                     uris.add(ResourceCache.getUri(file.getPath()));
                     mimeTypes[uris.size() - 1] = FileUtils.getMimeType(file);
                  } else {
                     throw new FileException(ResourceMessages.getLabelWithArg(strings[0], file.getPath()));
                  }
               } else {
                  throw new FileException(ResourceMessages.getLabelWithArg(strings[6], file.getPath()));
               }
            }
            // Type commun à tous les fichiers, sinon leur préfixe commun, sinon le type générique
            String mime = mimeTypes[0];
            final int start = mime.indexOf('/');
            String begin = null;
            // A type with no slash, or one at index 0, has no prefix, so any difference goes
            // straight to strings[1].
            if(start > 0) {
               begin = mime.substring(0, start + 1);
            }
            for(int index = 1; index < mimeTypes.length; index++) {
               if(!mime.equals(mimeTypes[index])) {
                  if(begin != null && mimeTypes[index].startsWith(begin)) {
                     mime = begin + "";
                  } else {
                     mime = strings[1];
                     break;
                  }
               }
            }
            intent.setType(mime);
            intent.putParcelableArrayListExtra(strings[8], uris);
         }
      } else {
         // Any other mode value is reported through WDErreurManager.
         WDErreurManager.reportError(new String[]{ResourceMessages.getFormattedText(strings[2])});
      }
      final Activity activity = WDActivite.getActiviteCourante();
      // Matching activities are looked up first, so an intent no app can handle fails with
      // FileException instead of showing an empty chooser.
      final List<ResolveInfo> canHandle = activity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
      if(canHandle == null || canHandle.isEmpty()) {
         throw new FileException(ResourceMessages.getFormattedText(strings[7]));
      }
      // Uses the project's next title when one is set, otherwise an empty title.
      String title = WDProjet.getInstance().getTitreSuivant();
      activity.startActivity(Intent.createChooser(intent, title != null ? title : ""));
   }

   public static final void openAppDetails(String libPackage) {
      Intent i = new Intent(strings[12]);
      // Appends the package name to the prefix in strings[13], using this application's package
      // when libPackage is empty.
      Uri uri = Uri.parse(strings[13] + (StringUtils.isEmpty(libPackage) ? WDAppManager.getAppInfo().packageName : libPackage));
      i.setData(uri);
      // The intent is started from the application context, not an activity, which Android only
      // allows with FLAG_ACTIVITY_NEW_TASK.
      i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      try {
         WDAppManager.getContext().startActivity(i);
      } catch (ActivityNotFoundException e) {
         // A missing handler is only logged, so the caller gets no error.
         DebugLog.logError((strings[11]), e);
      }
   }

   /**
    * XORs each char in place with one of five keys picked by its index modulo 5, then interns the
    * result; the array passed in is overwritten.
    */
   private static String decrypt(char[] chars) {
      int nbB = chars.length;
      for (int i = 0; nbB > i; i++) {
         int key;
         switch (i % 5) {
            case 0:
               key = 115;
               break;
            case 1:
               key = 71;
               break;
            case 2:
               key = 61;
               break;
            case 3:
               key = 12;
               break;
            default:
               key = 122;
         }
         int current = chars[i];
         int decoded = key ^ current;
         chars[i] = (char) decoded;
      }
      return new String(chars).intern();
   }

   /**
    * A one-character input is XORed with 122 here, and decrypt then XORs it again with the index-0
    * key 115.
    */
   private static char[] toDecryptChars(String pStrToDecrypt) {
      char[] chars = pStrToDecrypt.toCharArray();
      if (chars.length == 1) {
         chars[0] = (char) (chars[0] ^ 122);
      }
      return chars;
   }

   static {
      // Runs once at class load, after the array exists; the public methods read these values, so
      // they are all set before any call.
      defaultScheme = IntentLauncher.decrypt(IntentLauncher.toDecryptChars(""));
      strings[0] = IntentLauncher.decrypt(IntentLauncher.toDecryptChars(""));
      strings[1] = IntentLauncher.decrypt(IntentLauncher.toDecryptChars(""));
      strings[2] = IntentLauncher.decrypt(IntentLauncher.toDecryptChars(""));
      strings[3] = IntentLauncher.decrypt(IntentLauncher.toDecryptChars(""));
      strings[4] = IntentLauncher.decrypt(IntentLauncher.toDecryptChars(""));
      strings[5] = IntentLauncher.decrypt(IntentLauncher.toDecryptChars(""));
      strings[6] = IntentLauncher.decrypt(IntentLauncher.toDecryptChars(""));
      strings[7] = IntentLauncher.decrypt(IntentLauncher.toDecryptChars(""));
      strings[8] = IntentLauncher.decrypt(IntentLauncher.toDecryptChars(""));
      strings[9] = IntentLauncher.decrypt(IntentLauncher.toDecryptChars(""));
      strings[10] = IntentLauncher.decrypt(IntentLauncher.toDecryptChars(""));
      strings[11] = IntentLauncher.decrypt(IntentLauncher.toDecryptChars(""));
      strings[12] = IntentLauncher.decrypt(IntentLauncher.toDecryptChars(""));
      strings[13] = IntentLauncher.decrypt(IntentLauncher.toDecryptChars(""));
      strings[14] = IntentLauncher.decrypt(IntentLauncher.toDecryptChars(""));
      strings[15] = IntentLauncher.decrypt(IntentLauncher.toDecryptChars(""));
      strings[16] = IntentLauncher.decrypt(IntentLauncher.toDecryptChars(""));
      strings[17] = IntentLauncher.decrypt(IntentLauncher.toDecryptChars(""));
      strings[18] = IntentLauncher.decrypt(IntentLauncher.toDecryptChars(""));
      strings[19] = IntentLauncher.decrypt(IntentLauncher.toDecryptChars(""));
      strings[20] = IntentLauncher.decrypt(IntentLauncher.toDecryptChars(""));
      strings[21] = IntentLauncher.decrypt(IntentLauncher.toDecryptChars(""));
      strings[22] = IntentLauncher.decrypt(IntentLauncher.toDecryptChars(""));
      strings[23] = IntentLauncher.decrypt(IntentLauncher.toDecryptChars(""));
      strings[24] = IntentLauncher.decrypt(IntentLauncher.toDecryptChars(""));
      strings[25] = IntentLauncher.decrypt(IntentLauncher.toDecryptChars(""));
   }
}
