/*
 * Turns a numeric input mask into validation rules and a DecimalFormat, checks each edit of a text
 * control against them, and renders numbers back into the mask's layout. setText must run first:
 * it resolves the special monetary and percent codes into a mask, reads the separators and
 * currency symbol from the project, then parseMask counts digit placeholders and builds the
 * validation regex and formatter. The two format overloads splice each keystroke into the
 * displayed text, reject it when the regex fails, store the normalized value in the field and may
 * move focus on. setNumericValue and formatValue go the other way, from a stored number to display
 * text.
 */
package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDMonetaire;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.core.util.StringUtils;
import fr.pcsoft.wdjava.ui.champs.EditField;
import fr.pcsoft.wdjava.ui.champs.TextControl;

import java.text.CharacterIterator;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.StringCharacterIterator;
import java.util.Currency;
import java.util.Locale;

public class NumericFormatter implements MaskController {
  private static final int ONE = 1;
  private static final int ZERO = 0;
  private static final char NON_BREAKING_SPACE = '\u00a0';
  private static final int TWO = 2;
  /**
   * Special format codes that setText compares the incoming format against; a match is replaced by
   * a generated mask instead of being parsed as written.
   */
  private static final String PERCENT_FORMAT_CODE = decodeChars(prepareChars(""));

  private static final String MONETARY_FORMAT_CODE_ALT = decodeChars(prepareChars(""));

  private static final String MONETARY_FORMAT_CODE = decodeChars(prepareChars(""));
  /**
   * Pieces used as debug messages, mask fragments and parts of the validation regex; each is
   * referred to by its index elsewhere in the class.
   */
  private static final String[] encodedStrings = new String[] {
    decodeChars(prepareChars("")),
    decodeChars(prepareChars("")),
    decodeChars(prepareChars("")),
    decodeChars(prepareChars("")),
    decodeChars(prepareChars("")),
    decodeChars(prepareChars("")),
    decodeChars(prepareChars("")),
    decodeChars(prepareChars("")),
    decodeChars(prepareChars("")),
    decodeChars(prepareChars("")),
    decodeChars(prepareChars("")),
    decodeChars(prepareChars("")),
    decodeChars(prepareChars("")),
    decodeChars(prepareChars("")),
    decodeChars(prepareChars(""))
  };
  private String sPattern = "";
  /**
   * Counted by parseMask: '0' and '9' placeholders seen before the ',' of the mask, the integer
   * part.
   */
  private int nbIntDigits = ZERO;
  /**
   * '0' and '9' placeholders after the ',' of the mask, the decimal part.
   */
  private int nbDecDigits = ZERO;
  private int nbTotDigits = ZERO;
  private boolean bSigned = false;
  private boolean bSeparators = false;
  private String sValidation = "";
  private boolean bValid = true;
  private DecimalFormat df = new DecimalFormat();
  private String sPatternDec = "";
  /**
   * Index in the mask of the first '0' or '9'; formatValue treats a space or dot before it as
   * literal text and one after it as a thousands separator.
   */
  private int iFirstDigit = -ONE;
  /**
   * '0' placeholders in the decimal part; subtracted from nbDecDigits to give the minimum fraction
   * digits.
   */
  private int nbZeros = ZERO;
  private boolean bMonetary = false;
  private boolean bOver = false;
  private boolean bPercent = false;
  /**
   * Set only when setText receives the percent code; switches format to select all text on
   * rejection and formatValue and normalizeNumber to their percent behaviour.
   */
  private boolean bNoInitAE = false;
  /**
   * Stays ',' until setText replaces it with the project or locale separator.
   */
  private char cDecSep = ',';
  private char cThousSep = NON_BREAKING_SPACE;
  private String sMonSymbol = "";

  /**
   * The control being masked; most methods log a debug message and return their input unchanged
   * while it is null, which reset causes.
   */
  private TextControl field;

  public NumericFormatter(final TextControl _field, boolean _bMonetary) {
    field = _field;
    bMonetary = _bMonetary;
  }

  /**
   * Returns the value unchanged whatever the flag.
   */
  private String preprocess(String _sValue, boolean _bOver) {
    return _sValue;
  }

  public static final void trace(int prioriteTrace, String message) {
  }

