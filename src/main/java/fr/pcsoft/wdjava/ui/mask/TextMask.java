/*
 * Validates and reshapes text typed into a text control according to a numbered input mask.
 * setMode chooses, per mode, a whole-text regular expression, an input handler, an allowed-text
 * expression, a formatter, a maximum length and an error message, and always clears the previous
 * settings first. format then either runs the formatter on the text (convertCase true) or runs the
 * handler on the inserted text and splices it into the displayed text. In the second case it
 * truncates the result to maxLength and checks it against the pattern, returning INVALID_VALUE on
 * mismatch. All resource strings are decoded once at class initialisation through toCharArray then
 * decode, so setMode must be called (the constructors do it) before format relies on any of them.
 */
package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.core.ressources.messages.ResourceMessages;
import fr.pcsoft.wdjava.ui.champs.TextControl;

import java.util.regex.Pattern;

public class TextMask implements MaskController
{
   /**
    * Mode values are plain ints given to setMode, which accepts 0 to 63 and turns anything else
    * into MODE_0, so passing MODE_64 (0x40) also ends up as MODE_0.
    */
   public static final int MODE_0 = 0x00; // 000000
   public static final int MODE_1 = 0x01; // 000001
   public static final int MODE_2 = 0x02; // 000010
   public static final int MODE_3 = 0x03; // 000011
   public static final int MODE_4 = 0x04; // 000100
   public static final int MODE_5 = 0x05; // 000101
   public static final int MODE_6 = 0x06; // 000110
   public static final int MODE_7 = 0x07; // 000111
   public static final int MODE_8 = 0x08; // 001000
   public static final int MODE_9 = 0x09; // 001001 
   public static final int MODE_10 = 0x0a; // 001010
   public static final int MODE_11 = 0x0b; // 001011
   public static final int MODE_12 = 0x0c; // 001100
   public static final int MODE_13 = 0x0d; // 001101
   public static final int MODE_14 = 0x0e; // 001110
   public static final int MODE_15 = 0x0f; // 001111
   public static final int MODE_16 = 0x10; // 010000
   public static final int MODE_17 = 0x11; // 010001
   public static final int MODE_18 = 0x12; // 010010
   public static final int MODE_19 = 0x13; // 010011
   public static final int MODE_20 = 0x14; // 010100
   public static final int MODE_21 = 0x15; // 010101
   public static final int MODE_22 = 0x16; // 010110
   public static final int MODE_23 = 0x17; // 010111
   public static final int MODE_24 = 0x18; // 011000
   public static final int MODE_25 = 0x19; // 011001
   public static final int MODE_26 = 0x1a; // 011010
   public static final int MODE_27 = 0x1b; // 011011
   public static final int MODE_28 = 0x1c; // 011100
   public static final int MODE_29 = 0x1d; // 011101
   public static final int MODE_30 = 0x1e; // 011110
   public static final int MODE_31 = 0x1f; // 011111
   public static final int MODE_32 = 0x20; // 100000
   public static final int MODE_33 = 0x21; // 100001
   public static final int MODE_34 = 0x22; // 100010
   public static final int MODE_35 = 0x23; // 100011
   public static final int MODE_36 = 0x24; // 100100
   public static final int MODE_37 = 0x25; // 100101
   public static final int MODE_38 = 0x26; // 100110
   public static final int MODE_39 = 0x27; // 100111
   public static final int MODE_40 = 0x28; // 101000
   public static final int MODE_41 = 0x29; // 101001
   public static final int MODE_42 = 0x2a; // 101010
   public static final int MODE_43 = 0x2b; // 101011
   public static final int MODE_44 = 0x2c; // 101100
   public static final int MODE_45 = 0x2d; // 101101
   public static final int MODE_46 = 0x2e; // 101110
   public static final int MODE_47 = 0x2f; // 101111
   public static final int MODE_48 = 0x30; // 110000
   public static final int MODE_49 = 0x31; // 110001
   public static final int MODE_50 = 0x32; // 110010
   public static final int MODE_51 = 0x33; // 110011
   public static final int MODE_52 = 0x34; // 110100
   public static final int MODE_53 = 0x35; // 110101
   public static final int MODE_54 = 0x36; // 110110
   public static final int MODE_55 = 0x37; // 110111
   public static final int MODE_56 = 0x38; // 111000
   public static final int MODE_57 = 0x39; // 111001
   public static final int MODE_58 = 0x3a; // 111010
   public static final int MODE_59 = 0x3b; // 111011
   public static final int MODE_60 = 0x3c; // 111100
   public static final int MODE_61 = 0x3d; // 111101
   public static final int MODE_62 = 0x3e; // 111110
   public static final int MODE_63 = 0x3f; // 111111
   public static final int MODE_64 = 0x40; // 1000000

   private static final char DECIMAL_SEPARATOR = '.';

   //////////////////////
   // Ressources       //
   //////////////////////

