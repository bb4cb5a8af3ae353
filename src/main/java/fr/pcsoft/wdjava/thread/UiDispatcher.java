/*
 * Moves work between other threads and the Android main thread through one shared UiHandler bound
 * to the main looper. runAndWait posts a NotifyingTask and blocks until it completes, and
 * invokeByName uses it to call a named procedure from a background thread. queueComponentUpdate
 * posts UiTask updates for a component and skips any that equals an update already pending. The
 * pendingTasks list is shared with UiTask, which removes itself after it runs. The other helpers
 * either run a Runnable directly when already on the main thread or post it.
 */
package fr.pcsoft.wdjava.thread;

import android.os.Looper;
import android.os.Message;

import fr.pcsoft.wdjava.core.component.Component;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.ProcedureRef;
import fr.pcsoft.wdjava.core.util.MessagePump;
import fr.pcsoft.wdjava.core.util.NotifyingTask;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.ResourceMessages;
import fr.pcsoft.wdjava.core.types.WDVoid;
import fr.pcsoft.wdjava.ui.champs.ChampElement;
import fr.pcsoft.wdjava.ui.UIElement;

import java.util.LinkedList;

public class UiDispatcher {
    /**
     * Localized message keys decoded at class load and picked by index at the error call sites.
     */
    private static final String[] messageKeys = {decodeChars(toCharArray("")),
            decodeChars(toCharArray(""))};
    /**
     * Updates that are posted but have not run yet; queueComponentUpdate adds to it and UiTask.run
     * removes from it.
     */
    static LinkedList<UiTask> pendingTasks = null;
    /**
     * One handler shared by every method here, created by the first getHandler call.
     */
    private static UiHandler handler = null;

    /**
     * On the main thread the procedure is called directly by name. On any other thread it runs on
     * the main thread through runAndWait and its result is returned.
     */
    public static WDObjet invokeByName(String name, final WDObjet... wdObjects) {
        ProcedureRef procedureRef;
        WDObjet wdObjet = null;
        if (isMainThread()) {
            return ProcedureRef.invoke(name, wdObjects);
        }
        // The lookup matches both the name and the argument count, so a name with two overloads
        // resolves by how many arguments were passed.
        procedureRef = ProcedureRef.find(name, wdObjects.length);
        if (procedureRef == null) {
            WDErreurManager.raiseError(ResourceMessages.getLabelWithArg(messageKeys[0], name));
        }
        // A null result, including the one returned after an interrupted wait, becomes a WDVoid
        // carrying the procedure name.
        if ((wdObjet = runAndWait(new ProcedureTask(procedureRef, wdObjects))) == null) {
            wdObjet = new WDVoid(name);
        }
        return wdObjet;
    }

    /**
     * Finds the component that a refresh with no target should update, or null when none can be
     * found.
     */
    private static final ChampElement getCurrentComponent() {
        WDContexte contexte = WDAppelContexte.getContexte();
        // Inside a context that has a worker thread, no default component is resolved.
        if (contexte.getWorkerThread() != null) {
            return null;
        }
        Thread currentThread = Thread.currentThread();
        // A managed thread's registry stands in for the component when that registry is a
        // ChampElement.
        if (currentThread instanceof ManagedThread) {
            ThreadRegistry registry = ((ManagedThread) currentThread).getRegistry();
            if (registry instanceof ChampElement) {
                return (ChampElement) registry;
            }
            return null;
        }
        // Otherwise the current element, or its nearest Component parent, is used if it is a
        // ChampElement.
        UIElement element = contexte.getCurrentElement();
        if (element == null) {
            return null;
        }
        Component component = element.getObjOrParentOfType(Component.class);
        if (component == null || !(component instanceof ChampElement)) {
            return null;
        }
        return (ChampElement) component;
    }

    /**
     * On the main thread the task runs inline; on any other thread it is posted and this thread
     * blocks until woken. In both cases the result is then read from the task.
     */
    public static <T> T runAndWait(NotifyingTask<T> task) {
        if (isMainThread()) {
            task.run();
        } else {
            try {
                // block until the UI thread has run the task
                synchronized (task) {
                    // The post is made while this thread holds the task's monitor, and wait then
                    // releases it; the task is posted with a 50 ms delay.
                    getHandler().postDelayed(task, 50L);
                    task.wait();
                }
            } catch (InterruptedException e) {
                // An interrupted wait returns null without reading the result.
                return null;
            }
        }
        T result = null;
        try {
            // Any exception from getResult goes to handleException and the method returns null.
            result = task.getResult();
        } catch (Exception e) {
            WDErreurManager.handleException(e);
        }
        return result;
    }

