/*
 * Contract for threads the runtime tracks: each exposes its owner, call context, parent thread and
 * registry, plus a state test and release.
 */
package fr.pcsoft.wdjava.thread;

import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.database.hf.WDHF_Contexte;

public interface ManagedThread {
    public static final int MODE_ASYNC = 0;
    public static final int MODE_NONE = -1;
    public static final int MODE_SYNC = 1;

    <T extends WDHF_Contexte> T getOwner();

    void setOwner(WDHF_Contexte owner);

    boolean isInState(int state);

    void release();

    WDContexte getContext();
    ManagedThread getParentThread();
    ThreadRegistry getRegistry();
}
