package standin;

import com.google.gson.JsonElement;

/**
 * Test code only: marks a VIP order of the API stand-in paid, as WeChat Pay's notice would. The
 * stand-in itself never pays an order (WeChat Pay is a billing service that can't be had); this
 * lives among the tests so that no run of the app can.
 */
public final class TestPayments {
    private TestPayments() {
    }

    public static void markPaid(ApiServer server, long orderId) {
        for (JsonElement e : server.mData.getAsJsonArray("mallOrders")) {
            if (e.getAsJsonObject().get("orderId").getAsLong() == orderId) {
                e.getAsJsonObject().addProperty("payStatus", "SUCCESS");
            }
        }
    }
}
