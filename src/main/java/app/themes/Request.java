package app.themes;

import android.content.ComponentName;

public class Request {

    /** Mail app chosen for the request, and purchase ids of a premium request. */
    public static class Property {

        /**
         * The only field that can change after construction; the ids stay fixed.
         */
        private ComponentName componentName;
        private final String orderId;
        private final String productId;

        public Property(ComponentName componentName, String orderId, String productId) {
            this.componentName = componentName;
            this.orderId = orderId;
            this.productId = productId;
        }

        public ComponentName getComponentName() {
            return componentName;
        }

        /**
         * A null component makes IconRequestTask send an implicit intent.
         */
        public void setComponentName(ComponentName componentName) {
            this.componentName = componentName;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getProductId() {
            return productId;
        }
    }
}
