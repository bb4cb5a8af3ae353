/*
 * Task that runs a stored procedure reference on its argument array, passing 0 as execute's second
 * argument; UiDispatcher posts it and waits.
 */
package fr.pcsoft.wdjava.thread;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.util.NotifyingTask;
import fr.pcsoft.wdjava.core.ProcedureRef;

final class ProcedureTask extends NotifyingTask<WDObjet> {
    final ProcedureRef callback;
    final WDObjet[] params;

    ProcedureTask(ProcedureRef procedureRef, WDObjet[] wdObjectArr) {
        this.callback = procedureRef;
        this.params = wdObjectArr;
    }

    @Override
    public WDObjet call() throws Exception {
        return this.callback.execute(this.params, 0);
    }
}