   private static final String[] STRINGS = {
         decode( toCharArray("")), // 0
         decode( toCharArray("")), // 1
         decode( toCharArray("")), // 2
         decode( toCharArray("")), // 3
         decode( toCharArray("")), // 4
         decode( toCharArray("")), // 5
         decode( toCharArray("")), // 6
         decode( toCharArray("")), // 7
         decode( toCharArray("")), // 8
         decode( toCharArray("")), // 9
         decode( toCharArray("")), // 10
         decode( toCharArray("")), // 11
         decode( toCharArray("")), // 12
         decode( toCharArray("")), // 13
         decode( toCharArray("")), // 14
         decode( toCharArray("")), // 15
         decode( toCharArray("")), // 16
         decode( toCharArray("")), // 17
         decode( toCharArray("")), // 18
         decode( toCharArray("")), // 19
         decode( toCharArray("")), // 20
         decode( toCharArray("")), // 21
         decode( toCharArray("")), // 22
         decode( toCharArray("")), // 23
         decode( toCharArray("")), // 24
         decode( toCharArray("")), // 25
         decode( toCharArray("")), // 26
         decode( toCharArray("")), // 27
         decode( toCharArray("")), // 28
         decode( toCharArray("")), // 29
         decode( toCharArray("")), // 30
         decode( toCharArray("")), // 31
         decode( toCharArray("")), // 32
         decode( toCharArray("")), // 33
         decode( toCharArray("")), // 34
         decode( toCharArray("")), // 35
         decode( toCharArray("")), // 36
         decode( toCharArray("")), // 37
         decode( toCharArray("")), // 38
         decode( toCharArray("")), // 39
         decode( toCharArray("")), // 40
         decode( toCharArray("")), // 41
         decode( toCharArray("")), // 42
         decode( toCharArray("")), // 43
         decode( toCharArray("")), // 44
         decode( toCharArray("")), // 45
         decode( toCharArray("")), // 46
         decode( toCharArray("")), // 47
         decode( toCharArray("")), // 48
         decode( toCharArray("")), // 49
         decode( toCharArray("")), // 50
         decode( toCharArray("")), // 51
         decode( toCharArray("")), // 52
         decode( toCharArray("")), // 53
         decode( toCharArray("")), // 54
         decode( toCharArray("")), // 55
         decode( toCharArray("")), // 56
         decode( toCharArray("")), // 57
         decode( toCharArray("")), // 58
         decode( toCharArray("")), // 59
         decode( toCharArray("")), // 60
         decode( toCharArray("")), // 61
         decode( toCharArray("")), // 62
         decode( toCharArray("")), // 63
         decode( toCharArray("")), // 64
         decode( toCharArray("")), // 65
         decode( toCharArray("")), // 66
         decode( toCharArray("")), // 67
         decode( toCharArray("")), // 68
         decode( toCharArray("")), // 69
         decode( toCharArray("")), // 70
         decode( toCharArray("")), // 71
         decode( toCharArray("")), // 72
         decode( toCharArray("")), // 73
         decode( toCharArray("")), // 74
         decode( toCharArray("")), // 75
         decode( toCharArray("")), // 76
         decode( toCharArray("")), // 77
         decode( toCharArray("")), // 78
         decode( toCharArray("")), // 79
         decode( toCharArray("")), // 80
         decode( toCharArray("")), // 81
         decode( toCharArray("")), // 82
         decode( toCharArray("")), // 83
         decode( toCharArray("")), // 84
         decode( toCharArray("")), // 85
         decode( toCharArray("")), // 86
         decode( toCharArray("")), // 87
         decode( toCharArray("")), // 88
         decode( toCharArray("")), // 89
         decode( toCharArray("")), // 90
         decode( toCharArray("")), // 91
         decode( toCharArray("")), // 92
         decode( toCharArray("")), // 93
         decode( toCharArray("")), // 94
         decode( toCharArray("")), // 95
         decode( toCharArray("")), // 96
         decode( toCharArray("")), // 97
         decode( toCharArray("")), // 98
         decode( toCharArray("")), // 99
         decode( toCharArray("")), // 100
         decode( toCharArray("")), // 101
         decode( toCharArray("")), // 102
         decode( toCharArray("")), // 103
         decode( toCharArray("")), // 104
         decode( toCharArray("")), // 105
         decode( toCharArray("")), // 106
         decode( toCharArray("")), // 107
         decode( toCharArray("")), // 108
         decode( toCharArray("")), // 109
         decode( toCharArray("")), // 110
         decode( toCharArray("")), // 111
         decode( toCharArray("")), // 112
         decode( toCharArray("")), // 113
         decode( toCharArray("")), // 114
         decode( toCharArray("")), // 115
         decode( toCharArray("")), // 116
         decode( toCharArray("")), // 117
         decode( toCharArray("")), // 118
         decode( toCharArray("")), // 119
         decode( toCharArray("")), // 120
         decode( toCharArray(""))  // 121
   };

