package standin;

/**
 * Part of the API stand-in ({@link ApiServer}): the agent overview, VIP orders and payment, balance, withdrawals, income, orders, staff, notifications.
 */
final class MoneyApi {

    private MoneyApi() {
    }

    static void register(ApiServer server) {
    }
}