    /**
     * Must be called on the main thread, and other threads get an error. A null target falls back
     * to getCurrentComponent, and a missing or released component is skipped.
     */
    public static final void refreshComponent(ChampElement champElement, WDObjet... wdObjectArr) {
        if (!isMainThread()) {
            WDErreurManager.raiseError(new String[]{ResourceMessages.getFormattedText(messageKeys[1])});
        }
        if (champElement == null) {
            champElement = getCurrentComponent();
        }
        if (champElement != null && !champElement.isReleased()) {
            champElement.updateUI_WL(wdObjectArr);
        }
    }

    /**
     * Always posts to the back of the queue, even on the main thread, unlike runOrPost, which runs
     * at once there.
     */
    public static void runOnUiThread(Runnable runnable) {
        postRunnable(runnable, false);
    }

    /**
     * A zero or negative delay behaves like runOrPost; positive delays are in milliseconds.
     */
    public static void runDelayed(Runnable runnable, long delayMs) {
        if (delayMs <= 0) {
            runOrPost(runnable);
            return;
        }
        getHandler().postDelayed(runnable, delayMs);
    }

    /**
     * Wraps the runnable in a Message tagged WHAT_DELAYED_POST; atFront puts it ahead of queued
     * messages, and otherwise it joins the end with no delay.
     */
    public static void postRunnable(Runnable runnable, boolean atFront) {
        UiHandler handler = getHandler();
        Message message = Message.obtain(handler, runnable);
        message.what = MessagePump.WHAT_DELAYED_POST;
        if (atFront) {
            handler.sendMessageAtFrontOfQueue(message);
        } else {
            handler.sendMessageDelayed(message, 0);
        }
    }

    public static final UiHandler getHandler() {
        if (handler == null) {
            handler = new UiHandler();
        }
        return handler;
    }

    /**
     * Does not run the update itself: it posts a UiTask and does not check which thread calls it.
     * A null target falls back to getCurrentComponent.
     */
    public static final void queueComponentUpdate(ChampElement champElement, WDObjet... wdObjectArr) {
        boolean needsUpdate = true;
        if (champElement == null) {
            champElement = getCurrentComponent();
        }
        if (champElement != null && !champElement.isReleased()) {
            if (pendingTasks == null) {
                pendingTasks = new LinkedList<>();
            } else if (!pendingTasks.isEmpty()) {
                // skip when an identical update for this component is already pending
                for (UiTask uiTask : pendingTasks) {
                    // A pending task counts as the same only with the same target, the same
                    // parameter count, and each pair of parameters non-null, evaluable and equal
                    // by opEgal. For example, [5] then [5] on one component posts once, while [5]
                    // then [6] posts twice.
                    if (uiTask.target == champElement && uiTask.params.length == wdObjectArr.length) {
                        int length = wdObjectArr.length;
                        int i;
                        for (i = 0; i < length; i++) {
                            WDObjet param = wdObjectArr[i];
                            WDObjet pendingParam = uiTask.params[i];
                            if (param == null || pendingParam == null || !param.isEvaluable() || !pendingParam.isEvaluable() || !param.opEgal(pendingParam)) {
                                break;
                            }
                        }
                        // Getting through the whole loop means every parameter matched; with zero
                        // parameters this happens at once, so a second update with no parameters
                        // for a pending component is dropped.
                        if (i >= length) {
                            needsUpdate = false;
                            break;
                        }
                    }
                }
            }
            // The task is recorded before it is posted, so later calls see it as pending until its
            // run removes it.
            if (needsUpdate) {
                UiTask newTask = new UiTask(champElement, wdObjectArr);
                pendingTasks.add(newTask);
                getHandler().post(newTask);
            }
        }
    }

    /**
     * Runs at once on the main thread; any other thread queues the runnable on the main thread.
     */
    public static void runOrPost(Runnable runnable) {
        if (isMainThread()) {
            runnable.run();
        } else {
            getHandler().post(runnable);
        }
    }

    /**
     * Compares the current thread with the main looper's thread.
     */
    public static final boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    /**
     * Applies a position-dependent XOR in place, cycling through five key values by index modulo
     * 5, and interns the resulting string.
     */
    private static String decodeChars(char[] cArr) {
        int length = cArr.length;
        for (int i = 0; length > i; i += 1) {
            char c = cArr[i];
            int key;
            switch (i % 5) {
                case 0:
                    key = 46;
                    break;
                case 1:
                    key = 110;
                    break;
                case 2:
                    key = 99;
                    break;
                case 3:
                    key = 55;
                    break;
                default:
                    key = 16;
                    break;
            }
            cArr[i] = (char) (key ^ c);
        }

        return (new String(cArr)).intern();
    }

    /**
     * A one-character string gets an extra XOR on that character before decodeChars runs; any
     * other length is returned unchanged.
     */
    private static char[] toCharArray(String str) {
        char[] cs = str.toCharArray();
        if (cs.length == 1) {
            cs[0] = (char) (cs[0] ^16);
        }
        return cs;
    }
}
