/*
 * Checks that an NFC tag read blocks on a worker thread until a tag intent arrives, then returns
 * the tag's identifier bytes. The NFC feature and an enabled default adapter are set up first. The
 * read is then submitted, and the main thread keeps handing over the same ACTION_TAG_DISCOVERED
 * intent until the read completes.
 */
package fr.pcsoft.wdjava.api;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NFCTest {

	/** NFCLitTag, waiting on a worker thread, returns the identifier of the tag the activity hands over. */
	@Test
	public void litLIdentifiantDuTagRecu() throws Exception {
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
		shadowOf(NfcAdapter.getDefaultAdapter(RuntimeEnvironment.getApplication())).setEnabled(true);
		byte[] id = {0x04, (byte) 0xA1, (byte) 0xB2, 0x7F};
		ExecutorService executeur = Executors.newSingleThreadExecutor();
		try {
			Future<WDObjet> lecture = executeur.submit(new Callable<WDObjet>() {
				@Override
				public WDObjet call() {
					return WDAPINFC.NFCLitTag();
				}
			});
			Intent intent = new Intent(NfcAdapter.ACTION_TAG_DISCOVERED).putExtra(NfcAdapter.EXTRA_ID, id);
			// the tag is handed over again until the read, started on the other thread, takes it
			for (int i = 0; i < 500 && !lecture.isDone(); i++) {
				WDAPINFC.tagRecu(intent);
				Thread.sleep(20);
			}
			WDObjet tag = lecture.get(1, TimeUnit.SECONDS);
			// A successful read leaves ErreurDetectee false.
			assertFalse(WDObjet.ErreurDetectee.getBoolean());
			assertArrayEquals(id, tag.getProp(EWDPropriete.PROP_IDENTIFIANT).getDonneeBinaire());
		} finally {
			// Cancelling the read and interrupting the worker happen in finally, whether or not
			// the read completed.
			WDAPINFC.annulerLecture();
			executeur.shutdownNow();
		}
	}
}
