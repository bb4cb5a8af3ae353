/*
 * Live list view over the records of collection.tag.tagData. get and remove wrap each NfcRecord in
 * a new WDNFCDonnee. add stores the record held by the element. A null record list counts as size
 * 0.
 */
package fr.pcsoft.wdjava.nfc;

import java.util.AbstractList;
import java.util.LinkedList;

class RecordList 
extends AbstractList<WDNFCDonnee> 
{				
	final WDNFCDonneeCollection collection;

	RecordList(WDNFCDonneeCollection collection)
	{
		super();
		this.collection = collection;
	}

	@Override
	public WDNFCDonnee get(int nIndex)
	{
		return new WDNFCDonnee(collection.tag.tagData.records.get(nIndex));
	}
	
	@Override
	public void add(int nIndex,WDNFCDonnee addElem) 
	{
		// The backing list is created only on the first add. It is a LinkedList, so each index
		// access walks from one end.
		if (collection.tag.tagData.records == null)
			collection.tag.tagData.records = new LinkedList<NfcRecord>();
		
		collection.tag.tagData.records.add(nIndex,addElem.getRecord());
	}
	
	@Override
	public WDNFCDonnee remove(int nIndex) 
	{
		return new WDNFCDonnee(collection.tag.tagData.records.remove(nIndex));
	}
	
	@Override
	public int size()
	{ 
		return collection.tag.tagData.records!=null ? collection.tag.tagData.records.size() : 0; 
	}
}
