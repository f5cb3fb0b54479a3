/*
 * A Part that carries a Bitmap image as message content.
 */
package ai.model;

import android.graphics.Bitmap;

public final class ImagePart implements Part {
    public final Bitmap bitmap;

    public ImagePart(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
