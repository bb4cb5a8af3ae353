/*
 * Keeps an edit field's text in texte, shared by WL code and the UI thread, and keeps the Android
 * EditText in step with it. Values written by WL code become text (numbers formatted, zero blanked
 * on request), are stored, and majVue is called; typed text flows back through a TextWatcher that
 * also raises the modification treatment. creerVue builds the EditText, its input filters and an
 * optional caption frame, and appliquer copies state, style and text into it.
 */
package fr.pcsoft.wdjava.ui.champs.saisie;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import fr.pcsoft.wdjava.core.NumberParser;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.ui.activite.WDThreadUI;
import fr.pcsoft.wdjava.ui.champs.EditField;
import fr.pcsoft.wdjava.ui.champs.TextControl;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.champs.WDLayoutParams;
import fr.pcsoft.wdjava.ui.champs.WDPolice;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * An edit field: it keeps the text as the user typed it; a numeric field gives it as a number. Its
 * input mask limits what can be typed (digits and decimals of a numeric mask such as
 * "999 999 999,99", upper or lower case for text masks), a password field hides its text, and the
 * entry, exit and modification codes run on the WL thread when the generated code listens to them.
 */
public class WDChampSaisieSimple extends WDChamp implements TextControl, EditField {

	/** Input type of a numeric field (setTypeSaisie). */
	public static final int TYPE_NUMERIQUE = 4;

	/**
	 * The model text, as typed or as last set; WL code and the UI thread both read and write it,
	 * hence volatile.
	 */
	private volatile String texte = "";
	private volatile int typeSaisie;
	/**
	 * "0" stands for no mask: it yields no digit limits and no case filter, and a null mask is
	 * stored as "0".
	 */
	private volatile String masque = "0";
	private volatile boolean motDePasse;
	private volatile String indication = "";
	private volatile int tailleMax;
	private volatile boolean miseABlancSiZero;
	private volatile boolean finSaisieAutomatique;
	private volatile int couleurSaisie = AUCUNE;
	private volatile WDPolice policeSaisie;

	/** UI thread: true while the view's text is set from the model (no modification event). */
	private boolean majEnCours;
	/**
	 * Set by creerVue and used on the UI thread; while it is null the selection getters fall back
	 * to the end of texte.
	 */
	private EditText saisie;

	public WDChampSaisieSimple() {
	}

	// ---------------------------------------------------------------- description

	@Override
	public void setTypeSaisie(int type) {
		this.typeSaisie = type;
	}

	@Override
	public void setMasqueSaisie(WDObjet masque) {
		this.masque = masque == null ? "0" : masque.getString();
	}

	public void setMasqueAffichage(WDObjet masque) {
	}

	public void setMotDePasse(boolean motDePasse) {
		this.motDePasse = motDePasse;
	}

	public void setIndication(String indication) {
		this.indication = indication == null ? "" : indication;
	}

	/** Maximum number of characters (0: no limit). */
	public void setTaille(int taille) {
		this.tailleMax = taille;
	}

	public void setEffacementAutomatique(boolean effacement) {
	}

	public void setFinSaisieAutomatique(boolean fin) {
		this.finSaisieAutomatique = fin;
	}

	public void setSelectionEnAffichage(boolean selection) {
	}

	public void setClavierEnSaisie(boolean clavier) {
	}

	public void setParamBtnActionClavier(int action, String libelle) {
	}

	public void setRetraitGauche(int retrait) {
	}

	public void setMiseABlancSiZero(boolean miseABlanc) {
		this.miseABlancSiZero = miseABlanc;
	}

	public void setVerifieOrthographe(boolean verifie) {
	}

	public void setBoutonSuppression(int bouton) {
	}

	public void setStyleSaisie(int couleur, WDPolice police) {
		this.couleurSaisie = couleur;
		this.policeSaisie = police;
	}

	@Override
	public void terminerInitialisation() {
		super.terminerInitialisation();
		texte = valeurInitiale;
	}

	// ---------------------------------------------------------------- value

	/** The text the field shows. */
	public String getTexteAffiche() {
		return texte;
	}

	/** Start of the selection in the shown text (its end when the field has no view). */
	public int getDebutSelection() {
		EditText e = saisie;
		// getSelectionStart gives -1 when the EditText has no selection, hence the clamp to 0.
		return e != null ? Math.max(0, e.getSelectionStart()) : texte.length();
	}

	public int getFinSelection() {
		EditText e = saisie;
		return e != null ? Math.max(0, e.getSelectionEnd()) : texte.length();
	}

	public void selectionnerTout() {
		final EditText e = saisie;
		if (e != null) {
			WDThreadUI.executer(new Runnable() {
				@Override
				public void run() {
					e.selectAll();
				}
			});
		}
	}

	/** The text as an input mask formatted it becomes the field's text. */
	public void modifValeurInterne(String valeur) {
		texte = valeur == null ? "" : valeur;
		majVue();
	}

	public boolean isFinSaisieAutomatique() {
		return finSaisieAutomatique;
	}

