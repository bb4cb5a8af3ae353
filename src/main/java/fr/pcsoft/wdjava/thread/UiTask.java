/*
 * Runnable that applies one queued component update on the main thread. It calls updateUI_WL with
 * its parameters unless the target has been released. Whether the update succeeds or throws, it
 * then removes itself from UiDispatcher.pendingTasks and clears its fields, so an equal later
 * update is no longer treated as pending.
 */
package fr.pcsoft.wdjava.thread;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.ui.champs.ChampElement;

final class UiTask implements Runnable {
    WDObjet[] params = null;
    ChampElement target = null;

    UiTask(ChampElement champElement, WDObjet... wdObjectArr) {
        this.target = champElement;
        WDParametre.traiterParametreTraitementNonBloquant(wdObjectArr);
        this.params = wdObjectArr;
    }

    public void clear() {
        this.target = null;
        this.params = null;
    }

    @Override
    public void run() {
        try {
            if (!this.target.isReleased()) {
                this.target.updateUI_WL(this.params);
            }
        } catch (Throwable th) {
            UiDispatcher.pendingTasks.remove(this);
            clear();
            throw th;
        }
        UiDispatcher.pendingTasks.remove(this);
        clear();
    }
}
