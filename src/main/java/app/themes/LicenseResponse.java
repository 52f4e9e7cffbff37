package app.themes;

public class LicenseResponse {

    public enum LicenseStatus {
        /**
         * Outcomes passed to LicenseListener.onLicenseResponse.
         */
        SUCCESS, FAILED, RETRY
    }
}
