/*
 * Holds a monetary amount as a BigDecimal and implements the runtime's conversions, comparisons
 * and arithmetic for it. Most entry points round to six decimal places with half-up rounding.
 * Binary operators return new instances, while opInc and opDec change this one in place. Every
 * binary operator first passes its operand through operande, which unwraps it and turns numeric
 * strings into amounts. It then branches on the operand's type: text concatenation or text
 * comparison, exact BigDecimal arithmetic, an approximate double test for reals in opEgal, or an
 * error raised through WDErreurManager with keys taken from encodedStrings.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.ResourceMessages;
import fr.pcsoft.wdjava.core.util.FloatingCompare;
import fr.pcsoft.wdjava.core.NumberParser;

import java.math.BigDecimal;

/**
 * Représentation de la variable Monétaire
 */
public class WDMonetaire extends ValueType implements DecimalType {
	// Obfuscated string constants, decoded once at class load
	private static final String[] encodedStrings = {
	        decrypt(toXoredChars("")), decrypt(toXoredChars("")), decrypt(toXoredChars("")),
	        decrypt(toXoredChars("")), decrypt(toXoredChars("")), decrypt(toXoredChars("")),
	        decrypt(toXoredChars("")), decrypt(toXoredChars("")), decrypt(toXoredChars("")),
	        decrypt(toXoredChars("")), decrypt(toXoredChars("")), decrypt(toXoredChars(""))
	};
	
	/**
	 * Kept at scale 6 by every constructor except the no-argument one and by both setValeur
	 * overloads; the no-argument constructor and razVariable leave scale 0, and opInc/opDec keep
	 * whatever scale is present.
	 */
	private BigDecimal value;

	public WDMonetaire() {
		// Scale 0 here, so getString prints "0" without a decimal point until the value is
		// rescaled.
		this.value = new BigDecimal(0);
	}

	public WDMonetaire(double d) {
		// new BigDecimal(double) takes the exact binary expansion, so 0.1 first becomes
		// 0.1000000000000000055511151231257827..., and setScale(6, 4) (4 is
		// BigDecimal.ROUND_HALF_UP) rounds it to 0.100000.
		this.value = new BigDecimal(d).setScale(6, 4);
	}

	public WDMonetaire(int iValue) {
		this.value = new BigDecimal(iValue).setScale(6, 4);
	}

	public WDMonetaire(long lValue) {
		this.value = new BigDecimal(lValue).setScale(6, 4);
	}

	public WDMonetaire(WDObjet objet) {
		setValeur(objet);
	}

	public WDMonetaire(String strValue) {
		// Two-stage parse: a direct decimal parse, then a fallback through WDChaine's numeric
		// text.
		BigDecimal bigDecimalValue;
		try {
			// Used as a gate. Because BigDecimal's constructor also sits inside the try, text that
			// Double accepts but BigDecimal rejects (such as "NaN") throws NumberFormatException
			// too and falls to the fallback.
			Double.parseDouble(strValue);
			bigDecimalValue = new BigDecimal(strValue);

		} catch (NumberFormatException ex) {
			// If the fallback text is itself not a number, its NumberFormatException leaves the
			// constructor.
			bigDecimalValue = new BigDecimal(new WDChaine(strValue).toNumericString());
		}
		// Half-up rounding to six places: "1.2345675" becomes 1.234568.
		this.value = bigDecimalValue.setScale(6, 4);
	}

	public WDMonetaire(BigDecimal bdValue) {
		this.value = bdValue.setScale(6, 4);
	}

	public WDMonetaire(boolean flag) {
		this.value = new BigDecimal(flag ? 1 : 0).setScale(6, 4);
	}

	/**
	 * Only a one-character input is XORed with a constant here; longer input passes through
	 * unchanged and is masked by decrypt afterwards.
	 */
	private static char[] toXoredChars(String s) {
		char[] chars = s.toCharArray();
		if (chars.length == 1) {
			chars[0] = (char) (chars[0] ^ 0x17);
		}
		return chars;
	}
	
	private static String decrypt(char[] chars) {
		int length = chars.length;
		// Masks repeat every five positions, so character 5 uses the same mask as character 0.
		for (int i = 0; length > i; i++) {
			chars[i] = (char) (getXorMask(i % 5) ^ chars[i]);
		}
		// Interned, so equal results share one String instance.
		return new String(chars).intern();
	}