  /**
   * Moves focus out of an EditField once the spliced text has enough digits, when the field has
   * automatic end of input enabled.
   */
  private void autoAdvanceIfComplete(String _sValueTmp) {
    if (field == null) {
      DebugLog._traceInDebugMessage(encodedStrings[0]);
      return;
    }
    if (!field.isFinSaisieAutomatique()) {
      return;
    }
    // Digits are counted on either side of the first '.' or cDecSep; signs and other characters
    // are ignored.
    int nbChar = _sValueTmp.length();

    int nbIntDigits = 0;
    int nbFracDigits = 0;
    boolean bDec = false;
    for (int k = 0; k < nbChar; k++) {
      char cDigit = _sValueTmp.charAt(k);
      if (Character.isDigit(cDigit)) {
        if (bDec) {
          nbFracDigits++;
        } else {
          nbIntDigits++;
        }
      } else if (cDigit == '.' || cDigit == cDecSep) {
        bDec = true;
      }
    }

    // Focus moves when all nbTotDigits are typed, or, for a mask with a decimal part, once the
    // fraction is full. With mask "999,99", "1.25" gives 3 of 5 digits but 2 of 2 decimals and
    // advances, while "123" does not.
    if (nbIntDigits + nbFracDigits < nbTotDigits) {
      if (!bSeparators) {
        return;
      }
      if (nbFracDigits < nbDecDigits) {
        return;
      }
    }
    ((EditField) field).transfererFocus();
  }

  /**
   * Reads the mask once, with counters already reset by setText, and derives the digit counts, the
   * sign and percent flags, the validation regex in sValidation and the DecimalFormat settings.
   */
  private void parseMask(String _sMask) {
    CharacterIterator it = new StringCharacterIterator(_sMask);
    char c = it.first();
    while (it.getIndex() < it.getEndIndex()) {
      switch (c) {
        case '0':
          if (iFirstDigit == -ONE) {
            iFirstDigit = it.getIndex();
          }
          // bSeparators becomes true at the first ',', so each placeholder counts toward the
          // integer part before it and the decimal part after it.
          if (!bSeparators) {
            nbIntDigits++;
          } else {
            nbZeros++;
            nbDecDigits++;
          }
          nbTotDigits++;
          break;
        case '9':
          if (iFirstDigit == -ONE) {
            iFirstDigit = it.getIndex();
          }
          if (!bSeparators) {
            nbIntDigits++;
          } else {
            nbDecDigits++;
          }
          nbTotDigits++;
          break;
        case '+':
          bSigned = true;
          break;
        case ',':
          bSeparators = true;
          break;
        case '%':
          // "%%" : pourcentage littéral
          if (it.getIndex() < _sMask.length() - ONE && _sMask.charAt(it.getIndex() + ONE) == '%') {
            // A doubled percent sign is collapsed to one literal character in sPattern and the
            // second one is skipped, so it does not turn on percent mode.
            sPattern = sPattern.substring(0, it.getIndex()) + sPattern.substring(it.getIndex() + ONE, sPattern.length());
            it.next();
          } else {
            bPercent = true;
          }
          break;
      }
      c = it.next();
    }
    // A mask without any digit placeholder gets its own validation pattern; otherwise the regex
    // gets an optional sign part only for '+' masks, and the integer digit count is written into
    // it.
    if (nbTotDigits == 0) {
      sValidation = encodedStrings[5];
    } else {
      if (bSigned) {
        sValidation = encodedStrings[13];
        sValidation += encodedStrings[11] + nbIntDigits + "";
      } else {
        sValidation = encodedStrings[11] + nbIntDigits + "";
      }
      // The decimal separator is escaped because it is inserted into a regular expression and may
      // be a metacharacter such as '.'.
      String sep = StringUtils.escapeRegex(String.valueOf(cDecSep), false);
      if (bSeparators) {
        sValidation += encodedStrings[12] + sep + encodedStrings[8];
        sValidation += encodedStrings[14] + sep + encodedStrings[10] + nbDecDigits + encodedStrings[9];
      } else {
        sValidation += encodedStrings[12] + sep + encodedStrings[6];
      }
    }
    sPatternDec = "";
    if (bSeparators) {
      sPatternDec += encodedStrings[7];
    }
    df.applyPattern(sPatternDec);
    // Grouping is switched off because formatValue places the thousands separators itself from the
    // mask.
    df.setGroupingSize(ZERO);
    df.setMaximumIntegerDigits(nbIntDigits);
    df.setMinimumIntegerDigits(ONE);
    if (bSeparators) {
      // With mask "999,90" this gives 3 integer digits, at most 2 decimals and at least 1.
      df.setMinimumFractionDigits(nbDecDigits - nbZeros);
      df.setMaximumFractionDigits(nbDecDigits);
    }
  }

