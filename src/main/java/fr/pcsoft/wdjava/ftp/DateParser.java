package fr.pcsoft.wdjava.ftp;

/** Parseur de date FTP */
public interface DateParser
{
  /**
   * Teste si la date contient l'année
   * 
   * @return <code>true</code> si l'année est fournie
   */
  boolean hasYear();

  /**
   * Parse une chaine et retourne une date FTP
   * 
   * @param p_sNom
   *          Nom du répertoire ou fichier, ou <code>null</code> pour l'extraire de la ligne
   * @param p_sLigne
   *          Chaine à parser
   * @return La date ou <code>null</code> si l'analyse a échouée
   */
  DateValue parse(String p_sNom, String p_sLigne);

  /** Libère le formateur de date */
  void reset();

  /**
   * Indique s'il s'agit du format court (date, heure, répertoire ou taille, nom)
   * 
   * @return <code>true</code> pour le format court
   */
  boolean isShortFormat();
}