	/**
	 * Returns the mask for a position already reduced modulo 5; any value outside 0 to 3 gets the
	 * default.
	 */
	private static int getXorMask(int i) {
		switch(i) {
			case 0:
				return 106;
			case 1:
				return 59;
			case 2:
				return 76;
			case 3:
				return 72;
			default:
				return 23;
		}
	}


	/**
	 * The other operand's value; a string that holds a number counts as that amount, so that
	 * arithmetic and comparison with it are numeric.
	 */
	private static WDObjet operande(WDObjet wdobjet) {
		// A null operand is replaced by WDObjet.NULL, so the type tests below never dereference
		// null.
		WDObjet valueObj = wdobjet == null ? WDObjet.NULL : wdobjet.getValeur();
		// Binary memo content is excluded even when it answers isChaine, so it stays as is rather
		// than being parsed as a number.
		if (valueObj.isChaine() && !valueObj.isMemoBinaire() && NumberParser.isNumber(valueObj.getString())) {
			return new WDMonetaire(NumberParser.parseDecimal(valueObj.getString()));
		}
		return valueObj;
	}

	@Override
	protected double asDouble(WDObjet value) {
		return operande(value).getDouble();
	}

	@Override
	public boolean getBoolean() {
		// Truncation happens before the test, so 0.5 gives getInt() 0 and therefore false, while
		// -1.2 gives -1 and true.
		return getInt() != 0;
	}

	@Override
	public String getDate() {
		// Converting an amount to a date is reported as an error naming this type and the target;
		// null is returned only if raiseError returns normally.
		WDErreurManager.raiseError(ResourceMessages.getLabelWithArgs2(
				encodedStrings[5],
				ResourceMessages.getFormattedLabel(encodedStrings[0]),
				ResourceMessages.getFormattedLabel(encodedStrings[11])));
		return null;
	}

	@Override
	public String getDateHeure() {
		WDErreurManager.raiseError(ResourceMessages.getLabelWithArgs2(
				encodedStrings[5],
				ResourceMessages.getFormattedLabel(encodedStrings[0]),
				ResourceMessages.getFormattedLabel(encodedStrings[9])));
		return null;
	}

	@Override
	public double getDouble() {
		// May lose precision: doubleValue rounds to the nearest double.
		return this.value.doubleValue();
	}

	@Override
	public long getDuree() {
		// A duration is read as the integer part of the amount, truncated toward zero.
		return this.value.longValue();
	}

	@Override
	public String getHeure() {
		WDErreurManager.raiseError(ResourceMessages.getLabelWithArgs2(
				encodedStrings[5],
				ResourceMessages.getFormattedLabel(encodedStrings[0]),
				ResourceMessages.getFormattedLabel(encodedStrings[6])));
		return null;
	}

	@Override
	public int getInt() {
		// intValue truncates toward zero and, beyond the int range, keeps only the low-order 32
		// bits.
		return this.value.intValue();
	}

	@Override
	public Object getJSONValue() {
		// Returns the field itself; BigDecimal is immutable, so a caller cannot change this amount
		// through it.
		return this.value;
	}

	@Override
	public long getLong() {
		return this.value.longValue();
	}

	@Override
	public BigDecimal getMonetaire() {
		return this.value;
	}

	@Override
	public String getNomType() {
		return ResourceMessages.getFormattedLabel(encodedStrings[0]);
	}

	@Override
	public String getString() {
		// BigDecimal.toString is used to find the decimal point; at scale 6 it prints plain digits
		// such as "12.500000".
		String strValue = value.toString();
		try {
			// Integer-scale values, such as the scale-0 default, contain no point and must not be
			// trimmed, or "100" would lose its zeros.
			if (strValue.indexOf(".") == -1) {
				return strValue;
			}

			// Trailing zeros are stripped only when a point is present: "12.500000" becomes
			// "12.5", and "3.000000" becomes "3." and then "3" after the next step.
			while (strValue.endsWith("0")) {
				strValue = strValue.substring(0, strValue.length() - 1);
			}

			if (strValue.endsWith(".")) {
				strValue = strValue.substring(0, strValue.length() - 1);
			}
			return strValue;
			
		} catch (NumberFormatException ex) {
			throw ex;
		}
	}

