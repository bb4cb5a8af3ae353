/*
 * Robolectric tests for the runtime helpers: bounds checks on the primitive deques, date
 * differences, time zone conversion, hex parsing, weekdays and time order, timer scheduling and
 * async operations. The timer tests never let the clock run on its own. They read the next time
 * queued on Robolectric's main looper and compare it with SystemClock.uptimeMillis(), which moves
 * only when the looper is idled. The time zone test changes the JVM default for its own run and
 * restores it at the end.
 */
package fr.pcsoft.wdjava.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;

import java.util.TimeZone;

import fr.pcsoft.wdjava.core.exception.ValueException;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.task.DelayedTask;
import fr.pcsoft.wdjava.task.TaskBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Rules of the runtime's date, time, deque, timer and waiting helpers. */
@RunWith(RobolectricTestRunner.class)
public class UtilitairesTest {

	@Test
	public void colasRechazanIndicesFueraDeRango() {
		// Each deque is built with room for 4 but holds one value, so index 1 must fail: the
		// bounds check uses the element count, not the capacity.
		DoubleDeque dobles = new DoubleDeque(4);
		dobles.addLast(1.5);
		assertEquals(1.5, dobles.get(0), 0.0);
		assertThrows(ArrayIndexOutOfBoundsException.class, () -> dobles.get(1));
		FloatDeque reales = new FloatDeque(4);
		reales.add(2f);
		assertThrows(ArrayIndexOutOfBoundsException.class, () -> reales.getAt(1));
		LongDeque enteros = new LongDeque(4);
		enteros.addLast(3L);
		assertThrows(ArrayIndexOutOfBoundsException.class, () -> enteros.get(1));
		IntDeque cortos = new IntDeque(4);
		cortos.addLast(4);
		assertThrows(ArrayIndexOutOfBoundsException.class, () -> cortos.get(1));
	}

	@Test
	public void diferenciaDeFechasCuandoElDiaFinalEsMenor() {
		// 15 January to 10 March: 1 month and the rest of February
		assertEquals("00000124", DateUtils.getDateDifferenceString(new WDDate("20240115"), new WDDate("20240310")));
		// a leap year before leaves February as it is
		assertEquals("00000123", DateUtils.getDateDifferenceString(new WDDate("20230115"), new WDDate("20230310")));
	}

	@Test
	public void desfaseHorarioDeLaFechaDada() {
		// Keep the previous default so the finally block can restore it; without that, later tests
		// in the same JVM would run in Paris time.
		TimeZone anterior = TimeZone.getDefault();
		TimeZone.setDefault(TimeZone.getTimeZone("Europe/Paris"));
		try {
			TimeZone utc = TimeZone.getTimeZone("UTC");
			long invierno = 1705320000000L, verano = 1721044800000L; // 15 January and 15 July 2024, 12:00 UTC
			// Paris is UTC+1 in January and UTC+2 in July, so converting to local time adds
			// 3,600,000 or 7,200,000 ms and converting to UTC takes the same amount away.
			assertEquals(invierno + 3600000L, DateUtils.toLocalMillis(invierno, utc));
			assertEquals(verano + 7200000L, DateUtils.toLocalMillis(verano, utc));
			assertEquals(verano - 7200000L, DateUtils.toUtcMillis(verano, utc));
			assertEquals(invierno - 3600000L, DateUtils.toUtcMillis(invierno, utc));
		} finally {
			TimeZone.setDefault(anterior);
		}
	}

	@Test
	public void hexadecimalNoValidoEsUnError() {
		assertEquals(255L, HexCodec.parseHexLong("ff"));
		// Seventeen hex digits need 68 bits, more than a long holds, so parsing must raise
		// WDException. The space in "1 " is not a hex digit either.
		assertThrows(WDException.class, () -> HexCodec.parseHexLong("10000000000000000"));
		assertThrows(WDException.class, () -> HexCodec.parseHexBytes("1 ", 1));
	}

	@Test
	public void diaDeLaSemanaYOrdenDeLasHoras() {
		// 21 December 2024 is a Saturday, the 22nd a Sunday and the 20th a Friday.
		assertTrue(new PackedDate(new WDDate("20241221")).isSaturday());
		assertFalse(new PackedDate(new WDDate("20241222")).isSaturday());
		assertTrue(new PackedDate(new WDDate("20241220")).isFriday());
		TimeOfDay tarde = new TimeOfDay(15, 0, 0), manana = new TimeOfDay(10, 0, 0);
		assertFalse(tarde.isBefore(manana));
		assertTrue(manana.isBefore(tarde));
		// isBefore is strict, so a time is not before itself.
		assertFalse(manana.isBefore(manana));
	}

	@Test
	public void tareaTemporizadaUsaSuNuevoRetardo() {
		// The task is built with 1000 ms and changed to 5000 ms before start, so a task queued
		// exactly 5000 ms ahead shows that start reads the new delay.
		DelayedTask tarea = new DelayedTask(1, 1000, null, null, TaskBase.NO_LIMIT);
		tarea.setDelay(5000);
		tarea.start();
		assertEquals(SystemClock.uptimeMillis() + 5000, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis());
		tarea.stop();
	}

	@Test
	public void tareaTemporizadaReiniciadaEsperaSuRetardoEntero() {
		DelayedTask tarea = new DelayedTask(1, 5000, null, null, TaskBase.NO_LIMIT);
		tarea.start();
		// After 1000 ms of the 5000 ms delay, a stop and restart must queue a full 5000 ms from
		// now, not the 4000 ms that were left.
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1000));
		tarea.stop();
		tarea.start();
		assertEquals(SystemClock.uptimeMillis() + 5000, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis());
		tarea.stop();
	}

	@Test
	public void temporizadorReiniciadoNoDuplicaSusTics() {
		// A one-slot array lets the anonymous timer count its ticks, because a captured local must
		// be effectively final.
		int[] tics = new int[1];
		RepeatingHandler temporizador = new RepeatingHandler(1000) {
			@Override
			public void onTick() {
				tics[0]++;
			}
		};
		// After start, stop and start, and then 1000 ms of idling, exactly one tick is expected,
		// so stop must have dropped the first start's pending callback.
		temporizador.start(1000);
		temporizador.stop();
		temporizador.start(1000);
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1000));
		assertEquals(1, tics[0]);
		temporizador.stop();
	}

	@Test
	public void operacionInconclusaLanzaSiSeLePide() {
		AsyncOperation<Void> operacion = new AsyncOperation<Void>() {
			@Override
			protected void doWork() {
			}
		};
		// doWork does nothing, so with FLAG_THROW_IF_INCOMPLETE the call is expected to raise
		// ValueException rather than return.
		assertThrows(ValueException.class, () -> operacion.executeWithTitle(AsyncOperation.FLAG_THROW_IF_INCOMPLETE, "", 50));
	}
}
