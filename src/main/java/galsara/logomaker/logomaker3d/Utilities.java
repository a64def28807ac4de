/*
 * Bitmap helpers: getScaledBitmap reads a drawable resource's size first, then decodes it
 * subsampled toward 50 by 50 pixels; getResizedImage scales a bitmap to an exact size without
 * filtering.
 */
package galsara.logomaker.logomaker3d;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class Utilities {
	public static Bitmap getScaledBitmap(int imgId,Context mContext){
		BitmapFactory.Options bmOptions = new BitmapFactory.Options();
		bmOptions.inJustDecodeBounds = true;		
		BitmapFactory.decodeResource(mContext.getResources(), imgId, bmOptions);
		// Calculate inSampleSize		
		final int REQ_WIDTH = 50;	
		final int REQ_HEIGHT = 50;
		// Example: a 400x300 image gives min(8, 6) = 6, which the decoder rounds down to 4; an
		// image under 50 on either side gives 0, decoded at full size.
		int scaleFactor = Math.min(bmOptions.outWidth / REQ_WIDTH, bmOptions.outHeight / REQ_HEIGHT);
		bmOptions.inJustDecodeBounds = false;
		bmOptions.inSampleSize = scaleFactor;
		bmOptions.inPurgeable = true;
		return BitmapFactory.decodeResource(mContext.getResources(), imgId, bmOptions);
	}
	public static Bitmap getResizedImage(Bitmap img,int width,int height) {
		return Bitmap.createScaledBitmap(img, width, height, false);
	}
}
