package app.themes;

import android.content.Context;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.Base64;

import com.ronald.cracked.red.and.blue.iconpack.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IconsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void iconsFallBackAndConvert() {
        // An empty ResolveInfo has no icon, so the result must come from the ic_app_default
        // resource.
        assertEquals(com.ronald.cracked.red.and.blue.iconpack.R.drawable.ic_app_default, shadowOf(IconUtils.getActivityIcon(context, new ResolveInfo())).getCreatedFromResId());
        // The component is given as "package/class".
        Drawable icon = IconUtils.getComponentIcon(context, context.getPackageName() + "/" + MainActivity.class.getName());
        assertNotNull(icon);

        // A 4 by 3 bitmap that goes through the Base64 PNG round trip must keep its width of 4.
        Bitmap bitmap = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
        byte[] png = Base64.decode(IconUtils.encodeIconToBase64(new BitmapDrawable(context.getResources(), bitmap)), Base64.DEFAULT);
        assertEquals(4, BitmapFactory.decodeByteArray(png, 0, png.length).getWidth());

        // An adaptive icon has no bitmap of its own, so toBitmap has to draw one.
        Bitmap adaptive = IconUtils.toBitmap(new AdaptiveIconDrawable(new ColorDrawable(0xFF0000FF), new ColorDrawable(0xFFFF0000)));
        assertNotNull(adaptive);
        // A ColorDrawable has no size, but the encoded PNG must still hold its opaque green in the
        // first pixel.
        png = Base64.decode(IconUtils.encodeIconToBase64(new ColorDrawable(0xFF00FF00)), Base64.DEFAULT);
        assertEquals(0xFF00FF00, BitmapFactory.decodeByteArray(png, 0, png.length).getPixel(0, 0));
    }

    @Test
    public void colourFromAStringIsStableAndOpaque() {
        int color = IconUtils.generateColor(context, "Nova");
        // The colour must be the same on every call for a name, fully opaque, and differ between
        // these two names.
        assertEquals(color, IconUtils.generateColor(context, "Nova"));
        assertEquals(0xFF, color >>> 24);
        assertNotEquals(color, IconUtils.generateColor(context, "Apex"));
    }

    @Test
    public void gridSizeIsTheSizeFactorTimesFifty() {
        // For example, a size_factor of 4 gives 200.
        assertEquals(context.getResources().getInteger(com.ronald.cracked.red.and.blue.iconpack.R.integer.size_factor) * 50,
                GridMath.getGridSize());
    }
}
