/*
 * Holds one popup menu entry: an id, an optional label and an optional icon, which PopupMenu turns
 * into a clickable view.
 */
package fr.pcsoft.wdjava.ui.popup;

import android.graphics.drawable.Drawable;

public final class PopupItem {
	private String	m_label;
	private int		m_id;
	private Drawable m_icon;
	public PopupItem(int iItemId, String sItemLabel, Drawable drawable) {
		super();
		m_label = sItemLabel;
		this.m_id = iItemId;
		m_icon = drawable;
	}

	public final String getLabel() {
		return m_label;
	}

	/**
	 * Only the label and the icon are cleared; the id remains, so lookups by id still match.
	 */
	public void release() {
		m_label = null;
		m_icon = null;
	}
	
	public final Drawable getIcon() {
		return m_icon;
	}
	public final int getId() {
		return m_id;
	}
}
