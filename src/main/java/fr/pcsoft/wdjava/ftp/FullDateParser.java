package fr.pcsoft.wdjava.ftp;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class FullDateParser implements DateParser
{
/** Premier caractère des droits indiquant un répertoire */
private static final char PREFIX_D = 'd';
/** Premier caractère des droits activant la coupure au mot clef d'arrêt */
private static final char PREFIX_L = 'l';

/** Mot clef d'arrêt de parse */
private static final String stopToken = decode(prepareChars(""));

/** Motif de découpage de la ligne et formats pour la date */
private static final String patterns[] = {   decode(prepareChars("")),
                                                  decode(prepareChars("")),
                                                  decode(prepareChars(""))
                                         };

/** Nombre minimum de champs pour qu'une ligne soit valide */
private static final int MIN_FIELDS = 8;

/** Formateur de date en cours */
private SimpleDateFormat formatter = new SimpleDateFormat(patterns[2], Locale.US);

/** Autres caractères de début acceptés */
private static final char[] skipChars = { '-', 'p' };

@Override
public boolean hasYear()
{
 return true;
}

@Override
public boolean isShortFormat()
{
 return false;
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
   cle = 0x02;
   break;
  case 1:
   cle = 0x50;
   break;
  case 2:
   cle = 0x59;
   break;
  case 3:
   cle = 0x31;
   break;
  default:
   cle = 0x47;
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
  chars[0] ^= 0x47;
 }
 return chars;
}

/**
 * Teste si la chaine commence par un caractère contenu dans la liste
 * 
 * @param p_sToken
 * @return <code>true</code> si le premier caractère est reconnu
 */
public static boolean isSpecialPrefix(String p_sToken)
{
 boolean bFirstFieldJJ = false;
 char cFirstChar = p_sToken.charAt(0);
 if ((cFirstChar == FullDateParser.PREFIX_D) || (cFirstChar == FullDateParser.PREFIX_L))
 {
  bFirstFieldJJ = true;
 } else
 {
  for (int iIndiceChar = 0; iIndiceChar < FullDateParser.skipChars.length; iIndiceChar++)
  {
   if (cFirstChar == FullDateParser.skipChars[iIndiceChar])
   {
    bFirstFieldJJ = true;
    break;
   }
  }
 }
 return bFirstFieldJJ;
}

@Override
public DateValue parse(String p_sNom, String p_sValue)
{
 DateValue entry = new DateValue(p_sNom);
 /** Champ courant */
 String sToken = "";
 // Analyse la liste de données
 String sResultat[] = p_sValue.split(patterns[0]);
 int nombreChampTemp = 0;
 boolean betatParsage = false;
 // Nombre de tokens minimum
 if (sResultat.length < FullDateParser.MIN_FIELDS)
 {
  return null;
 }
 String sLettreD = sResultat[nombreChampTemp++];
 // Teste si c'est un répertoire
 entry.setFlagged(sLettreD.charAt(0) == FullDateParser.PREFIX_D);
 // Indique que le nom du fichier doit être coupé au mot clef d'arrêt
 boolean bStopToken = sLettreD.charAt(0) == FullDateParser.PREFIX_L;
 if (sLettreD.length() > 3)
 {
  // Droit de lecture sans droit d'écriture
  if ((sLettreD.charAt(2) != 'w') && (sLettreD.charAt(1) == 'r'))
  {
   entry.setEnabled(true);
  }
 }
 // Si le second champ commence par un chiffre, on saute un champ de plus
 if (Character.isDigit(sResultat[1].charAt(0)))
 {
  nombreChampTemp++;
 }
 nombreChampTemp++;
 sToken = sResultat[nombreChampTemp];
 String sSuivant = sResultat[nombreChampTemp + 1];
 nombreChampTemp++;
 // Si le champ suivant commence par un chiffre ou si le champ courant ne commence pas par un chiffre,
 // la taille est donnée par le champ suivant
 if (Character.isDigit(sSuivant.charAt(0)) || !Character.isDigit(sToken.charAt(0)))
 {
  nombreChampTemp++;
  sToken = sSuivant;
 }
 // Détecte la taille du fichier
 entry.setValue(sToken);
 StringBuffer sDateJJMM = new StringBuffer(sResultat[nombreChampTemp++]);
 sDateJJMM.append('-');
 sDateJJMM.append(sResultat[nombreChampTemp++]);
 sDateJJMM.append('-');
 // Indique l'année ou l'heure (hh:mm)
 String sDateAA = sResultat[nombreChampTemp++];
 /** Indice du premier champ du nom */
 int iIndiceDebutNom = nombreChampTemp;
 try
 {
  if (sDateAA.indexOf(':') < 0)
  {
   // L'année est directement indiquée
   sDateJJMM.append(sDateAA);
   sDateJJMM.append(" ");                          //$NON-NLS-1$
   sDateJJMM.append(patterns[1]);
   entry.setDate(formatter.parse(sDateJJMM.toString()));
  } else
  {
   // L'heure est indiquée à la place de l'année => calcul l'année, par rapport à maintenant
   referenceCalendar.setTimeInMillis(System.currentTimeMillis());
   sDateJJMM.append(referenceCalendar.get(Calendar.YEAR));
   sDateJJMM.append(" ");                          //$NON-NLS-1$
   sDateJJMM.append(sDateAA);
   Date dateCalendar = formatter.parse(sDateJJMM.toString());
   //解析出来的日期是否大于今天?
   if (dateCalendar.after(referenceCalendar.getTime()))
   {
    // Recule d'un an sans modifier le calendrier de référence
    Calendar adjusted = Calendar.getInstance();
    adjusted.setTime(dateCalendar);
    adjusted.add(Calendar.YEAR,-1);
    dateCalendar = adjusted.getTime();
   }
   entry.setDate(dateCalendar);
  }
  // Extrait le nom du fichier
  if (p_sNom == null)
  {
   String sRemplace = "";
   for (int iIndexTemp = iIndiceDebutNom; iIndexTemp < sResultat.length; iIndexTemp++)
   {
    if (iIndexTemp > iIndiceDebutNom)
    {
     sRemplace = sRemplace + " ";
    }
    sRemplace = sRemplace + sResultat[iIndexTemp];
   }
   if (sRemplace.length() > 0)
   {
    // Recherche d'un point d'arrêt dans le token
    if (bStopToken)
    {
     int iIndexStopToken = sRemplace.indexOf(FullDateParser.stopToken);
     if (iIndexStopToken >= 0)
     {
      // Tronque le token
      sRemplace = sRemplace.substring(0, iIndexStopToken);
     }
    }
    entry.setText(sRemplace);
   }
  }
  betatParsage = true;
 } catch (ParseException e)
 {
  betatParsage = false;
 }
 // Si problème lors du parsage de la date, on signale
 if (!betatParsage)
 {
  return null;
 }
 return entry;
}

/** Libère le formateur de date */
@Override
public void reset()
{
 this.formatter = null;
}

/** Objet calendrier */
private static Calendar referenceCalendar = Calendar.getInstance();
}
