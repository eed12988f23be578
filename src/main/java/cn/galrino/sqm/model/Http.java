package cn.galrino.sqm.model;

/**
 * HTTP helpers shared by the interceptors.
 */
public class Http {

    public static class Headers {
        private static final String BEARER = "bearer ";

        /**
         * The token of an "authorization: Bearer &lt;token&gt;" header value (scheme case-insensitive),
         * null when the value is null or not of that form.
         */
        public static String getTokenFromBearerAuthorization(String headerValue) {
            if (headerValue == null || headerValue.length() <= BEARER.length()
                    || !headerValue.regionMatches(true, 0, BEARER, 0, BEARER.length())) {
                return null;
            }
            return headerValue.substring(BEARER.length()).trim();
        }
    }
}
