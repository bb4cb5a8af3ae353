/*
 * Defines the base behaviour of every runtime value: conversions that all fall back on getString,
 * the WL arithmetic and comparison operators, 1-based string extraction, and default members that
 * subclasses override. A value that stands for something else returns it from getValeur, and most
 * operators first forward to that value, so an item or control behaves like its content.
 * Assignment funnels through setValeur(String), which throws here, so a type must override it to
 * be writable. Numeric results are built by nombre, which picks currency, integer or real from the
 * operand kinds.
 */
package fr.pcsoft.wdjava.core;

import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDReel;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;

/**
 * The dynamic value of the generated code: every variable, item, control and structure is one.
 * The base class converts through {@link #getString()}, {@link #getDouble()} and
 * {@link #getBoolean()}; each value type overrides what it holds natively.
 */
public abstract class WDObjet implements Cloneable {

	/** The NULL constant: assigning it empties a value. */
	public static final WDObjet NULL = new WDObjet() {
		@Override
		public boolean isNull() {
			return true;
		}

		@Override
		public String getNomType() {
			return "Null";
		}
	};

	/** Set when a runtime error was detected by a function called without a CASE ERROR handler. */
	public static final Drapeau ErreurDetectee = new Drapeau();

	/** A boolean flag value. */
	public static final class Drapeau extends WDObjet {
		/**
		 * The field is volatile, so a flag set on one thread is seen by other threads without
		 * locking.
		 */
		private volatile boolean valeur;

		@Override
		public boolean getBoolean() {
			return valeur;
		}

		@Override
		public String getString() {
			return valeur ? "1" : "0";
		}

		@Override
		public void setValeur(boolean b) {
			valeur = b;
		}

		@Override
		public void setValeur(WDObjet o) {
			// Any value is accepted and stored as its boolean reading, so "faux" gives false.
			valeur = o.getBoolean();
		}

		@Override
		public boolean isBooleen() {
			return true;
		}
	}

	// ---------------------------------------------------------------- value

	/** The value this object stands for (itself, or the value an item or control holds). */
	public WDObjet getValeur() {
		return this;
	}

	public String getString() {
		return "";
	}

	public double getDouble() {
		// Non-numeric text reads as 0 through the lenient parser, so "abc" gives 0.0 and "12kg"
		// gives 12.0.
		return NumberParser.toDouble(getString());
	}

	public int getInt() {
		// The long is narrowed to int by keeping its low 32 bits.
		return (int) getLong();
	}

	public long getLong() {
		double d = getDouble();
		// The cast truncates toward zero and clamps at the long limits, so 2.9 gives 2 and -2.9
		// gives -2.
		return (long) d;
	}

	public boolean getBoolean() {
		String s = getString().trim();
		if (s.isEmpty()) {
			return false;
		}
		// English and French literals are both recognised, ignoring case. Other text is true when
		// it reads as a nonzero number, so "abc" and "0.0" are false and "2" is true.
		if (s.equalsIgnoreCase("true") || s.equalsIgnoreCase("vrai")) {
			return true;
		}
		if (s.equalsIgnoreCase("false") || s.equalsIgnoreCase("faux")) {
			return false;
		}
		return getDouble() != 0.0;
	}

	public BigDecimal getMonetaire() {
		try {
			// Exact text is kept digit for digit at six decimals, rounding half up, so "1.2345675"
			// gives 1.234568. Text that BigDecimal rejects, such as "" or "12kg", goes through the
			// lenient double instead.
			return new BigDecimal(getString().trim()).setScale(6, BigDecimal.ROUND_HALF_UP);
		} catch (NumberFormatException ex) {
			return BigDecimal.valueOf(getDouble()).setScale(6, BigDecimal.ROUND_HALF_UP);
		}
	}

	public byte[] getDonneeBinaire() {
		// ISO-8859-1 maps each char below 256 to one byte, mirroring setValeur(byte[]).
		return getString().getBytes(StandardCharsets.ISO_8859_1);
	}