   private static final String RESERVED_TEXT = decode( toCharArray(""));
   private static final String RESERVED_LABEL = decode( toCharArray(""));

   /**
    * Expression compiled as the whole-text pattern of MODE_30; no other mode uses it.
    */
   private static final String MODE_30_PATTERN = decode( toCharArray(""));
   /**
    * Returned by format in place of the inserted text when the spliced, truncated text fails the
    * mode pattern, so callers compare against this constant to detect a rejected edit.
    */
   public static final String INVALID_VALUE = decode( toCharArray(""));

   private static final String RESERVED_PATTERN = decode( toCharArray(""));

   private static final String RESERVED_FORMAT =
         decode( toCharArray(""));

   private static final String RESERVED_MASK =
         decode( toCharArray(""));

   private static final String RESERVED_EXPRESSION =
         decode( toCharArray(""));

   /**
    * Always in 0..63 after setMode; reset leaves it unchanged, so getMode still reports the old
    * mode after the other settings are cleared.
    */
   private int mode = MODE_0; // 0 ==> aucun masque
   /**
    * Expression régulière du masque de saisie<br>
    * Permet de vérifier la validié des caractères saisis
    */
   private Pattern pattern = null;
   /**
    * Transformation pendant la saisie
    */
   private MaskFilter handler = null;
   /**
    * Caractères accéptés par le masque
    */
   private Pattern validPattern = null;
   /**
    * Formateur appliqué par transform
    */
   private MaskFilter formatter = null;
   /**
    * Longueur maxi du masque de saisie
    */
   private int maxLength = -1;
   /**
    * Message d'erreur associé au masque
    */
   private String errorMessage ="";
   /**
    * Dernier texte passé au formateur
    */
   private String lastText = null;

   /**
    * Starts with no mask: MODE_0 sets no pattern, handler or formatter, so format returns the text
    * as given.
    */
   public TextMask ()
   {
      this(MODE_0);
   }

   /**
    * All configuration goes through setMode, so an out-of-range mode here silently becomes MODE_0
    * rather than failing.
    */
   public TextMask (int mode)
   {
      super();
      /* Initialisation du mode */
      setMode(mode);
   }/*END TextMask*/

   /**
    * Applique le gestionnaire de saisie s'il existe
    */
   private String applyHandler(String text, int startPosition, TextControl control)
   {
      // Without a handler the inserted text passes through untouched, so modes that only set a
      // pattern validate without reshaping.
      return handler != null ? handler.filter(text, startPosition, control) : text;
   }

   /**
    * Picks STRINGS[119] when first is true and STRINGS[120] otherwise; with occurrences the base p
    * becomes p + STRINGS[118] + p + STRINGS[121], so the base appears twice. MODE_27 uses the
    * single form, MODE_63 the repeated one, each building the whole-text pattern with first true
    * and the allowed pattern with first false.
    */
   private static final String buildPattern(final boolean first, final boolean occurrences)
   {
      String pattern = first ? STRINGS[119] : STRINGS[120];
      if (occurrences)
         pattern+=STRINGS[118]+pattern+STRINGS[121];

      return pattern;
   }/*END buildPattern*/

   /**
    * Vide le texte quand son premier caractère est l'un des caractères spéciaux (mode 5)
    */
   private String stripLeadingChar(String text)
   {
      // An empty text is returned as is; when the first character is one of the ten listed ones
      // the whole text, not just that character, becomes empty, and any other first character
      // leaves the text unchanged. Every case does the same thing, so another character is added
      // by adding one more case.
      if (text.length()>0)
         switch(text.charAt(0))
         {
            case '\"':
               text = "";
               break;
            case '&':
               text = "";
               break;
            case '\'':
               text = "";
               break;
            case '(':
               text = "";
               break;
            case '-':
               text = "";
               break;
            case '_':
               text = "";
               break;
            case 'é':
               text = "";
               break;
            case 'è':
               text = "";
               break;
            case 'ç':
               text = "";
               break;
            case 'à':
               text = "";
               break;
         }

      return text;
   }/*END stripLeadingChar*/

   /**
    * Returns a new UpperCaseFilter on each call, so modes that assign it to both handler and
    * formatter in one statement share one instance, while modes that call it twice get two.
    */
   private final MaskFilter createFirstHandler ()
   {
      return new UpperCaseFilter(this);
   }/*END createFirstHandler*/

   /**
    * Same pattern as createFirstHandler but with a LowerCaseFilter; used by modes 3, 27 and 63.
    */
   private final MaskFilter createSecondHandler ()
   {
      return new LowerCaseFilter(this);
   }/*END createSecondHandler*/

   
   /////////////////////////////////////////////////
   // Décoder les ressources sous forme de String //
   /////////////////////////////////////////////////

