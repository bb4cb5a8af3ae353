package fr.pcsoft.wdjava.task;

import fr.pcsoft.wdjava.core.ProcedureRef;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.ResourceMessages;
import fr.pcsoft.wdjava.ui.champs.fenetre.Window;

import java.util.ArrayList;

/**
 * Gestionnaire lié aux tâches de background de WinDev.
 *
 */
public class TaskManager
{
	/**
	 * La liste des tâches actives.
	 */
	static ArrayList tasks=null;

	private static final String errorMessage=decode(toCharArray(""));

	/**
	 * Compteur de tâches (calculation des identifiant)
	 */
	static long counter=0;

	/**
	 * Id de la tâche en cours
	 */
	static long currentId=-1;

	/**
	 * <p>Retourne une nouvelle id de tache.</p>
	 *
	 * @return long la prochaine id de task.
	 */
	public static final synchronized long nextId()
	{
		return ++counter;
	}

	/**
	 * <p>Annule la tâche de fond d'exécution d'une procédure.</p>
	 *
	 * @param nIdTache int ID de la tâche à arrêter.
	 * @return DelayedTask tache arrêtée ou null si aucune tache annulée.
	 */
	public final static synchronized DelayedTask cancelTask(int nIdTache)
	{
		// test si la liste des taches a été créée
		if(tasks!=null)
		{
			// recherche de la tache cibble par son ID
		  int nIndex=0;
			for(final DelayedTask task:(ArrayList<DelayedTask>)tasks)
			{
				if(task.getTaskId()==nIdTache)
				{
					// stop de la tache
				  task.stop();

					// Suppression de la tache de la liste
					tasks.remove(nIndex);

					// Libération de la tache
					task.release();
					return task;
				}
				nIndex++;
			}
		}
		return null;
	}

	/**
	 * <p>Crée et enregistre une tâche exécutant la procédure donnée.</p>
	 */
	public final static synchronized DelayedTask createTask(final ProcedureRef procedure,
	                                                        final int dureeEnMs,
	                                                        final long id,
	                                                        final boolean startImmediatement,
	                                                        final int nbMaxiExecution,
	                                                        final WDObjet... params )
	{
		// création de la liste des taches
		if(tasks==null)
		{
			tasks=new ArrayList();
		}

		// Recherche l'indice d'insertion de la tache
		int nIndex=0;
		for(final DelayedTask task:(ArrayList<DelayedTask>)tasks)
		{
			if(task.getTaskId()==id)
			{
				// stop de la tache
				task.stop();

				break;
			}
			nIndex++;
		}

		final Window fFenRattachee=WDAppelContexte.getContexte().getCurrentWindow();
		// création de la tache
		final DelayedTask task=new DelayedTask((int)id,dureeEnMs,procedure,fFenRattachee,nbMaxiExecution);
		task.setParams(params);

		// Insertion de la tache dans la liste
		tasks.add(nIndex,task);

		// Mise à jour du compteur
		counter=Math.max(counter,id);

		// Démarrage si autorisé
		if(startImmediatement)
		{
			task.start();
		}
		return task;
	}

	/**
	 * <p>Création des tâches de background de WinDev.</p>
	 *
	 * @param procedure String nom de la procédure à exécuter par la tâche
	 * @param dureeEnMs iDurée à respecter entre deux exécutions successives de la tâche
	 * @param id long Identifiant de la tâche
	 * @param startImmediatement boolean true si la tache doit démarrer immédiatement
	 * @param nbMaxiExecution int Nombre d'exécution maximale de la tache (ou NO_LIMIT)
	 */
	public static final DelayedTask createTaskByName(final String procedure,
	                                                 final int dureeEnMs,
	                                                 final long id,
	                                                 final boolean startImmediatement,
	                                                 final int nbMaxiExecution)
	{
		// récupération du callback associé à la procédure
		final ProcedureRef procedureToExecute=ProcedureRef.findByName(procedure,0);
		DelayedTask pTask=null;
		if(procedureToExecute==null)
		{
			// Erreur: la procédure est inconnue
			WDErreurManager.reportError(ResourceMessages.getLabelWithArg(errorMessage,procedure));
		}
		else
		{
			pTask=createTask(procedureToExecute,dureeEnMs,id,startImmediatement,nbMaxiExecution);
		}
		return pTask;
	}

	/**
	 * <p>Retourne l'Id de la tâche dont le callback est en cours d'exécution.</p>
	 *
	 * @return int id de la tâche en cours
	 */
	public final static int getCurrentId()
	{
		return (int)currentId;
	}

	/**
	 *
	 * @param pChar char[] à décoder
	 * @return String Chaine décodée
	 */
	private static String decode(final char[] pChar)
	{
		int nCode;
		int i;
		final int nLongueur=pChar.length;
		for(i=0;nLongueur>i;i++)
		{
			switch(i%5)
			{
				case 0:
					nCode=0x8;
					break;
				case 1:
					nCode=0x28;
					break;
				case 2:
					nCode=0x53;
					break;
				case 3:
					nCode=0xE;
					break;
				default:
					nCode=0x7D;
					break;
			}
			pChar[i]=(char)(pChar[i]^nCode);
		}
		return new String(pChar).intern();
	}

	/**
	 * <p>Conversion d'une chaîne en tableau de caractères.</p>
	 * <br>
	 *
	 * @param psValeur String Chaîne à convertir
	 * @return char[] Tableau de caractères
	 */
	private static char[] toCharArray(final String psValeur)
	{
		final char[] pCar=psValeur.toCharArray();
		if(pCar.length == 1)
		{
			pCar[0]^=0x7D;
		}
		return pCar;
	}
}
