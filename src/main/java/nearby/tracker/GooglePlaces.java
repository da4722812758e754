/*
 * Builds GET requests against the Places endpoints, adds the key and query parameters, and maps
 * the JSON reply onto the @Key-annotated model classes. Both public methods share baseUrl() and
 * get(), so changing the address or the parser changes both.
 */
package nearby.tracker;

import com.google.api.client.http.GenericUrl;
import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.JsonObjectParser;
import com.google.api.client.json.gson.GsonFactory;

import java.io.IOException;

/**
 * Client of the Places web service: a nearby search and a place's details, parsed from JSON into
 * PlacesList and PlaceDetails. The system property places.url points it at another address.
 */
public class GooglePlaces {

	/** Replace with your own key for the Places web service. */
	public static final String API_KEY = "YOUR_PLACES_API_KEY";

	private static final String PLACES_URL = "https://maps.googleapis.com/maps/api/place/";

	/**
	 * One transport shared by every instance and every call.
	 */
	private static final HttpTransport HTTP_TRANSPORT = new NetHttpTransport();

	/**
	 * The places of the given type within radius metres of the point. The list's status tells
	 * OK, ZERO_RESULTS or the service's error.
	 */
	public PlacesList search(double latitude, double longitude, double radius,
			String types) throws IOException {
		GenericUrl url = new GenericUrl(baseUrl() + "nearbysearch/json");
		url.put("key", API_KEY);
		// Sent as latitude and longitude joined by a comma.
		url.put("location", latitude + "," + longitude);
		url.put("radius", radius);
		url.put("type", types);
		return get(url, PlacesList.class);
	}

	/**
	 * The details of the place with this reference, or null when the service has none for it.
	 */
	public PlaceDetails getPlaceDetails(String reference) throws IOException {
		GenericUrl url = new GenericUrl(baseUrl() + "details/json");
		url.put("key", API_KEY);
		url.put("reference", reference);
		PlaceDetails details = get(url, PlaceDetails.class);
		// Any status other than OK, such as an unknown reference, gives null, so callers must
		// check for it; search, by contrast, returns its list whatever the status.
		return "OK".equals(details.status) ? details : null;
	}

	private static String baseUrl() {
		String url = System.getProperty("places.url", PLACES_URL);
		// A trailing slash is added when missing, so the endpoint names append cleanly; a
		// places.url without one still yields ".../nearbysearch/json".
		return url.endsWith("/") ? url : url + "/";
	}

	private static <T> T get(GenericUrl url, Class<T> type) throws IOException {
		HttpRequest request = HTTP_TRANSPORT.createRequestFactory().buildGetRequest(url);
		request.setParser(new JsonObjectParser(GsonFactory.getDefaultInstance()));
		// parseAs fills the fields marked @Key from the JSON keys of the same name; fields the
		// reply lacks keep their Java defaults.
		return request.execute().parseAs(type);
	}
}