  @Override
  public final int getPosition() {
    return ZERO;
  }

  @Override
  public final int getMaxLength() {
    return ZERO;
  }

  /**
   * Splices the typed text over the replaced range of the displayed text, e.g. "12" with "3" at
   * depart 2 and longueur 0 gives "123", and tests the result against the whole validation regex.
   * A failing edit returns an empty string so nothing is inserted, and bValid turns false. A
   * passing one is stored as the field's internal value with '.' as decimal point, divided by 100
   * in percent mode and normalized through WDMonetaire for money fields, and the typed text is
   * returned unchanged.
   */
  @Override
  public String format(TextControl champWD, String _sString, int depart, int longueur, MaskController ae) {
    if (field == null) {
      DebugLog._traceInDebugMessage(encodedStrings[0]);
      return _sString;
    }
    bOver = false;
    String sValueTmp;
    try {
      sValueTmp =
          champWD.getTexteAffiche().substring(ZERO, depart)
              + _sString
              + champWD.getTexteAffiche().substring(depart + longueur,
                  champWD.getTexteAffiche().length());
    } catch (StringIndexOutOfBoundsException e) {
      return _sString;
    }

    if (sValueTmp.matches(sValidation)) {
      bValid = true;
    } else {
      bValid = false;
      if (bNoInitAE) {
        champWD.selectionnerTout();
      }
      return ""; //$NON-NLS-1$
    }

    sValueTmp = sValueTmp.replace(cDecSep, '.');
    if (bPercent) {
      sValueTmp = String.valueOf(fr.pcsoft.wdjava.core.NumberParser.toDouble(sValueTmp) / 100.0);
    }

    if (bMonetary) {
      field.modifValeurInterne((new WDMonetaire(sValueTmp)).getString());
    } else {
      field.modifValeurInterne(sValueTmp);
    }

    autoAdvanceIfComplete(sValueTmp);

    return _sString;
  }

  /**
   * Same steps as the shorter overload, but a negative start position returns the text at once,
   * and the overwrite flag is kept in bOver.
   */
  @Override
  public String format(TextControl champWD, String _sString, int depart, int longueur,
                       boolean bReplace, boolean bOver, MaskController ae) {
    if (field == null) {
      DebugLog._traceInDebugMessage(encodedStrings[0]);
      return _sString;
    }
    if (depart < ZERO) {
      return _sString;
    }
    this.bOver = bOver;

    _sString = preprocess(_sString, bReplace);
    String sValueTmp;
    try {
      sValueTmp =
          champWD.getTexteAffiche().substring(ZERO, depart)
              + _sString
              + champWD.getTexteAffiche().substring(depart + longueur,
                  champWD.getTexteAffiche().length());
    } catch (StringIndexOutOfBoundsException e) {
      return _sString;
    }

    if (sValueTmp.matches(sValidation)) {
      bValid = true;
    } else {
      bValid = false;
      if (bNoInitAE) {
        champWD.selectionnerTout();
      }
      return ""; //$NON-NLS-1$
    }

    sValueTmp = sValueTmp.replace(cDecSep, '.');
    if (bPercent) {
      sValueTmp = String.valueOf(fr.pcsoft.wdjava.core.NumberParser.toDouble(sValueTmp) / 100.0);
    }

    if (bMonetary) {
      field.modifValeurInterne((new WDMonetaire(sValueTmp)).getString());
    } else {
      field.modifValeurInterne(sValueTmp);
    }

    autoAdvanceIfComplete(sValueTmp);

    return _sString;
  }

