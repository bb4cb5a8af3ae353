package fr.pcsoft.wdjava.ftp;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class ShortDateParser implements DateParser
{
 /** Motif de découpage de la ligne et format de date */
 private static final String      patterns[] = {     decode(prepareChars("")),//$NON-NLS-1$
                                                     decode(prepareChars(""))//$NON-NLS-1$
                                            };

 /** Mot clef indiquant un répertoire */
 private static final String      dirToken   = decode(prepareChars(""));        //$NON-NLS-1$

 /** Formateur de date en cours */
 private SimpleDateFormat         formatter  = new SimpleDateFormat(patterns[1],Locale.US);

 /** Nombre minimum de champs pour qu'une ligne soit valide */
 private static final int MIN_FIELDS         = 4;

 @Override
 public boolean hasYear()
 {
  return false;
 }

 @Override
 public boolean isShortFormat()
 {
  return true;
 }

 /** Ligne du format court : une date (jour, mois et année en chiffres) puis une heure */
 private static final java.util.regex.Pattern SHORT_LINE = java.util.regex.Pattern
   .compile("^\\s*\\d{1,4}[-/.]\\d{1,2}[-/.]\\d{1,4}\\s+\\d{1,2}:\\d{2}.*");

 /**
  * Teste si une ligne de liste est au format court
  * 
  * @param line
  *          Ligne de la liste
  * @return <code>true</code> si la ligne commence par une date et une heure
  */
 public static boolean matches(String line)
 {
  return line != null && SHORT_LINE.matcher(line).matches();
 }

 /**
  * Décode une chaine encodée.
  * 
  * @param values
  *          Caractères à décoder (modifiés sur place)
  */
 private static String decode(char[] values)
 {
  int max = values.length;
  for (int i = 0; max > i; i++)
  {
   char charac = values[i];
   int cle = 0;
   switch (i % 5)
   {
   case 0:
    cle = 0x66;
    break;
   case 1:
    cle = 0x56;
    break;
   case 2:
    cle = 0x0b;
    break;
   case 3:
    cle = 0x43;
    break;
   default:
    cle = 0x42;
    break;
   }
   values[i] = (char) (cle ^ charac);
  }
  return new String(values).intern();
 }

 /** Prépare les caractères à décoder */
 private static char[] prepareChars(String p_sValues)
 {
  char[] chars = p_sValues.toCharArray();
  if (chars.length == 1)
  {
   chars[0] ^= 0x42;
  }
  return chars;
 }

 /**
  * Parse une chaine et retourne une date FTP
  * 
  * @param p_sNom
  *          Nom du répertoire ou fichier, ou <code>null</code> pour l'extraire de la ligne
  * @param line
  *          Chaine à parser
  * @return La date ou <code>null</code> si l'analyse a échouée
  */
 @Override
public DateValue parse(String p_sNom, String line)
 {
  boolean bAllParsed = false;
  DateValue entry = new DateValue(p_sNom);
  // Analyse la liste de données
  String sResultat[] = line.split(patterns[0]);
  // Nombre de tokens minimum (date, heure, répertoire ou taille, nom)
  if (sResultat.length < MIN_FIELDS)
  {
   return null;
  }
  // Indique la date
  try
  {
   entry.setDate(formatter.parse(sResultat[0] + " " + sResultat[1]));         //$NON-NLS-1$
  } catch (ParseException e1)
  {
  }
  // Indique un répertoire
  if (sResultat[2].equalsIgnoreCase(dirToken))
  {
   entry.setFlagged(true);
  } else
  // Détecte la taille du fichier
  {
   entry.setValue(sResultat[2]);
  }
  // Extrait le nom du fichier
  if (p_sNom == null)
  {
   String sRemplace = "";
   int iIndiceDebutNom = 0;
   bAllParsed = true;
   for (int iIndexTemp = 0; iIndexTemp < 3; iIndexTemp++)
   {
    iIndiceDebutNom = line.indexOf(sResultat[iIndexTemp],iIndiceDebutNom);
    if (iIndiceDebutNom < 0)
    {
     // Champ introuvable : le nom reste vide
     bAllParsed = false;
     break;
    }
    // On saute le champ pour lire seulement le suivant
    iIndiceDebutNom += sResultat[iIndexTemp].length();
   }
   if (bAllParsed)
   {
    // Extrait le nom du fichier et supprime les espaces en début et fin de chaine
    sRemplace = line.substring(iIndiceDebutNom).trim();
   }
   entry.setText(sRemplace);
  }
  return entry;
 }

 /** Libère le formateur de date */
 @Override
 public void reset()
 {
  this.formatter = null;
 }
}
