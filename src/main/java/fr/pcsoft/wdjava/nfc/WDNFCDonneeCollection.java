/*
 * Collection of WDNFCDonnee items tied to a WDNFCTag. Its backing list is a RecordList given this
 * collection, created in the constructor and again on every initItems call.
 */
package fr.pcsoft.wdjava.nfc;

import java.util.List;

import fr.pcsoft.wdjava.core.types.collection.BaseCollection;

public class WDNFCDonneeCollection
  extends BaseCollection<WDNFCDonnee>
{
  final WDNFCTag tag;
  private List<WDNFCDonnee> items = null;
  
  public WDNFCDonneeCollection(WDNFCTag tag)
  {
    this.tag = tag;
    initItems();
  }
  
  @Override
  public int getTypeCode()
  {
    // Fixed type code reported for every instance.
    return 2023;
  }
  
  @Override
  public Class getItemClass()
  {
    return WDNFCDonnee.class;
  }
  
  @Override
  public void initItems()
  {
    // Replaces any earlier list, so items added before are dropped.
    this.items = new RecordList(this);
  }
  
  @Override
  public List<WDNFCDonnee> getItems()
  {
    return this.items;
  }
  
  @Override
  protected WDNFCDonnee createItem()
  {
    return new WDNFCDonnee();
  }
  
  @Override
  public void release()
  {
    // After release getItems returns null until initItems runs again.
    if (this.items != null) {
      this.items = null;
    }
  }
}
