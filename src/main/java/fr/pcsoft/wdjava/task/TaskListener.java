package fr.pcsoft.wdjava.task;

/**
 * <p>Listener des tâches de traitement en background.</p>
 */
public interface TaskListener
{
  void onStopped(int taskId);

  void onStarted(int taskId);

  void onReleased(int taskId);
}