	/** The date part as YYYYMMDD. */
	public String getDate() {
		return getString();
	}

	/** The time part as HHMMSSCC. */
	public String getHeure() {
		return getString();
	}

	/** Date and time as YYYYMMDDHHMMSSCC. */
	public String getDateHeure() {
		return getString();
	}

	/** A duration in milliseconds. */
	public long getDuree() {
		return getLong();
	}

	public Object getJSONValue() {
		return getString();
	}

	public String getNomType() {
		// An anonymous subclass has an empty simple name, which is why NULL supplies its own.
		return getClass().getSimpleName();
	}

	public int getTypeVar() {
		return 0;
	}

	public int getTypeVarExt() {
		return getTypeVar();
	}

	public String getTypeXMLPourSerialisation() {
		return "string";
	}

	/** This value as a T, or null when it is not one. */
	public <T> T checkType(Class<T> classe) {
		if (classe.isInstance(this)) {
			return classe.cast(this);
		}
		// The method falls back to the value this object stands for, so a control holding a T
		// still yields that T.
		WDObjet valeur = getValeur();
		return classe.isInstance(valeur) ? classe.cast(valeur) : null;
	}

	// ---------------------------------------------------------------- kinds

	public boolean isNull() {
		return false;
	}

	public boolean isChaine() {
		return false;
	}

	public boolean isUnicode() {
		return false;
	}

	public boolean isEntier() {
		return false;
	}

	public boolean isReel() {
		return false;
	}

	public boolean isDecimal() {
		return false;
	}

	public boolean isMonetaire() {
		return false;
	}

	public boolean isBooleen() {
		return false;
	}

	public boolean isDate() {
		return false;
	}

	public boolean isHeure() {
		return false;
	}

	public boolean isDateHeure() {
		return false;
	}

	public boolean isDuree() {
		return false;
	}

	public boolean isMemoBinaire() {
		return false;
	}

	public boolean isEvaluable() {
		return true;
	}

	public boolean isObjetAPCode() {
		return false;
	}

	/** True for a value that arithmetic treats as a number. */
	public boolean isNumerique() {
		// Booleans count as numbers, so a boolean plus a number adds instead of joining texts.
		return isEntier() || isReel() || isMonetaire() || isDecimal() || isBooleen();
	}

	// ---------------------------------------------------------------- assignment

	public void setValeur(WDObjet valeur) {
		// Reading through getValeur means that assigning a control copies its content; null
		// assigns the empty text.
		setValeur(valeur == null ? "" : valeur.getValeur().getString());
	}

	public void setValeur(String valeur) {
		// Every other setValeur ends here after turning its value into text, so overriding this
		// one method makes all assignments work.
		throw new UnsupportedOperationException(getNomType() + ": read-only value");
	}

	public void setValeur(int valeur) {
		setValeur((long) valeur);
	}

	public void setValeur(long valeur) {
		setValeur(Long.toString(valeur));
	}

	public void setValeur(double valeur) {
		// Goes through formatDouble, so 0.1 + 0.2 is stored as "0.3" rather than its full binary
		// expansion.
		setValeur(NumberParser.formatDouble(valeur));
	}

	public void setValeur(boolean valeur) {
		// True and false are stored as 1 and 0.
		setValeur(valeur ? 1 : 0);
	}

	public void setValeur(byte[] valeur) {
		setValeur(new String(valeur, StandardCharsets.ISO_8859_1));
	}

	/** Empties the value (VariableRAZ). */
	public void razVariable() {
		setValeur("");
	}

	public void release() {
	}

	public WDObjet getClone() {
		try {
			// Object.clone gives a field-by-field copy, so mutable members are shared with the
			// original.
			return (WDObjet) clone();
		} catch (CloneNotSupportedException ex) {
			throw new IllegalStateException(ex);
		}
	}

	// ---------------------------------------------------------------- arithmetic

	protected static WDObjet valeurDe(WDObjet o) {
		return o == null ? NULL : o.getValeur();
	}

