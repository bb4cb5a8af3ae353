/*
 * Holds text that is never null, because every constructor and setter turns null into "". Byte
 * arrays and streams are decoded as ISO-8859-1, one char per byte. The increment operators reuse
 * subtraction so they compute on the number the text holds. Every opPlus overload joins text and
 * returns a WDChaineConcatenee, which inherits this same opPlus, so a chain a + b + c keeps
 * joining.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.NumberParser;
import fr.pcsoft.wdjava.core.WDObjet;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * A string value. It reads as a number when it holds one ("12.5" gives 12.5, "" gives 0) and
 * {@code +} joins it with the text of anything.
 */
public class WDChaine extends ValueType {

	protected String valeur = "";

	public WDChaine() {
	}

	public WDChaine(String valeur) {
		this.valeur = valeur == null ? "" : valeur;
	}

	public WDChaine(boolean valeur) {
		this.valeur = valeur ? "1" : "0";
	}

	public WDChaine(byte[] valeur) {
		this.valeur = valeur == null ? "" : new String(valeur, StandardCharsets.ISO_8859_1);
	}

	/** The whole stream read as ISO-8859-1 text. */
	public WDChaine(InputStream in) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] tampon = new byte[4096];
		try {
			// Reads 4096-byte blocks until read returns 0 or -1; the stream is not closed here and
			// stays with the caller.
			for (int n; (n = in.read(tampon)) > 0; ) {
				out.write(tampon, 0, n);
			}
		} catch (IOException ex) {
			// A read failure surfaces as an unchecked IllegalStateException that carries the
			// IOException as its cause.
			throw new IllegalStateException(ex);
		}
		this.valeur = new String(out.toByteArray(), StandardCharsets.ISO_8859_1);
	}

	@Override
	public String getString() {
		return valeur;
	}

	@Override
	public void setValeur(String valeur) {
		this.valeur = valeur == null ? "" : valeur;
	}

	@Override
	public void setValeur(WDObjet valeur) {
		setValeur(valeurDe(valeur).getString());
	}

	@Override
	public void setValeur(byte[] valeur) {
		this.valeur = valeur == null ? "" : new String(valeur, StandardCharsets.ISO_8859_1);
	}

	@Override
	public void razVariable() {
		valeur = "";
	}

	@Override
	public boolean isChaine() {
		return true;
	}

	@Override
	public int getTypeVar() {
		return TYPE_CHAINE;
	}

	@Override
	public String getNomType() {
		return "Chaine";
	}

	/** The number of characters. */
	public int getLength() {
		return valeur.length();
	}

	/** The size in bytes (one per character here). */
	public int getSize() {
		return valeur.length();
	}

	/** The number this string reads as, written plainly ("0" when it holds none). */
	public String toNumericString() {
		return NumberParser.parseDecimal(valeur).toPlainString();
	}

	/** ++ on a text: the number it holds plus 1. */
	@Override
	public ValueType opInc() {
		// Subtracts -1 instead of adding 1, because opPlus on a string joins text: "5" plus 1
		// would give "51".
		setValeur(opMoins(-1));
		return this;
	}

	/** -- on a text: the number it holds minus 1. */
	@Override
	public ValueType opDec() {
		setValeur(opMoins(1));
		return this;
	}

	// Joining: a string plus anything is the joined text.

	@Override
	public WDChaineConcatenee opPlus(WDObjet o) {
		// The operand is resolved with valeurDe before its text is read, so any value joins in its
		// getString form, e.g. "a" plus a true WDBooleen gives "a1".
		return new WDChaineConcatenee(getString() + valeurDe(o).getString());
	}

	@Override
	public WDChaineConcatenee opPlus(String s) {
		return new WDChaineConcatenee(getString() + (s == null ? "" : s));
	}

	@Override
	public WDChaineConcatenee opPlus(int i) {
		return new WDChaineConcatenee(getString() + i);
	}

	@Override
	public WDChaineConcatenee opPlus(double x) {
		// NumberParser.formatDouble writes the double rather than Double.toString, so the joined
		// text uses the runtime's number format.
		return new WDChaineConcatenee(getString() + NumberParser.formatDouble(x));
	}

	@Override
	public WDChaineConcatenee opPlus(boolean b) {
		return new WDChaineConcatenee(getString() + (b ? "1" : "0"));
	}
}
