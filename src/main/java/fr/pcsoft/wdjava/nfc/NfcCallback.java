package fr.pcsoft.wdjava.nfc;

import android.content.Intent;
import android.nfc.FormatException;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.TagLostException;
import android.nfc.tech.Ndef;
import android.nfc.tech.NdefFormatable;
import android.os.Parcel;
import android.os.Parcelable;

import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.ressources.messages.ResourceMessages;

import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

/**
 * Cette classe permet de représenter toutes les informations d'un tag NFC ainsi que son caractère protégé en écriture.<br>
 * <br>
 * <br>
 *
 */
public class NfcCallback implements Parcelable
{

	private final static String[] labels;
	static
	{
		int i = 0;
		labels = new String[13];
		labels[i++] = decodeLabel(toKeyChars(""));
		labels[i++] = decodeLabel(toKeyChars(""));
		labels[i++] = decodeLabel(toKeyChars(""));
		labels[i++] = decodeLabel(toKeyChars(""));
		labels[i++] = decodeLabel(toKeyChars(""));
		labels[i++] = decodeLabel(toKeyChars(""));
		labels[i++] = decodeLabel(toKeyChars(""));
		labels[i++] = decodeLabel(toKeyChars(""));
		labels[i++] = decodeLabel(toKeyChars(""));
		labels[i++] = decodeLabel(toKeyChars(""));
		labels[i++] = decodeLabel(toKeyChars(""));
		labels[i++] = decodeLabel(toKeyChars(""));
		labels[i++] = decodeLabel(toKeyChars(""));
	}

	private static char[] toKeyChars(String key)
  {
    char[] chars = key.toCharArray();
    if (chars.length == 1)
      chars[0] ^= 0x2b;
    return chars;
  }

	private static String decodeLabel(char[] chars)
	{
		for (int i = 0, keyValue, wdlength = chars.length; wdlength > i; i++)
		{
			switch (i % 5)
			{
				case 0:
					keyValue = 120;
					break;
				case 1:
					keyValue = 7;
					break;
				case 2:
					keyValue = 54;
					break;
				case 3:
					keyValue = 118;
					break;
				default:
					keyValue = 43;
					break;
			}
			chars[i] = (char)(chars[i] ^ keyValue);
		}
		return new String(chars).intern();
	}

	public final static Creator<NfcCallback> CREATOR = new Creator<NfcCallback>()
	{
		@Override
		public NfcCallback createFromParcel(Parcel in)
		{
			return new NfcCallback(in);
		}

		@Override
		public NfcCallback[] newArray(int size)
		{
			return new NfcCallback[size];
		}
	};

	/**
	 * Id du tag NFC (si disponible)
	 */
	private byte[] tagId = null;
	/**
	 * Type du tag NFC
	 */
	private String tagType = "";
	/**
	 * Taille max du tag NFC
	 */
	private int maxSize = 0;
	/**
	 * Protection en écriture ?
	 */
	private boolean readOnly = false;
	/**
	 * Liste des records présents sur le tag
	 */
	List<NfcRecord> records;

	/**
	 * Construit une instance vide
	 */
	public NfcCallback()
	{
		super();
	}

	/**
	 * Constructeur Parcelable
	 *
	 * @param in
	 */
	NfcCallback(Parcel in)
	{
		super();
		tagId = in.createByteArray();
		tagType = in.readString();
		maxSize = in.readInt();
		readOnly = in.readInt() == 1;
		records = new LinkedList<NfcRecord>();
		in.readList(records, NfcCallback.class.getClassLoader());
	}

	/**
	 * Copie les informations depuis une autre instance
	 *
	 * @param other
	 *          l'instance a copier.
	 */
	public NfcCallback(NfcCallback other)
	{
		this();
		if (other != null)
		{
			tagId = other.tagId;
			tagType = other.tagType;
			maxSize = other.maxSize;
			readOnly = other.readOnly;
			if (other.records != null)
			{
				records = new LinkedList<NfcRecord>();
				for (NfcRecord record : other.records)
				{
					records.add(record.copy());
				}
			}
		}
	}

	/**
	 * Construit une instance avec les informations 'contenues' dans l'instance de tag NFC passée en paramètre
	 *
	 * @param tag
	 *          Tag NFC a utiliser pour générer l'instance
	 * @return
	 * @throws NfcException
	 */
	public final static NfcCallback lireTag(Tag tag) throws NfcException
	{
		NfcCallback result = new NfcCallback();
		Ndef tech = null;
		try
		{
			result.tagId = tag.getId();
			tech = Ndef.get(tag);
			if (tech != null)
			{
				result.tagType = tech.getType();
				result.maxSize = tech.getMaxSize();
				result.readOnly = !tech.isWritable();

				NdefMessage ndef = null;
				try
				{
					tech.connect();
					ndef = tech.getCachedNdefMessage();
				}
				catch (NullPointerException e)
				{
					ndef = tech.getCachedNdefMessage();
				}
				if (ndef != null)
				{
					NdefRecord[] ndefRecords = ndef.getRecords();
					for (NdefRecord rec : ndefRecords)
					{
						result.addRecord(rec);
					}
				}
			}
		}
		catch (Exception e)
		{
			throw new NfcException(e.getMessage());
		}
		finally
		{
			if (tech != null)
			{
				if (tech.isConnected())
					try
					{
						tech.close();
					}
					catch (IOException e)
					{
					}
			}
		}
		return result;
	}