  /**
   * Resets every mask-derived field, resolves the separators and currency symbol, then calls
   * parseMask; separators must be known first because the regex embeds cDecSep.
   */
  @Override
  public void setText(String format) {
    WDProjet projetEnCours = WDProjet.getInstance();
    bNoInitAE = false;
    boolean bMonetaton = format.equals(MONETARY_FORMAT_CODE);
    boolean monetaire_alt = bMonetaton ? false : format.equals(MONETARY_FORMAT_CODE_ALT);
    if (bMonetaton || (monetaire_alt)) {
      // The monetary mask takes the project's money decimals: 2 appends ",99", 0 adds no decimal
      // part, and a negative count appends a fixed fragment.
      StringBuilder sgff = new StringBuilder(encodedStrings[4]);
      int nbdec = projetEnCours.getNombreDecimaleMonetaire();
      if (nbdec < 0) {
        sgff.append(encodedStrings[2]);
      } else if (nbdec > 0) {
        sgff.append(',');
        for (int i = 0; i < nbdec; ++i) {
          sgff.append('9');
        }
      }
      if (monetaire_alt) {
        sgff.append(encodedStrings[3]);
      }
      format = sgff.toString();
    } else if (format.equals(PERCENT_FORMAT_CODE)) {
      format = encodedStrings[1];
      bNoInitAE = true;
    }

    // A previous non-empty pattern means the mask is changing, so the field's value is set again
    // at the end to redisplay it under the new mask.
    boolean bChg = !sPattern.equals("");

    nbIntDigits = 0;
    nbDecDigits = 0;
    nbTotDigits = 0;
    bSigned = false;
    bSeparators = false;
    sValidation = "";
    bValid = true;
    bPercent = false;
    // A fresh DecimalFormat is needed because parseMask only applies a pattern and limits to it
    // and does not undo earlier symbol changes.
    df = new DecimalFormat();
    boolean bChgDec = false;
    DecimalFormatSymbols dfs = df.getDecimalFormatSymbols();
    String separateurDecimale = bMonetary ? projetEnCours.getSeparateurDecimaleMonetaire() : projetEnCours.getSeparateurDecimale();
    if (fr.pcsoft.wdjava.core.util.StringUtils.isNullOrEmpty(separateurDecimale)) {
      cDecSep = dfs.getDecimalSeparator();
    } else {
      cDecSep = separateurDecimale.charAt(ZERO);
      dfs.setDecimalSeparator(cDecSep);
      bChgDec = true;
    }

    String sSepMill = bMonetary ? projetEnCours.getSeparateurMillierMonetaire() : projetEnCours.getSeparateurMillier();
    if (fr.pcsoft.wdjava.core.util.StringUtils.isNullOrEmpty(sSepMill)) {
      cThousSep = NON_BREAKING_SPACE;
    } else
      cThousSep = sSepMill.charAt(ZERO);
    if (bChgDec) {
      df.setDecimalFormatSymbols(dfs);
    }
    if (bMonetary) {
      sMonSymbol = WDProjet.getInstance().getSymboleMonetaire();
      if ((fr.pcsoft.wdjava.core.util.StringUtils.isNullOrEmpty(sMonSymbol))) {
        try {
          // Currency.getInstance throws IllegalArgumentException for a locale without a country,
          // so the symbol then falls back to empty.
          sMonSymbol = Currency.getInstance(Locale.getDefault()).getSymbol();
        } catch (IllegalArgumentException e) {
          // dans le cas où la locale par défaut est invalide
          sMonSymbol = ""; //$NON-NLS-1$
        }
      }
    }
    sPatternDec = "";
    // parseMask only sets iFirstDigit while it is -1 and only increments nbZeros, so both must be
    // reset here.
    iFirstDigit = -ONE;
    nbZeros = ZERO;
    sPattern = format;
    parseMask(sPattern);
    // No field is needed for a first mask, but a changed mask reloads the EditField value through
    // setValeur.
    if (bChg) {
      if (field != null) {
        ((EditField) field).setValeur(((EditField) field).getValeur().getString());
      }
    }
  }