	private static WDObjet entier(long l) {
		// Picks the narrowest integer type: 5 becomes a WDEntier, and 3,000,000,000 becomes a
		// WDEntier8 because it does not survive the int round trip.
		return l == (int) l ? new WDEntier((int) l) : new WDEntier8(l);
	}

	/** True for NULL and for a variable not allocated yet: 0 for numbers, "" for texts. */
	protected static boolean estVide(WDObjet o) {
		return o == null || o == NULL || o instanceof WDVarNonAllouee;
	}

	/** True for a whole number, a boolean, or a text that holds a whole number. */
	private static boolean estEntier(WDObjet o) {
		// Binary memos are excluded even when their bytes spell a number.
		return o.isEntier() || o.isBooleen() || estVide(o)
				|| (o.isChaine() && !o.isMemoBinaire() && NumberParser.isInteger(o.getString()));
	}

	/** True for a value that counts as a number in arithmetic: a number, or a text that holds one. */
	private static boolean estNombre(WDObjet o) {
		return o.isNumerique() || estVide(o)
				|| (o.isChaine() && !o.isMemoBinaire() && NumberParser.isNumber(o.getString()));
	}

	/**
	 * The result of a+b, a-b, a*b, a/b or a%b: currency when one is currency, an integer when both
	 * are whole (a quotient only when it is whole), a real otherwise.
	 */
	private static WDObjet nombre(WDObjet a, WDObjet b, double resultat, char operation) {
		// Currency wins over every other kind except for '%', which falls through to the integer
		// or real path.
		if ((a.isMonetaire() || b.isMonetaire()) && operation != '%') {
			// Empty operands count as 0 instead of being parsed.
			java.math.BigDecimal ma = estVide(a) ? BigDecimal.ZERO : a.getMonetaire();
			java.math.BigDecimal mb = estVide(b) ? BigDecimal.ZERO : b.getMonetaire();
			switch (operation) {
				case '+':
					return new fr.pcsoft.wdjava.core.types.WDMonetaire(ma.add(mb));
				case '-':
					return new fr.pcsoft.wdjava.core.types.WDMonetaire(ma.subtract(mb));
				case '*':
					return new fr.pcsoft.wdjava.core.types.WDMonetaire(ma.multiply(mb));
				default:
					// Division uses DECIMAL128, which has 34 significant digits, so
					// non-terminating quotients such as 1/3 do not throw.
					return new fr.pcsoft.wdjava.core.types.WDMonetaire(ma.divide(mb, java.math.MathContext.DECIMAL128));
			}
		}
		boolean entiers = estEntier(a) && estEntier(b);
		// Whole operands are recomputed in long arithmetic rather than taken from the double
		// result, so large values keep every digit. Division is left out because a quotient need
		// not be whole.
		if (entiers && operation != '/') {
			long la = estVide(a) ? 0 : a.getLong();
			long lb = estVide(b) ? 0 : b.getLong();
			switch (operation) {
				case '+':
					return entier(la + lb);
				case '-':
					return entier(la - lb);
				case '*':
					return entier(la * lb);
				default:
					// A zero divisor for '%' skips the long remainder, which would throw
					// ArithmeticException, and returns the double result, which is NaN.
					return lb == 0 ? new WDReel(resultat) : entier(la % lb);
			}
		}
		// A whole quotient stays an integer: 6 / 3 gives the integer 2, while 7 / 2 gives the real
		// 3.5.
		if (entiers && resultat == Math.rint(resultat) && Math.abs(resultat) < Long.MAX_VALUE) {
			return entier((long) resultat);
		}
		return new WDReel(resultat);
	}

	/**
	 * a + b: a number plus a number (or a text holding a number) adds; anything else joins the
	 * texts ("a" + 1 gives "a1", 2 + "." gives "2.").
	 */
	public WDObjet opPlus(WDObjet o) {
		WDObjet v = getValeur();
		// A value standing for another, such as a control or an item, forwards the operator to the
		// value it holds.
		if (v != this) {
			return v.opPlus(o);
		}
		WDObjet w = valeurDe(o);
		// When this value is text it always joins, even if the text reads as a number.
		if (!isChaine() && isNumerique() && estNombre(w)) {
			// An empty right operand counts as 0 in the double sum as well.
			return nombre(this, w, getDouble() + (estVide(w) ? 0 : w.getDouble()), '+');
		}
		return new WDChaineU(getString() + w.getString());
	}

