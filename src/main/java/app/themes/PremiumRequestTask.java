package app.themes;

import android.content.Context;

import com.ronald.cracked.red.and.blue.iconpack.applications.CandyBarApplication;

/** Icon request that also names the purchase from CandyBarApplication.requestProperty. */
public class PremiumRequestTask extends IconRequestTask {

    public PremiumRequestTask(Context context, Runnable callback) {
        super(context, callback);
    }

    @Override
    protected String getSubject() {
        return "Premium Icon Request ";
    }

    @Override
    protected void appendExtra(StringBuilder text) {
        // Read when the task runs, so the property must already hold the purchase; null throws
        // here.
        Request.Property property = CandyBarApplication.requestProperty;
        // Written between the device info and the app list.
        text.append("Order Id: ").append(property.getOrderId()).append("\r\n")
                .append("Product Id: ").append(property.getProductId()).append("\r\n\r\n");
    }
}