  /**
   * Maps a number onto the mask: the integer part is filled right to left and the decimal part
   * left to right. Mask "9 999" with 1234 gives "1", the thousands separator, then "234"; with 12
   * it gives "12", since a '9' with no digit left and a separator after the digits add nothing,
   * while a '0' pads with '0'.
   */
  public String formatValue(String _sValue) {
    boolean bMore = false;

    _sValue = _sValue.replace(cDecSep, '.');

    if (bNoInitAE) {
      String sVal = _sValue;
      if (field != null) {
        sVal = ((EditField) field).getString();
      }
      // In percent mode the field's own string, or the given value without a field, is formatted
      // by StringUtils.formatNumber and the mask is not used.
      return StringUtils.formatNumber(fr.pcsoft.wdjava.core.NumberParser.toDouble(sVal), 5182);
    } else {
      double d = fr.pcsoft.wdjava.core.NumberParser.toDouble(_sValue);
      // mise a blanc si à 0
      if (d == 0.0
          && (field != null) && (field.isMiseABlancSiZero())) return "";

      // The DecimalFormat output uses cDecSep, since setText gives it either the project separator
      // or the locale default that cDecSep was copied from.
      _sValue = df.format(d);

      StringBuffer sbFinal = new StringBuffer(""); //$NON-NLS-1$
      String sSignE = ""; //$NON-NLS-1$

      // The minus is removed from the digits and kept in sSignE, which appears only where the mask
      // has a '+'.
      if (d < 0.0) {
        sSignE = "-"; //$NON-NLS-1$
        _sValue = _sValue.substring(ONE, _sValue.length());
      }
      int k, l;
      if (bSeparators) {
        k = sPattern.indexOf(',');
        k--;
        l = _sValue.indexOf(cDecSep);
        l--;
        // Without a decimal separator in the formatted value indexOf gives -1, so the digit cursor
        // starts at the last character instead.
        if (l < -ONE) {
          l = _sValue.length() - ONE;
        }
      } else {
        k = sPattern.length();
        k--;
        l = _sValue.length() - ONE;
      }
      char cDig;
      if (l < ZERO) {
        bMore = true;
      }
      char cVal;
      while (k >= ZERO) {
        cDig = sPattern.charAt(k);
        if (!bMore) {
          cVal = _sValue.charAt(l);
        } else {
          cVal = 0;
        }

        if (!bMore && cVal == '-') {
          l--;
        }

        switch (cDig) {
          case '9':
            if (!bMore) {
              sbFinal.insert(0, cVal);
              l--;
            }
            break;

          case '0':
            if (!bMore) {
              sbFinal.insert(0, cVal);
              l--;
            } else {
              sbFinal.insert(0, '0');
            }
            break;

          case '+':
            sbFinal.insert(0, sSignE);
            break;

          case ' ':
          case '.':
            if (k < iFirstDigit) {
              sbFinal.insert(0, cDig);
            } else {
              if (!bMore) {
                sbFinal.insert(0, cThousSep);
              }
            }
            break;

          // "$$" writes one literal '$' and consumes both characters; a single '$' writes the
          // monetary symbol.
          case '$':
            if ((k > 0) && (sPattern.charAt(k - 1) == '$')) {
              sbFinal.insert(0, '$');
              k--;
            } else {
              sbFinal.insert(0, sMonSymbol);
            }
            break;

          default:
            sbFinal.insert(0, cDig);
            break;
        }
        // Once the digits run out, bMore stops any further reading of the value; l is set to 0 so
        // it is never left negative.
        if (!bMore && l < ZERO) {
          bMore = true;
          l = 0;
        }
        k--;
      }

      if (bSeparators) {
        k = sPattern.indexOf(',');
        k++;
        l = _sValue.indexOf(cDecSep);
        l++;
        // A value without a decimal part gets no separator and starts with bMore set, so '9' and
        // '0' after the ',' write nothing and padding relies on the DecimalFormat minimum fraction
        // digits.
        if (l == 0) {
          l = _sValue.length();
        } else {
          sbFinal.append(cDecSep);
        }

        bMore = l >= _sValue.length();

        while (k < sPattern.length()) {
          cDig = sPattern.charAt(k);

          if (!bMore) {
            cVal = _sValue.charAt(l);
          } else {
            cVal = 0;
          }

          switch (cDig) {
            case '9':
            case '0':
              if (!bMore) {
                sbFinal.append(cVal);
                l++;
              }
              break;

            case '+':
              sbFinal.append(sSignE);
              break;

            case ' ':
            case '.':
              // In the decimal part, a space or dot becomes the thousands separator while digits
              // remain and a plain space afterwards.
              if (!bMore) {
                sbFinal.append(cThousSep);
              } else {
                sbFinal.append(' ');
              }
              break;

            case '$':
              if ((k < sPattern.length() - ONE)
                  && (sPattern.charAt(k + 1) == '$')) {
                sbFinal.append('$');
                k++;
              } else {
                sbFinal.append(sMonSymbol);
              }
              break;

            default:
              sbFinal.append(cDig);
              break;
          }
          if (!bMore && l >= _sValue.length()) {
            bMore = true;
            l = 0;
          }
          k++;
        }
      }

      _sValue = sbFinal.toString();
    }
    return _sValue;
  }

  /**
   * Clears the mask state and detaches the field; the control then has to call setText again
   * before reuse.
   */
  @Override
  public void reset() {
    sPattern = null;
    sValidation = null;
    df = null;
    sPatternDec = null;
    field = null;
  }