   /**
    * Déchiffre une ressource (XOR avec une clé cyclique)
    *
    * @param chainechiffree2 String chiffré
    * @return String déchiffré
    */
   private static String decode(char[] chainechiffree2)
   {
      // Works in place, so the array passed in is overwritten with the result; intern() makes
      // equal decoded strings share one String instance.
      final int length=chainechiffree2.length;
      for (int i=0;i<length;i++)
         chainechiffree2[i] = (char)(chainechiffree2[i]^new int[]{72,14,99,105,114}[i%5]);
      return new String(chainechiffree2).intern();
   }/*END decode*/

   /**
    * Runs before decode; only a one-character input is changed here, so a single char c ends up as
    * c ^ 0x72 ^ 72, that is c ^ 0x3A, while longer inputs reach decode untouched.
    */
   private static char[] toCharArray(final String chainechiffree)
   {
      final char[] chainechiffree2 = chainechiffree.toCharArray();
      if (chainechiffree2.length == 1)
         chainechiffree2[0] ^= 0x72;
      return chainechiffree2;
   }/*END toCharArray*/

   /**
    * Static, so one array is shared by every TextMask instance; each format call on any instance
    * sets both elements to -1. getMaxLength reads element 0 and getPosition element 1, and no
    * method of this class stores any other value.
    */
   static int[] matchRange = new int[] { -1, -1 };

   @Override
   public final int getMaxLength ()
   {
      // Reads the shared matchRange, not the maxLength field set by setMode; use getMaxLength2 for
      // the mask's length limit.
      return matchRange[0];
   }/*END getMaxLength*/

   @Override
   public String format (TextControl text, String txt, int editStart, int removeLength, MaskController mask)
   {
      // Passes convertCase and forceInput as false, so this path always runs the handler and the
      // pattern check, never the formatter.
      return format(text, txt, editStart, removeLength, false, false, mask);
   }

   /**
    * The pattern check is done on the spliced text, but what is returned is the handler output (or
    * INVALID_VALUE), not the spliced text.
    */
   @Override
   public String format (TextControl control, String text, int editStart, int removeLength, boolean convertCase, boolean forceInput, MaskController mask)
   {
      String result = text;

      // Cleared first so that getLastText only reflects a transform run during this call and
      // matchRange never carries values from an earlier call.
      lastText = null;
      matchRange[0] = -1;
      matchRange[1] = -1;
      // The formatter path skips both the truncation and the pattern check, so a formatted result
      // is returned without validation.
      if (convertCase)
         result = transform(result, editStart, control);
      else
      {
         // For MODE_5 the leading-character rule runs before the handler; a text cleared by
         // stripLeadingChar reaches the handler as an empty string.
         result = applyHandler(mode == MODE_5 ? stripLeadingChar (result) : result , editStart, control);
         if (pattern != null)
         {
            // editStart and editStart + removeLength must lie within the displayed text, otherwise
            // substring throws StringIndexOutOfBoundsException; the buffer capacity is the exact
            // spliced length.
            final String originText = control.getTexteAffiche ();
            StringBuffer tmp = new StringBuffer (originText.length () - removeLength + result.length ());

            // Example: displayed "abcd", editStart 1, removeLength 2, result "X" gives "a" + "X" +
            // "d" = "aXd", and the capacity computed above is 4 - 2 + 1 = 3.
            tmp.append (originText.substring (0, editStart)).append (result)
                  .append (originText.substring (editStart + removeLength));
            // Truncation only affects the text being tested: with maxLength 13 and a 15-character
            // splice, only the first 13 characters are checked against the pattern.
            if ((maxLength > 0) && (maxLength < tmp.length ()))
               tmp.setLength (maxLength);
            // A mismatch replaces the whole inserted text with INVALID_VALUE; the displayed text
            // itself is not modified here.
            if (!pattern.matcher (tmp.toString ()).matches ())
               result = INVALID_VALUE;
         }/*if (pattern != null)*/
      }
      return result;
   }/*END formatWithOptions*/

