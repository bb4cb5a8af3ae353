/*
 * Runs a Callable-style computation as a Runnable and keeps its outcome. run calls call, stores
 * the returned value or the thrown Exception, then invokes onCompleted. getResult later returns
 * the value or rethrows the stored Exception.
 */
package fr.pcsoft.wdjava.core.util;

import java.util.concurrent.Callable;

public abstract class BaseTask<T> implements Runnable, Callable<T>
{
  private T result;
  private Exception failure;

  public BaseTask() {
    super();
    this.result = null;
    this.failure = null;
  }

  private final void setResult(final T result) {
    this.result = result;
  }

  @Override
  public void run() {
    try {
      this.setResult(this.call());
    }
    catch (Exception failure) {
      this.failure = failure;
    }
    this.onCompleted();
  }

  /** Called when the task has run (its result or its failure is known). */
  protected void onCompleted() {
  }

  public final T getResult() throws Exception {
	try {
		if(this.failure != null) {
			throw this.failure;
		}
	}
	catch(Exception ex) {
		throw ex;
	}
	
    return this.result;
  }
}
