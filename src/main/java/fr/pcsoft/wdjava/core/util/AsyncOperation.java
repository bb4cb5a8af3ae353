/*
 * Runs a subclass's doWork and, when it does not complete at once, blocks the calling thread in
 * MessagePump until a message carrying this call's id arrives, optionally behind a wait dialog.
 * notifyCompletion marks the operation finished and sends that message, either to the handler
 * captured when execution started or to MessagePump's handler. postResult and postError store a
 * value and post a DeferredTask wrapping this operation on the captured handler or the UI handler.
 * When the wait ends, a stored error is rethrown, and an unfinished run can be turned into a
 * ValueException. cancel sets a flag and runs prepare and doWork again, which changes how
 * notifyCompletion behaves.
 */
package fr.pcsoft.wdjava.core.util;

import android.os.Handler;
import android.os.Message;

import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.exception.ValueException;
import fr.pcsoft.wdjava.core.ressources.messages.ResourceMessages;
import fr.pcsoft.wdjava.thread.UiDispatcher;
import fr.pcsoft.wdjava.ui.widget.ModalDisplay;
import fr.pcsoft.wdjava.ui.widget.WaitDialog;

public abstract class AsyncOperation<T>
{

        /**
         * Bit flags combined in the flags argument of executeWithTitle; for example 3 asks both to
         * show the dialog and to throw when the operation has not completed.
         */
        public static final int FLAG_SHOW_DIALOG          = 1;
        public static final int FLAG_THROW_IF_INCOMPLETE  = 2;
        /**
         * Fixed at construction, so the object should be built on the thread that will execute it;
         * it decides whether a MessagePump handler is captured and whether a dialog may be shown.
         */
        private final boolean   onMainThread;
        /**
         * Id of the current wait, -1 until executeWithTitle starts waiting; notifyCompletion sends
         * a message with this id.
         */
        private int             messageId                 = -1;
        private boolean         finished                  = false;
        private Exception       error                     = null;
        private T               result                    = null;
        /**
         * Stays null when executing on the main thread, in which case notifyCompletion, postError
         * and postResult fall back to the shared handlers.
         */
        private Handler         handler                   = null;
        private boolean         cancelled                 = false;

        /**
         * Resource key for the incomplete-operation message, decoded once at class load.
         */
        private static final String messageKey = decryptString ( toCharBuffer ( "" ) );
        /**
         * XORs each character in place with a key picked by its index modulo 5 and returns the
         * interned result; running it again on the output restores the input.
         */
        private static String decryptString ( char [] chars )
        {
                char [] buf = chars;
                int len = buf.length;
                for (int i = 0; len > i; i++)
                {
                        int keyPos = 13;
                        switch (i % 5)
                        {
                                case 0 :
                                {
                                        keyPos = 39;
                                        break;
                                }
                                case 1 :
                                {
                                        keyPos = 83;
                                        break;
                                }
                                case 2 :
                                {
                                        keyPos = 90;
                                        break;
                                }
                                case 3 :
                                {
                                        keyPos = 116;
                                        break;
                                }
                                default :
                                {
                                        break;
                                }
                        }
                        buf[ i ] = ( char ) ( keyPos ^ buf[ i ] );
                }
                return new String ( buf ).intern ( );
        }
        /**
         * Copies the string into a new array; a one-character string also gets an extra XOR with
         * '\r' before decoding.
         */
        private static char [] toCharBuffer ( String str )
        {
                char [] buf = str.toCharArray ( );
                if (buf.length == 1)
                {
                        buf[ 0 ] ^= '\r';
                }
                return buf;
        }

        public AsyncOperation()
        {
                onMainThread = UiDispatcher.isMainThread ( );
        }

        protected abstract void doWork ();

        /**
         * Runs with no flags, an empty title and a zero timeout, so no dialog is shown and an
         * unfinished run does not throw.
         */
        public final void execute() throws Exception
        {
                executeWithTitle ( 0, "", 0 );
        }

