package fr.pcsoft.wdjava.task;

import fr.pcsoft.wdjava.core.ProcedureRef;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.exception.FocusError;
import fr.pcsoft.wdjava.ui.champs.WDArretTraitement;
import fr.pcsoft.wdjava.ui.champs.fenetre.Window;

/**
 * <p>Classe de base des thread d'exécution temporisée.</p>
 */
public abstract class TaskBase
{
  /**
   * Valeur indiquant un nombre d'exécutions illimité.
   */
  public static final int NO_LIMIT = Integer.MAX_VALUE;

  /**
   * Id de la tâche.
   */
  protected int          taskId         = 0;

  /**
   * Référence sur la procédure à exécuter par la tâche.
   */
  protected ProcedureRef callback       = null;

  /**
   * Paramètres de la procédure.
   */
  private WDObjet[]      params         = null;

  /**
   * Nombre maximum de lancement de la tache.
   */
  protected int          maxCount       = NO_LIMIT;

  /**
   * Compteur d'execution de la tache.
   */
  protected int          count          = 0;

  /**
   * Le listener des tâches.
   */
  protected TaskListener listener       = null;

  /**
   * <p>La fenêtre à laquelle est rataché la tâche.</p>
   * <p>
   * Si elle est différente de null, la tâche est interrompue si la fenêtre est fermée.
   * </p>
   */
  protected Window       window;

  /**
   * <p>Constructeur complet d'une tâche temporisée.</p>
   * 
   * @param id
   *          int Id de la tache
   * @param iDelai
   *          int Temporisation de la tache.
   * @param pCallBack
   *          ProcedureRef Procédure à exécuter par la tâche.
   * @param pFenRattachee
   *          Window Fenêtre de rattachement de la tâche ou null si tache indépendante.
   * @param nMaxExecute
   *          int Nombre maximum d'exécution de la tache (ou NO_LIMIT).
   */
  public TaskBase(int id, int iDelai, ProcedureRef pCallBack, Window pFenRattachee, int nMaxExecute)
  {
    taskId = id;
    window = pFenRattachee;
    maxCount = nMaxExecute;
    callback = pCallBack;
  }

  /**
   * <p>Démarrage de la tâche.</p>
   */
  public abstract void start();

  /**
   * <p>Modification de la temporisation de la tâche.</p>
   * 
   * @param time
   *          int Nouvelle temporisation de la tâche en milliseconde.
   */
  public abstract void setDelay(int time);

  /**
   * <p>Exécution du callback de définition de la tâche.</p>
   * <p>La tâche est annulée si sa fenêtre est fermée ou si le nombre maximum d'exécutions est atteint.</p>
   * 
   * @param cb ProcedureRef procédure à exécuter.
   */
  protected void execute(ProcedureRef cb)
  {
    if(window != null && !window.estOuverte())
    {
      TaskManager.cancelTask(taskId);
    }
    else if(maxCount != NO_LIMIT && count >= maxCount)
    {
      TaskManager.cancelTask(taskId);
    }
    else
    {
      TaskManager.currentId = taskId;
      try
      {
        if(params == null || params.length == 0)
        {
          cb.invoke(new WDObjet[] {}, 1);
        }
        else
        {
          cb.invoke(params, 0);
        }
        count++;
      }
      catch(final WDArretTraitement e)
      {
        // Do nothing
      }
      catch(final FocusError e)
      {
        e.clearTarget();
      }
      catch(final Exception e)
      {
        WDErreurManager.reportError(e.getMessage());
      }
      finally
      {
        TaskManager.currentId = -1;
      }
    }
  }

  /**
   * <p>Initialisation du listener de la tâche.</p>
   * 
   * @param l TaskListener listener à déclencher lors du démarrage/arrêt/abandon de la tâche.
   */
  public final void setListener(TaskListener l)
  {
    this.listener = l;
  }

  /**
   * <p>Initialisation des paramètres de la tâche.</p>
   * 
   * @param p WDObjet[] paramètres à utiliser lors du lancement de l'exécution du callback de la
   *          tache.
   */
  public final void setParams(WDObjet... p)
  {
    params = p;
    if(params != null)
    {
      WDParametre.traiterParametreTraitementNonBloquant(params);
    }
  }

  /**
   * <p>Retour de l'ID de la tâche.</p>
   * 
   * @return int ID de la tâche
   */
  public int getTaskId()
  {
    return taskId;
  }

  /**
   * Libération de la tache.
   */
  public void release()
  {
    if(listener != null)
    {
      listener.onReleased(taskId);
    }
    if(callback != null)
    {
      callback.release();
    }
    params = null;
    window = null;
    listener = null;
  }

  /**
   * <p>Retourne le callback associé à la tache.</p>
   * 
   * @return ProcedureRef callback applicatif de la tache.
   */
  public ProcedureRef getCallback()
  {
    return callback;
  }

  /**
   * Stoppe l'éxecution de la tache.
   */
  public abstract void stop();
}