  /**
   * Stores the value in the field, as money through WDMonetaire or else as an integer or a real
   * depending on whether it has a fractional part, and returns its display text. In percent mode
   * only the displayed value is multiplied by 100.
   */
  public String setNumericValue(String _sValue) {
    if (field == null) {
      DebugLog._traceInDebugMessage(encodedStrings[0]);
      return _sValue;
    }
    double d = fr.pcsoft.wdjava.core.NumberParser.toDouble(_sValue);

    // on met a jour le champ interne avec un format propre
    if (bMonetary) {
      field.modifValeurInterne((new WDMonetaire(_sValue)).getString());
    } else {
      if (d - (int) d == 0) {
        field.modifValeurInterne((new WDEntier(d)).getString());
      } else {
        field.modifValeurInterne((new WDReel(d)).getString());
      }
    }

    if (bPercent) {
      d = d * 100;
    }

    // The limit counts the '-' in the integer string only for signed masks: with 3 integer digits,
    // -123 fits a '+' mask but not an unsigned one.
    int max = nbIntDigits;
    try {
      if (bSigned && d < 0.0) {
        max++;
      }
    } catch (Exception e) {
      throw e;
    }

    // A value whose integer part is too long is shown as one '+' per integer placeholder, e.g.
    // "+++" for 1234 in a three-digit mask.
    if ((new Long((long) d)).toString().length() > max) {
      try {
        StringBuffer sbFinal = new StringBuffer("");
        for (int k = ZERO; k < nbIntDigits; k++) {
          sbFinal.append('+');
        }
        _sValue = sbFinal.toString();
      } catch (Exception e) {
        throw e;
      }
    } else {
      _sValue = formatValue("" + d);
    }
    return _sValue;
  }

  @Override
  public boolean isValid() {
    return bValid;
  }

  /**
   * Outside percent mode, keeps the digits, the first decimal separator or '.' as '.', and the
   * first '-', then reformats with the DecimalFormat; "1 234,5" with ',' as separator becomes
   * "1234.5" before formatting. Empty input gives formatted zero, and text that still fails to
   * parse is returned as given.
   */
  public String normalizeNumber(String _sValue) {
    try {
      if (!bNoInitAE) {
        if (_sValue.equals("")) {
          _sValue = df.format(0.0);
        } else {
          StringBuffer sbFinal = new StringBuffer(""); //$NON-NLS-1$
          char cDig;
          StringCharacterIterator sci = new StringCharacterIterator(_sValue);
          cDig = sci.first();
          boolean bFloat = false, bMinus = false;

          while (sci.getIndex() < sci.getEndIndex()) {
            if (Character.isDigit(cDig)) {
              sbFinal.append(cDig);
            } else if (cDig == cDecSep || cDig == '.') {
              if (!bFloat) {
                sbFinal.append('.');
                bFloat = true;
              }
            } else if (cDig == '-' && !bMinus) {
              sbFinal.append('-');
              bMinus = true;
            }
            cDig = sci.next();
          }

          try {
            if (bFloat) {
              _sValue = df.format(Double.parseDouble(sbFinal.toString()));
            } else {
              _sValue = df.format(Long.parseLong(sbFinal.toString()));
            }
          } catch (Exception e) {
            // valeur non numérique : renvoyée telle quelle
          }
        }
      }
    } catch (Exception e) {
      throw e;
    }

    return _sValue;
  }

  public final boolean isPlusSign() {
    return bSigned;
  }

  /**
   * True for masks with a decimal part or in percent mode.
   */
  public boolean isSpecialFormat() {
    try {
      return (bSeparators || bPercent);
    } catch (Exception e) {
      throw e;
    }
  }
  
  public final boolean isGrouping() {
    return bSeparators;
  }

  // Déchiffrement XOR des chaînes constantes
  private static String decodeChars(final char[] _param) {
    char[] result = _param;
                  int len = result.length;
                  for (int k=0;len>k;++k) {
                   char c = result[k];
                   int val;
                   switch (k % 5) {
                    case 0: val=42; break;
                    case 1: val=120; break;
                    case 2: val=33; break;
                    case 3: val=17; break;
                    default: val=11; break;
                   }
                   result[k] = (char) (c ^ val);
                  }
                  return new String(result).intern();
  }
  /**
   * A single-character input is XORed once more here before decodeChars handles it; other lengths
   * pass through as a plain char array.
   */
  private static char[] prepareChars(final String _param) {
    char[] result = _param.toCharArray();
    if (result.length == 1) {
      result[ZERO] = (char) (result[ZERO] ^ 0xb);
    }
    return result;
  }
}
