/*
 * Static helpers that answer questions about the device: storage size, OS and SDK version and its
 * name, model matching, telephony id, presence of optional classes, Google Play services and a
 * system setting, plus logging to the Android log under the application's name. String literals
 * come from an encoded table decoded at class load, and each method reads the entries it needs by
 * fixed index. The methods keep no state of their own beyond that table.
 */
package fr.pcsoft.wdjava.core.util;

import android.content.ContentResolver;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.google.android.gms.common.GooglePlayServicesUtil;

import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.exception.ValueException;
import fr.pcsoft.wdjava.core.meta.AndroidVersion;
import fr.pcsoft.wdjava.ui.dialogue.DialogueManager;
import fr.pcsoft.wdjava.ui.widget.UiDimensions;

import java.io.File;

public class DeviceInfo
{
       /**
        * Decoded once at class initialisation; methods refer to entries by position, so inserting
        * or reordering entries changes what every lookup compares against.
        */
       private static final String[] strings = {
        decryptString(toCharBuffer("")),
        decryptString(toCharBuffer("")),
        decryptString(toCharBuffer("")),
        decryptString(toCharBuffer("")),
        decryptString(toCharBuffer("")),
        decryptString(toCharBuffer("")),
        decryptString(toCharBuffer("")),
        decryptString(toCharBuffer("")),
        decryptString(toCharBuffer("")),
        decryptString(toCharBuffer("")),
        decryptString(toCharBuffer("")),
        decryptString(toCharBuffer("")),
        decryptString(toCharBuffer("")),
        decryptString(toCharBuffer("")),
        decryptString(toCharBuffer("")),
        decryptString(toCharBuffer("")),
        decryptString(toCharBuffer("")),
        decryptString(toCharBuffer("")),
        decryptString(toCharBuffer("")),
        decryptString(toCharBuffer("")),
        decryptString(toCharBuffer("")),
        decryptString(toCharBuffer("")),
        decryptString(toCharBuffer("")),
        decryptString(toCharBuffer("")),
        decryptString(toCharBuffer("")),
        decryptString(toCharBuffer(""))
       };

        /**
         * Mode 4 gives total bytes and any other mode available bytes; 0 is returned when there is
         * no storage directory or it does not exist. The cast applies to the block count before
         * multiplying, so 1,000,000 blocks of 4096 bytes give 4,096,000,000 instead of overflowing
         * an int.
         */
        public static final long getStorageBytes ( int mode )
        {
                long memsize = 0;
                File file = getExternalStorageDir ( );
                if (null != file)
                {
                        if (file.exists ( ))
                        {
                                StatFs fs = new StatFs ( file.getPath ( ) );
                                if (null != fs)
                                {
                                        memsize = ( mode == 4 ) ? ( long ) fs.getBlockCount ( ) * fs.getBlockSize ( ) : ( long ) fs.getAvailableBlocks ( ) * fs.getBlockSize ( );
                                }
                        }
                }
                return memsize;
        }

        public static final String getOsVersion ()
        {
                return Build.VERSION.RELEASE;
        }

        /**
         * The tag is the application name and a null message is logged as "". Levels 2 to 6 map to
         * Log.v, d, i, w and e, matching android.util.Log's VERBOSE to ERROR values.
         */
        public static final void log ( String message, int levelLog )
        {
                String basetag = fr.pcsoft.wdjava.core.application.WDProjet.getInstance ( ).getNomApplication ( );
                String mes = ( null == message ) ? "" : message;

                switch (levelLog)
                {
                        default :
                                // Any other level is reported through DebugLog.fail and, with no
                                // break, still logged at verbose.
                                DebugLog.fail ( strings[14] );
                        case 2 :
                        {
                            Log.v ( basetag, mes );
                            break;
                        }
                        case 3 :
                        {
                            Log.d ( basetag, mes );
                            break;
                        }
                        case 4 :
                        {
                            Log.i ( basetag, mes );
                            break;
                        }
                        case 5 :
                        {
                            Log.w ( basetag, mes );
                            break;
                        }
                        case 6 :
                        {
                            Log.e ( basetag, mes );
                            break;
                        }
                }

        }

