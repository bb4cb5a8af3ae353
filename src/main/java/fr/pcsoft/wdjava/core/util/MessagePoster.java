/*
 * Runnable that, when run, obtains a message with the stored id for the stored handler and sends
 * it, so a send can be scheduled wherever a Runnable is accepted.
 */
package fr.pcsoft.wdjava.core.util;

import android.os.Handler;
import android.os.Message;

final class MessagePoster implements Runnable
{

	final Handler handler;
	final int     messageId;

	MessagePoster(Handler h, int msgId)
	{
		handler = h;
		messageId = msgId;
	}

	@Override
	public void run()
	{
		Message.obtain ( handler, messageId ).sendToTarget ( );
	}
}