	/**
	 * Construit une instance avec le tag NFC qu'un Intent NFC (ACTION_TAG/TECH/NDEF_DISCOVERED)
	 * apporte : le tag (EXTRA_TAG) quand il y est, sinon son identifiant (EXTRA_ID) et ses messages
	 * NDEF (EXTRA_NDEF_MESSAGES).
	 *
	 * @param intent
	 *          Intent NFC reçu par l'activité
	 * @return null si l'Intent n'apporte pas de tag
	 * @throws NfcException
	 */
	public final static NfcCallback lireIntent(Intent intent) throws NfcException
	{
		if (intent == null)
			return null;
		String action = intent.getAction();
		if (!NfcAdapter.ACTION_TAG_DISCOVERED.equals(action) && !NfcAdapter.ACTION_NDEF_DISCOVERED.equals(action)
				&& !NfcAdapter.ACTION_TECH_DISCOVERED.equals(action))
			return null;
		Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
		byte[] id = intent.getByteArrayExtra(NfcAdapter.EXTRA_ID);
		if (tag == null && id == null)
			return null;
		NfcCallback result = tag != null ? lireTag(tag) : new NfcCallback();
		if (result.tagId == null || result.tagId.length == 0)
			result.tagId = id;
		if (tag == null)
		{
			Parcelable[] messages = intent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES);
			if (messages != null)
			{
				for (Parcelable message : messages)
				{
					if (message instanceof NdefMessage)
					{
						for (NdefRecord rec : ((NdefMessage) message).getRecords())
						{
							try
							{
								result.addRecord(rec);
							}
							catch (RuntimeException e)
							{
								// enregistrement illisible : le tag garde les autres
								DebugLog.logException("NFC record", e);
							}
						}
					}
				}
			}
		}
		return result;
	}

	/**
	 * Ajoute un record NDEF à la liste
	 *
	 * @param record
	 */
	private final void addRecord(NdefRecord record)
	{
		if (records == null)
			records = new LinkedList<NfcRecord>();
		records.add(parseRecord(record));
	}

	/**
	 * Construit un record NFC à partir d'un record NDEF natif
	 *
	 * @param record
	 * @return
	 */
	public final NfcRecord parseRecord(NdefRecord record)
	{
		int tnf = record.getTnf();
		if (tnf == NdefRecord.TNF_WELL_KNOWN)
		{
			if (Arrays.equals(record.getType(), NdefRecord.RTD_URI))
				return new UriRecord(record.getPayload(), false);

			if (Arrays.equals(record.getType(), NdefRecord.RTD_TEXT))
				return new TextRecord(record.getPayload());

			if (Arrays.equals(record.getType(), NdefRecord.RTD_SMART_POSTER))
				;
			if (Arrays.equals(record.getType(), NdefRecord.RTD_ALTERNATIVE_CARRIER))
				;
		}
		else if (tnf == NdefRecord.TNF_ABSOLUTE_URI)
		{
			return new UriRecord(record.getPayload(), true);
		}
		else if (tnf == NdefRecord.TNF_MIME_MEDIA)
		{
			return new MediaRecord(record.getType(), record.getPayload());
		}
		else if (tnf == NdefRecord.TNF_EXTERNAL_TYPE)
		{
			// Type externe : non géré
		}
		else if (tnf == NdefRecord.TNF_EMPTY)
		{
			return EmptyNdefContent.INSTANCE;
		}

		return EmptyRecord.EMPTY;
	}

	/**
	 * Efface le contenu du message
	 */
	public final void raz()
	{
		tagId = null;
		tagType = "";
		maxSize = 0;
		readOnly = false;
		if (records != null)
		{
			for (NfcRecord rec : records)
				rec.clear();
			records.clear();
		}
	}

	/**
	 * Ecrit les records sur le tag NFC
	 *
	 * @param tag
	 *          tag NFC a utiliser
	 */
	public final void ecrireTag(Tag tag) throws NfcException
	{
		NdefMessage ndef = toNdefMessage();
		int nbBytes = ndef.toByteArray().length;
		Ndef tech = null;
		NdefFormatable formatable = null;
		try
		{
			tech = Ndef.get(tag);
			if (tech != null)
			{
				try
				{
					tech.connect();
					if (tech.isWritable())
					{
						if (nbBytes > tech.getMaxSize())
						{
							throw new NfcException(ResourceMessages.getLabelWithArgs2(labels[11], String.valueOf(nbBytes), String.valueOf(tech.getMaxSize())), -3);
						}
						else
						{
							if (readOnly && !tech.canMakeReadOnly())
								throw new NfcException(ResourceMessages.getFormattedText(labels[8]), -6);
							tech.writeNdefMessage(ndef);
							if (readOnly && !tech.makeReadOnly())
								throw new NfcException(ResourceMessages.getFormattedText(labels[8]), -6);
						}
					}
					else
					{
						throw new NfcException(ResourceMessages.getFormattedText(labels[10]), -2);
					}
				}
				catch (TagLostException tle)
				{
					throw new NfcException(ResourceMessages.getFormattedText(labels[9]), tle.getMessage(), NfcException.ERROR_CODE_TAG_LOST);
				}
				catch (IOException ioe)
				{
					throw new NfcException(ResourceMessages.getFormattedText(labels[6]), ioe.getMessage(), -1);
				}
				catch (FormatException fe)
				{
					throw new NfcException(ResourceMessages.getFormattedText(labels[7]), fe.getMessage(), -4);
				}
			}
			else
			{
				formatable = NdefFormatable.get(tag);
				if (formatable != null)
				{
					try
					{
						formatable.connect();
						if (readOnly)
						{
							formatable.formatReadOnly(ndef);
						}
						else
							formatable.format(ndef);
						formatable.close();
					}
					catch (TagLostException tle)
					{
						throw new NfcException(ResourceMessages.getFormattedText(labels[9]), tle.getMessage(), NfcException.ERROR_CODE_TAG_LOST);
					}
					catch (IOException e)
					{
						throw e;
					}
					catch (FormatException e)
					{
						throw new NfcException(ResourceMessages.getFormattedText(labels[7]), e.getMessage(), -4);
					}
				}
				else
					throw new NfcException(ResourceMessages.getFormattedText(labels[12]), -7);
			}
		}
		catch (IOException e)
		{
			throw new NfcException(ResourceMessages.getFormattedText(labels[6]), e.getMessage(), -1);
		}
		finally
		{
			try
			{
				if (tech != null)
					tech.close();
				if (formatable != null)
					formatable.close();
			}
			catch (IOException e)
			{
			}
		}
	}

	/**
	 * Initialise la protection en écriture
	 *
	 * @param readOnly
	 */
	public final void setReadOnly(boolean readOnly)
	{
		this.readOnly = readOnly;
	}

	/**
	 * Libère les ressources associées à l'instance.
	 */
	public final void release()
	{
		tagId = null;
		tagType = null;
		if (records != null)
		{
			for (NfcRecord rec : records)
				rec.clear();
			records.clear();
			records = null;
		}
	}

	/**
	 * Renvoie l'ID du tag (si disponible, null sinon)
	 *
	 * @return
	 */
	public final byte[] getIdBytes()
	{
		return tagId;
	}

	/**
	 * Renvoie la liste des records disponibles
	 *
	 * @return
	 */
	public List<NfcRecord> getRecords()
	{
		return records;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	/**
	 * Convertit le message en un NdefMessage
	 *
	 * @return
	 */
	public final NdefMessage toNdefMessage()
	{
		NdefRecord[] rec = null;
		if (records != null && !records.isEmpty())
		{
			rec = new NdefRecord[records.size()];
			int i = 0;
			NdefRecord tmp;
			for (NfcRecord record : records)
			{
				tmp = record.toRecord();
				if (tmp != null)
				{
					rec[i++] = tmp;
				}
			}
			// On attribut un tableau de la taille demandée
			if (i < rec.length)
			{
				NdefRecord[] ndefRecords = new NdefRecord[i];
				System.arraycopy(rec, 0, ndefRecords, 0, i);
				rec = ndefRecords;
			}
		}
		else
			// Message vide
			rec = new NdefRecord[] { EmptyNdefContent.INSTANCE.toRecord() };
		return new NdefMessage(rec);
	}

	/**
	 * Renvoie la taille max du tag
	 *
	 * @return
	 */
	public final int getMaxSize()
	{
		return maxSize;
	}

	/**
	 * Renvoie le type de tag
	 *
	 * @return
	 */
	public final String getTypeTag()
	{
		return tagType;
	}

	/**
	 * Indique si le tag est protégé en écriture
	 *
	 * @return
	 */
	public final boolean isReadOnly()
	{
		return readOnly;
	}

	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		sb.append(labels[0]).append(tagType).append(labels[3]).append(maxSize).append(labels[2]).append((readOnly ? labels[5] : labels[4])).append("");
		if (records != null)
		{
			for (NfcRecord record : records)
			{
				sb.append(labels[1]).append(record.toString());
			}
		}
		return sb.toString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeByteArray(tagId);
		dest.writeString(tagType);
		dest.writeInt(maxSize);
		dest.writeInt((readOnly ? 1 : 0));
		dest.writeList(records);
	}

}