	public boolean isMiseABlancSiZero() {
		return miseABlancSiZero;
	}

	/** Gives the focus to the next field of the window. */
	public void transfererFocus() {
		final EditText e = saisie;
		if (e != null) {
			WDThreadUI.executer(new Runnable() {
				@Override
				public void run() {
					View suivant = e.focusSearch(View.FOCUS_FORWARD);
					if (suivant != null) {
						suivant.requestFocus();
					}
				}
			});
		}
	}

	@Override
	protected WDObjet getValeurChamp() {
		String t = texte;
		if (typeSaisie == TYPE_NUMERIQUE) {
			// Example: "-1 234,50 €" is reduced by nombreDuTexte to "-1234.50" before NumberParser
			// converts it.
			return new WDReel(NumberParser.toDouble(nombreDuTexte(t)));
		}
		return new WDChaineU(t);
	}

	@Override
	protected void setValeurChamp(WDObjet valeur) {
		String t;
		if (typeSaisie == TYPE_NUMERIQUE) {
			double d = valeur.getDouble();
			// A value whose double is 0 becomes empty text when miseABlancSiZero is set or when
			// the value's string form is empty; any other value is formatted by
			// NumberParser.formatDouble.
			t = (d == 0.0 && (miseABlancSiZero || valeur.getString().isEmpty())) ? "" : NumberParser.formatDouble(d);
		} else {
			t = valeur.getString();
		}
		texte = t;
		majVue();
	}

	/** The number a numeric field's text holds: group spaces and currency signs dropped, ',' read as '.'. */
	static String nombreDuTexte(String t) {
		StringBuilder sb = new StringBuilder();
		for (char c : t.toCharArray()) {
			if (Character.isDigit(c) || c == '-') {
				sb.append(c);
			} else if (c == ',' || c == '.') {
				sb.append('.');
			}
		}
		return sb.toString();
	}

	/** Digits allowed before and after the decimal separator by a numeric mask ("999 999,99" gives 6 and 2). */
	private int[] chiffresDuMasque() {
		String m = masque;
		if (m.trim().equals("0")) {
			return new int[] {0, 0};
		}
		int avant = 0;
		int apres = 0;
		boolean decimales = false;
		// Digit placeholders 9, 0 and # count before the first separator or after it, and other
		// mask characters count for nothing: "999 999 999,99" gives {9, 2}.
		for (char c : m.toCharArray()) {
			if (c == ',' || c == '.') {
				decimales = true;
			} else if (c == '9' || c == '0' || c == '#') {
				if (decimales) {
					apres++;
				} else {
					avant++;
				}
			}
		}
		return new int[] {avant, apres};
	}

	/** Text masks given by number: 2 upper case, 3 lower case, 7 and 8 upper case with restricted characters. */
	private int casseDuMasque() {
		// Returns 1 for upper case (masks 2, 7, 8 and 14), -1 for lower case (mask 3) and 0
		// otherwise, comparing the trimmed mask.
		String m = masque.trim();
		if (m.equals("2") || m.equals("7") || m.equals("8") || m.equals("14")) {
			return 1;
		} else if (m.equals("3")) {
			return -1;
		}
		return 0;
	}

	// ---------------------------------------------------------------- view