   /**
    * Every call rebuilds the mask from scratch, so settings from the previous mode never leak into
    * the new one.
    */
   public void setMode (int mode)
   {
      // Out-of-range values, negative or 64 and above, are treated as MODE_0 instead of raising an
      // error.
      if ((mode < 0) || mode >= 64)
         mode = MODE_0;
      this.mode = mode;
      // All six settings are cleared before the switch so that each case only has to set what its
      // mode needs; anything a case does not set stays null, "" or -1.
      pattern = null;
      handler = null;
      validPattern = null;
      formatter = null;
      errorMessage = "";
      maxLength = -1;
      switch(mode)
      {
         // handler and formatter refer to one InputFormatFilter, so typing and transform apply the
         // same filter.
         case MODE_1:
            handler = new InputFormatFilter(this);
            formatter = handler;
            break;

         case MODE_2:
            handler = createFirstHandler();
            formatter = handler;
            break;

         case MODE_3:
            handler = createSecondHandler();
            formatter = handler;
            break;

         case MODE_4:
            pattern = Pattern.compile(STRINGS[22]);
            break;

         // The clearing itself is not set up here; format checks for MODE_5 and calls
         // stripLeadingChar before the handler.
         case MODE_5:
            pattern = Pattern.compile(STRINGS[3]);
            // RAZ du code quand le premier caractère est un car spécial
            break;

         case MODE_6:
            pattern = Pattern.compile(STRINGS[79]);
            break;

         case MODE_7:
            pattern = Pattern.compile(STRINGS[22]);
            handler = createFirstHandler();
            formatter = handler;
            break;

         case MODE_8:
            pattern = Pattern.compile(STRINGS[79]);
            handler = createFirstHandler();
            formatter = handler;
            break;

         case MODE_9:
            pattern = Pattern.compile(STRINGS[0]);
            break;

         // Limit of 255 characters for the pattern check; no handler or formatter, so text is only
         // validated.
         case MODE_10:
            pattern = Pattern.compile(STRINGS[61]);
            maxLength = 255;
            break;

         case MODE_11:
            pattern = Pattern.compile(STRINGS[107]);
            maxLength = 13;
            // The message is resolved when the mode is set, and the same text is kept for every
            // later failure in this mode.
            errorMessage = ResourceMessages.getFormattedMessage(STRINGS[53]);
            break;

         case MODE_12:
            pattern = Pattern.compile(STRINGS[107]);
            maxLength = 15;
            errorMessage = ResourceMessages.getFormattedMessage(STRINGS[72]);
            break;

         case MODE_13:
            pattern = Pattern.compile(STRINGS[20]);
            break;

         // Upper-cases input as typed but sets no formatter, so transform leaves text unchanged in
         // this mode.
         case MODE_14:
            pattern = Pattern.compile(STRINGS[20]);
            handler = createFirstHandler();
            break;

         case MODE_15:
            pattern = Pattern.compile(STRINGS[101]);
            handler = new AmpersandToOneFilter(this);
            break;

         case MODE_16:
            pattern = Pattern.compile(STRINGS[77]);
            maxLength = 255;
            break;

         case MODE_17:
            pattern = Pattern.compile(STRINGS[70]);
            maxLength = 255;
            errorMessage = ResourceMessages.getFormattedMessage(STRINGS[113]);
            break;

         // Unlike modes 2, 7 and 8, the handler and the formatter are different objects: typing
         // goes through CodeUpperCaseFilter, transform through a separate UpperCaseFilter.
         case MODE_18:
            handler = new CodeUpperCaseFilter(this);
            formatter = createFirstHandler();
            break;

         case MODE_19:
            pattern = Pattern.compile(STRINGS[115]);
            break;

         case MODE_20:
            pattern = Pattern.compile(STRINGS[115]);
            handler = createFirstHandler();
            break;

         // Input goes through DotAfterDigitFilter while transform uses PairGroupFormatter, so
         // typed and formatted text are shaped by different filters.
         case MODE_21:
            pattern = Pattern.compile(STRINGS[40]);
            handler = new DotAfterDigitFilter(this);
            formatter = new PairGroupFormatter(this);
            maxLength = 14;
            break;

         case MODE_22:
            pattern = Pattern.compile(STRINGS[37]);
            handler = new DecimalPointFilter(this);
            validPattern = Pattern.compile(STRINGS[88]);
            maxLength = 15;
            errorMessage = ResourceMessages.getFormattedMessage(STRINGS[43]);
            break;

         case MODE_23:
            pattern = Pattern.compile(STRINGS[9]);
            validPattern = Pattern.compile(STRINGS[17]);
            errorMessage = ResourceMessages.getFormattedMessage(STRINGS[81]);
            maxLength = 39;
            break;

         // Uses the same pattern, allowed pattern and length as MODE_41 but adds a handler and a
         // formatter and has its own message.
         case MODE_24:
            pattern = Pattern.compile(STRINGS[5]);
            handler = new SuffixChecksumFilter(this);
            validPattern = Pattern.compile(STRINGS[58]);
            formatter = new GroupSpaceFilter(this);
            maxLength = 9;
            errorMessage = ResourceMessages.getFormattedMessage(STRINGS[36]);
            break;

         case MODE_25:
            pattern = Pattern.compile(STRINGS[87]);
            handler = new DualCheckDigitFilter(this);
            validPattern = Pattern.compile(STRINGS[57]);
            formatter = new GroupingFormatter(this);
            maxLength = 14;
            errorMessage = ResourceMessages.getFormattedMessage(STRINGS[114]);
            break;

         case MODE_26:
            pattern = Pattern.compile(STRINGS[45]);
            validPattern = Pattern.compile(STRINGS[52]);
            formatter = new ReplaceFilterD(this);
            maxLength = 17;
            errorMessage = ResourceMessages.getFormattedMessage(STRINGS[110]);
            break;

         // Integer.MAX_VALUE disables truncation in format while keeping maxLength positive; both
         // patterns come from buildPattern without repetition.
         case MODE_27:
            pattern = Pattern.compile(buildPattern(true, false));
            validPattern = Pattern.compile(buildPattern(false, false));
            handler = createSecondHandler();
            maxLength = Integer.MAX_VALUE;
            errorMessage = ResourceMessages.getFormattedMessage(STRINGS[46]);
            break;

         case MODE_28:
            pattern = Pattern.compile(STRINGS[94]);
            validPattern = Pattern.compile(STRINGS[62]);
            handler = createFirstHandler();
            maxLength = Integer.MAX_VALUE;
            errorMessage = ResourceMessages.getFormattedMessage(STRINGS[4]);
            break;

         case MODE_29:
            pattern = Pattern.compile(STRINGS[97]);
            validPattern = Pattern.compile(STRINGS[91]);
            maxLength = 5;
            errorMessage = ResourceMessages.getFormattedMessage(STRINGS[59]);
            break;

         case MODE_30:
            pattern = Pattern.compile(MODE_30_PATTERN);
            validPattern = Pattern.compile(STRINGS[60]);
            handler = new UpperSpaceFilter(this);
            formatter = new TrimReplaceFilter(this);
            maxLength = 42;
            errorMessage = ResourceMessages.getFormattedMessage(STRINGS[15]);
            break;

         case MODE_31:
            pattern = Pattern.compile(STRINGS[13]);
            validPattern = Pattern.compile(STRINGS[75]);
            formatter = new LookupFormatterG(this);
            maxLength = 19;
            errorMessage = ResourceMessages.getFormattedMessage(STRINGS[6]);
            break;

         case MODE_32:
            pattern = Pattern.compile(STRINGS[80]);
            validPattern = Pattern.compile(STRINGS[10]);
            formatter = new LookupFormatterD(this);
            maxLength = 17;
            errorMessage = ResourceMessages.getFormattedMessage(STRINGS[82]);
            break;

         case MODE_33:
            pattern = Pattern.compile(STRINGS[18]);
            validPattern = Pattern.compile(STRINGS[111]);
            handler = createFirstHandler();
            formatter = new LookupFormatterF(this);
            maxLength = 13;
            errorMessage = ResourceMessages.getFormattedMessage(STRINGS[16]);
            break;

         case MODE_34:
            pattern = Pattern.compile(STRINGS[33]);
            validPattern = Pattern.compile(STRINGS[32]);
            formatter = new PlainReplaceFilter(this);
            maxLength = 11;
            errorMessage = ResourceMessages.getFormattedMessage(STRINGS[55]);
            break;

         case MODE_35:
            pattern = Pattern.compile(STRINGS[102]);
            validPattern = Pattern.compile(STRINGS[54]);
            handler = new SwapReplaceFilter(this);
            formatter = new LookupFormatterA(this);
            maxLength = 11;
            errorMessage = ResourceMessages.getFormattedMessage(STRINGS[1]);
            break;

         case MODE_36:
            pattern = Pattern.compile(STRINGS[38]);
            validPattern = Pattern.compile(STRINGS[19]);
            maxLength = 10;
            errorMessage = ResourceMessages.getFormattedMessage(STRINGS[103]);
            break;

         case MODE_37:
            pattern = Pattern.compile(STRINGS[31]);
            validPattern = Pattern.compile(STRINGS[41]);
            formatter = new LookupFormatterC(this);
            maxLength = 13;
            errorMessage = ResourceMessages.getFormattedMessage(STRINGS[86]);
            break;

         case MODE_38:
            pattern = Pattern.compile(STRINGS[100]);
            validPattern = Pattern.compile(STRINGS[89]);
            handler = createFirstHandler();
            formatter = new LookupFormatterH(this);
            maxLength = 10;
            errorMessage = ResourceMessages.getFormattedMessage(STRINGS[7]);
            break;

         case MODE_39:
            pattern = Pattern.compile(STRINGS[78]);
            validPattern = Pattern.compile(STRINGS[109]);
            handler = createFirstHandler();
            formatter = new ReplaceFilterC(this);
            maxLength = 7;
            errorMessage = ResourceMessages.getFormattedMessage(STRINGS[51]);
            break;

         case MODE_40:
            pattern = Pattern.compile(STRINGS[34]);
            validPattern = Pattern.compile(STRINGS[28]);
            handler = createFirstHandler();
            formatter = new LookupFormatterE(this);
            maxLength = 20;
            errorMessage = ResourceMessages.getFormattedMessage(STRINGS[73]);
            break;

         case MODE_41:
            pattern = Pattern.compile(STRINGS[5]);
            validPattern = Pattern.compile(STRINGS[58]);
            maxLength = 9;
            errorMessage = ResourceMessages.getFormattedMessage(STRINGS[39]);
            break;

         case MODE_42:
            pattern = Pattern.compile(STRINGS[112]);
            validPattern = Pattern.compile(STRINGS[90]);
            handler = createFirstHandler();
            formatter = new SwapReplaceFilter2(this);
            maxLength = 11;
            errorMessage = ResourceMessages.getFormattedMessage(STRINGS[104]);
            break;

         case MODE_43:
            pattern = Pattern.compile(STRINGS[12]);
            validPattern = Pattern.compile(STRINGS[64]);
            maxLength = 11;
            errorMessage = ResourceMessages.getFormattedMessage(STRINGS[105]);
            break;

         case MODE_44:
            pattern = Pattern.compile(STRINGS[66]);
            validPattern = Pattern.compile(STRINGS[93]);
            handler = new DashedCheckFilter(this);
            maxLength = 13;
            errorMessage = ResourceMessages.getFormattedMessage(STRINGS[27]);
            break;

         case MODE_45:
            pattern = Pattern.compile(STRINGS[117]);
            validPattern = Pattern.compile(STRINGS[68]);
            handler = createFirstHandler();
            maxLength = 6;
            errorMessage = ResourceMessages.getFormattedMessage(STRINGS[14]);
            break;

         case MODE_46:
            pattern = Pattern.compile(STRINGS[65]);
            validPattern = Pattern.compile(STRINGS[98]);
            maxLength = 4;
            errorMessage = ResourceMessages.getFormattedMessage(STRINGS[108]);
            break;

         case MODE_47:
            pattern = Pattern.compile(STRINGS[65]);
            validPattern = Pattern.compile(STRINGS[98]);
            maxLength = 4;
            errorMessage = ResourceMessages.getFormattedMessage(STRINGS[95]);
            break;

         case MODE_48:
            pattern = Pattern.compile(STRINGS[65]);
            validPattern = Pattern.compile(STRINGS[98]);
            maxLength = 4;
            errorMessage = ResourceMessages.getFormattedMessage(STRINGS[56]);
            break;

         case MODE_49:
            pattern = Pattern.compile(STRINGS[99]);
            validPattern = Pattern.compile(STRINGS[63]);
            handler = createFirstHandler();
            formatter = new ReplaceFilterB(this);
            maxLength = 7;
            errorMessage = ResourceMessages.getFormattedMessage(STRINGS[2]);
            break;

         case MODE_50:
            pattern = Pattern.compile(STRINGS[76]);
            validPattern = Pattern.compile(STRINGS[8]);
            handler = createFirstHandler();
            formatter = new ReplaceFilterA(this);
            maxLength = 7;
            errorMessage = ResourceMessages.getFormattedMessage(STRINGS[92]);
            break;

         case MODE_51:
            pattern = Pattern.compile(STRINGS[97]);
            validPattern = Pattern.compile(STRINGS[91]);
            maxLength = 5;
            errorMessage = ResourceMessages.getFormattedMessage(STRINGS[50]);
            break;

         case MODE_52:
            pattern = Pattern.compile(STRINGS[97]);
            validPattern = Pattern.compile(STRINGS[91]);
            maxLength = 5;
            errorMessage = ResourceMessages.getFormattedMessage(STRINGS[30]);
            break;

         case MODE_53:
            pattern = Pattern.compile(STRINGS[42]);
            validPattern = Pattern.compile(STRINGS[67]);
            handler = createFirstHandler();
            formatter = new SwapReplaceFilter2(this);
            maxLength = 8;
            errorMessage = ResourceMessages.getFormattedMessage(STRINGS[83]);
            break;

         case MODE_54:
            pattern = Pattern.compile(STRINGS[49]);
            validPattern = Pattern.compile(STRINGS[26]);
            maxLength = 10;
            errorMessage = ResourceMessages.getFormattedMessage(STRINGS[96]);
            break;

         case MODE_55:
            pattern = Pattern.compile(STRINGS[48]);
            validPattern = Pattern.compile(STRINGS[23]);
            formatter = new LookupFormatterB(this);
            maxLength = 9;
            errorMessage =ResourceMessages.getFormattedMessage( STRINGS[29]);
            break;

         case MODE_56:
            pattern = Pattern.compile(STRINGS[97]);
            validPattern = Pattern.compile(STRINGS[91]);
            maxLength = 5;
            errorMessage = ResourceMessages.getFormattedMessage(STRINGS[84]);
            break;

         case MODE_57:
            pattern = Pattern.compile(STRINGS[47]);
            validPattern = Pattern.compile(STRINGS[71]);
            handler = createFirstHandler();
            formatter = new InvertReplaceFilter(this);
            maxLength = 38;
            errorMessage = ResourceMessages.getFormattedMessage(STRINGS[25]);
            break;

         // Case order has no effect in a switch, so MODE_59 may stand before MODE_58.
         case MODE_59:
            pattern = Pattern.compile(STRINGS[65]);
            validPattern = Pattern.compile(STRINGS[98]);
            maxLength = 4;
            errorMessage = ResourceMessages.getFormattedMessage(STRINGS[85]);
            break;

         case MODE_58:
            pattern = Pattern.compile(STRINGS[11]);
            validPattern = Pattern.compile(STRINGS[69]);
            maxLength = 6;
            errorMessage = ResourceMessages.getFormattedMessage(STRINGS[116]);
            break;

         case MODE_60:
            pattern = Pattern.compile(STRINGS[106]);
            handler = new DashedChecksumFilter(this);
            validPattern = Pattern.compile(STRINGS[35]);
            maxLength = 17;
            // Shares its error message index, STRINGS[27], with MODE_44.
            errorMessage =ResourceMessages.getFormattedMessage( STRINGS[27]);
            break;

         case MODE_61:
            pattern = Pattern.compile(STRINGS[24]);
            validPattern = Pattern.compile(STRINGS[74]);
            handler = new UpperGroupSpaceFilter(this);
            formatter = new LookupFormatterI(this);
            maxLength = 26;
            errorMessage = ResourceMessages.getFormattedMessage(STRINGS[21]);
            break;

         case MODE_62 :
            pattern = Pattern.compile(STRINGS[44]);
            maxLength = Integer.MAX_VALUE;
            // Uses the same message index as MODE_17 but a different pattern and no length limit
            // in practice.
            errorMessage = ResourceMessages.getFormattedMessage(STRINGS[113]);
            break;

         case MODE_63 :
            // Same handler, length and message as MODE_27; only the repeated form of both patterns
            // differs.
            pattern = Pattern.compile(buildPattern(true, true));
            validPattern = Pattern.compile(buildPattern(false, true));
            handler = createSecondHandler();
            maxLength = Integer.MAX_VALUE;
            errorMessage = ResourceMessages.getFormattedMessage(STRINGS[46]);
            
            break;
            
         // Reached only by 0, since 1 to 63 each have a case and the range check turns other
         // values into 0; it leaves every setting cleared.
         default:
            this.mode = MODE_0; // 0 ==> aucun masque
            break;
      }/*switch*/
   }/*END setMode*/