        /**
         * Compares Build.MODEL, and for two profiles also Build.BRAND, with table entries. One
         * profile compares the joined signature from getDeviceSignature instead. Profiles with no
         * case return false.
         */
        public static final boolean matchesDeviceProfile ( DeviceModel profile )
        {
            boolean res = true;

            switch (profile)
            {
                case IPHONE3G :
                {
                    res = getDeviceSignature ( ).equals ( strings[18] );
                    break;
                }
                case IPHONE4 :
                {
                    res = android.os.Build.MODEL.equals ( strings[24] );
                    break;
                }
                case STREAK :
                {
                    res = android.os.Build.MODEL.equals ( strings[19] );
                    break;
                }
                case MILESTONE :
                {
                    res = android.os.Build.MODEL.equals ( strings[21] );
                    break;
                }
                case VIEWSONIC :
                {
                    res = android.os.Build.MODEL.equals ( strings[23] ) && android.os.Build.BRAND.equals ( strings[17] );
                    break;
                }
                case DELL :
                {
                    res = android.os.Build.MODEL.equals ( strings[20] ) && android.os.Build.BRAND.equals ( strings[22] );
                    break;
                }
                default :
                {
                    res = false;
                    break;
                }
            }

            return res;
        }

        /**
         * True when the running API level is at least the version's number; equal levels count as
         * a match.
         */
        public static final boolean isSdkAtLeast ( AndroidVersion version )
        {
                return DeviceInfo.getSdkVersion ( ) >= version.getNumero ( );
        }

        public static final String getCurrentVersionName ()
        {
            return getVersionNameForSdk ( DeviceInfo.getSdkVersion ( ) );
        }

        /**
         * Maps an API level to a table entry, with several levels sharing one entry (16, 17 and 18
         * all give entry 8). Level 23 gives "", and levels outside 3 to 23 keep the default entry
         * 4.
         */
        public static final String getVersionNameForSdk ( int version )
        {
            String res = strings[4];

            switch (version)
            {
                case 3 :
                {
                    res = strings[9];
                    break;
                }
                case 4 :
                {
                    res = strings[6];
                    break;
                }
                case 5 :
                case 6 :
                case 7 :
                {
                    res = strings[2];
                    break;
                }
                case 8 :
                {
                    res = strings[0];
                    break;
                }
                case 9 :
                case 10 :
                {
                    res = strings[7];
                    break;
                }
                case 11 :
                case 12 :
                case 13 :
                {
                    res = strings[5];
                    break;
                }
                case 14 :
                case 15 :
                {
                    res = strings[3];
                    break;
                }
                case 16 :
                case 17 :
                case 18 :
                {
                    res = strings[8];
                    break;
                }
                case 19 :
                case 20 :
                {
                    res = strings[10];
                    break;
                }
                case 21 :
                case 22 :
                {
                    res = strings[1];
                    break;
                }
                case 23 :
                {
                    res = "";
                    break;
                }
                default :
            }
            return res;
        }

        public static final File getExternalStorageDir ()
        {
                return Environment.getExternalStorageDirectory ( );
        }

        /**
         * Returns 1 or 2 when the storage state equals one of two table entries, otherwise 0.
         */
        public static final int getExternalStorageStateCode ()
        {
            int state = 0;
            String str = Environment.getExternalStorageState ( );
            if (strings[12].equals ( str ) )
            {
                state = 1;
            }
            else if (strings[11].equals ( str ) )
            {
                state = 2;
            }
            return state;
        }

        public static final int getSdkVersion ()
        {
                return android.os.Build.VERSION.SDK_INT;
        }

