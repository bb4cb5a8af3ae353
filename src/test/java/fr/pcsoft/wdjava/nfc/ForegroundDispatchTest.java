package fr.pcsoft.wdjava.nfc;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The NFC dispatch of a window lets pass the intents that aren't a tag's. */
@RunWith(RobolectricTestRunner.class)
public class ForegroundDispatchTest {

	@Test
	public void intencionSinAccionSeIgnora() {
		new ForegroundDispatch(null).onNewIntent(null, new Intent());
	}
}