	public WDObjet opPlus(String s) {
		return opPlus(new WDChaineU(s));
	}

	public WDObjet opPlus(int i) {
		return opPlus(entier(i));
	}

	public WDObjet opPlus(double d) {
		return opPlus(new WDReel(d));
	}

	public WDObjet opPlus(boolean b) {
		return opPlus(new WDBooleen(b));
	}

	public WDObjet opMoins(WDObjet o) {
		WDObjet v = getValeur();
		if (v != this) {
			return v.opMoins(o);
		}
		WDObjet w = valeurDe(o);
		// Subtraction has no text form: whatever the operands, the result comes from nombre, with
		// text read leniently as a number.
		return nombre(this, w, getDouble() - w.getDouble(), '-');
	}

	public WDObjet opMoins(int i) {
		return opMoins(entier(i));
	}

	public WDObjet opMult(WDObjet o) {
		WDObjet v = getValeur();
		if (v != this) {
			return v.opMult(o);
		}
		WDObjet w = valeurDe(o);
		return nombre(this, w, getDouble() * w.getDouble(), '*');
	}

	public WDObjet opMult(int i) {
		return opMult(entier(i));
	}

	public WDObjet opMult(double d) {
		return opMult(new WDReel(d));
	}

	public WDObjet opDiv(WDObjet o) {
		WDObjet v = getValeur();
		if (v != this) {
			return v.opDiv(o);
		}
		WDObjet w = valeurDe(o);
		double diviseur = w.getDouble();
		// A zero divisor raises the WL error before nombre is reached.
		if (diviseur == 0.0) {
			fr.pcsoft.wdjava.core.erreur.WDErreurManager.raiseError("Division by 0");
		}
		return nombre(this, w, getDouble() / diviseur, '/');
	}

	public WDObjet opDiv(int i) {
		return opDiv(entier(i));
	}

	public WDObjet opMod(WDObjet o) {
		WDObjet w = valeurDe(o);
		// Unlike the other operators, this one does not forward to the held value's own opMod; the
		// held value is passed to nombre directly.
		return nombre(getValeur(), w, getDouble() % w.getDouble(), '%');
	}

	public WDObjet opMoinsUnaire() {
		// The result is computed as 0 minus the value, so its kind follows nombre's rules: -5
		// stays an integer and a currency stays a currency.
		return nombre(entier(0), getValeur(), -getDouble(), '-');
	}

	/** ++: adds 1 in place and returns this. */
	public WDObjet opInc() {
		// The sum is assigned back through setValeur, so this must be a writable value.
		setValeur(getValeur().opPlus(1));
		return this;
	}

	/** --: subtracts 1 in place and returns this. */
	public WDObjet opDec() {
		setValeur(getValeur().opMoins(1));
		return this;
	}

	// ---------------------------------------------------------------- comparison

