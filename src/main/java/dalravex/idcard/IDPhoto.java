/*
 * Runs the recognition engine once on a whole bitmap, rather than on camera frames.
 */
package dalravex.idcard;

import android.graphics.Bitmap;

import dalravex.exocrengine.DALRAVEXEngine;
import dalravex.exocrengine.EXIDCardResult;

/** Recognizes an ID card on a picture (from the gallery); null when no card is read. */
final class IDPhoto {
	EXIDCardResult recognize(Bitmap image) {
		if (image == null) {
			return null;
		}
		EXIDCardResult re = DALRAVEXEngine.recognizeBitmap(image);
		// A result without a card image gets the result's n bitmap, else the input bitmap, so
		// cardImage is not null on return.
		if (re != null && re.cardImage == null) {
			re.cardImage = re.n != null ? re.n : image;
		}
		return re;
	}
}
