package app.themes;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.annotation.RequiresApi;

/** Flattens an adaptive icon's background and foreground layers into one bitmap. */
@RequiresApi(Build.VERSION_CODES.O)
public class AdaptiveIconRenderer {

    private AdaptiveIconDrawable drawable;

    public AdaptiveIconRenderer setDrawable(AdaptiveIconDrawable drawable) {
        this.drawable = drawable;
        return this;
    }

    public Bitmap getBitmap() {
        // Intrinsic size is 0 or negative when the icon has none; clamping to 1 keeps createBitmap
        // from throwing.
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Background is drawn first so the foreground lands on top; a null layer is skipped.
        for (Drawable layer : new Drawable[] { drawable.getBackground(), drawable.getForeground() }) {
            if (layer != null) {
                layer.setBounds(0, 0, width, height);
                layer.draw(canvas);
            }
        }
        return bitmap;
    }
}