	/**
	 * Compares this value with another: numerically when both are numbers, or when one is a number
	 * and the other a string that reads as a number; as strings otherwise.
	 */
	public int compareTo(WDObjet o) {
		WDObjet a = getValeur();
		WDObjet b = valeurDe(o);
		// Forwarding happens after b has been unwrapped, so both sides are compared by their held
		// values.
		if (a != this) {
			return a.compareTo(b);
		}
		if (estVide(a) || estVide(b)) {
			// NULL is 0 against a number, "" against anything else
			if (estVide(a) && estVide(b)) {
				return 0;
			}
			WDObjet plein = estVide(a) ? b : a;
			// signe flips the result when the empty side is on the left: NULL against 5 gives -1,
			// and 5 against NULL gives 1.
			int signe = estVide(a) ? -1 : 1;
			if (plein.isNumerique()) {
				return signe * Double.compare(plein.getDouble(), 0.0);
			}
			return signe * Integer.signum(plein.getString().compareTo(""));
		}
		boolean na = a.isNumerique();
		boolean nb = b.isNumerique();
		// Text is compared as a number only against a numeric value. So "10" against 9 compares 10
		// > 9, whereas "10" against "9" compares as text and is smaller.
		if ((na && nb) || (na && NumberParser.isNumber(b.getString()))
				|| (nb && NumberParser.isNumber(a.getString()))) {
			// Currency or decimal on either side compares exactly through getMonetaire at six
			// decimals, instead of through doubles.
			if (a.isMonetaire() || b.isMonetaire() || a.isDecimal() || b.isDecimal()) {
				return a.getMonetaire().compareTo(b.getMonetaire());
			}
			return Double.compare(a.getDouble(), b.getDouble());
		}
		// The string order is Java's case-sensitive order of UTF-16 units, reduced to -1, 0 or 1.
		return Integer.signum(a.getString().compareTo(b.getString()));
	}

	public boolean opEgal(WDObjet o) {
		return compareTo(o) == 0;
	}

	public boolean opEgal(String s) {
		return opEgal(new WDChaineU(s));
	}

	public boolean opEgal(int i) {
		return opEgal(entier(i));
	}

	public boolean opEgal(boolean b) {
		// Booleans compare by truth value rather than through compareTo, so "vrai" equals true.
		return getValeur().getBoolean() == b;
	}

	public boolean opDiff(WDObjet o) {
		return !opEgal(o);
	}

	public boolean opDiff(String s) {
		return !opEgal(s);
	}

	public boolean opDiff(int i) {
		return !opEgal(i);
	}

	public boolean opInf(WDObjet o) {
		return compareTo(o) < 0;
	}

	public boolean opInf(int i) {
		return opInf(entier(i));
	}

	public boolean opInfEgal(WDObjet o) {
		return compareTo(o) <= 0;
	}

	public boolean opInfEgal(int i) {
		return opInfEgal(entier(i));
	}

	public boolean opInfEgal(long l) {
		return opInfEgal(entier(l));
	}

	public boolean opSup(WDObjet o) {
		return compareTo(o) > 0;
	}

	public boolean opSup(int i) {
		return opSup(entier(i));
	}

	public boolean opSupEgal(WDObjet o) {
		return compareTo(o) >= 0;
	}

	public boolean opSupEgal(int i) {
		return opSupEgal(entier(i));
	}

	public boolean opSupEgal(long l) {
		return opSupEgal(entier(l));
	}

	/** IN: true when this value equals one of the given values. */
	public boolean opDans(WDObjet[] valeurs) {
		// Stops at the first equal value; an empty array gives false.
		for (WDObjet v : valeurs) {
			if (opEgal(v)) {
				return true;
			}
		}
		return false;
	}

	// ---------------------------------------------------------------- strings

	/** s[[i]]: the i-th character (1-based), empty past the end. */
	public WDObjet extraireChaine(int position) {
		String s = getString();
		// Out-of-range positions, including 0 and negatives, give "" instead of failing.
		return new WDChaineU(position >= 1 && position <= s.length() ? s.substring(position - 1, position) : "");
	}

	/** s[[debut TO fin]], 1-based and inclusive. */
	public WDObjet extraireSousChaine(int debut, int fin) {
		String s = getString();
		// Bounds are clamped to the string: on "abcdef", [[0 TO 3]] gives "abc" and [[5 TO 99]]
		// gives "ef".
		int d = Math.max(1, debut);
		int f = Math.min(s.length(), fin);
		return new WDChaineU(d > f ? "" : s.substring(d - 1, f));
	}

	/** s[[debut TO]]: from position debut (1-based) to the end. */
	public WDObjet extraireFinChaine(int debut) {
		String s = getString();
		int d = Math.max(1, debut);
		return new WDChaineU(d > s.length() ? "" : s.substring(d - 1));
	}

