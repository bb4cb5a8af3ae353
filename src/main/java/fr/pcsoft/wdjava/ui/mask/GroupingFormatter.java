/*
 * Splits the start of a string into groups of three by inserting a space before the 4th, 7th and
 * 10th characters. Anything after the tenth character stays ungrouped, and the caret and control
 * arguments are not read.
 */
package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.ui.champs.TextControl;

/**
 * Classe utilisée lorsque l'on souhaite formatter une chaine en groupant 3 par 3 par l'intermédiaire d'un espace.
 * <br>
 */
class GroupingFormatter implements MaskFilter {
	final TextMask mask;
    GroupingFormatter(TextMask mask) {
        this.mask = mask;
    }
    @Override
    public String filter(String lookup,int caretPosition,TextControl champ) {
        int length = lookup.length();
        int index = 0;
        // The capacity is length + 3 because at most three spaces can ever be added.
        StringBuffer sb = new StringBuffer(length + 3);
        int charCount = 0;
        while (index < length) {
            char cCurrent = lookup.charAt(index);
            // A space goes in only when charCount is 3, 6 or 9, so "1234567890123" gives "123 456
            // 789 0123", and an input of three characters or fewer comes back unchanged.
            if ( charCount>0 && charCount%3==0 && charCount<=9) {
                sb.append(' ');
            }
            sb.append(cCurrent);
            charCount++;
            index++;
        }
       
        return sb.toString();
    }
}
