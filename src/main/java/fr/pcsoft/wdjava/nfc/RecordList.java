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
		return new WDNFCDonnee(collection.outer.data.records.get(nIndex));
	}
	
	@Override
	public void add(int nIndex,WDNFCDonnee addElem) 
	{
		if (collection.outer.data.records == null)
			collection.outer.data.records = new LinkedList<NfcRecord>();
		
		collection.outer.data.records.add(nIndex,addElem.getRecord());
	}
	
	@Override
	public WDNFCDonnee remove(int nIndex) 
	{
		return new WDNFCDonnee(collection.outer.data.records.remove(nIndex));
	}
	
	@Override
	public int size()
	{ 
		return collection.outer.data.records!=null ? collection.outer.data.records.size() : 0; 
	}
}