        /**
         * Compares the diagonal reported by UiDimensions with 7.0; exactly 7.0 counts as a match.
         */
        public static final boolean isScreenAtLeast7Inches ()
        {
                return UiDimensions.getScreenDiagonal ( ) >= 7.0d;
        }

        /**
         * Returns "" when no TelephonyManager is available; otherwise whatever getDeviceId
         * reports.
         */
        public static final String getDeviceId ()
        {
                String res = "";

                TelephonyManager tm = ( TelephonyManager ) WDAppManager.getContext ( )
                        .getSystemService ( strings[16] );
                if (null != tm)
                {
                        res = tm.getDeviceId ( );

                }
                return res;
        }

        /**
         * True when the class named by entry 13 can be loaded. Only ClassNotFoundException is
         * caught, and a successful lookup also initialises that class.
         */
        public static final boolean hasOptionalClassA ()
        {
                boolean res = false;
                try
                {
                        Class.forName ( strings[13] );
                        res = true;
                }
                catch (ClassNotFoundException ex)
                {}
                return res;
        }

        /**
         * Joins BRAND, PRODUCT and DEVICE in that order, with the two separator literals between
         * them; matchesDeviceProfile compares this whole string.
         */
        public static final String getDeviceSignature ()
        {
                StringBuffer buf = new StringBuffer ( );
                buf.append ( Build.BRAND ).append ( "" ).append ( Build.PRODUCT ).append ( "" ).append ( Build.DEVICE );
                return buf.toString ( );
        }

        public static final boolean hasOptionalClassB ()
        {
                boolean res = false;
                try
                {
                        Class.forName ( strings[15] );
                        res = true;
                }
                catch (ClassNotFoundException ex)
                {
                }
                return res;
        }

        /**
         * A result code of 0 means services are available and nothing happens. Otherwise it throws
         * ValueException with the error text and code, unless the error is user-recoverable and
         * the dialogue manager managed to show its error dialog.
         */
        public static final void checkGooglePlayServices () throws ValueException
        {
                // Check that Google Play services is available
                int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable ( WDAppManager.getContext ( ) );
                if (0 != resultCode)
                {
                        String msg = GooglePlayServicesUtil.getErrorString ( resultCode );
                        if (false == GooglePlayServicesUtil.isUserRecoverableError ( resultCode ) || false == DialogueManager.getInstance ( ).showErrorDialog ( resultCode, msg ))
                        {
                                throw new ValueException ( msg, resultCode );
                        }
                }
        }

        /**
         * Reads the system setting named by entry 25, returning "" when there is no content
         * resolver or no value.
         */
        public static final String getSystemSetting ()
        {
                String res = "";
                ContentResolver contentResolver = WDAppManager.getContentResolver ( );
                if (null != contentResolver)
                {
                        res = Settings.System.getString ( contentResolver, strings[25] );
                        res = ( null == res ) ? "" : res;
                }
                return res;
        }

        /**
         * Decodes in place by XOR with a key chosen from the index modulo 5, then interns; used
         * only to fill the table.
         */
        private static String decryptString ( char [] chars )
       {
               char [] buf = chars;
               int len = buf.length;
               for (int i = 0; len > i; i++)
               {
                   int keyPos = 4;
                   switch (i % 5)
                   {
                       case 0 :
                       {
                           keyPos = 1;
                           break;
                       }
                       case 1 :
                       {
                           keyPos = 37;
                           break;
                       }
                       case 2 :
                       {
                           keyPos = 41;
                           break;
                       }
                       case 3 :
                       {
                           keyPos = 82;
                           break;
                       }
                       default :
                       {
                           break;
                       }
                   }
                   buf[ i ] = (char) (keyPos ^ buf[ i ]);
               }
               return new String(buf).intern();
       }
       /**
        * Copies the string to a new array, adding an extra XOR with 4 for one-character strings.
        */
       private static char[] toCharBuffer(String str)
       {
               char [] buf = str.toCharArray();
               if (buf.length == 1)
               {
                   buf[0] ^= 4;
               }
               return buf;
       }
}
