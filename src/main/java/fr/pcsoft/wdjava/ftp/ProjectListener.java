package fr.pcsoft.wdjava.ftp;

import fr.pcsoft.wdjava.core.application.ApplicationListener;

/** Ecouteur pour la fermeture du projet */
final class ProjectListener implements ApplicationListener
{
 /**
  * Déclenché à la fin du projet
  * @see fr.pcsoft.wdjava.core.application.ApplicationListener#onFermetureProjet()
  */
 @Override
 public void onFermetureProjet()
 {
  // Ferme toutes les sessions FTP
  SessionManager.closeAll();
 }

 @Override
 public void onLowMemory()
 {
 }

 /**
  * @param p_sNomProjet
  * @see fr.pcsoft.wdjava.core.application.ApplicationListener#onChangementTitre(java.lang.String)
  */
 @Override
 public void onChangementTitre(String p_sNomProjet)
 {
 }
}