	@Override
	public int getTypeVar() {
		return 10;
	}

	@Override
	public String getTypeXMLPourSerialisation() {
		return encodedStrings[4];
	}

	@Override
	public boolean isDecimal() {
		return true;
	}

	@Override
	public boolean isMonetaire() {
		return true;
	}

	@Override
	public boolean isNull() {
		// An amount counts as null when it equals zero at any scale, so 0 and 0.000000 both
		// qualify.
		return opEgal(0);
	}

	@Override
	public ValueType opDec() {
		// subtract keeps the larger scale of the two operands, so the scale-0 default becomes -1
		// and a scale-6 value stays at scale 6.
		this.value = this.value.subtract(new BigDecimal("1"));
		return this;
	}

	@Override
	public boolean opDiff(WDObjet wdobjet) {
		// Every comparison operator below follows the same order: strings are compared as text,
		// integers and booleans by a BigDecimal built from their text, reals by the rule each
		// method chooses, and amounts by compareTo; any other type raises an error.
		WDObjet valueObj = operande(wdobjet);

		try {
			if (valueObj.isChaine()) {
				// The comparison is on text, so it is lexicographic: "10" and "10.0" differ here
				// even though the numbers are equal.
				return getString().compareTo(valueObj.getString()) != 0;
			}
			
			try {
				if (valueObj.isEntier()) {
					// compareTo ignores scale, so 2.000000 against the integer 2 is not different.
					return this.value.compareTo(new BigDecimal(valueObj.getString())) != 0;
				}

				if (valueObj.isBooleen()) {
					return this.value.compareTo(new BigDecimal(valueObj.getString())) != 0;
				}

				if (valueObj.isReel()) {
					return this.value.compareTo(new BigDecimal(valueObj.getString())) != 0;
				}
				
			} catch (NumberFormatException ex) {
				throw ex;
			}

			try {
				if (valueObj.isReel()) {
					return !FloatingCompare.approxEquals(getDouble(), valueObj.getDouble());
				}
				
				if (valueObj.isMonetaire()) {
					return this.value.compareTo(valueObj.getMonetaire()) != 0;
					
				} else {
					// After reporting the type mismatch, the method answers false if raiseError
					// returns.
					WDErreurManager.raiseError(ResourceMessages.getMessageWithArgs3(
							encodedStrings[1],
							encodedStrings[8],
							ResourceMessages.getFormattedLabel(encodedStrings[0]),
							valueObj.getNomType()));
					return false;
				}
				
			} catch (NumberFormatException ex) {
				throw ex;
			}
			
		} catch (NumberFormatException ex) {
			throw ex;
		}
	}

	@Override
	public ValueType opDiv(WDObjet wdobjet) {
		ValueType resultObj = null;
		WDObjet valueObj = operande(wdobjet);

		try {
			if (!valueObj.isEntier() && !valueObj.isBooleen() && !valueObj.isReel()) {
				try {
					if (valueObj.isMonetaire()) {
						// The zero test comes before divide, which would otherwise throw
						// ArithmeticException.
						if (valueObj.getDouble() == 0.0D) {
							WDErreurManager.raiseError(ResourceMessages.getFormattedText(encodedStrings[3]));
							resultObj = null;

						} else {
							// divide(divisor, 4) keeps this value's scale and rounds half-up:
							// 10.000000 / 3.000000 gives 3.333333.
							resultObj = new WDMonetaire(this.value.divide(valueObj.getMonetaire(), 4));
						}
						
					} else {
						WDErreurManager.raiseError(ResourceMessages.getMessageWithArgs3(
								encodedStrings[1],
								"",
								ResourceMessages.getFormattedLabel(encodedStrings[0]),
								valueObj.getNomType()));
					}
					
				} catch (NumberFormatException ex) {
					throw ex;
				}

			} else {
				if (valueObj.getDouble() == 0.0D) {
					WDErreurManager.raiseError(ResourceMessages.getFormattedText(encodedStrings[3]));
					resultObj = null;

				} else {
					// Integer, boolean and real divisors are turned into a BigDecimal from their
					// text; 10.000000 / 4 gives 2.500000.
					resultObj = new WDMonetaire(this.value.divide(new BigDecimal(valueObj.getValeur().getString()), 4));
				}
			}
			
		} catch (NumberFormatException ex) {
			throw ex;
		}
		return resultObj;
	}

