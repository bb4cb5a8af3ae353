package fr.pcsoft.wdjava.ftp;

import fr.pcsoft.wdjava.file.FileUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateValue
{
 /** Format de date à utiliser */
 private static final String         pattern    = decode(prepareChars(""));

 /** Formateur de date */
 private static SimpleDateFormat     formatter  = null;

 private String                      name       = "";

 private String                      text       = "";

 private Date                        date       = null;

 private boolean                     isDir      = false;

 private boolean                     isLink     = false;

 private long                        size       = 0;
 /** Chemin de l'entrée sur le serveur */
 private String                      remotePath = "";

 public DateValue(String p_sNom)
 {
  this.text = p_sNom;
 }

 /**
  * Construction de la date
  * 
  * @param p_sNom
  *          Nom du répertoire ou du fichier
  * @param p_pDate
  * @param p_bDir
  *          <code>true</code> s'il s'agit d'un répertoire
  * @param p_bLink
  * @param p_nValue
  *          Taille du fichier
  */
 public DateValue(String p_sNom,Date p_pDate,boolean p_bDir,boolean p_bLink,long p_nValue)
 {
  this.text = p_sNom;
  this.date = p_pDate;
  this.isDir = p_bDir;
  this.isLink = p_bLink;
  this.size = p_nValue;
 }

 /** Retourne le formateur de dates */
 private SimpleDateFormat getFormatter()
 {
  try
  {
   if (formatter == null)
   {
    formatter = new SimpleDateFormat(pattern);
   }
  } catch (NumberFormatException e)
  {
   throw e;
  }
  return formatter;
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
    cle = 0x4a;
    break;
   case 1:
    cle = 0x60;
    break;
   case 2:
    cle = 0x24;
    break;
   case 3:
    cle = 0x7b;
    break;
   default:
    cle = 0x14;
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
   chars[0] ^= 0x14;
  }
  return chars;
 }

 public String getAttributes()
 {
  String str = "";
  if (this.isLink)
  {
   str += "";
  }
  if (this.isDir)
  {
   str += "";
  }
  return str;
 }

 public void setValue(String p_sValeur)
 {
  try
  {
   this.size = Long.parseLong(p_sValeur);
  } catch (NumberFormatException e)
  {
  }
 }

 public void setDate(Date value)
 {
  this.date = value;
 }

 public void setFlagged(boolean p_bDir)
 {
  this.isDir = p_bDir;
 }

 public void setText(String value)
 {
  this.text = value.indexOf("") < 0 ? value : FileUtils.convertName(value,12);
 }

 public void setEnabled(boolean p_bLink)
 {
  this.isLink = p_bLink;
 }

 public boolean isEnabled()
 {
  return this.isLink;
 }

 public void setName(String p_sNom)
 {
  this.name = p_sNom;
 }

 public String getText()
 {
  return this.text;
 }

 public String getDate()
 {
  return getFormatter().format(this.date).substring(0,8);
 }

 public boolean isDirectory()
 {
  return this.isDir;
 }

 public String getTime()
 {
  return getFormatter().format(this.date).substring(8);
 }

 public String getName()
 {
  return this.name;
 }

 public long getSize()
 {
  return this.size;
 }
 /** Chemin de l'entrée sur le serveur */
 public String getRemotePath()
 {
  return this.remotePath;
 }

 public void setRemotePath(String p_sChemin)
 {
  this.remotePath = p_sChemin == null ? "" : p_sChemin;
 }

 /**
  * Indique si l'entrée est en lecture seule : la liste du serveur ne donne pas les droits
  * d'écriture, une entrée est donc modifiable.
  */
 public boolean isReadOnly()
 {
  return false;
 }
}
