// Part of the stand-in for the app's own API server (see BackendServer): the handlers of each part of the app.
package backend;

final class Endpoints {
    private Endpoints() {
    }

    static void registerAll(BackendServer server) {
        // one line per part of the app, each registering the handlers of its paths
        NewsEndpoints.register(server);
        UserEndpoints.register(server);
        DataEndpoints.register(server);
        StartEndpoints.register(server);
        MatchEndpoints.register(server);
        MeEndpoints.register(server);
        DetailEndpoints.register(server);
        PlanEndpoints.register(server);
        BbsEndpoints.register(server);
        MessageEndpoints.register(server);
        BbDetailEndpoints.register(server);
        TeamEndpoints.register(server);
        FeedbackEndpoints.register(server);
        OldMatchEndpoints.register(server);
    }
}