	// ---------------------------------------------------------------- elements and properties

	/** An element of an array or a string (1-based); overridden by collections. */
	public WDObjet get(int indice) {
		return extraireChaine(indice);
	}

	public WDObjet get(WDObjet indice) {
		WDObjet i = valeurDe(indice);
		// Text that is not a number selects a member by name. A number or numeric text selects by
		// position, so "2" and 2 give the same element.
		return i.isChaine() && !NumberParser.isNumber(i.getString()) ? get(i.getString()) : get(i.getInt());
	}

	/** A member by name; overridden by structures and objects. */
	public WDObjet get(String nom) {
		throw new UnsupportedOperationException(getNomType() + " has no member " + nom);
	}

	/** A two-dimensional element; overridden by what has two dimensions. */
	public WDObjet get(WDObjet x, int y) {
		return get(valeurDe(x).getInt(), y);
	}

	public WDObjet get(int x, int y) {
		throw new UnsupportedOperationException(getNomType() + " has one dimension");
	}

	public WDObjet getProp(EWDPropriete propriete) {
		throw new UnsupportedOperationException(getNomType() + " has no property " + propriete);
	}

	public void setProp(EWDPropriete propriete, WDObjet valeur) {
		throw new UnsupportedOperationException(getNomType() + " has no property " + propriete);
	}

	public void setProp(EWDPropriete propriete, int valeur) {
		setProp(propriete, entier(valeur));
	}

	public void setProp(EWDPropriete propriete, boolean valeur) {
		setProp(propriete, new WDBooleen(valeur));
	}

	/** v..Prop += n. */
	public void opIncProp(EWDPropriete propriete, WDObjet valeur) {
		// Reads the property, adds to it, then writes it back, so the type must support both
		// getProp and setProp for that property.
		setProp(propriete, getProp(propriete).opPlus(valeur));
	}

	/** v..Prop -= n. */
	public void opDecProp(EWDPropriete propriete, WDObjet valeur) {
		setProp(propriete, getProp(propriete).opMoins(valeur));
	}

	// ---------------------------------------------------------------- dates and times (overridden by them)

	public WDObjet getPartieDate() {
		throw new UnsupportedOperationException(getNomType() + " is no date-time");
	}

	public WDObjet getPartieHeure() {
		throw new UnsupportedOperationException(getNomType() + " is no date-time");
	}

	public WDObjet getTHeure() {
		throw new UnsupportedOperationException(getNomType() + " has no time");
	}

	public WDObjet getMinute() {
		throw new UnsupportedOperationException(getNomType() + " has no time");
	}

	public WDObjet getSeconde() {
		throw new UnsupportedOperationException(getNomType() + " has no time");
	}

	/** A duration in seconds. */
	public WDObjet getEnSecondes() {
		throw new UnsupportedOperationException(getNomType() + " is no duration");
	}

	// ---------------------------------------------------------------- connections (overridden by WDHF_Connexion, WDSourceDonnees)

	public void setServeur(String serveur) {
		// Every setter here throws, so only types that override them accept connection settings.
		throw new UnsupportedOperationException(getNomType() + " is no connection");
	}

	public void setUtilisateur(String utilisateur) {
		throw new UnsupportedOperationException(getNomType() + " is no connection");
	}

	public void setMotDePasse(WDObjet motDePasse) {
		throw new UnsupportedOperationException(getNomType() + " is no connection");
	}

	public void setBaseDeDonnees(String base) {
		throw new UnsupportedOperationException(getNomType() + " is no connection");
	}

	public void setProvider(String provider) {
		throw new UnsupportedOperationException(getNomType() + " is no connection");
	}

	public void setSource(String source) {
		throw new UnsupportedOperationException(getNomType() + " is no connection");
	}

	public void setNomSource(String nom) {
		throw new UnsupportedOperationException(getNomType() + " is no data source");
	}

	@Override
	public String toString() {
		// Returns the WL text of the value, so Java string concatenation shows the value itself.
		return getString();
	}
}
