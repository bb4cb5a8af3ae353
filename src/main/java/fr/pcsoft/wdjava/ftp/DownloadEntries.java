/*
 * Keeps a single volatile slot for the entry being downloaded; each register call overwrites it,
 * so the last call wins.
 */
package fr.pcsoft.wdjava.ftp;

/** Entrée distante dont le téléchargement est en cours (la dernière enregistrée) */
final class DownloadEntries
{
 private static volatile DateValue current = null;

 private DownloadEntries()
 {
 }

 /** Enregistre l'entrée dont le téléchargement commence */
 static void register(DateValue entry)
 {
  current = entry;
 }
}
