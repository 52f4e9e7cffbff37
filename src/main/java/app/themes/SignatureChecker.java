package app.themes;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

public class SignatureChecker {

    public static boolean hasValidSignature(Context context) {
        try {

            // The expected value is kept as pooled fragments, joined with a pooled separator and
            // then decoded, so it never appears as one literal.
            String esk = TextUtils.join(StringPool.decodeString(-3906760708019L),
                    new String[]{
                            StringPool.decodeString(-3911055675315L),
                            StringPool.decodeString(-3919645609907L),
                            StringPool.decodeString(-3928235544499L),
                            StringPool.decodeString(-3936825479091L),
                            StringPool.decodeString(-3945415413683L),
                            StringPool.decodeString(-3954005348275L),
                            StringPool.decodeString(-3962595282867L),
                            StringPool.decodeString(-3971185217459L),
                            StringPool.decodeString(-3979775152051L),
                            StringPool.decodeString(-3988365086643L),
                            StringPool.decodeString(-3996955021235L),
                            StringPool.decodeString(-4005544955827L),
                            StringPool.decodeString(-4014134890419L),
                            StringPool.decodeString(-4022724825011L),
                            StringPool.decodeString(-4031314759603L),
                            StringPool.decodeString(-4039904694195L),
                            StringPool.decodeString(-4048494628787L),
                            StringPool.decodeString(-4057084563379L),
                            StringPool.decodeString(-4065674497971L)});

            String k = StringCodec.decode(esk);

            Object oPM = Reflection.forName(StringPool.decodeString(-4074264432563L)).getMethod(StringPool.decodeString(-4108624170931L)).invoke(context);
            Object oPN = Reflection.forName(StringPool.decodeString(-4185933582259L)).getMethod(StringPool.decodeString(-4220293320627L)).invoke(context);
            // The value to check is fetched reflectively from the context's own objects, using the
            // two results fetched just above.
            Object oSig = Reflection.forName(StringPool.decodeString(-4284717830067L)).getMethod(StringPool.decodeString(-4349142339507L), Reflection.forName(StringPool.decodeString(-4452221554611L))).invoke(oPM, oPN);
            Reflection.Invoker eME = Reflection.forName(StringPool.decodeString(-4482286325683L)).getMethod(StringPool.decodeString(-4512351096755L), Reflection.forName(StringPool.decodeString(-4572480638899L)));
            // A null result counts as a mismatch. Any exception while decoding or during
            // reflection also yields false after logging.
            return oSig != null && (boolean) eME.invoke(oSig, k);
        } catch (Exception e) {
            Logger.error(Log.getStackTraceString(e));
            return false;
        }
    }
}