	@Override
	public View creerVue(Context context, float echelle) {
		final EditText e = new EditText(context);
		e.setPadding(px(4, echelle), 0, px(4, echelle), 0);
		e.setSingleLine(true);
		// Kept before any caption frame is built, so getSaisie and the selection helpers reach the
		// EditText even when the returned view is the FrameLayout.
		saisie = e;
		List<InputFilter> filtres = new ArrayList<InputFilter>();
		if (tailleMax > 0) {
			filtres.add(new InputFilter.LengthFilter(tailleMax));
		}
		// A numeric type wins over the password flag, and the password flag wins over case masks,
		// so at most one of these filters is added besides the length limit.
		if (typeSaisie == TYPE_NUMERIQUE) {
			int[] chiffres = chiffresDuMasque();
			e.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
			// A mask with no digit before the separator adds no filter, so only the length limit,
			// if any, bounds what is typed.
			if (chiffres[0] > 0) {
				filtres.add(new FiltreNumerique(chiffres[0], chiffres[1]));
			}
		} else if (motDePasse) {
			e.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		} else {
			int casse = casseDuMasque();
			if (casse > 0) {
				filtres.add(new InputFilter.AllCaps());
			} else if (casse < 0) {
				filtres.add(new FiltreMinuscules());
			}
		}
		e.setFilters(filtres.toArray(new InputFilter[0]));
		e.setHint(indication);
		e.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Text set by appliquer also reaches this watcher; majEnCours makes it skip those,
				// so only user edits update texte and raise the modification treatment, after
				// texte holds the typed text.
				if (majEnCours) {
					return;
				}
				texte = s.toString();
				if (ecouteModification) {
					lancerTraitement(TRT_MODIFICATION);
				}
			}
		});
		e.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean focus) {
				if (ecouteFocus) {
					lancerTraitement(focus ? TRT_ENTREE : TRT_SORTIE);
				}
			}
		});
		int[] rl = rectLibelle;
		int[] rc = rectCompPrincipal;
		// Without a caption, or without both rectangles, the bare EditText is the control's view;
		// appliquer tells the two cases apart by the view's class.
		if (!presenceLibelle || rl == null || rc == null || libelle.isEmpty()) {
			return e;
		}
		// The caption is added first and the EditText second: appliquer finds them as children 0
		// and 1, so this order must stay.
		FrameLayout conteneur = new FrameLayout(context);
		TextView l = new TextView(context);
		l.setGravity(Gravity.CENTER_VERTICAL);
		l.setTag("libelle");
		// Indexes 2 and 3 give the size and 0 and 1 the position, the same order WDZoneRepetee
		// passes width, height, x and y, all scaled by echelle.
		conteneur.addView(l, new WDLayoutParams(px(rl[2], echelle), px(rl[3], echelle), px(rl[0], echelle), px(rl[1], echelle)));
		conteneur.addView(e, new WDLayoutParams(px(rc[2], echelle), px(rc[3], echelle), px(rc[0], echelle), px(rc[1], echelle)));
		return conteneur;
	}

	/** The edit view (UI thread), inside the control's view when it has a caption. */
	public EditText getSaisie() {
		return saisie;
	}

	@Override
	protected void appliquer(View v, float echelle) {
		super.appliquer(v, echelle);
		EditText e = v instanceof EditText ? (EditText) v : (EditText) ((FrameLayout) v).getChildAt(1);
		if (v instanceof FrameLayout) {
			TextView l = (TextView) ((FrameLayout) v).getChildAt(0);
			l.setText(texteAffichable(libelle));
			appliquerStyleTexte(l, echelle);
		}
		// Only the active state leaves the field editable and focusable; any other state blocks
		// typing and taking focus, by touch too.
		e.setEnabled(etat == ETAT_ACTIF);
		e.setFocusable(etat == ETAT_ACTIF);
		e.setFocusableInTouchMode(etat == ETAT_ACTIF);
		if (couleurSaisie != AUCUNE) {
			e.setTextColor(fr.pcsoft.wdjava.ui.cadre.WDCadre.versAndroid(couleurSaisie));
		}
		if (policeSaisie != null) {
			policeSaisie.appliquer(e, echelle);
		}
		appliquerFond(e, cadreInterne, echelle);
		// Same horizontal codes as labels (1 centre, 2 right, other left); vertically the text is
		// always centred.
		int h = cadrageHorizontal == 1 ? Gravity.CENTER_HORIZONTAL : (cadrageHorizontal == 2 ? Gravity.RIGHT : Gravity.LEFT);
		e.setGravity(h | Gravity.CENTER_VERTICAL);
		String t = texte;
		// Pushed only when it differs, so an apply caused by typing does not move the cursor; when
		// pushed, the cursor goes to the end of the text.
		if (!t.equals(e.getText().toString())) {
			majEnCours = true;
			// The finally clears the flag even if setText throws, so later user edits still reach
			// texte.
			try {
				e.setText(t);
				e.setSelection(e.getText().length());
			} finally {
				majEnCours = false;
			}
		}
	}

	@Override
	public String getNomType() {
		return "Champ de saisie";
	}

	/** Keeps a numeric text within the digits of its mask. */
	private static final class FiltreNumerique implements InputFilter {
		private final int avant;
		private final int apres;

		FiltreNumerique(int avant, int apres) {
			this.avant = avant;
			this.apres = apres;
		}

		@Override
		public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
			// Builds the text as it would be after the edit (kept prefix, inserted part, kept
			// suffix) and checks all of it, so a paste or a deletion is judged like a keystroke; a
			// leading minus is not counted.
			String resultat = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
			String n = resultat.startsWith("-") ? resultat.substring(1) : resultat;
			int sep = Math.max(n.indexOf('.'), n.indexOf(','));
			String entier = sep < 0 ? n : n.substring(0, sep);
			String decimales = sep < 0 ? "" : n.substring(sep + 1);
			// Returning "" rejects the edit and null keeps it. With {6, 2}: "123456,78" passes,
			// "1234567" has too many integer digits, "1,234" too many decimals, and any separator
			// is refused when the mask has no decimals.
			if (entier.length() > avant || decimales.length() > apres || (sep >= 0 && apres == 0)
					|| decimales.indexOf('.') >= 0 || decimales.indexOf(',') >= 0) {
				return "";
			}
			return null;
		}
	}

	/** Lower case text mask. */
	private static final class FiltreMinuscules implements InputFilter {
		@Override
		public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
			// Returning null keeps the inserted text as is, otherwise its lower-case form replaces
			// it; Locale.ROOT keeps the result independent of the device language.
			String s = source.subSequence(start, end).toString();
			String m = s.toLowerCase(Locale.ROOT);
			return m.equals(s) ? null : m;
		}
	}
}
