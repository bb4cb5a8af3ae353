/*
 * Runnable that, when run, calls notifyCompletion on the AsyncOperation it was given.
 */
package fr.pcsoft.wdjava.core.util;

class BaseTaskRunner implements Runnable
{
  final AsyncOperation owner;

  BaseTaskRunner(final AsyncOperation owner) {
    super();
    this.owner = owner;
  }

  @Override
  public void run() {
    this.owner.notifyCompletion();
  }
}