        public final void executeWithTitle ( int flags, String titre, int timeoutMs ) throws Exception
        {
                // A negative timeout is clamped to 0 before it reaches pumpMessages.
                if (0 > timeoutMs)
                {
                        timeoutMs = 0;
                }
                // prepare runs before doWork, and cancel calls it again before its own doWork run.
                prepare ( );
                try
                {
                        if (!onMainThread)
                        {
                                handler = MessagePump.getHandler ( );
                        }
                        // doWork may complete synchronously by calling notifyCompletion, which
                        // sets finished and skips the whole wait below.
                        doWork ( );
                        if (!finished)
                        {
                                // A fresh id is taken for each wait; notifyCompletion later sends
                                // a message with exactly this id.
                                messageId = MessagePump.nextId ( );
                                boolean showDlg = ( flags & FLAG_SHOW_DIALOG ) == FLAG_SHOW_DIALOG;
                                if (showDlg)
                                {
                                        // The dialog is shown only on the main thread, when no
                                        // modal display is already up and the application is in
                                        // the foreground.
                                        showDlg = onMainThread && !ModalDisplay.isShowing ( ) && !WDAppManager.isInBackground ( );
                                }
                                if (showDlg)
                                {
                                        String title = titre;
                                        // An empty title falls back to the project's next title,
                                        // and a null one from there becomes "".
                                        if (title.equals ( "" ))
                                        {
                                                title = WDProjet.getInstance ( ).getTitreSuivant ( );
                                                if (title == null)
                                                {
                                                        title = "";
                                                }
                                        }
                                        WaitDialog.getInstance ( ).show ( title, false );
                                }
                                // Waits, with touch blocked, until the message with messageId
                                // arrives or timeoutMs elapses.
                                MessagePump.pumpMessages ( timeoutMs, messageId, MessagePump.FLAG_WAIT | MessagePump.FLAG_BLOCK_TOUCH, null);
                                if (showDlg)
                                {
                                        WaitDialog.getInstance ( ).hide ( );
                                }
                        }
                }
                catch (Exception e)
                {
                        // Exceptions from doWork, the dialog or the pump are stored and rethrown
                        // only after markFinished has run.
                        setError ( e );
                }
                // The real completion state is saved before markFinished forces finished to true,
                // which also makes any later notifyCompletion call a no-op.
                boolean complete = finished;
                markFinished ( );
                if (null != error)
                {
                        // A stored error takes precedence over the incomplete check.
                        throw error;
                }
                // Throws only when the wait ended without completion and the caller asked for it.
                if (!complete && ( flags & FLAG_THROW_IF_INCOMPLETE ) == FLAG_THROW_IF_INCOMPLETE)
                {
                        throw new ValueException ( ResourceMessages.getFormattedText ( messageKey ) );
                }
        }

        /**
         * Hook run before every doWork call, both in executeWithTitle and in cancel.
         */
        protected void prepare ()
        {}

        /**
         * Overridable; postError goes through it, so an override also sees posted errors.
         */
        protected void setError ( Exception e )
        {
                error = e;
        }

        protected final void setResult ( T o )
        {
                result = o;
        }

        /**
         * Does nothing once finished, so only the first call has an effect. After cancel, it hands
         * any stored error to WDErreurManager and marks finished without sending a message;
         * otherwise it marks finished and wakes the waiting pump with messageId.
         */
        public void notifyCompletion ()
        {
                if (!isFinished ( ))
                {
                        if (cancelled)
                        {
                                if (null != error)
                                {
                                        WDErreurManager.handleError ( error );
                                }
                                markFinished ( );
                        }
                        else
                        {
                                markFinished ( );
                                Message.obtain ( null != handler ? handler : MessagePump.getHandler ( ), messageId ).sendToTarget ( );
                        }
                }
        }

        /**
         * Stores the error, then posts a DeferredTask for this operation on the captured handler,
         * or the UI handler when none was captured.
         */
        public final void postError ( final Exception e )
        {
                setError ( e );
                ( null != handler ? handler : UiDispatcher.getHandler ( ) ).post ( new DeferredTask ( this) );
        }

        /**
         * Same path as postError, but stores a result; unlike postError it can be overridden.
         */
        public void postResult ( final T o )
        {
                setResult ( o );
                ( null != handler ? handler : UiDispatcher.getHandler ( ) ).post ( new DeferredTask ( this
                ));
        }

        public final T getResult ()
        {
                return result;
        }

        public boolean isFinished ()
        {
                return finished;
        }

        /**
         * doWork runs a second time with cancelled set, so a later notifyCompletion takes the
         * cancelled branch.
         */
        public final void cancel ()
        {
                cancelled = true;
                prepare ( );
                doWork ( );
        }

        protected void markFinished ()
        {
                finished = true;
        }
}
