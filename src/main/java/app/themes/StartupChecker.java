/*
 * Runs a one-shot startup check. It reads a boolean flag through a reflective call on the context
 * and returns early if the flag is false or if SignatureChecker reports a valid signature.
 * Otherwise it invokes, by name through reflection, a static method that takes the context, a
 * second value read from the context and the integer 1, then calls a no-argument method on the
 * returned object and another on the context. Any exception at any step is caught and logged as a
 * stack trace, so no failure reaches the caller.
 */
package app.themes;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

public class StartupChecker {

    public static void runStartupCheck(@NonNull Context context) {
        try {
            // The cast throws if the call yields null or a non-Boolean; the catch below logs that
            // case.
            boolean enabled = (Boolean) ReflectiveCaller.callFromContext(context,
                    StringPool.decodeString(-4628315213747L),
                    StringPool.decodeString(-4731394428851L));

            if (!enabled) return;

            if (SignatureChecker.hasValidSignature(context)) return;

            Object result = Reflection
                    .forName(StringPool.decodeString(-4752869265331L))
                    .getMethod(StringPool.decodeString(-4778639069107L),
                            Reflection.forName(StringPool.decodeString(-4817293774771L)),
                            Reflection.forName(StringPool.decodeString(-4851653513139L)),
                            Reflection.forName(StringPool.decodeString(-4907488087987L)))
                    .invoke(null, context,
                            ReflectiveCaller.callFromContext(context,
                                    StringPool.decodeString(-4924667957171L),
                                    StringPool.decodeString(-5023452204979L)),
                            1);
            // The object returned by the static call is the receiver of this no-argument call.
            Reflection
                    .forName(StringPool.decodeString(-5053516976051L))
                    .getMethod(StringPool.decodeString(-5079286779827L))
                    .invoke(result);
            // This no-argument method is invoked on the context itself.
            Reflection
                    .forName(StringPool.decodeString(-5100761616307L))
                    .getMethod(StringPool.decodeString(-5178071027635L))
                    .invoke(context);
        } catch (Exception e) {
            Logger.error(Log.getStackTraceString(e));
        }
    }
}
