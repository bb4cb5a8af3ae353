/*
 * Object reader that also exposes a count and lets items be set by index or by name, each step
 * able to fail with SerialException.
 */
package fr.pcsoft.wdjava.core.serial.stream;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.serial.ObjectReader;
import fr.pcsoft.wdjava.core.serial.SerialException;

public interface ArrayAccessor extends ObjectReader{
	int getCount() throws SerialException;
	void setItemAt(int index,WDObjet item) throws SerialException;
	void setNamedItem(String name,WDObjet item) throws SerialException;
}
