package fr.pcsoft.wdjava.task;

import fr.pcsoft.wdjava.core.ProcedureRef;
import fr.pcsoft.wdjava.thread.UiDispatcher;
import fr.pcsoft.wdjava.ui.champs.fenetre.Window;

/**
 * <p>Exécution temporisée d'une procédure Windev.</p>
 */
public class DelayedTask extends TaskBase implements Runnable
{
  private int     delayMs        = 0;

  private int     remainingDelay = 0;

  private boolean running        = false;

  /**
   * <p>Constructeur complet d'une tâche temporisée.</p>
   *
   * @param id            int Id de la tache
   * @param iDelai        int Temporisation de la tache.
   * @param pCallBack     ProcedureRef Procédure à exécuter par la tâche.
   * @param pFenRattachee Window Fenêtre de rattachement de la tâche ou null si tache indépendante.
   * @param nMaxExecute   int Nombre maximum d'exécution de la tache (ou NO_LIMIT).
   */
  public DelayedTask(int id, int iDelai, ProcedureRef pCallBack, Window pFenRattachee, int nMaxExecute)
  {
    super(id, iDelai, pCallBack, pFenRattachee, nMaxExecute);
    this.delayMs = iDelai;
    this.remainingDelay = iDelai;
  }

  /**
   * <p>Démarrage de la tâche.</p>
   */
  @Override
  public void start()
  {
    running = true;
    if(listener != null)
    {
      listener.onStarted(taskId);
    }
    if(remainingDelay>0)
    {
      UiDispatcher.getHandler().postDelayed(this, delayMs);
    }
    else
    {
      this.run();
    }
  }

  /**
   * <p>Modification de la temporisation de la tâche.</p>
   *
   * @param time int Nouvelle temporisation de la tâche en milliseconde.
   */
  @Override
  public void setDelay(int time)
  {
    remainingDelay = time;
    delayMs = time;
  }

  @Override
  public void release()
  {
    super.release();
  }

  /**
   * <p>Stop de la tâche.</p>
   */
  @Override
  public void stop()
  {
    running = false;
    UiDispatcher.getHandler().removeCallbacks(this);
    if(listener != null)
    {
      listener.onStopped(taskId);
    }
  }

  @Override
  public void run()
  {
    if(running)
    {
      execute(this.callback);
    }

    if(running)
    {
      UiDispatcher.getHandler().postDelayed(this, delayMs); // après exécution du callback
    }
    else
    {
      window = null;
    }
  }
}
