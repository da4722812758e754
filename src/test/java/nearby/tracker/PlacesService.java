package nearby.tracker;

import org.junit.rules.ExternalResource;

import stubs.PlacesServer;

/** Starts the Places service's replacement for a test class and points the app at it. */
final class PlacesService extends ExternalResource {

	PlacesServer server;

	@Override
	protected void before() throws Exception {
		server = PlacesServer.start(0, "stubs/places.json");
		System.setProperty("places.url", server.url());
	}

	@Override
	protected void after() {
		server.stop();
	}
}
