package fr.pcsoft.wdjava.platform;

import android.graphics.drawable.Drawable;
import android.widget.SeekBar;

public class JellyBeanCompat extends IceCreamSandwichCompat
{
	/**
	 * Method permettant d'obtenir la poignée d'un objet SeekBar
	 * 
	 * @param seekBar
	 * @return
	 */
	@Override
	public Drawable getSeekBarThumb(SeekBar seekBar)
	{

		return seekBar.getThumb();
	}
}