   @Override
   public void setText (String text)
   {
   }

   /**
    * When a formatter exists, the unformatted input is stored in lastText before filtering;
    * otherwise the text is returned as is and lastText is left as it was.
    */
   public String transform (String txt, int startPosition, TextControl control)
   {
      if (formatter != null)
      {
         lastText = txt;
         txt = formatter.filter(txt, startPosition, control);
      }
      return txt;
   }

   /**
    * Clears the four mask objects and lastText but not mode or maxLength, and sets errorMessage to
    * null rather than "". After this, format still truncates by maxLength but no longer checks a
    * pattern, until setMode is called again.
    */
   @Override
   public void reset ()
   {
      pattern = null;
      handler = null;
      validPattern = null;
      formatter = null;
      errorMessage = null;
      lastText = null;
   }

   /**
    * Whole-text match as in format, but without splicing or truncation; true when the mode has no
    * pattern.
    */
   public boolean matches2 (String text)
   {
      return pattern != null ? pattern.matcher(text).matches() : true;
   }

   @Override
   public final int getPosition ()
   {
      // Returns element 1 of the shared matchRange, which format sets to -1.
      return matchRange[1];
   }/*END getPosition*/

   /**
    * Checks against validPattern, which only some modes set; every text is accepted otherwise.
    */
   public boolean matchesAllowed (String text)
   {
      return validPattern != null ? validPattern.matcher(text).matches() : true;
   }

   /**
    * Returns true whatever the mode or text; the actual checks are done by format, matches2 and
    * matchesAllowed.
    */
   @Override
   public boolean isValid ()
   {
      return true;
   }

   /**
    * Permet de connaître la longueur maximale de la zone de saisie
    *
    * @return la longueur maximale possible
    */
   public final int getMaxLength2 ()
   {
      // -1 for modes with no limit; the value survives reset because reset does not touch
      // maxLength.
      return maxLength;
   }

   /**
    * Permet de connaître le message d'erreur associé au masque du contrôle
    *
    * @return Retourne le message d'erreur associé au masque
    */
   public final String getErrorMessage ()
   {
      // Empty for modes without a message, null after reset, so callers must handle both.
      return errorMessage;
   }/*END getErrorMessage*/

   /**
    * Non-null only when format ran with convertCase true under a mode that has a formatter, or
    * when transform was called directly with one.
    */
   public final String getLastText ()
   {
      return lastText;
   }/*END getLastText*/

   /**
    * Permet de connaître le type du masque en cours
    *
    * @return le type du masque
    */
   public final int getMode ()
   {
      // A value from 0 to 63, as normalised by setMode.
      return mode;
   }

}
