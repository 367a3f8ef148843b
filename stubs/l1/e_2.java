package l1;

/**
 * Stand-in for the ad SDK's ad request and its builder.
 */
public class e_2 {
    final String contentUrl;

    e_2(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public static class a_2 {
        private String contentUrl;

        public a_2 e(String contentUrl) {
            this.contentUrl = contentUrl;
            return this;
        }

        public e_2 c() {
            return new e_2(contentUrl);
        }
    }
}