	@Override
	public boolean opEgal(WDObjet wdobjet) {
		WDObjet valueObj = operande(wdobjet);

		try {
			if (valueObj.isChaine()) {
				// Only strings still marked as text after operande reach this branch, where
				// equality means identical printed text.
				return getString().compareTo(valueObj.getString()) == 0;
			}

			try {
				if (valueObj.isEntier()) {
					return this.value.compareTo(new BigDecimal(valueObj.getString())) == 0;
				}

				if (valueObj.isBooleen()) {
					return this.value.compareTo(new BigDecimal(valueObj.getString())) == 0;
				}
				
			} catch (NumberFormatException ex) {
				throw ex;
			}

			try {
				if (valueObj.isReel()) {
					// Reals are matched with an approximate double comparison here, while the
					// ordering operators compare them exactly through their text.
					return FloatingCompare.approxEquals(getDouble(), valueObj.getDouble());
				}
				
				if (valueObj.isMonetaire()) {
					return this.value.compareTo(valueObj.getMonetaire()) == 0;
				}
				
				WDErreurManager.raiseError(ResourceMessages.getMessageWithArgs3(
						encodedStrings[1],
						"",
						ResourceMessages.getFormattedLabel(encodedStrings[0]),
						valueObj.getNomType()));
				return false;
				
			} catch (NumberFormatException ex) {
				throw ex;
			}
			
		} catch (NumberFormatException ex) {
			throw ex;
		}
	}

	@Override
	public ValueType opInc() {
		this.value = this.value.add(new BigDecimal("1"));
		return this;
	}

	@Override
	public boolean opInf(WDObjet wdobjet) {
		WDObjet valueObj = operande(wdobjet);

		try {
			if (valueObj.isChaine()) {
				return getString().compareTo(valueObj.getString()) < 0;
			}
			
			try {
				if (valueObj.isEntier()) {
					return this.value.compareTo(new BigDecimal(valueObj.getString())) < 0;
				}

				if (valueObj.isBooleen()) {
					return this.value.compareTo(new BigDecimal(valueObj.getString())) < 0;
				}

				if (valueObj.isReel()) {
					return this.value.compareTo(new BigDecimal(valueObj.getString())) < 0;
				}
				
			} catch (NumberFormatException ex) {
				throw ex;
			}

			try {
				if (valueObj.isMonetaire()) {
					return this.value.compareTo(valueObj.getMonetaire()) < 0;
					
				} else {
					WDErreurManager.raiseError(ResourceMessages.getMessageWithArgs3(
							encodedStrings[1],
							"",
							ResourceMessages.getFormattedLabel(encodedStrings[0]),
							valueObj.getNomType()));
					return false;
				}
				
			} catch (NumberFormatException ex) {
				throw ex;
			}
			
		} catch (NumberFormatException ex) {
			throw ex;
		}
	}

	@Override
	public boolean opInfEgal(WDObjet wdobjet) {
		WDObjet valueObj = operande(wdobjet);

		try {
			if (valueObj.isChaine()) {
				return getString().compareTo(valueObj.getString()) <= 0;
			}
			
			try {
				if (valueObj.isEntier()) {
					return this.value.compareTo(new BigDecimal(valueObj.getString())) <= 0;
				}

				if (valueObj.isBooleen()) {
					return this.value.compareTo(new BigDecimal(valueObj.getString())) <= 0;
				}

				if (valueObj.isReel()) {
					return this.value.compareTo(new BigDecimal(valueObj.getString())) <= 0;
				}
				
			} catch (NumberFormatException ex) {
				throw ex;
			}
			
			try {
				if (valueObj.isMonetaire()) {
					return this.value.compareTo(valueObj.getMonetaire()) <= 0;

				} else {
					WDErreurManager.raiseError(ResourceMessages.getMessageWithArgs3(
							encodedStrings[1],
							encodedStrings[10],
							ResourceMessages.getFormattedLabel(encodedStrings[0]),
							valueObj.getNomType()));
					return false;
				}

			} catch (NumberFormatException ex) {
				throw ex;
			}
			
		} catch (NumberFormatException ex) {
			throw ex;
		}
	}

