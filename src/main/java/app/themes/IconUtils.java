/*
 * Static helpers that fetch app icons from the package manager, turn any drawable into a bitmap,
 * encode that bitmap as Base64 PNG text, and derive a repeatable color from a string.
 * getActivityIcon and getComponentIcon produce drawables, toBitmap feeds encodeIconToBase64, and
 * generateColor stands apart, mixing the running app's package name into its hash so the same
 * input gives different colors in different apps. No state is kept between calls.
 */
package app.themes;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Base64;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.ronald.cracked.red.and.blue.iconpack.R;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;

public class IconUtils {
    /**
     * Catches OutOfMemoryError as well as exceptions, so a failed icon load falls back to the
     * bundled default icon instead of crashing.
     */
    public static Drawable getActivityIcon(Context context, ResolveInfo resolveInfo) {
        try {
            return resolveInfo.activityInfo.loadIcon(context.getPackageManager());
        } catch (OutOfMemoryError | Exception e) {
            return ContextCompat.getDrawable(context, R.drawable.ic_app_default);
        }
    }

    public static Drawable getComponentIcon(Context context, String componentName) {
        PackageManager pm = context.getPackageManager();
        // Expects "package/class"; with no slash, indexOf gives -1 and substring throws here,
        // outside the try block, so the exception reaches the caller.
        int delimOffset = componentName.indexOf("/");
        String packageName = componentName.substring(0, delimOffset);
        String className = componentName.substring(delimOffset + 1);
        ComponentName activityName = new ComponentName(packageName, className);
        // On O and later an adaptive icon of the exact activity is returned; any other drawable it
        // yields is dropped, and the application-level icon below is used instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent mainIntent = new Intent();
            mainIntent.setComponent(activityName);
            ResolveInfo resolveInfo = pm.resolveActivity(mainIntent, 0);
            if (resolveInfo != null) {
                Drawable drawable = resolveInfo.loadIcon(pm);
                if (drawable instanceof AdaptiveIconDrawable) {
                    return drawable;
                }
            }
        }
        try {
            final ApplicationInfo applicationInfo = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            final Resources resources = pm.getResourcesForApplication(applicationInfo);

            Drawable outDrawable;
            // Loads the application's icon resource from that app's own Resources at a requested
            // density of 640 dpi, with no theme.
            outDrawable = ResourcesCompat.getDrawableForDensity(resources, applicationInfo.icon, 640,
                    null);
            if (outDrawable != null) {
                return outDrawable;
            } else {
                Logger.log("DrawableHelper - drawable is null");
            }
        } catch (Exception | OutOfMemoryError e) {
            // Any failure, including a package that is not installed, is logged and yields null,
            // the same result as a null drawable, so callers must handle a null icon.
            Logger.log(Log.getStackTraceString(e));
            return null;
        }
        return null;
    }

    /** ENCODE ICON TO BASE64 **/
    public static String encodeIconToBase64(Drawable drawable) {
        Bitmap bitmap = toBitmap(drawable);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect; trim strips the trailing
        // newline that Base64.DEFAULT appends, but line breaks inside long output remain.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        return Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT).trim();
    }
    /** Convert drawable to bitmap **/
    public static Bitmap toBitmap(Drawable drawable) {
        // Below O only a BitmapDrawable returns here; other types are drawn below.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O && drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        // Other drawable types, such as vectors, are drawn onto a bitmap of their intrinsic size.
        if(drawable instanceof BitmapDrawable) return ((BitmapDrawable) drawable).getBitmap();
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && drawable instanceof AdaptiveIconDrawable) return new AdaptiveIconRenderer().setDrawable((AdaptiveIconDrawable) drawable).getBitmap();
        else {
            // Drawables with no fixed size, such as plain colors, report -1 as their intrinsic
            // size; Math.max clamps each side to 1 so createBitmap does not throw.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()), Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
            drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
            drawable.draw(new Canvas(bitmap));
            return bitmap;
        }
    }
    /** Color generator based on a string **/
    public static int generateColor(Context context, String input) {
        int color;

        try {
            // Create MD5 Hash
            MessageDigest digest = java.security.MessageDigest.getInstance("MD5");
            digest.update((context.getPackageName() + "_" + input).getBytes());
            byte[] messageDigest = digest.digest();

            // Hash the digest bytes read as a string
            String hexString = new String(messageDigest);
            int hash = hexString.hashCode();
            // Takes the low three bytes of the string hash as red, green and blue, each in the
            // range 0 to 255.
            int r = (hash >> 16) & 0xFF;
            int g = (hash >> 8) & 0xFF;
            int b = (hash) & 0xFF;

            // Build Color String
            String strColor = "#" + Integer.toHexString(r) + Integer.toHexString(g) + Integer.toHexString(b);



            // toHexString does not pad, so any channel below 16 gives one digit; for example
            // r=0x0A, g=0xFF, b=0x03 gives "#aff3", which parseColor rejects, and the catch hashes
            // that string again until a valid six-digit color comes out.
            try {
                color = Color.parseColor(strColor);
            } catch (IllegalArgumentException e) {
                // Not a valid color string; derive again from it
                color = generateColor(context, strColor);
            }

        } catch (Exception e) {
            // Any other failure, such as MD5 being unavailable, returns 0, which is fully
            // transparent black.
            return 0;
        }
        return color;
    }

}
