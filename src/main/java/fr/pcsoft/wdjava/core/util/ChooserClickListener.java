/*
 * Dialog click handler that sets a stored file's URI, together with one of four decoded type
 * strings, on a stored Intent. The strings are built once when the class loads. onClick only
 * updates the Intent and does not start it, so the caller must go on using the same Intent after
 * the click.
 */
package fr.pcsoft.wdjava.core.util;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

final class ChooserClickListener implements DialogInterface.OnClickListener {
    private static final String[] mimeTypes;

    static {
        char[] first = prepareKey("");
        char[] second = prepareKey("");
        char[] third = prepareKey("");
        char[] fourth = prepareKey("");
        mimeTypes = new String[]{decodeString(first), decodeString(second), decodeString(third), decodeString(fourth)};
    }

    final Intent intent;
    final File file;

    ChooserClickListener(Intent intent, File file) {
        super();
        this.intent = intent;
        this.file = file;
    }


    // decodes an obfuscated string constant
    private static String decodeString(final char[] chars) {
        final int length = chars.length;
        int i = 0;
        while (length > i) {
            final char c = chars[i];
            int key;
            // As in the other classes, the key cycles over five positions, with position 4 taking
            // the default.
            switch (i % 5) {
                default: {
                    key = 49;
                    break;
                }
                case 0: {
                    key = 81;
                    break;
                }
                case 1: {
                    key = 88;
                    break;
                }
                case 2: {
                    key = 50;
                    break;
                }
                case 3: {
                    key = 32;
                    break;
                }
            }
            chars[i] = (char)(key ^ c);
            ++i;
        }
        return new String(chars).intern();
    }

    private static char[] prepareKey(final String s) {
        final char[] charArray = s.toCharArray();
        if (charArray.length == 1) {
            charArray[0] ^= '1';
        }
        return charArray;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String type = "";
        // Items 0 to 3 map to array slots 2, 3, 0 and 1 in that order, so item 0 uses the third
        // string; any other index keeps the initial type.
        switch (which) {
            case 0:
                type = mimeTypes[2];
                break;
            case 1:
                type = mimeTypes[3];
                break;
            case 2:
                type = mimeTypes[0];
                break;
            case 3:
                type = mimeTypes[1];
                break;
        }

        Uri uri = Uri.fromFile(file);
        intent.setDataAndType(uri, type);
    }
}