	@Override
	public ValueType opMod(WDObjet wdobjet) {
		ValueType resultObj = null;
		WDObjet valueObj = operande(wdobjet);

		try {
			// Booleans are not accepted here, unlike the other arithmetic operators.
			if (!valueObj.isEntier() && !valueObj.isReel() && !valueObj.isMonetaire()) {
				WDErreurManager.raiseError(ResourceMessages.getMessageWithArgs3(
						encodedStrings[1], encodedStrings[7],
						ResourceMessages.getFormattedLabel(encodedStrings[0]),
						valueObj.getNomType()));
				
			} else if (valueObj.getInt() == 0) {
				WDErreurManager.raiseError(ResourceMessages.getFormattedText(encodedStrings[3]));
				resultObj = null;

			} else {
				// The remainder is computed on truncated ints and returned as an integer: 7.9 mod
				// 2.5 becomes 7 % 2 = 1.
				resultObj = new WDEntier(getInt() % valueObj.getInt());
			}
			
		} catch (NumberFormatException ex) {
			throw ex;
		}

		return resultObj;
	}

	@Override
	public ValueType opMoins(WDObjet wdobjet) {
		ValueType resultObj = null;
		WDObjet valueObj = operande(wdobjet);
		
		try {
			if (!valueObj.isEntier() && !valueObj.isBooleen() && !valueObj.isReel()) {
				try {
					if (valueObj.isMonetaire()) {
						// The difference of two amounts is rescaled to six places by the
						// constructor.
						return new WDMonetaire(this.value.subtract(valueObj.getMonetaire()));
					}
					
				} catch (NumberFormatException ex) {
					throw ex;
				}

				WDErreurManager.raiseError(ResourceMessages.getMessageWithArgs3(
						encodedStrings[1], "",
						ResourceMessages.getFormattedLabel(encodedStrings[0]),
						valueObj.getNomType()));
				return resultObj;
			}
			
			try {
				// The operand's text is parsed as a BigDecimal; NumberFormatException propagates
				// if that text is not a plain number.
				resultObj = new WDMonetaire(this.value.subtract(new BigDecimal(
						valueObj.getValeur().getString())));
				
			} catch (NumberFormatException ex) {
				throw ex;
			}
			
		} catch (NumberFormatException ex) {
			throw ex;
		}
		
		return resultObj;
	}

	@Override
	public ValueType opMoinsUnaire() {
		// negate keeps the scale, and the constructor still applies setScale(6, 4).
		return new WDMonetaire(this.value.negate());
	}

	@Override
	public ValueType opMult(WDObjet wdobjet) {
		ValueType resultObj = null;
		WDObjet valueObj = operande(wdobjet);
		
		try {
			if (!valueObj.isEntier() && !valueObj.isBooleen() && !valueObj.isReel()) {
				try {
					if (valueObj.isMonetaire()) {
						// Multiplying two scale-6 amounts gives scale 12, which the constructor
						// rounds back: 1.500000 * 2.500000 = 3.750000000000, giving 3.750000.
						return new WDMonetaire(this.value.multiply(valueObj.getMonetaire()));
					}
					
				} catch (NumberFormatException ex) {
					throw ex;
				}

				WDErreurManager.raiseError(ResourceMessages.getMessageWithArgs3(
						encodedStrings[1], "",
						ResourceMessages.getFormattedLabel(encodedStrings[0]),
						valueObj.getNomType()));
				return resultObj;
			}
			
			try {
				resultObj = new WDMonetaire(this.value.multiply(new BigDecimal(
						valueObj.getValeur().getString())));
				
			} catch (NumberFormatException ex) {
				throw ex;
			}
			
		} catch (NumberFormatException ex) {
			throw ex;
		}
		
		return resultObj;
	}

