/*
 * Stores raw bytes and keeps the array private: the byte-array constructor, setValeur(byte[]) and
 * getDonneeBinaire each copy it, so no caller shares it. Text converts through ISO-8859-1, where
 * each byte 0-255 maps to the char with the same code, so bytes survive a round trip through
 * getString and setValeur(String).
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/** A buffer of bytes; its text is the bytes read one char per byte (ISO-8859-1). */
public class WDBuffer extends ValueType {

	protected byte[] octets = new byte[0];

	public WDBuffer() {
	}

	public WDBuffer(byte[] octets) {
		this.octets = octets == null ? new byte[0] : octets.clone();
	}

	public WDBuffer(String texte) {
		setValeur(texte);
	}

	@Override
	public byte[] getDonneeBinaire() {
		return octets.clone();
	}

	@Override
	public String getString() {
		return new String(octets, StandardCharsets.ISO_8859_1);
	}

	@Override
	public void setValeur(String s) {
		// A char above U+00FF has no ISO-8859-1 byte and is replaced by '?' when encoding, so such
		// text does not round-trip.
		octets = s == null ? new byte[0] : s.getBytes(StandardCharsets.ISO_8859_1);
	}

	@Override
	public void setValeur(byte[] b) {
		octets = b == null ? new byte[0] : b.clone();
	}

	@Override
	public void setValeur(WDObjet o) {
		octets = valeurDe(o).getDonneeBinaire();
	}

	@Override
	public void razVariable() {
		octets = new byte[0];
	}

	@Override
	public boolean isMemoBinaire() {
		return true;
	}

	@Override
	public boolean isChaine() {
		return true;
	}

	@Override
	public int getTypeVar() {
		return TYPE_BUFFER;
	}

	@Override
	public String getNomType() {
		return "Buffer";
	}

	@Override
	public WDBuffer getClone() {
		return new WDBuffer(octets);
	}

	@Override
	public int compareTo(WDObjet o) {
		WDObjet v = valeurDe(o);
		if (v.isMemoBinaire()) {
			// Bytes compare as unsigned, so 0x80 sorts after 0x7F, and a prefix sorts before the
			// longer array; signum brings the result to -1, 0 or 1. Non-binary operands fall back
			// to the WDObjet comparison.
			return Integer.signum(Arrays.compareUnsigned(octets, v.getDonneeBinaire()));
		}
		return super.compareTo(o);
	}

	@Override
	public ValueType opPlus(WDObjet o) {
		byte[] autre = valeurDe(o).getDonneeBinaire();
		// Concatenates bytes, e.g. [1,2] + [3] gives [1,2,3]: copyOf pads the new tail with zeros,
		// which arraycopy then overwrites.
		byte[] r = Arrays.copyOf(octets, octets.length + autre.length);
		System.arraycopy(autre, 0, r, octets.length, autre.length);
		return new WDBuffer(r);
	}
}
