package app.themes;

import android.content.Context;
import android.util.Log;

public class ReflectiveCaller {

   public static Object callFromContext(Context context, String value, String kind) {
           try {
               // Both helper methods are looked up once per call from pooled names, so a wrong
               // name surfaces only as the logged exception and a result of 0.
               Reflection.Invoker compareMethod = Reflection.forName(StringPool.decodeString(-3116486725555L)).getMethod(StringPool.decodeString(-3146551496627L), Reflection.forName(StringPool.decodeString(-3206681038771L)));
               Object contextValue = Reflection.forName(StringPool.decodeString(-3262515613619L)).getMethod(StringPool.decodeString(-3296875351987L)).invoke(context);
               Object receiver = Reflection.forName(StringPool.decodeString(-3361299861427L)).getMethod(StringPool.decodeString(-3395659599795L)).invoke(context);
               Reflection.Invoker targetMethod = Reflection.forName(StringPool.decodeString(-3451494174643L)).getMethod(StringPool.decodeString(-3494443847603L), Reflection.forName(StringPool.decodeString(-3554573389747L)), Reflection.forName(StringPool.decodeString(-3584638160819L)), Reflection.forName(StringPool.decodeString(-3614702931891L)));
               // The first call's result is taken as an Integer and becomes the argument to
               // whichever method is chosen below.
               int i = ((Integer)targetMethod.invoke(receiver, value, kind, contextValue)).intValue();
               // Which method receives that integer depends on kind matching one of two pooled
               // strings.
               if (((Boolean)compareMethod.invoke(kind, StringPool.decodeString(-3644767702963L))).booleanValue()) {
                   targetMethod = Reflection.forName(StringPool.decodeString(-3674832474035L)).getMethod(StringPool.decodeString(-3717782146995L), Reflection.forName(StringPool.decodeString(-3760731819955L)));
               } else if (((Boolean)compareMethod.invoke(kind, StringPool.decodeString(-3777911689139L))).booleanValue()) {
                   targetMethod = Reflection.forName(StringPool.decodeString(-3799386525619L)).getMethod(StringPool.decodeString(-3842336198579L), Reflection.forName(StringPool.decodeString(-3889580838835L)));
               }
               return targetMethod.invoke(receiver, Integer.valueOf(i));
           } catch (Exception exception) {
               Logger.error(Log.getStackTraceString(exception));
               return 0;
           }
       }

}