	@Override
	public ValueType opPlus(WDObjet wdobjet) {
		ValueType resultObj = null;
		WDObjet valueObj = operande(wdobjet);
		
		try {
			if (valueObj.isChaine()) {
				// Adding text, a date or a time produces a WDChaine made of this amount's trimmed
				// text followed by the operand's text, such as "12.5" + "abc" = "12.5abc".
				return new WDChaine(getString() + valueObj.getString());
			}

			try {
				if (valueObj.isDate()) {
					return new WDChaine(getString() + valueObj.getString());
				}
				
			} catch (NumberFormatException ex) {
				throw ex;
			}

			try {
				if (valueObj.isHeure()) {
					return new WDChaine(getString() + valueObj.getString());
				}
				
			} catch (NumberFormatException ex) {
				throw ex;
			}

			try {
				if (valueObj.isHeure()) {
					return new WDChaine(getString() + valueObj.getString());
				}
				
			} catch (NumberFormatException ex) {
				throw ex;
			}

			try {
				if (valueObj.isMonetaire()) {
					return new WDMonetaire(this.value.add(valueObj.getMonetaire()));
				}
				
			} catch (NumberFormatException ex) {
				throw ex;
			}

			// Every remaining type is added through its text, so integers, reals and booleans work
			// as long as their getString is numeric; other text fails with NumberFormatException.
			resultObj = new WDMonetaire(this.value.add(new BigDecimal(
					valueObj.getValeur().getString())));
			
		} catch (NumberFormatException ex) {
			throw ex;
		}
		
		return resultObj;
	}

	@Override
	public boolean opSup(WDObjet wdobjet) {
		WDObjet valueObj = operande(wdobjet);

		try {
			if (valueObj.isChaine()) {
				// Like the other text comparisons, this is lexicographic: "9" is greater than
				// "10".
				return getString().compareTo(valueObj.getString()) > 0;
			}
			
			try {
				if (valueObj.isEntier()) {
					return this.value.compareTo(new BigDecimal(valueObj.getString())) > 0;
				}

				if (valueObj.isBooleen()) {
					return this.value.compareTo(new BigDecimal(valueObj.getString())) > 0;
				}

				if (valueObj.isReel()) {
					return this.value.compareTo(new BigDecimal(valueObj.getString())) > 0;
				}
				
			} catch (NumberFormatException ex) {
				throw ex;
			}

			try {
				if (valueObj.isMonetaire()) {
					return this.value.compareTo(valueObj.getMonetaire()) > 0;
					
				} else {
					WDErreurManager.raiseError(ResourceMessages.getMessageWithArgs3(
							encodedStrings[1], "",
							ResourceMessages.getFormattedLabel(encodedStrings[0]),
							valueObj.getNomType()));
					return false;
				}

			} catch (NumberFormatException ex) {
				throw ex;
			}
			
		} catch (NumberFormatException ex) {
			throw ex;
		}
	}

	@Override
	public boolean opSupEgal(WDObjet wdobjet) {
		WDObjet valueObj = operande(wdobjet);

		try {
			if (valueObj.isChaine()) {
				return getString().compareTo(valueObj.getString()) >= 0;
			}

			try {
				if (valueObj.isEntier()) {
					return this.value.compareTo(new BigDecimal(valueObj.getString())) >= 0;
				}

				if (valueObj.isBooleen()) {
					return this.value.compareTo(new BigDecimal(valueObj.getString())) >= 0;
				}

				if (valueObj.isReel()) {
					return this.value.compareTo(new BigDecimal(valueObj.getString())) >= 0;
				}
				
			} catch (NumberFormatException ex) {
				throw ex;
			}

			try {
				if (valueObj.isMonetaire()) {
					return this.value.compareTo(valueObj.getMonetaire()) >= 0;
					
				} else {
					WDErreurManager.raiseError(ResourceMessages.getMessageWithArgs3(
							encodedStrings[1], encodedStrings[2],
							ResourceMessages.getFormattedLabel(encodedStrings[0]),
							valueObj.getNomType()));
					return false;
				}

			} catch (NumberFormatException ex) {
				throw ex;
			}
			
		} catch (NumberFormatException ex) {
			throw ex;
		}
	}

	@Override
	public void razVariable() {
		// Resets to zero at scale 0, matching the no-argument constructor.
		this.value = new BigDecimal(0);
	}

	@Override
	public void release() {
		// After release the field is null, so the instance must not be read or operated on again.
		this.value = null;
	}

	@Override
	public void setValeur(WDObjet wdobjet) {
		// Takes the other object's monetary view and rounds it to six places; the WDObjet
		// constructor relies on this to set the field.
		this.value = wdobjet.getMonetaire().setScale(6, 4);
	}

	@Override
	public void setValeur(String strValue) {
		// Uses NumberParser, unlike the String constructor, and applies the same six-place half-up
		// rounding.
		this.value = NumberParser.parseDecimal(strValue).setScale(6, 4);
	}
}
