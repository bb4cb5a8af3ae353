/*
 * Tracks, per thread, a stack of frames that record the window, the MoiMême control, the closing
 * child and the event code number of the WL code in progress. The empiler methods push a frame and
 * depiler pops one, so each push must be matched by one pop on the same thread. The lookups walk
 * the frames from newest to oldest and take the first non-null field, falling back to the active
 * window. The instance methods read the same per-thread stacks through one shared instance.
 */
package fr.pcsoft.wdjava.core.context;

import fr.pcsoft.wdjava.ui.UIElement;
import fr.pcsoft.wdjava.ui.activite.WDThreadEvenements;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

import java.util.ArrayDeque;
import java.util.Iterator;

/**
 * The execution context of WL code: which window the running code belongs to (MaFenêtre), which
 * control's event runs (MoiMême) and, during a child window's closing, that child
 * (MaFenêtreFille). The runtime pushes a frame around each event, window opening and closing.
 */
public class WDContexte {

	/**
	 * One stack entry. Any field may be null, and traitement is 0 when the frame was pushed
	 * without an event code.
	 */
	private static final class Cadre {
		final WDFenetre fenetre;
		final WDChamp moiMeme;
		final WDFenetre fille;
		final int traitement;

		Cadre(WDFenetre fenetre, WDChamp moiMeme, WDFenetre fille) {
			this(fenetre, moiMeme, fille, 0);
		}

		Cadre(WDFenetre fenetre, WDChamp moiMeme, WDFenetre fille, int traitement) {
			this.fenetre = fenetre;
			this.moiMeme = moiMeme;
			this.fille = fille;
			this.traitement = traitement;
		}
	}

	/**
	 * The stack is per thread, so code running on another thread sees its own empty stack and
	 * falls back to the active window.
	 */
	private static final ThreadLocal<ArrayDeque<Cadre>> PILE = new ThreadLocal<ArrayDeque<Cadre>>() {
		@Override
		protected ArrayDeque<Cadre> initialValue() {
			return new ArrayDeque<Cadre>();
		}
	};

	private static final WDContexte INSTANCE = new WDContexte();

	protected WDContexte() {
	}

	static WDContexte getInstance() {
		return INSTANCE;
	}

	/** Enters the code of a control (or of the window itself when champ is the window). */
	public static void empiler(WDFenetre fenetre, WDChamp moiMeme) {
		PILE.get().push(new Cadre(fenetre, moiMeme, null));
	}

	/** Enters the event code number traitement (WDChamp.TRT_...) of a control. */
	public static void empiler(WDFenetre fenetre, WDChamp moiMeme, int traitement) {
		PILE.get().push(new Cadre(fenetre, moiMeme, null, traitement));
	}

	/** Enters the code that a window runs when its child window closes. */
	public static void empilerFille(WDFenetre fenetre, WDFenetre fille) {
		// The window is both MaFenêtre and MoiMême here, and fille is what getMaFenetreFille
		// reports while this is the newest frame with a child.
		PILE.get().push(new Cadre(fenetre, fenetre, fille));
	}

	/** Leaves the code entered last. */
	public static void depiler() {
		ArrayDeque<Cadre> pile = PILE.get();
		// An unbalanced pop on an empty stack is ignored instead of throwing
		// NoSuchElementException.
		if (!pile.isEmpty()) {
			pile.pop();
		}
	}

	/** MaFenêtre: the window of the running code, else the window opened last. */
	public static WDFenetre getMaFenetre() {
		// ArrayDeque iterates from the last pushed frame, so the innermost code's window wins over
		// the outer ones.
		for (Cadre c : PILE.get()) {
			if (c.fenetre != null) {
				return c.fenetre;
			}
		}
		return WDFenetre.getFenetreActive();
	}

	/** MaFenêtreFille: the child window being closed, else the last child the current window opened. */
	public static WDFenetre getMaFenetreFille() {
		for (Cadre c : PILE.get()) {
			if (c.fille != null) {
				return c.fille;
			}
		}
		WDFenetre f = getMaFenetre();
		return f == null ? null : f.getDerniereFille();
	}

	/** MoiMême: the control whose event runs (the window in the window's own code). */
	public static WDChamp getMoiMeme() {
		Iterator<Cadre> it = PILE.get().iterator();
		while (it.hasNext()) {
			Cadre c = it.next();
			if (c.moiMeme != null) {
				return c.moiMeme;
			}
		}
		// When no frame names a control, MaFenêtre (taken from the frames or the active window)
		// stands for MoiMême.
		return getMaFenetre();
	}

	// ---------------------------------------------------------------- instance view (WDAppelContexte)

	/** The window of the running code. */
	public WDFenetre getFenetreCourante() {
		return getMaFenetre();
	}

	public WDFenetre getCurrentWindow() {
		return getMaFenetre();
	}

	/** The control whose event runs. */
	public WDChamp getCurrentElement() {
		return getMoiMeme();
	}

	/** What the running code is (the event code it runs), null outside WL code. */
	public WDContextInfo getContexteInfo() {
		// Only the top frame counts: a frame pushed without an event code yields 0, and an empty
		// stack yields null.
		Cadre c = PILE.get().peek();
		return c == null ? null : new WDContextInfo(c.traitement);
	}

	/** Flag of {@link #hasFlag(int, UIElement)}: the running code is off the UI thread. */
	public static final int FLAG_HORS_THREAD_UI = 16;

	/**
	 * Tells whether the context has that flag for an element: {@link #FLAG_HORS_THREAD_UI} when the
	 * running code is not on the UI thread (what it does to the element's view must be posted there).
	 */
	public boolean hasFlag(int flag, UIElement element) {
		if ((flag & FLAG_HORS_THREAD_UI) != 0) {
			// Looper.myLooper() is null on a thread without a looper, which also differs from the
			// main looper and so counts as off the UI thread.
			return android.os.Looper.myLooper() != android.os.Looper.getMainLooper();
		}
		return false;
	}

	/**
	 * The secondary thread the WL code runs in, or null when it runs in the event thread or the UI
	 * thread (the threads of the windows' code).
	 */
	public Thread getWorkerThread() {
		if (WDThreadEvenements.isThreadCourant() || android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
			return null;
		}
		return Thread.currentThread();
	}
}
