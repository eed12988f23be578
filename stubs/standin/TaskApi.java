package standin;

/**
 * Part of the API stand-in ({@link ApiServer}): tasks, the task cart, task orders, shared codes, articles.
 */
final class TaskApi {

    private TaskApi() {
    }

    static void register(ApiServer server) {
    }
}
